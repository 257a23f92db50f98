/*
 * Edit text that keeps the caret at the end of its text and swallows any touch-down that comes
 * within 500 ms of the previous one.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Every selection change is moved back to the end, so the user can neither place the caret
        // mid-text nor select a range.
        setSelection(getText().length());
    }

    private long lastTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long currentTime = System.currentTimeMillis();
                // lastTime updates even for swallowed taps. With downs at 0, 300 and 700 ms, the
                // last two are swallowed because each is within 500 ms of the one before.
                if (currentTime - lastTime < 500) {
                    lastTime = currentTime;
                    return true;
                }
                // Falls through to default, so an accepted down still reaches the base handler.
                lastTime = currentTime;

            default:
                return super.onTouchEvent(event);
        }
    }

}
