/*
 * Shows a paged list of courses of the type given by the "courseType" intent extra, and switches
 * to a paged keyword search when the keyboard's search action is pressed. The searchMode field
 * ("0" for the type list, "1" for search) decides which request onRefreshBegin repeats when the
 * refresh layout is pulled down or up, and each mode keeps its own page counter. Pull-down resets
 * the active counter to 1 and pull-up raises it by one. Each response replaces the adapter data on
 * page 1 and appends to it on later pages. Tapping a row opens CourseDetailActivity with that
 * row's courseId.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityCourseListBinding;
import com.brirarel.neican.model.CusCourseListBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.CourseListAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.KeyboardUtils;
import com.brirarel.neican.viewmodel.HomeVM;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

public class CourseListActivity extends BaseActivity implements SmoothRefreshLayout.OnRefreshListener {
  private ActivityCourseListBinding binding;
  private String tag = "CourseListActivity";
  private HomeVM viewModel;
  private CourseListAdapter adapter;
  /**
   * Page counters start at 1, one for search results and one for the type list, so moving between
   * modes does not disturb the other mode's counter.
   */
  private int searchPage = 1;
  private int coursePage = 1;
  private String courseType;//课程类型
  /**
   * Set by loadCourses and searchCourses before each request, and read by onRefreshBegin to choose
   * which request a pull repeats.
   */
  private String searchMode = "0";//是否为搜索模式

  @Override
  protected void initDataBinding() {
    // binding is assigned here and used by initView and initListener, so this must run before
    // them.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_course_list);
  }

  @Override
  protected void initView() {
    viewModel = ViewModelProviders.of(this).get(HomeVM.class);
    // The list reuses the search result item layout for both modes.
    adapter = new CourseListAdapter(R.layout.item_search_result);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setAdapter(adapter);
    // The extra is passed to the request as read, so a missing extra sends null as the type.
    courseType = getIntent().getStringExtra("courseType");
    binding.refreshLayout.setHeaderView(new ClassicHeader(this));
    binding.refreshLayout.setFooterView(new ClassicFooter(this));
    // The first load runs with coursePage still at its initial 1, so its data replaces the
    // adapter's contents.
    loadCourses(courseType);
  }

  private void loadCourses(String type) {
    // Setting list mode before the request makes later pulls repeat the type list rather than an
    // earlier search.
    searchMode = "0";
    viewModel.loadSingleCourses(coursePage, type, new BaseObserver<String>() {
      @Override
      protected void handleData(String data) {
        parseCourses(data);
      }

      protected void parseCourses(String json) {
        try {
          CusCourseListBean bean = new Gson().fromJson(CommUtils.gsonFormat(json), CusCourseListBean.class);
          // coursePage is read when the response arrives, not when the request was made. Pulling
          // up from page 1 sets it to 2, so that response is appended.
          if (coursePage == 1) {
            adapter.setNewData(bean.getList());
          } else {
            adapter.addData(bean.getList());
          }
          // refreshComplete runs on success and in the catch block alike, so the header or footer
          // stops even when the response cannot be parsed.
          binding.refreshLayout.refreshComplete();
        } catch (Exception e) {
          e.printStackTrace();
          binding.refreshLayout.refreshComplete();
        }
      }
    });
  }


  @Override
  protected void initListener() {
    binding.refreshLayout.setOnRefreshListener(this);
    binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // A new search starts at page 1, so its results replace whatever the list showed.
          searchPage = 1;
          searchCourses(binding.searchEdit.getText().toString().trim());
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still runs
        // after the search starts.
        return false;
      }
    });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        KeyboardUtils.hideKeyboard(binding.searchEdit);
        Intent intent = new Intent(CourseListActivity.this, CourseDetailActivity.class);
        // The cast assumes every adapter item is a CusCourseListBean.ListEntity, which holds for
        // both modes because both parse into that type.
        intent.putExtra("courseId", ((CusCourseListBean.ListEntity) adapter.getData().get(position)).getCourseId());
        startActivity(intent);
      }
    });
    binding.cancelText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  private void searchCourses(String key) {
    // Search mode is set before the request, so later pulls repeat the search.
    searchMode = "1";
    viewModel.searchCourses(key, searchPage, new BaseObserver<String>() {
      @Override
      protected void handleData(String data) {
        parseResult(data);
      }

      protected void parseResult(String json) {
        try {
          List<CusCourseListBean.ListEntity> list = new Gson().fromJson(CommUtils.gsonFormat(json), CusCourseListBean.class).getList();
          if (searchPage == 1) {
            adapter.setNewData(list);
          } else {
            adapter.addData(list);
          }
          binding.refreshLayout.refreshComplete();
        } catch (Exception e) {
          e.printStackTrace();
          binding.refreshLayout.refreshComplete();
        }
      }
    });
  }


  @Override
  protected void initInjector() {
    mActivityComponent.inject(this);
  }

  @Override
  public void onRefreshBegin(boolean isRefresh) {
    // isRefresh is true for a pull-down refresh and false for a pull-up load-more.
    if (isRefresh) {
      if ("0".equals(searchMode)) {
        coursePage = 1;
        loadCourses(courseType);
      } else {
        searchPage = 1;
        // The search key is read again from the edit box, so text typed since the last search
        // becomes the key.
        searchCourses(binding.searchEdit.getText().toString().trim());
      }
    } else {
      if ("0".equals(searchMode)) {
        // Load-more moves to the next page before requesting. For example, coursePage 2 becomes 3,
        // and the response is appended.
        coursePage = coursePage + 1;
        loadCourses(courseType);
      } else {
        searchPage = searchPage + 1;
        searchCourses(binding.searchEdit.getText().toString().trim());
      }
    }
  }

  @Override
  public void onRefreshComplete(boolean isRefresh) {
    // Ends the layout's refresh state once the layout reports it complete.
    binding.refreshLayout.refreshComplete();
  }

}
