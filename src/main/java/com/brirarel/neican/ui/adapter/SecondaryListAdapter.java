/*
 * Keeps a list of expand flags parallel to the group list and resolves each adapter position to a
 * group row or a child row by walking those flags. getItemCount, getItemViewType and
 * onBindViewHolder share that walk, so flags and groups must stay the same length. They change
 * only through setData or a group tap, which flips one flag and reports that group's children as
 * inserted or removed after its row.
 */
package com.brirarel.neican.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brirarel.neican.model.TableBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable two-level adapter. A group row is followed by its children while the group's
 * expandStates entry is true. Subclasses create and bind the holders; this class maps positions
 * to group and child indexes.
 */
public abstract class SecondaryListAdapter<GVH, SVH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Expanded flag per group
    private List<Boolean> expandStates;

    /**
     * Position mapping and child counts read only this field, so a subclass must pass each new
     * list through setData.
     */
    private List<TableBean.ListBean> listBeans = new ArrayList<>();

    public SecondaryListAdapter() {
        this.expandStates = new ArrayList<>();
    }

    public void setData(List<TableBean.ListBean> listBeans) {
        applyData(listBeans);
    }

    private final void applyData(List<TableBean.ListBean> listBeans) {
        this.listBeans = listBeans;
        // One true per group, so newly set groups start expanded; the old groups' entries go.
        expandStates.clear();
        fillExpandStates(expandStates);

        notifyDataSetChanged();
    }

    /**
     * Must run after listBeans is reassigned; for example, 3 groups give [true, true, true].
     */
    private void fillExpandStates(List states) {
        for (int each = 0; each < listBeans.size(); each++) {
            states.add(true);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // getItemViewType yields only these two types, so the null result is not reached.
        if(viewType==ItemStatus.TYPE_GROUP){
            holder = createGroupViewHolder(parent);

        }else if(viewType==ItemStatus.TYPE_CHILD){
            holder = createSubViewHolder(parent);
        }
        return holder;
    }

    public abstract RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createSubViewHolder(ViewGroup parent);

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final ItemStatus status = getItemStatus(position);
        // For a child row this is the parent group; the group click handler reads its child count.
        final TableBean.ListBean listBean = listBeans.get(status.getGroupIndex());
        if(status.getType() == ItemStatus.TYPE_GROUP){
            bindGroupViewHolder(holder, status.getGroupIndex());
            // The listener is set again on every bind with this bind's status, so a recycled
            // holder toggles the group it was last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int groupIndex = status.getGroupIndex();
                    // onGroupToggled receives the state before the tap: false means the group is
                    // about to expand, true that it is about to collapse.
                    if (!expandStates.get(groupIndex)) {
                        onGroupToggled(false, (GVH) holder, groupIndex);
                        // The flag changes before the notify so getItemCount already matches. A
                        // group at position 3 with 2 children inserts positions 4 and 5.
                        expandStates.set(groupIndex, true);
                        notifyItemRangeInserted(holder.getAdapterPosition() + 1, listBean.getChildList().size());
                    } else {
                        onGroupToggled(true, (GVH) holder, groupIndex);
                        expandStates.set(groupIndex, false);
                        notifyItemRangeRemoved(holder.getAdapterPosition() + 1, listBean.getChildList().size());
                    }
                }
            });

        }else if(status.getType() == ItemStatus.TYPE_CHILD){
            bindSubViewHolder(holder, status.getGroupIndex(), status.getChildIndex());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubItemClick((SVH) holder, status.getGroupIndex(), status.getChildIndex());

                }
            });
        }

    }

    public abstract void bindGroupViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void bindSubViewHolder(RecyclerView.ViewHolder holder, int group, int position);

    public abstract void onGroupToggled(Boolean isExpand, GVH holder, int group);

    public abstract void onSubItemClick(SVH holder, int group, int position);

    @Override
    public final int getItemCount() {
        if (expandStates.size() == 0) {
            return 0;
        }
        int count = 0;
        // Each group adds one row, plus its children when expanded. Groups with 2, 1 and 3
        // children and flags true, false, true give 3 + 1 + 4 = 8.
        for (int each = 0; each < listBeans.size(); each++) {
            if (expandStates.get(each)) {
                count += 1 + listBeans.get(each).getChildList().size();
            } else {
                count += 1;
            }
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        return getItemStatus(position).getType();
    }

    // Maps an adapter position to its group and, for child rows, the index within that group
    private ItemStatus getItemStatus(int position) {
        ItemStatus status = new ItemStatus();
        int itemCount = 0;
        boolean isFound = false;
        int group = 0;
        // itemCount is the position of the current group's row: equal means a group row, greater
        // means a child of the previous group. In the layout above, position 2 passes group 0
        // (itemCount 3), then at group 1 gives child 2 - (3 - 2) = 1 of group 0.
        for (group = 0; group < expandStates.size(); group++) {
            if (itemCount == position) {
                isFound = true;
                status.setType(ItemStatus.TYPE_GROUP);
                status.setGroupIndex(group);
                break;
            } else if (itemCount > position) {
                isFound = true;

                status.setType(ItemStatus.TYPE_CHILD);
                status.setGroupIndex(group - 1);
                status.setChildIndex(position - (itemCount - listBeans.get(group - 1).getChildList().size()));
                break;
            } else {
                itemCount++;
                if (expandStates.get(group)) {
                    itemCount = itemCount + listBeans.get(group).getChildList().size();
                }
            }
        }
        // Positions past the last group's row are its children, and the loop leaves group equal to
        // the group count. Position 6 ends with itemCount 8 and group 3, giving child 6 - (8 - 3)
        // = 1 of group 2.
        if (!isFound) {
            status.setGroupIndex(group - 1);
            status.setType(ItemStatus.TYPE_CHILD);
            status.setChildIndex(position - (itemCount - listBeans.get(group - 1).getChildList().size()));
        }
        return status;
    }

    /**
     * Result of one position lookup; childIndex stays -1 for group rows.
     */
    private static class ItemStatus {
        public static final int TYPE_GROUP = 0;
        public static final int TYPE_CHILD = 1;
        private int type;
        private int groupIndex = 0;
        private int childIndex = -1;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public int getChildIndex() {
            return childIndex;
        }

        public void setChildIndex(int childIndex) {
            this.childIndex = childIndex;
        }
    }

    /**
     * Holds a key and the values list exactly as passed.
     */
    public static final class DataTree<K, V> {
        private K key;
        private List<V> values;

        public DataTree(K key, List<V> values) {
            this.key = key;
            this.values = values;
        }

        public K getKey() {
            return key;
        }

        public List<V> getValues() {
            return values;
        }
    }
}
