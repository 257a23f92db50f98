/*
 * Each draw rebuilds a circle path centred in the view, with a radius of half the shorter side. It
 * clips the canvas to that path, lets ImageView draw, then restores the canvas. Only what onDraw
 * paints is clipped; the background is drawn before onDraw.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to a circle.
 */
public class CircleImageView extends ImageView {
    /**
     * Reused on every draw, so onDraw does not allocate a new Path.
     */
    private final Path path = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // A 200x120 view gives radius 60: a circle 120 wide, centred at (100, 60).
        float r = Math.min(getWidth(), getHeight()) / 2f;
        path.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip before the rest of View.draw continues.
        canvas.restoreToCount(save);
    }
}
