package com.brirarel.neican.login;

import static com.brirarel.neican.login.StartTest.nextScreen;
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
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.R;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.activity.LoginActivity;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.activity.SelectGradeActivity;
import com.brirarel.neican.ui.activity.UserXieyiActivity;
import com.brirarel.neican.ui.activity.UserYinSiActivity;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.SPUtil;
import com.brirarel.neican.viewmodel.HomeVM;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The login screen: agreement, SMS code, login, invite code, location, clear icon, version update. */
public class LoginTest extends AppTestBase {

    static LoginActivity openLogin(boolean agreed) {
        Constant.setToken("");
        Constant.setAesKey("");
        SPUtil.getInstance().put(Constant.xieyiKey, agreed);
        SPUtil.getInstance().put(Constant.GRADE_KEY, "");
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static int background(Activity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static void tapLink(TextView view, String part) {
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(part)) {
                span.onClick(view);
            }
        }
    }

    private static Dialog agreementDialog() {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.bt_go) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /** Answers the screen's last permission request as the system does, all granted or all denied. */
    static void answerPermissions(Activity activity, boolean granted) {
        Intent request = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
                request = i;
            }
        }
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    private static void opensPage(Activity from, Class<? extends Activity> page, String name) throws Exception {
        Intent intent = nextScreen(from);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(page, intent).setup().get();
        String url = shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(server.base + "erp/" + name, url);
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void firstRunAgreementAndTermsPages() throws Exception {
        LoginActivity login = openLogin(false);
        Dialog dialog = agreementDialog();
        assertTrue(dialog.isShowing());
        TextView dialogText = dialog.findViewById(R.id.tv_xieyi);
        tapLink(dialogText, "《服务协议》");
        opensPage(login, UserXieyiActivity.class, "agree");
        tapLink(dialogText, "《隐私政策》");
        opensPage(login, UserYinSiActivity.class, "agreePrivate");
        tapLink(login.findViewById(R.id.tv_xieyi), "《服务协议》");
        opensPage(login, UserXieyiActivity.class, "agree");
        tapLink(login.findViewById(R.id.tv_xieyi), "《隐私政策》");
        opensPage(login, UserYinSiActivity.class, "agreePrivate");

        type(login, R.id.et_phone, "13900000010");
        type(login, R.id.et_code, "1234");
        dialog.findViewById(R.id.bt_canle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.icon_check_false, background(login, R.id.cb));
        assertEquals(R.drawable.bg_login_gray, background(login, R.id.bt_login));
        assertFalse(SPUtil.getInstance().getBoolean(Constant.xieyiKey));

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        dialog = agreementDialog();
        type(login, R.id.et_phone, "13900000010");
        type(login, R.id.et_code, "1234");
        dialog.findViewById(R.id.bt_go).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.icon_check_true, background(login, R.id.cb));
        assertEquals(R.drawable.bg_login_btn_yellow, background(login, R.id.bt_login));
        assertTrue(SPUtil.getInstance().getBoolean(Constant.xieyiKey));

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
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.smsCode("13900000011"));
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().matches("(60|59)"));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(button.getText().toString().matches("(30|29)"));
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    /** Sends the code through the screen and types it, as the user does. */
    static void getCode(LoginActivity login, String mobile) {
        type(login, R.id.et_phone, mobile);
        login.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> server.smsCode(mobile) != null);
        type(login, R.id.et_code, server.smsCode(mobile));
    }

    @Test
    public void loginKeepsTokenAndKeyAndRoutesByGrade() {
        LoginActivity login = openLogin(true);
        getCode(login, "13900000012");
        assertEquals(R.drawable.bg_login_btn_yellow, background(login, R.id.bt_login));
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        assertFalse(Constant.getToken().isEmpty());
        assertFalse(Constant.getAesKey().isEmpty());
        Intent next = nextScreen(login);
        assertEquals(SelectGradeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("from"));
    }

    @Test
    public void loginOfAUserWithAGradeOpensMain() {
        logIn("13900000014");
        new HomeVM(RuntimeEnvironment.getApplication()).submitGrade("1", new BaseObserver<String>() {
            @Override
            protected void handleData(String s) { }
        });
        waitFor(() -> "1".equals(server.profile("13900000014").get("grade").getAsString()));
        LoginActivity login = openLogin(true);
        getCode(login, "13900000014");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        assertEquals("1", SPUtil.getInstance().getString(Constant.GRADE_KEY));
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStays() {
        LoginActivity login = openLogin(true);
        getCode(login, "13900000015");
        type(login, R.id.et_code, "0000");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", Constant.getToken());
        assertNull(nextScreen(login));
    }

    @Test
    public void inputChecksKeepTheButtonGreyAndToast() {
        LoginActivity login = openLogin(true);
        View button = login.findViewById(R.id.bt_login);
        type(login, R.id.et_phone, "1390000001");
        type(login, R.id.et_code, "1234");
        assertEquals(R.drawable.bg_login_gray, background(login, R.id.bt_login));
        button.performClick();
        assertEquals("请填写必要信息", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13900000016");
        type(login, R.id.et_code, "123");
        assertEquals(R.drawable.bg_login_gray, background(login, R.id.bt_login));
        button.performClick();
        assertEquals("请填写必要信息", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_code, "1234");
        assertEquals(R.drawable.bg_login_btn_yellow, background(login, R.id.bt_login));
        login.findViewById(R.id.cb).performClick();
        assertEquals(R.drawable.bg_login_gray, background(login, R.id.bt_login));
        assertFalse(SPUtil.getInstance().getBoolean(Constant.xieyiKey));
        button.performClick();
        assertEquals("请同意服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void inviteCodeIsSentWhenItsBoxIsTicked() {
        LoginActivity login = openLogin(true);
        assertEquals(View.GONE, login.findViewById(R.id.ll_invite).getVisibility());
        login.findViewById(R.id.cb_invite_code).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_invite).getVisibility());
        type(login, R.id.et_invite, "NOSUCH");
        getCode(login, "13900000017");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    static AMapLocation fix() {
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
        assertEquals(11, shadowOf(login).getLastRequestedPermission().requestCode);
        assertNull(login.mLocationClient);
        answerPermissions(login, true);
        assertNotNull(login.mLocationClient);
    }

    @Test
    public void clearIconEmptiesThePhoneField() {
        LoginActivity login = openLogin(true);
        View clear = login.findViewById(R.id.iv_cha);
        login.findViewById(R.id.et_phone).requestFocus();
        type(login, R.id.et_phone, "139");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    private static AlertDialog updateDialog(LoginActivity login) {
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
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // as on a device, the public Download folder lies under the external storage root
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginActivity login = openLogin(true);
        updateDialog(login).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(10, shadowOf(login).getLastRequestedPermission().requestCode);
        answerPermissions(login, false);
        assertEquals("拒绝将不能更新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(10, shadowOf(login).getLastRequestedPermission().requestCode);
        answerPermissions(login, true);
        Dialog hud = ShadowDialog.getLatestDialog();
        ViewGroup hudView = (ViewGroup) ((ViewGroup) hud.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(hud.isShowing());
        assertEquals("正在下载。。。", ((TextView) hudView.getChildAt(0)).getText().toString());
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(login).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("com.brirarel.neican.fileprovider", install[0].getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "neican.apk");
        assertEquals(new File("stubs/server/media/app/neican.apk").length(), apk.length());
        assertEquals(100, ((ProgressBar) hudView.getChildAt(1)).getProgress());
    }
}
