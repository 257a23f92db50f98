/*
 * Frame layout that inflates a content layout named by its first styled attribute and can be
 * dragged by touch within a boundary view. The touch listener treats a gesture as a drag only
 * after the finger travels past MOVE_SLOP. It then repositions the frame with layout() whenever a
 * step exceeds DRAW_SLOP and the new position stays inside the boundary. setBoundaryView must be
 * called before a drag begins, since the move handler reads mContainer without a null check.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talnelia.fenbeitong.R;

public class MovableFrameLayout extends FrameLayout {
    private static final int MOVE_SLOP = 10;
    private static final int DRAW_SLOP = 10;
    protected View mContentView;
    private View mContainer;

    public MovableFrameLayout(Context context) {
        this(context, null);
    }

    public MovableFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovableFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MovableFrameLayout, defStyleAttr, 0);
        // Index 0 of the MovableFrameLayout styleable holds the content layout; -1 is returned
        // when the attribute is absent.
        int contentRes = a.getResourceId(0, -1);
        a.recycle();
        initView(contentRes);
    }

    private void initView(int contentRes) {
        mContentView = inflate(getContext(), contentRes, null);
        addView(mContentView);
        setOnTouchListener(new OnTouchListener() {
            int lastX;
            int lastY;
            int startX, startY;
            boolean isMove;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                // Raw screen coordinates, rounded by adding 0.5, so the measured positions do not
                // shift as the frame itself moves under the finger.
                int x = (int) (event.getRawX() + 0.5);
                int y = (int) (event.getRawY() + 0.5);
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = x;
                        lastY = y;
                        startX = x;
                        startY = y;
                        isMove = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!isMove) {
                            // Straight-line distance from the down point, truncated to an int. For
                            // example, (100,100) to (106,108) gives 10, which is not beyond
                            // MOVE_SLOP, while (110,110) gives 14 and starts the drag. The move
                            // that starts the drag does not shift the frame.
                            int distance = (int) Math.sqrt(Math.pow(x - startX, 2) + Math.pow(y - startY, 2));
                            isMove = distance > MOVE_SLOP;
                        } else {
                            int offsetX = x - lastX;
                            int offsetY = y - lastY;
                            int l = MovableFrameLayout.this.getLeft() + offsetX;
                            int t = MovableFrameLayout.this.getTop() + offsetY;
                            int r = MovableFrameLayout.this.getRight() + offsetX;
                            int b = MovableFrameLayout.this.getBottom() + offsetY;
                            // lastX and lastY advance only when the frame moves, so small steps
                            // add up until one axis exceeds DRAW_SLOP. The new edges must also lie
                            // strictly inside the boundary view's edges.
                            if ((Math.abs(offsetX) > DRAW_SLOP || Math.abs(offsetY) > DRAW_SLOP)
                                    && l > mContainer.getLeft() && t > mContainer.getTop()
                                    && r < mContainer.getRight() && b < mContainer.getBottom()) {
                                MovableFrameLayout.this.layout(l, t, r, b);
                                lastX = x;
                                lastY = y;
                            }
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Returning true for the up or cancel that ends a drag consumes it, so the
                        // gesture is not also handled as a click.
                        if (isMove) {
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
    }

    public void setBoundaryView(View container) {
        mContainer = container;
    }


    public View getBoundaryView() {
        return mContainer;
    }
}
