/*
 * Drives the grade-picking screen under Robolectric and checks where the choice ends up: the
 * server profile, the shared-preferences grade key, and the next step. The screen is opened with a
 * "from" extra of "login" or "home". Each test logs a user in first, then opens the screen through
 * a helper that waits until the three grade rows are listed.
 */
package com.brirarel.neican.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.activity.SelectGradeActivity;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Grade choice after login and from the home tab. */
public class SelectGradeTest extends AppTestBase {

    /**
     * The "from" extra picks the exit path. With "login" the screen starts MainActivity; with
     * "home" it finishes with a result code, as the tests below show. Waiting for three rows keeps
     * later taps from landing before the list is bound.
     */
    private static SelectGradeActivity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectGradeActivity.class).putExtra("from", from);
        SelectGradeActivity screen = Robolectric.buildActivity(SelectGradeActivity.class, intent).setup().get();
        waitFor(() -> count(screen.findViewById(R.id.gao_recycler)) == 3);
        return screen;
    }

    private static View grade(Activity screen, int i) {
        return row(screen.findViewById(R.id.gao_recycler), i);
    }

    private static void ok(SelectGradeActivity screen) {
        screen.findViewById(R.id.ok_button).performClick();
    }

    @Test
    public void afterLoginTheFirstGradeIsChosenSavedAndMainOpens() {
        logIn("13900000020");
        SelectGradeActivity screen = open("login");
        String[] names = {"高一", "高二", "高三"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], text(grade(screen, i), R.id.tv_grade));
        }
        // The second grade is refused with a toast, and the first is then chosen. The saved value
        // "1" ties the first row to grade 1.
        grade(screen, 1).performClick();
        assertEquals("暂未开通，敬请期待", toast());
        grade(screen, 0).performClick();
        ok(screen);
        waitFor(screen::isFinishing);
        assertEquals("1", server.profile("13900000020").get("grade").getAsString());
        assertEquals("1", SPUtil.getInstance().getString(Constant.GRADE_KEY));
        started(screen, MainActivity.class);
    }

    @Test
    public void fromHomeTheKeptGradeIsSavedWithResultOk() {
        // This user already has a grade, so pressing OK without tapping a row still saves "1" and
        // returns RESULT_OK.
        logInWithGrade("13900000021");
        SelectGradeActivity screen = open("home");
        ok(screen);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1", SPUtil.getInstance().getString(Constant.GRADE_KEY));
    }

    @Test
    public void skipGoesOnWithoutSaving() {
        logIn("13900000022");
        SelectGradeActivity screen = open("login");
        screen.findViewById(R.id.jump_text).performClick();
        started(screen, MainActivity.class);
        // Opened from home, skip must finish with RESULT_CANCELED rather than start anything. The
        // profile grade staying an empty string shows that skip saved nothing on either path.
        screen = open("home");
        screen.findViewById(R.id.jump_text).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals("", server.profile("13900000022").get("grade").getAsString());
    }
}
