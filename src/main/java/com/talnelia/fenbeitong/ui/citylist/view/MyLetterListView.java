/*
 * Gives each letter an equal slice of the height; onDraw and dispatchTouchEvent use that slicing,
 * and choose carries the touched slice between them for highlighting.
 */
package com.talnelia.fenbeitong.ui.citylist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside a city list: draws the letters of {@link #setLetters} from top to bottom and
 * tells the listener the letter under the finger while it is touched.
 */
public class MyLetterListView extends View {
    /**
     * Twenty-seven entries by default, "#" first and then A to Z.
     */
    private String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the slice under the finger, -1 when none.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLetterListView(Context context) {
        this(context, null);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The letters to show; blank entries keep their place but draw nothing. May be called from a
     * worker thread, so the redraw is posted.
     */
    public void setLetters(String[] letters) {
        this.letters = letters;
        postInvalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        float singleHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            if (letters[i] == null) {
                continue;
            }
            paint.setColor(i == choose ? Color.parseColor("#1E88E5") : Color.parseColor("#555555"));
            canvas.drawText(letters[i], getWidth() / 2f, singleHeight * i + singleHeight / 2f + paint.getTextSize() / 3f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Example: height 270 with 27 letters, y 135 gives (int) 13.5 = 13, the fourteenth entry;
        // a y past the bottom or well above the top gives an index the range check below rejects,
        // while a y just above the top truncates to 0.
        int c = letters.length == 0 || getHeight() == 0 ? -1 : (int) (event.getY() / getHeight() * letters.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling clears the highlight without telling the listener.
            choose = -1;
            invalidate();
            return true;
        }
        if (c != choose && c >= 0 && c < letters.length) {
            choose = c;
            // A null or empty entry still moves the highlight but is not reported.
            if (onTouchingLetterChangedListener != null && letters[c] != null && letters[c].length() > 0) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
            }
            invalidate();
        }
        // super.dispatchTouchEvent is not called, so onTouchEvent and any OnTouchListener on this
        // view don't see these events, and every event counts as handled.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
