/*
 * Collects a feedback report and submits it through MineVM. A report has one of four fixed
 * categories, free text and up to four uploaded pictures. initDataBinding builds the two
 * horizontal lists, initView fills the category list, and initListener wires the title-bar,
 * category, picture and delete clicks. Picking a picture checks storage permissions and opens a
 * picker. The returned image is decoded and uploaded, and the URL in the reply joins imageUrls.
 * Submitting joins those URLs with commas and sends them with the trimmed text and the chosen
 * category number, then closes the screen on success.
 */
package com.brirarel.neican.ui.activity;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityFeedBackBinding;
import com.brirarel.neican.listener.DialogListener;
import com.brirarel.neican.model.FeedBackBean;
import com.brirarel.neican.model.UpImgBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.FeedBackAdapter;
import com.brirarel.neican.ui.adapter.FeedBackImgAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.DateUtil;
import com.brirarel.neican.utils.DensityUtil;
import com.brirarel.neican.utils.LogUtil;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.MineVM;
import com.brirarel.neican.widget.CommonAlertDialog;
import com.brirarel.neican.widget.CustomDialog;
import com.brirarel.neican.widget.CustomTextWatcher;
import com.brirarel.neican.widget.SpacesItemDecoration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedBackActivity extends BaseActivity {
    private ActivityFeedBackBinding binding;
    private FeedBackAdapter feedBackAdapter;
    /**
     * Backs the category list: it is handed to feedBackAdapter, and the click listener toggles the
     * check flags on these same beans before refreshing.
     */
    private List<FeedBackBean> feedBackList = new ArrayList<>();
    /**
     * Holds the 1-based index of the selected category as a string. It stays null until a category
     * is tapped, and submission is refused while it is null.
     */
    private String feedBackType;
    private MineVM mineVM;
    /**
     * URLs of pictures already uploaded, at most four. The list is given to feedBackImgAdapter,
     * and each change is followed by notifyDataSetChanged and a counter update.
     */
    private List<String> imageUrls = new ArrayList<>();
    private FeedBackImgAdapter feedBackImgAdapter;

    /**
     * Filled by mActivityComponent.inject in initInjector; the picture delete confirmation uses
     * it.
     */
    @Inject
    CustomDialog customDialog;

    @Override
    protected void initView() {
        mineVM = ViewModelProviders.of(this).get(MineVM.class);
        // All four categories start unchecked. Their order fixes the value sent as feedBackType,
        // from "1" for the first to "4" for the last.
        FeedBackBean bugType = new FeedBackBean();
        bugType.setCheck(false);
        bugType.setText("bug反馈");
        FeedBackBean faultType = new FeedBackBean();
        faultType.setCheck(false);
        faultType.setText("功能异常");
        FeedBackBean suggestionType = new FeedBackBean();
        suggestionType.setCheck(false);
        suggestionType.setText("功能建议");
        FeedBackBean otherType = new FeedBackBean();
        otherType.setCheck(false);
        otherType.setText("其他");
        feedBackList.add(bugType);
        feedBackList.add(faultType);
        feedBackList.add(suggestionType);
        feedBackList.add(otherType);
        // feedBackAdapter is created in initDataBinding, so this call needs that method to have
        // run first.
        feedBackAdapter.setNewData(feedBackList);
    }

    /**
     * 需要 的权限
     */
    private String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Filled by hasPermissions with the permissions still missing at its last call. Both album and
     * onRequestPermissionsResult request exactly this list.
     */
    private List<String> deniedPermissions = new ArrayList<>();
    /**
     * 如果当前有权限没有授予，则返回false并加入到权限集合中
     */
    private boolean hasPermissions(String[] permissions) {
        // Clearing first keeps permissions granted since an earlier check out of the next request.
        // If nothing is missing the list ends empty and the method returns true.
        deniedPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        return deniedPermissions.isEmpty();
    }

    @Override
    protected void initDataBinding() {
        // Must run before initView and initListener, since both use binding and the adapters
        // created here.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(this);
        typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.setLayoutManager(typeLayoutManager);
        // The first spacing argument is 16dp converted to pixels for this screen's density.
        binding.recycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(this,16),0,0));
        feedBackAdapter = new FeedBackAdapter(R.layout.item_feed_back, feedBackList);
        binding.recycler.setAdapter(feedBackAdapter);
        feedBackImgAdapter = new FeedBackImgAdapter(this, R.layout.item_feed_back_img, imageUrls);
        LinearLayoutManager photoLayoutManager = new LinearLayoutManager(this);
        photoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.photoRecycler.setLayoutManager(photoLayoutManager);
        binding.photoRecycler.setAdapter(feedBackImgAdapter);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initListener() {
        binding.contentEdit.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Updates only the counter label, e.g. 15 typed characters show "15/200".
                binding.contentLengthText.setText(s.toString().length() + "/200");
            }
        });
        binding.customTitleBar.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.customTitleBar.getTitleBarRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedBack();
            }
        });
        feedBackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection: the tapped item is checked and every other one
                // unchecked. Tapping the third chip, at position 2, sets feedBackType to "3".
                feedBackList.get(position).setCheck(true);
                for (int i = 0; i < feedBackList.size(); i++) {
                    if (i != position) {
                        feedBackList.get(i).setCheck(false);
                    }
                }
                feedBackType = (position + 1) + "";
                adapter.notifyDataSetChanged();
            }
        });
        binding.addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                album();
            }
        });
        feedBackImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside a picture item reacts; other child clicks are
                // ignored.
                if (view.getId() == R.id.iv_delete) {
                    customDialog.show(FeedBackActivity.this, "",
                            "您确定删除吗？",
                            "否", "是", new DialogListener() {
                                @Override
                                public void onConfirm() {
                                    // position is the index captured when the icon was tapped. The
                                    // removal lowers the counter, e.g. from "3/4" to "2/4".
                                    imageUrls.remove(position);
                                    feedBackImgAdapter.notifyDataSetChanged();
                                    binding.picLengthText.setText(imageUrls.size() + "/4");
                                    customDialog.dismiss();
                                }

                                @Override
                                public void onCancel() {
                                    customDialog.dismiss();
                                }
                            });
                }
            }
        });
    }


    //打开相册请求
    private static final int IMAGE_REQUEST_CODE = 160;

    /**
     * With all storage permissions held it opens the picker at once. Otherwise it requests only
     * the missing ones with code 1, and the picker is not opened in this call.
     */
    public void album() {
        try {
            if (hasPermissions(storagePermissions)) {
                openGallery();
            } else {
                ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打开相册
    private void openGallery() {
        try {
            // setType clears the content URI given to the constructor, and setAction replaces
            // ACTION_PICK. The intent sent is therefore an ACTION_GET_CONTENT for any image type,
            // answered under IMAGE_REQUEST_CODE.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, IMAGE_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // Only the first result is checked. A denial asks again for the same missing
            // permissions unless the user chose never to be asked again, while a grant returns
            // without opening the gallery, so the user taps add again. An empty result array
            // throws here and is swallowed by the catch below.
            if (requestCode == 1) {//获取相册权限
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), 1);

                }
                return;
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //**********************************************************相册的获取**********************************************************************************************


    private Uri imageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == IMAGE_REQUEST_CODE) {
                    Uri uri = data.getData();
                    // The limit is checked when a picture comes back, so a fifth pick is rejected
                    // here before any decoding or upload.
                    if (imageUrls.size() >= 4) {
                        ToastUtils.show(this, "只能添加四张图片");
                        return;
                    }
                    Bitmap bitmap = null;
                    try {
                        // Decodes the full image from the returned URI. An IOException is printed
                        // and nothing is uploaded.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        mineVM.uploadHead(bitmap, new BaseObserver<String>() {
                            @Override
                            protected void handleData(String data) {
                                uploadSuccess(data);
                            }

                            @Override
                            protected void onStart() {
                                super.onStart();
                                // Shows the waiting dialog when the upload starts; showError and
                                // uploadSuccess each close it.
                                CommonAlertDialog.newInstance().showWaitDialog("上传中", FeedBackActivity.this);
                            }

                            @Override
                            protected void showError(String msg) {
                                super.showError(msg);
                                CommonAlertDialog.newInstance().closeWaitingDialog();
                            }

                            protected void uploadSuccess(String data) {
                                try {
                                    CommonAlertDialog.newInstance().closeWaitingDialog();
                                    // The reply is normalised by CommUtils.gsonFormat before Gson
                                    // maps it to UpImgBean. Its image URL is appended and counted,
                                    // e.g. "1/4" after the first upload.
                                    UpImgBean upImgBean = new Gson().fromJson(CommUtils.gsonFormat(data), UpImgBean.class);
                                    imageUrls.add(upImgBean.getImgUrl());
                                    feedBackImgAdapter.notifyDataSetChanged();
                                    binding.picLengthText.setText(imageUrls.size()+"/4");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                super.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final String photoFileName = DateUtil.longToString(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".jpg";
    private File photoFile;

    /**
     * Requires non-blank text and a chosen category. Otherwise it shows a toast and sends nothing.
     */
    private void submitFeedBack() {
        String urls = "";
        if (imageUrls.size() > 0) {
            // Each URL is followed by a comma and the last comma is cut off, so ["a", "b"] gives
            // "a,b". With no pictures, urls stays empty.
            for (int i = 0; i < imageUrls.size(); i++) {
                urls = urls + imageUrls.get(i) + ",";
            }
            urls = urls.substring(0, urls.length() - 1);
        }
        LogUtil.e("urls", urls);
        if (TextUtils.isEmpty(binding.contentEdit.getText().toString().trim()) || TextUtils.isEmpty(feedBackType)) {
            ToastUtils.show(App.getAppContext(), "请确定填写反馈内容和选择反馈类型");
            return;
        }
        // The text is trimmed again for sending, so leading and trailing spaces are not sent.
        mineVM.commitFeedback(binding.contentEdit.getText().toString().trim(), feedBackType, urls, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                submitSuccess(data);
            }

            protected void submitSuccess(String json) {
                // Shows the message extracted from the reply and closes the screen; no error
                // handler is overridden for this request.
                ToastUtils.show(App.getAppContext(), CommUtils.getMessage(json));
                finish();
            }
        });
    }

}
