/*
 * Shows a pageable list of crowdfunding entries in a pull-to-refresh RecyclerView, with a count of
 * successful ones, and lets the user vote on an entry. initView creates the ViewModel and adapter
 * that initListener and the loaders use, so it has to run before them. initData starts the first
 * list page and the success-list request. After that, onRefreshBegin pages through the shared page
 * field, and each list response either replaces or appends adapter data depending on that field. A
 * vote response updates only the row that was voted on.
 */
package com.brirarel.neican.ui.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseFragment;
import com.brirarel.neican.databinding.FragmentCrowdfundingBinding;
import com.brirarel.neican.model.CrowdListBean;
import com.brirarel.neican.model.CrowdSucessListBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.activity.CrowdCommitActivity;
import com.brirarel.neican.ui.activity.CrowdDescriptionActivity;
import com.brirarel.neican.ui.activity.CrowdSubjectDetailActivity;
import com.brirarel.neican.ui.activity.CrowdSucessActivity;
import com.brirarel.neican.ui.adapter.CrowdFundAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.DensityUtil;
import com.brirarel.neican.utils.LogUtil;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.CrowdVM;
import com.brirarel.neican.widget.SpacesItemDecoration;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

public class CrowdfundingFragment extends BaseFragment implements SmoothRefreshLayout.OnRefreshListener {


    private FragmentCrowdfundingBinding binding;
    private CrowdVM viewModel;
    private CrowdFundAdapter adapter;
    /**
     * One-based page of the crowdfunding list request. Pull-down resets it to 1, each load-more
     * adds one, and onError steps it back when a later page fails.
     */
    private int page = 1;
    /**
     * Null until the success-list response parses. While it is null, taps on the success layout do
     * nothing.
     */
    private CrowdSucessListBean successList;

    @Override
    protected ViewDataBinding getLayoutBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_crowdfunding, container, false);
        return binding;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(CrowdVM.class);
        adapter = new CrowdFundAdapter(R.layout.item_crowd_list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The second argument is 10dp converted to pixels for the device density, so the gap looks
        // the same on every screen.
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dpToPx(getActivity(), 10), 0));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setHeaderView(new ClassicHeader(getActivity()));
        binding.refreshLayout.setFooterView(new ClassicFooter(getActivity()));
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.titleBar.getTitleBarRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CrowdDescriptionActivity.class);
                startActivity(intent);
            }
        });
        binding.crowdButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CrowdCommitActivity.class);
                startActivity(intent);
            }
        });
        binding.crowdSuccessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (successList != null) {
                    Intent intent = new Intent(getActivity(), CrowdSucessActivity.class);
                    startActivity(intent);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List datas = adapter.getData();
                Intent intent = new Intent(getActivity(), CrowdSubjectDetailActivity.class);
                intent.putExtra("id", ((CrowdListBean.ListEntity) datas.get(position)).getCrowdfundingId());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                List datas = adapter.getData();

                // A vote is sent only when the vote button was tapped, statusCf is exactly "1" and
                // isVote is exactly "0". The constant comes first in each equals call, so a null
                // field just fails the test.
                if (view.getId() == R.id.bt_vote
                        && "1".equals(((CrowdListBean.ListEntity) datas.get(position)).getStatusCf())
                        && "0".equals(((CrowdListBean.ListEntity) datas.get(position)).getIsVote())) {

                    // datas and position are captured here and used again when the response
                    // arrives, to find the row to update.
                    viewModel.voteCrowdfunding(((CrowdListBean.ListEntity) datas.get(position)).getCrowdfundingId(), new BaseObserver<String>() {
                        @Override
                        protected void handleData(String responseBody) {

                            try {
                                String json = CommUtils.gsonFormat(responseBody);

                                LogUtil.e("vote", json);

                                ToastUtils.show(getActivity(), CommUtils.getMessage(responseBody));

                                // The vote response is read as a list body, and its first entry is
                                // taken as the fresh state of the voted row.
                                CrowdListBean crowdListBean = new Gson().fromJson(json, CrowdListBean.class);
                                if (datas.size() > 0) {
                                    if (crowdListBean.getList().size() > 0) {
                                        // Replacing the element in place and notifying only this
                                        // position redraws one row and leaves the scroll position
                                        // alone. An empty response list leaves the row unchanged.
                                        datas.set(position, crowdListBean.getList().get(0));
                                        adapter.notifyItemChanged(position);
                                    }

                                }
                            } catch (Exception e) {
                                // A parse failure here is only printed. The toast above has
                                // already shown the server message.
                                e.printStackTrace();
                            }

                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadCrowdList();
        loadSuccessList();
    }

    private void loadSuccessList() {
        // Always requests page 1, because only the total is used, for the success count label.
        viewModel.loadCrowdSuccessList(1, new BaseObserver<String>() {
            @Override
            protected void handleData(String responseBody) {
                try {
                    String json = CommUtils.gsonFormat(responseBody);
                    successList = new Gson().fromJson(json, CrowdSucessListBean.class);
                    binding.numText.setText("众筹成功课程列表(" + successList.getTotal() + ")");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadCrowdList() {
        viewModel.loadCrowdList(page, new BaseObserver<String>() {
            @Override
            protected void handleData(String responseBody) {
                try {
                    String json = CommUtils.gsonFormat(responseBody);
                    LogUtil.e("getCrowdList", json);
                    CrowdListBean crowdListBean = new Gson().fromJson(json, CrowdListBean.class);
                    // Page 1 replaces the list and later pages append. For example, after pulling
                    // down, page 1 shows its entries; a load-more then asks for page 2 and adds
                    // its entries below.
                    if (page == 1) {
                        adapter.setNewData(crowdListBean.getList());
                    } else {
                        adapter.addData(crowdListBean.getList());
                    }
                    // One call ends whichever animation is running, the header for a refresh or
                    // the footer for a load-more.
                    binding.refreshLayout.refreshComplete();
                    binding.sssText.setText("众筹中(" + crowdListBean.getTotal() + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure goes through onError as well, so a bad page is rolled back
                    // and the animation stopped, the same as for a network failure.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // the failed page is asked for again by the next load-more
                if (page > 1) {
                    page--;
                }
                binding.refreshLayout.refreshComplete();
            }
        });
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // For example, pulling down at page 3 resets page to 1 and replaces the list. Pulling up
        // from page 1 raises page to 2 and appends the result.
        if (isRefresh) {
            page = 1;
            loadCrowdList();
        } else {
            page++;
            loadCrowdList();
        }
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {
        binding.refreshLayout.refreshComplete();
    }
}
