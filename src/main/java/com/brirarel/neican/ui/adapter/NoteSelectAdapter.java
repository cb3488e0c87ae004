/*
 * Draws a pick list of grades as text whose colour and size mark the selected entry. A selection
 * of "1" gives 15sp red text; anything else gives 13sp gray.
 */
package com.brirarel.neican.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.model.GradeBean;

import java.util.List;

public class NoteSelectAdapter extends BaseQuickAdapter<GradeBean.GradeHighEntity,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, GradeBean.GradeHighEntity item) {
        bindGrade(helper, item);
    }

    public NoteSelectAdapter(int layoutResId, @Nullable List<GradeBean.GradeHighEntity> data) {
        super(layoutResId, data);
    }

    protected void bindGrade(BaseViewHolder helper, GradeBean.GradeHighEntity item) {
        TextView tv=helper.getView(R.id.tv_content);
        tv.setText(item.getGradeName());
        // equals is called on the selection itself, so every item needs a non-null selection; a
        // null one throws NullPointerException during bind.
        if(item.getSelection().equals("1")){
            tv.setTextColor(0xffff0b0b);
            tv.setTextSize(15);
        }else{
            tv.setTextColor(0xff949494);
            tv.setTextSize(13);
        }
    }
}
