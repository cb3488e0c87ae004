/*
 * Checks the table of contents for course type 2: the chapter tree folds and unfolds, a lesson row
 * opens its lesson screen, and the right title-bar button opens the mind map. The mind map part
 * reaches the platform WebView inside the app's web view wrapper through getView() and drives the
 * client callbacks by hand, since Robolectric's WebView loads no real page.
 */
package com.brirarel.neican.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.MindMapActivity;
import com.brirarel.neican.ui.activity.SmallFestivalActivity;
import com.brirarel.neican.ui.activity.TableOfContentsActivity;
import com.brirarel.neican.utils.Constant;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class ContentsTest extends LessonTestBase {

    @Test
    public void chaptersFoldAndALessonOpensItsScreen() {
        logIn("13800000061");
        TableOfContentsActivity a = start(TableOfContentsActivity.class, "courseType", "2").get();
        RecyclerView list = a.findViewById(R.id.rv);
        waitFor(() -> count(list) == 6);
        assertEquals("第一章 集合与函数", text(row(list, 0), R.id.tv));

        row(list, 0).performClick();
        // Folding the first chapter hides its two lessons, so 6 rows less 2 leaves 4, and its
        // arrow changes to the right-pointing icon.
        assertEquals(4, count(list));
        assertEquals(R.mipmap.icon_right_black, shadowOf(((ImageView) row(list, 0).findViewById(R.id.iv_down)).getDrawable()).getCreatedFromResId());
        row(list, 0).performClick();
        assertEquals(6, count(list));

        // With every chapter open again, row 4 is a lesson, not a chapter, so it starts the lesson
        // screen.
        row(list, 4).performClick();
        Intent lesson = started(a, SmallFestivalActivity.class);
        assertEquals("203", lesson.getStringExtra("courseId"));
        assertEquals("指数函数", lesson.getStringExtra("title"));

        tapRight(a);
        assertEquals("2", shadowOf(a).peekNextStartedActivity().getStringExtra("courseType"));
        MindMapActivity map = next(a, MindMapActivity.class);
        assertEquals("思维导图可以点击的哦！", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        WebView web = map.findViewById(R.id.webview);
        ShadowWebView page = shadowOf((android.webkit.WebView) web.getView());
        assertEquals("file:///android_asset/xmind.html", page.getLastLoadedUrl());
        // Calling onPageFinished by hand stands for the local page finishing; the screen answers
        // by calling callJS with the course type, the token and the base URL. The replace turns
        // any escaped slash back into a plain one, so the comparison does not depend on how the
        // quoted arguments escape slashes.
        web.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertEquals("javascript:callJS(\"2\",\"" + Constant.getToken() + "\",\"" + Constant.REQUEST_BASE_URL + "\")",
                page.getLastLoadedUrl().replace("\\/", "/"));
        // a link to an outside site is not loaded here, where the token and the bridge are
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/");
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:callJS("));

        ((MindMapActivity) page.getJavascriptInterface("Android")).AndroidClick("202", "函数的单调性");
        // The page's Android bridge is the activity itself; the node call above must open that
        // lesson with its id and title.
        Intent node = started(map, SmallFestivalActivity.class);
        assertEquals("202", node.getStringExtra("courseId"));
        assertEquals("函数的单调性", node.getStringExtra("title"));
    }
}
