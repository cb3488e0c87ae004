/*
 * Follows the app from its launcher entry through splash and advert to the main screen, then
 * checks the main screen's tabs, permission request, location upload and double-back exit. With
 * the server's default advert setting, the splash hands "pic/ad.png" to AdvertActivity. That
 * screen shows the image and leaves for MainActivity about three seconds later. With advert type
 * "0" the splash goes straight to main. MainActivity sends users without a token to login, so
 * tests that need it log in first.
 */
package com.brirarel.neican.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.ui.activity.AdvertActivity;
import com.brirarel.neican.ui.activity.LoginActivity;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.activity.SplashActivity;
import com.brirarel.neican.utils.Constant;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Start-up: launcher → splash → ad → main, and the main screen's four tabs. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensSplashWhichRoutesThroughTheAdToMain() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Building the splash from the same launch intent the package manager resolves checks the
        // real entry path, not just the class.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount() > 0);

        waitFor(splash::isFinishing);
        assertEquals("pic/ad.png", shadowOf(splash).peekNextStartedActivity().getStringExtra("adUrl"));
        AdvertActivity advert = next(splash, AdvertActivity.class);
        ImageView image = advert.findViewById(R.id.iv_advert);
        waitFor(() -> image.getDrawable() != null);
        // Advancing the main looper three seconds after the image loads lets the advert's
        // countdown run out without real waiting.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(advert.isFinishing());
        started(advert, MainActivity.class);
    }

    @Test
    public void splashGoesStraightToMainWhenTheAdIsNotShown() {
        server.setAdType("0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        started(splash, MainActivity.class);
    }

    @Test
    public void mainWithoutTokenOpensLogin() {
        // Blanking both the token and the AES key leaves no session, so MainActivity finishes and
        // starts login.
        Constant.setToken("");
        Constant.setAesKey("");
        MainActivity main = startMain();
        assertTrue(main.isFinishing());
        started(main, LoginActivity.class);
    }

    @Test
    public void mainShowsFourTabsByButtonAndBySwipe() {
        logIn("13900000001");
        MainActivity main = startMain();
        List<String> asked = Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.containsAll(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)));
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        RadioGroup tabs = main.findViewById(R.id.radio_group);
        assertEquals(4, pager.getAdapter().getCount());
        // Tabs are clicked out of order, so every click moves the pager. A click on the tab
        // already shown would pass without proving anything.
        for (int i : new int[]{3, 1, 2, 0}) {
            tabs.getChildAt(i).performClick();
            shownPage(pager, tabs, i);
        }
        // From page 0, three leftward swipes step through pages 1 to 3, and one swipe the other
        // way returns to page 2.
        for (int i = 1; i < 4; i++) {
            swipe(pager, -1);
            shownPage(pager, tabs, i);
        }
        swipe(pager, 1);
        shownPage(pager, tabs, 2);
    }

    /**
     * Fakes a drag of one full pager width in ten equal steps; for a width of 1000 each step moves
     * 100 pixels. Direction -1 moves the content left toward the next page, and 1 moves it back.
     */
    private static void swipe(ViewPager pager, int direction) {
        pager.beginFakeDrag();
        for (int step = 0; step < 10; step++) {
            pager.fakeDragBy(direction * pager.getWidth() / 10f);
        }
        pager.endFakeDrag();
    }

    /**
     * Checks that pager, radio group and fragment agree on page i. instantiateItem hands back the
     * fragment the adapter holds for that position, and its view must be attached and visible.
     */
    private static void shownPage(ViewPager pager, RadioGroup tabs, int i) {
        waitFor(() -> pager.getCurrentItem() == i);
        assertEquals(tabs.getChildAt(i).getId(), tabs.getCheckedRadioButtonId());
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
        assertNotNull(page.getView());
        assertTrue(page.getView().isShown());
    }

    @Test
    public void mainTakesAFixWhenLocationIsGrantedAndUploadsIt() {
        logIn("13900000003");
        MainActivity main = startMain();
        // The location client is created only once the permissions are answered as granted, not
        // when the screen opens.
        assertNull(main.mLocationClient);
        answerPermissions(main, true);
        assertNotNull(main.mLocationClient);
        // The fix goes straight to the listener. The test then waits until the stored profile
        // location has an address, showing it was resolved and uploaded.
        main.mLocationListener.onLocationChanged(LoginTest.fix());
        waitFor(() -> server.profile("13900000003").getAsJsonObject("location").has("address"));
        assertEquals("海淀区", server.profile("13900000003").getAsJsonObject("location").get("district").getAsString());
        // A second main screen, opened while the permission is already held, creates the client at
        // once.
        main = startMain();
        assertNotNull(main.mLocationClient);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        logIn("13900000002");
        MainActivity main = startMain();
        back(main);
        assertEquals("再点一次退出应用", toast());
        assertFalse(main.isFinishing());
        // 2.1 seconds passes the two-second window. The next press therefore counts as a first
        // press again, and only the one after it exits.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        back(main);
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
