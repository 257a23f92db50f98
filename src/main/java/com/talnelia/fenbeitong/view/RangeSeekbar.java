/*
 * Draws a horizontal track with evenly spaced labelled stops and two round cursors, and lets touch
 * move one cursor to the stop nearest the finger. The selection is two indexes into the label
 * array, and after every touch leftIndex stays less than rightIndex. The getters expose those
 * indexes and their labels. xOf maps an index to an x coordinate inside a padded width, and
 * drawing and hit testing both use it.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talnelia.fenbeitong.R;

/**
 * A bar of marked steps (labels from the markTextArray attribute) with two cursors choosing a
 * range; the left cursor always stays before the right one.
 */
public class RangeSeekbar extends View {
    private static final String[] DEFAULT_TEXTS = {"¥0", "¥150", "¥300", "¥450", "¥600", "¥800", "¥1,000", "不限"};

    /**
     * The built-in price labels are used unless the markTextArray attribute gives at least two
     * entries. Two are needed because xOf divides by texts.length - 1.
     */
    private CharSequence[] texts = DEFAULT_TEXTS;
    private int leftIndex;
    private int rightIndex;
    private boolean draggingLeft;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Turns dp sizes into pixels for strokes, text, padding and measuring.
     */
    private final float density;

    public RangeSeekbar(Context context) {
        this(context, null);
    }

    public RangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekbar);
            CharSequence[] marks = a.getTextArray(R.styleable.RangeSeekbar_markTextArray);
            if (marks != null && marks.length > 1) {
                texts = marks;
            }
            a.recycle();
        }
        // The full range starts selected, with the left cursor on the first stop and the right
        // cursor on the last.
        rightIndex = texts.length - 1;
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.parseColor("#1E88E5"));
        rangePaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getTextCount() {
        return texts.length;
    }

    public int getLeftCursorIndex() {
        return leftIndex;
    }

    public int getRightCursorIndex() {
        return rightIndex;
    }

    public String getLeftText() {
        return texts[leftIndex].toString();
    }

    public String getRightText() {
        return texts[rightIndex].toString();
    }

    public void setMaxSelection() {
        rightIndex = texts.length - 1;
        invalidate();
    }

    public void setMisSelection() {
        leftIndex = 0;
        invalidate();
    }

    private float xOf(int index) {
        float pad = 24 * density;
        // Example: width 348 px at density 1 gives a pad of 24 and a usable span of 300; with 8
        // labels, index 2 lands at 24 + 300 * 2 / 7 ≈ 109.7.
        return pad + (getWidth() - 2 * pad) * index / (texts.length - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 300 x 56 dp by default and accepts whatever the parent's measure specs allow.
        setMeasuredDimension(resolveSize((int) (300 * density), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = 18 * density;
        canvas.drawLine(xOf(0), y, xOf(texts.length - 1), y, linePaint);
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, rangePaint);
        for (int i = 0; i < texts.length; i++) {
            canvas.drawText(texts[i].toString(), xOf(i), y + 26 * density, textPaint);
        }
        canvas.drawCircle(xOf(leftIndex), y, 9 * density, rangePaint);
        canvas.drawCircle(xOf(rightIndex), y, 9 * density, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Finds the stop whose x is closest to the touch. On a tie the lower index is kept,
        // because only a strictly closer stop replaces it.
        int nearest = 0;
        for (int i = 1; i < texts.length; i++) {
            if (Math.abs(xOf(i) - event.getX()) < Math.abs(xOf(nearest) - event.getX())) {
                nearest = i;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The cursor is chosen once per gesture, on ACTION_DOWN. The closer cursor is dragged,
            // and the right cursor is dragged when both are equally close, unless both share an
            // index and the nearest stop lies to the left.
            draggingLeft = Math.abs(xOf(leftIndex) - event.getX()) < Math.abs(xOf(rightIndex) - event.getX())
                    || (leftIndex == rightIndex && nearest < leftIndex);
            // Stops parent views from taking over the gesture while a cursor is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (draggingLeft) {
            // Clamped so the cursors never meet: with the right cursor at 3 and the finger nearest
            // stop 5, the left cursor goes to 2.
            leftIndex = Math.min(nearest, rightIndex - 1);
        } else {
            rightIndex = Math.max(nearest, leftIndex + 1);
        }
        invalidate();
        return true;
    }
}
