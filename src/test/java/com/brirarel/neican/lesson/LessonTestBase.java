/*
 * Adds three helpers to the app-wide test base; the tests in this package start screens through
 * start(), so each screen gets its extras on the launching intent.
 */
package com.brirarel.neican.lesson;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.brirarel.neican.AppTestBase;
import com.tencent.smtt.sdk.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starting screens with extras, reading web pages and turning the device. */
abstract class LessonTestBase extends AppTestBase {

    /**
     * Extras come as key, value pairs, all strings; an odd count throws
     * ArrayIndexOutOfBoundsException at the missing value. setup() takes the screen through
     * create, start and resume, so it is visible by the time the controller is returned.
     */
    static <T extends Activity> ActivityController<T> start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** What the app's TBS web view was last given as a page. */
    static String pageData(WebView web) {
        // Reads the shadow of the platform WebView the wrapper hands back, so it sees only pages
        // given through loadDataWithBaseURL, and only the last one.
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadDataWithBaseURL().data;
    }

    /** The device turns to the orientation (the screen declares it handles the change itself). */
    static void rotate(ActivityController<?> c, int orientation) {
        // Copies the current configuration so that only the orientation differs; c.get() stays the
        // same instance, so references taken before the turn remain valid.
        Configuration config = new Configuration(c.get().getResources().getConfiguration());
        config.orientation = orientation;
        c.configurationChange(config);
    }
}
