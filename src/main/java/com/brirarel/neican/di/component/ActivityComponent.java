/*
 * Declares the per-activity injection graph. It depends on ApplicationComponent for the
 * application Context, on ActivityModule for the Activity and its Context, and lists every
 * activity that may ask to be injected. DaggerActivityComponent implements it: a caller builds one
 * with an ActivityModule and an ApplicationComponent, then passes the activity to inject. Of the
 * 42 inject methods, the implementation sets a member for six activities, each time with a new
 * CustomDialog, and the other 36 calls change nothing.
 */
package com.brirarel.neican.di.component;

import android.app.Activity;
import android.content.Context;

import com.brirarel.neican.di.module.ActivityModule;
import com.brirarel.neican.di.scope.ContextLife;
import com.brirarel.neican.di.scope.PerActivity;
import com.brirarel.neican.ui.activity.AccountAndSecurityActivity;
import com.brirarel.neican.ui.activity.AdvertActivity;
import com.brirarel.neican.ui.activity.CourseDetailActivity;
import com.brirarel.neican.ui.activity.CourseDownLoadActivity;
import com.brirarel.neican.ui.activity.CourseListActivity;
import com.brirarel.neican.ui.activity.CourseManagerActivity;
import com.brirarel.neican.ui.activity.CourseWareDetailActivity;
import com.brirarel.neican.ui.activity.CreatNoteActivity;
import com.brirarel.neican.ui.activity.CreatNoteSelectActivity;
import com.brirarel.neican.ui.activity.CrowdCommitActivity;
import com.brirarel.neican.ui.activity.CrowdDescriptionActivity;
import com.brirarel.neican.ui.activity.CrowdSubjectDetailActivity;
import com.brirarel.neican.ui.activity.CrowdSucessActivity;
import com.brirarel.neican.ui.activity.ErrorProneDetailActivity;
import com.brirarel.neican.ui.activity.FavoriteListActivity;
import com.brirarel.neican.ui.activity.FeedBackActivity;
import com.brirarel.neican.ui.activity.InviteActivity;
import com.brirarel.neican.ui.activity.InviteListActivity;
import com.brirarel.neican.ui.activity.InviteRuleActivity;
import com.brirarel.neican.ui.activity.KnowledgeDetailActivity;
import com.brirarel.neican.ui.activity.LoginActivity;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.activity.MessageDetailActivity;
import com.brirarel.neican.ui.activity.MessageNotificationActivity;
import com.brirarel.neican.ui.activity.MindMapActivity;
import com.brirarel.neican.ui.activity.MobileActivity;
import com.brirarel.neican.ui.activity.MyFavoriteActivity;
import com.brirarel.neican.ui.activity.MyFavoriteListActivity;
import com.brirarel.neican.ui.activity.NewMobileActivity;
import com.brirarel.neican.ui.activity.PDLVideoActivity;
import com.brirarel.neican.ui.activity.QrActivity;
import com.brirarel.neican.ui.activity.ReplaceNameActivity;
import com.brirarel.neican.ui.activity.SearchActivity;
import com.brirarel.neican.ui.activity.SelectGradeActivity;
import com.brirarel.neican.ui.activity.SetingActivity;
import com.brirarel.neican.ui.activity.SmallFestivalActivity;
import com.brirarel.neican.ui.activity.SplashActivity;
import com.brirarel.neican.ui.activity.TableOfContentsActivity;
import com.brirarel.neican.ui.activity.TopUpActivity;
import com.brirarel.neican.ui.activity.UserInfoActivity;
import com.brirarel.neican.ui.activity.UserXieyiActivity;
import com.brirarel.neican.ui.activity.UserYinSiActivity;

import dagger.Component;

/**
 * The PerActivity scope ties scoped bindings to one component instance. In the implementation, the
 * Activity and the activity Context are each produced once and then reused for the life of that
 * instance.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class})
public interface ActivityComponent {

    // The ContextLife qualifier keeps the two Context bindings apart, since both have the same
    // type. This one comes from ActivityModule, not from the application graph.
    @ContextLife("Activity")
    Context getActivityContext();

    // The implementation forwards this to ApplicationComponent on every call, so every activity
    // component built on one application component returns that parent's Context.
    @ContextLife("Application")
    Context getApplicationContext();

    // Returns the Activity provided by ActivityModule, created on the first call and cached for
    // later calls.
    Activity getActivity();

    // FeedBackActivity and the five declarations after it are the activities whose inject call
    // sets a member: a new CustomDialog on each call.
    void inject(FeedBackActivity feedBackActivity);

    void inject(MessageNotificationActivity messageNotificationActivity);

    void inject(CourseDetailActivity courseDetailActivity);

    void inject(CrowdCommitActivity crowdCommitActivity);

    void inject(KnowledgeDetailActivity knowledgeDetailActivity);

    void inject(MindMapActivity mindMapActivity);

    // From here to the end, every inject call is empty in the implementation, so these activities
    // receive nothing and the call has no effect.
    void inject(AccountAndSecurityActivity accountAndSecurityActivity);

    void inject(AdvertActivity advertActivity);

    void inject(CourseDownLoadActivity courseDownLoadActivity);

    void inject(CourseListActivity courseListActivity);

    void inject(CourseManagerActivity courseManagerActivity);

    void inject(CourseWareDetailActivity courseWareDetailActivity);

    void inject(CreatNoteActivity creatNoteActivity);

    void inject(CreatNoteSelectActivity creatNoteSelectActivity);

    void inject(CrowdDescriptionActivity crowdDescriptionActivity);

    void inject(CrowdSubjectDetailActivity crowdSubjectDetailActivity);

    void inject(CrowdSucessActivity crowdSucessActivity);

    void inject(ErrorProneDetailActivity errorProneDetailActivity);

    void inject(FavoriteListActivity favoriteListActivity);

    void inject(InviteActivity inviteActivity);

    void inject(InviteListActivity inviteListActivity);

    void inject(InviteRuleActivity inviteRuleActivity);

    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

    void inject(MessageDetailActivity messageDetailActivity);

    void inject(MobileActivity mobileActivity);

    void inject(MyFavoriteActivity myFavoriteActivity);

    void inject(MyFavoriteListActivity myFavoriteListActivity);

    void inject(NewMobileActivity newMobileActivity);

    void inject(PDLVideoActivity pdlVideoActivity);

    void inject(QrActivity qrActivity);

    void inject(ReplaceNameActivity replaceNameActivity);

    void inject(SearchActivity searchActivity);

    void inject(SelectGradeActivity selectGradeActivity);

    void inject(SetingActivity setingActivity);

    void inject(SmallFestivalActivity smallFestivalActivity);

    void inject(SplashActivity splashActivity);

    void inject(TableOfContentsActivity tableOfContentsActivity);

    void inject(TopUpActivity topUpActivity);

    void inject(UserInfoActivity userInfoActivity);

    void inject(UserXieyiActivity userXieyiActivity);

    void inject(UserYinSiActivity userYinSiActivity);

}
