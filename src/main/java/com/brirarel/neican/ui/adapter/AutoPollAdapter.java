/*
 * Feeds an endlessly scrolling RecyclerView of home messages. getItemCount reports
 * Integer.MAX_VALUE, onCreateViewHolder inflates one item layout per row, and onBindViewHolder
 * maps each adapter position back onto the message list. The list is held by reference, so changes
 * to it show on the next bind without a new adapter.
 */
package com.brirarel.neican.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirarel.neican.R;
import com.brirarel.neican.model.HomeMessageBean;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter {

    /**
     * Kept as the caller's own list, not copied; it may be null or empty, and then rows keep their
     * inflated text.
     */
    private final List<HomeMessageBean.ListEntity> messages;
    private final Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because inflateViewHolder is the only place holders are created here.
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public AutoPollAdapter(Context context, List<HomeMessageBean.ListEntity> messages) {
        this.context = context;
        this.messages = messages;
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_message, parent, false);
        return new BaseViewHolder(view);
    }

    public void bindItem(BaseViewHolder holder, int position) {
        if (messages != null && messages.size() > 0) {

            // the item count is unbounded, so positions wrap around the message list
            int realPosition = position % messages.size();
            // For example, position 7 with 3 messages gives 7 % 3 = 1, so the row shows the second
            // message.
            HomeMessageBean.ListEntity entity = messages.get(realPosition);
            holder.messageView.setText(entity.getMsgTitle());
            holder.timeView.setText(entity.getReleaseTime());
        }
    }

    @Override
    public int getItemCount() {
        // The list therefore never reaches an end; the finite data is reached only through the
        // modulo in bindItem.
        return Integer.MAX_VALUE;
    }

    /**
     * Finds the two TextViews once per inflated row, so binding does no repeated view lookups.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        TextView messageView;
        TextView timeView;

        public BaseViewHolder(View view) {
            super(view);
            messageView = view.findViewById(R.id.tv_msg_content);
            timeView = view.findViewById(R.id.tv_time);
        }
    }

}
