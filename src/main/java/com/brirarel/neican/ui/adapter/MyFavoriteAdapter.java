/*
 * Binds favorite categories grouped by course: the name, the collect count in parentheses, and a
 * Glide image built from Constant.SHOW_IMG plus the course image path.
 */
package com.brirarel.neican.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.model.MyFavoriteBean;
import com.brirarel.neican.utils.Constant;

public class MyFavoriteAdapter extends BaseQuickAdapter<MyFavoriteBean.DataEntity, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, MyFavoriteBean.DataEntity item) {
        bindFavorite(helper, item);
    }

    public MyFavoriteAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindFavorite(BaseViewHolder helper, MyFavoriteBean.DataEntity item) {
        helper.setText(R.id.tv_name, item.getCourseName());
        // For example, a count of 12 shows as "(12)", while a null count shows as "(null)".
        helper.setText(R.id.tv_number, "(" + item.getCollectCount() + ")");
        ImageView iv = helper.getView(R.id.iv_pic);
        Glide.with(App.getAppContext()).load(Constant.SHOW_IMG + item.getCourseImgUrl()).into(iv);
    }
}
