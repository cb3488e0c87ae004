/*
 * Lets the user move courses between a three-column grid of selected courses and one of unselected
 * courses, then submit the selected set. loadMyCourses fills both field lists and both adapters
 * from one server response. The item-child click handlers move an entry from one list to the
 * other, then notify both adapters and update the "more" label. The move handlers change only the
 * field lists, so they depend on each adapter showing the same list instance that loadMyCourses
 * gave it. Edit mode is tracked by the right title button's text: "编辑" means not editing and "完成"
 * means editing. Pressing "完成" joins the selected course numbers and sends them with
 * submitCourses.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityCourseManagerBinding;
import com.brirarel.neican.model.MyCourseListBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.SelectCourseListAdapter;
import com.brirarel.neican.ui.adapter.UnSelectCourseListAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.DensityUtil;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.HomeVM;
import com.brirarel.neican.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：课程管理
 */
public class CourseManagerActivity extends BaseActivity {
  private ActivityCourseManagerBinding binding;
  private HomeVM viewModel;

  private SelectCourseListAdapter selectAdapter;
  private UnSelectCourseListAdapter unSelectAdapter;

  /**
   * These empty lists only cover the time before the first load. loadMyCourses replaces them with
   * the lists from the response.
   */
  private List<MyCourseListBean.Entity> selectedCourses = new ArrayList<>();
  private List<MyCourseListBean.Entity> unSelectedCourses = new ArrayList<>();


  @Override
  protected void initView() {
    viewModel = ViewModelProviders.of(this).get(HomeVM.class);
    //已选择的课程列表
    selectAdapter = new SelectCourseListAdapter(R.layout.item_select_course, null);
    GridLayoutManager currentManager = new GridLayoutManager(this, 3);
    // Both grids get the same divider decoration, sized with dpToPx so the spacing scales with
    // screen density.
    binding.currentRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(this, 1),
        DensityUtil.dpToPx(this, 2), 0xffe3e3e3));
    binding.currentRecycler.setLayoutManager(currentManager);
    binding.currentRecycler.setAdapter(selectAdapter);
    //未选择的课程列表
    unSelectAdapter = new UnSelectCourseListAdapter(R.layout.item_un_select_course, null);
    GridLayoutManager moreManager = new GridLayoutManager(this, 3);
    binding.moreRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(this, 1),
        DensityUtil.dpToPx(this, 2), 0xffe3e3e3));
    binding.moreRecycler.setLayoutManager(moreManager);
    binding.moreRecycler.setAdapter(unSelectAdapter);
    //加载数据
    loadMyCourses();
  }

  private void loadMyCourses() {
    viewModel.loadMyCourses(new BaseObserver<String>() {
      @Override
      protected void handleData(String data) {
        parseCourses(data);
      }

      protected void parseCourses(String json) {
        try {
          MyCourseListBean bean = new Gson().fromJson(CommUtils.gsonFormat(json), MyCourseListBean.class);
          // The field and the adapter both receive the object returned by bean.getSelect(), and
          // the move handlers rely on this shared list when they call only notifyDataSetChanged.
          selectedCourses = bean.getSelect();
          unSelectedCourses = bean.getUnSelect();
          // Every load leaves edit mode in both adapters, whatever state the title button shows.
          selectAdapter.setEditMode(false);
          selectAdapter.setNewData(bean.getSelect());
          unSelectAdapter.setEditMode(false);
          unSelectAdapter.setNewData(bean.getUnSelect());
          // The "more" label is shown only when at least one course is unselected. The same check
          // follows each move below.
          if (unSelectedCourses.size() <= 0) {
            binding.moreText.setVisibility(View.GONE);
          } else {
            binding.moreText.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  protected void initListener() {
    binding.titleBar.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The right button's text doubles as the edit state, and "编辑" means not editing. In that
        // state the left button leaves with RESULT_OK. While editing, it only exits edit
        // mode, and courses moved so far stay moved in the local lists.
        if ("编辑".equals(binding.titleBar.getTitleBarRightBtn().getText())) {
          setResult(RESULT_OK);
          finish();
        } else {
          binding.titleBar.getTitleBarRightBtn().setText("编辑");
          selectAdapter.setEditMode(false);
          selectAdapter.notifyDataSetChanged();
          unSelectAdapter.setEditMode(false);
          unSelectAdapter.notifyDataSetChanged();
        }
      }
    });
    binding.titleBar.getTitleBarRightBtn().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The button's current text is the only record of whether the screen is in edit mode.
        String status = binding.titleBar.getTitleBarRightBtn().getText().toString();
        if ("编辑".equals(status)) {
          // Entering edit mode switches both adapters and redraws them so their item views reflect
          // the new mode.
          binding.titleBar.getTitleBarRightBtn().setText("完成");
          selectAdapter.setEditMode(true);
          selectAdapter.notifyDataSetChanged();
          unSelectAdapter.setEditMode(true);
          unSelectAdapter.notifyDataSetChanged();
        } else if ("完成".equals(status)) {
          // The text switches back to "编辑" right away, but the adapters stay in edit mode until
          // the submit response arrives.
          binding.titleBar.getTitleBarRightBtn().setText("编辑");
          // Joins course numbers with commas and then drops the trailing one. For example, 3, 7
          // and 12 give "3,7,12," and then "3,7,12"; an empty group gives "".
          String courseNums = "";
          for (int i = 0; i < selectedCourses.size(); i++) {
            courseNums = courseNums + selectedCourses.get(i).getCourseNum() + ",";
          }
          String submitNums = courseNums.isEmpty() ? courseNums : courseNums.substring(0, courseNums.length() - 1);
          // Submits the local selectedCourses, including every move made since the last load, not
          // the server's earlier set.
          viewModel.submitCourses(submitNums, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
              parseSubmitResult(data);
            }

            protected void parseSubmitResult(String json) {
              try {
                // The toast shows the message taken from the server response, then both grids
                // leave edit mode.
                ToastUtils.show(App.getAppContext(), CommUtils.getMessage(json));
                selectAdapter.setEditMode(false);
                selectAdapter.notifyDataSetChanged();
                unSelectAdapter.setEditMode(false);
                unSelectAdapter.notifyDataSetChanged();
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });
        }
      }
    });

    selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_cha) {
          // At least three courses must stay selected. With 4 selected, one can be removed,
          // leaving 3. With 3 selected, the toast appears and nothing moves.
          if (selectedCourses.size() > 3) {
            // The entry is copied to the other list before it is removed, so position still points
            // at the clicked item when it is read.
            unSelectedCourses.add(selectedCourses.get(position));
            unSelectAdapter.notifyDataSetChanged();
            selectedCourses.remove(position);
            selectAdapter.notifyDataSetChanged();
            if (unSelectedCourses.size() <= 0) {
              binding.moreText.setVisibility(View.GONE);
            } else {
              binding.moreText.setVisibility(View.VISIBLE);
            }
          } else {
            ToastUtils.show(App.getAppContext(), "请至少选择三种课程");
          }
        }
      }
    });

    unSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_cha) {
          // Moving a course into the selected group has no limit, and it always removes the entry
          // from the unselected list.
          selectedCourses.add(unSelectedCourses.get(position));
          selectAdapter.notifyDataSetChanged();
          unSelectedCourses.remove(position);
          unSelectAdapter.notifyDataSetChanged();
          if (unSelectedCourses.size() <= 0) {
            binding.moreText.setVisibility(View.GONE);
          } else {
            binding.moreText.setVisibility(View.VISIBLE);
          }
        }
      }
    });
  }

  @Override
  protected void initDataBinding() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_course_manager);
  }

  @Override
  protected void initInjector() {
    mActivityComponent.inject(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Keys other than back return false without calling super, so they are reported as not
    // handled.
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Back always leaves with RESULT_OK, also while editing, and submits nothing.
        setResult(RESULT_OK);
        finish();
        return true;
    }
    return false;
  }

}
