/*
 * Shared base for the mine-tab tests. It holds one fixed test number, MOBILE, a helper that logs
 * that number in and lands on the mine tab, and a helper that registers further users through
 * LoginVM with an invite code.
 */
package com.brirarel.neican.mine;

import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.fragment.MineFragment;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.viewmodel.LoginVM;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the mine tab's tests: a logged-in user on the mine tab, other users. */
public abstract class MineTestBase extends AppTestBase {
    protected static final String MOBILE = "13800000001";

    /** Logs MOBILE in, starts the main screen and taps the mine tab; returns once the profiles show. */
    protected MainActivity openMine() {
        logIn(MOBILE);
        // Constant.MOBILE is cleared first, so the wait below can tell that the tab's profile
        // reply has set it afresh.
        Constant.MOBILE = null;
        MainActivity main = startMain();
        main.findViewById(R.id.rb_mine).performClick();
        // All three conditions must hold: the fragment is attached, the name is shown, and MOBILE
        // is set again. Otherwise a test would race the profile reply.
        waitFor(() -> fragment(main, MineFragment.class) != null && !text(main, R.id.tv_user_name).isEmpty()
                && Constant.MOBILE != null);
        return main;
    }

    /** Another user registers with this invite code through the app's LoginVM. */
    protected static void join(String mobile, String inviteCode) {
        LoginVM vm = new LoginVM(RuntimeEnvironment.getApplication());
        // The SMS code is requested first, so server.smsCode has a code to return for this number
        // when login runs.
        call(o -> vm.sendSmsCode(mobile, o));
        call(o -> vm.login(mobile, server.smsCode(mobile), inviteCode, o));
    }
}
