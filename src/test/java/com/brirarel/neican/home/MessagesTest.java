/*
 * Drives the messages screen under Robolectric: the first page loads, a pull loads the rest, a tap
 * clears the unread dot and opens the detail screen, and a long press asks before deleting. The
 * two private helpers build a long press out of raw touch events and the main looper's clock. The
 * last part swaps RxJava's io scheduler for a TestScheduler, so two delete requests wait until
 * both dialogs have been answered and then go out together.
 */
package com.brirarel.neican.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.MessageDetailActivity;
import com.brirarel.neican.ui.activity.MessageNotificationActivity;
import com.brirarel.neican.utils.CommUtils;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Issue 9 job 5: my messages, paged; tap marks read and opens the detail; long press deletes. */
public class MessagesTest extends HomeTestBase {

    /**
     * Sends one MotionEvent at (10, 10) inside the view, with down time and event time both set to
     * the current uptime, so the view sees a gesture starting now.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** A finger held on the row past the long-press time, then lifted. */
    private static void longPress(View row) {
        touch(row, MotionEvent.ACTION_DOWN);
        // Advancing the paused main looper past the long-press timeout lets the view's posted
        // long-press check run while the finger is still down; the extra 200 ms keeps the step
        // clear of the exact boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        touch(row, MotionEvent.ACTION_UP);
        idle();
    }

    @Test
    public void messagesPageReadAndDelete() {
        logIn(MOBILE);
        MessageNotificationActivity screen = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        waitFor(() -> count(list) == 10);
        // The first page holds 10 messages; the pull loads the remaining 2, so the list holds 12
        // in all.
        pull(list, -400);
        waitFor(() -> count(list) == 12);
        assertEquals("国庆放假通知", text(row(list, 0), R.id.tv_title));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_un_red).getVisibility());

        row(list, 0).performClick();
        waitFor(() -> row(list, 0).findViewById(R.id.iv_un_red).getVisibility() != View.VISIBLE);
        // Peeked, not taken, so next() can still build the detail screen from the same intent.
        assertEquals("12", shadowOf(screen).peekNextStartedActivity().getStringExtra("msgId"));
        MessageDetailActivity shown = next(screen, MessageDetailActivity.class);
        waitFor(() -> "国庆放假通知".equals(text(shown, R.id.tv_title)));
        assertEquals("国庆期间客服暂停服务。", text(shown, R.id.tv_content));
        assertEquals("2019-09-28 09:00:00", text(shown, R.id.tv_time));

        longPress(row(list, 1));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定删除消息？", text(ask.getWindow().getDecorView(), R.id.tv_content));
        // The long press must not also count as a tap: nothing has been started since the detail
        // screen was taken.
        assertNull(shadowOf(screen).getNextStartedActivity());
        ask.findViewById(R.id.bt_sure).performClick();
        waitFor(() -> count(list) == 11);
        assertEquals("思维导图上线", text(row(list, 1), R.id.tv_title));
        assertFalse(ask.isShowing());
        // Reading page 1 straight from the view model checks the server's total, not just the
        // adapter: 12 messages less the one deleted leaves 11.
        String left = CommUtils.gsonFormat(call(o -> vm().loadMessages(1, o)));
        assertEquals(11, JsonParser.parseString(left).getAsJsonObject().get("total").getAsInt());

        // one delete confirmed, its waiting dialog closed with back, the next message deleted, and only then
        // the requests go out: both chosen messages go
        TestScheduler network = new TestScheduler();
        // Every Schedulers.io() call from here on hands back the test scheduler, so the delete
        // requests are queued rather than run until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(io -> network);
        longPress(row(list, 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        ShadowDialog.getLatestDialog().onBackPressed();
        longPress(row(list, 2));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        // Restored before the trigger, so only the work queued above stays on the test scheduler;
        // 11 rows less the two deleted gives 9.
        RxJavaPlugins.setIoSchedulerHandler(null);
        network.triggerActions();
        waitFor(() -> count(list) == 9);
        assertEquals("化学同步课更新", text(row(list, 1), R.id.tv_title));
    }
}
