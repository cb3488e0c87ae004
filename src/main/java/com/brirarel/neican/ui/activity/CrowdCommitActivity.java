/*
 * Collects a crowdfunding proposal, uploads a picked course image and submits both through
 * CrowdVM. initView loads the platform names into the spinner without waiting for them. A tap on
 * the image leads to onActivityResult, which uploads the bitmap and keeps the returned path in
 * courseImgUrl. commit then checks the fields in a fixed order, sends them, and shows the server's
 * msg in the injected CustomDialog. courseImgUrl is the only state shared between the upload
 * callback and commit, so a proposal cannot be sent until an upload has stored a path.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.listener.DialogListener;
import com.brirarel.neican.model.UpImgBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.CrowdVM;
import com.brirarel.neican.widget.CommonAlertDialog;
import com.brirarel.neican.widget.CustomDialog;
import com.brirarel.neican.widget.CustomTitleBar;

import javax.inject.Inject;

/**
 * Proposes a course for crowdfunding: course name, crowdfunding name, platform (from the
 * course-type list), price and an uploaded course image. The server's answer is shown in a
 * one-button dialog that closes the screen.
 */
public class CrowdCommitActivity extends BaseActivity {

    private CrowdVM viewModel;
    private CustomTitleBar titleBar;
    private EditText courseNameEdit;
    private EditText crowdNameEdit;
    private EditText priceEdit;
    private Spinner platformSpinner;
    private ImageView courseImage;
    /** Path of the uploaded course image, relative to Constant.SHOW_IMG; null until uploaded. */
    private String courseImgUrl;

    /**
     * Set by CrowdCommitActivity_MembersInjector when initInjector calls inject(this). The field
     * is package-private so that injector can write it.
     */
    @Inject
    CustomDialog customDialog;

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_crowd_commit);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        // ViewModelProviders.of(this) ties the CrowdVM to this activity, so a configuration change
        // gets the same instance back.
        viewModel = ViewModelProviders.of(this).get(CrowdVM.class);
        titleBar = findViewById(R.id.custom_title);
        courseNameEdit = findViewById(R.id.et_course_name);
        crowdNameEdit = findViewById(R.id.et_crowd_name);
        priceEdit = findViewById(R.id.et_price);
        platformSpinner = findViewById(R.id.spinner_platform);
        courseImage = findViewById(R.id.iv_course_img);
        // sys/courseType answers the platform names as a JSON array of strings.
        viewModel.loadCourseType(new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                try {
                    // If the reply cannot be read as a string array, the catch below leaves the
                    // spinner with no adapter. getSelectedItem then returns null, and commit stops
                    // at the platform check.
                    String[] platforms = new Gson().fromJson(CommUtils.gsonFormat(data), String[].class);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(CrowdCommitActivity.this,
                            android.R.layout.simple_spinner_item, platforms);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    platformSpinner.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        titleBar.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        courseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
        findViewById(R.id.bt_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * The checks run in order and the first failure toasts and returns, so each tap shows at most
     * one message. The text fields are trimmed, so input made only of spaces counts as empty. The
     * price is sent as typed, without parsing.
     */
    private void commit() {
        String courseName = courseNameEdit.getText().toString().trim();
        String crowdName = crowdNameEdit.getText().toString().trim();
        String price = priceEdit.getText().toString().trim();
        Object platform = platformSpinner.getSelectedItem();
        if (TextUtils.isEmpty(courseName)) {
            ToastUtils.show(this, "请输入课程名称");
            return;
        }
        if (TextUtils.isEmpty(crowdName)) {
            ToastUtils.show(this, "请输入众筹名称");
            return;
        }
        // getSelectedItem is null while the spinner has no adapter or no items, for example when
        // the platform list has not arrived or could not be parsed.
        if (platform == null) {
            ToastUtils.show(this, "请选择课程平台");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtils.show(this, "请输入课程价格");
            return;
        }
        // courseImgUrl is written only by a successful upload callback in onActivityResult.
        if (TextUtils.isEmpty(courseImgUrl)) {
            ToastUtils.show(this, "请上传课程图片");
            return;
        }
        // The spinner's items are the String platform names, so toString returns the selected name
        // itself.
        viewModel.commitCrowdfunding(courseName, crowdName, platform.toString(), price, courseImgUrl, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                // Confirm closes both the dialog and the screen. Cancel only dismisses the dialog
                // and leaves the form filled for another try.
                customDialog.show(CrowdCommitActivity.this, "", CommUtils.getMessage(data), "", "确定", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        customDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        customDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, a cancelled pick, and a null Intent are all ignored.
        if (requestCode != PICK_IMAGE_REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            // The full-size image is decoded on the main thread. A failure here, such as an
            // unreadable URI, is caught at the end and no upload starts.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            viewModel.uploadHead(bitmap, new BaseObserver<String>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    // The wait dialog opens when the request starts. It is closed in both
                    // handleData and showError, so it does not stay on screen after either
                    // outcome.
                    CommonAlertDialog.newInstance().showWaitDialog("上传中", CrowdCommitActivity.this);
                }

                @Override
                protected void handleData(String response) {
                    CommonAlertDialog.newInstance().closeWaitingDialog();
                    try {
                        UpImgBean upImgBean = new Gson().fromJson(CommUtils.gsonFormat(response), UpImgBean.class);
                        // The path is stored before the preview is replaced. If parsing throws,
                        // neither changes, and the previous image and path stay in use.
                        courseImgUrl = upImgBean.getImgUrl();
                        courseImage.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                protected void showError(String msg) {
                    super.showError(msg);
                    CommonAlertDialog.newInstance().closeWaitingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
