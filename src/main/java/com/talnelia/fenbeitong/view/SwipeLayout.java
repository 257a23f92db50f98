/*
 * Lays out two children side by side: the content fills the row and the delete view sits just past
 * its right edge. Both are shifted left by offset pixels, from 0 (closed) up to the delete view's
 * measured width (open). onInterceptTouchEvent takes over a gesture only once it becomes a mostly
 * horizontal drag beyond the touch slop. onTouchEvent then moves offset with the finger and, on
 * release, snaps it fully open or closed. open and close call requestLayout because the offset
 * only takes effect in onLayout.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose content (first child) slides left to show the delete view (second child) behind
 * it on the right. A swipe past half the delete width opens it; otherwise it closes.
 */
public class SwipeLayout extends ViewGroup {
    /**
     * The number of pixels the children are shifted left; onTouchEvent keeps it within
     * 0..deleteWidth().
     */
    private int offset;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * The system distance a finger must move before a drag begins, scaled for the screen.
     */
    private final int touchSlop;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getContentView() {
        return getChildAt(0);
    }

    public View getDeleteView() {
        return getChildAt(1);
    }

    private int deleteWidth() {
        View delete = getDeleteView();
        // Returns 0 when there is no second child, which holds offset at 0 and keeps the row
        // closed.
        return delete == null ? 0 : delete.getMeasuredWidth();
    }

    public boolean isOpen() {
        return offset > 0;
    }

    public void open() {
        offset = deleteWidth();
        requestLayout();
    }

    public void close() {
        offset = 0;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        View delete = getDeleteView();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            // When the width is not limited, the row takes the content's own width.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        if (delete != null) {
            int lpWidth = delete.getLayoutParams().width;
            // A fixed width from the delete view's layout params is used exactly; otherwise the
            // view measures to its own content. Its height always matches the content's.
            int widthSpec = lpWidth > 0 ? MeasureSpec.makeMeasureSpec(lpWidth, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            delete.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getContentView();
        View delete = getDeleteView();
        if (content != null) {
            // Example: width 1080 and offset 200 put the content at -200..880 and a 200-wide
            // delete view at 880..1080.
            content.layout(-offset, 0, width - offset, height);
        }
        if (delete != null) {
            delete.layout(width - offset, 0, width - offset + delete.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a move that is past the slop and more horizontal than vertical counts, so a
                // parent list can still scroll vertically.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Returning true takes the rest of the gesture from the children and routes it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // On the first move of a gesture that did not come through interception, an open
                // row counts as fully open; later moves continue from the current offset.
                int start = isOpen() && !dragging ? deleteWidth() : offset;
                // Moving the finger left raises offset. For example, offset 50 and a 30 px move to
                // the left give 80, capped at deleteWidth() and floored at 0.
                offset = Math.max(0, Math.min(deleteWidth(), (int) (start - (ev.getX() - downX))));
                // downX is reset on each move, so each step applies only the change since the
                // previous event.
                downX = ev.getX();
                dragging = true;
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Example: with a delete width of 200 the row snaps open when offset is above 100,
                // and closed at 100 or less.
                if (offset > deleteWidth() / 2) {
                    open();
                } else {
                    close();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
