/*
 * Shows a lesson-plan document for the courseDetailId given as an intent extra, and lets the user
 * mark that detail as collected. loadCollectState starts two independent requests: the lesson
 * plan, whose returned file name is joined to Constant.SHOW_IMG, downloaded through
 * PDFDownloadUtil and displayed in a SuperFileView; and the collect state, which sets the second
 * image's icon. The SuperFileView is built in code and added full-size to bottomLayout. The reload
 * action replaces it with a new one before loading again. Every exit path stops the file display
 * before the screen finishes.
 */
package com.brirarel.neican.ui.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityCoursewareDetailBinding;
import com.brirarel.neican.model.CourseWareBean;
import com.brirarel.neican.model.IsCollectBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.tbs.SuperFileView;
import com.brirarel.neican.tbs.TLog;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.PDFDownloadUtil;
import com.brirarel.neican.viewmodel.KnowledgeDetailVM;

import java.io.File;

public class CourseWareDetailActivity extends BaseActivity implements View.OnClickListener {
  private ActivityCoursewareDetailBinding binding;
  private KnowledgeDetailVM viewModel;
  private SuperFileView fileView;
  private String filePath;
  private String courseDetailId;

  @Override
  protected void initView() {
    viewModel = ViewModelProviders.of(this).get(KnowledgeDetailVM.class);
    // A missing or empty title leaves the layout's own title text in place.
    String title = getIntent().getStringExtra("title");
    courseDetailId = getIntent().getStringExtra("courseDetailId");
    if (!TextUtils.isEmpty(title)) {
      binding.titleText.setText(title);
    }
    fileView = new SuperFileView(this);
    int matchParent = RelativeLayout.LayoutParams.MATCH_PARENT;
    // The file view is created in code and fills bottomLayout, so it is never part of the inflated
    // layout.
    binding.bottomLayout.addView(fileView, new RelativeLayout.LayoutParams(matchParent, matchParent));
    loadCollectState();
  }

  private void loadCollectState() {
    // The lesson plan request is sent first, but the two responses have no set order, and each
    // updates a different view.
    loadLessonPlan();
    viewModel.checkCollectDetail(courseDetailId, new BaseObserver<String>() {
      @Override
      protected void handleData(String data) {
        parseCollectState(data);
      }

      protected void parseCollectState(String json) {
        try {
          String showJson = CommUtils.gsonFormat(json);
          Log.e("isCollect", showJson);
          IsCollectBean bean = new Gson().fromJson(showJson, IsCollectBean.class);
          String isCollect = bean.getIsCollect();
          // Only "1" shows the collected icon. Any other value, including null, shows the
          // uncollected icon.
          if ("1".equals(isCollect)) {
            binding.secondImageView.setBackgroundResource(R.mipmap.icon_collection_true);
          } else {
            binding.secondImageView.setBackgroundResource(R.mipmap.icon_collection);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  protected void initListener() {
    // Both image views share onClick, which acts by view id on the reload and collect ids.
    binding.thirdImageView.setOnClickListener(this);
    binding.secondImageView.setOnClickListener(this);
    binding.firstImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Display stops before finishing, and RESULT_OK is set, as on the back key.
        fileView.onStopDisplay();
        setResult(RESULT_OK);
        finish();
      }
    });
  }


  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void initDataBinding() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_courseware_detail);
  }

  @Override
  protected void initInjector() {
    mActivityComponent.inject(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    TLog.debug("FileDisplayActivity-->onDestroy");
    // The null check covers a destroy that happens before initView has created the view.
    if (fileView != null) {
      fileView.onStopDisplay();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        fileView.onStopDisplay();
        setResult(RESULT_OK);
        finish();
        return true;
    }
    return false;
  }

  private void loadLessonPlan() {
    viewModel.loadPlan(courseDetailId, new BaseObserver<String>() {
      @Override
      protected void handleData(String data) {
        parseLessonPlan(data);
      }

      protected void parseLessonPlan(String json) {
        try {
          String showJson = CommUtils.gsonFormat(json);
          Log.e("selectSinglePlan", showJson);
          CourseWareBean bean = new Gson().fromJson(showJson, CourseWareBean.class);
          String lessonPlan = bean.getLessonPlan();
          // The file name is appended straight after the SHOW_IMG prefix, with no separator added.
          String downPath = Constant.SHOW_IMG + lessonPlan;
          downloadAndShow(downPath);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

  }

  /**
   * The download callback receives the local File, which is then shown in whichever view fileView
   * points to at that moment.
   */
  private void downloadAndShow(String downPath) {
    PDFDownloadUtil.downLoadFromNet(downPath, file -> {
      showFile(file);
    });
  }

  private void showFile(File file) {
    filePath = file.getAbsolutePath();
    fileView.displayFile(file);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // On reload, the old view is stopped and removed, and a new full-size view is added to
      // bottomLayout with fileView pointed at it.
      case R.id.iv_updata:
        //页面添加
        fileView.onStopDisplay();
        binding.bottomLayout.removeView(fileView);
        fileView = new SuperFileView(this);
        int matchParent = RelativeLayout.LayoutParams.MATCH_PARENT;
        binding.bottomLayout.addView(fileView, new RelativeLayout.LayoutParams(matchParent, matchParent));
        // Reload fetches only the lesson plan again, not the collect state.
        loadLessonPlan();
        break;
      case R.id.iv_collect:
        //收藏
        viewModel.collectDetail(courseDetailId, new BaseObserver<String>() {
          @Override
          protected void handleData(String data) {
            parseCollectResult(data);
          }

          protected void parseCollectResult(String json) {
            try {
              // The converted result is discarded, so the icon switches to collected whenever
              // gsonFormat returns without throwing.
              CommUtils.gsonFormat(json);
              binding.secondImageView.setBackgroundResource(R.mipmap.icon_collection_true);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
        break;
    }
  }

}
