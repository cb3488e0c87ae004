/*
 * Edits the profile from UserInfoActivity. The nickname goes through ReplaceNameActivity, whose
 * result is handed back by hand. The region goes through a three-level list picker and the sex
 * through a list dialog. The head image is tried once with permissions denied and again with them
 * granted. The final step checks the fields stored on the server. The second test taps the name
 * row before the profile has loaded.
 */
package com.brirarel.neican.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.*;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends MineTestBase {

    /** Taps the row holding the view with this id. */
    private static void tapRow(UserInfoActivity a, int id) {
        ((View) a.findViewById(id).getParent()).performClick();
    }

    @Test
    public void editsNicknameRegionSexAndHeadImage() {
        MainActivity main = openMine();
        main.findViewById(R.id.ll_user_info).performClick();
        UserInfoActivity info = next(main, UserInfoActivity.class);
        waitFor(() -> "用户0001".equals(text(info, R.id.tv_name)));
        assertEquals("男", text(info, R.id.tv_sex));

        tapRow(info, R.id.tv_name);
        // The intent is peeked rather than taken, so it can be passed back with the result; next()
        // takes it afterwards.
        Intent toEdit = shadowOf(info).peekNextStartedActivityForResult().intent;
        ReplaceNameActivity edit = next(info, ReplaceNameActivity.class);
        assertEquals("用户0001", text(edit, R.id.et_nick_name));
        type(edit, R.id.et_nick_name, "小明");
        tapRight(edit);
        waitFor(edit::isFinishing);
        // Robolectric does not deliver results between activities by itself. receiveResult feeds
        // the editor's result code and intent into info's onActivityResult.
        shadowOf(info).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> "小明".equals(text(info, R.id.tv_name)));
        tapRow(info, R.id.tv_name);
        // Reopening the editor shows the new name, so the name info hands over follows the edit.
        assertEquals("小明", text(next(info, ReplaceNameActivity.class), R.id.et_nick_name));

        tapRow(info, R.id.tv_phone);
        // Searches the dialog's view tree for the first ListView, which is the region picker.
        ListView picker = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        // The three clicks on the same list step through province, city and district, at indices
        // 2, 1 and 1, to give "广东省深圳市南山区".
        picker.performItemClick(null, 2, 2);
        picker.performItemClick(null, 1, 1);
        picker.performItemClick(null, 1, 1);
        waitFor(() -> "广东省深圳市南山区".equals(text(info, R.id.tv_phone)));

        tapRow(info, R.id.tv_sex);
        // Item 0 of the sex dialog shows "女", and the server stores it as "0".
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        waitFor(() -> "女".equals(text(info, R.id.tv_sex)));

        // the album's permissions denied for good: not asked again; allowed later, the album opens
        tapRow(info, R.id.iv_user_head);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        // The same PermissionsRequest instance remaining the last one shows that no second request
        // was made after the denial.
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        answerPermissions(info, false);
        assertSame(asked, shadowOf(info).getLastRequestedPermission());
        // Permissions are granted directly on the application, so the next tap opens the album
        // without asking.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tapRow(info, R.id.iv_user_head);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        pickImage(info);

        // The uploaded head path begins with "upload/" and is the last field to change, so it is
        // waited on before the other fields are read.
        waitFor(() -> server.profile(MOBILE).get("headUrl").getAsString().startsWith("upload/"));
        JsonObject stored = server.profile(MOBILE);
        assertEquals("小明", stored.get("nickName").getAsString());
        assertEquals("0", stored.get("sex").getAsString());
        assertEquals("广东省", stored.get("addressProvince").getAsString());
        assertEquals("深圳市", stored.get("city").getAsString());
    }

    @Test
    public void nameRowTappedBeforeTheProfileArrivesOpensTheEditor() {
        logIn(MOBILE);
        // Only create() runs, without resume, so the profile has not been fetched, yet the name
        // row must still open the editor.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).create().get();
        tapRow(info, R.id.tv_name);
        started(info, ReplaceNameActivity.class);
    }
}
