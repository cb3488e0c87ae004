/*
 * Walks the search screen through hot words, search history and the two result tabs, checking the
 * paging rules along the way: a pull past the last page adds nothing, a word with no video hits
 * empties that tab, and a refresh or a new search starts again from page 1. Two small helpers read
 * a tag's text from a flow layout and a view's visibility; everything else goes through the shared
 * screen helpers.
 */
package com.brirarel.neican.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.CourseWareDetailActivity;
import com.brirarel.neican.ui.activity.KnowledgeDetailActivity;
import com.brirarel.neican.ui.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Issue 9 job 4: search with hot words, history tags, two paged result tabs (a page past the end
 * adds none, a word without hits empties its tab, a new search starts at page 1).
 */
public class SearchTest extends HomeTestBase {

    /**
     * The flow layout's i-th child must be a TextView; asking for a tag that isn't there throws
     * instead of returning null.
     */
    private static String tag(View flow, int i) {
        return ((TextView) ((ViewGroup) flow).getChildAt(i)).getText().toString();
    }

    private static int visibility(SearchActivity search, int id) {
        return search.findViewById(id).getVisibility();
    }

    @Test
    public void searchHotWordsHistoryTabsPagesAndOpensResult() {
        logIn(MOBILE);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup hot = search.findViewById(R.id.history_flow_layout);
        ViewGroup history = search.findViewById(R.id.tag_flow_layout);
        // Six hot words come from the server; waiting on the first word as well as the count makes
        // sure the first batch is in place before it is swapped below.
        waitFor(() -> hot.getChildCount() == 6 && "函数".equals(tag(hot, 0)));
        assertEquals(View.GONE, visibility(search, R.id.hot_layout));
        // Asks for another batch of hot words; a new first word shows the list was replaced, not
        // extended.
        search.findViewById(R.id.ll_updata).performClick();
        waitFor(() -> "细胞".equals(tag(hot, 0)));

        hot.getChildAt(5).performClick();
        waitFor(() -> visibility(search, R.id.price_layout) == View.VISIBLE);
        // Laying out the decor view gives the result lists a size, so the RecyclerViews bind rows
        // that row() can reach.
        layOut(search.getWindow().getDecorView());
        RecyclerView videos = search.findViewById(R.id.video_recycler);
        RecyclerView coursewares = search.findViewById(R.id.course_recycler);
        waitFor(() -> count(videos) == 1 && count(coursewares) == 1);
        assertEquals("指数函数的图像与性质", text(row(videos, 0), R.id.tv_title_content));
        // The word just searched has gone to the front of the history.
        assertEquals("指数", tag(history, 0));
        row(videos, 0).performClick();
        assertEquals("2031", started(search, KnowledgeDetailActivity.class).getStringExtra("courseDetailId"));

        // no video has 案 in its title: that tab empties
        search(search, R.id.search_edit_text, "案");
        waitFor(() -> count(coursewares) == 10 && count(videos) == 0);
        // The first tap switches to the right tab; the second, on the tab already selected, must
        // leave the pager on page 1 and the tab's text white.
        search.findViewById(R.id.ll_tab_right).performClick();
        search.findViewById(R.id.ll_tab_right).performClick();
        assertEquals(1, ((ViewPager) search.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(Color.WHITE, ((TextView) search.findViewById(R.id.hint_text)).getCurrentTextColor());
        pull(coursewares, -400);
        waitFor(() -> count(coursewares) == 16);
        // This pull asks for a page beyond the end; the 16 rows stay as they are.
        pull(coursewares, -400);
        idle();
        assertEquals(16, count(coursewares));
        row(coursewares, 12).performClick();
        Intent opened = started(search, CourseWareDetailActivity.class);
        assertEquals("4021", opened.getStringExtra("courseDetailId"));
        assertEquals("加速度 教案", opened.getStringExtra("title"));
        // A pull the other way refreshes: page 1 replaces the 16 rows with 10, and the next pull
        // loads a page with rows again, bringing the count back to 16.
        pull(coursewares, 400);
        waitFor(() -> count(coursewares) == 10);
        pull(coursewares, -400);
        waitFor(() -> count(coursewares) == 16);

        // Closing the results brings back the history, newest word first.
        search.findViewById(R.id.iv_cha).performClick();
        assertEquals(View.GONE, visibility(search, R.id.price_layout));
        assertEquals(View.VISIBLE, visibility(search, R.id.hot_layout));
        assertEquals("案", tag(history, 0));
        // The second history tag is the earlier word; its courseware tab shows one row, not one
        // row added to the 16 already there.
        history.getChildAt(1).performClick();
        waitFor(() -> count(coursewares) == 1);
        assertEquals("指数函数 教案", text(row(coursewares, 0), R.id.tv_title));

        // Clearing the history hides the section that held it.
        search.findViewById(R.id.iv_clear).performClick();
        assertEquals(View.GONE, visibility(search, R.id.hot_layout));
        search.findViewById(R.id.tv_canle).performClick();
        assertTrue(search.isFinishing());
    }
}
