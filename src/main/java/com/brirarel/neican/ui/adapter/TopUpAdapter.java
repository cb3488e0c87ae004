/*
 * Lists TopUpBean.ListEntity entries with a name, a detail line and two amounts. The checked entry
 * is drawn with a different background and text colour.
 */
package com.brirarel.neican.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.model.TopUpBean;

public class TopUpAdapter extends BaseQuickAdapter<TopUpBean.ListEntity, BaseViewHolder> {


  @Override
  protected void convert(BaseViewHolder helper, TopUpBean.ListEntity item) {
    bindItem(helper,item);
  }

  public TopUpAdapter(int layoutResId) {
    super(layoutResId);
  }

  protected void bindItem(BaseViewHolder holder, TopUpBean.ListEntity bean){
    holder.setText(R.id.tv_grade_name,bean.getVipName());
    holder.setText(R.id.tv_time,bean.getDetail());

    // getView is generic, so each of these ids must be a TextView in the item layout or the
    // assignment throws.
    TextView view_line = holder.getView(R.id.view_line);
    TextView tv_yuanjia = holder.getView(R.id.tv_yuanjia);
    TextView tv_money_symbol = holder.getView(R.id.tv_money_symbol);
    TextView tv_money = holder.getView(R.id.tv_money);
    TextView tv_discountMoney = holder.getView(R.id.tv_discountMoney);

    tv_money.setText(bean.getDiscountMoney());
    tv_discountMoney.setText(bean.getMoney());


    // Both branches set the background and the same four text colours, so a recycled row never
    // keeps the other state. tv_discountMoney is not recoloured and keeps its layout colour.
    if (bean.isCheck()){
      holder.setBackgroundRes(R.id.ll_father,R.drawable.bg_line_vip_item_back);
      view_line.setTextColor(0xff42240c);
      tv_yuanjia.setTextColor(0xff42240c);
      tv_money_symbol.setTextColor(0xff42240c);
      tv_money.setTextColor(0xff42240c);
    }else {
      holder.setBackgroundRes(R.id.ll_father,R.drawable.bg_line_vip_item_back2);
      view_line.setTextColor(0xff9a9a9a);
      tv_yuanjia.setTextColor(0xff9a9a9a);
      tv_money_symbol.setTextColor(0xff9a9a9a);
      tv_money.setTextColor(0xff9a9a9a);
    }
  }
}
