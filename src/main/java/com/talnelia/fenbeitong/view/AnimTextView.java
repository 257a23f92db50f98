/*
 * Keeps the last calendar passed to setCalendar and renders it as month, day and weekday name,
 * then runs a 300 ms alpha fade from 0 to 1 on the whole view. The text is set only in
 * setCalendar.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Shows a day as "MM月dd日 周X" and fades the new day in when it is set. getCalendar returns the
 * held calendar itself.
 */
public class AnimTextView extends TextView {
    /**
     * Indexed by DAY_OF_WEEK minus 1, because Calendar numbers Sunday as 1 through Saturday as 7.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private Calendar calendar = Calendar.getInstance();

    public AnimTextView(Context context) {
        super(context);
    }

    public AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        // A null calendar is ignored; the previous calendar and its text stay.
        if (calendar == null) {
            return;
        }
        this.calendar = calendar;
        // MONTH is zero-based, hence the +1: MONTH 2 with DAY_OF_MONTH 5 gives "03月05日", and
        // DAY_OF_WEEK 3 picks 周二.
        setText(String.format("%02d月%02d日 %s", calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1]));
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(300);
        startAnimation(fade);
    }
}
