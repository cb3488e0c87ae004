/*
 * Changes the bound phone number. The path runs from the account-security row through
 * MobileActivity to NewMobileActivity, then to an SMS code request, the submit, and a forced
 * re-login. After the change, the server keeps the profile only under the new number. A second
 * test covers input validation and the end of the resend countdown.
 */
package com.brirarel.neican.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.*;
import com.brirarel.neican.utils.Constant;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PhoneTest extends MineTestBase {
    /**
     * A second valid 11-digit number that differs from MOBILE.
     */
    private static final String NEW = "13900000002";

    /**
     * Types the number and the code into the change screen; an empty code leaves that field blank.
     */
    private static void fill(NewMobileActivity a, String mobile, String code) {
        type(a, R.id.et_new_mobile, mobile);
        type(a, R.id.et_code, code);
    }

    @Test
    public void changesTheNumberWithAnSmsCodeThenLogsInAgain() {
        MainActivity main = openMine();
        main.findViewById(R.id.ll_account_security).performClick();
        MobileActivity mobile = next(main, MobileActivity.class);
        assertEquals("当前手机绑定号码为：" + MOBILE, text(mobile, R.id.tv_mobile));
        mobile.findViewById(R.id.bt_change_mobile).performClick();
        NewMobileActivity change = next(mobile, NewMobileActivity.class);

        fill(change, NEW, "");
        change.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> "验证码已发送".equals(toast()));
        // Once the code is sent, the button is disabled and shows the remaining seconds as digits.
        assertFalse(change.findViewById(R.id.tv_get_code).isEnabled());
        assertTrue(text(change, R.id.tv_get_code).matches("\\d+"));
        fill(change, NEW, server.smsCode(NEW));
        tapRight(change);

        // A successful change clears the token, so the user has to log in again with the new
        // number.
        waitFor(() -> Constant.getToken().isEmpty());
        assertEquals("修改成功，请重新登录", toast());
        started(change, LoginActivity.class);
        assertNotNull(server.profile(NEW));
        // The old number no longer has a profile on the server, because the profile has moved
        // rather than been copied.
        assertNull(server.profile(MOBILE));
    }

    @Test
    public void checksNumberAndCodeAndEndsTheCountdown() {
        logIn(MOBILE);
        // Built directly, without the mine tab, since only a logged-in session is needed.
        NewMobileActivity change = Robolectric.buildActivity(NewMobileActivity.class).setup().get();
        // Ten digits is one short, so the number is rejected before the code is looked at. The
        // next attempt has a valid number but a three-digit code.
        fill(change, "1390000000", "123456");
        tapRight(change);
        assertEquals("请填写正确的电话号码", toast());
        fill(change, NEW, "123");
        tapRight(change);
        assertEquals("请填写正确的验证码", toast());

        change.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> !change.findViewById(R.id.tv_get_code).isEnabled());
        // Idling the main looper for 61 seconds runs past the whole countdown, after which the
        // button reads "重新获取" and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(change, R.id.tv_get_code));
        assertTrue(change.findViewById(R.id.tv_get_code).isEnabled());
    }
}
