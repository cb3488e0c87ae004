/*
 * Binds each message entry into its row. convert passes every row to bindMessage, which sets the
 * title, release time and content and toggles the unread marker from msgStatus. bindMessage is
 * protected, so a subclass can change the binding without overriding convert.
 */
package com.brirarel.neican.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.model.MsgListBean;

/**
 * Message rows with a title, time, content and an unread marker.
 */
public class MessageNotificationAdapter extends BaseQuickAdapter<MsgListBean.ListEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.ListEntity item) {
        bindMessage(helper, item);
    }

    /**
     * The row layout must contain tv_title, tv_time, tv_content and iv_un_red, because bindMessage
     * looks up each of them.
     */
    public MessageNotificationAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindMessage(BaseViewHolder helper, MsgListBean.ListEntity item) {
        helper.setText(R.id.tv_title, item.getMsgTitle());
        helper.setText(R.id.tv_time, item.getReleaseTime());
        helper.setText(R.id.tv_content, item.getContent());
        ImageView iv = helper.getView(R.id.iv_un_red);
        // Only msgStatus "0" shows the marker, and any other value, null included, hides it. GONE
        // also frees the marker's layout space.
        if ("0".equals(item.getMsgStatus())) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }

    }
}
