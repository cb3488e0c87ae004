/*
 * Shows a single message. The "msgId" intent extra goes to HomeVM.loadMessageDetail, and the
 * response is run through CommUtils.gsonFormat, parsed by Gson into a MessageDetailBean, and
 * written into the title, content and time views. Any exception while parsing or binding is caught
 * and printed, and the views keep what the layout gave them. The title bar's left button closes
 * the screen.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityMessageDetailBinding;
import com.brirarel.neican.model.MessageDetailBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.viewmodel.HomeVM;

public class MessageDetailActivity extends BaseActivity {

    private ActivityMessageDetailBinding binding;
    private HomeVM homeViewModel;

    @Override
    protected void initView() {
        homeViewModel = ViewModelProviders.of(this).get(HomeVM.class);
        // A missing extra passes null on to the view model.
        loadMessageDetail(getIntent().getStringExtra("msgId"));
    }

    private void loadMessageDetail(String msgId) {
        homeViewModel.loadMessageDetail(msgId, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                fillDetail(data);
            }

            protected void fillDetail(String data) {
                try {
                    String decrypt = CommUtils.gsonFormat(data);
                    // Malformed JSON, or a null bean that fails on the first getter, ends in the
                    // catch block before any view is set.
                    MessageDetailBean detailBean = new Gson().fromJson(decrypt, MessageDetailBean.class);
                    binding.tvTitle.setText(detailBean.getMsgTitle());
                    binding.tvContent.setText(detailBean.getContent());
                    binding.tvTime.setText(detailBean.getReleaseTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail);
    }

    /**
     * 依赖注入
     */
    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

}
