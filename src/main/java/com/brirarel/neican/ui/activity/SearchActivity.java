/*
 * Drives a keyword search screen. It shows saved search history and server-supplied hot keywords
 * as tappable tags. On a search it runs two paged queries through SearchVM, one for videos and one
 * for courseware, and each feeds its own list page of a two-page pager. History is kept as one
 * comma-joined string in SPUtil under Constant.SearchHistory and is redrawn after each save. Both
 * loaders read the query from searchEditText at call time and keep their own page counters, which
 * search and pull-to-refresh reset or advance. They share the priceLayout, hotLayout and
 * historyLayout visibility with the text watcher, which brings the tag panels back when the text
 * is emptied.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivitySearchBinding;
import com.brirarel.neican.model.CourseWareListBean;
import com.brirarel.neican.model.VideoListBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.CourseWareAdapter;
import com.brirarel.neican.ui.adapter.VideoAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.DensityUtil;
import com.brirarel.neican.utils.KeyboardUtils;
import com.brirarel.neican.utils.LogUtil;
import com.brirarel.neican.utils.SPUtil;
import com.brirarel.neican.viewmodel.SearchVM;
import com.brirarel.neican.widget.CustomTextWatcher;
import com.brirarel.neican.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

/**
 * Registered as the click listener for the title, filter, category, clear, sort and brand views;
 * onClick dispatches on the clicked view's id.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private SearchVM viewModel;

    private LayoutInflater inflater;
    /**
     * Saved search terms, newest first, parsed from the stored string; initHistory rebuilds the
     * whole list on each call.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Hot keywords of the current hotKeywordPage; the list is cleared before each response is
     * added.
     */
    private List<String> hotKeywords = new ArrayList<>();
    private String logTag = "SearchActivity";
    /**
     * Page of hot keywords to request. Each ll_updata click adds one and nothing resets it, so
     * each tap fetches the next page.
     */
    private int hotKeywordPage = 1;
    private ActivitySearchBinding binding;

    /**
     * Tab flags read by updateTabStyles; the tab clicks in onClick set exactly one of them to
     * true.
     */
    private boolean videoTabSelected = true;
    private boolean courseWareTabSelected = false;

    private List<View> pageViews = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    private SmoothRefreshLayout videoRefresh;
    /**
     * 1-based page counters for the two result lists. Page 1 replaces the adapter data and higher
     * pages append. search and a pull-down reset them to 1; a pull-up adds one before loading.
     */
    private int videoPage = 1;
    private int courseWarePage = 1;
    /**
     * Reassigned in setupPages because each RecyclerView needs its own LayoutManager instance;
     * after setup it holds the courseware list's instance.
     */
    private LinearLayoutManager layoutManager;
    private VideoAdapter videoAdapter;
    private CourseWareAdapter courseWareAdapter;
    /**
     * Hold only the last page received, not the accumulated rows; the adapters hold the full data.
     */
    private List<VideoListBean.ListBean> videoList;
    private List<CourseWareListBean.ListBean> courseWareList;
    private SmoothRefreshLayout courseWareRefresh;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
    }

    @Override
    protected void initView() {
        // The view model and inflater are created first because loadHotKeywords and the history
        // and hot keyword renderers use them.
        viewModel = ViewModelProviders.of(this).get(SearchVM.class);
        inflater = LayoutInflater.from(this);
        initHistory();
        loadHotKeywords();

        // setupPages creates videoAdapter and courseWareAdapter, which initListener dereferences
        // when it attaches the item click listeners.
        setupPages();

        // Applies the initial state, with the video tab selected.
        updateTabStyles();
    }


    /**
     * Requests one page of hot keywords and draws them. After CommUtils.gsonFormat the response
     * body is treated as a comma-separated list; for example "a,b,c" gives three tags.
     */
    private void loadHotKeywords() {
        viewModel.loadHotSearch(hotKeywordPage, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                handleResponse(data);
            }

            protected void handleResponse(String json) {
                try {
                    hotKeywords.clear();
                    // Clearing the list and the old tag views first makes each page replace the
                    // previous one instead of extending it.
                    binding.historyFlowLayout.removeAllViews();
                    String[] tags = CommUtils.gsonFormat(json).split(",");
                    if (tags.length > 0) {
                        for (int i = 0; i < tags.length; i++) {
                            hotKeywords.add(tags[i]);
                        }
                        renderHotKeywords();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void initListener() {
        binding.titleText.setOnClickListener(this);
        binding.filterLayout.setOnClickListener(this);
        binding.categoryLayout.setOnClickListener(this);
        binding.clearImage.setOnClickListener(this);
        // Only the keyboard's search action starts a search; returning false leaves the default
        // editor-action handling in place.
        binding.searchEditText.setOnEditorActionListener((view, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//按下搜索按钮要处理的逻辑
                String key = binding.searchEditText.getText().toString().trim();
                search(key);
            }
            return false;
        });
        // Emptying the box hides the result area and brings back the history and hot panels.
        // Typing only shows the clear icon; results appear when a search returns rows.
        binding.searchEditText.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.toString().length() <= 0) {
                    binding.clearImage.setVisibility(View.GONE);
                    binding.priceLayout.setVisibility(View.GONE);
                    binding.hotLayout.setVisibility(View.VISIBLE);
                    binding.historyLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.clearImage.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.sortLayout.setOnClickListener(this);
        binding.brandLayout.setOnClickListener(this);

        // Each tap opens a detail screen keyed by the row's courseDetailId; the courseware row
        // also passes its plan title.
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this, KnowledgeDetailActivity.class);
                intent.putExtra("courseDetailId", videoAdapter.getItem(position).getCourseDetailId());
                startActivity(intent);
            }
        });

        courseWareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this, CourseWareDetailActivity.class);
                intent.putExtra("title", courseWareAdapter.getItem(position).getPlanTitle());
                intent.putExtra("courseDetailId", courseWareAdapter.getItem(position).getCourseDetailId());
                startActivity(intent);

            }
        });

    }

    /**
     * Saves the term, then resets both counters to 1 so a new search replaces both lists. The
     * loaders read searchEditText, not key, so callers put the term into the box before calling,
     * as the tag click handlers do.
     */
    private void search(String key) {
        saveHistory(key);
        KeyboardUtils.hideKeyboard(binding.searchEditText);
        videoPage = 1;
        courseWarePage = 1;
        loadVideos();
        loadCourseWares();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears history in memory and in preferences and hides its panel; the stored empty
            // string is read by initHistory as no history.
            case R.id.iv_clear:
                historyList.clear();
                binding.hotLayout.setVisibility(View.GONE);
                SPUtil.getInstance().put(Constant.SearchHistory, "");
                setHistoryTopMargin(10);
                break;
            case R.id.ll_tab_left:
                binding.pager.setCurrentItem(0);
                // The tapped tab is the selected one, also when it already was. updateTabStyles
                // styles the tabs from the two flags.
                videoTabSelected = true;
                courseWareTabSelected = false;
                updateTabStyles();
                break;
            case R.id.ll_tab_right:
                binding.pager.setCurrentItem(1);
                videoTabSelected = false;
                courseWareTabSelected = true;
                updateTabStyles();
                break;
            // Fetches the next page of hot keywords, which replaces the current tags.
            case R.id.ll_updata:
                hotKeywordPage++;
                loadHotKeywords();
                break;
            case R.id.tv_canle:
                finish();
                break;
            case R.id.iv_cha:
                // Clearing the text fires the watcher, which hides the results and shows the tag
                // panels.
                binding.searchEditText.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Appends one TextView per hot keyword to historyFlowLayout; loadHotKeywords has already
     * removed the previous views.
     */
    private void renderHotKeywords() {
        for (int i = 0; i < hotKeywords.size(); i++) {
            TextView textView = (TextView) inflater.inflate(R.layout.item_search_history, binding.historyFlowLayout, false);
            textView.setText(hotKeywords.get(i));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text goes into the box, with the cursor at its end, before search runs,
                    // because the loaders take the query from the box.
                    binding.searchEditText.setText(textView.getText().toString().trim());
                    binding.searchEditText.setSelection(textView.getText().toString().trim().length());
                    search(textView.getText().toString().trim());
                }
            });
            binding.historyFlowLayout.addView(textView);
        }

    }


    /**
     * Rebuilds historyList from preferences. With entries it shows the panel with a top margin of
     * 25; otherwise it hides the panel and uses 10. For example, stored "c,b,a" gives three tags
     * in that order.
     */
    public void initHistory() {
        String history = SPUtil.getInstance().getString(Constant.SearchHistory);
        historyList.clear();
        if (!TextUtils.isEmpty(history)) {
            String[] tags = history.split(",");
            for (String tag : tags) {
                historyList.add(tag);
            }
        }
        if (historyList != null && historyList.size() > 0) {
            setHistoryTopMargin(25);
            binding.hotLayout.setVisibility(View.VISIBLE);
            renderHistory();
        } else {
            setHistoryTopMargin(10);
            binding.hotLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only the top margin of historyLayout; the cast needs its parent to be a
     * LinearLayout.
     */
    private void setHistoryTopMargin(int topMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.historyLayout.getLayoutParams();
        layoutParams.topMargin = topMargin;
        binding.historyLayout.setLayoutParams(layoutParams);
    }

    /**
     * Removes the old tags before redrawing, so repeated calls from saveHistory don't duplicate
     * them.
     */
    private void renderHistory() {
        binding.tagFlowLayout.removeAllViews();
        binding.hotLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < historyList.size(); i++) {
            TextView textView = (TextView) inflater.inflate(R.layout.item_search_history, binding.tagFlowLayout, false);
            textView.setText(historyList.get(i));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.searchEditText.setText(textView.getText().toString().trim());
                    binding.searchEditText.setSelection(textView.getText().toString().trim().length());
                    search(textView.getText().toString());
                }
            });
            binding.tagFlowLayout.addView(textView);
        }

    }


    /**
     * Prepends a new non-empty term to the stored string and redraws. Example: stored "b,a" and
     * key "c" give "c,b,a". On first use the stored "" gives "c,", and String.split drops the
     * trailing empty piece, so initHistory sees one tag. A term already found in the string is not
     * stored again.
     */
    private void saveHistory(String key) {
        String longHistory = SPUtil.getInstance().getString(Constant.SearchHistory);
        if (!TextUtils.isEmpty(key) && !longHistory.contains(key)) {
            SPUtil.getInstance().put(Constant.SearchHistory, key + "," + longHistory);
            LogUtil.e("save", "保存成功");
            initHistory();
        }
    }


    /**
     * Builds the two pager pages once, index 0 for the video list and 1 for the courseware list,
     * and keeps them in pageViews for the adapter to reuse.
     */
    private void setupPages() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View videoView = inflater.inflate(R.layout.video_list, null);
        View courseWareView = inflater.inflate(R.layout.courseware_list, null);
        pageViews.add(videoView);
        pageViews.add(courseWareView);


        videoRefresh = videoView.findViewById(R.id.refresh_layout);
        videoRefresh.setHeaderView(new ClassicHeader(this));
        videoRefresh.setFooterView(new ClassicFooter(this));
        videoRefresh.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                // A pull-down reloads from page 1; a pull-up asks for the next page, which
                // loadVideos appends.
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


        courseWareRefresh = courseWareView.findViewById(R.id.refresh);
        courseWareRefresh.setHeaderView(new ClassicHeader(this));
        courseWareRefresh.setFooterView(new ClassicFooter(this));
        courseWareRefresh.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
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

        layoutManager = new LinearLayoutManager(SearchActivity.this);
        // videoList is still unset here; the adapter gets its rows from setNewData or addData when
        // responses arrive.
        videoAdapter = new VideoAdapter(R.layout.item_video, videoList);
        RecyclerView videoRecycler = videoView.findViewById(R.id.video_recycler);
        videoRecycler.setLayoutManager(layoutManager);
        //设置item的间距
        videoRecycler.addItemDecoration(new SpacesItemDecoration
                (DensityUtil.dpToPx(this, 0), DensityUtil.dpToPx(this, 9), 0));
        videoRecycler.setAdapter(videoAdapter);


        layoutManager = new LinearLayoutManager(SearchActivity.this);
        courseWareAdapter = new CourseWareAdapter(R.layout.item_course_ware, courseWareList);
        RecyclerView courseWareRecycler = courseWareView.findViewById(R.id.course_recycler);
        courseWareRecycler.setLayoutManager(layoutManager);
        //设置item的间距
        courseWareRecycler.addItemDecoration(new SpacesItemDecoration
                (DensityUtil.dpToPx(this, 0), DensityUtil.dpToPx(this, 9), 0));
        courseWareRecycler.setAdapter(courseWareAdapter);


        // Serves the prebuilt views. Each view doubles as its page key, so isViewFromObject is an
        // identity check, and destroyItem only detaches the view, which instantiateItem can add
        // again later.
        pagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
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
        //设置适配器
        binding.pager.setAdapter(pagerAdapter);
        // Pages are switched by the tab clicks through setCurrentItem.
        binding.pager.setCanScroll(false);
    }

    /**
     * Styles both tabs from the flags. The selected tab gets the yellow background, white icon and
     * white text; the other gets the white background, gray icon and dark gray text.
     */
    private void updateTabStyles() {
        if (videoTabSelected) {
            binding.sortLayout.setBackgroundResource(R.drawable.icon_left_top_button_yellow);
            binding.deleteImage.setBackgroundResource(R.mipmap.icon_tab_video_white);
            binding.emptyText.setTextColor(Color.WHITE);


        } else {
            binding.sortLayout.setBackgroundResource(R.drawable.icon_left_top_button_white);
            binding.deleteImage.setBackgroundResource(R.mipmap.icon_tab_video_gray);
            binding.emptyText.setTextColor(0xff525252);
        }
        if (courseWareTabSelected) {
            binding.brandLayout.setBackgroundResource(R.drawable.icon_right_top_button_yellow);
            binding.searchIconImage.setBackgroundResource(R.mipmap.icon_tab_courseware_white);
            binding.hintText.setTextColor(Color.WHITE);
        } else {
            binding.brandLayout.setBackgroundResource(R.drawable.icon_right_top_button_white);
            binding.searchIconImage.setBackgroundResource(R.mipmap.icon_tab_courseware_gray);
            binding.hintText.setTextColor(0xff525252);
        }
    }


    /**
     * Loads one courseware page for the current box text and courseWarePage.
     */
    private void loadCourseWares() {
        viewModel.loadKeywordByPlan(binding.searchEditText.getText().toString().trim(),
                courseWarePage, new BaseObserver<String>() {
                    @Override
                    protected void handleData(String data) {
                        handleResponse(data);
                    }

                    protected void handleResponse(String json) {
                        try {
                            json = CommUtils.gsonFormat(json);
                            CourseWareListBean bean = new Gson().fromJson(json, CourseWareListBean.class);
                            Log.e("keywordByPlan", json);
                            courseWareList = bean.getList();
                            // An empty or missing list ends the pull and returns early. On page 1
                            // it empties the list; on a later page earlier rows stay on screen.
                            if (courseWareList != null && courseWareList.size() > 0) {
                                // Constant.isVip is shared and is also written by loadVideos, so
                                // whichever response arrives last sets it from its first row.
                                Constant.isVip = bean.getList().get(0).getIsVip();
                                binding.priceLayout.setVisibility(View.VISIBLE);
                                binding.hotLayout.setVisibility(View.GONE);
                                binding.historyLayout.setVisibility(View.GONE);
                            } else {
                                if (courseWarePage == 1) courseWareAdapter.setNewData(courseWareList);
                                courseWareRefresh.refreshComplete();
                                return;
                            }
                            if (courseWarePage == 1) {
                                courseWareAdapter.setNewData(courseWareList);
                            } else {
                                courseWareAdapter.addData(courseWareList);
                            }
                            courseWareRefresh.refreshComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // refreshComplete runs on every exit path, including parse failures,
                            // so the header or footer animation always ends.
                            courseWareRefresh.refreshComplete();
                        }
                    }
                });
    }


    /**
     * Runs the same flow as loadCourseWares, for videos. The first row's vip flag goes into
     * Constant.isVip and the result area is shown. Page 1 replaces the rows, later pages append,
     * and an empty page ends the load early.
     */
    private void loadVideos() {
        viewModel.search(binding.searchEditText.getText().toString().trim(),
                videoPage, new BaseObserver<String>() {
                    @Override
                    protected void handleData(String data) {
                        handleResponse(data);
                    }

                    protected void handleResponse(String json) {
                        try {
                            json = CommUtils.gsonFormat(json);
                            VideoListBean bean = new Gson().fromJson(json, VideoListBean.class);
                            Log.e("search", json);
                            videoList = bean.getList();
                            if (videoList != null && videoList.size() > 0) {
                                Constant.isVip = videoList.get(0).getIsVip();
                                binding.priceLayout.setVisibility(View.VISIBLE);
                                binding.hotLayout.setVisibility(View.GONE);
                                binding.historyLayout.setVisibility(View.GONE);
                            } else {
                                if (videoPage == 1) videoAdapter.setNewData(videoList);
                                videoRefresh.refreshComplete();
                                return;
                            }
                            if (videoPage == 1) {
                                videoAdapter.setNewData(videoList);
                            } else {
                                videoAdapter.addData(videoList);
                            }
                            videoRefresh.refreshComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            videoRefresh.refreshComplete();
                        }
                    }
                });
    }
}
