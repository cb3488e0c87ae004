/*
 * Covers branches of the video lesson screen and its neighbours: a paid member reaching the end of
 * a video, back pressed in landscape, tapping a tab that is already selected, storage permission
 * denied, and the mind map hint counted across visits. It reuses VideoLessonTest.open() for
 * screens that need storage granted, and LessonTestBase.rotate() to turn the device.
 */
package com.brirarel.neican.lesson;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.CourseWareDetailActivity;
import com.brirarel.neican.ui.activity.KnowledgeDetailActivity;
import com.brirarel.neican.ui.activity.MindMapActivity;
import com.brirarel.neican.ui.activity.SmallFestivalActivity;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The member gate, back in landscape, tabs tapped twice, storage denied and the mind map hint's count. */
public class ScreenBranchesTest extends LessonTestBase {

    @Test
    public void memberEndsTheVideoWithoutTheTopUpDialog() {
        logIn("13800000082");
        // Marked paid before open(), so the first data the screen loads already includes the
        // membership.
        server.markPaid("13800000082", 30);
        ActivityController<KnowledgeDetailActivity> c = VideoLessonTest.open();
        KnowledgeDetailActivity a = c.get();
        BaseVideoView player = a.findViewById(R.id.baseVideoView);
        withText(player, "全屏").performClick();
        rotate(c, ORIENTATION_LANDSCAPE);

        // A member ending the video gets the replay cover but keeps landscape and sees no top-up
        // dialog, unlike the non-member in VideoLessonTest.
        VideoLessonTest.video(player).getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, ((View) player.findViewById(R.id.tv_replay).getParent()).getVisibility());
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertNull(ShadowDialog.getLatestDialog());

        // Back pressed in landscape asks for portrait.
        a.onBackPressed();
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
    }

    @Test
    public void tappingTheSelectedTabKeepsTabAndPageTogether() {
        logIn("13800000083");
        KnowledgeDetailActivity a = VideoLessonTest.open().get();
        // The left tab is already selected, so this tap must not move the pager or change the
        // title.
        a.findViewById(R.id.ll_tab_left).performClick();
        assertEquals("易错点", text(a, R.id.tv_viewpager_title));
        assertEquals(0, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        // The second tap on the right tab, which the first tap selected, must leave the title and
        // the white text as they were.
        a.findViewById(R.id.ll_tab_right).performClick();
        a.findViewById(R.id.ll_tab_right).performClick();
        assertEquals("课件", text(a, R.id.tv_viewpager_title));
        assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.tv_tab_course_ware)).getCurrentTextColor());

        SmallFestivalActivity lesson = start(SmallFestivalActivity.class, "courseId", "201").get();
        lesson.findViewById(R.id.ll_tab_video).performClick();
        assertEquals(Color.WHITE, ((TextView) lesson.findViewById(R.id.video_text)).getCurrentTextColor());
        assertEquals(0, ((ViewPager) lesson.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void deniedStorageIsNotAskedAgainAndTheScreenStillTurnsAndOpensTheCourseware() {
        logIn("13800000084");
        ActivityController<KnowledgeDetailActivity> c = start(KnowledgeDetailActivity.class, "courseDetailId", "2011");
        KnowledgeDetailActivity a = c.get();
        // After storage is denied, no screen may be started for a result; the screen carries on
        // without the permission.
        answerPermissions(a, false);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        // After the turn, the courseware tab still opens the courseware screen, and its OK result
        // adds one view to re_rather.
        rotate(c, ORIENTATION_LANDSCAPE);

        a.findViewById(R.id.ll_tab_right).performClick();
        a.findViewById(R.id.ll_look_detail).performClick();
        Intent file = started(a, CourseWareDetailActivity.class);
        assertEquals("2011", file.getStringExtra("courseDetailId"));
        shadowOf(a).receiveResult(file, Activity.RESULT_OK, null);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.re_rather)).getChildCount());
    }

    @Test
    public void mindMapHintShowsOnTheFirstTwoVisitsOnly() {
        logIn("13800000063");
        for (int visit = 0; visit < 3; visit++) {
            start(MindMapActivity.class, "courseType", "2");
        }
        // Each start builds a fresh screen, yet only the first two show the hint, so the count of
        // visits outlives a single screen.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
