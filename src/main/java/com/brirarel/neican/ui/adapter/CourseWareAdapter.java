/*
 * Binds courseware entries. Each row loads a thumbnail through Glide from the image base in
 * Constant.SHOW_IMG joined with the item's thumbnail path, then fills the title and three
 * counters.
 */
package com.brirarel.neican.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.model.CourseWareListBean;
import com.brirarel.neican.utils.Constant;

import java.util.List;

public class CourseWareAdapter extends BaseQuickAdapter<CourseWareListBean.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CourseWareListBean.ListBean item) {
        bindCourseWare(helper, item);
    }

    public CourseWareAdapter(int layoutResId, @Nullable List<CourseWareListBean.ListBean> data) {
        super(layoutResId, data);
    }

    protected void bindCourseWare(BaseViewHolder helper, CourseWareListBean.ListBean item) {
        ImageView iv = helper.getView(R.id.iv_pic);
        // Glide is tied to the application context, so a load is not cancelled with the hosting
        // screen. into(iv) also replaces any pending load on a recycled ImageView.
        Glide.with(App.getAppContext()).load(Constant.SHOW_IMG + item.getThumbnail()).into(iv);
        helper.setText(R.id.tv_title, item.getPlanTitle());
        helper.setText(R.id.tv_click_num, item.getClicksConut());
        helper.setText(R.id.tv_play_num, item.getPlayConut());
        helper.setText(R.id.tv_page_num, item.getPageCount());
    }
}
