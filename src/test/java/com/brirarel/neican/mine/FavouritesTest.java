package com.brirarel.neican.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brirarel.neican.R;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.activity.*;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.viewmodel.KnowledgeDetailVM;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FavouritesTest extends MineTestBase {

    /** The user collects these videos on the lesson screen (through its view model). */
    private static void collect(String... courseDetailIds) {
        KnowledgeDetailVM vm = new KnowledgeDetailVM(RuntimeEnvironment.getApplication());
        int[] replies = new int[1];
        for (String id : courseDetailIds) {
            vm.collectDetail(id, new BaseObserver<String>() {
                @Override
                protected void handleData(String s) {
                    replies[0]++;
                }
            });
            int sent = replies[0] + 1;
            waitFor(() -> replies[0] == sent);
        }
    }

    @Test
    public void groupsListFilterRemoveAndOpen() {
        MainActivity main = openMine();
        collect("1011", "2011", "2012", "2021");
        waitFor(() -> Constant.gradeJson != null);
        main.findViewById(R.id.ll_favorite).performClick();
        MyFavoriteActivity groups = next(main, MyFavoriteActivity.class);
        waitFor(() -> count(groups, R.id.recycler) == 2);
        assertEquals("数学", text(item(groups, R.id.recycler, 1), R.id.tv_name));
        assertEquals("(3)", text(item(groups, R.id.recycler, 1), R.id.tv_number));

        item(groups, R.id.recycler, 1).performClick();
        MyFavoriteListActivity list = next(groups, MyFavoriteListActivity.class);
        assertEquals("数学(3)", text(list, R.id.title_bar_title));
        waitFor(() -> count(list, R.id.recycler) == 3);
        drag(list.findViewById(R.id.refresh_layout), -400);
        idle();
        assertEquals(3, count(list, R.id.recycler));

        // (pos, false): Robolectric's setSelection(pos) tells the listener at once and again on layout
        ((AppCompatSpinner) list.findViewById(R.id.sp_grade)).setSelection(1, false);
        waitFor(() -> count(list, R.id.recycler) == 0);
        ((AppCompatSpinner) list.findViewById(R.id.sp_grade)).setSelection(0, false);
        waitFor(() -> count(list, R.id.recycler) == 3);
        EditText keyword = list.findViewById(R.id.et_keyword);
        keyword.setText("集合");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(list, R.id.recycler) == 2);

        item(list, R.id.recycler, 0).findViewById(R.id.iv_canle_collect).performClick();
        waitFor(() -> count(list, R.id.recycler) == 1);
        item(list, R.id.recycler, 0).performClick();
        Intent lesson = shadowOf(list).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("2012", lesson.getStringExtra("courseDetailId"));

        drag(groups.findViewById(R.id.refresh_layout), 400);
        waitFor(() -> "(2)".equals(text(item(groups, R.id.recycler, 1), R.id.tv_number)));
    }
}
