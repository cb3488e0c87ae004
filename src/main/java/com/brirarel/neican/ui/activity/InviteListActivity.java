/*
 * Shows a paged list of invited users with pull-to-refresh and load-more. currentPage is the
 * shared state: a pull-down resets it to 1, a load-more increments it, and requestInviteList
 * fetches that page. A reply for page 1 replaces the adapter's data and later pages are appended.
 * Each reply ends the refresh animation.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityInviteListBinding;
import com.brirarel.neican.model.InviteListBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.InviteListAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.DensityUtil;
import com.brirarel.neican.viewmodel.MineVM;
import com.brirarel.neican.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

public class InviteListActivity extends BaseActivity implements SmoothRefreshLayout.OnRefreshListener {
    private ActivityInviteListBinding binding;
    private InviteListAdapter inviteListAdapter;
    private MineVM mineVM;
    private List<InviteListBean.ListBean> inviteList = new ArrayList<>();
    /**
     * The 1-based page sent with each request. For example, two load-mores after the first page
     * make it 3, and a pull-down sets it back to 1.
     */
    private int currentPage = 1;

    @Override
    protected void initView() {
        mineVM = ViewModelProviders.of(this).get(MineVM.class);
        inviteListAdapter = new InviteListAdapter(R.layout.item_invite_list, inviteList);
        binding.recycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(this, 0), DensityUtil.dpToPx(this, 2), 0xFFE3E3E3));
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(inviteListAdapter);
        // The header and footer let the layout trigger both refresh and load-more, which
        // onRefreshBegin tells apart.
        binding.refreshLayout.setHeaderView(new ClassicHeader(this));
        binding.refreshLayout.setFooterView(new ClassicFooter(this));
        loadInviteList();
    }

    private void loadInviteList() {
        requestInviteList();
    }

    private void requestInviteList() {
        mineVM.loadInviteList(currentPage, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                listLoaded(data);
            }

            protected void listLoaded(String json) {
                String response = CommUtils.gsonFormat(json);
                Log.e("getInviteList", response);
                InviteListBean inviteListBean = new Gson().fromJson(response, InviteListBean.class);
                inviteList = inviteListBean.getList();
                // Page 1 replaces the shown rows so that a pull-down starts fresh; any later page
                // is appended below the rows already shown.
                if (currentPage == 1) {
                    inviteListAdapter.setNewData(inviteListBean.getList());
                } else {
                    inviteListAdapter.addData(inviteListBean.getList());
                }
                // Stops the header or footer animation once the rows are in place.
                binding.refreshLayout.refreshComplete();
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initListener() {
        binding.customTitleBar.getTitleBarLeftBtn().setOnClickListener(view -> onBackClick(view));
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_list);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // isRefresh is true for a pull-down and false for a load-more, which moves to the next
        // page.
        if (isRefresh) {
            currentPage = 1;
            requestInviteList();
        } else {
            currentPage++;
            requestInviteList();
        }
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {
        // Calls refreshComplete again whenever the layout reports that a refresh has finished.
        binding.refreshLayout.refreshComplete();
    }
}
