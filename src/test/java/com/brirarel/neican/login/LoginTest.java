/*
 * Exercises the login screen one behaviour per test: the first-run agreement dialog and its terms
 * pages, the SMS code countdown, login with the token and key kept out of the logs and routing by
 * grade, input checks, the invite code, location taken before or after the permission, the phone
 * clear icon and the version update flow. Every test starts from openLogin(), which logs out and
 * sets the agreement flag; codes are requested through the screen with getCode() and read back
 * from the stub server. Timed steps run on Robolectric's paused main looper, so the countdown is
 * moved forward by idling it.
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
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.LoginActivity;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.activity.SelectGradeActivity;
import com.brirarel.neican.ui.activity.UserXieyiActivity;
import com.brirarel.neican.ui.activity.UserYinSiActivity;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.SPUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The login screen: agreement, SMS code, login, invite code, location, clear icon, version update. */
public class LoginTest extends AppTestBase {

    /**
     * Clears the token, the AES key and the stored grade and sets the agreement flag before the
     * screen is built, so each test starts logged out; with agreed false the screen opens its
     * agreement dialog.
     */
    private static LoginActivity openLogin(boolean agreed) {
        Constant.setToken("");
        Constant.setAesKey("");
        SPUtil.getInstance().put(Constant.xieyiKey, agreed);
        SPUtil.getInstance().put(Constant.GRADE_KEY, "");
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static int background(Activity a, int id) {
        // The view must have a background drawable; the resource id it was created from is how the
        // tests tell ticked from unticked and grey from yellow.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * The view's text must be Spanned; every clickable span whose covered text equals part is
     * clicked, and none is clicked if nothing matches.
     */
    private static void tapLink(TextView view, String part) {
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(part)) {
                span.onClick(view);
            }
        }
    }

    private static Dialog agreementDialog() {
        // Goes through every dialog shown so far and keeps the last one with a bt_go button, or
        // null if there is none; this is why ShadowDialog.reset() is needed before the third
        // launch.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.bt_go) != null) {
                found = dialog;
            }
        }
        return found;
    }

    private static void opensPage(Activity from, Class<? extends Activity> page, String name) {
        Activity shown = next(from, page);
        // The terms page loads its URL into a platform WebView; the page name follows erp/ under
        // the stub server's base.
        String url = shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(server.base + "erp/" + name, url);
    }

    @Test
    public void firstRunAgreementAndTermsPages() {
        LoginActivity login = openLogin(false);
        Dialog dialog = agreementDialog();
        assertTrue(dialog.isShowing());
        TextView dialogText = dialog.findViewById(R.id.tv_xieyi);
        tapLink(dialogText, "《服务协议》");
        opensPage(login, UserXieyiActivity.class, "agree");
        tapLink(dialogText, "《隐私政策》");
        opensPage(login, UserYinSiActivity.class, "agreePrivate");
        // The same two links also sit on the screen itself, outside the dialog.
        tapLink(login.findViewById(R.id.tv_xieyi), "《服务协议》");
        started(login, UserXieyiActivity.class);
        tapLink(login.findViewById(R.id.tv_xieyi), "《隐私政策》");
        started(login, UserYinSiActivity.class);

        type(login, R.id.et_phone, "13900000010");
        type(login, R.id.et_code, "1234");
        // Cancelling leaves the box unticked, so a valid phone and code still give a grey button
        // and the flag stays false.
        dialog.findViewById(R.id.bt_canle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.icon_check_false, background(login, R.id.cb));
        assertEquals(R.drawable.bg_login_gray, background(login, R.id.bt_login));
        assertFalse(SPUtil.getInstance().getBoolean(Constant.xieyiKey));

        // A new screen without agreement shows the dialog again; this time agreeing ticks the box
        // and stores the flag.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        dialog = agreementDialog();
        type(login, R.id.et_phone, "13900000010");
        type(login, R.id.et_code, "1234");
        dialog.findViewById(R.id.bt_go).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.icon_check_true, background(login, R.id.cb));
        assertEquals(R.drawable.bg_login_btn_yellow, background(login, R.id.bt_login));
        assertTrue(SPUtil.getInstance().getBoolean(Constant.xieyiKey));

        // Earlier dialogs are forgotten so agreementDialog() sees only what the third screen
        // shows: nothing, since the flag is now set.
        ShadowDialog.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(agreementDialog());
        assertEquals(R.drawable.icon_check_true, background(login, R.id.cb));
    }

    @Test
    public void smsCodeCountsDownAndShowsTheServerMessage() {
        LoginActivity login = openLogin(true);
        type(login, R.id.et_phone, "13900000011");
        TextView button = login.findViewById(R.id.tv_get_code);
        button.performClick();
        waitFor(() -> "验证码已发送".equals(toast()));
        assertNotNull(server.smsCode("13900000011"));
        assertFalse(button.isEnabled());
        // The first tick may already have run, hence 60 or 59; after 30 more seconds it reads 30
        // or 29 for the same reason, and at 61 seconds in all the countdown has ended and the
        // button is enabled again.
        assertTrue(button.getText().toString().matches("(60|59)"));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(button.getText().toString().matches("(30|29)"));
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    /** Sends the code through the screen and types it, as the user does, once the screen has shown the reply. */
    private static void getCode(LoginActivity login, String mobile) {
        // The wait on the toast matters: the code exists on the stub server only once the send
        // request has returned.
        type(login, R.id.et_phone, mobile);
        login.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> "验证码已发送".equals(toast()));
        type(login, R.id.et_code, server.smsCode(mobile));
    }

    @Test
    public void loginKeepsTokenAndKeyAndRoutesByGrade() {
        LoginActivity login = openLogin(true);
        getCode(login, "13900000012");
        assertEquals(R.drawable.bg_login_btn_yellow, background(login, R.id.bt_login));
        // OkHttp's log goes to java.util.logging here, to the system log on a device
        ByteArrayOutputStream okHttpLog = new ByteArrayOutputStream();
        // Attached only around the login tap and removed once the screen finishes, so other tests'
        // logging is not captured.
        StreamHandler okHttpLogHandler = new StreamHandler(okHttpLog, new SimpleFormatter());
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(okHttpLogHandler);
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        // StreamHandler buffers, so it is flushed before the bytes are read or the last lines
        // would be missed.
        okHttpLogHandler.flush();
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(okHttpLogHandler);
        assertFalse(Constant.getToken().isEmpty());
        assertFalse(Constant.getAesKey().isEmpty());
        StringBuilder logs = new StringBuilder(okHttpLog.toString());
        ShadowLog.getLogs().forEach(item -> logs.append(item.msg).append('\n'));
        // Neither the token nor the AES key may appear in OkHttp's log or the Android log.
        assertFalse(logs.toString().contains(Constant.getToken()));
        assertFalse(logs.toString().contains(Constant.getAesKey()));
        // A user with no grade goes to grade selection, told it comes from login.
        assertEquals("login", started(login, SelectGradeActivity.class).getStringExtra("from"));
    }

    @Test
    public void loginOfAUserWithAGradeOpensMain() {
        // Prepares a user who already has a grade; logging in through the screen then opens the
        // main screen and stores grade 1 locally.
        logInWithGrade("13900000014");
        LoginActivity login = openLogin(true);
        getCode(login, "13900000014");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        started(login, MainActivity.class);
        assertEquals("1", SPUtil.getInstance().getString(Constant.GRADE_KEY));
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStays() {
        LoginActivity login = openLogin(true);
        getCode(login, "13900000015");
        // Replaces the real code with a wrong one.
        type(login, R.id.et_code, "0000");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertEquals("", Constant.getToken());
        assertNull(nextScreen(login));
    }

    @Test
    public void inputChecksKeepTheButtonGreyAndToast() {
        LoginActivity login = openLogin(true);
        View button = login.findViewById(R.id.bt_login);
        // A ten-digit phone keeps the button grey and a tap only toasts; so does a three-digit
        // code with a valid phone. Only eleven digits and four digits light the button, and
        // unticking the agreement box greys it again and clears the stored flag.
        type(login, R.id.et_phone, "1390000001");
        type(login, R.id.et_code, "1234");
        assertEquals(R.drawable.bg_login_gray, background(login, R.id.bt_login));
        button.performClick();
        assertEquals("请填写必要信息", toast());
        type(login, R.id.et_phone, "13900000016");
        type(login, R.id.et_code, "123");
        assertEquals(R.drawable.bg_login_gray, background(login, R.id.bt_login));
        button.performClick();
        assertEquals("请填写必要信息", toast());
        type(login, R.id.et_code, "1234");
        assertEquals(R.drawable.bg_login_btn_yellow, background(login, R.id.bt_login));
        login.findViewById(R.id.cb).performClick();
        assertEquals(R.drawable.bg_login_gray, background(login, R.id.bt_login));
        assertFalse(SPUtil.getInstance().getBoolean(Constant.xieyiKey));
        button.performClick();
        assertEquals("请同意服务协议和隐私政策", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void inviteCodeIsSentWhenItsBoxIsTicked() {
        LoginActivity login = openLogin(true);
        assertEquals(View.GONE, login.findViewById(R.id.ll_invite).getVisibility());
        login.findViewById(R.id.cb_invite_code).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_invite).getVisibility());
        // With the invite box ticked the unknown code goes with the login and the server refuses
        // it; unticking the box drops the code and the same login succeeds.
        type(login, R.id.et_invite, "NOSUCH");
        getCode(login, "13900000017");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> "邀请码不存在".equals(toast()));
        assertFalse(login.isFinishing());
        login.findViewById(R.id.cb_invite_code).performClick();
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
    }

    static AMapLocation fix() {
        // A location result with error code 0 and every address field and coordinate filled in,
        // fed straight to the screen's listener in place of a real location service.
        AMapLocation fix = new AMapLocation("test");
        fix.setErrorCode(0);
        fix.setAddress("北京市海淀区中关村大街1号");
        fix.setCountry("中国");
        fix.setProvince("北京市");
        fix.setCity("北京市");
        fix.setDistrict("海淀区");
        fix.setStreet("中关村大街");
        fix.setNumber("1号");
        fix.setCityCode("010");
        fix.setAdCode("110108");
        fix.setLatitude(39.98);
        fix.setLongitude(116.31);
        return fix;
    }

    @Test
    public void locationAlreadyGrantedIsTakenAndUploadedAfterLogin() {
        // With the permission already granted the location client exists from the start; the fix
        // given before login is held and sent with the profile once login succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginActivity login = openLogin(true);
        assertNotNull(login.mLocationClient);
        login.mLocationListener.onLocationChanged(fix());
        getCode(login, "13900000018");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        assertEquals("北京市海淀区中关村大街1号", server.profile("13900000018").getAsJsonObject("location").get("address").getAsString());
        assertEquals("116.31", server.profile("13900000018").getAsJsonObject("location").get("longitude").getAsString());
    }

    @Test
    public void locationGrantedNowIsTaken() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginActivity login = openLogin(true);
        // Request code 11 is the location request; until it is granted there is no client, and
        // granting it creates one.
        assertEquals(11, shadowOf(login).getLastRequestedPermission().requestCode);
        assertNull(login.mLocationClient);
        answerPermissions(login, true);
        assertNotNull(login.mLocationClient);
    }

    @Test
    public void clearIconEmptiesThePhoneField() {
        LoginActivity login = openLogin(true);
        View clear = login.findViewById(R.id.iv_cha);
        // With the field focused and holding text the icon shows; tapping it empties the field and
        // hides the icon.
        login.findViewById(R.id.et_phone).requestFocus();
        type(login, R.id.et_phone, "139");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", text(login, R.id.et_phone));
        assertEquals(View.GONE, clear.getVisibility());
    }

    private static AlertDialog updateDialog(LoginActivity login) {
        // The version check runs when the screen opens, so the dialog is waited for rather than
        // read at once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本请前去更新", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void updateDialogCancelCloses() {
        AlertDialog dialog = updateDialog(openLogin(true));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void updateDeniedForGoodIsNotAskedAgain() {
        // Location is granted in advance so the only permission asked for is the one the update
        // needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginActivity login = openLogin(true);
        updateDialog(login).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(login).getLastRequestedPermission() != null);
        answerPermissions(login, false);
        assertEquals("拒绝将不能更新版本", toast());
        // Denied with no rationale to show, the screen toasts and starts nothing for a result.
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() {
        // as on a device, the public Download folder lies under the external storage root
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginActivity login = openLogin(true);
        updateDialog(login).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Request code 10 is the storage request made for the download.
        waitFor(() -> shadowOf(login).getLastRequestedPermission() != null
                && shadowOf(login).getLastRequestedPermission().requestCode == 10);
        // a first denial, so the system would show why the app asks
        shadowOf(login.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // With a rationale to show, the denial toasts and the screen asks again under the same
        // code 10.
        answerPermissions(login, false);
        assertEquals("拒绝将不能更新版本", toast());
        assertEquals(10, shadowOf(login).getLastRequestedPermission().requestCode);
        // Granting starts the download under a progress dialog; the finished file goes to the
        // installer through the app's FileProvider with a read grant, and its size must match the
        // stub's.
        answerPermissions(login, true);
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertNotNull(withText(hud.getWindow().getDecorView(), "正在下载。。。"));
        Intent install = started(login, Intent.ACTION_VIEW);
        assertEquals("com.brirarel.neican.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "neican.apk");
        assertEquals(new File("stubs/server/media/app/neican.apk").length(), apk.length());
        // The progress dialog must close after the hand-off to the installer.
        waitFor(() -> !hud.isShowing());
    }
}
