/*
 * Shows one crowdfunding subject, chosen by the "id" extra, as a one-row list that uses the list
 * screen's adapter and row layout, and lets it be voted on. findSubject asks CrowdVM for list
 * pages one after another, each request started from the previous page's callback. The search ends
 * when the id turns up or the pages run out; page and readCount carry it between callbacks. A vote
 * replaces the row with the entry the server returns.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.model.CrowdListBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.CrowdFundAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.CrowdVM;
import com.brirarel.neican.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * One crowdfunding subject, by the "id" extra, shown as in the crowdfunding list and open to a
 * vote. There is no detail request, so the subject is looked up in the running list page by page.
 */
public class CrowdSubjectDetailActivity extends BaseActivity {

    private CustomTitleBar titleBar;
    private CrowdVM viewModel;
    private CrowdFundAdapter adapter;
    private String crowdfundingId;
    /**
     * The next page to request; only findSubject's callback advances it.
     */
    private int page = 1;
    /** Entries of the running list read so far, to stop after the last page. */
    private int readCount = 0;

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_crowd_subject_detail);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(CrowdVM.class);
        titleBar = findViewById(R.id.custom_title);
        adapter = new CrowdFundAdapter(R.layout.item_crowd_list);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // If the extra is absent, crowdfundingId is null and equals never matches, so every page
        // is read and nothing is shown.
        crowdfundingId = getIntent().getStringExtra("id");
        findSubject();
    }

    private void findSubject() {
        viewModel.loadCrowdList(page, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                try {
                    CrowdListBean bean = new Gson().fromJson(CommUtils.gsonFormat(data), CrowdListBean.class);
                    for (CrowdListBean.ListEntity entity : bean.getList()) {
                        // The comparison calls equals on the entry's id with the extra as its
                        // argument.
                        if (entity.getCrowdfundingId().equals(crowdfundingId)) {
                            List<CrowdListBean.ListEntity> shown = new ArrayList<>();
                            shown.add(entity);
                            // setNewData replaces any rows, so the adapter holds exactly this
                            // entry at position 0, which is the position vote later updates.
                            adapter.setNewData(shown);
                            return;
                        }
                    }
                    // The search stops on an empty page or once total entries are read. For
                    // example, with total 25 and pages of 10, readCount reaches 10, 20 and then
                    // 25, and 25 < 25 ends it after page 3.
                    readCount += bean.getList().size();
                    if (bean.getList().size() > 0 && readCount < bean.getTotal()) {
                        page++;
                        // This is not stack recursion: the next request is only issued here, and
                        // it continues in its own callback.
                        findSubject();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        titleBar.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CrowdListBean.ListEntity entity = (CrowdListBean.ListEntity) adapter.getData().get(position);
                // The same rule as the list: only a running subject not yet voted takes a vote.
                if (view.getId() == R.id.bt_vote && "1".equals(entity.getStatusCf()) && "0".equals(entity.getIsVote())) {
                    vote(entity.getCrowdfundingId(), position);
                }
            }
        });
    }

    private void vote(String id, int position) {
        viewModel.voteCrowdfunding(id, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                try {
                    ToastUtils.show(CrowdSubjectDetailActivity.this, CommUtils.getMessage(data));
                    CrowdListBean bean = new Gson().fromJson(CommUtils.gsonFormat(data), CrowdListBean.class);
                    // The server's msg is always toasted. The row is replaced only when the
                    // reply's list has an entry, and notifyItemChanged redraws just that row.
                    if (bean.getList().size() > 0) {
                        adapter.getData().set(position, bean.getList().get(0));
                        adapter.notifyItemChanged(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
