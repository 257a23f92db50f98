/*
 * Reserves space on the sides of each row that a subclass flags, and fills that space with solid
 * rectangles of one colour. getItemOffsets and onDraw both ask getItemSidesIsHaveOffsets for each
 * adapter position, so the drawn dividers match the reserved gaps.
 */
package com.talnelia.fenbeitong.view.recycleView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws dividers of a given thickness (dp) and colour around rows. For each row,
 * getItemSidesIsHaveOffsets says which sides, in the order left, top, right, bottom, get one.
 */
public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int thickness;

    public DividerItemDecoration(Context context, float dividerDp, int color) {
        // Converts dp to pixels rounded to the nearest value, with a minimum of 1: 0.5dp at
        // density 1.5 gives 0.75 + 0.5 = 1.25, so 1px; at density 3 it gives 2px.
        thickness = Math.max(1, (int) (dividerDp * context.getResources().getDisplayMetrics().density + 0.5f));
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Must return at least four flags, in the order left, top, right, bottom, for the given
     * position.
     */
    public abstract boolean[] getItemSidesIsHaveOffsets(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, get no offsets and are
        // skipped when drawing.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        boolean[] sides = getItemSidesIsHaveOffsets(position);
        outRect.set(sides[0] ? thickness : 0, sides[1] ? thickness : 0,
                sides[2] ? thickness : 0, sides[3] ? thickness : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean[] sides = getItemSidesIsHaveOffsets(position);
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            if (sides[0]) {
                c.drawRect(l - thickness, t, l, b, paint);
            }
            if (sides[1]) {
                // Top and bottom bars extend over the left and right dividers when those are
                // drawn, so the corners are filled.
                c.drawRect(l - (sides[0] ? thickness : 0), t - thickness, r + (sides[2] ? thickness : 0), t, paint);
            }
            if (sides[2]) {
                c.drawRect(r, t, r + thickness, b, paint);
            }
            if (sides[3]) {
                c.drawRect(l - (sides[0] ? thickness : 0), b, r + (sides[2] ? thickness : 0), b + thickness, paint);
            }
        }
    }
}
