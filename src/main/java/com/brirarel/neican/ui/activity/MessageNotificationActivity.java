/*
 * Lists the user's messages in a paged RecyclerView with pull-to-refresh and load-more. pageNumber
 * is the shared state: onRefreshBegin resets or advances it, and loadMessages fetches that page
 * through HomeVM. Page 1 replaces the adapter's data, and later pages are appended. A tap opens
 * MessageDetailActivity; an unread message (status "0") is first marked read on the server and
 * then locally. A long press asks for confirmation in the injected CustomDialog, deletes the
 * message on the server, and then removes it from the list.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityMessageNotificationBinding;
import com.brirarel.neican.listener.DialogListener;
import com.brirarel.neican.model.MsgListBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.MessageNotificationAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.DensityUtil;
import com.brirarel.neican.viewmodel.HomeVM;
import com.brirarel.neican.widget.CustomDialog;
import com.brirarel.neican.widget.SpacesItemDecoration;

import java.util.List;

import javax.inject.Inject;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

public class MessageNotificationActivity extends BaseActivity implements SmoothRefreshLayout.OnRefreshListener {

    private ActivityMessageNotificationBinding binding;
    private MessageNotificationAdapter adapter;
    private HomeVM homeViewModel;

    /**
     * Filled by dependency injection through initInjector. It must be set before a long press
     * tries to show it.
     */
    @Inject
    CustomDialog dialog;
    /**
     * The page loadMessages requests. It starts at 1, onRefreshBegin resets it to 1 or raises it
     * by one, and fillMessages reads it to choose between replacing and appending.
     */
    private int pageNumber = 1;

    @Override
    protected void initView() {
        homeViewModel = ViewModelProviders.of(this).get(HomeVM.class);
        adapter = new MessageNotificationAdapter(R.layout.item_message);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The second spacing value is 15 dp, converted to pixels for this screen's density.
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dpToPx(this, 15)));
        binding.recyclerView.setAdapter(adapter);
        // The header and footer give pull-down and pull-up gestures, which reach onRefreshBegin
        // through the listener set in initListener.
        binding.refreshLayout.setHeaderView(new ClassicHeader(MessageNotificationActivity.this));
        binding.refreshLayout.setFooterView(new ClassicFooter(MessageNotificationActivity.this));
        // The first load runs with pageNumber 1, so it replaces the adapter's list.
        loadMessages();
    }

    private void loadMessages() {
        homeViewModel.loadMessages(pageNumber, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                fillMessages(data);
            }

            protected void fillMessages(String data) {
                try {
                    String decrypt = CommUtils.gsonFormat(data);
                    MsgListBean listBean = new Gson().fromJson(decrypt, MsgListBean.class);
                    binding.refreshLayout.refreshComplete();
                    // Page 1 replaces the list, on first load or pull-down, and any later page is
                    // appended. For example, after two load-mores pageNumber is 3, and its items
                    // follow those of pages 1 and 2.
                    if (pageNumber == 1) {
                        adapter.setNewData(listBean.getList());
                    } else {
                        adapter.addData(listBean.getList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshListener(MessageNotificationActivity.this);
        binding.titleBar.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog stays open while the delete request runs. It is dismissed by cancel,
                // or after a successful delete once the item is removed.
                dialog.show(MessageNotificationActivity.this,
                        "",
                        "确定删除消息？",
                        "取消",
                        "确定",
                        new DialogListener() {
                            @Override
                            public void onConfirm() {
                                // The position is captured at long-press time. The message found
                                // there is removed locally once the server call succeeds.
                                List<MsgListBean.ListEntity> data = adapter.getData();
                                final MsgListBean.ListEntity message = data.get(position);
                                homeViewModel.deleteMessage(message.getMsgId(), new BaseObserver<String>() {
                                    @Override
                                    protected void handleData(String response) {
                                        onDeleted(response);
                                    }

                                    protected void onDeleted(String response) {
                                        try {
                                            // the adapter removes the item from its own data list
                                            int index = adapter.getData().indexOf(message);
                                            // Looks the message up again with indexOf instead of
                                            // reusing position. If the list changed during the
                                            // request, this still finds the right entry, or finds
                                            // none when indexOf returns -1.
                                            if (index >= 0) {
                                                adapter.remove(index);
                                            }
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MsgListBean.ListEntity> data = adapter.getData();
                // Status "0" is treated as unread, and markMessageRead success turns it into "1".
                // Any other status opens the detail without a server call.
                if ("0".equals(data.get(position).getMsgStatus())) {
                    homeViewModel.markMessageRead(data.get(position).getMsgId(), new BaseObserver<String>() {
                        @Override
                        protected void handleData(String response) {
                            onMarkedRead(response);
                        }

                        protected void onMarkedRead(String response) {
                            try {
                                // The local entry changes and its row is redrawn before the detail
                                // opens, so the list already shows the new status when the user
                                // comes back.
                                data.get(position).setMsgStatus("1");
                                adapter.notifyItemChanged(position);

                                Intent intent = new Intent(MessageNotificationActivity.this, MessageDetailActivity.class);
                                intent.putExtra("msgId", data.get(position).getMsgId());
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(MessageNotificationActivity.this, MessageDetailActivity.class);
                    intent.putExtra("msgId", data.get(position).getMsgId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 得到要写入布局文件的对象
     */
    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_notification);
    }

    /**
     * 依赖注入
     */
    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * isRefresh true means a pull-down, which goes back to page 1. Otherwise it is a load-more,
     * which raises the page first, for example from 1 to 2, and then fetches it.
     */
    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
            loadMessages();
        } else {
            pageNumber++;
            loadMessages();
        }

    }

    /**
     * Nothing to do here, because fillMessages already calls refreshComplete after each parsed
     * response.
     */
    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }
}
