/*
 * Exercises the mine tab of the main screen from end to end against the test `server`. The tests
 * cover the profile fields shown after login, the screen each row opens, and the VIP label after
 * the server marks the user paid. They also cover the update download behind a storage-permission
 * request, and log-out. Every test starts from openMine, so the logged-in MOBILE user and the mine
 * tab are already in place. Each click is then checked through the next activity or the latest
 * dialog that Robolectric recorded.
 */
package com.brirarel.neican.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.*;
import com.brirarel.neican.ui.fragment.MineFragment;
import com.brirarel.neican.utils.Constant;

import java.io.File;


import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class MineTabTest extends MineTestBase {

    @Test
    public void showsProfileAndEachRowOpensItsScreen() {
        MainActivity main = openMine();
        // A freshly registered user shows the server's default nickname and the visitor type, with
        // no expiry date.
        assertEquals("用户0001", text(main, R.id.tv_user_name));
        assertEquals("游客", text(main, R.id.tv_user_type));
        assertEquals("", text(main, R.id.tv_expiration_time));
        assertEquals("1.0.0", text(main, R.id.tv_version));
        // The head image is set asynchronously, so it is polled rather than asserted at once.
        waitFor(() -> ((ImageView) main.findViewById(R.id.iv_head)).getDrawable() != null);

        // rows and screens are parallel arrays, nine entries each: index i pairs a clickable view
        // with the activity it must start. Both tv_open_vip and ll_sign_in lead to TopUpActivity,
        // and the lengths must stay equal.
        int[] rows = {R.id.ll_user_info, R.id.ll_account_security, R.id.ll_feed_back, R.id.ll_favorite,
                R.id.ll_invite, R.id.tv_open_vip, R.id.ll_sign_in, R.id.tv_user_xieyi, R.id.tv_user_yinsi};
        Class<?>[] screens = {UserInfoActivity.class, MobileActivity.class, FeedBackActivity.class,
                MyFavoriteActivity.class, InviteActivity.class, TopUpActivity.class, TopUpActivity.class,
                UserXieyiActivity.class, UserYinSiActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the recorded intent, so each pass checks only the
            // activity started by its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void vipLabelFollowsTheServer() {
        MainActivity main = openMine();
        server.markPaid(MOBILE, 30);
        // The profile is fetched on resume, and the activity is never really paused here, so
        // onResume is called by hand to make the tab ask again.
        fragment(main, MineFragment.class).onResume();
        waitFor(() -> "VIP".equals(text(main, R.id.tv_user_type)));
        assertEquals(server.profile(MOBILE).get("expirationTime").getAsString(), text(main, R.id.tv_expiration_time));
        // Constant.isVip is a string flag that holds "1" once the profile reply says the user is
        // VIP.
        assertEquals("1", Constant.isVip);

        // the top-up header from the profile the mine tab hands over
        main.findViewById(R.id.ll_sign_in).performClick();
        TopUpActivity top = next(main, TopUpActivity.class);
        assertEquals("用户0001", text(top, R.id.tv_user_name));
        assertEquals(text(main, R.id.tv_expiration_time), text(top, R.id.tv_time));
        // TopUpActivity builds its header from what the mine tab passes, so its expiry must match
        // the tab's exactly and its badge must come from icon_vip.
        assertEquals(R.mipmap.icon_vip, shadowOf(((ImageView) top.findViewById(R.id.tv_status)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void updateAsksForStorageThenDownloadsAndOpensTheInstaller() {
        // as on a device: the public Downloads folder lies in external storage (FileProvider's external-path)
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Points Robolectric's external storage at the parent of the public Downloads folder, so
        // the APK path falls inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        MainActivity main = openMine();
        answerPermissions(main, false); // asked by the main screen at its start
        main.findViewById(R.id.ll_updata).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本请前去更新", shadowOf(dialog).getMessage().toString());
        // The positive button accepts the update, after which the mine tab requests storage
        // permission.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        answerPermissions(main, false); // asked by the mine tab: a denial is not asked again at once
        // Once storage is denied, nothing is started for a result, so no download or install
        // begins.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        main.findViewById(R.id.ll_updata).performClick();
        // A second click must produce a new dialog instance; comparing with the old one avoids
        // reading the dismissed dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !again.isShowing());
        // Granting this time lets the download run to the end.
        answerPermissions(main, true);

        Intent installer = started(main, Intent.ACTION_VIEW);
        // The installer is an ACTION_VIEW intent with the APK MIME type, and the downloaded
        // neican.apk in Downloads is non-empty.
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(new File(downloads, "neican.apk").length() > 0);
    }

    @Test
    public void logOutClearsTheKeysAndOpensLogin() {
        MainActivity main = openMine();
        main.findViewById(R.id.bt_exit).performClick();
        // tv_top in the confirmation dialog confirms the log-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_top).performClick();
        // The token is cleared asynchronously, so the test waits for it before checking that the
        // AES key was cleared as well.
        waitFor(() -> Constant.getToken().isEmpty());
        assertEquals("", Constant.getAesKey());
        started(main, LoginActivity.class);
    }
}
