/*
 * Builds the home screen: a three-column grid of subjects, a non-scrolling vertical list of
 * recommended courses that pages inside a pull-to-refresh layout, a flipping strip of messages,
 * and the grade label. initData starts five independent network loads, and each callback fills its
 * own part of the screen. The grade load and the user-info load both write the grade label, so
 * whichever answers last decides it. Subject and user-info results are also copied into Constant
 * statics. Pull-down, an OK result from the grade picker and an OK result from the course manager
 * each rerun a subset of the loads. Only the course load reads the page field and ends the refresh
 * animation.
 */
package com.brirarel.neican.ui.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseFragment;
import com.brirarel.neican.databinding.FragmentHomeBinding;
import com.brirarel.neican.model.CoursesListBean;
import com.brirarel.neican.model.HomeMessageBean;
import com.brirarel.neican.model.SelectGradeBean;
import com.brirarel.neican.model.SubjectListBean;
import com.brirarel.neican.model.UserInfoBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.activity.CourseManagerActivity;
import com.brirarel.neican.ui.activity.KnowledgeDetailActivity;
import com.brirarel.neican.ui.activity.MessageNotificationActivity;
import com.brirarel.neican.ui.activity.SearchActivity;
import com.brirarel.neican.ui.activity.SelectGradeActivity;
import com.brirarel.neican.ui.activity.TableOfContentsActivity;
import com.brirarel.neican.ui.adapter.AutoPollAdapter;
import com.brirarel.neican.ui.adapter.HomeSubjectAdapter;
import com.brirarel.neican.ui.adapter.RecommendAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.DensityUtil;
import com.brirarel.neican.utils.SPUtil;
import com.brirarel.neican.viewmodel.HomeVM;
import com.brirarel.neican.widget.CustomLinearLayoutManager;
import com.brirarel.neican.widget.SpacesItemDecoration;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, SmoothRefreshLayout.OnRefreshListener {

    private FragmentHomeBinding binding;

    private HomeVM viewModel;


    private String tag = "HomeFragment";
    private HomeSubjectAdapter subjectAdapter;
    private RecommendAdapter recommendAdapter;
    private AutoPollAdapter pollAdapter;
    /**
     * Page of the recommended-course list. Only loadCourses reads it.
     */
    private int page = 1;

    /**
     * Both request codes are final fields with constant initializers. That makes them constant
     * variables, which is what lets onActivityResult use them as switch case labels.
     */
    private final int gradeRequestCode = 1111;
    private final int courseRequestCode = 2222;

    public HomeFragment() {
    }

    @Override
    protected ViewDataBinding getLayoutBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(HomeVM.class);
        page = 1;
        subjectAdapter = new HomeSubjectAdapter(R.layout.item_home_susbject);
        binding.coursesRecycler.setAdapter(subjectAdapter);
        binding.coursesRecycler.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dpToPx(getActivity(), 19), 0));
        // The subject grid uses three columns, so subjects fill in rows of three.
        binding.coursesRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        recommendAdapter = new RecommendAdapter(R.layout.item_video);
        binding.recommendRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(getActivity(), 0), DensityUtil.dpToPx(getActivity(), 11), 0));
        binding.recommendRecycler.setAdapter(recommendAdapter);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(mContext);
        layoutManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        // Turns off this list's own scrolling through the custom layout manager. More courses come
        // from the refresh layout's load-more, which calls loadCourses.
        layoutManager.setScrollEnabled(false);
        binding.recommendRecycler.setLayoutManager(layoutManager);

        binding.refreshLayout.setHeaderView(new ClassicHeader(getActivity()));
        binding.refreshLayout.setFooterView(new ClassicFooter(getActivity()));
    }

    @Override
    protected void initListener() {
        binding.searchLayout.setOnClickListener(this);
        binding.managementIcon.setOnClickListener(this);
        binding.gradeText.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List datas = adapter.getData();
                Intent intent = new Intent(getActivity(), TableOfContentsActivity.class);
                // The tapped subject's course number is passed to the table-of-contents screen
                // under the key courseType.
                intent.putExtra("courseType", ((SubjectListBean.DataEntity) datas.get(position)).getCourseNum());
                startActivity(intent);
            }
        });

        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                Intent intent = new Intent(getActivity(), KnowledgeDetailActivity.class);
                intent.putExtra("courseDetailId", ((CoursesListBean.ListEntity) data.get(position)).getCourseDetailId());
                startActivity(intent);
            }
        });

        // The message strip and the message icon both open the same notification screen through
        // separate method references.
        binding.messageLayout.setOnClickListener(this::onMessageLayoutClick);
        binding.messageIcon.setOnClickListener(this::onMessageIconClick);
    }

    // 打开消息通知
    private void onMessageLayoutClick(View view) {
        startActivity(new Intent(getActivity(), MessageNotificationActivity.class));
    }

    // 打开消息通知
    private void onMessageIconClick(View view) {
        startActivity(new Intent(getActivity(), MessageNotificationActivity.class));
    }


    @Override
    protected void initData() {
        loadGrade();
        loadSubjects();
        loadMessages();
        loadUserInfo();
        loadCourses();
    }

    // 获取年级
    private void loadGrade() {
        viewModel.loadIndexGrade(new BaseObserver<String>() {
            @Override
            protected void handleData(String responseBody) {

                try {

                    String json = CommUtils.gsonFormat(responseBody);
                    SelectGradeBean selectGradeBean = new Gson().fromJson(json, SelectGradeBean.class);
                    // This label may be overwritten by loadUserInfo, because both requests are in
                    // flight at once.
                    binding.gradeText.setText(selectGradeBean.getGradeName());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 获取科目列表
    private void loadSubjects() {
        viewModel.loadSubjectList(new BaseObserver<String>() {
            @Override
            protected void handleData(String responseBody) {
                try {
                    Log.e("getSubjectList", responseBody);
                    // Unlike the other loaders, this one parses the raw body without
                    // CommUtils.gsonFormat.
                    SubjectListBean subjectListBean = new Gson().fromJson(responseBody, SubjectListBean.class);
                    List<SubjectListBean.DataEntity> subject = subjectListBean.getData();
                    // Clearing before adding makes the static list match the latest response
                    // instead of growing with every refresh.
                    Constant.subjectList.clear();
                    Constant.subjectList.addAll(subject);
                    subjectAdapter.setNewData(subject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 加载消息
    private void loadMessages() {
        viewModel.loadHomeMessage(new BaseObserver<String>() {
            @Override
            protected void handleData(String responseBody) {
                try {
                    String json = CommUtils.gsonFormat(responseBody);
                    HomeMessageBean homeMessageBean = new Gson().fromJson(json, HomeMessageBean.class);
                    // 刷新时先清除旧的消息
                    binding.nearbyFlipper.removeAllViews();
                    if (homeMessageBean.getList().size() > 0) {
                        for (int i = 0; i < homeMessageBean.getList().size(); i++) {
                            HomeMessageBean.ListEntity entity = homeMessageBean.getList().get(i);
                            // Each message gets a freshly inflated row with no parent. Its title
                            // and release time are set before it is added to the flipper.
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_message, null);
                            ((TextView) view.findViewById(R.id.tv_msg_content)).setText(entity.getMsgTitle());
                            ((TextView) view.findViewById(R.id.tv_time)).setText(entity.getReleaseTime());
                            binding.nearbyFlipper.addView(view);
                        }
                        // Flipping starts and the strip is shown only when at least one row was
                        // added. An empty list hides the whole message layout.
                        binding.nearbyFlipper.startFlipping();
                        binding.messageLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.messageLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 获取用户信息
    private void loadUserInfo() {
        viewModel.loadUserInfo(new BaseObserver<String>() {
            @Override
            protected void handleData(String responseBody) {
                try {
                    String json = CommUtils.gsonFormat(responseBody);
                    UserInfoBean userInfoBean = new Gson().fromJson(json, UserInfoBean.class);
                    // The mobile number and VIP flag are stored in Constant statics, and each
                    // successful load replaces the previous values.
                    Constant.MOBILE = userInfoBean.getMobile();
                    Constant.isVip = userInfoBean.getIsVip();
                    // Sets the grade label from the user's profile, which is why the grade-change
                    // path reloads user info rather than calling loadGrade.
                    binding.gradeText.setText(userInfoBean.getGradeName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    // 获取课程列表
    private void loadCourses() {
        String histories = SPUtil.getInstance().getString(Constant.SearchHistory);
        String keyWords = "";
        // The keyword is the first comma-separated entry of the saved search history. For example,
        // "math,english" gives "math".
        String[] split = histories.split(",");
        if (split.length > 0) {
            keyWords = split[0];
        }
        viewModel.loadCoursesPage(page, keyWords, new BaseObserver<String>() {
            @Override
            protected void handleData(String responseBody) {
                try {
                    String json = CommUtils.gsonFormat(responseBody);
                    Log.e("home_getCoursesList", json);
                    CoursesListBean coursesListBean = new Gson().fromJson(json, CoursesListBean.class);
                    // Page 1 replaces the recommended list, and any later page appends to it.
                    if (page == 1) {
                        recommendAdapter.setNewData(coursesListBean.getList());
                    } else {
                        if (page > 1) {
                            recommendAdapter.addData(coursesListBean.getList());
                        }
                    }
                    // Of the loads that pull-down starts, only this callback and its onError end
                    // the refresh animation.
                    binding.refreshLayout.refreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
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
    public void onClick(View v) {
        // Views are matched by id. A click from any other view falls through and does nothing.
        switch (v.getId()) {
            case R.id.iv_management:
                startActivityForResult(new Intent(getActivity(), CourseManagerActivity.class), courseRequestCode);
                break;
            case R.id.tv_grade:
                Intent intent = new Intent(getActivity(), SelectGradeActivity.class);
                intent.putExtra("from", "home");
                startActivityForResult(intent, gradeRequestCode);
                break;
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from either screen are ignored, and nothing is reloaded.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case gradeRequestCode:
                    // The course list restarts at page 1 so that courses for the new grade replace
                    // the old list instead of being appended to it.
                    page = 1;
                    // 根据年级重新加载数据
                    loadSubjects();
                    loadCourses();
                    loadUserInfo();
                    loadMessages();
                    break;
                case courseRequestCode:
                    // Only the subject grid depends on the course manager's result, so the other
                    // parts are not reloaded.
                    loadSubjects();
                    Log.e("COURSE_MANAGER", "COURSE_MANAGER");
                    break;
            }
        }
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Pull-down resets page to 1 and reloads subjects, courses, user info and messages, but
        // not loadGrade. Load-more only advances the course page, for example from 1 to 2, and
        // appends those courses.
        if (isRefresh) {
            page = 1;
            loadSubjects();
            loadCourses();
            loadUserInfo();
            loadMessages();
        } else {
            page++;
            loadCourses();
        }
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {
        binding.refreshLayout.refreshComplete();
    }
}
