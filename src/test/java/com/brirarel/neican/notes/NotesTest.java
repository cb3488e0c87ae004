/*
 * Tests the notes tab in MainActivity, the new-note screen CreatNoteSelectActivity where a grade
 * and subject are picked, and the CreatNoteActivity editor. openTab sets the shared fields main
 * and tab, which spinner, rows and resume then read. The list loads in pages of ten: pulling one
 * way appends the next page, pulling the other refreshes to the first page, and a resume reloads
 * the grades and the first page. Editor commands are checked through the JavaScript the RichEditor
 * last evaluated.
 */
package com.brirarel.neican.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.R;
import com.brirarel.neican.richeditor.RichEditor;
import com.brirarel.neican.ui.activity.CreatNoteActivity;
import com.brirarel.neican.ui.activity.CreatNoteSelectActivity;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.fragment.NoteFragment;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.viewmodel.HomeVM;
import com.brirarel.neican.viewmodel.NoteVM;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The notes tab, the new-note screen (grade and subject) and the note editor. */
public class NotesTest extends AppTestBase {

    /**
     * A number of its own, separate from the mine tests' MOBILE, so these notes stay apart.
     */
    static final String MOBILE = "13800000021";
    /**
     * Set by openTab, so a test must call openTab before using any helper that reads main or tab.
     */
    MainActivity main;
    View tab;

    /** Logs in, makes notes of grade gradeNum through the app's NoteVM, opens the notes tab. */
    void openTab(int notes, String gradeNum) {
        logIn(MOBILE);
        // Granting these up front spares the main screen's start-up permission request from
        // needing an answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        NoteVM vm = new NoteVM(RuntimeEnvironment.getApplication());
        for (int i = 0; i < notes; i++) {
            // Each call creates one note under gradeNum, with the same second argument for every
            // note.
            call(o -> vm.addNote(gradeNum, "2", o));
        }
        main = startMain();
        main.findViewById(R.id.rb_note).performClick();
        tab = fragment(main, NoteFragment.class).getView();
        // Three grades in the spinner and a count starting with "共" mean both replies are shown.
        // idle() then runs the remaining queued work.
        waitFor(() -> spinner().getCount() == 3 && text(tab, R.id.tv_note_count).startsWith("共"));
        idle();
    }

    Spinner spinner() {
        return tab.findViewById(R.id.spinner_grade);
    }

    RecyclerView rows() {
        return tab.findViewById(R.id.recycler_view);
    }

    /** Back from another screen: the tab resumes; returns once the grades' reply is shown. */
    void resume() {
        // The current adapter is captured, because resume installs a new one when the grades reply
        // arrives; the change of identity is the signal.
        SpinnerAdapter grades = spinner().getAdapter();
        fragment(main, NoteFragment.class).onResume();
        waitFor(() -> spinner().getAdapter() != grades);
    }

    /** Picks row position in the open bottom dialog and confirms it. */
    static void pickInDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks the row at position in the dialog's list, then confirms with tv_sure.
        row(dialog.findViewById(R.id.recycler), position).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void loadMoreAppendsRefreshReplacesAndAGradeWithoutNotesShowsTheEmptyView() {
        openTab(11, "1");
        assertEquals("高一", spinner().getSelectedItem());
        assertEquals("高三", spinner().getItemAtPosition(2));
        // With eleven notes, the first page shows ten rows while the count gives the total of
        // eleven.
        assertEquals(10, count(rows()));
        assertEquals("共11条笔记", text(tab, R.id.tv_note_count));
        assertEquals(View.GONE, tab.findViewById(R.id.empty_view).getVisibility());
        // A pull of -400 loads the next page and appends the eleventh row; the total count stays
        // the same.
        pull(rows(), -400);
        waitFor(() -> count(rows()) == 11);
        assertEquals("共11条笔记", text(tab, R.id.tv_note_count));
        resume(); // the first page again, not the last one added once more
        waitFor(() -> count(rows()) == 10);
        idle();
        // After idling, the list must still hold ten rows, so no page was appended again after the
        // refresh.
        assertEquals(10, count(rows()));

        // Grade index 1 has no notes, so the empty view shows and the count uses the spaced form
        // "共 0 条笔记".
        spinner().setSelection(1, true);
        waitFor(() -> count(rows()) == 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_view).getVisibility());
        assertEquals("共 0 条笔记", text(tab, R.id.tv_note_count));
        // the picked grade stays, though the server's own grade comes first in the list
        call(o -> new HomeVM(RuntimeEnvironment.getApplication()).submitGrade("1", o));
        resume();
        assertEquals("高二", spinner().getSelectedItem());
        idle();
        // The kept grade index 1 still lists no rows after the resume.
        assertEquals(0, count(rows()));
        spinner().setSelection(0, true);
        waitFor(() -> count(rows()) == 10);
        assertEquals(View.GONE, tab.findViewById(R.id.empty_view).getVisibility());

        pull(rows(), -400);
        waitFor(() -> count(rows()) == 11);
        // After appending to eleven rows, a pull of +400 refreshes back to the first page of ten.
        pull(rows(), 400);
        waitFor(() -> count(rows()) == 10);
    }

    /** From the tab's "新建" to the new-note screen. */
    CreatNoteSelectActivity openNewNote() {
        // Starts with no notes, so any row the tab lists later comes from this test's new note.
        openTab(0, "1");
        tab.findViewById(R.id.title_bar_right).performClick();
        return next(main, CreatNoteSelectActivity.class);
    }

    @Test
    public void newNoteTakesGradeAndSubjectAndOpensInTheEditor() {
        CreatNoteSelectActivity select = openNewNote();
        select.findViewById(R.id.ll_select_grade).performClick();
        // Grade index 1 shows "高二", and subject index 1 shows "数学".
        pickInDialog(1);
        select.findViewById(R.id.ll_select_subject).performClick();
        pickInDialog(1);
        assertEquals("高二", text(select, R.id.tv_select_grade));
        assertEquals("数学", text(select, R.id.tv_subject));

        select.findViewById(R.id.bt_next).performClick();
        // bt_next creates the note and finishes the select screen, passing the new note's id as
        // the "noteId" extra.
        waitFor(select::isFinishing);
        assertNotNull(shadowOf(select).peekNextStartedActivity().getStringExtra("noteId"));
        Activity note = next(select, CreatNoteActivity.class);
        // The editor's title is grade plus subject plus "笔记".
        assertEquals("高二数学笔记", title(note));

        // the tab lists it under its grade
        spinner().setSelection(1, true);
        // The new note shows up under grade index 1 as a single row.
        waitFor(() -> count(rows()) == 1);
    }

    @Test
    public void nextAsksForTheGradeFirstThenTheSubject() {
        CreatNoteSelectActivity select = openNewNote();
        select.findViewById(R.id.bt_next).performClick();
        // The grade is checked before the subject: with neither picked only the grade toast shows,
        // and with a grade the subject toast follows.
        assertEquals("请选择年级", toast());
        select.findViewById(R.id.ll_select_grade).performClick();
        pickInDialog(0);
        select.findViewById(R.id.bt_next).performClick();
        assertEquals("请选择科目", toast());
        idle();
        // Neither failed attempt starts a screen or finishes the select screen.
        assertTrue(shadowOf(select).peekNextStartedActivity() == null && !select.isFinishing());
    }

    static CreatNoteActivity start(Intent intent) {
        // Builds the editor from the given intent and runs it through setup, so it loads the note
        // at once.
        return Robolectric.buildActivity(CreatNoteActivity.class, intent).setup().get();
    }

    CreatNoteActivity openFromList() {
        // Tapping the first row of the tab's list starts CreatNoteActivity for that note.
        row(rows(), 0).performClick();
        return next(main, CreatNoteActivity.class);
    }

    static String title(Activity a) {
        return text(a, R.id.title_bar_title);
    }

    static RichEditor editor(Activity a) {
        return a.findViewById(R.id.editor);
    }

    static String lastScript(Activity a) {
        // The toolbar runs its commands as JavaScript in the editor, and the shadow keeps the last
        // script evaluated, which the tests compare.
        return shadowOf(editor(a)).getLastEvaluatedJavascript();
    }

    @Test
    public void editorShowsTheNoteFormatsItInsertsAnUploadedImageAndSaves() throws Exception {
        openTab(1, "1");
        CreatNoteActivity note = openFromList();
        waitFor(() -> "高一数学笔记".equals(title(note)));
        // A new note's content is empty.
        assertEquals("", editor(note).getHtml());

        note.findViewById(R.id.action_bold).performClick();
        assertEquals("RE.exec('bold')", lastScript(note));
        note.findViewById(R.id.action_heading2).performClick();
        assertEquals("RE.exec('formatBlock', '<h2>')", lastScript(note));
        note.findViewById(R.id.action_bg_color).performClick();
        note.findViewById(R.id.action_bg_color).performClick();
        // The second click on the background colour sets 'transparent', so the button toggles the
        // highlight off.
        assertEquals("RE.exec('hiliteColor', 'transparent')", lastScript(note));

        note.findViewById(R.id.action_insert_image).performClick();
        pickImage(note);
        waitFor(() -> lastScript(note).startsWith("RE.insertImage("));
        String call = lastScript(note);
        // substring(15, length - 1) strips the 15-character "RE.insertImage(" and the closing ")".
        // Wrapping the rest in brackets parses the arguments as a JSON array, whose first element
        // is the image URL.
        String url = new JSONArray("[" + call.substring(15, call.length() - 1) + "]").getString(0);
        assertTrue(url.startsWith(Constant.SHOW_IMG + "upload/"));

        // what the page's script reports after the edits
        String html = "<h2><b>导数</b></h2><img src=\"" + url + "\" alt=\"image\">";
        // This HTML is fed to onTextChange as the editor's content; it must come back unchanged
        // once the note is saved and reopened.
        editor(note).onTextChange(html);
        // The right-hand title button saves the note.
        tapRight(note);
        waitFor(() -> "保存成功".equals(toast()));

        CreatNoteActivity again = openFromList();
        // Reopened from the list, the note shows exactly the saved HTML and the same title.
        waitFor(() -> html.equals(editor(again).getHtml()));
        assertEquals("高一数学笔记", title(again));
    }

    @Test
    public void aLessonOpensItsOwnNoteByCourseIdAndKeepsItsContent() {
        logIn(MOBILE);
        // what a lesson's "add note" hands over
        Intent lesson = new Intent().putExtra("courseId", "101");
        // Given only a courseId and no noteId, the editor opens the note for that course, titled
        // after the course.
        CreatNoteActivity note = start(lesson);
        waitFor(() -> "沁园春·长沙笔记".equals(title(note)));
        editor(note).onTextChange("<p>意象</p>");
        tapRight(note);
        waitFor(() -> "保存成功".equals(toast()));

        CreatNoteActivity again = start(lesson);
        // A second start with the same intent loads the saved content, so the course's note is
        // reused rather than created again.
        waitFor(() -> "<p>意象</p>".equals(editor(again).getHtml()));
    }
}
