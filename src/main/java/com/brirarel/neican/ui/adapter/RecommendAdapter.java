/*
 * Binds recommended courses: a Glide thumbnail built from Constant.SHOW_IMG plus the item's
 * thumbnail path, the play time, the title, and the click and play counts. It uses the same view
 * ids that FavoriteListAdapter binds.
 */
package com.brirarel.neican.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.model.CoursesListBean;
import com.brirarel.neican.utils.Constant;

public class RecommendAdapter extends BaseQuickAdapter<CoursesListBean.ListEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CoursesListBean.ListEntity item) {
        bindRecommend(helper, item);
    }

    public RecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindRecommend(BaseViewHolder helper, CoursesListBean.ListEntity item) {
        ImageView iv = helper.getView(R.id.iv_pic);
        // Loading with the application context keeps the request independent of any Activity, and
        // into(iv) replaces any pending load on a recycled row.
        Glide.with(App.getAppContext()).load(Constant.SHOW_IMG + item.getThumbnail()).into(iv);
        helper.setText(R.id.tv_time, item.getPlayTime());
        helper.setText(R.id.tv_title_content, item.getCourseTitle());
        helper.setText(R.id.tv_click_num, item.getClicksConut());
        helper.setText(R.id.tv_play_num, item.getPlayConut());
    }
}
