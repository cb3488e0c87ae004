/*
 * Binds crowdfunding entries into rows with a vote count, the days left, a vote button and a
 * progress bar. The button's style and label follow two flags on the item, and taps on it reach
 * the host through BaseQuickAdapter's child-click listener.
 */
package com.brirarel.neican.ui.adapter;

import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.model.CrowdListBean;

public class CrowdFundAdapter extends BaseQuickAdapter<CrowdListBean.ListEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, final CrowdListBean.ListEntity item) {
        bindCrowdFund(helper, item);
    }

    public CrowdFundAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindCrowdFund(BaseViewHolder helper, CrowdListBean.ListEntity item) {
        helper.setText(R.id.tv_crowd_subject_name, item.getCrowdfundingName());
        //设置票数
        helper.setText(R.id.tv_piao_num,"票数" + item.getPeopleCount());
        //设置多少天
        helper.setText(R.id.tv_day,"剩余" +item.getExpiration()+"天");
        //设置投票状态
        if ("1".equals(item.getStatusCf())){
            //隐藏备课标记
            helper.setVisible(R.id.iv_beike, false);
            //是否投票
            if ("1".equals(item.getIsVote())){
                helper.setBackgroundRes(R.id.bt_vote, R.drawable.bg_button_login_gray);
                helper.setText(R.id.bt_vote, "已投票");
            }else {
                helper.setBackgroundRes(R.id.bt_vote, R.drawable.bg_button_login_red);
                helper.setText(R.id.bt_vote, "投票");
            }
        }else {
            helper.setVisible(R.id.iv_beike,true);

            helper.setBackgroundRes(R.id.bt_vote,R.drawable.bg_button_login_gray);
            if ("1".equals(item.getIsVote())){
                helper.setText(R.id.bt_vote, "已投票");
            }else {
                helper.setText(R.id.bt_vote, "投票");
            }
        }
        // Registered on every bind so each recycled row's button still reaches the child-click
        // listener.
        helper.addOnClickListener(R.id.bt_vote);



        SeekBar seekBar = helper.getView(R.id.seek_bar);
        // votePercent must parse as a decimal int, so "45" sets the bar to 45. Null or non-numeric
        // text throws NumberFormatException and aborts the bind.
        seekBar.setProgress(Integer.parseInt(item.getVotePercent()));
    }
}
