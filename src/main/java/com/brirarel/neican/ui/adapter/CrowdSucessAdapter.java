/*
 * Binds completed crowdfunding entries into two text fields: the name, and the entity's id shown
 * in tv_content. Data comes through the BaseQuickAdapter base, not the constructor.
 */
package com.brirarel.neican.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.model.CrowdSucessListBean;

public class CrowdSucessAdapter extends BaseQuickAdapter<CrowdSucessListBean.ListEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, CrowdSucessListBean.ListEntity item) {
        bindCrowdSuccess(helper, item);
    }

    public CrowdSucessAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindCrowdSuccess(BaseViewHolder helper, CrowdSucessListBean.ListEntity item) {
        helper.setText(R.id.tv_subject_name, item.getCrowdfundingName());
        helper.setText(R.id.tv_content, item.getCrowdfundingId());
    }
}
