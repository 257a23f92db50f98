/*
 * Both public formatters turn each item's yyyy-MM-dd string into a GMT+8 midnight Calendar, then
 * pass items and dates as parallel lists to format. format appends one null-filled list per month,
 * from the current month through the month of today plus days, and sets each dated item into its
 * month list at day-of-month minus one. removeDataBeforeToday is a separate filter that drops past
 * or unreadable entries in place.
 */
package com.talnelia.fenbeitong.view.calendar.util;

import com.talnelia.fenbeitong.ui.hotel.model.HotelDateRoom;
import com.talnelia.fenbeitong.view.calendar.model.PriceInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Puts day data for CalendarPickerView into cells: one list per month, from the current month
 * over the given number of days, each list holding that month's days in order (null where a day
 * has no data).
 */
public class CalenderPickerViewUtil {
    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8:00");

    /**
     * Midnight today in GMT+8; parsed dates also land on midnight GMT+8, so before and after
     * compare whole days.
     */
    private static Calendar today() {
        Calendar today = Calendar.getInstance(ZONE);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    public static void removeDataBeforeToday(List<PriceInfo> priceInfos) {
        if (priceInfos == null) {
            return;
        }
        Calendar today = today();
        Iterator<PriceInfo> it = priceInfos.iterator();
        while (it.hasNext()) {
            Calendar day = it.next().getCalendar();
            // Entries with a missing or unreadable date are removed too; today's entry stays, as
            // midnight today is not before today.
            if (day == null || day.before(today)) {
                it.remove();
            }
        }
    }

    /**
     * The dates list is built index for index with priceInfos, holding null where getCalendar
     * cannot read a date.
     */
    public static void getFormattedData(List<PriceInfo> priceInfos, int days, List<List<PriceInfo>> cellData) {
        List<Calendar> dates = new ArrayList<>();
        for (PriceInfo info : priceInfos) {
            dates.add(info.getCalendar());
        }
        format(priceInfos, dates, days, cellData);
    }

    public static void getFormattedHotelData(List<HotelDateRoom> rooms, int days, List<List<HotelDateRoom>> cellData) {
        List<Calendar> dates = new ArrayList<>();
        for (HotelDateRoom room : rooms) {
            dates.add(parse(room.getDate()));
        }
        format(rooms, dates, days, cellData);
    }

    /**
     * Same parsing as PriceInfo.getCalendar: null or unparseable input gives null, otherwise
     * midnight of that day in GMT+8.
     */
    public static Calendar parse(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setTimeZone(ZONE);
        try {
            Calendar calendar = Calendar.getInstance(ZONE);
            calendar.setTime(format.parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    private static <T> void format(List<T> items, List<Calendar> dates, int days, List<List<T>> cellData) {
        Calendar start = today();
        Calendar end = today();
        // The span includes both ends: today 15 Jan with days 30 gives end 14 Feb, and the loop
        // below builds lists for Jan and Feb, stopping when month reaches 1 Mar.
        end.add(Calendar.DAY_OF_YEAR, days);
        Calendar month = today();
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(end)) {
            List<T> cells = new ArrayList<>();
            for (int d = 0; d < month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                cells.add(null);
            }
            // Lists are appended, so cellData should start empty; otherwise the month indexes
            // computed below land on older lists.
            cellData.add(cells);
            month.add(Calendar.MONTH, 1);
        }
        for (int i = 0; i < items.size(); i++) {
            Calendar day = dates.get(i);
            if (day == null || day.before(start) || day.after(end)) {
                continue;
            }
            // Months are counted from today's month across years: an item on 3 Feb 2025 when today
            // is in Dec 2024 gives (2025 - 2024) * 12 + 1 - 11 = 2.
            int monthIndex = (day.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                    + day.get(Calendar.MONTH) - start.get(Calendar.MONTH);
            if (monthIndex >= 0 && monthIndex < cellData.size()) {
                // A later item on the same day replaces an earlier one in its cell.
                cellData.get(monthIndex).set(day.get(Calendar.DAY_OF_MONTH) - 1, items.get(i));
            }
        }
    }
}
