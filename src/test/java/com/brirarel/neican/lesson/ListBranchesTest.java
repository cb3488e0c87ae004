/*
 * Covers the paging and empty-list branches of three screens: the course list, the lesson screen's
 * two lists and the table of contents.
 */
package com.brirarel.neican.lesson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.CourseDetailActivity;
import com.brirarel.neican.ui.activity.CourseListActivity;
import com.brirarel.neican.ui.activity.CourseWareDetailActivity;
import com.brirarel.neican.ui.activity.KnowledgeDetailActivity;
import com.brirarel.neican.ui.activity.SmallFestivalActivity;
import com.brirarel.neican.ui.activity.TableOfContentsActivity;

import org.junit.Test;

/** Paging (page 1 replaces, later pages append, an empty page changes nothing) and empty lists. */
public class ListBranchesTest extends LessonTestBase {

    @Test
    public void courseListAppendsTheNextPageAndRefreshReplaces() {
        logIn("13800000102");
        CourseListActivity a = start(CourseListActivity.class, "courseType", "2").get();
        RecyclerView list = a.findViewById(R.id.srecycler);
        // This user's list holds four courses, and the pull below finds no more, so the count
        // stays at 4.
        waitFor(() -> count(list) == 4);
        pull(list, -400);
        idle();
        assertEquals(4, count(list));

        // Searching with an empty word lists every course: ten on page 1 and six more on page 2,
        // so row 15, the last, is course 601.
        search(a, R.id.et_search, "");
        waitFor(() -> count(list) == 10);
        pull(list, -400);
        waitFor(() -> count(list) == 16);
        row(list, 15).performClick();
        assertEquals("601", started(a, CourseDetailActivity.class).getStringExtra("courseId"));
        // A pull the other way reloads page 1, replacing the 16 rows with 10.
        pull(list, 400);
        waitFor(() -> count(list) == 10);

        // A word with no hits empties the list instead of leaving the old rows.
        search(a, R.id.et_search, "没有这门课");
        waitFor(() -> count(list) == 0);
    }

    @Test
    public void lessonListsKeepTheirRowsAfterAnEmptyNextPage() {
        logIn("13800000072");
        SmallFestivalActivity a = start(SmallFestivalActivity.class, "courseId", "201").get();
        RecyclerView videos = a.findViewById(R.id.video_recycler);
        RecyclerView courseWares = a.findViewById(R.id.course_recycler);
        waitFor(() -> count(videos) == 2 && count(courseWares) == 2);

        // Both lists pull a next page that comes back empty; their two rows stay and still open
        // the right screens.
        pull(videos, -400);
        pull(courseWares, -400);
        idle();
        assertEquals(2, count(videos));
        row(videos, 1).performClick();
        assertEquals("2012", started(a, KnowledgeDetailActivity.class).getStringExtra("courseDetailId"));
        row(courseWares, 0).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("2011", started(a, CourseWareDetailActivity.class).getStringExtra("courseDetailId"));
    }

    @Test
    public void aSubjectWithoutChaptersSaysSo() {
        logIn("13800000062");
        start(TableOfContentsActivity.class, "courseType", "7");
        // Course type 7 has no chapters, so the screen only shows a toast; the wait covers the
        // reply.
        waitFor(() -> "课程正在筹备中，请稍后查询".equals(toast()));
    }
}
