package com.brirarel.neican.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.fragment.MineFragment;

import org.robolectric.Robolectric;

/** Shared steps of the mine tab's tests: a logged-in user on the mine tab, the screens it opens. */
public abstract class MineTestBase extends AppTestBase {
    protected static final String MOBILE = "13800000001";

    /** Logs MOBILE in, starts the main screen and taps the mine tab; returns once the profile shows. */
    protected MainActivity openMine() {
        logIn(MOBILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> mine(main) != null && !text(main, R.id.tv_user_name).isEmpty());
        return main;
    }

    protected static MineFragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.getView() != null) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The activity `from` started last, checked to be of type `type`, started and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for `from` to start an activity with this action, passing over others it starts. */
    protected static Intent started(Activity from, String action) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = action.equals(i.getAction()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A finger dragged down (dy > 0) or up (dy < 0) over the view. */
    protected static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f + 500;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }
}
