/*
 * Walks through SetingActivity. It checks the version text and the Wi-Fi switch, whose state is
 * persisted through SPUtil and read back by a new instance. It then follows the
 * account-and-security route to MobileActivity, an update download that fails, and log-out. Rows
 * are reached by their visible label rather than by id.
 */
package com.brirarel.neican.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.*;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.SPUtil;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends MineTestBase {

    /** Taps the row that shows this text. */
    private static void tap(View root, String label) {
        // Starts from the view showing the label and climbs to the nearest clickable ancestor,
        // which must be the row.
        View v = withText(root, label);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void versionWifiSwitchAccountUpdateAndLogOut() {
        logIn(MOBILE);
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        assertEquals("1.0.0", text(settings, R.id.version_text));
        CompoundButton wifi = settings.findViewById(R.id.switch_button);
        // Switching on stores "1" under IS_WIFI_KEY, and switching off again stores "0".
        wifi.performClick();
        assertEquals("1", SPUtil.getInstance().getString(Constant.IS_WIFI_KEY));
        // A fresh instance shows the switch checked, so its state is read from preferences rather
        // than kept in the first activity.
        CompoundButton reopened = Robolectric.buildActivity(SetingActivity.class).setup().get().findViewById(R.id.switch_button);
        assertTrue(reopened.isChecked());
        wifi.performClick();
        assertEquals("0", SPUtil.getInstance().getString(Constant.IS_WIFI_KEY));

        tap(root, "账号与安全");
        AccountAndSecurityActivity account = next(settings, AccountAndSecurityActivity.class);
        account.findViewById(R.id.ll_mobile).performClick();
        next(account, MobileActivity.class);

        tap(root, "版本更新");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本请前去更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // the download fails: the file can't be written, a folder holds its name
        File taken = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "neican.apk");
        assertTrue(taken.mkdirs());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A progress dialog reading "正在下载。。。" appears; the wait for it to close shows that a
        // failed download still dismisses it.
        waitFor(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "正在下载。。。") != null);
        Dialog hud = ShadowDialog.getLatestDialog();
        waitFor(() -> !hud.isShowing());
        // delete succeeds only on an empty directory, which confirms that nothing was written
        // inside it.
        assertTrue(taken.delete());

        tap(root, "退出登录");
        // tv_top in the confirmation dialog confirms log-out, which clears the token and AES key
        // and starts LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_top).performClick();
        waitFor(() -> Constant.getToken().isEmpty());
        assertEquals("", Constant.getAesKey());
        started(settings, LoginActivity.class);
    }
}
