/*
 * Adds a right gap and a bottom gap to every RecyclerView item and, if a color is given, paints
 * those gaps before the items are drawn.
 */
package com.brirarel.neican.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距：每个条目右边留 right，下边留 bottom；color 不为 0 时用该颜色填充间距。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * right and bottom are pixel sizes, used without any dp conversion.
     */
    private int right;
    private int bottom;
    /**
     * Stays null when the color is 0, which turns painting off.
     */
    private Paint paint;

    public SpacesItemDecoration(int right, int bottom) {
        this(right, bottom, 0);
    }

    public SpacesItemDecoration(int right, int bottom, int color) {
        this.right = right;
        this.bottom = bottom;
        // A color of 0 is fully transparent, so it is taken to mean no painting.
        if (color != 0) {
            paint = new Paint();
            paint.setColor(color);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same gaps, the last column and last row included.
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // For a child at (0,0)-(100,50) with right 10 and bottom 5, this fills
            // (100,0)-(110,55), the strip to its right plus the corner below it.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + right, child.getBottom() + bottom, paint);
            // For the same child this fills (0,50)-(100,55), the strip under it. Together with the
            // strip above, the whole L-shaped gap is covered.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + bottom, paint);
        }
    }
}
