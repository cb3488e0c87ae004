/*
 * Lists feedback problem options. Each row's text colour and container background follow the
 * item's check flag, so a checked option is drawn with a yellow gradient and white text.
 */
package com.brirarel.neican.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.model.FeedBackBean;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, FeedBackBean item) {
        bindFeedBack(helper, item);
    }

    public FeedBackAdapter(int layoutResId, List<FeedBackBean> data) {
        super(layoutResId, data);
    }

    protected void bindFeedBack(BaseViewHolder helper, FeedBackBean item) {
        helper.setText(R.id.tv_problem,item.getText());
        // Both branches set the colour and the background, so a recycled row never keeps the look
        // of a previously checked item. 0xff888888 is opaque mid gray.
        if (item.isCheck()){
            helper.setTextColor(R.id.tv_problem,Color.WHITE);
            helper.setBackgroundRes(R.id.ll_father, R.drawable.bg_yellow_gradient_4);
        }else {
            helper.setTextColor(R.id.tv_problem,0xff888888);
            helper.setBackgroundRes(R.id.ll_father, R.drawable.bg_spinner_line_back);
        }
    }
}
