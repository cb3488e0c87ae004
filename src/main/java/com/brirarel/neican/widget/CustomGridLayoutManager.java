/*
 * A GridLayoutManager that can turn off scrolling on each axis separately.
 */
package com.brirarel.neican.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可分别禁止横向、纵向滚动的 GridLayoutManager。
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private boolean canScrollHorizontally = true;
    private boolean canScrollVertically = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setCanScrollHorizontally(boolean canScrollHorizontally) {
        this.canScrollHorizontally = canScrollHorizontally;
    }

    public void setCanScrollVertically(boolean canScrollVertically) {
        this.canScrollVertically = canScrollVertically;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Both the flag and the super result must be true. A vertical grid therefore never scrolls
        // sideways, even with the horizontal flag on.
        return canScrollHorizontally && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        // Turning this off while the grid sits inside another scrolling view leaves the vertical
        // scrolling to that view.
        return canScrollVertically && super.canScrollVertically();
    }
}
