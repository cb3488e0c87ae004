package com.brirarel.neican.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.R;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.richeditor.RichEditor;
import com.brirarel.neican.ui.activity.CreatNoteActivity;
import com.brirarel.neican.ui.activity.CreatNoteSelectActivity;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.fragment.NoteFragment;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.viewmodel.NoteVM;
import com.brirarel.neican.widget.CustomTitleBar;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The notes tab, the new-note screen (grade and subject) and the note editor. */
public class NotesTest extends AppTestBase {

    static final String MOBILE = "13800000021";
    MainActivity main;
    View tab;

    /** Logs in, makes notes of grade gradeNum through the app's NoteVM, opens the notes tab. */
    void openTab(int notes, String gradeNum) {
        logIn(MOBILE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        NoteVM vm = new NoteVM(RuntimeEnvironment.getApplication());
        int[] made = new int[1];
        for (int i = 0; i < notes; i++) {
            vm.addNote(gradeNum, "2", new BaseObserver<String>() {
                @Override
                protected void handleData(String s) {
                    made[0]++;
                }
            });
        }
        waitFor(() -> made[0] == notes);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_note).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoteFragment) {
                tab = f.getView();
            }
        }
        waitFor(() -> spinner().getCount() == 3 && text(R.id.tv_note_count).startsWith("共"));
        idle();
    }

    Spinner spinner() {
        return tab.findViewById(R.id.spinner_grade);
    }

    String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    RecyclerView rows() {
        return tab.findViewById(R.id.recycler_view);
    }

    /** The row's view, laid out as on a phone screen. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }

    /** Picks row position in the open bottom dialog and confirms it. */
    static void pickInDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickRow(dialog.findViewById(R.id.recycler), position);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void tabShowsGradesAndMyNotesOfTheFirstGrade() {
        openTab(2, "1");
        assertEquals("高一", spinner().getSelectedItem());
        assertEquals("高三", spinner().getItemAtPosition(2));
        assertEquals(2, rows().getAdapter().getItemCount());
        assertEquals("共2条笔记", text(R.id.tv_note_count));
        assertEquals(View.GONE, tab.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void loadMoreAppendsRefreshReplacesAndAGradeWithoutNotesShowsTheEmptyView() {
        openTab(11, "1");
        assertEquals(10, rows().getAdapter().getItemCount());
        SmoothRefreshLayout refresh = tab.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rows().getAdapter().getItemCount() == 11);

        spinner().setSelection(1, true);
        waitFor(() -> rows().getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_view).getVisibility());
        assertEquals("共 0 条笔记", text(R.id.tv_note_count));
        spinner().setSelection(0, true);
        waitFor(() -> rows().getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, tab.findViewById(R.id.empty_view).getVisibility());

        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rows().getAdapter().getItemCount() == 11);
        assertTrue(refresh.autoRefresh());
        waitFor(() -> rows().getAdapter().getItemCount() == 10);
        assertEquals("共10条笔记", text(R.id.tv_note_count));
    }

    /** From the tab's "新建" to the new-note screen. */
    CreatNoteSelectActivity openNewNote() {
        openTab(0, "1");
        ((CustomTitleBar) tab.findViewById(R.id.common_title_bar)).getTitleBarRightBtn().performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CreatNoteSelectActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CreatNoteSelectActivity.class, next).setup().get();
    }

    @Test
    public void newNoteTakesGradeAndSubjectAndOpensInTheEditor() {
        CreatNoteSelectActivity select = openNewNote();
        select.findViewById(R.id.ll_select_grade).performClick();
        pickInDialog(1);
        select.findViewById(R.id.ll_select_subject).performClick();
        pickInDialog(1);
        assertEquals("高二", ((TextView) select.findViewById(R.id.tv_select_grade)).getText().toString());
        assertEquals("数学", ((TextView) select.findViewById(R.id.tv_subject)).getText().toString());

        select.findViewById(R.id.bt_next).performClick();
        waitFor(select::isFinishing);
        Intent editor = shadowOf(select).getNextStartedActivity();
        assertEquals(CreatNoteActivity.class.getName(), editor.getComponent().getClassName());
        assertNotNull(editor.getStringExtra("noteId"));
        Activity note = Robolectric.buildActivity(CreatNoteActivity.class, editor).setup().get();
        assertEquals("高二数学笔记", title(note));

        // the tab lists it under its grade
        spinner().setSelection(1, true);
        waitFor(() -> rows().getAdapter().getItemCount() == 1);
    }

    @Test
    public void nextAsksForTheGradeFirstThenTheSubject() {
        CreatNoteSelectActivity select = openNewNote();
        select.findViewById(R.id.bt_next).performClick();
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        select.findViewById(R.id.ll_select_grade).performClick();
        pickInDialog(0);
        select.findViewById(R.id.bt_next).performClick();
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(shadowOf(select).peekNextStartedActivity() == null && !select.isFinishing());
    }

    static CreatNoteActivity start(Intent intent) {
        return Robolectric.buildActivity(CreatNoteActivity.class, intent).setup().get();
    }

    CreatNoteActivity openFromList() {
        clickRow(rows(), 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CreatNoteActivity.class.getName(), next.getComponent().getClassName());
        return start(next);
    }

    static String title(Activity a) {
        return ((CustomTitleBar) a.findViewById(R.id.custom_title)).getTitleBarTitle().getText().toString();
    }

    static RichEditor editor(Activity a) {
        return a.findViewById(R.id.editor);
    }

    static String lastScript(Activity a) {
        return shadowOf(editor(a)).getLastEvaluatedJavascript();
    }

    /** Hands the gallery request an image the test made, as the picker app would. */
    public static void pickImage(Activity a) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        InputStream in = new ByteArrayInputStream(png.toByteArray());
        shadowOf(a.getContentResolver()).registerInputStream(uri, in);
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void editorShowsTheNoteFormatsItInsertsAnUploadedImageAndSaves() throws Exception {
        openTab(1, "1");
        CreatNoteActivity note = openFromList();
        waitFor(() -> "高一数学笔记".equals(title(note)));
        assertEquals("", editor(note).getHtml());

        note.findViewById(R.id.action_bold).performClick();
        assertEquals("RE.exec('bold')", lastScript(note));
        note.findViewById(R.id.action_heading2).performClick();
        assertEquals("RE.exec('formatBlock', '<h2>')", lastScript(note));

        note.findViewById(R.id.action_insert_image).performClick();
        pickImage(note);
        waitFor(() -> lastScript(note).startsWith("RE.insertImage("));
        String call = lastScript(note);
        String url = new JSONArray("[" + call.substring(15, call.length() - 1) + "]").getString(0);
        assertTrue(url.startsWith(Constant.SHOW_IMG + "upload/"));
        try (InputStream img = new URL(url).openStream()) {
            assertTrue(img.readAllBytes().length > 0);
        }

        // what the page's script reports after the edits
        String html = "<h2><b>导数</b></h2><img src=\"" + url + "\" alt=\"image\">";
        editor(note).onTextChange(html);
        ((CustomTitleBar) note.findViewById(R.id.custom_title)).getTitleBarRightBtn().performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        CreatNoteActivity again = openFromList();
        waitFor(() -> html.equals(editor(again).getHtml()));
        assertEquals("高一数学笔记", title(again));
    }

    @Test
    public void aLessonOpensItsOwnNoteByCourseIdAndKeepsItsContent() {
        logIn(MOBILE);
        // what a lesson's "add note" hands over
        Intent lesson = new Intent().putExtra("courseId", "101");
        CreatNoteActivity note = start(lesson);
        waitFor(() -> "沁园春·长沙笔记".equals(title(note)));
        editor(note).onTextChange("<p>意象</p>");
        ((CustomTitleBar) note.findViewById(R.id.custom_title)).getTitleBarRightBtn().performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        CreatNoteActivity again = start(lesson);
        waitFor(() -> "<p>意象</p>".equals(editor(again).getHtml()));
    }
}
