/*
 * Shows a mind map from the bundled xmind.html page in a Tencent SDK WebView and exposes this
 * activity to the page's JavaScript as "Android". After each page load it calls the page's callJS
 * with the intent's course type, the stored token and the request base URL. The page calls back
 * through towClick, which shows its text in a tip dialog, and AndroidClick, which opens
 * SmallFestivalActivity for a course. A hint dialog appears on the first two opens, counted
 * through SPUtil, and onDestroy detaches the WebView and tears it down.
 */
package com.brirarel.neican.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityMindMapBinding;
import com.brirarel.neican.listener.DialogListener;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.SPUtil;
import com.brirarel.neican.widget.CustomDialog;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import javax.inject.Inject;

public class MindMapActivity extends BaseActivity {

    private ActivityMindMapBinding binding;
    /**
     * Read once from the "courseType" extra and sent to the page after every load.
     */
    private String courseType;
    @Inject
    CustomDialog dialog;

    @Override
    protected void initView() {
        CommUtils.tbsViewSet(binding.webView);
        // Registers this activity under the name "Android", so the page can call the methods
        // marked @JavascriptInterface, towClick and AndroidClick.
        binding.webView.addJavascriptInterface(this, "Android");

        courseType = getIntent().getStringExtra("courseType");
        binding.webView.loadUrl("file:///android_asset/xmind.html");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only the app's own pages load in this WebView, so the token and the "Android"
                // bridge never reach an outside site; other links do not navigate away.
                hideLoading();
                if (url.startsWith("file:///android_asset/")) {
                    webView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                hideLoading();
                Log.e("courseType", courseType);
                // arguments are passed as escaped JS string literals
                String load = "javascript:callJS(" + JSONObject.quote(courseType) + "," + JSONObject.quote(Constant.getToken()) + "," + JSONObject.quote(Constant.REQUEST_BASE_URL) + ")";
                // After each page load, callJS receives the course type, the token and the server's address. For
                // courseType a"b the call reads callJS("a\"b", ...).
                binding.webView.loadUrl(load);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });
        // Counts how many times the hint has been shown. The dialog appears while the count is 0
        // or 1, so at most on the first two opens, and each showing raises it by one.
        int mindmapNum = SPUtil.getInstance().getInt(Constant.KEY_MINDMAP_NUM, 0);
        if (mindmapNum < 2) {
            dialog.show(this,
                    "",
                    "思维导图可以点击的哦！",
                    "",
                    "知道了",
                    new DialogListener() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
            SPUtil.getInstance().put(Constant.KEY_MINDMAP_NUM, mindmapNum + 1);
        }
    }

    /**
     * Shows text supplied by the page in the injected dialog. Both callbacks only dismiss it.
     */
    private void showTip(String tip) {
        dialog.show(this,
                "",
                tip,
                "",
                "知道了",
                new DialogListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Entry point for the page's JavaScript. Any exception from showing the tip is caught and
     * printed, so it does not propagate back into the bridge.
     */
    @JavascriptInterface
    public void towClick(String info) {
        try {
            showTip(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for the page to open a course. The method name and its two string parameters
     * must match what xmind.html calls.
     */
    @JavascriptInterface
    public void AndroidClick(String courseId, String title) {
        try {
            jump(courseId, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards courseId and title to SmallFestivalActivity as extras with the same names.
     */
    public void jump(String courseId, String title) {
        Log.e("courseId", courseId);
        Log.e("title", title);
        Intent intent = new Intent();
        intent.setClass(this, SmallFestivalActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * The WebView is first removed from the root, which this cast requires to be a LinearLayout.
     * Then all cookies are cleared, JavaScript is turned off, the content is blanked, and history
     * and cache are cleared. The view is destroyed last, before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        ((LinearLayout) binding.getRoot()).removeView(binding.webView);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.createInstance(this).sync();
        binding.webView.setWebChromeClient(null);
        binding.webView.setWebViewClient(null);
        binding.webView.getSettings().setJavaScriptEnabled(false);
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.webView.clearHistory();
        binding.webView.clearCache(true);
        binding.webView.freeMemory();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        binding.customTitle.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 得到要写入布局文件的对象
     */
    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mind_map);
    }

    /**
     * 依赖注入
     */
    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }
}
