/*
 * The adapter holds the data and makes the label views. setAdapter links the adapter back to the
 * wall, so its notifyDataSetChanged can repopulate. populate reuses children by position, replaces
 * any the adapter swaps out, drops extras and requests a layout. onMeasure and onLayout run the
 * same row-filling walk: each label follows the previous one after an 8dp gap, and starts a new
 * row when it would pass the inner width, unless it is first in its row. The measured width is the
 * widest row, and the height is the sum of row heights, gaps and padding.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the labels of a LabelAdapter left to right, wrapping into new rows, and reports taps
 * on a label to the OnLabelClickListeners.
 */
public class LabelWall extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(LabelWall parent, View view, int position, int id);
    }

    public abstract static class LabelAdapter<T> {
        protected ArrayList<T> mData;
        private LabelWall wall;

        public LabelAdapter(ArrayList<T> data) {
            // A null list is replaced with an empty one, so getCount works when null is passed.
            mData = data != null ? data : new ArrayList<T>();
        }

        public ArrayList<T> getData() {
            return mData;
        }

        public int getCount() {
            return mData.size();
        }

        public Object getItem(int position) {
            return mData.get(position);
        }

        public abstract View getView(LabelWall parent, View convertView, int position);

        public void notifyDataSetChanged() {
            // Until setAdapter links a wall, data changes are not shown anywhere.
            if (wall != null) {
                wall.populate();
            }
        }
    }

    private LabelAdapter<?> adapter;
    private final List<OnLabelClickListener> listeners = new ArrayList<>();
    private final int spacing;

    public LabelWall(Context context) {
        this(context, null);
    }

    public LabelWall(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(LabelAdapter<?> adapter) {
        this.adapter = adapter;
        // The adapter is dereferenced here, so setAdapter needs a non-null adapter.
        adapter.wall = this;
        // Clears the old adapter's labels so none of them is offered as convertView to the new
        // adapter.
        removeAllViews();
        populate();
    }

    public void addOnLabelClickListener(OnLabelClickListener listener) {
        listeners.add(listener);
    }

    private void populate() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The child at the same position is offered for reuse; if getView returns it, it stays
            // where it is.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View label = adapter.getView(this, old, i);
            if (label != old) {
                if (old != null) {
                    // The replaced view is removed before the new one is inserted at the same
                    // index, so child positions keep matching data positions.
                    removeViewAt(i);
                }
                addView(label, i, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            final int position = i;
            // Set again on every pass because the position is captured in the listener, and a
            // reused view may now stand for a different item.
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (OnLabelClickListener l : listeners) {
                        // The id passed is the tapped view's own id, not its position.
                        l.onLabelClick(LabelWall.this, v, position, v.getId());
                    }
                }
            });
        }
        // Drops leftover children when the data shrank: 5 children and 3 items removes the last 2.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every label stays on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 check puts a label wider than the row on a row of its own, instead of
            // leaving an empty row before it.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // x already includes the trailing gap, so it is subtracted: labels 50 and 30 px wide
            // with a 16 px gap give x = 112 and widest = 96.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Adds the last row, which the loop never closes, and the vertical padding; an empty wall
        // measures to its padding only.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The spacing and break rule must stay the same as in onMeasure, or the measured height
        // will not match the rows laid out here.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
