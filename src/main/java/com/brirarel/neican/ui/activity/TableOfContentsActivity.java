/*
 * Lists the chapters of the course given by the "courseType" extra, using RecyclerAdapter.
 * initView fetches the catalogue through HomeVM and attaches the adapter only once non-empty data
 * arrives. initListener relies on the adapter created in initView. Tapping a chapter flips its
 * click flag and redraws the list, and tapping a child entry opens SmallFestivalActivity for that
 * course. The title bar's right button opens MindMapActivity for the same courseType.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityTableBinding;
import com.brirarel.neican.model.TableBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.RecyclerAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.HomeVM;

import java.util.List;

/**
 * 目录
 */

public class TableOfContentsActivity extends BaseActivity {

    private HomeVM homeViewModel;
    private ActivityTableBinding binding;

    private RecyclerAdapter adapter;
    /**
     * Shared by the load callback and both click listeners; it stays null until the catalogue
     * loads.
     */
    private List<TableBean.ListBean> chapters;
    private String courseType;

    @Override
    protected void initView() {
        homeViewModel = ViewModelProviders.of(this).get(HomeVM.class);

        courseType = getIntent().getStringExtra("courseType");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);

        // Created here but set on the RecyclerView only in the load callback, after data arrives.
        adapter = new RecyclerAdapter(this);

        loadTableOfContents(courseType);
    }

    private void loadTableOfContents(String id) {
        homeViewModel.loadCatalogueCourses(id, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                handleResult(data);
            }

            protected void handleResult(String data) {
                String json = CommUtils.gsonFormat(data);
                TableBean tableBean = new Gson().fromJson(json, TableBean.class);
                // A null parse result ends quietly, leaving the list empty with no toast.
                if (tableBean == null)
                    return;

                chapters = tableBean.getList();
                if (chapters != null && chapters.size() > 0) {
                    // Every chapter starts with its click flag set to true before the adapter
                    // receives the list.
                    for (int i = 0; i < chapters.size(); i++) {
                        chapters.get(i).setClick(true);
                    }
                    adapter.updateData(chapters);
                    binding.recyclerView.setAdapter(adapter);
                } else {
                    // An empty or missing list shows a toast instead of attaching the adapter.
                    ToastUtils.show(TableOfContentsActivity.this, "课程正在筹备中，请稍后查询");
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initListener() {
        binding.titleBar.getTitleBarLeftBtn().setOnClickListener(this::onBackClick);
        binding.titleBar.getTitleBarRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TableOfContentsActivity.this, MindMapActivity.class);
                intent.putExtra("courseType", courseType);
                startActivity(intent);
            }
        });

        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the tapped chapter's flag is flipped, and notifyDataSetChanged then redraws
                // every row.
                for (int i = 0; i < chapters.size(); i++) {
                    if (i == position) {
                        chapters.get(i).setClick(!chapters.get(i).isClick());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemChildClickListener(new RecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int position, int childPosition) {
                // position indexes chapters, and childPosition indexes that chapter's child list.
                List<TableBean.ListBean.ChildListBean> childList = chapters.get(position).getChildList();

                Intent intent = new Intent();
                intent.setClass(TableOfContentsActivity.this, SmallFestivalActivity.class);
                // These extra names match what SmallFestivalActivity reads: "courseId" and
                // "title".
                intent.putExtra("courseId", childList.get(childPosition).getCoursesId());
                intent.putExtra("title", childList.get(childPosition).getCoursesName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_table);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }
}
