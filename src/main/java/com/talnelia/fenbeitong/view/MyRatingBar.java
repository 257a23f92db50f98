/*
 * star is the only score state, and setStar keeps it between 0 and 5. onDraw splits the width into
 * five cells and draws each star shape in grey. It then fills the star in amber, clipped to the
 * fraction of that star the score covers. Touches map the x position to a star count and round up
 * to the step. Only ACTION_DOWN and ACTION_MOVE change the score, and the listener hears only real
 * changes; setStar itself never notifies.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a score; when clickable, a tap or drag sets the score in steps of a half or
 * a full star and tells the OnRatingChangeListener.
 */
public class MyRatingBar extends View {
    private static final int STARS = 5;

    public enum StepSize {
        Half, Full
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private float star;
    /**
     * Used only in onTouchEvent; setStar called from code keeps any fraction, such as 3.7.
     */
    private StepSize stepSize = StepSize.Full;
    private OnRatingChangeListener onRatingChangeListener;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#FFB300"));
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STARS, star));
        invalidate();
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24dp per star, so wrap_content asks for 120dp by 24dp.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        // 0.45 of the smaller of cell width and view height, leaving space between neighbouring
        // stars.
        float r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < STARS; i++) {
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            starPath(cx, cy, r);
            canvas.drawPath(path, emptyPaint);
            // The portion of star i covered: a score of 3.5 gives 1 for stars 0 to 2, 0.5 for star
            // 3 and 0 for star 4.
            float part = Math.max(0, Math.min(1, star - i));
            if (part > 0) {
                int save = canvas.save();
                // The clip covers the left part of the star's bounding square, so a half score
                // fills the left half.
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * part, cy + r);
                canvas.drawPath(path, fillPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void starPath(float cx, float cy, float r) {
        path.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, alternating outer radius r and inner radius 0.45r,
            // starting straight up at -90 degrees.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.45f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when not clickable lets the touch go to the parent; the width check
        // guards the division below.
        if (!isClickable() || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float raw = event.getX() / (getWidth() / (float) STARS);
            // On a 500px bar each cell is 100px, so x = 230 gives raw 2.3, which becomes 2.5 in
            // Half mode and 3 in Full mode.
            float value = stepSize == StepSize.Half ? (float) Math.ceil(raw * 2) / 2f : (float) Math.ceil(raw);
            // A touch at the far left still gives half a star or one star, and dragging past the
            // end caps the score at 5.
            value = Math.max(stepSize == StepSize.Half ? 0.5f : 1f, Math.min(STARS, value));
            // MOVE events that land on the same value are skipped, so the listener is called once
            // per change.
            if (value != star) {
                setStar(value);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(value);
                }
            }
        }
        // Consuming ACTION_DOWN is what lets the following MOVE events arrive here.
        return true;
    }
}
