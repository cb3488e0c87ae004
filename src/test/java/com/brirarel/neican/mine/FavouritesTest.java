/*
 * Builds favourites through the lesson view model, then walks the favourites screens. It covers
 * the per-subject group list with counts and the video list with grade filter, keyword search,
 * refresh and load-more. It also covers cancelling items and opening a lesson. A TestScheduler
 * installed as the IO scheduler holds requests back, so two cancellations can be made before
 * either reaches the server.
 */
package com.brirarel.neican.mine;

import static org.junit.Assert.*;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.*;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.viewmodel.KnowledgeDetailVM;
import com.brirarel.neican.viewmodel.MyFavoriteVM;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FavouritesTest extends MineTestBase {

    /** The user collects these videos on the lesson screen (through its view model). */
    private static void collect(String... courseDetailIds) {
        // Collect requests go through the same view model the lesson screen uses, so the server
        // holds favourites as a user's taps would leave them.
        KnowledgeDetailVM vm = new KnowledgeDetailVM(RuntimeEnvironment.getApplication());
        for (String id : courseDetailIds) {
            call(o -> vm.collectDetail(id, o));
        }
    }

    @Test
    public void groupsListFilterRemoveAndOpen() {
        MainActivity main = openMine();
        collect("1011", "2011", "2012", "2021");
        waitFor(() -> Constant.gradeJson != null);
        main.findViewById(R.id.ll_favorite).performClick();
        MyFavoriteActivity groups = next(main, MyFavoriteActivity.class);
        RecyclerView subjects = groups.findViewById(R.id.recycler);
        // Three of the four ids fall under the second subject row, shown as "(3)", and the
        // remaining one under the first.
        waitFor(() -> count(subjects) == 2);
        assertEquals("数学", text(row(subjects, 1), R.id.tv_name));
        assertEquals("(3)", text(row(subjects, 1), R.id.tv_number));

        row(subjects, 1).performClick();
        MyFavoriteListActivity list = next(groups, MyFavoriteListActivity.class);
        RecyclerView videos = list.findViewById(R.id.recycler);
        assertEquals("数学(3)", text(list, R.id.title_bar_title));
        waitFor(() -> count(videos) == 3);
        // Dragging up by 400 asks for more; with only three favourites the count stays at three.
        drag(list.findViewById(R.id.refresh_layout), -400);
        idle();
        assertEquals(3, count(videos));

        // (pos, false): Robolectric's setSelection(pos) tells the listener at once and again on layout
        ((AppCompatSpinner) list.findViewById(R.id.sp_grade)).setSelection(1, false);
        waitFor(() -> count(videos) == 0);
        ((AppCompatSpinner) list.findViewById(R.id.sp_grade)).setSelection(0, false);
        waitFor(() -> count(videos) == 3);
        search(list, R.id.et_keyword, "集合");
        waitFor(() -> count(videos) == 2);

        // Cancelling the first of the two search hits leaves one row, and opening that row passes
        // courseDetailId "2012" to the lesson screen.
        row(videos, 0).findViewById(R.id.iv_canle_collect).performClick();
        waitFor(() -> count(videos) == 1);
        row(videos, 0).performClick();
        assertEquals("2012", started(list, KnowledgeDetailActivity.class).getStringExtra("courseDetailId"));

        // Pulling down on the group screen reloads the counts, now "(2)" for this subject.
        drag(groups.findViewById(R.id.refresh_layout), 400);
        waitFor(() -> "(2)".equals(text(row(subjects, 1), R.id.tv_number)));

        // both rows cancelled before the requests go out; then the last other favourite goes too
        row(subjects, 1).performClick();
        MyFavoriteListActivity rest = next(groups, MyFavoriteListActivity.class);
        RecyclerView left = rest.findViewById(R.id.recycler);
        waitFor(() -> count(left) == 2);
        // Only requests subscribed while the handler is set land on this scheduler. triggerActions
        // then releases both at once, and the list must still end empty.
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(io -> network);
        row(left, 0).findViewById(R.id.iv_canle_collect).performClick();
        row(left, 1).findViewById(R.id.iv_canle_collect).performClick();
        RxJavaPlugins.setIoSchedulerHandler(null);
        network.triggerActions();
        waitFor(() -> count(left) == 0);
        // Removing "1011", the last favourite of the other subject, leaves nothing, so the
        // refreshed group list has no rows.
        MyFavoriteVM vm = new MyFavoriteVM(RuntimeEnvironment.getApplication());
        call(o -> vm.deleteMyCollect("1011", o));
        drag(groups.findViewById(R.id.refresh_layout), 400);
        waitFor(() -> count(subjects) == 0);
    }
}
