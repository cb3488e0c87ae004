/*
 * Tests of the crowdfunding tab against the server's data. Each test logs in, grants the
 * permissions the main screen uses, opens the tab and waits for the first page of ten running
 * subjects and for the success count. From there a test votes, pages and refreshes the list, opens
 * the detail, rules and success screens, or fills in and submits the proposal form, checking the
 * texts and counts that result.
 */
package com.brirarel.neican.crowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.CrowdCommitActivity;
import com.brirarel.neican.ui.activity.CrowdDescriptionActivity;
import com.brirarel.neican.ui.activity.CrowdSubjectDetailActivity;
import com.brirarel.neican.ui.activity.CrowdSucessActivity;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.fragment.CrowdfundingFragment;

import java.util.ArrayList;

import me.dkzwm.widget.srl.extra.footer.ClassicFooter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The crowdfunding tab and the screens it opens. */
public class CrowdTest extends AppTestBase {

    /**
     * Set by openTab, so each test and openCommit work on the same screen and tab view.
     */
    MainActivity main;
    View tab;

    void openTab() {
        logIn("13800000031");
        // Granted before MainActivity starts, so the app's checks of these permissions succeed
        // from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        main = startMain();
        main.findViewById(R.id.rb_crowd).performClick();
        tab = fragment(main, CrowdfundingFragment.class).getView();
        // The first page holds 10 rows while the success header ends in (11); waiting for both
        // means both requests have been answered.
        waitFor(() -> count(rows(tab)) == 10 && text(tab, R.id.tv_num).endsWith("(11)"));
    }

    static RecyclerView rows(View screen) {
        return screen.findViewById(R.id.recycler);
    }

    static View item(View screen, int position) {
        // The row is scrolled to and laid out first, so rows below the screen's height are bound
        // too.
        return row(rows(screen), position);
    }

    @Test
    public void tabShowsRunningSubjectsWithTheirCountAndTheSuccessCount() {
        openTab();
        // 12 running subjects in all, though the first page shows only 10.
        assertEquals("众筹中(12)", text(tab, R.id.tv_sss));
        assertEquals("众筹成功课程列表(11)", text(tab, R.id.tv_num));
        View first = item(tab, 0);
        assertEquals("高中数学导数专题", text(first, R.id.tv_crowd_subject_name));
        assertEquals("票数35", text(first, R.id.tv_piao_num));
        assertEquals("剩余20天", text(first, R.id.tv_day));
        assertEquals("投票", text(first, R.id.bt_vote));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshReplaces() {
        openTab();
        // a reply without its list ends the load-more, and the next one asks for that page again
        server.answerNextWithoutData("crowd/getCrowdfundingList");
        // The first pull up gets the reply with no list; waiting until the footer is hidden means
        // that load has ended before the second pull asks again.
        pull(rows(tab), -400);
        View footer = find((View) rows(tab).getParent(), v -> v instanceof ClassicFooter);
        waitFor(() -> footer.getVisibility() == View.GONE);
        pull(rows(tab), -400);
        // 10 from the first page plus 2 from the second gives 12, so index 11 is the last row of
        // the second page.
        waitFor(() -> count(rows(tab)) == 12);
        assertEquals("力学实验专题", text(item(tab, 11), R.id.tv_crowd_subject_name));
        // Pulling down refreshes, and the list goes back to the first page only.
        pull(rows(tab), 400);
        waitFor(() -> count(rows(tab)) == 10);
    }

    @Test
    public void voteShowsTheServersMessageAndTheRowsNewState() {
        openTab();
        item(tab, 0).findViewById(R.id.bt_vote).performClick();
        // The toast carries the message from the server's reply.
        waitFor(() -> "投票成功".equals(toast()));
        // The rebound row shows the voted state and one more vote, 35 becoming 36.
        assertEquals("已投票", text(item(tab, 0), R.id.bt_vote));
        assertEquals("票数36", text(item(tab, 0), R.id.tv_piao_num));
    }

    @Test
    public void aVotedOrFinishedSubjectTakesNoFurtherVote() {
        openTab();
        // 圆锥曲线压轴题 lacks one vote of its target: this vote ends it
        item(tab, 7).findViewById(R.id.bt_vote).performClick();
        // Toasts are counted rather than read, since only the fact that the reply arrived matters
        // here.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        View done = item(tab, 7);
        assertEquals("已投票", text(done, R.id.bt_vote));
        // The finished mark shows once the vote meets the target.
        assertEquals(View.VISIBLE, done.findViewById(R.id.iv_beike).getVisibility());
        // A normal vote on row 0 gives the second toast and leaves that row voted too.
        item(tab, 0).findViewById(R.id.bt_vote).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);

        // any answer, even the stand-in's refusal, would show a toast
        item(tab, 7).findViewById(R.id.bt_vote).performClick();
        item(tab, 0).findViewById(R.id.bt_vote).performClick();
        // There is no state to wait on, so the looper just runs for a while; a reply to either tap
        // would have shown a third toast by then.
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
        // Still 36, so the second tap on row 0 added no vote.
        assertEquals("票数36", text(item(tab, 0), R.id.tv_piao_num));
    }

    @Test
    public void detailScreenShowsTheSubjectAndTakesAVote() {
        openTab();
        // Tapping row 1 opens the detail screen for that subject.
        item(tab, 1).performClick();
        CrowdSubjectDetailActivity detail = next(main, CrowdSubjectDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // The detail list holds a single row, the subject it was opened for.
        waitFor(() -> count(rows(screen)) == 1);
        assertEquals("高考作文素材精讲", text(item(screen, 0), R.id.tv_crowd_subject_name));
        item(screen, 0).findViewById(R.id.bt_vote).performClick();
        waitFor(() -> "投票成功".equals(toast()));
        // 62 votes before this one, 63 after.
        assertEquals("票数63", text(item(screen, 0), R.id.tv_piao_num));
        assertEquals("已投票", text(item(screen, 0), R.id.bt_vote));
    }

    @Test
    public void rulesScreenAndThePagedSuccessList() {
        openTab();
        // Looked up under the tab's view rather than the activity, so the tab's own title bar
        // button is the one tapped.
        tab.findViewById(R.id.title_bar_right).performClick();
        ArrayList<View> found = new ArrayList<>();
        next(main, CrowdDescriptionActivity.class).getWindow().getDecorView()
                .findViewsWithText(found, "只能投一票", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        tab.findViewById(R.id.ll_crowd_sucess).performClick();
        CrowdSucessActivity success = next(main, CrowdSucessActivity.class);
        View screen = success.getWindow().getDecorView();
        // The first page shows 10 of the 11 successes; the 11th arrives with the pull up.
        waitFor(() -> count(rows(screen)) == 10);
        assertEquals("三角函数专题", text(item(screen, 0), R.id.tv_subject_name));
        assertEquals("众筹成功课程(11)", text(screen, R.id.title_bar_title));
        pull(rows(screen), -400);
        waitFor(() -> count(rows(screen)) == 11);
        assertEquals("函数零点", text(item(screen, 10), R.id.tv_subject_name));
        // Refreshing goes back to the first 10.
        pull(rows(screen), 400);
        waitFor(() -> count(rows(screen)) == 10);
    }

    /**
     * Opens the proposal form from the tab and waits until the platform spinner holds 4 entries,
     * so tests start with the form fully loaded.
     */
    CrowdCommitActivity openCommit() {
        openTab();
        tab.findViewById(R.id.bt_crowd).performClick();
        CrowdCommitActivity commit = next(main, CrowdCommitActivity.class);
        waitFor(() -> ((Spinner) commit.findViewById(R.id.spinner_platform)).getCount() == 4);
        return commit;
    }

    @Test
    public void proposedCourseIsSubmittedAndListed() {
        CrowdCommitActivity commit = openCommit();
        type(commit, R.id.et_course_name, "高中化学实验");
        type(commit, R.id.et_crowd_name, "化学实验精讲");
        ((Spinner) commit.findViewById(R.id.spinner_platform)).setSelection(1);
        type(commit, R.id.et_price, "199");
        // Tapping the image opens the gallery for a result; the picked picture must be showing
        // before submit, since submit asks for an image when none is set.
        commit.findViewById(R.id.iv_course_img).performClick();
        pickImage(commit);
        waitFor(() -> ((ImageView) commit.findViewById(R.id.iv_course_img)).getDrawable() != null);
        commit.findViewById(R.id.bt_commit).performClick();
        // The confirmation dialog appears only after the server has answered the submit.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        dialog.findViewById(R.id.bt_sure).performClick();
        // Confirming the dialog closes the form.
        assertTrue(commit.isFinishing());

        // A refresh makes the tab reload, and the running count goes from 12 to 13.
        pull(rows(tab), 400);
        waitFor(() -> text(tab, R.id.tv_sss).equals("众筹中(13)"));
        pull(rows(tab), -400);
        // 13 rows across two pages, and the new proposal is the last one.
        waitFor(() -> count(rows(tab)) == 13);
        assertEquals("化学实验精讲", text(item(tab, 12), R.id.tv_crowd_subject_name));
    }

    @Test
    public void submitAsksForEachMissingFieldInTurn() {
        CrowdCommitActivity commit = openCommit();
        // Each submit stops at the first empty field: its message shows, that field is then
        // filled, and the next submit stops at the next one. The image has no text field, so the
        // fourth round only checks its message.
        String[] asks = {"请输入课程名称", "请输入众筹名称", "请输入课程价格", "请上传课程图片"};
        int[] fields = {R.id.et_course_name, R.id.et_crowd_name, R.id.et_price};
        for (int i = 0; i < asks.length; i++) {
            commit.findViewById(R.id.bt_commit).performClick();
            assertEquals(asks[i], toast());
            if (i < fields.length) {
                type(commit, fields[i], "1");
            }
        }
        // The looper runs for a while to show no request went out: no dialog appeared and the form
        // stays open.
        idle();
        assertTrue(!commit.isFinishing() && ShadowDialog.getLatestDialog() == null);
    }
}
