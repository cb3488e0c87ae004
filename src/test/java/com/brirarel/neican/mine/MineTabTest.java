package com.brirarel.neican.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.ImageView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.FeedBackActivity;
import com.brirarel.neican.ui.activity.InviteActivity;
import com.brirarel.neican.ui.activity.LoginActivity;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.activity.MobileActivity;
import com.brirarel.neican.ui.activity.MyFavoriteActivity;
import com.brirarel.neican.ui.activity.TopUpActivity;
import com.brirarel.neican.ui.activity.UserInfoActivity;
import com.brirarel.neican.ui.activity.UserXieyiActivity;
import com.brirarel.neican.ui.activity.UserYinSiActivity;
import com.brirarel.neican.utils.Constant;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class MineTabTest extends MineTestBase {

    @Test
    public void showsProfileAndEachRowOpensItsScreen() {
        MainActivity main = openMine();
        assertEquals("用户0001", text(main, R.id.tv_user_name));
        assertEquals("游客", text(main, R.id.tv_user_type));
        assertEquals("", text(main, R.id.tv_expiration_time));
        assertEquals("1.0.0", text(main, R.id.tv_version));
        waitFor(() -> ((ImageView) main.findViewById(R.id.iv_head)).getDrawable() != null);

        int[] rows = {R.id.ll_user_info, R.id.ll_account_security, R.id.ll_feed_back, R.id.ll_favorite,
                R.id.ll_invite, R.id.tv_open_vip, R.id.ll_sign_in, R.id.tv_user_xieyi, R.id.tv_user_yinsi};
        Class<?>[] screens = {UserInfoActivity.class, MobileActivity.class, FeedBackActivity.class,
                MyFavoriteActivity.class, InviteActivity.class, TopUpActivity.class, TopUpActivity.class,
                UserXieyiActivity.class, UserYinSiActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (rows[i] == R.id.ll_sign_in) {
                assertTrue(started.getStringExtra("userInfoJson").contains("用户0001"));
            }
        }
    }

    @Test
    public void vipLabelFollowsTheServer() {
        MainActivity main = openMine();
        assertEquals("游客", text(main, R.id.tv_user_type));
        server.markPaid(MOBILE, 30);
        mine(main).onResume();
        waitFor(() -> "VIP".equals(text(main, R.id.tv_user_type)));
        assertEquals(server.profile(MOBILE).get("expirationTime").getAsString(), text(main, R.id.tv_expiration_time));
        assertEquals("1", Constant.isVip);

        main.findViewById(R.id.ll_sign_in).performClick();
        TopUpActivity top = next(main, TopUpActivity.class);
        assertEquals("用户0001", text(top, R.id.tv_user_name));
        assertEquals(text(main, R.id.tv_expiration_time), text(top, R.id.tv_time));
        assertEquals(R.mipmap.icon_vip, shadowOf(((ImageView) top.findViewById(R.id.tv_status)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void updateAsksForStorageThenDownloadsAndOpensTheInstaller() {
        // as on a device: the public Downloads folder lies in external storage (FileProvider's external-path)
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        MainActivity main = openMine();
        main.findViewById(R.id.ll_updata).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本请前去更新", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        shadowOf(main.getApplication()).grantPermissions(asked);
        mine(main).onRequestPermissionsResult(10, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Intent installer = started(main, Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(new File(downloads, "neican.apk").length() > 0);
    }

    @Test
    public void logOutTellsTheServerClearsTheKeysAndOpensLogin() throws Exception {
        MainActivity main = openMine();
        String token = Constant.getToken();
        main.findViewById(R.id.bt_exit).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_top).performClick();
        waitFor(() -> Constant.getToken().isEmpty());
        assertEquals("", Constant.getAesKey());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(401, new OkHttpClient().newCall(new Request.Builder().url(server.base + "api/profile/myProfile")
                .header("token", token).build()).execute().code());
    }

    @Test
    public void termsAndPrivacyPagesLoadFromTheServer() {
        MainActivity main = openMine();
        main.findViewById(R.id.tv_user_xieyi).performClick();
        UserXieyiActivity terms = next(main, UserXieyiActivity.class);
        ShadowWebView web = shadowOf((android.webkit.WebView) terms.findViewById(R.id.webview));
        assertEquals(server.base + "erp/agree", web.getLastLoadedUrl());
        main.findViewById(R.id.tv_user_yinsi).performClick();
        UserYinSiActivity privacy = next(main, UserYinSiActivity.class);
        web = shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webview));
        assertEquals(server.base + "erp/agreePrivate", web.getLastLoadedUrl());
    }
}
