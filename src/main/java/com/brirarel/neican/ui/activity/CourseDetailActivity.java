/*
 * Requests two things for the course id through HomeVM without waiting on either: the detail,
 * which is bound into the layout and the catalogue list, and the collect flag, which drives the
 * collect icon and label. isCollect is the only state shared between loading and toggling:
 * toggleCollect picks remove or add from it, and every toggle reloads it from the server instead
 * of flipping it locally. Responses are JSON strings normalised by CommUtils.gsonFormat and parsed
 * with Gson. Parse failures are printed and leave the screen as it was.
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
import com.brirarel.neican.databinding.ActivityCourseDetailBinding;
import com.brirarel.neican.model.CourseDetailBean;
import com.brirarel.neican.model.IsCollectBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.CourseDetailAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.HomeVM;
import com.brirarel.neican.widget.CustomDialog;

import javax.inject.Inject;

/**
 * One course of the course list, by the "courseId" extra: its fields and catalogue, a collect
 * toggle, and the download row that opens CourseDownLoadActivity.
 */
public class CourseDetailActivity extends BaseActivity {

    private ActivityCourseDetailBinding binding;
    private HomeVM viewModel;
    private CourseDetailAdapter adapter;
    /**
     * Read once from the intent in initView and reused for every request and for the download
     * screen.
     */
    private String courseId;
    /** "1" while the course is in the user's collection, as the server last said. */
    private String isCollect = "0";

    @Inject
    CustomDialog customDialog;

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_detail);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(HomeVM.class);
        // Catalogue rows use item_course_catalogue; the data arrives later through setNewData.
        adapter = new CourseDetailAdapter(R.layout.item_course_catalogue);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
        courseId = getIntent().getStringExtra("courseId");
        // The two callbacks may arrive in either order; they touch different views, so neither
        // depends on the other.
        loadCourseDetail();
        loadCollect();
    }

    private void loadCourseDetail() {
        viewModel.loadCourseDetail(courseId, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                try {
                    // A response that fails to parse is only printed; the binding keeps its
                    // previous detail.
                    CourseDetailBean bean = new Gson().fromJson(CommUtils.gsonFormat(data), CourseDetailBean.class);
                    binding.setCourseDetail(bean);
                    adapter.setNewData(bean.getCourseCatalogue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadCollect() {
        viewModel.checkCollect(courseId, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                try {
                    IsCollectBean bean = new Gson().fromJson(CommUtils.gsonFormat(data), IsCollectBean.class);
                    // Any value other than "1", null included, shows the not-collected state.
                    isCollect = bean.getIsCollect();
                    if ("1".equals(isCollect)) {
                        binding.ivShoucang.setImageResource(R.mipmap.icon_collection_true);
                        binding.tvCollectionStatus.setText("已收藏");
                    } else {
                        binding.ivShoucang.setImageResource(R.mipmap.icon_collection);
                        binding.tvCollectionStatus.setText("收藏");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds or removes the course from the collection, shows the server's message, and reads the
     * state back from the server.
     */
    private void toggleCollect() {
        BaseObserver<String> observer = new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                ToastUtils.show(CourseDetailActivity.this, CommUtils.getMessage(data));
                // Reading the state back rather than flipping isCollect keeps the icon in line
                // with the server, even when the add or remove was refused.
                loadCollect();
            }
        };
        // Until the first check answers, isCollect is "0", so an early tap sends add.
        if ("1".equals(isCollect)) {
            viewModel.removeFavorite(courseId, observer);
        } else {
            viewModel.addFavorite(courseId, observer);
        }
    }

    @Override
    protected void initListener() {
        binding.customTitle.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });
        binding.llDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CourseDetailActivity.this, CourseDownLoadActivity.class);
                // Hands the same courseId on to the download page.
                intent.putExtra("courseId", courseId);
                startActivity(intent);
            }
        });
    }
}
