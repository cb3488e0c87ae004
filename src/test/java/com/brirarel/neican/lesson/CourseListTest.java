/*
 * Follows a course of type 2 from the course list to its detail and download screens: search
 * narrows the list, the detail shows its catalogue and info fields, collecting toggles with a
 * toast each way, and the download screen shows and copies the link with its code. The last step
 * reports a dead link, which the stub server records.
 */
package com.brirarel.neican.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.CourseDetailActivity;
import com.brirarel.neican.ui.activity.CourseDownLoadActivity;
import com.brirarel.neican.ui.activity.CourseListActivity;

import org.junit.Test;

public class CourseListTest extends LessonTestBase {

    @Test
    public void searchedCourseShowsDetailCollectAndDownload() {
        logIn("13800000101");
        CourseListActivity a = start(CourseListActivity.class, "courseType", "2").get();
        RecyclerView list = a.findViewById(R.id.srecycler);
        waitFor(() -> count(list) == 4);
        assertEquals("集合的概念", text(row(list, 0), R.id.tv_courses_name));

        search(a, R.id.et_search, "单调");
        waitFor(() -> count(list) == 2);
        row(list, 0).performClick();
        CourseDetailActivity detail = next(a, CourseDetailActivity.class);
        RecyclerView catalogue = detail.findViewById(R.id.recycler);
        // Waits for both the catalogue rows and the not-collected label, so neither is read before
        // its data is shown.
        waitFor(() -> count(catalogue) == 2 && "收藏".equals(text(detail, R.id.tv_collection_status)));
        // Each value must appear as text somewhere under ll_info; the value also serves as the
        // failure message.
        for (String field : new String[]{"函数的单调性", "第一章 集合与函数 · 函数的单调性", "PDF", "1.2M", "2019-09-01"}) {
            assertNotNull(field, withText(detail.findViewById(R.id.ll_info), field));
        }
        assertEquals("函数的最大值与最小值", text(row(catalogue, 1), R.id.tv_content));

        detail.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> "已收藏".equals(text(detail, R.id.tv_collection_status)));
        assertEquals("收藏成功", toast());
        // A second tap undoes the collection, so the label and the toast go back.
        detail.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> "收藏".equals(text(detail, R.id.tv_collection_status)));
        assertEquals("已取消收藏", toast());

        detail.findViewById(R.id.ll_down_load).performClick();
        CourseDownLoadActivity download = next(detail, CourseDownLoadActivity.class);
        waitFor(() -> "8866".equals(text(download, R.id.tv_get_code)));
        assertEquals(server.base + "img/pdf/lesson.pdf", text(download, R.id.tv_down_load_address));
        download.findViewById(R.id.bt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) download.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("下载地址：" + server.base + "img/pdf/lesson.pdf 提取码：8866",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The right title-bar button on the download screen reports the link as dead; the report
        // reaches the server asynchronously, hence the wait on its list.
        tapRight(download);
        waitFor(() -> server.deadLinks().size() == 1);
        assertEquals("202", server.deadLinks().get(0).get("courseId"));
    }
}
