/*
 * Checks the invite screen: the share-link reply, the invite code and counts, the rules page, the
 * paged invitee list, and sharing the link through a chooser. Eleven accounts join with the user's
 * code, so the counts and the ten-per-page list have known values.
 */
package com.brirarel.neican.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.*;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class InviteTest extends MineTestBase {

    @Test
    public void showsSummaryRulesPagedInviteesAndSharesTheLink() {
        MainActivity main = openMine();
        main.findViewById(R.id.ll_invite).performClick();
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(io -> network);
        InviteActivity first = next(main, InviteActivity.class); // its two requests wait
        RxJavaPlugins.setIoSchedulerHandler(null);
        network.triggerActions();
        // only the first reply, the share address, is handled when the user taps share
        shadowOf(Looper.getMainLooper()).runOneTask();
        tapRight(first);
        // Sharing before the invite data is handled only shows the wait toast.
        assertEquals("请稍后", toast());
        waitFor(() -> !text(first, R.id.invite_code_text).isEmpty());
        String code = text(first, R.id.invite_code_text);
        assertEquals("0", text(first, R.id.invite_person_num_text));
        for (int i = 0; i < 11; i++) {
            // Mobile numbers run from 13900000000 to 13900000010, each joining with the user's
            // code.
            join(String.format("139%08d", i), code);
        }

        main.findViewById(R.id.ll_invite).performClick();
        InviteActivity invite = next(main, InviteActivity.class);
        waitFor(() -> "11".equals(text(invite, R.id.invite_person_num_text)));
        // With eleven invitees the give count is 77, which is 11 × 7; the other three counts show
        // 11.
        assertEquals("77", text(invite, R.id.give_num_text));
        assertEquals("11", text(invite, R.id.free_num_text));
        assertEquals("11", text(invite, R.id.current_invite_num_text));
        assertEquals("11", text(invite, R.id.surplus_num_text));

        invite.findViewById(R.id.ll_invite_rule).performClick();
        InviteRuleActivity rules = next(invite, InviteRuleActivity.class);
        assertEquals(server.base + "img/page/inviteRule.html",
                shadowOf((WebView) rules.findViewById(R.id.web_view)).getLastLoadedUrl());

        invite.findViewById(R.id.bt_look).performClick();
        InviteListActivity list = next(invite, InviteListActivity.class);
        RecyclerView invitees = list.findViewById(R.id.recycler);
        // The first page holds ten rows, with the number masked as "139****0000". Dragging up
        // loads the eleventh, and pulling down reloads only the first page.
        waitFor(() -> count(invitees) == 10);
        assertEquals("139****0000", text(row(invitees, 0), R.id.tv_mobile));
        row(invitees, 9);
        drag(list.findViewById(R.id.refresh_layout), -400);
        waitFor(() -> count(invitees) == 11);
        row(invitees, 0);
        drag(list.findViewById(R.id.refresh_layout), 400);
        waitFor(() -> count(invitees) == 10);

        tapRight(invite);
        // Picking the first share option opens a system chooser. Its wrapped intent's text must
        // end with the share page address carrying the invite code.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Intent chooser = started(invite, Intent.ACTION_CHOOSER);
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.endsWith(server.base + "img/page/share.html?inviteCode=" + code));
    }
}
