/*
 * Binds VideoListBean.ListBean rows: a thumbnail loaded by Glide from Constant.SHOW_IMG plus the
 * bean's thumbnail path, then play time, title and two counts as text.
 */
package com.brirarel.neican.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.model.VideoListBean;
import com.brirarel.neican.utils.Constant;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoListBean.ListBean, BaseViewHolder> {


  @Override
  protected void convert(BaseViewHolder helper, VideoListBean.ListBean item) {
    bindItem(helper, item);
  }

  public VideoAdapter(int layoutResId, @Nullable List<VideoListBean.ListBean> data) {
    super(layoutResId, data);
  }

  protected void bindItem(BaseViewHolder holder, VideoListBean.ListBean bean) {
    ImageView view = holder.getView(R.id.iv_pic);
    // Uses the application context, so the load is not tied to a screen's lifecycle, and each bind
    // replaces any earlier request on that view.
    Glide.with(App.getAppContext())
        .load(Constant.SHOW_IMG + bean.getThumbnail())
        .into(view);

    holder.setText(R.id.tv_time, bean.getPlayTime());
    holder.setText(R.id.tv_title_content, bean.getCourseTitle());
    holder.setText(R.id.tv_click_num, bean.getClicksConut());
    holder.setText(R.id.tv_play_num, bean.getPlayConut());
  }
}
