/*
 * Pages through the crowdfunding subjects that succeeded, inside a pull-to-refresh layout.
 * onRefreshBegin sets page, resetting it to 1 on pull-down and incrementing it on pull-up, and
 * then calls loadSuccessList. That callback replaces the rows for page 1 and appends them
 * otherwise, shows the total in the title, and ends the refresh animation. page is the only state
 * shared between the two, and the first load runs from initView with page still 1.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.model.CrowdSucessListBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.CrowdSucessAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.viewmodel.CrowdVM;
import com.brirarel.neican.widget.CustomTitleBar;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

/**
 * Paged list of the crowdfunding subjects that succeeded. Pull-down reloads page 1, pull-up
 * appends the next page.
 */
public class CrowdSucessActivity extends BaseActivity implements SmoothRefreshLayout.OnRefreshListener {

    private CustomTitleBar titleBar;
    private SmoothRefreshLayout refreshLayout;
    private CrowdVM viewModel;
    private CrowdSucessAdapter adapter;
    private int page = 1;

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_crowd_sucess);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(CrowdVM.class);
        titleBar = findViewById(R.id.custom_title);
        adapter = new CrowdSucessAdapter(R.layout.item_crowd_sucess);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setHeaderView(new ClassicHeader(this));
        refreshLayout.setFooterView(new ClassicFooter(this));
        // page is still 1 here, so this first load replaces the rows rather than appending them.
        loadSuccessList();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        titleBar.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadSuccessList() {
        viewModel.loadCrowdSuccessList(page, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                try {
                    CrowdSucessListBean bean = new Gson().fromJson(CommUtils.gsonFormat(data), CrowdSucessListBean.class);
                    // For example, from a fresh screen two pull-ups load pages 2 and 3 and append
                    // both. A pull-down then resets page to 1 and replaces every row with page 1.
                    if (page == 1) {
                        adapter.setNewData(bean.getList());
                    } else {
                        adapter.addData(bean.getList());
                    }
                    // The count is the server's total, not the number of rows loaded so far.
                    titleBar.getTitleBarTitle().setText("众筹成功课程(" + bean.getTotal() + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This call sits after the try block, so a reply that fails to parse still stops
                // the refresh animation. showError does the same for a failed request.
                refreshLayout.refreshComplete();
            }

            @Override
            protected void showError(String errorMsg) {
                super.showError(errorMsg);
                refreshLayout.refreshComplete();
            }
        });
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // page changes before the request, so loadSuccessList sends the new value and its
            // callback reads it to choose between replacing and appending.
            page++;
        }
        loadSuccessList();
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {
        refreshLayout.refreshComplete();
    }
}
