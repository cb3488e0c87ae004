/*
 * Binds one course search result per row with BaseQuickAdapter. It writes name, type, size, counts
 * and upload time as plain text, and passes the course title through CommUtils.matcherSearchText
 * together with the stored keyword.
 */
package com.brirarel.neican.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.model.CusCourseListBean;
import com.brirarel.neican.utils.CommUtils;

public class SearchResultAdapter extends BaseQuickAdapter<CusCourseListBean.ListEntity, BaseViewHolder> {

    /**
     * Passed to matcherSearchText; it is set through setContext, not the constructor.
     */
    private Context context;
    private String keyword;


    @Override
    protected void convert(BaseViewHolder helper, CusCourseListBean.ListEntity item) {
        bindItem(helper, item);
    }

    public void setContext(Context context){
        this.context = context;
    }
    /**
     * Only stores the keyword; rows already bound keep their text until the adapter rebinds them.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
    public SearchResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindItem(BaseViewHolder holder, CusCourseListBean.ListEntity bean){
        holder.setText(R.id.tv_courses_name,bean.getCourseName());
        holder.setText(R.id.tv_format,bean.getResourceType());
        holder.setText(R.id.tv_memory_size,bean.getResourceSize());
        // Any exception from the keyword matching falls back to setting the plain course title.
        try {
            holder.setText(R.id.tv_introduction, CommUtils.matcherSearchText(context, bean.getCourseTitle(),keyword));
        }catch (Exception e){
            holder.setText(R.id.tv_introduction,bean.getCourseTitle());
        }
        holder.setText(R.id.tv_click_num,bean.getClickCount());
        holder.setText(R.id.tv_load_num,bean.getDownloadCount());
        holder.setText(R.id.tv_time,bean.getUploadTime());
    }
}
