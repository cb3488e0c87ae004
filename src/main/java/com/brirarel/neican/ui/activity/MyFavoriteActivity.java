/*
 * Shows the user's favorites as one row per course entry, each carrying a course type, name and
 * collect count, and opens that course's favorite list when a row is tapped. Data comes from
 * MyFavoriteVM.loadMyFavorite as a JSON string. Gson parses it into MyFavoriteBean, and the whole
 * list goes to MyFavoriteAdapter, replacing any earlier rows. The same load runs from initView,
 * from every onResume and from a pull-down refresh. Each load stops the refresh indicator.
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
import com.brirarel.neican.databinding.ActivityMyFavoriteBinding;
import com.brirarel.neican.model.MyFavoriteBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.MyFavoriteAdapter;
import com.brirarel.neican.utils.DensityUtil;
import com.brirarel.neican.viewmodel.MyFavoriteVM;
import com.brirarel.neican.widget.SpacesItemDecoration;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class MyFavoriteActivity extends BaseActivity implements SmoothRefreshLayout.OnRefreshListener {

    private ActivityMyFavoriteBinding binding;
    private MyFavoriteVM viewModel;
    private MyFavoriteAdapter adapter;

    @Override
    protected void initView() {
        // initView reads binding, so initDataBinding has to have run first. ViewModelProviders
        // scopes the view model to this activity, so it survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(MyFavoriteVM.class);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyFavoriteAdapter(R.layout.item_favorite);
        binding.recycler.setAdapter(adapter);
        // Only the second argument is non-zero: 11 dp converted to pixels for the current screen
        // density.
        binding.recycler.addItemDecoration(
                new SpacesItemDecoration(0, DensityUtil.dpToPx(this, 11), 0));
        // The request has no page parameter, so this one call fetches the entire list.
        loadFavorites();
    }


    private void loadFavorites() {
        viewModel.loadMyFavorite(new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                parseFavorites(data);
            }

            protected void parseFavorites(String json) {
                try {
                    // The indicator is stopped before parsing, so even an answer that fails to
                    // parse ends the pull-down.
                    binding.refreshLayout.refreshComplete();
                    MyFavoriteBean favoriteBean = new Gson().fromJson(json, MyFavoriteBean.class);
                    // With an empty list emptyLayout is shown and the adapter's rows are cleared.
                    if (favoriteBean.getData().size() > 0) {
                        binding.emptyLayout.setVisibility(View.GONE);
                        adapter.setNewData(favoriteBean.getData());
                        binding.refreshLayout.refreshComplete();
                    } else {
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        adapter.setNewData(favoriteBean.getData());
                    }
                } catch (Exception e) {
                    // Malformed JSON or a null data list lands here. The previous rows and the
                    // empty layout's visibility then stay as they were.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MyFavoriteBean.DataEntity> list = adapter.getData();
                Intent intent = new Intent(MyFavoriteActivity.this, MyFavoriteListActivity.class);
                // MyFavoriteListActivity reads these three extras under the same keys. courseType
                // filters its request, and the name and count make up its title.
                intent.putExtra("courseType", list.get(position).getCourseType());
                intent.putExtra("courseName", list.get(position).getCourseName());
                intent.putExtra("collectCount", list.get(position).getCollectCount());
                startActivity(intent);
            }
        });

        binding.customTitle.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_favorite);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each return to the foreground picks up favorites removed in
        // MyFavoriteListActivity, since the counts in these rows come only from the server.
        loadFavorites();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Only a pull-down (isRefresh true) reloads. A pull-up does nothing, because the whole
        // list already arrives in one response.
        if(isRefresh){
            loadFavorites();
        }
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }
}
