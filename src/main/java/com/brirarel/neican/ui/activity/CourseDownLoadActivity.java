/*
 * On start, requests the download info for the course id through HomeVM and fills the address and
 * code views from the parsed DownLoadBean. The copy button reads back whatever those views show,
 * so copying before the response arrives copies their text as it stands then. The right title
 * button reports the link as invalid and shows the server's message as a toast; the left one
 * closes the screen.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityCourseDownloadBinding;
import com.brirarel.neican.model.DownLoadBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.HomeVM;

/**
 * Download address and extraction code of the course in the "courseId" extra, a button that
 * copies both, and "失效反馈" in the title bar to report a dead link.
 */
public class CourseDownLoadActivity extends BaseActivity {

    private ActivityCourseDownloadBinding binding;
    private HomeVM viewModel;
    private String courseId;

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_download);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(HomeVM.class);
        // The same id serves both the load and the dead-link report.
        courseId = getIntent().getStringExtra("courseId");
        viewModel.loadDownload(courseId, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                try {
                    DownLoadBean bean = new Gson().fromJson(CommUtils.gsonFormat(data), DownLoadBean.class);
                    // Parse errors are printed and leave both views unchanged.
                    binding.downloadAddressText.setText(bean.getDownloadAddress());
                    binding.codeText.setText(bean.getDownloadPassword());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        binding.titleBar.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.getTitleBarRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap sends another report; nothing here disables the button between
                // requests.
                viewModel.addInvalid(courseId, new BaseObserver<String>() {
                    @Override
                    protected void handleData(String data) {
                        ToastUtils.show(CourseDownLoadActivity.this, CommUtils.getMessage(data));
                    }
                });
            }
        });
        binding.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Example: address A and code 1234 copy as "下载地址：A 提取码：1234".
                String text = "下载地址：" + binding.downloadAddressText.getText()
                        + " 提取码：" + binding.codeText.getText();
                // "download" is only the clip's label for the system; the text is what gets
                // pasted.
                clipboard.setPrimaryClip(ClipData.newPlainText("download", text));
                ToastUtils.show(CourseDownLoadActivity.this, "已复制");
            }
        });
    }
}
