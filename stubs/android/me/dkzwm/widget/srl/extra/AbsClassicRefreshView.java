package me.dkzwm.widget.srl.extra;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import me.dkzwm.widget.srl.IRefreshView;

/**
 * Stand-in for SmoothRefreshLayout 1.x's classic indicator base (me.dkzwm.widget.srl.extra):
 * one line of text that tells whether to pull on, let go, or that the work is running.
 */
public abstract class AbsClassicRefreshView extends TextView implements IRefreshView {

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

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPull(boolean overTrigger) {
        setText(overTrigger ? releaseText : pullText);
    }

    @Override
    public void onRefreshBegin() {
        setText(workingText);
    }
}
