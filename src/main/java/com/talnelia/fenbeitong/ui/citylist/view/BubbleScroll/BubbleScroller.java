/*
 * Splits the view's height among the sections by weight, with any weight below 1 counted as 1;
 * onDraw and sectionAt walk that same split, so a touch lands on the title drawn under it.
 */
package com.talnelia.fenbeitong.ui.citylist.view.BubbleScroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical index bar: the adapter's section titles from top to bottom, each taking a share of
 * the height by its weight. A tap reports onSectionClicked, a drag onScrollPositionChanged; the
 * highlighted section is drawn in the accent colour.
 */
public class BubbleScroller extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SectionScrollAdapter adapter;
    private ScrollerListener listener;
    /**
     * Section drawn in the accent colour; -1 means none.
     */
    private int highlight = -1;
    /**
     * Set once a move changes section, so the following ACTION_UP is not also reported as a tap.
     */
    private boolean dragged;

    public BubbleScroller(Context context) {
        this(context, null);
    }

    public BubbleScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setScrollerListener(ScrollerListener listener) {
        this.listener = listener;
    }

    public void setSectionScrollAdapter(SectionScrollAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void showSectionHighlight(int section) {
        highlight = section;
        invalidate();
    }

    private int totalWeight() {
        int total = 0;
        // A null adapter gives 0, which both callers treat as nothing to draw or hit.
        for (int i = 0; adapter != null && i < adapter.getSectionCount(); i++) {
            total += Math.max(1, adapter.getSectionWeight(i));
        }
        return total;
    }

    private int sectionAt(float y) {
        int total = totalWeight();
        if (total == 0 || getHeight() == 0) {
            return -1;
        }
        // Example: height 300 with weights 1 and 2 gives unit 100; y 150 passes the first slot's
        // bottom at 100 and falls before 300, so it returns 1.
        float unit = (float) getHeight() / total;
        float top = 0;
        for (int i = 0; i < adapter.getSectionCount(); i++) {
            top += unit * Math.max(1, adapter.getSectionWeight(i));
            if (y < top) {
                return i;
            }
        }
        // Reached when y is at or past the bottom of the last slot, which maps to the last
        // section; a y above the top already returned 0.
        return adapter.getSectionCount() - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = totalWeight();
        if (total == 0) {
            return;
        }
        float unit = (float) getHeight() / total;
        float top = 0;
        for (int i = 0; i < adapter.getSectionCount(); i++) {
            float h = unit * Math.max(1, adapter.getSectionWeight(i));
            paint.setColor(i == highlight ? Color.parseColor("#1E88E5") : Color.parseColor("#555555"));
            // The baseline sits a third of the text size below the slot's middle to bring the
            // glyphs near its centre.
            canvas.drawText(adapter.getSectionTitle(i), getWidth() / 2f, top + h / 2f + paint.getTextSize() / 3f, paint);
            top += h;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int section = sectionAt(event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                // With no sections or zero height the down is not claimed, so the rest of that
                // gesture is not delivered here.
                return section >= 0;
            case MotionEvent.ACTION_MOVE:
                if (section >= 0 && section != highlight) {
                    dragged = true;
                    showSectionHighlight(section);
                    if (listener != null) {
                        // The fraction is clamped to 0..1 because the finger can leave the view
                        // while dragging.
                        listener.onScrollPositionChanged(Math.max(0f, Math.min(1f, event.getY() / getHeight())), section);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap on the already highlighted section still reports a click, since no move to
                // another section set dragged.
                if (!dragged && section >= 0) {
                    showSectionHighlight(section);
                    if (listener != null) {
                        listener.onSectionClicked(section);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
