/*
 * Keeps this ListView from scrolling by drag and turns a drag into a cancelled press. Move events
 * are swallowed. A lift over a different row than the one pressed reaches the list as a cancel, so
 * the press ends without completing.
 */
package com.talnelia.fenbeitong.ui.internationalairline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class WrapContentListView extends ListView {

    /**
     * Adapter position under the finger at ACTION_DOWN, compared with the lift position to tell a
     * tap from a drag. It is INVALID_POSITION when the press lands outside any row, so a press and
     * lift both outside rows still count as equal.
     */
    private int downPosition;

    public WrapContentListView(Context context) {
        super(context);
    }

    public WrapContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean result = true;
        int action = event.getActionMasked() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downPosition = pointToPosition((int) event.getX(), (int) event.getY());
                result = super.dispatchTouchEvent(event);
                break;
            // Moves return true without reaching super, so the list consumes the gesture but never
            // scrolls.
            case MotionEvent.ACTION_MOVE:
                // 移动事件不向下分发
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int upPosition = pointToPosition((int) event.getX(), (int) event.getY());
                // ListView 有滑动时，去除点击颜色
                if (upPosition != downPosition) {
                    // Example: press on row 2 and lift on row 5. A copy of the event rewritten as
                    // ACTION_CANCEL makes the list drop the pending press. The copy is recycled
                    // because obtain() took it from the event pool.
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    setPressed(false);
                    invalidate();
                    return result;
                }
                // 位置未变时交由父类处理抬起事件
                result = super.dispatchTouchEvent(event);
                break;
            default:
                result = super.dispatchTouchEvent(event);
                break;
        }
        return result;
    }
}
