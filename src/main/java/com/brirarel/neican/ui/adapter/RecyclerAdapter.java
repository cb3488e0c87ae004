/*
 * Concrete two-level adapter over TableBean.ListBean groups and their child lists, built on
 * SecondaryListAdapter, which maps positions and handles expanding and collapsing. Group rows come
 * from item_table and child rows from item_table_child, each showing a course name. Taps on either
 * kind of row are forwarded to listeners the caller registers. updateData supplies the data, and
 * the same list is kept both here for binding and in the base class for position mapping.
 */
package com.brirarel.neican.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirarel.neican.R;
import com.brirarel.neican.model.TableBean;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends SecondaryListAdapter<RecyclerAdapter.GroupItemViewHolder,
        RecyclerAdapter.SubItemViewHolder> {

    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;
    /**
     * After updateData this is the same list reference the base class holds. The bind methods
     * index into this one, so both must stay in step.
     */
    private List<TableBean.ListBean> listBeans = new ArrayList<>();
    private Context context;

    @Override
    public void onGroupToggled(Boolean isExpand, GroupItemViewHolder holder, int group) {
        notifyGroupClick(isExpand, holder, group);
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int group, int child) {
        notifySubItemClick(holder, group, child);
    }

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is stored here first and then passed to setData, which marks every group expanded
     * and refreshes the whole list.
     */
    public void updateData(List beans) {
        listBeans = beans;
        setData(listBeans);
    }

    @Override
    public RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table, parent, false);
        return new GroupItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createSubViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_child, parent, false);
        return new SubItemViewHolder(view);
    }

    @Override
    public void bindGroupViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupItemViewHolder viewHolder = (GroupItemViewHolder) holder;
        viewHolder.title.setText(listBeans.get(position).getCoursesName());
        // position is the group index passed by the base class, not the adapter position. With 3
        // groups, only group 2 hides its divider, and the others set it visible because holders
        // are recycled.
        if (listBeans.size() - 1 == position){
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        // The arrow follows the bean's isClick flag rather than the base class's expand state, and
        // nothing in this adapter sets that flag.
        if (listBeans.get(position).isClick()){
            viewHolder.arrow.setImageResource(R.mipmap.icon_down_black);
        } else {
            viewHolder.arrow.setImageResource(R.mipmap.icon_right_black);
        }
    }

    @Override
    public void bindSubViewHolder(RecyclerView.ViewHolder holder, int group, int position) {
        SubItemViewHolder viewHolder = (SubItemViewHolder) holder;
        viewHolder.title.setText(listBeans.get(group).getChildList().get(position).getCoursesName());
    }

    /**
     * isExpand is the state before the tap and holder is ignored. Only the group index reaches the
     * listener, and nothing happens when none is set.
     */
    public void notifyGroupClick(Boolean isExpand, GroupItemViewHolder holder, int group) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(group);
        }
    }

    public void notifySubItemClick(SubItemViewHolder holder, int group, int position) {
        if (itemChildClickListener!=null){
            itemChildClickListener.onItemChildClick(group,position);
        }
    }

    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView arrow;
        View divider;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv);
            arrow = itemView.findViewById(R.id.iv_down);
            divider = itemView.findViewById(R.id.line_table);
        }
    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(int group, int position);
    }

    /**
     * Passing null clears the listener; the notify methods read the field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

}
