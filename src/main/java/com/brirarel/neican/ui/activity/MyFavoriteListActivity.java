/*
 * Lists the favorited items of one course page by page, filtered by grade and a search keyword,
 * and lets the user open an item or remove it from favorites. The filter lives in the page,
 * courseType, gradeNum and keyword fields. Each trigger (grade pick, search key, pull-down,
 * pull-up) changes some of them and then calls loadFavoriteList, which sends all four to
 * MyFavoriteVM.loadMyFavoriteList. The answer is parsed into MyFavoriteListBean and either
 * replaces the rows or is appended to them. The first request is sent from setupGradeSpinner, and
 * only after a non-empty grade list has been built.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityMyFavoriteListBinding;
import com.brirarel.neican.model.GradeBean;
import com.brirarel.neican.model.MyFavoriteListBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.FavoriteListAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.DensityUtil;
import com.brirarel.neican.utils.LogUtil;
import com.brirarel.neican.utils.SPUtil;
import com.brirarel.neican.viewmodel.MyFavoriteVM;
import com.brirarel.neican.widget.SpacesItemDecoration;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

public class MyFavoriteListActivity extends BaseActivity implements SmoothRefreshLayout.OnRefreshListener {

    private ActivityMyFavoriteListBinding binding;
    private FavoriteListAdapter adapter;
    private MyFavoriteVM viewModel;

    /**
     * This is the 1-based number of the most recent request. Every reset to the first page sets it
     * to 1 before loading.
     */
    private int page = 1;
    private String courseType;
    /**
     * Grade filter sent with each request. initView fills it from the grade saved in SPUtil under
     * Constant.GRADE_KEY, and the spinner's choice replaces it afterwards.
     */
    private String gradeNum = "";
    /**
     * This is set only when the search key is pressed, so typing alone does not change the filter.
     */
    private String keyword = "";
    /**
     * Spinner positions index into this list. It stays null when Constant.gradeJson is empty, and
     * the spinner then gets no adapter.
     */
    private List<GradeBean.GradeHighEntity> gradeList;

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(MyFavoriteVM.class);
        gradeNum = SPUtil.getInstance().getString(Constant.GRADE_KEY,"");
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FavoriteListAdapter(R.layout.item_video_favorite);
        binding.recycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(this, 0),
                DensityUtil.dpToPx(this, 12), 0));
        binding.recycler.setAdapter(adapter);
        courseType = getIntent().getStringExtra("courseType");
        String collectCount = getIntent().getStringExtra("collectCount");
        String courseName = getIntent().getStringExtra("courseName");
        // With courseName Maths and collectCount 5 the title reads Maths(5). A missing extra
        // appears as the text null inside it.
        binding.customTitle.getTitleBarTitle().setText(courseName + "(" + collectCount + ")");
        // These supply the pull-down and pull-up indicators, and their gestures reach
        // onRefreshBegin.
        binding.refreshLayout.setHeaderView(new ClassicHeader(this));
        binding.refreshLayout.setFooterView(new ClassicFooter(this));

        setupGradeSpinner();
    }

    private void setupGradeSpinner(){
        // Without grade JSON there is no spinner content and no initial request. The list stays
        // empty until a pull-down or a search.
        if(TextUtils.isEmpty(Constant.gradeJson)){
            return;
        }
        gradeList = new Gson().fromJson(Constant.gradeJson, GradeBean.class).getGradeHigh();
        if(null!=gradeList&&gradeList.size()>0){
            int selectIndex=0;
            String[] gradeNames=new String[gradeList.size()];
            for(int i=0;i< gradeList.size();i++){
                // Picks the position whose grade number matches the saved one. With no match it
                // stays 0, and with several matches the last one wins. Example: a saved gradeNum
                // equal to the third entry's gives selectIndex 2.
                if(!TextUtils.isEmpty(gradeNum)&&gradeNum.equals(gradeList.get(i).getGradeNum())){
                    selectIndex=i;
                }
                gradeNames[i]=gradeList.get(i).getGradeName();
            }
            ArrayAdapter<String> gradeAdapter = new ArrayAdapter<>(this,
                    R.layout.item_grade_spinner, gradeNames);
            gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.gradeSpinner.setAdapter(gradeAdapter);
            // The second argument makes the spinner animate to the chosen position.
            binding.gradeSpinner.setSelection(selectIndex,true);
            // This first request sends gradeNum as read from preferences, not the grade found at
            // selectIndex.
            loadFavoriteList();
        }
    }
    /**
     * 学科收藏列表
     */
    private void loadFavoriteList() {
        viewModel.loadMyFavoriteList(page, courseType, gradeNum, keyword, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                parseFavoriteList(data);
            }

            protected void parseFavoriteList(String json) {
                try {
                    // Stopping the indicator before parsing keeps a parse failure from leaving it
                    // spinning.
                    binding.refreshLayout.refreshComplete();
                    // The raw answer goes through CommUtils.gsonFormat, and that result is what
                    // gets logged and parsed.
                    String responseData = CommUtils.gsonFormat(json);
                    LogUtil.e("getMyFavoriteList", responseData);
                    MyFavoriteListBean listBean = new Gson().fromJson(responseData, MyFavoriteListBean.class);
                    adapter.setItems(listBean.getList());
                    // Page 1 comes from a refresh, a grade change or a search, and it replaces the
                    // rows. An empty later page appends nothing and steps page back.
                    if (page == 1) {
                        adapter.setNewData(listBean.getList());
                    } else {
                        adapter.addData(listBean.getList());
                        if (listBean.getList().isEmpty()) {
                            page--;
                        }
                    }
                    binding.refreshLayout.refreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void showError(String errorMsg) {
                // Calling super first keeps the base observer's own error handling.
                super.showError(errorMsg);
                // A failed later page is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshListener(this);

        binding.keywordEdit.setOnEditorActionListener((v, id, event) ->
                onSearchAction(v, id, event));
        binding.gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A grade pick restarts at page 1 and keeps the current keyword and course type.
                MyFavoriteListActivity.this.gradeNum=gradeList.get(position).getGradeNum();
                page=1;
                loadFavoriteList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_canle_collect:
                        // onDeleted removes the row that still holds this courseDetailId, once the
                        // server answers. The response body is not inspected.
                        final MyFavoriteListBean.ListBean listBean = (MyFavoriteListBean.ListBean) adapter.getData().get(position);
                        viewModel.deleteMyCollect(listBean.getCourseDetailId(), new BaseObserver<String>() {
                            @Override
                            protected void handleData(String data) {
                                onDeleted(data);
                            }

                            protected void onDeleted(String json) {
                                try {
                                    List<MyFavoriteListBean.ListBean> rows = adapter.getData();
                                    // Matching by id instead of reusing the clicked position keeps
                                    // the right row when the list was reloaded or changed while
                                    // the request was in flight.
                                    for (int i = 0; i < rows.size(); i++) {
                                        if (listBean.getCourseDetailId().equals(rows.get(i).getCourseDetailId())) {
                                            adapter.remove(i);
                                            // The loop stops at the first match, so at most one
                                            // row is removed.
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens KnowledgeDetailActivity with the tapped row's courseDetailId as its only
                // extra.
                List<MyFavoriteListBean.ListBean> list = adapter.getData();
                Intent intent = new Intent(MyFavoriteListActivity.this, KnowledgeDetailActivity.class);
                intent.putExtra("courseDetailId", list.get(position).getCourseDetailId());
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

    /**
     * Handles only the keyboard's search action; other actions leave the filter unchanged.
     * Returning false leaves the action unconsumed.
     */
    private boolean onSearchAction(TextView v, int id, KeyEvent event) {
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            // A box holding only spaces becomes the empty string, which clears the keyword filter.
            keyword = binding.keywordEdit.getText().toString().trim();
            page = 1;
            loadFavoriteList();
        }
        return false;
    }

    @Override
    protected void initDataBinding() {
        // Must run before initView and initListener, because both read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_favorite_list);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }


    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Pull-down resets to page 1 and pull-up asks for the next page. page is advanced before
        // the request and stepped back when that page fails or comes back empty.
        if (isRefresh) {
            page = 1;
            loadFavoriteList();
        } else {
            // Example: after page 3 has loaded, a pull-up sets page to 4. If page 4 comes back
            // empty or fails, page returns to 3, and the next pull-up asks for 4 again.
            page++;
            loadFavoriteList();
        }
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }

}
