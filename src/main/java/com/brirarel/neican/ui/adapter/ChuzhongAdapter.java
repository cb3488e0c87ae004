/*
 * Binds grade entries to a single text cell and styles it as selected or not. The list passed to
 * the constructor goes to BaseQuickAdapter, which calls convert for each visible row.
 */
package com.brirarel.neican.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.model.GradeBean;

import java.util.List;

public class ChuzhongAdapter extends BaseQuickAdapter<GradeBean.GradeEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, GradeBean.GradeEntity item) {
        bindGrade(helper, item);
    }

    public ChuzhongAdapter(int layoutResId, List<GradeBean.GradeEntity> data) {
        super(layoutResId, data);
    }

    protected void bindGrade(BaseViewHolder helper, GradeBean.GradeEntity item) {
        helper.setText(R.id.tv_grade, item.getGradeName());
        // Only the exact string "1" counts as selected. Null or any other value takes the gray
        // branch, because equals is called on the constant.
        if ("1".equals(item.getSelection())) {
            helper.setBackgroundRes(R.id.tv_grade, R.drawable.bg_grade_red);
            helper.setTextColor(R.id.tv_grade, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.tv_grade, R.drawable.bg_grade_gray);
            // Opaque dark gray in ARGB form, paired with the gray background for unselected
            // grades.
            helper.setTextColor(R.id.tv_grade, 0xff333333);
        }
    }
}
