/*
 * A ViewPager whose finger swiping can be turned off while setCurrentItem keeps working.
 */
package com.brirarel.neican.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止左右滑动翻页的 ViewPager；禁止后仍可用 setCurrentItem 切换。
 */
public class CanBanScrollViewPager extends ViewPager {

    private boolean canScroll = true;

    public CanBanScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, super is not called, so the pager never takes touch events away
        // from its child views.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false when scrolling is off leaves the touch unhandled, so no drag or fling
        // can start.
        return canScroll && super.onTouchEvent(ev);
    }
}
