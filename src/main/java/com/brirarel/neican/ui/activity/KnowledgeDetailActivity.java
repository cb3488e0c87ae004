/*
 * Shows one course detail: a video player above a two-page pager, where page 0 renders error-prone
 * notes as HTML in a web view and page 1 displays a downloaded courseware PDF. initView relies on
 * binding already being set by initDataBinding. It sizes the player, builds the tabs and pages,
 * then checks storage permissions before creating the player group and firing the plan, notes and
 * video requests. Each request's reply parses JSON into fields that the click handlers read later.
 * Player events arrive through videoEventHandler, orientation changes resize the player through
 * adjustLayout, and lifecycle callbacks pause, resume or stop playback.
 */
package com.brirarel.neican.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityKnowledgeDetailBinding;
import com.brirarel.neican.listener.DialogListener;
import com.brirarel.neican.model.CourseWareBean;
import com.brirarel.neican.model.ErrorProneBean;
import com.brirarel.neican.model.IsCollectBean;
import com.brirarel.neican.model.SeleceSingleVideoBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.play_video.PUtil;
import com.brirarel.neican.play_video.ReceiverGroupManager;
import com.brirarel.neican.tbs.SuperFileView;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.HtmlFormat;
import com.brirarel.neican.utils.PDFDownloadUtil;
import com.brirarel.neican.viewmodel.KnowledgeDetailVM;
import com.brirarel.neican.widget.CustomDialog;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class KnowledgeDetailActivity extends BaseActivity{

    /**
     * Static handle to the latest screen, set in initView and read by the VIP dialog in
     * adjustLayout and by requestRetry.
     */
    public static KnowledgeDetailActivity instance = null;
    /**
     * Tab flags read by updateTabs; the two select handlers keep exactly one of them true,
     * starting with page 0's error-prone tab.
     */
    private boolean errorProneSelected = true;
    private boolean courseWareSelected = false;
    private WebView errorProneWebView;
    private ReceiverGroup receiverGroup;
    private SeleceSingleVideoBean singleVideoBean;
    private String lessonPlan;
    private BaseVideoView videoView;
    /**
     * Written only in onConfigurationChanged; it decides whether back and event -104 rotate the
     * screen or leave it.
     */
    private boolean landscape;
    private String courseDetailId;
    /**
     * Set only by player event -66001 and never reset, so from then on onResume does not resume a
     * paused video.
     */
    private boolean resumeBlocked;
    /**
     * Guard so playVideo sets a source and starts playback only once, even if the video reply
     * arrives again.
     */
    private boolean dataSourceSet;
    /**
     * Raw notes text from the notes reply, handed unchanged to the notes detail screen.
     */
    private String errorMsg;
    private CourseWareBean courseWareBean;
    /**
     * Index 0 is the error-prone page and index 1 the courseware page; setCurrentItem(0/1) and
     * openDetail depend on this order.
     */
    private List<View> pageViews = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    private SuperFileView fileView;
    /**
     * Absolute path of the last downloaded PDF; it stays null until showFile runs.
     */
    private String filePath;
    private KnowledgeDetailVM viewModel;
    private ActivityKnowledgeDetailBinding binding;
    @Inject
    CustomDialog dialog;
    /**
     * Set by player event -119; while it is true, every return to the small-screen layout shows
     * the membership dialog.
     */
    private boolean vipRequired;
    private int margin;

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(KnowledgeDetailVM.class);

        // Key sent with all five requests; a missing extra leaves it null and it is passed on as
        // is.
        courseDetailId = getIntent().getStringExtra("courseDetailId");
        instance = this;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must be computed before adjustLayout(false), which subtracts it twice from the screen
        // width.
        margin = PUtil.dp2px(this,2);
        videoView = binding.getRoot().findViewById(R.id.baseVideoView);
        // Initial small-screen sizing; vipRequired is still false here, so no dialog appears.
        adjustLayout(false);
        updateTabs();
        setupPages();
        checkPermissionsAndLoad();
        loadIsCollect();

    }

    /**
     * 初始化播放器
     */
    private void setupPlayer() {
        // The group value of this receiver group is the shared store into which this screen later
        // writes is_collect and isLandscape.
        receiverGroup = ReceiverGroupManager.getInstance().createReceiverGroup(this);
        receiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        videoView.setReceiverGroup(receiverGroup);
        videoView.setEventHandler(videoEventHandler);
        videoView.setRenderType(0);
    }

    private String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Refilled by every checkPermissions call with only the permissions not yet granted, then
     * reused for the request arrays.
     */
    private List<String> pendingPermissions = new ArrayList<>();

    /**
     * 检查权限和加载数据
     **/
    private void checkPermissionsAndLoad() {
        if (!checkStorageReady()) {
            showWriteSettingsDialog();
        } else if (checkPermissions(requiredPermissions)) {
            // The group is created before the loads so that the replies and the event handler find
            // it in place.
            setupPlayer();
            loadLessonPlan();
            loadErrorProne();
            loadSingleVideo();

        } else {
            ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), 1);
        }
    }

    private void setupPages() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Both pages are inflated with no parent; the pager adapter attaches them later.
        View errorProne = inflater.inflate(R.layout.error_prone, null);
        courseWareView = inflater.inflate(R.layout.courseware_single, null);
        pageViews.add(errorProne);
        pageViews.add(courseWareView);
        errorProneWebView = errorProne.findViewById(R.id.error_prone_webview);
        CommUtils.tbsViewSet(errorProneWebView);
        errorProneWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps link taps inside the notes from navigating the view away.
                return true;
            }
        });
        fileView = new SuperFileView(this);
        RelativeLayout fileContainer = courseWareView.findViewById(R.id.re_rather);
        // The viewer fills the re_rather container; onActivityResult later swaps it for a new one.
        fileContainer.addView(fileView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        courseWareView.findViewById(R.id.iv_updata).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"正在更新",Toast.LENGTH_SHORT).show();
                // The toast shows first, then the refresh quietly stops if a permission is
                // missing; otherwise the plan is fetched and downloaded again.
                if (!checkPermissions(requiredPermissions) || !checkStorageReady()) {
                    return;
                }
                loadLessonPlan();
            }
        });


        // Serves the fixed views from pageViews. Because instantiateItem returns the View itself,
        // isViewFromObject compares identity, and destroyItem detaches the view so it can be added
        // again later without already having a parent.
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
        binding.viewpager.setAdapter(pagerAdapter);
        // setCanScroll(false) is applied so that page changes come from the tab handlers'
        // setCurrentItem calls.
        binding.viewpager.setCanScroll(false);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.viewpager.getCurrentItem();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * The two branches are independent, and the title changes only in a selected branch, so with
     * both flags false the title would keep its last text.
     */
    private void updateTabs() {
        if (errorProneSelected) {
            binding.llTabLeft.setBackgroundResource(R.drawable.icon_left_top_button_yellow);
            binding.ivTabVideo.setBackgroundResource(R.mipmap.icon_yicuo_white);
            binding.tvTabVideo.setTextColor(Color.WHITE);
            binding.tvViewpagerTitle.setText("易错点");
        } else {
            binding.llTabLeft.setBackgroundResource(R.drawable.icon_left_top_button_white);
            binding.ivTabVideo.setBackgroundResource(R.mipmap.icon_yicuo_gray);
            binding.tvTabVideo.setTextColor(0xff525252);
        }

        if (courseWareSelected) {
            binding.llTabRight.setBackgroundResource(R.drawable.icon_right_top_button_yellow);
            binding.ivTabCourseWare.setBackgroundResource(R.mipmap.icon_tab_courseware_white);
            binding.tvTabCourseWare.setTextColor(Color.WHITE);
            binding.tvViewpagerTitle.setText("课件");
        } else {
            binding.llTabRight.setBackgroundResource(R.drawable.icon_right_top_button_white);
            binding.ivTabCourseWare.setBackgroundResource(R.mipmap.icon_tab_courseware_gray);
            binding.tvTabCourseWare.setTextColor(0xff525252);
        }
    }

    private void loadIsCollect(){
        // Any exception while parsing or storing the reply is caught and printed, leaving
        // is_collect unset in the group.
        viewModel.checkCollectDetail(courseDetailId, new BaseObserver<String>() {

            @Override
            protected void handleData(String data) {
                handleResponse(data);
            }

            protected void handleResponse(String response) {

                try {
                    String json = CommUtils.gsonFormat(response);
                    Log.e("isCollect", json);

                    IsCollectBean isCollectBean = new Gson().fromJson(json, IsCollectBean.class);
                    receiverGroup.getGroupValue().putString("is_collect",isCollectBean.getIsCollect());
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

    }

    private void loadSingleVideo() {
        viewModel.loadVideo(courseDetailId, new BaseObserver<String>() {

            @Override
            protected void handleData(String data) {
                handleResponse(data);
            }

            protected void handleResponse(String response) {
                try {
                    String json = CommUtils.gsonFormat(response);
                    Log.e("selectSingleVideo", json);
                    // Constant.isVip and Constant.playTotalTime are static fields written here.
                    // playVideo comes last, so a failure in any earlier step skips playback
                    // entirely.
                    singleVideoBean = new Gson().fromJson(json, SeleceSingleVideoBean.class);
                    Constant.isVip = singleVideoBean.getIsVip();
                    binding.tvTitle.setText(singleVideoBean.getCourseTitle());
                    binding.tvClickNum.setText(singleVideoBean.getClicksConut());
                    binding.tvPlayNum.setText(singleVideoBean.getPlayConut());
                    // playTime is converted by CommUtils.timeToLong before being stored as the
                    // total play time.
                    Constant.playTotalTime = CommUtils.timeToLong(singleVideoBean.getPlayTime());
                    playVideo(singleVideoBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void loadErrorProne() {
        viewModel.loadErrorProne(courseDetailId, new BaseObserver<String>() {

            @Override
            protected void handleData(String data) {
                handleResponse(data);
            }

            protected void handleResponse(String response) {
                try {
                    Gson gson = new GsonBuilder().create();
                    // Unlike the other replies, this one is parsed without gsonFormat, and the
                    // text is read from the nested data object.
                    ErrorProneBean errorProneBean = gson.fromJson(response, ErrorProneBean.class);
                    errorMsg = errorProneBean.getData().getErrorMsg();
                    Log.e("ErrorProne", errorMsg);
                    // The text is wrapped by HtmlFormat.getNewContent and loaded with a null base
                    // URL as UTF-8 HTML.
                    errorProneWebView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(errorMsg), "text/html", "UTF-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Only the first result is checked. On denial the request repeats with the pending list from
     * the last check, unless the user chose not to be asked again. On grant the whole check runs
     * again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            switch (requestCode) {
                case 1:
                    // If the request was interrupted and the arrays are empty, this index throws
                    // and the catch below swallows it.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                            ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), 1);
                        }
                    } else {
                        // Re-running the full check rebuilds the pending list, so if the first
                        // permission was granted but a second was denied, the remaining one is
                        // requested again.
                        checkPermissionsAndLoad();
                    }
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadLessonPlan() {

        viewModel.loadPlan(courseDetailId, new BaseObserver<String>() {

            @Override
            protected void handleData(String data) {
                handleResponse(data);
            }

            protected void handleResponse(String response) {
                try {
                    String json = CommUtils.gsonFormat(response);
                    Log.e("selectSinglePlan", json);
                    courseWareBean = new Gson().fromJson(json, CourseWareBean.class);
                    // The download URL is Constant.SHOW_IMG with the lesson plan path appended;
                    // for a plan path "a/b.pdf" the URL ends in "a/b.pdf".
                    lessonPlan = courseWareBean.getLessonPlan();

                    String url = Constant.SHOW_IMG + lessonPlan;
                    loadPdf(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadPdf(String url) {
        // The downloader calls showFile with the downloaded File.
        PDFDownloadUtil.downLoadFromNet(url, this::showFile);
    }


    private void showFile(File pdfFile) {
        // The path is recorded before display is attempted, so openDetail and onActivityResult can
        // still use it if displayFile throws.
        filePath = pdfFile.getAbsolutePath();
        try {
            fileView.displayFile(pdfFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

        binding.llTabLeft.setOnClickListener(this::selectErrorProneTab);
        binding.llTabRight.setOnClickListener(this::selectCourseWareTab);
        binding.llLookDetail.setOnClickListener(this::openDetail);
        binding.tvAddNote.setOnClickListener(this::openNote);
    }


    /**
     * Sets the flags, repaints the tabs, then shows page 0; selectCourseWareTab mirrors this for
     * page 1.
     */
    private void selectErrorProneTab(View view) {
        errorProneSelected = true;
        courseWareSelected = false;
        updateTabs();
        binding.viewpager.setCurrentItem(0);
    }

    private void selectCourseWareTab(View view) {
        courseWareSelected = true;
        errorProneSelected = false;
        updateTabs();
        binding.viewpager.setCurrentItem(1);
    }

    /**
     * Page 1 opens the courseware detail for a result with request code 999 and stops the local
     * file display, which onActivityResult rebuilds on RESULT_OK once the file is downloaded.
     * Page 0 passes the raw notes text.
     */
    private void openDetail(View view) {
        Intent intent = new Intent();
        if (binding.viewpager.getCurrentItem() == 1) {
            intent.setClass(this, CourseWareDetailActivity.class);
            intent.putExtra("url", filePath);
            intent.putExtra("courseDetailId", courseDetailId);
            // The title is null if the plan reply has not been parsed yet.
            intent.putExtra("title", courseWareBean == null ? null : courseWareBean.getPlanTitle());
            startActivityForResult(intent, 999);
            fileView.onStopDisplay();
        } else {
            intent.setClass(this, ErrorProneDetailActivity.class);
            intent.putExtra("error_content", errorMsg);
            startActivity(intent);
        }
    }

    private void openNote(View view) {
        // Does nothing until the video reply has set singleVideoBean.
        if (singleVideoBean != null) {
            Intent intent = new Intent(this, CreatNoteActivity.class);
            intent.putExtra("courseId", singleVideoBean.getCourseId());
            startActivity(intent);
        }
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_knowledge_detail);
    }

    @Override
    protected void initInjector() {
        // Fills the injected dialog field through the component before initView can use it in
        // adjustLayout.
        mActivityComponent.inject(this);
    }

    private void playVideo(SeleceSingleVideoBean singleVideoBean) {

        // Built with the same SHOW_IMG prefix as the PDF URL.
        String path = Constant.SHOW_IMG + singleVideoBean.getPlayAddress();
        Log.e("initPlay", path);
        if (!dataSourceSet) {
            Uri uri = Uri.parse(path);
            Log.e("scheme", uri.getScheme());
            DataSource dataSource = new DataSource(path);
            dataSource.setUri(uri);
            dataSource.setTitle(singleVideoBean.getCourseTitle());
            videoView.setDataSource(dataSource);
            videoView.start();
            dataSourceSet = true;
        }
    }


    /**
     * 调节全屏或小屏
     *
     * @param fullscreen
     */
    private void adjustLayout(boolean fullscreen) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
        if (fullscreen) {
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            // Small screen keeps a 4:3 box inside the margins. For example, with a 1080 px screen
            // and a 6 px margin, the width is 1080 - 12 = 1068 and the height is 1068 * 3 / 4 =
            // 801, using integer division.
            layoutParams.width = PUtil.getScreenWidth(this) - margin * 2;
            layoutParams.height = layoutParams.width * 3 / 4;
            layoutParams.setMargins(margin, margin, margin, margin);
            // Event -119 requests portrait; when that change arrives through
            // onConfigurationChanged, this branch shows the membership dialog.
            if (vipRequired){
                dialog.show(KnowledgeDetailActivity.instance, "开通会员", "开通会员享受会员专属权益", "取消", "开通", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        // Starts the top-up screen from the static instance rather than from the
                        // enclosing reference.
                        instance.startActivity(new Intent(instance, TopUpActivity.class));
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }
        }
        videoView.setLayoutParams(layoutParams);
    }

    private View courseWareView;

    private OnVideoViewEventHandler videoEventHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView view, int what, Bundle bundle) {
            super.onAssistHandle(view, what, bundle);
            // Codes not listed here get only the default super handling. The speed codes each map
            // to one fixed rate between 0.5x and 2x.
            switch (what) {
                case -119://会员受限，请开通
                    vipRequired = true;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case -118://收藏
                    collectCourse();
                    break;
                case -117://选择2x
                    videoView.setSpeed(2);
                    break;
                case -116://选择1.5x
                    videoView.setSpeed(1.5f);
                    break;
                case -115://选择1.25x
                    videoView.setSpeed(1.25f);
                    break;
                case -114://选择1x
                    videoView.setSpeed(1.0f);
                    break;
                case -113://选择0.75x
                    videoView.setSpeed(0.75f);
                    break;
                case -112://选择0.5x
                    videoView.setSpeed(0.5f);
                    break;
                case -111:
                    videoView.stop();
                    break;
                case -66001:
                    // Only sets the flag; onResume then skips resuming a paused video.
                    resumeBlocked = true;
                    break;
                case -104:
                    // Flips the requested orientation based on the current landscape flag;
                    // onConfigurationChanged does the resizing.
                    setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case -100://点击返回键
                    if (landscape) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        // In portrait, the back event stops playback and closes the screen; in
                        // landscape it only rotates back.
                        videoView.stop();
                        finish();
                    }
                    break;
            }
        }

        @Override
        public void requestRetry(BaseVideoView view, Bundle bundle) {
            // Passes on to the default handling only while the screen held in instance is still
            // valid.
            if (PUtil.isActivityValid(instance)) {
                super.requestRetry(view, bundle);

            }
        }
    };

    private void collectCourse() {
        viewModel.collectDetail(courseDetailId, new BaseObserver<String>() {

            @Override
            protected void handleData(String data) {
                handleResponse(data);
            }

            protected void handleResponse(String response) {
                try {
                    // The value returned by getCode is not used; only an exception from it stops
                    // the toast and the flag update.
                    CommUtils.getCode(response);
                    Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                    // Marks the group as collected locally, without querying the server again.
                    receiverGroup.getGroupValue().putString("is_collect","1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait instead of leaving the screen.
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape or portrait leave the flag and the layout unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
            adjustLayout(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscape = false;
            adjustLayout(false);
        }
        // The null check covers the case where the group was never created because permissions
        // were missing.
        if (receiverGroup != null) receiverGroup.getGroupValue().putBoolean("isLandscape", landscape);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When getState() reports 6, both onPause and onResume leave the player untouched.
        if (videoView.getState() == 6) return;
        // A video already in a playback state is paused so onResume can resume it; otherwise it is
        // stopped, and onResume restarts it with rePlay(0).
        if (videoView.isInPlaybackState()) {
            videoView.pause();
        } else {
            videoView.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView.getState() == 6) return;
        if (videoView.isInPlaybackState()) {
            if (!resumeBlocked) {
                videoView.resume();
            }
        } else {
            videoView.rePlay(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
        // Stops playback, then drops the view reference; the file viewer's display is stopped
        // afterwards.
        videoView.stopPlayback();
        videoView.stop();
        if (videoView != null) {
            videoView = null;
        }
        if (fileView != null) fileView.onStopDisplay();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 999 comes from openDetail, which stopped the old viewer. A fresh viewer
            // replaces it in the container, after removeAllViews clears the old one, and the saved
            // path is displayed again.
            if (requestCode == 999 && filePath != null) {
                fileView = new SuperFileView(this);
                RelativeLayout fileContainer = courseWareView.findViewById(R.id.re_rather);
                fileContainer.removeAllViews();
                fileContainer.addView(fileView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                fileView.displayFile(new File(filePath));
            }
        }

        // The result code is not checked here; only the current write-settings permission decides
        // whether loading is retried or the screen closes.
        if (requestCode == writeSettingsRequestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(getApplicationContext())) {
                checkPermissionsAndLoad();
            } else {
                this.finish();
            }
        }
    }

    /**
     * Returns true only when the list of missing permissions comes out empty; for example, two
     * requested permissions with one granted leave one entry and return false.
     */
    private boolean checkPermissions(String[] permissions) {
        pendingPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permissions[i]);
            }
        }
        return pendingPermissions.isEmpty();
    }

    /**
     * Shows the dialog only on Android M and later when write-settings permission is missing;
     * otherwise nothing appears. The dialog cannot be dismissed without a choice: cancel closes
     * the screen, and allow opens the system settings page for this package.
     */
    private void showWriteSettingsDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !Settings.System.canWrite(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("权限申请");
            builder.setMessage("我们的应用需要您授权\"修改系统设置\"的权限,请点击\"设置\"确认开启");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, writeSettingsRequestCode);
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Request code shared by showWriteSettingsDialog and onActivityResult.
     */
    private int writeSettingsRequestCode = 1212;

    private boolean checkStorageReady() {
        return true;
    }
}
