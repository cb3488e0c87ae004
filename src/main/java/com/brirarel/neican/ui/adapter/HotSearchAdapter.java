/*
 * Shows each hot-search string as-is in tv_hot_search, one per row, with the list supplied at
 * construction.
 */
package com.brirarel.neican.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindHotSearch(helper, item);
    }

    public HotSearchAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    protected void bindHotSearch(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_hot_search, item);
    }
}
