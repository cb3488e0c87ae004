/*
 * Lists invited users, showing each one's mobile number and nickname in two text fields. The
 * initial list goes to BaseQuickAdapter at construction.
 */
package com.brirarel.neican.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.model.InviteListBean;

import java.util.List;

public class InviteListAdapter extends BaseQuickAdapter<InviteListBean.ListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, InviteListBean.ListBean item) {
        bindInvite(helper, item);
    }

    public InviteListAdapter(int layoutResId, List<InviteListBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Both fields are rewritten on each bind, so a recycled row shows only the current invitee.
     */
    protected void bindInvite(BaseViewHolder helper, InviteListBean.ListBean item) {
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_nike_name, item.getNickName());
    }
}
