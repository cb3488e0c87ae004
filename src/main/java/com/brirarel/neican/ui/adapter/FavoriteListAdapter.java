/*
 * Binds favorite course entries: a Glide thumbnail built from Constant.SHOW_IMG plus the item's
 * path, the play time, the title and two counters. The cancel-collect icon is registered for child
 * clicks. The edit-mode, select-all and item-list setters only store their values, and binding
 * reads none of them.
 */
package com.brirarel.neican.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.model.MyFavoriteListBean;
import com.brirarel.neican.utils.Constant;

import java.util.List;

public class FavoriteListAdapter extends BaseQuickAdapter<MyFavoriteListBean.ListBean, BaseViewHolder> {

    /**
     * Both flags start false and change only through their setters.
     */
    private boolean editMode = false;
    private boolean allSelected = false;
    /**
     * Held apart from the base adapter's own data, so setItems does not change what is displayed.
     */
    private List<MyFavoriteListBean.ListBean> items;

    @Override
    protected void convert(BaseViewHolder helper, MyFavoriteListBean.ListBean item) {
        bindFavorite(helper, item);
    }

    public FavoriteListAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindFavorite(BaseViewHolder helper, MyFavoriteListBean.ListBean item) {
        ImageView iv = helper.getView(R.id.iv_pic);
        Glide.with(App.getAppContext()).load(Constant.SHOW_IMG + item.getThumbnail()).into(iv);
        helper.setText(R.id.tv_time, item.getPlayTime());
        helper.setText(R.id.tv_title_content, item.getCourseTitle());
        helper.setText(R.id.tv_click_num, item.getClicksConut());
        helper.setText(R.id.tv_play_num, item.getPlayConut());
        // Registered on every bind so recycled rows keep reporting taps on this icon to the
        // child-click listener.
        helper.addOnClickListener(R.id.iv_canle_collect);

    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public void setItems(List<MyFavoriteListBean.ListBean> items) {
        this.items = items;
    }
}
