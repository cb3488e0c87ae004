/*
 * Checks the courseware screen: the file is downloaded into the cache, the collect icon shows and
 * changes the server's state, the reload button fetches the file again, and both back paths finish
 * the screen.
 */
package com.brirarel.neican.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.CourseWareDetailActivity;

import java.io.File;

import org.junit.Test;

public class CoursewareTest extends LessonTestBase {

    /**
     * Returns the resource id the collect button's background was made from, or 0 while it has
     * none, so waitFor can poll it before the screen has set it.
     */
    static int icon(Activity a) {
        Drawable icon = a.findViewById(R.id.iv_collect).getBackground();
        return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void fileIsShownCollectedReloadedAndLeft() {
        logIn("13800000091");
        CourseWareDetailActivity a = start(CourseWareDetailActivity.class, "courseDetailId", "2021", "title", "函数单调性 教案").get();
        File pdf = new File(a.getCacheDir(), "pdf/lesson.pdf");
        waitFor(() -> pdf.exists() && icon(a) == R.mipmap.icon_collection);
        assertEquals("函数单调性 教案", text(a, R.id.title_text));

        a.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> icon(a) == R.mipmap.icon_collection_true);
        // A second screen for the same courseware, opened without a title, must read the collected
        // state back from the server.
        CourseWareDetailActivity again = start(CourseWareDetailActivity.class, "courseDetailId", "2021").get();
        waitFor(() -> icon(again) == R.mipmap.icon_collection_true);

        pdf.delete();
        a.findViewById(R.id.iv_updata).performClick();
        waitFor(pdf::exists);

        // The back button returns RESULT_OK to the caller before finishing.
        a.findViewById(R.id.first_image_view).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }
}
