/*
 * Lists notes with an icon and the note title; the icon is loaded through Glide from
 * Constant.SHOW_IMG plus the item's icon path. The manage icon on each row is exposed as a child
 * click for the host to act on.
 */
package com.brirarel.neican.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.model.NoteListBean;
import com.brirarel.neican.utils.Constant;

import java.util.List;

public class NoteListAdapter extends BaseQuickAdapter<NoteListBean.ListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, NoteListBean.ListBean item) {
        bindNote(helper, item);
    }

    public NoteListAdapter(int layoutResId, List<NoteListBean.ListBean> data) {
        super(layoutResId, data);
    }

    protected void bindNote(BaseViewHolder helper, NoteListBean.ListBean item) {
        ImageView iv = helper.getView(R.id.iv_pic);
        Glide.with(App.getAppContext()).load(Constant.SHOW_IMG + item.getIcon()).into(iv);
        helper.setText(R.id.tv_title, item.getNoteTitle());
        // Registered on every bind, since rows are recycled and need the listener for whichever
        // note they now show.
        helper.addOnClickListener(R.id.iv_note_manager);
    }
}
