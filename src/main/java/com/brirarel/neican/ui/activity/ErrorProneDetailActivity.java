/*
 * Shows the HTML passed in the "error_content" extra in a Tencent X5 WebView set up by
 * CommUtils.tbsViewSet. The text goes through HtmlFormat.getNewContent before loading. The
 * WebViewClient consumes every link, so the page never leaves the given content.
 */
package com.brirarel.neican.ui.activity;

import android.view.View;

import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.HtmlFormat;
import com.brirarel.neican.widget.CustomTitleBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Full-screen view of a lesson's error-prone notes: the HTML text of the "error_content" extra.
 */
public class ErrorProneDetailActivity extends BaseActivity {

    private CustomTitleBar titleBar;
    private WebView webView;

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_error_prone_detail);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.custom_title);
        webView = findViewById(R.id.web_view);
        CommUtils.tbsViewSet(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // As on the lesson screen, links in the notes do not navigate away.
                return true;
            }
        });
        String errorContent = getIntent().getStringExtra("error_content");
        // The base URL is null, so relative links or images in the HTML have nothing to resolve
        // against. The data is loaded as text/html in UTF-8.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(errorContent), "text/html", "UTF-8", null);
    }

    @Override
    protected void initListener() {
        titleBar.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
