/*
 * Unlike the library's classic views, this is a bare TextView with no arrow, spinner or
 * last-updated time, only the swapped text.
 */
package me.dkzwm.widget.srl.extra;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for SmoothRefreshLayout 1.x's classic indicator base (me.dkzwm.widget.srl.extra), the
 * view shown above (header) or below (footer) the content while pulling and while working: one line
 * of text that tells whether to pull on, let go, or that the work is running.
 */
public abstract class AbsClassicRefreshView extends TextView {

    private final String pullText;
    private final String releaseText;
    private final String workingText;

    protected AbsClassicRefreshView(Context context, String pullText, String releaseText,
                                    String workingText) {
        super(context);
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.workingText = workingText;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setText(pullText);
    }

    /** The user is pulling; overTrigger tells whether letting go now starts the work. */
    public void onPull(boolean overTrigger) {
        setText(overTrigger ? releaseText : pullText);
    }

    public void onRefreshBegin() {
        setText(workingText);
    }
}
