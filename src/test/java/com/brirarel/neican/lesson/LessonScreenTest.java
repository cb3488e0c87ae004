/*
 * Opens the lesson screen for course 201 and checks its two lists: a video row opens the video
 * lesson, and a courseware row on the second tab opens the courseware screen with the downloaded
 * file's path.
 */
package com.brirarel.neican.lesson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.CourseWareDetailActivity;
import com.brirarel.neican.ui.activity.KnowledgeDetailActivity;
import com.brirarel.neican.ui.activity.SmallFestivalActivity;

import java.io.File;

import org.junit.Test;

public class LessonScreenTest extends LessonTestBase {

    @Test
    public void videosAndCoursewaresOpenTheirScreens() {
        logIn("13800000071");
        SmallFestivalActivity a = start(SmallFestivalActivity.class, "courseId", "201", "title", "集合的概念").get();
        RecyclerView videos = a.findViewById(R.id.video_recycler);
        RecyclerView courseWares = a.findViewById(R.id.course_recycler);
        waitFor(() -> count(videos) == 2 && count(courseWares) == 2);
        assertEquals("集合的概念", text(a, R.id.title_bar_title));
        assertEquals("集合间的基本关系", text(row(videos, 1), R.id.tv_title_content));

        row(videos, 1).performClick();
        assertEquals("2012", started(a, KnowledgeDetailActivity.class).getStringExtra("courseDetailId"));

        a.findViewById(R.id.ll_tab_course_ware).performClick();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("集合关系 学案", text(row(courseWares, 1), R.id.tv_title));
        row(courseWares, 1).performClick();
        // The courseware screen starts only once the file has been fetched, so the test waits for
        // the intent before taking it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent file = started(a, CourseWareDetailActivity.class);
        assertEquals("2012", file.getStringExtra("courseDetailId"));
        assertEquals("集合关系 学案", file.getStringExtra("title"));
        // The url extra is a local path; a length equal to the stub server's file shows the whole
        // file was saved.
        assertEquals(new File("stubs/server/media/pdf/lesson.pdf").length(), new File(file.getStringExtra("url")).length());
    }
}
