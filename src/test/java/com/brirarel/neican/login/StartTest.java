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
import org.robolectric.shadows.ShadowToast;

/** Start-up: launcher → splash → ad → main, and the main screen's four tabs. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensSplashWhichRoutesThroughTheAdToMain() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount() > 0);

        waitFor(splash::isFinishing);
        Intent ad = shadowOf(splash).getNextStartedActivity();
        assertEquals(AdvertActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("pic/ad.png", ad.getStringExtra("adUrl"));

        AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class, ad).setup().get();
        ImageView image = advert.findViewById(R.id.iv_advert);
        waitFor(() -> image.getDrawable() != null);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(advert.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(advert).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashGoesStraightToMainWhenTheAdIsNotShown() {
        server.setAdType("0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainWithoutTokenOpensLogin() {
        Constant.setToken("");
        Constant.setAesKey("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void tokenTheServerNoLongerKnowsLeadsBackToLogin() {
        Constant.setToken("unknown");
        Constant.setAesKey("key");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            Intent next = nextScreen(main);
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("", Constant.getAesKey());
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }

    @Test
    public void mainShowsFourTabsByButtonAndBySwipe() {
        logIn("13900000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> asked = Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.containsAll(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)));
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        RadioGroup tabs = main.findViewById(R.id.radio_group);
        assertEquals(4, pager.getAdapter().getCount());
        for (int i : new int[]{3, 1, 2, 0}) {
            tabs.getChildAt(i).performClick();
            shownPage(pager, tabs, i);
        }
        for (int i = 1; i < 4; i++) {
            swipe(pager, -1);
            shownPage(pager, tabs, i);
        }
        swipe(pager, 1);
        shownPage(pager, tabs, 2);
    }

    private static void swipe(ViewPager pager, int direction) {
        pager.beginFakeDrag();
        for (int step = 0; step < 10; step++) {
            pager.fakeDragBy(direction * pager.getWidth() / 10f);
        }
        pager.endFakeDrag();
        idle();
    }

    private static void shownPage(ViewPager pager, RadioGroup tabs, int i) {
        idle();
        assertEquals(i, pager.getCurrentItem());
        assertEquals(tabs.getChildAt(i).getId(), tabs.getCheckedRadioButtonId());
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
        assertNotNull(page.getView());
        assertTrue(page.getView().isShown());
    }

    @Test
    public void mainTakesAFixWhenLocationIsGrantedAndUploadsIt() {
        logIn("13900000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(main.mLocationClient);
        LoginTest.answerPermissions(main, true);
        assertNotNull(main.mLocationClient);
        main.mLocationListener.onLocationChanged(LoginTest.fix());
        waitFor(() -> server.profile("13900000003").getAsJsonObject("location").has("address"));
        assertEquals("海淀区", server.profile("13900000003").getAsJsonObject("location").get("district").getAsString());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.mLocationClient);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        logIn("13900000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        back(main);
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        back(main);
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    /** The next intent that names a screen (permission requests name none). */
    static Intent nextScreen(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
