/*
 * Draws a pick list of subjects by course name, with colour and size marking the selected entry. A
 * selection of "1" gives 15sp red text; anything else gives 13sp gray.
 */
package com.brirarel.neican.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.model.SubjectListBean;

import java.util.List;

public class NoteSelectSubjectAdapter extends BaseQuickAdapter<SubjectListBean.DataEntity,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SubjectListBean.DataEntity item) {
        bindSubject(helper, item);
    }

    public NoteSelectSubjectAdapter(int layoutResId, @Nullable List<SubjectListBean.DataEntity> data) {
        super(layoutResId, data);
    }

    protected void bindSubject(BaseViewHolder helper, SubjectListBean.DataEntity item) {
        TextView tv=helper.getView(R.id.tv_content);
        tv.setText(item.getCourseName());
        // equals is called on the selection itself, so every subject needs a non-null selection; a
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
