/*
 * Builds and serves the activity-level graph declared by ActivityComponent. The Builder collects
 * an ActivityModule and an ApplicationComponent; it rejects nulls when they are set and missing
 * values at build time, then passes itself to the private constructor. That constructor wires
 * three pieces of state: lazily cached providers for the activity Context and the Activity, and
 * the parent ApplicationComponent for the application Context. Each inject method either hands a
 * new CustomDialog to a per-activity members injector or does nothing. Because the providers
 * cache, every call on one instance returns the same Activity and the same activity Context.
 */
package com.brirarel.neican.di.component;

import android.app.Activity;
import android.content.Context;

import com.brirarel.neican.di.module.ActivityModule;
import com.brirarel.neican.di.module.ActivityModule_ProvideActivityContextFactory;
import com.brirarel.neican.di.module.ActivityModule_ProvideActivityFactory;
import com.brirarel.neican.ui.activity.AccountAndSecurityActivity;
import com.brirarel.neican.ui.activity.AdvertActivity;
import com.brirarel.neican.ui.activity.CourseDetailActivity;
import com.brirarel.neican.ui.activity.CourseDetailActivity_MembersInjector;
import com.brirarel.neican.ui.activity.CourseDownLoadActivity;
import com.brirarel.neican.ui.activity.CourseListActivity;
import com.brirarel.neican.ui.activity.CourseManagerActivity;
import com.brirarel.neican.ui.activity.CourseWareDetailActivity;
import com.brirarel.neican.ui.activity.CreatNoteActivity;
import com.brirarel.neican.ui.activity.CreatNoteSelectActivity;
import com.brirarel.neican.ui.activity.CrowdCommitActivity;
import com.brirarel.neican.ui.activity.CrowdCommitActivity_MembersInjector;
import com.brirarel.neican.ui.activity.CrowdDescriptionActivity;
import com.brirarel.neican.ui.activity.CrowdSubjectDetailActivity;
import com.brirarel.neican.ui.activity.CrowdSucessActivity;
import com.brirarel.neican.ui.activity.ErrorProneDetailActivity;
import com.brirarel.neican.ui.activity.FavoriteListActivity;
import com.brirarel.neican.ui.activity.FeedBackActivity;
import com.brirarel.neican.ui.activity.FeedBackActivity_MembersInjector;
import com.brirarel.neican.ui.activity.InviteActivity;
import com.brirarel.neican.ui.activity.InviteListActivity;
import com.brirarel.neican.ui.activity.InviteRuleActivity;
import com.brirarel.neican.ui.activity.KnowledgeDetailActivity;
import com.brirarel.neican.ui.activity.KnowledgeDetailActivity_MembersInjector;
import com.brirarel.neican.ui.activity.LoginActivity;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.activity.MessageDetailActivity;
import com.brirarel.neican.ui.activity.MessageNotificationActivity;
import com.brirarel.neican.ui.activity.MessageNotificationActivity_MembersInjector;
import com.brirarel.neican.ui.activity.MindMapActivity;
import com.brirarel.neican.ui.activity.MindMapActivity_MembersInjector;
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
import com.brirarel.neican.widget.CustomDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wraps ActivityModule's activity-context factory in DoubleCheck. The first get calls the module
   * and stores the result; every later get returns that stored Context.
   */
  private Provider<Context> activityContextProvider;

  /**
   * Parent graph, read only by getApplicationContext, which asks it on every call instead of
   * caching the result here.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Same once-then-cached wrapping as activityContextProvider, but for the Activity itself from
   * ActivityModule.
   */
  private Provider<Activity> activityProvider;

  /**
   * Private, so construction goes through Builder.build, which has already checked that both
   * inputs are non-null before this runs.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wraps factories. DoubleCheck defers calling the module until the first get, so building
   * the component does not yet produce the Activity or its Context. None of the three assignments
   * reads another, so their order does not matter.
   */
  private void initialize(final Builder builder) {
    this.activityContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityContextFactory.create(builder.module));
    this.applicationComponent = builder.applicationComponent;
    this.activityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.module));
  }

  @Override
  public Context getActivityContext() {
    // The first call runs the module's provider and caches the value. Later calls, including from
    // other threads, return that cached value because DoubleCheck synchronizes the first creation.
    return activityContextProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    // Not cached here: each call goes to the parent component. A null from the parent throws
    // NullPointerException with the message shown, instead of being returned.
    return Preconditions.checkNotNull(
        applicationComponent.getApplicationContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity getActivity() {
    // Same once-then-cached behaviour as getActivityContext, applied to the Activity.
    return activityProvider.get();
  }

  /**
   * LoginActivity and MainActivity receive no members from this component, so both calls do
   * nothing.
   */
  @Override
  public void inject(LoginActivity loginActivity) {}

  @Override
  public void inject(MainActivity mainActivity) {}

  /**
   * Delegates to the private helper below. The helper's return value is ignored because it works
   * on the same instance that was passed in.
   */
  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    injectFeedBackActivity(feedBackActivity);
  }

  @Override
  public void inject(MessageNotificationActivity messageNotificationActivity) {
    injectMessageNotificationActivity(messageNotificationActivity);
  }

  @Override
  public void inject(CourseDetailActivity courseDetailActivity) {
    injectCourseDetailActivity(courseDetailActivity);
  }

  @Override
  public void inject(CrowdCommitActivity crowdCommitActivity) {
    injectCrowdCommitActivity(crowdCommitActivity);
  }

  @Override
  public void inject(KnowledgeDetailActivity knowledgeDetailActivity) {
    injectKnowledgeDetailActivity(knowledgeDetailActivity);
  }

  @Override
  public void inject(MindMapActivity mindMapActivity) {
    injectMindMapActivity(mindMapActivity);
  }

  /**
   * Each helper follows the same pattern: it builds a new CustomDialog and passes it, together
   * with the target, to that class's members-injector method. Calling inject again on the same
   * activity builds another dialog rather than reusing the first.
   */
  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    FeedBackActivity_MembersInjector.injectCustomDialog(instance, new CustomDialog());
    return instance;
  }

  private MessageNotificationActivity injectMessageNotificationActivity(
      MessageNotificationActivity instance) {
    // The injector method name differs by class: injectDialog for this activity,
    // KnowledgeDetailActivity and MindMapActivity, and injectCustomDialog for the other three.
    // Each call must match the name that class's members injector declares.
    MessageNotificationActivity_MembersInjector.injectDialog(instance, new CustomDialog());
    return instance;
  }

  private CourseDetailActivity injectCourseDetailActivity(CourseDetailActivity instance) {
    CourseDetailActivity_MembersInjector.injectCustomDialog(instance, new CustomDialog());
    return instance;
  }

  private CrowdCommitActivity injectCrowdCommitActivity(CrowdCommitActivity instance) {
    CrowdCommitActivity_MembersInjector.injectCustomDialog(instance, new CustomDialog());
    return instance;
  }

  private KnowledgeDetailActivity injectKnowledgeDetailActivity(
      KnowledgeDetailActivity instance) {
    KnowledgeDetailActivity_MembersInjector.injectDialog(instance, new CustomDialog());
    return instance;
  }

  private MindMapActivity injectMindMapActivity(MindMapActivity instance) {
    MindMapActivity_MembersInjector.injectDialog(instance, new CustomDialog());
    return instance;
  }

  /**
   * This and every inject method below it are empty: the activity receives nothing, and the call
   * has no effect beyond meeting the interface.
   */
  @Override
  public void inject(AccountAndSecurityActivity accountAndSecurityActivity) {}

  @Override
  public void inject(AdvertActivity advertActivity) {}

  @Override
  public void inject(CourseDownLoadActivity courseDownLoadActivity) {}

  @Override
  public void inject(CourseListActivity courseListActivity) {}

  @Override
  public void inject(CourseManagerActivity courseManagerActivity) {}

  @Override
  public void inject(CourseWareDetailActivity courseWareDetailActivity) {}

  @Override
  public void inject(CreatNoteActivity creatNoteActivity) {}

  @Override
  public void inject(CreatNoteSelectActivity creatNoteSelectActivity) {}

  @Override
  public void inject(CrowdDescriptionActivity crowdDescriptionActivity) {}

  @Override
  public void inject(CrowdSubjectDetailActivity crowdSubjectDetailActivity) {}

  @Override
  public void inject(CrowdSucessActivity crowdSucessActivity) {}

  @Override
  public void inject(ErrorProneDetailActivity errorProneDetailActivity) {}

  @Override
  public void inject(FavoriteListActivity favoriteListActivity) {}

  @Override
  public void inject(InviteActivity inviteActivity) {}

  @Override
  public void inject(InviteListActivity inviteListActivity) {}

  @Override
  public void inject(InviteRuleActivity inviteRuleActivity) {}

  @Override
  public void inject(MessageDetailActivity messageDetailActivity) {}

  @Override
  public void inject(MobileActivity mobileActivity) {}

  @Override
  public void inject(MyFavoriteActivity myFavoriteActivity) {}

  @Override
  public void inject(MyFavoriteListActivity myFavoriteListActivity) {}

  @Override
  public void inject(NewMobileActivity newMobileActivity) {}

  @Override
  public void inject(PDLVideoActivity pdlVideoActivity) {}

  @Override
  public void inject(QrActivity qrActivity) {}

  @Override
  public void inject(ReplaceNameActivity replaceNameActivity) {}

  @Override
  public void inject(SearchActivity searchActivity) {}

  @Override
  public void inject(SelectGradeActivity selectGradeActivity) {}

  @Override
  public void inject(SetingActivity setingActivity) {}

  @Override
  public void inject(SmallFestivalActivity smallFestivalActivity) {}

  @Override
  public void inject(SplashActivity splashActivity) {}

  @Override
  public void inject(TableOfContentsActivity tableOfContentsActivity) {}

  @Override
  public void inject(TopUpActivity topUpActivity) {}

  @Override
  public void inject(UserInfoActivity userInfoActivity) {}

  @Override
  public void inject(UserXieyiActivity userXieyiActivity) {}

  @Override
  public void inject(UserYinSiActivity userYinSiActivity) {}

  /**
   * Collects the two required inputs. The setters may be called in any order and more than once,
   * with the last value kept; build checks both before constructing the component.
   */
  public static final class Builder {
    private ActivityModule module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().setModule(m).build() passes the first check, then throws
     * IllegalStateException whose message is ApplicationComponent's canonical name followed by "
     * must be set".
     */
    public ActivityComponent build() {
      // The module is checked first, so when both inputs are missing the message names
      // ActivityModule.
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null never reaches
     * build. Build's own null check therefore only catches a setter that was never called.
     */
    public Builder setModule(ActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Rejects null the same way setModule does.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
