/*
 * Lists SpeedBean entries, showing each speed as text and highlighting the one whose selection is
 * "1".
 */
package com.brirarel.neican.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.model.SpeedBean;

import java.util.List;

public class SpeedAdapter extends BaseQuickAdapter<SpeedBean, BaseViewHolder> {

  @Override
  protected void convert(BaseViewHolder helper, SpeedBean item) {
    bindItem(helper, item);
  }

  public SpeedAdapter(int layoutResId, List<SpeedBean> data) {
    super(layoutResId, data);
  }

  protected void bindItem(BaseViewHolder holder, SpeedBean bean) {
    holder.setText(R.id.tv_speed, bean.getSpeed());
    // Comparing from the literal sends a null selection to the white branch. Both branches set a
    // colour so recycled rows don't keep a stale one.
    if ("1".equals(bean.getSelection())) {
      holder.setTextColor(R.id.tv_speed,0xffffae00);
    } else {
      holder.setTextColor(R.id.tv_speed,Color.WHITE);
    }
  }
}
