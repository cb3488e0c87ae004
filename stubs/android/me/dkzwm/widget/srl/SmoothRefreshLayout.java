/*
 * Unlike the library, the content never moves with the finger: the header or footer simply appears
 * over it at the top or bottom. Letting go starts the work once the pull passes a fixed 64 dp (128
 * px at density 2), not a distance derived from the indicator's height.
 */
package me.dkzwm.widget.srl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import me.dkzwm.widget.srl.extra.AbsClassicRefreshView;

/**
 * Stand-in for SmoothRefreshLayout 1.6.x (me.dkzwm.widget.srl.SmoothRefreshLayout), only the
 * members this app calls. It holds one content view. Pulling down while the content is at its top
 * refreshes (onRefreshBegin(true)); pulling up while it is at its bottom loads more
 * (onRefreshBegin(false)), which is off unless the layout sets app:sr_enable_load_more="true".
 * refreshComplete() ends either and reports onRefreshComplete(true).
 */
public class SmoothRefreshLayout extends FrameLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING_MORE = 2;

    private final int touchSlop;
    private final int triggerDistance;
    private final boolean loadMoreEnabled;
    private AbsClassicRefreshView headerView;
    private AbsClassicRefreshView footerView;
    private OnRefreshListener listener;
    private int state = IDLE;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
        // The attribute is declared in the app's resources, which this stand-in is built with.
        int attr = getResources().getIdentifier("sr_enable_load_more", "attr",
                context.getPackageName());
        boolean enabled = false;
        if (attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            enabled = a.getBoolean(0, false);
            a.recycle();
        }
        loadMoreEnabled = enabled;
    }

    public void setHeaderView(AbsClassicRefreshView header) {
        headerView = place(headerView, header, Gravity.TOP);
    }

    public void setFooterView(AbsClassicRefreshView footer) {
        footerView = place(footerView, footer, Gravity.BOTTOM);
    }

    private AbsClassicRefreshView place(AbsClassicRefreshView old, AbsClassicRefreshView view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    private void begin(int work) {
        state = work;
        AbsClassicRefreshView view = indicator(work);
        if (view != null) {
            view.setVisibility(VISIBLE);
            view.onRefreshBegin();
        }
        if (listener != null) {
            listener.onRefreshBegin(work == REFRESHING);
        }
    }

    /** Ends a refresh or load-more; does nothing when neither is running. */
    public void refreshComplete() {
        if (state == IDLE) {
            return;
        }
        AbsClassicRefreshView view = indicator(state);
        state = IDLE;
        if (view != null) {
            view.setVisibility(GONE);
        }
        if (listener != null) {
            listener.onRefreshComplete(true);
        }
    }

    private AbsClassicRefreshView indicator(int work) {
        return work == REFRESHING ? headerView : footerView;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View content = content();
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private boolean track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0 && state == IDLE && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && !canScroll(-1)) {
                        pull = 1;
                    } else if (dy < 0 && loadMoreEnabled && !canScroll(1)) {
                        pull = -1;
                    }
                }
                AbsClassicRefreshView view = pull == 0 ? null : indicator(pull > 0 ? REFRESHING : LOADING_MORE);
                if (view != null) {
                    view.setVisibility(VISIBLE);
                    view.onPull(pull * dy >= triggerDistance);
                }
                return pull != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulled = pull;
                pull = 0;
                if (pulled == 0) {
                    return false;
                }
                int work = pulled > 0 ? REFRESHING : LOADING_MORE;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled * dy >= triggerDistance) {
                    begin(work);
                } else if (indicator(work) != null) {
                    indicator(work).setVisibility(GONE);
                }
                return true;
            default:
                return pull != 0;
        }
    }

    public interface OnRefreshListener {
        /** isRefresh: true for a refresh (pull down), false for a load-more (pull up). */
        void onRefreshBegin(boolean isRefresh);

        void onRefreshComplete(boolean isSuccessful);
    }
}
