/*
 * Runs the app without a device: main runs the nested Host class through JUnit, and Robolectric
 * turns that run into an Android runtime, with the StandInServer already started when Host is
 * initialised. Host builds SplashActivity. It then loops: let the main looper run for three
 * seconds, print the front activity's visible texts and any dialog that is showing, then build the
 * activity named by the next started intent that has a component. The walk ends when no such
 * intent is left or once LoginActivity has been printed. The exit code is 0 only if the run
 * recorded no failure.
 */
package com.brirarel.neican.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirarel.neican.server.StandInServer;
import com.brirarel.neican.ui.activity.LoginActivity;
import com.brirarel.neican.ui.activity.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program: the stand-in server on loopback, then the app in its host (Robolectric) from the
 * launcher activity, following it from screen to screen and printing what each shows. Not a test.
 * Run with: mvn -q test-compile exec:exec@app
 */
public class AppStart {

    public static void main(String[] args) {
        // JUnitCore runs Host as a test so that RobolectricTestRunner can set up the Android
        // environment; failures are collected in the Result instead of being thrown here.
        Result result = new JUnitCore().run(Request.aClass(Host.class));
        // Every failure's stack trace goes to stdout before the exit status is chosen: 1 if
        // anything failed, 0 otherwise.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The host: Robolectric creates the application from the manifest and runs its main looper. */
    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        /**
         * Static, so the server is started during Host's class initialisation, before run()
         * executes; startOnFreePort chooses the port, and base is printed so the address shows in
         * the output.
         */
        private static final StandInServer server = StandInServer.startOnFreePort();

        @Test
        public void run() {
            System.out.println("stand-in server: " + server.base);
            // setup() takes the activity through create, start, resume and visible, so its views
            // exist before the looper is idled.
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            while (true) {
                // Gives posted and delayed main-thread work and network replies three seconds to
                // run before the screen is read.
                let(3);
                show(activity);
                Intent next;
                do { // the first started intent that names a screen (permission requests name none)
                    // Each call removes one intent from the queue, so this drains intents without
                    // a component and stops at the first one that has one, or at null when the
                    // queue is empty.
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                } while (next != null && next.getComponent() == null);
                // After LoginActivity has been printed the walk ends, even if it started another
                // screen.
                if (next == null || activity instanceof LoginActivity) {
                    return;
                }
                // Passing the intent lets the new activity read its extras through getIntent();
                // the previous activity is left as it is, not destroyed.
                activity = Robolectric.buildActivity(classOf(next), next).setup().get();
            }
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> classOf(Intent intent) {
            try {
                // Resolves the activity class from the component's class name; a name that cannot
                // be loaded becomes an IllegalStateException, which fails the run.
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Lets the main looper, its timers and the network run for the given seconds. */
        private static void let(int seconds) {
            // Runs seconds * 10 steps of 100 ms of looper clock, so 3 gives 30 steps and 3 s of
            // looper time. The 30 ms real sleep in each step gives background threads such as
            // network calls about 0.9 s of wall time to finish and post back.
            for (int i = 0; i < seconds * 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    // An interrupt cuts the wait short, and the screen is then read as it stands.
                    return;
                }
            }
        }

        private static void show(Activity activity) {
            System.out.println("== in front: " + activity.getClass().getSimpleName()
                    + (activity.isFinishing() ? " (finishing)" : ""));
            System.out.println("   texts: " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
            // This is the last dialog shown in the run, which may belong to an earlier screen; the
            // isShowing check leaves out dismissed ones.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
            }
        }

        /**
         * Depth-first walk that appends texts into out in layout order and returns the same list.
         * A view that is not VISIBLE is skipped along with its whole subtree. A TextView,
         * including subclasses such as Button or EditText, adds its text; if the text is empty it
         * adds its hint in brackets instead, so an empty field with hint Password gives
         * [Password]. It adds nothing when the text is empty and the hint is null.
         */
        private static List<String> texts(View view, List<String> out) {
            if (view.getVisibility() != View.VISIBLE) {
                return out;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                CharSequence hint = ((TextView) view).getHint();
                if (text.length() > 0) {
                    out.add(text.toString());
                } else if (hint != null) {
                    out.add("[" + hint + "]");
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), out);
                }
            }
            return out;
        }
    }
}
