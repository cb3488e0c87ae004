package com.brirarel.neican.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.CourseManagerActivity;
import com.brirarel.neican.ui.activity.SearchActivity;
import com.brirarel.neican.widget.CustomTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/** The rules the home-area jobs rest on: empty lists, pages past the end, refresh replacing. */
public class HomeBranchesTest extends HomeTestBase {

    @Test
    public void homeWithoutUnreadHidesStripAndKeepsCoursesPastLastPage() {
        logInWithGrade();
        for (int id = 1; id <= 12; id++) {
            String msgId = "" + id;
            call(o -> vm().markMessageRead(msgId, o));
        }
        View home = home(startMain()).getView();
        RecyclerView courses = list(home, R.id.recommend_recycler);
        waitFor(() -> count(list(home, R.id.courses_Recycler)) == 4);
        assertEquals(View.GONE, home.findViewById(R.id.ll_message).getVisibility());
        assertEquals(0, ((ViewFlipper) home.findViewById(R.id.nearby_flipper)).getChildCount());

        SmoothRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        waitFor(() -> count(courses) == 14);
        refresh.autoLoadMore();
        idle();
        assertEquals(14, count(courses));
        refresh.autoRefresh();
        waitFor(() -> count(courses) == 10);
    }

    @Test
    public void managerKeepsAtLeastThreeCoursesAndLeftButtonOnlyEndsEditing() {
        logIn(MOBILE);
        call(o -> vm().submitCourses("1,2,3", o));
        CourseManagerActivity manager = Robolectric.buildActivity(CourseManagerActivity.class).setup().get();
        RecyclerView selected = manager.findViewById(R.id.current_recycler);
        waitFor(() -> count(selected) == 3);
        CustomTitleBar bar = manager.findViewById(R.id.custom_title);
        bar.getTitleBarRightBtn().performClick();
        row(selected, 0).findViewById(R.id.iv_cha).performClick();
        assertEquals("请至少选择三种课程", ShadowToast.getTextOfLatestToast());
        assertEquals(3, count(selected));
        bar.getTitleBarLeftBtn().performClick();
        assertEquals("编辑", bar.getTitleBarRightBtn().getText().toString());
        assertFalse(manager.isFinishing());
    }

    @Test
    public void searchPageReplaceAppendEmptyPageAndSelectedTab() {
        logIn(MOBILE);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.search_edit_text);
        box.setText("案");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.findViewById(R.id.price_layout).getVisibility() == View.VISIBLE);
        layOut(search.getWindow().getDecorView());
        RecyclerView coursewares = search.findViewById(R.id.course_recycler);
        waitFor(() -> count(coursewares) == 10);

        search.findViewById(R.id.ll_tab_right).performClick();
        search.findViewById(R.id.ll_tab_right).performClick();
        assertEquals(Color.WHITE, ((TextView) search.findViewById(R.id.hint_text)).getCurrentTextColor());

        SmoothRefreshLayout refresh = search.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        waitFor(() -> count(coursewares) == 16);
        refresh.autoLoadMore();
        idle();
        assertEquals(16, count(coursewares));
        refresh.autoRefresh();
        waitFor(() -> count(coursewares) == 10);
    }
}
