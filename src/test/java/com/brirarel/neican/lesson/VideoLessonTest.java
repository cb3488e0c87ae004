/*
 * Plays video lesson 2011 as a user without membership and walks the whole screen: speed and
 * fullscreen controls, the member gate at the end of the video, collecting, the notes tab and its
 * detail page, the courseware tab with its cached file, adding a note and leaving. open() and
 * video() are package-level so that ScreenBranchesTest drives the same screen the same way.
 */
package com.brirarel.neican.lesson;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.CourseWareDetailActivity;
import com.brirarel.neican.ui.activity.CreatNoteActivity;
import com.brirarel.neican.ui.activity.ErrorProneDetailActivity;
import com.brirarel.neican.ui.activity.KnowledgeDetailActivity;
import com.brirarel.neican.ui.activity.TopUpActivity;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

public class VideoLessonTest extends LessonTestBase {

    /** Grants storage and opens lesson video 2011 once it has loaded. */
    static ActivityController<KnowledgeDetailActivity> open() {
        // Storage is granted up front, so opening the screen asks for nothing and the courseware
        // file can be cached; the wait on the title means the lesson's data has arrived.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<KnowledgeDetailActivity> c = start(KnowledgeDetailActivity.class, "courseDetailId", "2011");
        waitFor(() -> "集合的含义与表示".equals(text(c.get(), R.id.tv_title)));
        return c;
    }

    static ShadowVideoView video(BaseVideoView player) {
        // The player's first child is the platform VideoView; its shadow exposes the URI it was
        // given and the listeners set on it.
        return shadowOf((VideoView) player.getChildAt(0));
    }

    @Test
    public void lessonPlaysAndShowsItsNotesAndCourseware() {
        logIn("13800000081");
        ActivityController<KnowledgeDetailActivity> c = open();
        KnowledgeDetailActivity a = c.get();
        assertEquals("1", text(a, R.id.tv_play_num));
        BaseVideoView player = a.findViewById(R.id.baseVideoView);
        assertEquals(server.base + "img/video/lesson.mp4", video(player).getVideoURIString());

        // Tapping the current speed opens the speed choices, of which 1.25X is one.
        withText(player, "1.0X").performClick();
        assertTrue(withText(player, "1.25X") != null);
        withText(player, "全屏").performClick();
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // Fullscreen only requests landscape; the rotation delivers it, and after that the player
        // fills the height.
        rotate(c, ORIENTATION_LANDSCAPE);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);

        // not a member: the end of the video brings the member cover, back to portrait and the top-up dialog
        video(player).getOnCompletionListener().onCompletion(null);
        View cover = player.findViewById(R.id.tv_replay);
        assertEquals(View.VISIBLE, ((View) cover.getParent()).getVisibility());
        // Leaving fullscreen at the gate requests portrait; the rotate below delivers it before
        // the dialog is read.
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        rotate(c, ORIENTATION_PORTRAIT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开通会员享受会员专属权益", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        dialog.findViewById(R.id.bt_sure).performClick();
        started(a, TopUpActivity.class);

        player.findViewById(R.id.iv_collection).performClick();
        waitFor(() -> "收藏成功".equals(toast()));

        assertEquals("易错点", text(a, R.id.tv_viewpager_title));
        WebView notes = a.findViewById(R.id.error_prone_webview);
        // The notes web view gets its text as HTML through loadDataWithBaseURL, which pageData()
        // reads back.
        assertTrue(pageData(notes).contains("空集是任何集合的子集。"));
        a.findViewById(R.id.ll_look_detail).performClick();
        ErrorProneDetailActivity full = next(a, ErrorProneDetailActivity.class);
        assertTrue(pageData(full.findViewById(R.id.web_view)).contains("空集是任何集合的子集。"));

        a.findViewById(R.id.ll_tab_right).performClick();
        assertEquals("课件", text(a, R.id.tv_viewpager_title));
        File pdf = new File(a.getCacheDir(), "pdf/lesson.pdf");
        // Switching to the courseware tab starts the file download into the cache; deleting the
        // file and tapping reload must fetch it again.
        waitFor(pdf::exists);
        pdf.delete();
        a.findViewById(R.id.iv_updata).performClick();
        waitFor(pdf::exists);
        a.findViewById(R.id.ll_look_detail).performClick();
        Intent file = started(a, CourseWareDetailActivity.class);
        assertEquals("集合的含义 教案", file.getStringExtra("title"));
        assertEquals("2011", file.getStringExtra("courseDetailId"));
        // An OK result from the courseware screen adds exactly one view to re_rather.
        shadowOf(a).receiveResult(file, Activity.RESULT_OK, null);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.re_rather)).getChildCount());

        a.findViewById(R.id.tv_add_note).performClick();
        // The note screen gets course 201, not the detail id 2011.
        assertEquals("201", started(a, CreatNoteActivity.class).getStringExtra("courseId"));

        // The player's own back control finishes the screen.
        withText(player, "返回").performClick();
        assertTrue(a.isFinishing());
    }
}
