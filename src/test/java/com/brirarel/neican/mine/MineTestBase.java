package com.brirarel.neican.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.R;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.fragment.MineFragment;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.viewmodel.LoginVM;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the mine tab's tests: a logged-in user on the mine tab, the screens it opens. */
public abstract class MineTestBase extends AppTestBase {
    protected static final String MOBILE = "13800000001";
    private static int picks;

    /** Logs MOBILE in, starts the main screen and taps the mine tab; returns once the profiles show. */
    protected MainActivity openMine() {
        logIn(MOBILE);
        Constant.MOBILE = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> mine(main) != null && !text(main, R.id.tv_user_name).isEmpty() && Constant.MOBILE != null);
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

    /** Another user registers with this invite code through the app's LoginVM. */
    protected static void join(String mobile, String inviteCode) {
        LoginVM vm = new LoginVM(RuntimeEnvironment.getApplication());
        vm.sendSmsCode(mobile, ignore());
        waitFor(() -> server.smsCode(mobile) != null);
        vm.login(mobile, server.smsCode(mobile), inviteCode, ignore());
        waitFor(() -> server.profile(mobile) != null);
    }

    private static BaseObserver<String> ignore() {
        return new BaseObserver<String>() {
            @Override
            protected void handleData(String s) {
            }
        };
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void tapRight(Activity a) {
        a.findViewById(R.id.title_bar_right).performClick();
    }

    /** Row i of a list, scrolled into view and laid out. */
    protected static View item(Activity a, int recyclerId, int i) {
        RecyclerView list = a.findViewById(recyclerId);
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static int count(Activity a, int recyclerId) {
        return ((RecyclerView) a.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /** The first view under v that matches. */
    protected static View find(View v, Predicate<View> match) {
        if (match.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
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

    /** The user picks a picture in the gallery that the activity opened for a result last. */
    protected static void pickImage(Activity a) {
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + (++picks));
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A finger dragged down (dy > 0) from the top or up (dy < 0) from the bottom of the view. */
    protected static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 10, y + dy * Math.min(i, 10) / 10, 0));
        }
    }
}
