package com.brirarel.neican.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the mine tab's tests: a logged-in user on the mine tab, the screens it opens. */
public abstract class MineTestBase extends AppTestBase {
    protected static final String MOBILE = "13800000001";
    private static int picks;

    /** Logs MOBILE in, starts the main screen and taps the mine tab; returns once the profile shows. */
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
        String[] reply = new String[1];
        BaseObserver<String> observer = new BaseObserver<String>() {
            @Override
            protected void handleData(String s) {
                reply[0] = s;
            }
        };
        vm.sendSmsCode(mobile, observer);
        waitFor(() -> server.smsCode(mobile) != null);
        vm.login(mobile, server.smsCode(mobile), inviteCode, observer);
        waitFor(() -> server.profile(mobile) != null);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The row holding the view with this id, as the user taps it. */
    protected static View row(Activity a, int id) {
        return (View) a.findViewById(id).getParent();
    }

    protected static void tapRight(Activity a) {
        a.findViewById(R.id.title_bar_right).performClick();
    }

    /** Row i of a list once it is laid out. */
    protected static View item(Activity a, int recyclerId, int i) {
        RecyclerView list = a.findViewById(recyclerId);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static int count(Activity a, int recyclerId) {
        return ((RecyclerView) a.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /** The list inside a dialog (the city picker's). */
    protected static ListView listIn(Dialog dialog) {
        return find(dialog.getWindow().getDecorView(), ListView.class);
    }

    private static <V> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = find(((ViewGroup) v).getChildAt(i), type);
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

    /** The user picks a picture in the gallery that `picker` (the started GET_CONTENT intent) opened. */
    protected static void pickImage(Activity a, Intent picker) {
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + (++picks));
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A finger dragged down (dy > 0) or up (dy < 0) over the view. */
    protected static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }
}
