// Stand-in for WheelPicker (com.aigestudio.wheelpicker): a small wheel of text items.
package com.aigestudio.wheelpicker.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. Dragging turns it; on release it settles on the nearest item
 * and reports it through onWheelSelected. A tap above or below the middle turns to the tapped
 * item. The middle item is the selected one.
 */
public abstract class AbstractWheelPicker extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnWheelChangeListener {
        void onWheelScrolling(float deltaX, float deltaY);

        void onWheelSelected(int index, String data);

        void onWheelScrollStateChanged(int state);
    }

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected List<String> data = new ArrayList<>();
    protected int itemIndex;
    protected float offsetY;
    protected int itemHeight;
    protected int visibleCount = 5;
    protected int textColor = 0xFF888888;
    protected int currentTextColor = 0xFF333333;
    private OnWheelChangeListener listener;
    private float lastY;
    private float downY;
    private final int touchSlop;

    public AbstractWheelPicker(Context context) {
        this(context, null);
    }

    public AbstractWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        itemHeight = (int) ((fm.descent - fm.ascent) * 2.2f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        itemIndex = 0;
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxText = 0;
        for (String s : data) {
            maxText = Math.max(maxText, (int) paint.measureText(s == null ? "" : s));
        }
        int w = resolveSize(maxText + getPaddingLeft() + getPaddingRight() + itemHeight, widthMeasureSpec);
        int h = resolveSize(itemHeight * visibleCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int half = visibleCount / 2 + 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        for (int i = -half; i <= half; i++) {
            int idx = itemIndex + i;
            if (idx < 0 || idx >= data.size()) continue;
            float y = centerY + i * itemHeight + offsetY;
            float ratio = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (visibleCount / 2f + 0.5f)));
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? currentTextColor : textColor);
            drawItem(canvas, data.get(idx), centerX, y + baseline, ratio);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    /** Draws one item; ratio is 0 in the middle and 1 at the wheel's edge. */
    protected void drawItem(Canvas canvas, String text, float x, float baselineY, float ratio) {
        canvas.drawText(text == null ? "" : text, x, baselineY, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                lastY = downY = event.getY();
                if (listener != null) listener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastY;
                lastY = event.getY();
                float min = -(data.size() - 1 - itemIndex) * itemHeight;
                float max = itemIndex * itemHeight;
                offsetY = Math.max(min, Math.min(max, offsetY + dy));
                if (listener != null) listener.onWheelScrolling(0, dy);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int shift;
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    shift = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    // A release past the touch slop only rounds the dragged offset to the nearest
                    // item. This stub has no fling, so a fast swipe moves the wheel only as far as
                    // the finger went. The library's wheel instead keeps turning with the release
                    // speed before it settles.
                    shift = Math.round(-offsetY / itemHeight);
                }
                itemIndex = Math.max(0, Math.min(data.size() - 1, itemIndex + shift));
                offsetY = 0;
                invalidate();
                if (listener != null) {
                    listener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
                    listener.onWheelSelected(itemIndex, data.get(itemIndex));
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
