/*
 * Binds subject entries: the course name, plus an image loaded through Glide from
 * Constant.SHOW_IMG and the item's image path, using the application context.
 */
package com.brirarel.neican.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.model.SubjectListBean;
import com.brirarel.neican.utils.Constant;

public class HomeSubjectAdapter extends BaseQuickAdapter<SubjectListBean.DataEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SubjectListBean.DataEntity item) {
        bindSubject(helper, item);
    }

    public HomeSubjectAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindSubject(BaseViewHolder helper, SubjectListBean.DataEntity item) {
        helper.setText(R.id.tv_courses, item.getCourseName());
        ImageView iv = helper.getView(R.id.iv_courses);
        // If the image path is null, string concatenation appends the text "null" to the prefix,
        // and Glide receives that as the address.
        Glide.with(App.getAppContext()).load(Constant.SHOW_IMG + item.getCourseImgUrl()).into(iv);
    }
}
