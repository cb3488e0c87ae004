/*
 * Binds high-school grade entries to one text cell. The cell is drawn as selected, with a yellow
 * gradient and white text, when the selection flag is "1"; otherwise it is gray.
 */
package com.brirarel.neican.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.model.GradeBean;

import java.util.List;

public class GaozhongAdapter extends BaseQuickAdapter<GradeBean.GradeHighEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, GradeBean.GradeHighEntity item) {
        bindGrade(helper, item);
    }

    public GaozhongAdapter(int layoutResId, List<GradeBean.GradeHighEntity> data) {
        super(layoutResId, data);
    }

    protected void bindGrade(BaseViewHolder helper, GradeBean.GradeHighEntity item) {
        helper.setText(R.id.tv_grade, item.getGradeName());
        // Because equals is called on the constant, a null selection falls to the gray branch
        // instead of throwing. 0xff8e8e8e is opaque light gray.
        if ("1".equals(item.getSelection())) {
            helper.setBackgroundRes(R.id.tv_grade, R.drawable.bg_yellow_gradient_4);
            helper.setTextColor(R.id.tv_grade, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.tv_grade, R.drawable.bg_gray_4);
            helper.setTextColor(R.id.tv_grade, 0xff8e8e8e);
        }
    }
}
