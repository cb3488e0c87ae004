/*
 * Shows feedback image thumbnails. Each string is loaded through Glide as a path under
 * Constant.SHOW_IMG, and the delete icon is exposed as a child click.
 */
package com.brirarel.neican.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.LogUtil;

import java.util.List;

public class FeedBackImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Glide loads are bound to this Activity, so they follow its lifecycle rather than the
     * application's.
     */
    private Activity activity;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper, item);
    }

    public FeedBackImgAdapter(Activity activity,int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.activity=activity;
    }

    protected void bindImage(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_img);
        LogUtil.e("item",item);
        Glide.with(activity).load(Constant.SHOW_IMG + item).into(iv);
        // Registered on every bind so a recycled row's delete icon still reports to the
        // child-click listener.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
