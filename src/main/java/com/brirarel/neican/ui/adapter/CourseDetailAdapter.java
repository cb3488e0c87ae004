/*
 * Shows plain strings, one per row, in the tv_content view of the given layout. The constructor
 * takes no data, so rows appear only once a list is set on the BaseQuickAdapter base.
 */
package com.brirarel.neican.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;

public class CourseDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindText(helper, item);
    }

    public CourseDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindText(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
