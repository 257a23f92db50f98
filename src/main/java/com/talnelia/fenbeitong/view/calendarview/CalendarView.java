/*
 * Only one month page exists at a time: showYear and showMonth pick it, and dayAt maps each of its
 * 42 cells to a day, which both onDraw and onTap use so drawing and hit-testing agree. The range,
 * selection and marks are matched as yyyyMMdd numbers or strings through Calendar.toKey and
 * toString. A GestureDetector turns touches into taps for onTap and horizontal flings for
 * moveMonth, the one place the month and year listeners fire. The setters only store values and
 * redraw; none calls a listener.
 */
package com.talnelia.fenbeitong.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A month of days (week bar and six rows). Swipe sideways to change month within the range. A tap
 * selects a day (onCalendarSelect, also when tapping the selected day again); days the intercept
 * listener refuses go to onCalendarInterceptClick; days out of range go to onCalendarOutOfRange.
 * Marked days (setSchemeDate) are drawn on their colour with their text under the number.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Set in the constructor only, so getCurYear and getCurMonth give the month the view was
     * created in, while getCurDay reads the clock on every call.
     */
    private int curYear;
    private int curMonth;
    private int showYear;
    private int showMonth;
    /**
     * Default bounds run from 1 Jan 1900 to 31 Dec 2100; setRange replaces both.
     */
    private long minKey = 19000101L;
    private long maxKey = 21001231L;
    /**
     * When set, the neighbouring-month days that fill the page are drawn and can be tapped too.
     */
    private boolean allMode;
    /**
     * Compared with equals, that is by date alone.
     */
    private Calendar selected;
    /**
     * Keyed by Calendar.toString; setSchemeDate stores the caller's map itself, so later changes
     * to it show on the next redraw.
     */
    private Map<String, Calendar> schemes = new HashMap<>();
    private int selectedThemeColor = Color.parseColor("#1E88E5");
    private int selectedTextColor = Color.WHITE;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final float density;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        showYear = curYear;
        showMonth = curMonth;
        textPaint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                    if (velocityX < 0) {
                        scrollToNext();
                    } else {
                        scrollToPre();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setAllMode() {
        allMode = true;
        invalidate();
    }

    /**
     * Only clears the selection; tap handling is the same afterwards.
     */
    public void setSelectSingleMode() {
        selected = null;
        invalidate();
    }

    /**
     * Months and days are 1-based here, as in Calendar; the current selection and shown month are
     * not checked against the new bounds.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000L + minMonth * 100L + minDay;
        maxKey = maxYear * 10000L + maxMonth * 100L + maxDay;
        invalidate();
    }

    public void setThemeColor(int selectedThemeColor, int selectedTextColor) {
        this.selectedThemeColor = selectedThemeColor;
        this.selectedTextColor = selectedTextColor;
        invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        // null is replaced by an empty map, so onDraw can look marks up without a null check.
        this.schemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        invalidate();
    }

    public void update() {
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    /**
     * Moves one month, wrapping across years, and refuses a month lying wholly outside the range.
     * Day 31 serves as the last day of every month, since no real day of that month has a larger
     * key. Example: maxKey 20250315 with March shown: April's first key 20250401 is above it, so
     * nothing changes and no listener fires.
     */
    private void moveMonth(int delta) {
        int y = showYear;
        int m = showMonth + delta;
        if (m > 12) {
            m = 1;
            y++;
        } else if (m < 1) {
            m = 12;
            y--;
        }
        long firstKey = y * 10000L + m * 100L + 1;
        long lastKey = y * 10000L + m * 100L + 31;
        if (lastKey < minKey || firstKey > maxKey) {
            return;
        }
        // Read before showYear is overwritten, so the year listener fires only on a
        // December-January crossing.
        boolean yearChanged = y != showYear;
        showYear = y;
        showMonth = m;
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(y, m);
        }
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(y);
        }
    }

    /** The day shown in a cell (0..41) of the current month page. */
    private Calendar dayAt(int cell) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        // Steps back from the 1st by its weekday offset, so cell 0 is the Sunday on or before it:
        // a 1st on Wednesday (DAY_OF_WEEK 4) puts cell 0 three days earlier, in the previous
        // month.
        c.add(java.util.Calendar.DAY_OF_MONTH, cell - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float weekBarHeight() {
        return 32 * density;
    }

    /**
     * Six rows share whatever height is left under the week bar, so rows follow the measured
     * height.
     */
    private float rowHeight() {
        return (getHeight() - weekBarHeight()) / 6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (320 * density), widthMeasureSpec);
        // Asks for the week bar plus six 52 dp rows; resolveSize lets an exact or smaller limit
        // from the parent win.
        int height = (int) (32 * density + 6 * 52 * density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = cellWidth();
        float rh = rowHeight();
        textPaint.setTextSize(13 * density);
        textPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cw * i + cw / 2, weekBarHeight() / 2 + 5 * density, textPaint);
        }
        for (int cell = 0; cell < 42; cell++) {
            Calendar day = dayAt(cell);
            boolean inMonth = day.getMonth() == showMonth;
            if (!inMonth && !allMode) {
                continue;
            }
            float cx = cw * (cell % 7) + cw / 2;
            float top = weekBarHeight() + rh * (cell / 7);
            float cy = top + rh / 2;
            boolean outOfRange = day.toKey() < minKey || day.toKey() > maxKey;
            // The intercept listener is asked for every in-range cell on each draw; here its
            // answer only greys the text.
            boolean intercepted = !outOfRange && interceptListener != null && interceptListener.onCalendarIntercept(day);
            Calendar scheme = schemes.get(day.toString());
            boolean isSelected = day.equals(selected);
            float r = Math.min(cw, rh) / 2 - 3 * density;
            int textColor = outOfRange || !inMonth ? Color.parseColor("#CCCCCC")
                    : intercepted ? Color.parseColor("#AAAAAA") : Color.parseColor("#333333");
            // A mark wins over selection: a selected day with a scheme is drawn in the scheme
            // colour with dark text, not in the theme colour.
            if (scheme != null) {
                fillPaint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, r, fillPaint);
                textColor = Color.parseColor("#333333");
            } else if (isSelected) {
                fillPaint.setColor(selectedThemeColor);
                canvas.drawCircle(cx, cy, r, fillPaint);
                textColor = selectedTextColor;
            }
            textPaint.setColor(textColor);
            textPaint.setTextSize(15 * density);
            // The current day shows a single character in place of its number.
            canvas.drawText(day.isCurrentDay() ? "今" : String.valueOf(day.getDay()), cx, cy, textPaint);
            if (scheme != null && scheme.getScheme() != null) {
                textPaint.setTextSize(10 * density);
                canvas.drawText(scheme.getScheme(), cx, cy + 13 * density, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to View handling when the detector does not consume the event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        if (y < weekBarHeight() || getWidth() == 0) {
            return;
        }
        // Clamped so touches on the right or bottom edge map to the last column or row rather than
        // past cell 41.
        int col = Math.min(6, (int) (x / cellWidth()));
        int row = Math.min(5, (int) ((y - weekBarHeight()) / rowHeight()));
        Calendar day = dayAt(row * 7 + col);
        // Checks run in order: the shown month (unless allMode), the range, then the intercept
        // listener; only a day passing all three is selected.
        if (day.getMonth() != showMonth && !allMode) {
            return;
        }
        if (day.toKey() < minKey || day.toKey() > maxKey) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        selected = day;
        // A neighbouring-month day (possible only in allMode) also turns the page toward it; a key
        // above day 31 of the shown month means the next month. That month holds this in-range
        // day, so moveMonth accepts it.
        if (day.getMonth() != showMonth) {
            moveMonth(day.toKey() > showYear * 10000L + showMonth * 100L + 31 ? 1 : -1);
        }
        invalidate();
        if (selectListener != null) {
            // isClick is true on every call from here.
            selectListener.onCalendarSelect(day, true);
        }
    }
}
