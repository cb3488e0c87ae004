/*
 * Shows a VIP top-up screen: the user's avatar, VIP badge, name and expiry text, a three-column
 * grid of grades to buy, and a countdown to VIP expiry in days, hours, minutes and seconds.
 * initView fills the profile from a JSON string passed in the launching intent. When that string
 * is absent, it requests the user info and the VIP expiry from MineVM instead; the grade list is
 * requested in both cases. Tapping a grade makes it the only checked item and records its pay id,
 * which the open button forwards to QrActivity. The countdown runs on a main-thread Handler that
 * re-posts itself every second until no seconds remain, and onDestroy cancels it.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityTopUpBinding;
import com.brirarel.neican.model.TopUpBean;
import com.brirarel.neican.model.UserInfoBean;
import com.brirarel.neican.model.VipExpiresBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.TopUpAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.DensityUtil;
import com.brirarel.neican.viewmodel.MineVM;
import com.brirarel.neican.widget.CustomGridLayoutManager;
import com.brirarel.neican.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class TopUpActivity extends BaseActivity implements View.OnClickListener {

    private ActivityTopUpBinding binding;
    private MineVM viewModel;
    private TopUpAdapter adapter;
    /**
     * Replaced by the server list once it loads; the click listener reads and changes the same
     * list object the adapter was given.
     */
    private List<TopUpBean.ListEntity> topUpItems = new ArrayList<>();
    /**
     * Pay id of the checked grade; null until the grade list has loaded with at least one item,
     * then passed unchanged to QrActivity.
     */
    private String payId;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_up);
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(MineVM.class);
        adapter = new TopUpAdapter(R.layout.item_pay_grade);
        // Three columns with scrolling turned off in both directions, so the grid itself never
        // scrolls; items are spaced by 13dp.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(this, 3);
        layoutManager.setCanScrollHorizontally(false);
        layoutManager.setCanScrollVertically(false);
        binding.recycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(this, 13), DensityUtil.dpToPx(this, 13), 0));
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        // When profile JSON comes with the intent it is rendered directly and no network profile
        // load happens, which also means the VIP expiry lookup and the countdown are not started.
        String infoStr = getIntent().getStringExtra("userInfoJson");
        if (!TextUtils.isEmpty(infoStr)) {
            showUserInfo(infoStr);
        } else {
            loadData();
        }
        loadTopUpList();
    }

    private void startCountdown(int expires) {
        // Parses the network time and keeps the first ten digits of the value's decimal string;
        // for a 13-digit millisecond value such as 1700000000123 that leaves 1700000000, whole
        // seconds. The expiry is cut the same way, so the difference is seconds left.
        int day = Integer.parseInt(String.valueOf(CommUtils.getStringToDate(CommUtils.getNetTimeHH(), "yyyy-MM-dd HH:mm:ss")).substring(0, 10));
        // 总秒数
        remainingSeconds = expires - day;
        // The first tick fires after one second and decrements before it displays, so the first
        // value shown is one less than the computed difference.
        handler.postDelayed(countdownTask, 1000);

    }

    /**
     * 延迟倒计时
     */
    Handler handler = new Handler();
    /**
     * Each tick splits the d:h:m:s string into its four fields and writes each into its own label
     * with a unit suffix. It re-posts itself only while seconds remain, so a count that starts
     * above zero ends on the zero display.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            remainingSeconds--;
            String formattedTime = formatLongToTimeStr(remainingSeconds);
            // 格式化为 Text 格式到界面显示
            String str[] = formattedTime.split(":");
            for (int i = 0; i < str.length; i++) {
                if (i == 0) {
                    binding.tvDay.setText(str[0] + "天");
                }
                if (i == 1) {
                    binding.tvHour.setText(str[1] + "小时");
                }
                if (i == 2) {
                    binding.tvMinute.setText(str[2] + "分");
                }
                if (i == 3) {
                    binding.tvSecond.setText(str[3] + "秒");
                }
            }
            if (remainingSeconds > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    // 剩余的秒数
    private int remainingSeconds;

    /**
     * Breaks a second count into days, hours, minutes and seconds by division and remainder, with
     * no zero padding. For 90061 this gives 1501 minutes and 1 second, then 25 hours and 1 minute,
     * then 1 day and 1 hour, so the result is "1:1:1:1". Values under 60 stay entirely in the
     * seconds field.
     */
    public String formatLongToTimeStr(int l) {
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = l;
        if (l >= 60) {
            minute = l / 60;
            second = l % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour >= 24) {
            day = hour / 24;
            hour = hour % 24;
        }
        return day + ":" + hour + ":" + minute + ":" + second;
    }

    private void loadData() {
        // The profile request and the expiry request are started one after the other, and neither
        // waits for the other.
        viewModel.loadUserInfo(new BaseObserver() {
            @Override
            protected void handleData(Object responseValue) {
                parseResponse((String) responseValue);
            }

            protected void parseResponse(String response) {
                try {
                    String result = CommUtils.gsonFormat(response);
                    showUserInfo(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewModel.loadVipExpires(new BaseObserver() {
            @Override
            protected void handleData(Object responseValue) {
                parseResponse((String) responseValue);
            }

            protected void parseResponse(String response) {
                try {
                    String result = CommUtils.gsonFormat(response);
                    VipExpiresBean bean = new Gson().fromJson(result, VipExpiresBean.class);
                    String expiresName = bean.getExpiresName();
                    binding.tvExpiresName.setText("" + expiresName);
                    // The expiry string is parsed with the same pattern as the network time and
                    // trimmed to ten digits, so startCountdown receives both values on the same
                    // scale. Any parse failure is caught below, and then no countdown starts.
                    String expiresValue = "" + CommUtils.getStringToDate(bean.getExpiresValue(), "yyyy-MM-dd HH:mm:ss");
                    int dayTime = Integer.parseInt(expiresValue.substring(0, 10));
                    startCountdown(dayTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showUserInfo(String result) {
        UserInfoBean bean = new Gson().fromJson(result, UserInfoBean.class);
        // The avatar URL is the image host constant joined to the stored head path, cropped to a
        // circle, with the default icon shown if loading fails.
        Glide.with(this).load(Constant.SHOW_IMG + bean.getHeadUrl())
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(this).getBitmapPool())}).error(R.drawable.defult_icon).into(binding.ivUserHead);
        // Only the exact string "1" counts as VIP; null or any other value shows the non-VIP icon.
        if ("1".equals(bean.getIsVip())) {
            binding.ivStatus.setImageResource(R.mipmap.icon_vip);
        } else {
            binding.ivStatus.setImageResource(R.mipmap.icon_no_vip);
        }
        binding.tvUserName.setText(bean.getNickName());
        binding.tvTime.setText(bean.getExpirationTime());
    }

    private void loadTopUpList() {

        viewModel.loadVipGrade("", new BaseObserver() {
            @Override
            protected void handleData(Object responseValue) {
                parseResponse((String) responseValue);
            }

            protected void parseResponse(String response) {
                try {
                    String result = CommUtils.gsonFormat(response);
                    TopUpBean bean = new Gson().fromJson(result, TopUpBean.class);
                    topUpItems = bean.getList();
                    // An empty list leaves the adapter untouched and payId null. Otherwise the
                    // first grade is pre-checked, so payId matches a visible selection from the
                    // start.
                    if (topUpItems.size() > 0) {
                        topUpItems.get(0).setCheck(true);
                        payId = topUpItems.get(0).getPayId();
                        adapter.setNewData(topUpItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        binding.tvOpen.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-choice rule: the tapped position becomes checked and sets payId, and
                // every other grade is unchecked before the adapter redraws.
                for (int i = 0; i < topUpItems.size(); i++) {
                    if (i == position) {
                        topUpItems.get(i).setCheck(true);
                        payId = topUpItems.get(position).getPayId();
                        Log.e("payId", payId);
                    } else {
                        topUpItems.get(i).setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.customTitle.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // QrActivity receives whatever payId is current, which is null if no grades have loaded.
        if (v.getId() == R.id.tv_open) {
            Intent intent = new Intent(TopUpActivity.this, QrActivity.class);
            intent.putExtra("payid", payId);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the Runnable no longer touches the binding after the activity
        // is destroyed.
        handler.removeCallbacks(countdownTask);
    }
}
