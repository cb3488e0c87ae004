/*
 * Checks the feedback screen reached from the mine tab. The user picks a type, types content with
 * a live count out of 200, and adds up to four images with a count out of 4. One image is deleted
 * after a confirm dialog, and the form is submitted. The server's stored feedback is then read
 * back: content, type number and uploaded image path.
 */
package com.brirarel.neican.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.FeedBackActivity;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.adapter.FeedBackAdapter;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FeedBackTest extends MineTestBase {

    /**
     * One tap on the add button plus a picked image must raise the counter to expected out of 4.
     */
    private static void addImage(FeedBackActivity a, int expected) {
        a.findViewById(R.id.add_image_view).performClick();
        pickImage(a);
        waitFor(() -> (expected + "/4").equals(text(a, R.id.pic_length_text)));
    }

    @Test
    public void sendsTypeTextAndImages() {
        MainActivity main = openMine();
        main.findViewById(R.id.ll_feed_back).performClick();
        shadowOf(main.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedBackActivity feedBack = next(main, FeedBackActivity.class);

        RecyclerView types = feedBack.findViewById(R.id.recycler);
        // The third row is sent as feedbackType "3", so types are numbered from one.
        row(types, 2).performClick();
        assertTrue(((FeedBackAdapter) types.getAdapter()).getData().get(2).isCheck());
        type(feedBack, R.id.content_edit, "希望增加倍速播放");
        // The eight typed characters give "8/200".
        assertEquals("8/200", text(feedBack, R.id.content_length_text));
        addImage(feedBack, 1);
        addImage(feedBack, 2);
        row(feedBack.findViewById(R.id.photo_recycler), 0).findViewById(R.id.iv_delete).performClick();
        assertEquals("您确定删除吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        // Deleting one of two images leaves "1/4", so the submission carries a single upload path.
        assertEquals("1/4", text(feedBack, R.id.pic_length_text));

        tapRight(feedBack);
        waitFor(feedBack::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        Map<String, String> stored = server.feedback().get(0);
        assertEquals("希望增加倍速播放", stored.get("content"));
        assertEquals("3", stored.get("feedbackType"));
        assertTrue(stored.get("feedbackUrls").matches("upload/\\d+\\.jpg"));
    }

    @Test
    public void needsTextAndTypeAndTakesAtMostFourImages() {
        logIn(MOBILE);
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // storage denied for good: not asked again
        feedBack.findViewById(R.id.add_image_view).performClick();
        answerPermissions(feedBack, false);
        assertNull(shadowOf(feedBack).getNextStartedActivityForResult());
        shadowOf(feedBack.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Text with no type selected is refused. Blank spaces with a type selected are refused
        // too, so whitespace-only content counts as empty. Neither attempt reaches the server.
        type(feedBack, R.id.content_edit, "内容");
        tapRight(feedBack);
        assertEquals("请确定填写反馈内容和选择反馈类型", toast());
        type(feedBack, R.id.content_edit, "  ");
        row(feedBack.findViewById(R.id.recycler), 0).performClick();
        tapRight(feedBack);
        assertEquals("请确定填写反馈内容和选择反馈类型", toast());
        assertTrue(server.feedback().isEmpty());

        // Four picks fill the slots one by one, each waiting for its counter.
        for (int i = 1; i <= 4; i++) {
            addImage(feedBack, i);
        }
        // A fifth pick is refused with a toast, and the count stays at 4/4.
        feedBack.findViewById(R.id.add_image_view).performClick();
        pickImage(feedBack);
        assertEquals("只能添加四张图片", toast());
        assertEquals("4/4", text(feedBack, R.id.pic_length_text));
    }
}
