/*
 * Shows the user's invite code and invite statistics, and lets them share an invite link, read the
 * rules or open the list of invitees. initView starts two requests: one stores the share URL, and
 * the other fills the code and counters and stores the rules URL. The share sheet is built from
 * the share URL plus the invite code, so sharing depends on both replies. The title bar's left
 * button closes the screen and its right button starts sharing.
 */
package com.brirarel.neican.ui.activity;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityInviteBinding;
import com.brirarel.neican.model.CommonInviteBean;
import com.brirarel.neican.model.ShareBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.InviteListAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.MineVM;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class InviteActivity extends BaseActivity implements View.OnClickListener {
    private ActivityInviteBinding binding;
    private MineVM mineVM;
    private InviteListAdapter inviteListAdapter;
    /**
     * Set from the invite-page reply. A tap on the rules row passes it to InviteRuleActivity, or
     * shows a toast while it is empty.
     */
    private String ruleUrl;
    private String shareUrl;
    /**
     * Comes from the invite-page reply; it is shown on screen and appended to shareUrl when
     * sharing.
     */
    private String inviteCode;

    @Override
    protected void initView() {
        mineVM = ViewModelProviders.of(this).get(MineVM.class);
        loadInviteData();
    }


    /**
     * Fires both requests without waiting. Their replies can arrive in either order, and each sets
     * only its own fields.
     */
    private void loadInviteData() {
        //邀请分享的url
        mineVM.loadShare(new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                shareInfoLoaded(data);
            }

            protected void shareInfoLoaded(String json) {
                String response = CommUtils.gsonFormat(json);
                Log.e("commonInvite", response);
                ShareBean shareBean = new Gson().fromJson(response, ShareBean.class);
                // Sharing shows "请稍后" and stops until this value and inviteCode are set.
                shareUrl = shareBean.getShareUrl();
            }
        });
        mineVM.loadInvitePage(new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                invitePageLoaded(data);
            }

            protected void invitePageLoaded(String json) {
                String response = CommUtils.gsonFormat(json);
                Log.e("invitePage", response);
                // As with the share request, the reply passes through CommUtils.gsonFormat before
                // Gson maps it.
                CommonInviteBean commonInviteBean = new Gson().fromJson(response, CommonInviteBean.class);
                bindInviteInfo(commonInviteBean);
            }
        });
    }


    //绑定页面数据
    private void bindInviteInfo(CommonInviteBean commonInviteBean) {
        //规则页面地址
        ruleUrl = commonInviteBean.getRuleUrl();
        //邀请码
        inviteCode = commonInviteBean.getInviteCode();
        binding.inviteCodeText.setText(inviteCode);
        //总邀请人数
        String person = commonInviteBean.getPerson();
        //总赠送数
        String giveNum = commonInviteBean.getGiveNum();
        // The counters are server strings shown as they are, with no parsing or formatting.
        binding.invitePersonNumText.setText(person);
        binding.giveNumText.setText(giveNum);
        //总免费解锁数量
        String freeNum = commonInviteBean.getFreeNum();
        binding.freeNumText.setText(freeNum);
        //当前已邀请的人数
        String invitePersonNum = commonInviteBean.getInvitePersonNum();
        binding.currentInviteNumText.setText(invitePersonNum);
        //当前可额外解锁数量
        String surplusNum = commonInviteBean.getSurplusNum();
        binding.surplusNumText.setText(surplusNum);
    }

    @Override
    protected void initListener() {
        binding.inviteRuleLayout.setOnClickListener(this);
        binding.lookButton.setOnClickListener(this);
        binding.customTitleBar.getTitleBarLeftBtn().setOnClickListener(view -> onBackClick(view));
        binding.customTitleBar.getTitleBarRightBtn().setOnClickListener(view -> onShareClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        // On Android 6.0 and later the permissions are requested with code 123. requestPermissions
        // returns at once, so shareInvite runs straight away rather than after the user answers.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            //开始请求权限
            ActivityCompat.requestPermissions(this, permissions, 123);
        }
        shareInvite();
    }


    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void onClick(View v) {
        // Only the rules row and the look button are handled; any other view routed here does
        // nothing.
        switch (v.getId()) {
            case R.id.ll_invite_rule:
                if (TextUtils.isEmpty(ruleUrl)) {
                    ToastUtils.show(InviteActivity.this, "活动规则地址为空");
                    return;
                }
                Intent intent = new Intent(InviteActivity.this, InviteRuleActivity.class);
                intent.putExtra("ruleUrl", ruleUrl);
                startActivity(intent);
                break;
            case R.id.bt_look:
                startActivity(new Intent(InviteActivity.this, InviteListActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying code 123 tries the share again. Every result is then passed to
        // UMShareAPI so the share SDK receives the outcome of activities it launched.
        if (requestCode == 123) {
            shareInvite();
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    private void shareInvite() {
        // If either value is missing, because its reply has not arrived or was empty, sharing
        // stops at a toast.
        if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(inviteCode)) {
            ToastUtils.show(this, "请稍后");
            return;
        }
        // The code is added as a query parameter, e.g. a share URL S and code "ABC" give S +
        // "?inviteCode=ABC".
        String inviteUrl = shareUrl + "?inviteCode=" + inviteCode;
        UMImage thumb = new UMImage(this, R.mipmap.icon);

        // Builds a web-link share with a fixed title and description and the app icon as
        // thumbnail. The sheet offers QQ, Qzone and three WeChat targets.
        UMWeb web = new UMWeb(inviteUrl);
        web.setTitle("简单学，攀高峰");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("攀学是一款高中学生专业的学习软件，独特的教学理念让学习更简单！");//描述
        //分享点击监听
        new ShareAction(InviteActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(new UMShareListener() {
                    // All four callbacks are empty, so the outcome of a share is not acted upon.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();
    }
}
