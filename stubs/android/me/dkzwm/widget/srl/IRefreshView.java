package me.dkzwm.widget.srl;

import android.view.View;

/**
 * Stand-in for SmoothRefreshLayout 1.x's header/footer view type (me.dkzwm.widget.srl.IRefreshView):
 * the view shown above (header) or below (footer) the content while pulling and while working.
 */
public interface IRefreshView {

    View getView();

    /** The user is pulling; overTrigger tells whether letting go now starts the work. */
    void onPull(boolean overTrigger);

    void onRefreshBegin();
}
