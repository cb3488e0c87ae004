/*
 * Binds course list entries into a row of seven text fields. The constructor takes only the
 * layout, so rows appear once data is set on the BaseQuickAdapter base.
 */
package com.brirarel.neican.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.model.CusCourseListBean;

public class CourseListAdapter extends BaseQuickAdapter<CusCourseListBean.ListEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, CusCourseListBean.ListEntity item) {
        bindCourse(helper, item);
    }

    public CourseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Every field is written on each bind, so a recycled row never keeps text from the entity it
     * showed before.
     */
    protected void bindCourse(BaseViewHolder helper, CusCourseListBean.ListEntity item) {
        helper.setText(R.id.tv_courses_name, item.getCourseName());
        helper.setText(R.id.tv_format, item.getResourceType());
        helper.setText(R.id.tv_memory_size, item.getResourceSize());
        helper.setText(R.id.tv_introduction, item.getCourseTitle());
        helper.setText(R.id.tv_click_num, item.getClickCount());
        helper.setText(R.id.tv_load_num, item.getDownloadCount());
        helper.setText(R.id.tv_time, item.getUploadTime());
    }
}
