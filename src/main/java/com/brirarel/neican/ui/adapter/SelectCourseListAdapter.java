/*
 * Shows one course per row with its name and an image loaded by Glide. The iv_cha view is visible
 * only while edit mode is on.
 */
package com.brirarel.neican.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.model.MyCourseListBean;
import com.brirarel.neican.utils.Constant;

import java.util.List;

public class SelectCourseListAdapter extends BaseQuickAdapter<MyCourseListBean.Entity, BaseViewHolder> {

    /**
     * Read on each bind, so after setEditMode the caller must refresh rows for visible items to
     * change.
     */
    private boolean editMode = false;

    @Override
    protected void convert(BaseViewHolder helper, MyCourseListBean.Entity item) {
        bindItem(helper, item);
    }

    public SelectCourseListAdapter(int layoutResId, List<MyCourseListBean.Entity> data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder holder, MyCourseListBean.Entity bean) {
        if (editMode) {
            holder.setVisible(R.id.iv_cha,true);
        } else {
            holder.setVisible(R.id.iv_cha,false);
        }
        // Registers iv_cha with BaseQuickAdapter's child-click handling on every bind, so its taps
        // reach the adapter's item child click listener.
        holder.addOnClickListener(R.id.iv_cha);
        ImageView courseImage = holder.getView(R.id.iv_course);
        // The image URL is Constant.SHOW_IMG followed by the course's image path, loaded with the
        // application context.
        Glide.with(App.getAppContext())
                .load(Constant.SHOW_IMG + bean.getCourseImgUrl())
                .into(courseImage);
        holder.setText(R.id.tv_course_name,bean.getCourseName());
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

}
