/*
 * Checks edge cases of the home tab and the course manager against the server. With every message
 * read, the strip is hidden and empty, and a load past the last page leaves the course list
 * unchanged. In the manager, removing a course below three is refused and the left button only
 * leaves edit mode. A manager whose load was refused still toggles editing.
 */
package com.brirarel.neican.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewFlipper;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.CourseManagerActivity;
import com.brirarel.neican.widget.CustomTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rules the home-area jobs rest on: no unread messages, pages past the end, the least set of courses, no courses loaded. */
public class HomeBranchesTest extends HomeTestBase {

    @Test
    public void homeWithoutUnreadHidesStripAndKeepsCoursesPastLastPage() {
        logInWithGrade(MOBILE);
        // Marks messages 1 to 12 read, the twelve the strip otherwise shows, so none is left
        // unread.
        for (int id = 1; id <= 12; id++) {
            // A new string each pass gives the lambda an effectively final value to capture.
            String msgId = "" + id;
            call(o -> vm().markMessageRead(msgId, o));
        }
        View home = home(startMain()).getView();
        RecyclerView courses = home.findViewById(R.id.recommend_recycler);
        // Four subjects shown means the home data has arrived.
        waitFor(() -> count(home.findViewById(R.id.courses_Recycler)) == 4);
        assertEquals(View.GONE, home.findViewById(R.id.ll_message).getVisibility());
        assertEquals(0, ((ViewFlipper) home.findViewById(R.id.nearby_flipper)).getChildCount());

        // The first pull up loads the second page, 10 to 14; the second finds no more, so after
        // the looper runs the count stays at 14.
        pullHome(home, -400);
        waitFor(() -> count(courses) == 14);
        pullHome(home, -400);
        idle();
        assertEquals(14, count(courses));
    }

    @Test
    public void managerKeepsAtLeastThreeCoursesAndLeftButtonOnlyEndsEditing() {
        logIn(MOBILE);
        // Exactly three courses, the fewest the manager accepts.
        call(o -> vm().submitCourses("1,2,3", o));
        CourseManagerActivity manager = Robolectric.buildActivity(CourseManagerActivity.class).setup().get();
        RecyclerView selected = manager.findViewById(R.id.current_recycler);
        waitFor(() -> count(selected) == 3);
        CustomTitleBar bar = manager.findViewById(R.id.custom_title);
        // The right button puts the manager into edit mode.
        bar.getTitleBarRightBtn().performClick();
        row(selected, 0).findViewById(R.id.iv_cha).performClick();
        assertEquals("请至少选择三种课程", toast());
        assertEquals(3, count(selected));
        // In edit mode the left button only ends editing: the right button reads 编辑 again and the
        // screen stays open.
        bar.getTitleBarLeftBtn().performClick();
        assertEquals("编辑", bar.getTitleBarRightBtn().getText().toString());
        assertFalse(manager.isFinishing());
    }

    @Test
    public void managerWhoseCoursesFailedToLoadStillEndsEditing() {
        // Built with no login and without the main screen.
        CourseManagerActivity manager = Robolectric.buildActivity(CourseManagerActivity.class).setup().get();
        // no one is logged in: the courses' load is refused and the login screen is started
        waitFor(() -> shadowOf(manager.getApplication()).peekNextStartedActivity() != null);
        CustomTitleBar bar = manager.findViewById(R.id.custom_title);
        // Two taps enter and leave edit mode even though no courses were loaded, ending on the
        // button's first label.
        bar.getTitleBarRightBtn().performClick();
        bar.getTitleBarRightBtn().performClick();
        assertEquals("编辑", bar.getTitleBarRightBtn().getText().toString());
    }
}
