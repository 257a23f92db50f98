/*
 * Days are held as yyyyMMdd numbers in GMT+8 (keyOf), so bounds, selection and lookups are plain
 * number comparisons and 0 means no day. init sets minKey, maxKey, todayKey and the month list and
 * clears the selection; the FluentInitializer it returns sets the mode and preselected days
 * against those bounds. Fare and room data sit in maps under the same keys. MonthAdapter gives
 * each month a MonthView, which draws its cells from these fields and turns a tap position back
 * into a key for onDayTapped, the only place taps change the selection.
 */
package com.talnelia.fenbeitong.view.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.talnelia.fenbeitong.ui.hotel.model.HotelDateRoom;
import com.talnelia.fenbeitong.view.calendar.model.PriceInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * A scrolling list of months from init's first to last date (GMT+8). Days in that span can be
 * tapped: SINGLE picks one day; RANGE picks a start and then a later end day; RANGE_CAN_SAME also
 * lets the end be the start day. Each tap is reported to the OnDateSelectedListener, and
 * getSelectedDates gives the picked days (for a range, every day from start to end; a same-day
 * range gives that day twice). Cells can show the day's lowest fare (setCellPriceInfos) or
 * whether the hotel has rooms (setCellHasRoom with setShowHasRooms).
 */
public class CalendarPickerView extends ListView {

    /**
     * hintOf picks the start and end labels by this: HOTEL and AIRLINE/INTERNATIONAL each have
     * their own pair, and every other value shares a generic pair.
     */
    public enum HintType {
        AIRLINE, INTERNATIONAL, HOTEL, TRAIN, CAR, PROJECT
    }

    public enum SelectionMode {
        SINGLE, RANGE, RANGE_CAN_SAME
    }

    /**
     * onDateUnselected fires only in the range modes, for the old start day when a tap begins a
     * new range; onDateSelected gets every accepted tap, whether it sets the start or the end.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    /**
     * Its methods write the enclosing view's fields directly. Call inMode before
     * withSelectedDates, because withSelectedDates keeps an end day only if the mode is already a
     * range mode.
     */
    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            List<Date> dates = new ArrayList<>();
            dates.add(date);
            return withSelectedDates(dates);
        }

        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            List<Long> keys = new ArrayList<>();
            if (dates != null) {
                for (Date date : dates) {
                    long key = keyOf(calendarOf(date));
                    // Dates outside the init bounds are dropped without notice.
                    if (key >= minKey && key <= maxKey) {
                        keys.add(key);
                    }
                }
            }
            Collections.sort(keys);
            // After sorting, the earliest key is the start and, in a range mode with at least two
            // keys, the latest is the end; keys in between are ignored. Example: 10, 5 and 20
            // March give start 5 March and end 20 March. With no keys left the selection is
            // cleared.
            startKey = keys.isEmpty() ? 0 : keys.get(0);
            endKey = selectionMode != SelectionMode.SINGLE && keys.size() > 1 ? keys.get(keys.size() - 1) : 0;
            adapter.notifyDataSetChanged();
            // Scrolls the list to the start day's month, if a start is set.
            scrollToStart();
            return this;
        }
    }

    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8:00");
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * First day of each shown month, one per list row, in order.
     */
    private final List<Calendar> months = new ArrayList<>();
    private final MonthAdapter adapter = new MonthAdapter();
    /**
     * Both maps are keyed by yyyyMMdd and rebuilt whole by the matching setter.
     */
    private final Map<Long, PriceInfo> prices = new HashMap<>();
    private final Map<Long, HotelDateRoom> rooms = new HashMap<>();
    private HintType hintType = HintType.AIRLINE;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private long minKey;
    private long maxKey;
    /**
     * Taken once in init, so the today label stays on that day until init runs again.
     */
    private long todayKey;
    /**
     * 0 means unset; endKey is non-zero only once a range has its second day, equal to or after
     * startKey.
     */
    private long startKey;
    private long endKey;
    private boolean showHasRooms;
    private OnDateSelectedListener listener;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setBackgroundColor(Color.WHITE);
        setAdapter(adapter);
    }

    /**
     * Reads the Date's fields in GMT+8, which can put a Date on a different day than the device's
     * own zone shows.
     */
    private static Calendar calendarOf(Date date) {
        Calendar c = Calendar.getInstance(ZONE);
        c.setTime(date);
        return c;
    }

    /**
     * Example: 14 March 2025 gives 2025 * 10000 + 3 * 100 + 14 = 20250314; these numbers order the
     * same way as the days.
     */
    private static long keyOf(Calendar c) {
        return c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100L + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Inverse of keyOf; clear removes the time fields, so the result is midnight GMT+8 on that
     * day, which getSelectedDates returns as milliseconds.
     */
    private static Calendar dayOf(long key) {
        Calendar c = Calendar.getInstance(ZONE);
        c.clear();
        c.set((int) (key / 10000), (int) (key / 100 % 100) - 1, (int) (key % 100));
        return c;
    }

    public FluentInitializer init(Date minDate, Date maxDate, HintType hintType) {
        this.hintType = hintType;
        Calendar min = calendarOf(minDate);
        Calendar max = calendarOf(maxDate);
        minKey = keyOf(min);
        maxKey = keyOf(max);
        todayKey = keyOf(Calendar.getInstance(ZONE));
        months.clear();
        // Steps from the first of min's month one month at a time while that first day is at or
        // before maxKey: min 20 Jan and max 5 Mar give January, February and March.
        Calendar month = dayOf(minKey);
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (keyOf(month) <= maxKey) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        // The old selection is dropped, since it may lie outside the new bounds.
        startKey = 0;
        endKey = 0;
        adapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setShowHasRooms(boolean showHasRooms) {
        this.showHasRooms = showHasRooms;
        adapter.notifyDataSetChanged();
    }

    /**
     * @param cells one list per month from the current month, each holding the month's days in
     *              order (null where a day has no fare), as CalenderPickerViewUtil makes them
     */
    public void setCellPriceInfos(List<List<PriceInfo>> cells) {
        prices.clear();
        putCells(cells, prices);
        adapter.notifyDataSetChanged();
    }

    public void setCellHasRoom(List<List<HotelDateRoom>> cells) {
        rooms.clear();
        putCells(cells, rooms);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the layout CalenderPickerViewUtil builds: list i is i months after the current month
     * and index d is day d + 1. Example in January 2025: list 1, index 4 becomes key 20250205.
     * Null lists and null days are skipped.
     */
    private <T> void putCells(List<List<T>> cells, Map<Long, T> into) {
        if (cells == null) {
            return;
        }
        Calendar month = Calendar.getInstance(ZONE);
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (List<T> days : cells) {
            long base = month.get(Calendar.YEAR) * 10000L + (month.get(Calendar.MONTH) + 1) * 100L;
            for (int d = 0; days != null && d < days.size(); d++) {
                if (days.get(d) != null) {
                    into.put(base + d + 1, days.get(d));
                }
            }
            month.add(Calendar.MONTH, 1);
        }
    }

    /**
     * The picked days as epoch milliseconds (midnight, GMT+8), earliest first.
     */
    public List<Long> getSelectedDates() {
        List<Long> result = new ArrayList<>();
        if (startKey == 0) {
            return result;
        }
        if (endKey == 0) {
            // With no end day only the start is returned, both in SINGLE mode and while a range
            // waits for its second tap.
            result.add(dayOf(startKey).getTimeInMillis());
            return result;
        }
        if (endKey == startKey) {
            result.add(dayOf(startKey).getTimeInMillis());
            result.add(dayOf(endKey).getTimeInMillis());
            return result;
        }
        // Walks day by day while comparing keys, so it crosses month ends: start 20250130 and end
        // 20250202 give 30 Jan, 31 Jan, 1 Feb and 2 Feb.
        Calendar day = dayOf(startKey);
        while (keyOf(day) <= endKey) {
            result.add(day.getTimeInMillis());
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        return result;
    }

    private void scrollToStart() {
        if (startKey == 0) {
            return;
        }
        for (int i = 0; i < months.size(); i++) {
            Calendar m = months.get(i);
            // Matches the start key's year and month against each row; with no match the list does
            // not move.
            if (m.get(Calendar.YEAR) == startKey / 10000 && m.get(Calendar.MONTH) + 1 == startKey / 100 % 100) {
                setSelection(i);
                return;
            }
        }
    }

    private void onDayTapped(long key) {
        // Taps outside the init bounds change nothing and notify no one.
        if (key < minKey || key > maxKey) {
            return;
        }
        Date date = dayOf(key).getTime();
        // In SINGLE mode each tap replaces the day. In range modes a tap starts a new range when
        // nothing is picked, a range is complete, the day is before the start, or in RANGE the day
        // equals the start; otherwise it becomes the end. Example in RANGE: tapping the 5th, then
        // the 9th gives 5 to 9; tapping the 7th next starts over at the 7th. In RANGE_CAN_SAME
        // tapping the 5th twice gives a one-day range.
        if (selectionMode == SelectionMode.SINGLE) {
            startKey = key;
            endKey = 0;
        } else if (startKey == 0 || endKey != 0 || key < startKey
                || (key == startKey && selectionMode == SelectionMode.RANGE)) {
            if (startKey != 0 && listener != null) {
                listener.onDateUnselected(dayOf(startKey).getTime());
            }
            startKey = key;
            endKey = 0;
        } else {
            endKey = key;
        }
        // Fields are set before the listener runs, so getSelectedDates called inside
        // onDateSelected already includes this tap.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onDateSelected(date);
        }
    }

    /**
     * Order of priority: start and end labels in range modes, then a fare above 0.0001 rounded to
     * a whole number (899.5 shows ¥900), then room status when showHasRooms is on; null means no
     * hint.
     */
    private String hintOf(long key) {
        boolean range = selectionMode != SelectionMode.SINGLE;
        if (key == startKey && range) {
            switch (hintType) {
                case HOTEL:
                    return "入住";
                case AIRLINE:
                case INTERNATIONAL:
                    return "去程";
                default:
                    return "开始";
            }
        }
        if (key == endKey && range) {
            switch (hintType) {
                case HOTEL:
                    return "离店";
                case AIRLINE:
                case INTERNATIONAL:
                    return "返程";
                default:
                    return "结束";
            }
        }
        PriceInfo price = prices.get(key);
        if (price != null && price.getPrice() > 0.0001) {
            return "¥" + Math.round(price.getPrice());
        }
        HotelDateRoom room = rooms.get(key);
        if (showHasRooms && room != null) {
            return room.isHas_room() ? "有房" : "满房";
        }
        return null;
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled MonthView when given one; setMonth then requests layout, as months
            // differ in row count.
            MonthView view = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(getContext());
            view.setMonth(months.get(position));
            return view;
        }
    }

    private class MonthView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density = getResources().getDisplayMetrics().density;
        private final GestureDetector detector;
        private Calendar month;

        MonthView(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    long key = keyAt(e.getX(), e.getY());
                    // 0 from keyAt means the touch was on the title or on an empty cell.
                    if (key != 0) {
                        onDayTapped(key);
                    }
                    return true;
                }
            });
        }

        void setMonth(Calendar month) {
            this.month = month;
            requestLayout();
            invalidate();
        }

        /**
         * Every month Calendar here is on the 1st, so DAY_OF_WEEK - 1 counts the blank cells
         * before it, Sunday first as in WEEK.
         */
        private int firstOffset() {
            return month.get(Calendar.DAY_OF_WEEK) - 1;
        }

        private int rows() {
            // Rounds up: a 31-day month starting on Saturday (offset 6) needs (6 + 31 + 6) / 7 = 6
            // rows.
            return (firstOffset() + month.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        }

        private float titleHeight() {
            return 64 * density;
        }

        private float rowHeight() {
            return 52 * density;
        }

        private long keyAt(float x, float y) {
            if (y < titleHeight()) {
                return 0;
            }
            int col = (int) (x / (getWidth() / 7f));
            int row = (int) ((y - titleHeight()) / rowHeight());
            // Reverses onDraw's placement: with offset 3, a tap in row 1, column 2 gives 7 + 2 - 3
            // + 1 = day 7.
            int day = row * 7 + col - firstOffset() + 1;
            // col can exceed 6 at or past the right edge; days below 1 or above the month length
            // are blank cells.
            if (col > 6 || day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                return 0;
            }
            return month.get(Calendar.YEAR) * 10000L + (month.get(Calendar.MONTH) + 1) * 100L + day;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Height comes from the month's own row count and ignores the height spec, so each
            // list row fits its month exactly.
            int height = month == null ? 0 : (int) (titleHeight() + rows() * rowHeight());
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return detector.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (month == null) {
                return;
            }
            float cw = getWidth() / 7f;
            paint.setColor(Color.parseColor("#333333"));
            paint.setTextSize(16 * density);
            canvas.drawText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月",
                    getWidth() / 2f, 26 * density, paint);
            paint.setTextSize(12 * density);
            paint.setColor(Color.parseColor("#999999"));
            for (int i = 0; i < 7; i++) {
                canvas.drawText(WEEK[i], cw * i + cw / 2, 54 * density, paint);
            }
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            long base = month.get(Calendar.YEAR) * 10000L + (month.get(Calendar.MONTH) + 1) * 100L;
            for (int d = 1; d <= days; d++) {
                int cell = firstOffset() + d - 1;
                float left = cw * (cell % 7);
                float top = titleHeight() + rowHeight() * (cell / 7);
                long key = base + d;
                // Days outside the init bounds are drawn grey and get no hint.
                boolean selectable = key >= minKey && key <= maxKey;
                boolean isEnd = key == startKey || key == endKey;
                // Only days strictly between start and end get the pale band; the two ends get the
                // darker box instead.
                boolean inRange = endKey != 0 && key > startKey && key < endKey;
                if (isEnd) {
                    paint.setColor(Color.parseColor("#1E88E5"));
                    canvas.drawRect(left + 2, top + 2, left + cw - 2, top + rowHeight() - 2, paint);
                } else if (inRange) {
                    paint.setColor(Color.parseColor("#D6E9FB"));
                    canvas.drawRect(left, top + 2, left + cw, top + rowHeight() - 2, paint);
                }
                paint.setColor(isEnd ? Color.WHITE : selectable ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
                paint.setTextSize(15 * density);
                // The todayKey day gets a label in place of its number.
                canvas.drawText(key == todayKey ? "今天" : String.valueOf(d), left + cw / 2, top + 24 * density, paint);
                String hint = selectable ? hintOf(key) : null;
                if (hint != null) {
                    paint.setTextSize(10 * density);
                    // On a start or end box the hint keeps the white colour set above, so it stays
                    // readable on the blue.
                    if (!isEnd) {
                        paint.setColor(Color.parseColor("#FF8F00"));
                    }
                    canvas.drawText(hint, left + cw / 2, top + 42 * density, paint);
                }
            }
        }
    }
}
