/*
 * Turns an inflated, tagged root view and its layout resource id into the matching binding Impl.
 * It also answers two reverse lookups: a layout id from a root tag, and a variable name from a BR
 * id. getDataBinder first checks that the root's tag names the same layout, then picks the Impl by
 * id, and that Impl's constructor reads its views out of the tree. getLayoutId resolves names
 * through the Context that App stores in its onCreate, so it works only after that has run.
 * BR_NAMES is indexed by the values in BR and must stay in step with them.
 */
package android.databinding;

import android.view.View;

import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.databinding.*;

/**
 * Maps each data-bound layout to its binding class, as the data-binding compiler (not run here)
 * would. DataBindingUtil creates it with the no-arg constructor.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;
    /**
     * Each index equals a BR id: 0 is _all, 3 is courseDetail and 5 is name, while slot 1 has no
     * variable and yields null.
     */
    private static final String[] BR_NAMES = {"_all", null, "phone", "courseDetail", "sex", "name"};

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        // A root with no tag is rejected here, before any lookup of the layout's name.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // getResourceEntryName throws Resources.NotFoundException when layoutId names no resource,
        // so an unknown id fails here instead of falling through to null.
        String name = view.getResources().getResourceEntryName(layoutId);
        // The tag must name the layout that was asked for. For activity_login the expected tag is
        // layout/activity_login_0, and a root tagged for another layout is refused instead of
        // being cast by the wrong Impl.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Each case hands the root to an Impl constructor, which maps the layout's ids into an
        // array and casts each entry to the view type its holder declares.
        switch (layoutId) {
            case R.layout.activity_course_detail:
                return new ActivityCourseDetailBindingImpl(bindingComponent, view);
            case R.layout.activity_course_download:
                return new ActivityCourseDownloadBindingImpl(bindingComponent, view);
            case R.layout.activity_course_list:
                return new ActivityCourseListBindingImpl(bindingComponent, view);
            case R.layout.activity_course_manager:
                return new ActivityCourseManagerBindingImpl(bindingComponent, view);
            case R.layout.activity_courseware_detail:
                return new ActivityCoursewareDetailBindingImpl(bindingComponent, view);
            case R.layout.activity_creat_note:
                return new ActivityCreatNoteBindingImpl(bindingComponent, view);
            case R.layout.activity_feed_back:
                return new ActivityFeedBackBindingImpl(bindingComponent, view);
            case R.layout.activity_invite:
                return new ActivityInviteBindingImpl(bindingComponent, view);
            case R.layout.activity_invite_list:
                return new ActivityInviteListBindingImpl(bindingComponent, view);
            case R.layout.activity_invite_rule:
                return new ActivityInviteRuleBindingImpl(bindingComponent, view);
            case R.layout.activity_knowledge_detail:
                return new ActivityKnowledgeDetailBindingImpl(bindingComponent, view);
            case R.layout.activity_login:
                return new ActivityLoginBindingImpl(bindingComponent, view);
            case R.layout.activity_main:
                return new ActivityMainBindingImpl(bindingComponent, view);
            case R.layout.activity_message_detail:
                return new ActivityMessageDetailBindingImpl(bindingComponent, view);
            case R.layout.activity_message_notification:
                return new ActivityMessageNotificationBindingImpl(bindingComponent, view);
            case R.layout.activity_mind_map:
                return new ActivityMindMapBindingImpl(bindingComponent, view);
            case R.layout.activity_mobile:
                return new ActivityMobileBindingImpl(bindingComponent, view);
            case R.layout.activity_my_favorite:
                return new ActivityMyFavoriteBindingImpl(bindingComponent, view);
            case R.layout.activity_my_favorite_list:
                return new ActivityMyFavoriteListBindingImpl(bindingComponent, view);
            case R.layout.activity_new_mobile:
                return new ActivityNewMobileBindingImpl(bindingComponent, view);
            case R.layout.activity_new_note:
                return new ActivityNewNoteBindingImpl(bindingComponent, view);
            case R.layout.activity_pdl_activity:
                return new ActivityPdlActivityBindingImpl(bindingComponent, view);
            case R.layout.activity_qr:
                return new ActivityQrBindingImpl(bindingComponent, view);
            case R.layout.activity_replace_name:
                return new ActivityReplaceNameBindingImpl(bindingComponent, view);
            case R.layout.activity_search:
                return new ActivitySearchBindingImpl(bindingComponent, view);
            case R.layout.activity_select_grade:
                return new ActivitySelectGradeBindingImpl(bindingComponent, view);
            case R.layout.activity_seting:
                return new ActivitySetingBindingImpl(bindingComponent, view);
            case R.layout.activity_small_frstival:
                return new ActivitySmallFrstivalBindingImpl(bindingComponent, view);
            case R.layout.activity_table:
                return new ActivityTableBindingImpl(bindingComponent, view);
            case R.layout.activity_tbs_play_video:
                return new ActivityTbsPlayVideoBindingImpl(bindingComponent, view);
            case R.layout.activity_top_up:
                return new ActivityTopUpBindingImpl(bindingComponent, view);
            case R.layout.activity_user_info:
                return new ActivityUserInfoBindingImpl(bindingComponent, view);
            case R.layout.activity_user_xieyi:
                return new ActivityUserXieyiBindingImpl(bindingComponent, view);
            case R.layout.activity_user_yinsi:
                return new ActivityUserYinsiBindingImpl(bindingComponent, view);
            case R.layout.custom_dialog:
                return new CustomDialogBindingImpl(bindingComponent, view);
            case R.layout.dialog_user_xieyi:
                return new DialogUserXieyiBindingImpl(bindingComponent, view);
            case R.layout.fragment_crowdfunding:
                return new FragmentCrowdfundingBindingImpl(bindingComponent, view);
            case R.layout.fragment_home:
                return new FragmentHomeBindingImpl(bindingComponent, view);
            case R.layout.fragment_mine:
                return new FragmentMineBindingImpl(bindingComponent, view);
            case R.layout.fragment_note:
                return new FragmentNoteBindingImpl(bindingComponent, view);
        }
        // Reached only when layoutId names a real layout whose tag matched but which has no case
        // above, so the caller gets no binding and no exception.
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No bound layout has a merge root.
        return null;
    }

    public int getLayoutId(String tag) {
        // A root tag reads "layout/<name>_0".
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            // Zero is also what getIdentifier returns for an unknown name, so callers see a
            // malformed tag and an unknown layout the same way.
            return 0;
        }
        // Strips the seven-character prefix and the two-character suffix, so
        // layout/activity_main_0 becomes activity_main.
        String name = tag.substring("layout/".length(), tag.length() - 2);
        // Looks the name up in this app's own package. If App.onCreate has not stored the instance
        // yet, getAppContext returns null and this line throws NullPointerException.
        return App.getAppContext().getResources().getIdentifier(name, "layout", App.getAppContext().getPackageName());
    }

    public String convertBrIdToString(int id) {
        // Ids outside 0..5 give null rather than throwing, the same answer as the empty slot 1;
        // for example, 4 gives sex and 6 gives null.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
