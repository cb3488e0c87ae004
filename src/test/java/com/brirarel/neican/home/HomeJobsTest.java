/*
 * Drives the home tab's main flows against the server. The tab shows the grade, subjects, message
 * strip and paged recommended courses, and opens the message and search screens. The course
 * manager moves courses between its lists, saves them and hands back a result that makes home
 * reload. Picking a grade from home saves it and reloads the tab. Results of screens started for a
 * result are fed back to MainActivity by hand with receiveResult.
 */
package com.brirarel.neican.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewFlipper;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.CourseManagerActivity;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.activity.MessageNotificationActivity;
import com.brirarel.neican.ui.activity.SearchActivity;
import com.brirarel.neican.ui.activity.SelectGradeActivity;
import com.brirarel.neican.widget.CustomTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Issue 9 jobs 1–3: the home tab, managing my courses, changing the grade from home. */
public class HomeJobsTest extends HomeTestBase {

    @Test
    public void homeShowsGradeSubjectsMessagesAndPagedCourses() {
        logInWithGrade(MOBILE);
        MainActivity main = startMain();
        View home = home(main).getView();
        RecyclerView subjects = home.findViewById(R.id.courses_Recycler);
        RecyclerView courses = home.findViewById(R.id.recommend_recycler);
        // Grade "1" shows as 高一 once the profile has arrived, along with four subjects.
        waitFor(() -> "高一".equals(text(home, R.id.tv_grade)) && count(subjects) == 4);
        assertEquals("语文", text(row(subjects, 0), R.id.tv_courses));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_message).getVisibility());
        ViewFlipper strip = home.findViewById(R.id.nearby_flipper);
        // Twelve unread messages fill the strip, one child each.
        assertEquals(12, strip.getChildCount());
        assertEquals("国庆放假通知", text(strip.getChildAt(0), R.id.tv_msg_content));
        assertEquals(10, count(courses));
        assertEquals("沁园春·长沙 意象分析", text(row(courses, 0), R.id.tv_title_content));
        home.findViewById(R.id.ll_message).performClick();
        started(main, MessageNotificationActivity.class);
        // started consumes each intent, so this check reads the search screen's intent and not the
        // message screen's.
        home.findViewById(R.id.ll_search).performClick();
        started(main, SearchActivity.class);

        pullHome(home, -400);
        // The second page adds 4, 10 to 14.
        waitFor(() -> count(courses) == 14);
        // Saving three courses on the server and then refreshing reloads both lists: courses back
        // to the first 10, subjects down to 3.
        call(o -> vm().submitCourses("1,2,3", o));
        pullHome(home, 400);
        waitFor(() -> count(courses) == 10 && count(subjects) == 3);
    }

    @Test
    public void manageCoursesMovesSavesAndHomeReloadsSubjects() {
        logInWithGrade(MOBILE);
        MainActivity main = startMain();
        View home = home(main).getView();
        home.findViewById(R.id.iv_management).performClick();
        // The manager is opened for a result, and its intent is kept so the result can be matched
        // later.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        CourseManagerActivity manager = Robolectric.buildActivity(CourseManagerActivity.class, intent).setup().get();
        RecyclerView selected = manager.findViewById(R.id.current_recycler);
        RecyclerView more = manager.findViewById(R.id.more_recycler);
        // 4 selected and 2 more, six courses in all.
        waitFor(() -> count(selected) == 4 && count(more) == 2);

        CustomTitleBar bar = manager.findViewById(R.id.custom_title);
        bar.getTitleBarRightBtn().performClick();
        assertEquals("完成", bar.getTitleBarRightBtn().getText().toString());
        // Moving the first of the more list into selected and the first selected out leaves 化学
        // last in selected and 语文 last in more.
        row(more, 0).findViewById(R.id.iv_cha).performClick();
        row(selected, 0).findViewById(R.id.iv_cha).performClick();
        assertEquals("化学", text(row(selected, 3), R.id.tv_course_name));
        assertEquals("语文", text(row(more, 1), R.id.tv_course_name));
        bar.getTitleBarRightBtn().performClick();
        waitFor(() -> "设置成功".equals(toast()));
        // The server now holds courses 2 to 5 in order, the list just saved.
        assertEquals("[\"2\",\"3\",\"4\",\"5\"]", server.profile(MOBILE).get("courses").toString());

        // The left button closes the manager with RESULT_OK; passing that result to main the way
        // the system would is what triggers the reload.
        bar.getTitleBarLeftBtn().performClick();
        ShadowActivity left = shadowOf(manager);
        assertEquals(Activity.RESULT_OK, left.getResultCode());
        shadowOf(main).receiveResult(intent, left.getResultCode(), left.getResultIntent());
        RecyclerView subjects = home.findViewById(R.id.courses_Recycler);
        waitFor(() -> count(subjects) == 4 && "化学".equals(text(row(subjects, 3), R.id.tv_courses)));
    }

    @Test
    public void changeGradeFromHomeReloadsHome() {
        logIn(MOBILE);
        MainActivity main = startMain();
        View home = home(main).getView();
        // A user who has only logged in has no grade yet.
        assertEquals("", text(home, R.id.tv_grade));
        home.findViewById(R.id.tv_grade).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The extra tells the grade screen it was opened from home.
        assertEquals("home", intent.getStringExtra("from"));
        SelectGradeActivity grades = Robolectric.buildActivity(SelectGradeActivity.class, intent).setup().get();
        RecyclerView list = grades.findViewById(R.id.gao_recycler);
        waitFor(() -> count(list) == 3);
        // Picks the first grade and confirms; the screen finishes once the grade is saved, and the
        // server then holds grade "1".
        row(list, 0).performClick();
        grades.findViewById(R.id.ok_button).performClick();
        waitFor(grades::isFinishing);
        assertEquals("1", server.profile(MOBILE).get("grade").getAsString());

        ShadowActivity left = shadowOf(grades);
        // Passing the grade screen's result to main makes the tab reload its grade.
        shadowOf(main).receiveResult(intent, left.getResultCode(), left.getResultIntent());
        waitFor(() -> "高一".equals(text(home, R.id.tv_grade)));
    }
}
