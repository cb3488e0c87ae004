/*
 * Shared base for Robolectric tests of the app. A static server is started once per JVM and reset
 * before each test, and library caches are cleared at the same point. After each test the main
 * looper and OkHttp's dispatcher are drained, and only then are all activities finished. Tests
 * drive the app through the helpers: logIn and logInWithGrade send real requests through the view
 * models and store the session in Constant, startMain and next build activities, and waitFor or
 * idle run the main looper while replies arrive on other threads. The UI helpers click, type, lay
 * out rows and send touch drags, so refresh layouts load or refresh as a user's gesture would make
 * them.
 */
package com.brirarel.neican;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brirarel.neican.R;
import com.brirarel.neican.model.LoginBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.net.RetrofitManager;
import com.brirarel.neican.server.StandInServer;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.utils.AppManager;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.viewmodel.HomeVM;
import com.brirarel.neican.viewmodel.LoginVM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Runs each test in the app's host with the stand-in server started on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Started before any app class reads Constant, so the app points at it. */
    protected static final StandInServer server = StandInServer.startOnFreePort();
    /**
     * Counts pictures handed out by pickImage so each gets its own content URI; being static, it
     * keeps growing across tests, so a URI registered in an earlier test is never reused.
     */
    private static int picks;

    @Before
    public void resetServer() {
        // Clears the server's state before every test, so each test starts from the same data
        // whatever earlier tests changed.
        server.reset();
    }

    /**
     * Library statics outlive a test: Glide's jobs whose answers Robolectric dropped from the main looper at the
     * end of the test that started them (the same load later joins such a job and never ends), and FileProvider's
     * roots in that test's temporary folders.
     */
    @Before
    public void resetLibraries() {
        // Glide's static instance is torn down, so the next load builds a fresh one with no
        // leftover jobs.
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        // The retriever caches an application-level request manager tied to the old instance;
        // clearing it makes the next request create a new one.
        ReflectionHelpers.setField(RequestManagerRetriever.get(), "applicationManager", null);
        // FileProvider caches its path roots per authority in this map; emptying it makes the next
        // use read them again instead of pointing into a finished test's folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * The app's activity stack is static: a test's screens must not be the next test's current activity. They close
     * only after the requests they started are answered and handled, so no reply reaches the next test's setup. A
     * request reaches the client only once Rx's io thread runs it, and a handled reply may start another, so they
     * close once neither the client nor the main looper has had work for a while (a notes request started that late
     * once got the next test's 401, whose login screen that test then saw).
     */
    @After
    public void closeScreens() {
        // Read reflectively because the field is private; it is null when no client has been
        // created yet, and then nothing can be in flight.
        OkHttpClient client = ReflectionHelpers.getStaticField(RetrofitManager.class, "client");
        if (client != null) {
            // The loop ends once 150 ms pass with the looper idle and no call running, and any
            // work seen moves quietSince forward. For example, a reply handled at t=100 ms
            // restarts the window, so the loop lasts until at least t=250 ms.
            long quietSince = System.currentTimeMillis();
            long end = quietSince + 10_000;
            while (System.currentTimeMillis() - quietSince < 150) {
                if (!shadowOf(Looper.getMainLooper()).isIdle() || client.dispatcher().runningCallsCount() > 0) {
                    quietSince = System.currentTimeMillis();
                }
                // Handling queued main-thread work here is what may start follow-up requests,
                // which the next passes then see as running.
                shadowOf(Looper.getMainLooper()).idle();
                // The 10 s cap counts from the start, not from the last activity, so a steady
                // stream of requests still fails the test.
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("requests still running after 10 s");
                }
                sleep();
            }
        }
        // Runs only after draining, so no reply arrives for an activity that is already finished.
        AppManager.finishAllActivity();
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads); fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline counts from the first call; the condition is checked after each idle pass,
        // so one already true returns after a single pass without sleeping.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            sleep();
        }
    }

    /** Runs the main looper for a short while, for requests whose answer changes nothing to wait on. */
    protected static void idle() {
        // 30 passes of 20 ms each give about 600 ms for replies to arrive and be handled; nothing
        // is checked, so the caller asserts afterwards.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            // The pause lets OkHttp and Rx threads post their results to the main looper between
            // idle passes.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than swallowed, and the polling loop carries
            // on.
            Thread.currentThread().interrupt();
        }
    }

    /** Sends one request through a view model and returns the reply it hands to handleData. */
    protected static String call(Consumer<BaseObserver<String>> request) {
        // A one-element array, because the anonymous observer can only write through an
        // effectively final variable.
        String[] reply = new String[1];
        request.accept(new BaseObserver<String>() {
            @Override
            protected void handleData(String s) {
                reply[0] = s;
            }
        });
        // Returns only once handleData has received a non-null value; if that never happens,
        // waitFor fails after 10 s.
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /** Logs the phone in through the app's own LoginVM and keeps token and AES key as the login screen does. */
    protected static LoginBean logIn(String mobile) {
        LoginVM vm = new LoginVM(RuntimeEnvironment.getApplication());
        // The code must be requested first: server.smsCode then returns the code the server issued
        // for this number, which login sends back.
        call(o -> vm.sendSmsCode(mobile, o));
        String reply = call(o -> vm.login(mobile, server.smsCode(mobile), "", o));
        // The raw reply goes through CommUtils.gsonFormat before Gson maps it onto LoginBean.
        LoginBean bean = new Gson().fromJson(CommUtils.gsonFormat(reply), LoginBean.class);
        Constant.setToken(bean.getToken());
        Constant.setAesKey(bean.getAesKey());
        return bean;
    }

    /** Logs in a new user, who then picks grade 1 (高一) as the login flow asks. */
    protected static void logInWithGrade(String mobile) {
        logIn(mobile);
        // Grade goes as the string "1", sent through a fresh HomeVM after logIn has stored the
        // session in Constant.
        call(o -> new HomeVM(RuntimeEnvironment.getApplication()).submitGrade("1", o));
    }

    /**
     * setup takes MainActivity through create, start, resume and visible, so its fragments and
     * first requests have started; their replies still need waitFor.
     */
    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The main screen's tab of this type, once its view exists; null before. */
    protected static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Only fragments already added to the support manager are searched, and one whose view is
        // not yet created is skipped, so callers poll with waitFor.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The next screen the activity started, passing over permission requests (they name none). */
    protected static Intent nextScreen(Activity from) {
        Intent intent;
        do {
            // Each call consumes an intent, so the permission requests passed over cannot be read
            // again afterwards.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The next screen the activity started, checked to be of this type. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent next = nextScreen(from);
        // Comparing names, with null standing for no intent, makes a missing screen fail with a
        // readable message rather than a NullPointerException.
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The next screen the activity started, checked to be of this type, started and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // The started intent is passed on, so the new activity sees the same extras the app put in
        // it.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Waits for the activity to start one with this action, passing over others it starts. */
    protected static Intent started(Activity from, String action) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each intent taken is consumed: those with another action are dropped, and the loop
            // stops at the first match, so later intents stay queued.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = action.equals(i.getAction()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Answers the screen's last permission request as the system does, all granted or all denied. */
    protected static void answerPermissions(Activity a, boolean granted) {
        // The request's intent carries the permission names in this extra, and the answer must
        // send the same names back.
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        // Every permission gets the same result; a mix of granted and denied cannot be produced
        // here.
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Also granting them in the shadow application makes later permission checks agree with
        // the result delivered.
        if (granted) {
            shadowOf(a.getApplication()).grantPermissions(names);
        }
        // The answer goes through the same result path the activity gets from the system's
        // permission dialog.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** The user picks a picture in the gallery that the activity opened for a result last. */
    protected static void pickImage(Activity a) {
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // Fails if the next for-result intent is not a gallery request, for example a permission
        // request that was not answered first.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 x 8 bitmap encoded as PNG is enough for the app to decode a real image.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The growing counter gives every pick a new URI; for example, the third pick in a JVM
        // gets the path ending in /media/3.
        Uri uri = Uri.parse("content://media/external/images/media/" + (++picks));
        // Each open of the URI gets a new stream over the same bytes, so the app can read the
        // picture more than once.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    protected static String text(View root, int id) {
        // The id must name a TextView or a subclass, otherwise the cast throws; an id not found
        // gives a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        // Searching from the decor view covers the whole window, not just the content layout.
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly, so text watchers run but no key events or keyboard are involved.
     */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the words in the box and presses the keyboard's search key. */
    protected static void search(Activity a, int boxId, String words) {
        EditText box = a.findViewById(boxId);
        box.setText(words);
        // onEditorAction hands the search action to the box's editor action listener, as the
        // keyboard's key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    protected static String toast() {
        // Only the latest toast is read, so a test that needs to know whether a new one appeared
        // counts them instead.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the right button of the screen's title bar. */
    protected static void tapRight(Activity a) {
        // The view is looked up in the activity's whole layout, and the first view with this id is
        // the one tapped.
        a.findViewById(R.id.title_bar_right).performClick();
    }

    /** The first view under root that matches. */
    protected static View find(View root, Predicate<View> match) {
        // Depth-first with the parent tested before its children, so an enclosing view that
        // matches wins over its descendants.
        if (match.test(root)) {
            return root;
        }
        // The instanceof check in the loop condition ends the loop at once for views that have no
        // children.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view under root showing this text. */
    protected static View withText(View root, String text) {
        // contentEquals compares characters with any CharSequence, so styled text matches its
        // plain string.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    protected static int count(RecyclerView list) {
        // Gives 0 while no adapter is set, so a waitFor on a count can start before the list is
        // bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row's view at position, scrolled to and laid out now, as the next frame would. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling alone only requests a layout; the explicit layOut binds the row now, so
        // findViewHolderForAdapterPosition finds it. A position outside the adapter ends in a
        // NullPointerException.
        list.scrollToPosition(position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger dragged down (dy > 0) from the top or up (dy < 0) from the bottom of the view. */
    protected static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // The finger starts 10 px inside the edge the drag moves away from, so it lands on the
        // view.
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        // Twelve events 10 ms apart: DOWN at step 0, MOVE at steps 1 to 10 each adding a tenth of
        // dy, and UP at step 11 at the full distance. For dy = 400 the finger moves from y=10 to
        // y=410 in steps of 40.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 10, y + dy * Math.min(i, 10) / 10, 0));
        }
    }

    /** The user drags the list's refresh layout down at its first row (dy > 0) or up at its last (dy < 0). */
    protected static void pull(RecyclerView list, float dy) {
        row(list, dy > 0 ? 0 : count(list) - 1);
        // The list's parent must be the refresh layout, since that is the view that receives the
        // drag.
        drag((View) list.getParent(), dy);
    }

    /** Measures and lays out the view on a 1080 x 1920 screen now. */
    protected static void layOut(View view) {
        // Exact specs force this size whatever the layout params ask, and the 1920 px height fixes
        // how many rows are bound at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
