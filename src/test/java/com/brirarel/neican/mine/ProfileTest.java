package com.brirarel.neican.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.activity.ReplaceNameActivity;
import com.brirarel.neican.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends MineTestBase {

    @Test
    public void editsNicknameRegionSexAndHeadImage() {
        MainActivity main = openMine();
        main.findViewById(R.id.ll_user_info).performClick();
        UserInfoActivity info = next(main, UserInfoActivity.class);
        waitFor(() -> "用户0001".equals(text(info, R.id.tv_name)));
        assertEquals("男", text(info, R.id.tv_sex));

        row(info, R.id.tv_name).performClick();
        Intent toEdit = shadowOf(info).peekNextStartedActivityForResult().intent;
        ReplaceNameActivity edit = next(info, ReplaceNameActivity.class);
        assertEquals("用户0001", text(edit, R.id.et_nick_name));
        ((android.widget.EditText) edit.findViewById(R.id.et_nick_name)).setText("小明");
        tapRight(edit);
        waitFor(edit::isFinishing);
        shadowOf(info).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> "小明".equals(text(info, R.id.tv_name)));

        row(info, R.id.tv_phone).performClick();
        ListView cities = listIn(ShadowDialog.getLatestDialog());
        cities.performItemClick(null, 2, 0);
        cities.performItemClick(null, 1, 1);
        cities.performItemClick(null, 1, 1);
        waitFor(() -> "广东省深圳市南山区".equals(text(info, R.id.tv_phone)));

        row(info, R.id.tv_sex).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        waitFor(() -> "女".equals(text(info, R.id.tv_sex)));

        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        row(info, R.id.iv_user_head).performClick();
        AlertDialog source = ShadowAlertDialog.getLatestAlertDialog();
        source.getListView().performItemClick(null, 0, 0);
        pickImage(info, shadowOf(info).peekNextStartedActivityForResult().intent);

        waitFor(() -> server.profile(MOBILE).get("headUrl").getAsString().startsWith("upload/"));
        assertEquals("小明", server.profile(MOBILE).get("nickName").getAsString());
        assertEquals("0", server.profile(MOBILE).get("sex").getAsString());
        assertEquals("广东省", server.profile(MOBILE).get("addressProvince").getAsString());
        assertEquals("深圳市", server.profile(MOBILE).get("city").getAsString());
    }
}
