package com.brirarel.neican.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.model.LoginBean;
import com.brirarel.neican.model.UserInfoBean;
import com.brirarel.neican.model.VersionBean;
import com.brirarel.neican.ui.activity.LoginActivity;
import com.brirarel.neican.ui.activity.MyFavoriteActivity;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.viewmodel.LoginVM;
import com.brirarel.neican.viewmodel.MineVM;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The wire: ViewModel → DataModel → Retrofit/OkHttp → the stand-in, answers on the main looper. */
public class WireTest extends AppTestBase {

    @Test
    public void smsCodeAndLoginGiveTokenAndAesKey() {
        LoginBean bean = logIn("13800000001");
        assertFalse(bean.getToken().isEmpty());
        assertFalse(bean.getAesKey().isEmpty());
        // the token is the one the stand-in now knows
        String profile = call(o -> new MineVM(RuntimeEnvironment.getApplication()).loadUserInfo(o));
        assertEquals("13800000001", new Gson().fromJson(CommUtils.gsonFormat(profile), UserInfoBean.class).getMobile());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        LoginVM vm = new LoginVM(RuntimeEnvironment.getApplication());
        assertEquals("验证码已发送", CommUtils.getMessage(call(o -> vm.sendSmsCode("13800000002", o))));
        String code = server.smsCode("13800000002");
        boolean[] handled = new boolean[1];
        vm.login("13800000002", code.equals("111111") ? "222222" : "111111", "", new BaseObserver<String>() {
            @Override
            protected void handleData(String s) {
                handled[0] = true;
            }
        });
        // refused with HTTP 403: BaseObserver's error path toasts the server's message; handleData never runs
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", toast());
        assertFalse(handled[0]);
        assertNull(server.profile("13800000002"));
    }

    @Test
    public void requestWithoutTokenGets401AndOpensLogin() {
        Constant.setToken("");
        Constant.setAesKey("key");
        // the screen asks for its favourites on start; BaseObserver's 401 path takes over
        Robolectric.buildActivity(MyFavoriteActivity.class).setup();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", Constant.getAesKey());
        assertEquals("登录已失效，请重新登录", toast());
    }

    @Test
    public void encryptParmasOfEmptyMapAndNullValuesIsReadByTheServer() {
        LoginVM vm = new LoginVM(RuntimeEnvironment.getApplication());
        // empty map
        String version = call(vm::checkUpdate);
        assertEquals(1, CommUtils.getCode(version));
        assertFalse(new Gson().fromJson(CommUtils.gsonFormat(version), VersionBean.class).getVersionCode().isEmpty());
        // a null value (no invite code): the other keys are still read and the login goes through
        call(o -> vm.sendSmsCode("13800000003", o));
        assertEquals("登录成功", CommUtils.getMessage(call(o -> vm.login("13800000003", server.smsCode("13800000003"), null, o))));
    }
}
