/*
 * Shows one course's videos and courseware as the two pages of a ViewPager switched by tab
 * buttons. initView reads courseId and an optional title from the intent. It then builds both
 * pages, each with its own pull-to-refresh layout, adapter and page counter, and loads page 1 of
 * both lists through SmallFestivalVM. Pull-down resets a counter to 1 and load-more increments it;
 * the load methods then replace or append adapter data depending on that counter. Tapping a video
 * opens KnowledgeDetailActivity, and tapping courseware downloads its PDF and opens
 * CourseWareDetailActivity on the local file.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivitySmallFrstivalBinding;
import com.brirarel.neican.model.CourseWareListBean;
import com.brirarel.neican.model.VideoListBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.CourseWareAdapter;
import com.brirarel.neican.ui.adapter.VideoAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.DensityUtil;
import com.brirarel.neican.utils.PDFDownloadUtil;
import com.brirarel.neican.viewmodel.SmallFestivalVM;
import com.brirarel.neican.widget.SpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

public class SmallFestivalActivity extends BaseActivity implements View.OnClickListener, SmoothRefreshLayout.OnRefreshListener {

    /**
     * Read from the "courseId" extra; every list request for both tabs is scoped by it.
     */
    private String courseId;
    private SmallFestivalVM viewModel;
    private ActivitySmallFrstivalBinding binding;
    private LinearLayoutManager layoutManager;
    private PagerAdapter pagerAdapter;
    /**
     * Holds the two prebuilt page views in tab order, index 0 for videos and index 1 for
     * courseware; the pager adapter serves them directly.
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * Holds only the most recently fetched page, not the full list; the adapter keeps the
     * accumulated items, which is why item clicks read through videoAdapter.getItem.
     */
    private List<VideoListBean.ListBean> videos;
    private VideoAdapter videoAdapter;

    private List<CourseWareListBean.ListBean> courseWares;
    private CourseWareAdapter courseWareAdapter;

    /**
     * These are 1-based page numbers sent with each request. Pull-down sets them back to 1, and
     * load-more increments before loading, so two load-mores after the first load request page 3.
     */
    private int videoPage = 1;
    private int courseWarePage = 1;
    /**
     * Kept mutually exclusive by onClick and read by updateTabStyles.
     */
    private boolean videoTabSelected = true;
    private boolean courseWareTabSelected = false;
    private SmoothRefreshLayout videoRefreshLayout;
    private SmoothRefreshLayout courseWareRefreshLayout;

    @Override
    protected void initView() {
        // Any exception during setup is only printed, which can leave the screen partly built.
        try {
            viewModel = ViewModelProviders.of(this).get(SmallFestivalVM.class);
            courseId = getIntent().getStringExtra("courseId");
            String title = getIntent().getStringExtra("title");
            // Without a title extra, the title bar keeps the layout's text.
            if (!TextUtils.isEmpty(title))
                binding.titleBar.getTitleBarTitle().setText(title);

            // setupViews must run before loadData, because the load callbacks use the adapters and
            // refresh layouts it creates; initListener also needs those adapters.
            setupViews();
            updateTabStyles();
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both tabs load at start, each with its current page counter, so the courseware page is
     * filled before it is first shown.
     */
    private void loadData() {
        loadVideos();
        loadCourseWares();
    }


    private void loadCourseWares() {
        viewModel.loadFestivalCourseList(courseId, courseWarePage, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                handleResult(data);
            }

            protected void handleResult(String data) {
                try {
                    String json = CommUtils.gsonFormat(data);
                    CourseWareListBean courseWareListBean = new Gson().fromJson(json, CourseWareListBean.class);
                    courseWares = courseWareListBean.getList();

                    // Page 1 replaces the adapter's data and later pages append; a load-more for
                    // page 2 adds its items below page 1's.
                    if (courseWarePage == 1) {
                        courseWareAdapter.setNewData(courseWares);
                    } else {
                        courseWareAdapter.addData(courseWares);
                    }
                    // refreshComplete is called both on success and in the catch, so the header or
                    // footer indicator stops once a response is handled.
                    courseWareRefreshLayout.refreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    courseWareRefreshLayout.refreshComplete();
                }
            }
        });
    }

    private void loadVideos() {
        viewModel.loadVideoList(courseId, videoPage, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                handleResult(data);
            }

            protected void handleResult(String data) {
                try {
                    String json = CommUtils.gsonFormat(data);
                    VideoListBean videoListBean = new Gson().fromJson(json, VideoListBean.class);
                    videos = videoListBean.getList();
                    // An empty or missing page clears the list only when it is page 1; for later
                    // pages the adapter keeps what it has, and the early return skips the VIP
                    // update.
                    if (videos == null || videos.size() <= 0) {
                        if (videoPage == 1) videoAdapter.setNewData(videos);
                        videoRefreshLayout.refreshComplete();
                        return;
                    }

                    // The global Constant.isVip is taken from the first video of each non-empty
                    // page, overwriting what earlier pages set.
                    Constant.isVip = videos.get(0).getIsVip();

                    if (videoPage == 1) {
                        videoAdapter.setNewData(videos);
                    } else {
                        videoAdapter.addData(videos);
                    }
                    videoRefreshLayout.refreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    videoRefreshLayout.refreshComplete();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        binding.videoTab.setOnClickListener(this);
        binding.courseWareTab.setOnClickListener(this);
        // The title bar's back button just finishes the activity.
        binding.titleBar.getTitleBarLeftBtn().setOnClickListener(this::onBackClick);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onPageChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SmallFestivalActivity.this, KnowledgeDetailActivity.class);
                // The item comes from the adapter, which holds every loaded page, and only its
                // courseDetailId is passed on.
                intent.putExtra("courseDetailId", videoAdapter.getItem(position).getCourseDetailId());
                startActivity(intent);
            }
        });

        courseWareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    CourseWareListBean.ListBean listBean = courseWareAdapter.getItem(position);
                    String teachPlan = listBean.getLessonPlan();
                    // The lesson-plan path is appended to Constant.SHOW_IMG to form the download
                    // URL.
                    String url = Constant.SHOW_IMG + teachPlan;
                    // Loading is shown here and hidden in loadSucess before the detail screen
                    // opens.
                    showLoading();
                    PDFDownloadUtil.downLoadFromNet(url, new PDFDownloadUtil.onPdfDownLoadListener() {
                        @Override
                        public void loadSucess(File outFile) {
                            hideLoading();
                            Intent intent = new Intent(SmallFestivalActivity.this, CourseWareDetailActivity.class);
                            // The detail screen gets the downloaded file's absolute path rather
                            // than the remote URL, plus the title and courseDetailId of the
                            // listBean captured above.
                            intent.putExtra("url", outFile.getAbsolutePath());
                            intent.putExtra("title", listBean.getPlanTitle());
                            intent.putExtra("courseDetailId", listBean.getCourseDetailId());
                            startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_small_frstival);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    private void setupViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Both page layouts are inflated without a parent because the pager adapter attaches them
        // itself in instantiateItem.
        View videoView = layoutInflater.inflate(R.layout.video_list, null);
        View courseWaresView = layoutInflater.inflate(R.layout.courseware_list, null);

        pageViews.add(videoView);
        pageViews.add(courseWaresView);

        // The two pages use different ids for their refresh layouts: refresh_layout for videos and
        // refresh for courseware.
        videoRefreshLayout = videoView.findViewById(R.id.refresh_layout);
        videoRefreshLayout.setHeaderView(new ClassicHeader(this));
        videoRefreshLayout.setFooterView(new ClassicFooter(this));
        videoRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                // isRefresh true means pull-down, which starts over at page 1; false means
                // load-more, which requests the next page.
                if (isRefresh) {
                    videoPage = 1;
                    loadVideos();
                } else {
                    videoPage++;
                    loadVideos();
                }
            }

            @Override
            public void onRefreshComplete(boolean isSuccessful) {

            }
        });

        courseWareRefreshLayout = courseWaresView.findViewById(R.id.refresh);
        courseWareRefreshLayout.setHeaderView(new ClassicHeader(this));
        courseWareRefreshLayout.setFooterView(new ClassicFooter(this));
        courseWareRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                if (isRefresh) {
                    courseWarePage = 1;
                    loadCourseWares();
                } else {
                    courseWarePage++;
                    loadCourseWares();
                }
            }

            @Override
            public void onRefreshComplete(boolean isSuccessful) {

            }
        });

        // videos and courseWares are still null at this point; data reaches the adapters later
        // through setNewData and addData.
        videoAdapter = new VideoAdapter(R.layout.item_video, videos);
        courseWareAdapter = new CourseWareAdapter(R.layout.item_course_ware, courseWares);
        layoutManager = new LinearLayoutManager(this);

        RecyclerView recyclerView = videoView.findViewById(R.id.video_recycler);
        // Both lists get the same SpacesItemDecoration, with 10dp converted to pixels for the
        // device density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dpToPx(this, 10), 0));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(videoAdapter);

        // A fresh LinearLayoutManager is needed for the second list, since RecyclerView rejects a
        // layout manager already attached to another RecyclerView.
        layoutManager = new LinearLayoutManager(this);
        RecyclerView coursesRecycler = courseWaresView.findViewById(R.id.course_recycler);
        coursesRecycler.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dpToPx(this, 10), 0));
        coursesRecycler.setLayoutManager(layoutManager);
        coursesRecycler.setAdapter(courseWareAdapter);

        // The adapter never creates views; it adds and removes the two prebuilt ones.
        // isViewFromObject compares by identity because instantiateItem returns the view itself as
        // the key.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = pageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pageViews.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };

        binding.viewPager.setAdapter(pagerAdapter);
        // Page changes are driven by setCurrentItem in onClick.
        binding.viewPager.setCanScroll(false);
    }

    /**
     * Each tab is styled from its own flag. The selected tab gets the yellow background, white
     * icon and white text; the other gets the white background, gray icon and gray text.
     */
    private void updateTabStyles() {
        if (videoTabSelected) {
            binding.videoTab.setBackgroundResource(R.drawable.icon_left_top_button_yellow);
            binding.videoIcon.setBackgroundResource(R.mipmap.icon_tab_video_white);
            binding.videoText.setTextColor(Color.WHITE);
        } else {
            binding.videoTab.setBackgroundResource(R.drawable.icon_left_top_button_white);
            binding.videoIcon.setBackgroundResource(R.mipmap.icon_tab_video_gray);
            binding.videoText.setTextColor(Color.parseColor("#525252"));
        }

        if (courseWareTabSelected) {
            binding.courseWareTab.setBackgroundResource(R.drawable.icon_right_top_button_yellow);
            binding.courseWareIcon.setBackgroundResource(R.mipmap.icon_tab_courseware_white);
            binding.courseWareText.setTextColor(Color.WHITE);
        } else {
            binding.courseWareTab.setBackgroundResource(R.drawable.icon_right_top_button_white);
            binding.courseWareIcon.setBackgroundResource(R.mipmap.icon_tab_courseware_gray);
            binding.courseWareText.setTextColor(Color.parseColor("#525252"));
        }

    }

    @Override
    public void onClick(View v) {
        // Each branch sets the flags before updateTabStyles reads them and selects the matching
        // pageViews index on the pager.
        switch (v.getId()) {
            case R.id.ll_tab_video:
                videoTabSelected = true;
                courseWareTabSelected = false;
                binding.viewPager.setCurrentItem(0);
                updateTabStyles();
                break;
            case R.id.ll_tab_course_ware:
                videoTabSelected = false;
                courseWareTabSelected = true;
                binding.viewPager.setCurrentItem(1);
                updateTabStyles();
                break;
        }
    }

    private void onPageChanged() {

    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {

    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }
}
