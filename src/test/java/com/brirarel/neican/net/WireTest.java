/*
 * Checks how an unauthorised request is handled. With an empty token, the request
 * MyFavoriteActivity sends on start is answered with 401. The app then starts LoginActivity from
 * the application context, clears the AES key and shows the expired-login toast.
 */
package com.brirarel.neican.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.ui.activity.LoginActivity;
import com.brirarel.neican.ui.activity.MyFavoriteActivity;
import com.brirarel.neican.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The wire: ViewModel → DataModel → Retrofit/OkHttp → the stand-in, answers on the main looper. */
public class WireTest extends AppTestBase {

    @Test
    public void requestWithoutTokenGets401AndOpensLogin() {
        Constant.setToken("");
        // A non-empty key is set, so its clearing by the 401 handling can be seen.
        Constant.setAesKey("key");
        // the screen asks for its favourites on start; BaseObserver's 401 path takes over
        Robolectric.buildActivity(MyFavoriteActivity.class).setup();
        // The login screen is started from the application rather than the activity, so the
        // application's shadow is peeked until an intent appears and then taken.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", Constant.getAesKey());
        assertEquals("登录已失效，请重新登录", toast());
    }
}
