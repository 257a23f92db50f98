/*
 * Holds at most one CountDownTimer: start and reset cancel any running one first, and detaching
 * from the window cancels it too. The timer ticks once a second and rewrites the text with the
 * seconds left. Both its onFinish and reset end in finishCountDown. The default length is 60 s.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A "resend" text that counts down: start() disables it and shows the seconds left; when the time
 * runs out, or on reset(), it is clickable again and the completion listener is told.
 */
public class CountDownTextView extends TextView {

    public interface OnCompleteCountDownListen {
        void onCompleter();
    }

    /**
     * Read only when start runs, so a change applies from the next countdown.
     */
    private long countDownMillis = 60000L;
    private CountDownTimer timer;
    private OnCompleteCountDownListen listen;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownMillis(long countDownMillis) {
        this.countDownMillis = countDownMillis;
    }

    public void setOnCompleteCountDownListen(OnCompleteCountDownListen listen) {
        this.listen = listen;
    }

    public void start() {
        cancelTimer();
        setEnabled(false);
        // Set at once because the timer's first onTick arrives after start returns; 60000 ms shows
        // "60s后重新发送".
        setText(countDownMillis / 1000 + "s后重新发送");
        timer = new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59500 ms left shows 60 and 400 ms shows 1.
                setText((millisUntilFinished + 999) / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // Cleared first, so a later cancelTimer does not act on a timer that has already
                // finished.
                timer = null;
                finishCountDown();
            }
        };
        timer.start();
    }

    public void reset() {
        cancelTimer();
        // Unlike detaching, reset also re-enables the text and notifies the listener, even if no
        // countdown was running.
        finishCountDown();
    }

    private void finishCountDown() {
        setEnabled(true);
        setText("重新发送");
        if (listen != null) {
            listen.onCompleter();
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops further ticks from updating a detached view; the completion listener is not called
        // here.
        cancelTimer();
        super.onDetachedFromWindow();
    }
}
