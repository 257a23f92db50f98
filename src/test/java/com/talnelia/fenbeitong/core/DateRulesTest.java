/*
 * Plain JUnit tests of DateUtil, with no Robolectric: day counts between midnight dates, duration
 * texts, shifting a timestamp by minutes, display formats, and the deadline a travel certificate
 * must stay valid to.
 */
package com.talnelia.fenbeitong.core;

import static org.junit.Assert.assertEquals;

import com.talnelia.fenbeitong.Utils.DateUtil;

import java.util.Calendar;

import org.junit.Test;

/** Dates as the booking screens count and show them (Utils/DateUtil, all in GMT+8). */
public class DateRulesTest {

    private static Calendar day(String yyyyMMdd) {
        // Gives the calendar at midnight of a yyyy-MM-dd date, so day counts compare whole days.
        return DateUtil.getCalMidnightYYYYMMDD(yyyyMMdd);
    }

    @Test
    public void daysBetweenCountEveryYearsRealLength() {
        assertEquals(2, DateUtil.getBetweenDays(day("2016-03-01"), day("2016-03-03")));
        // The count does not depend on argument order: both orders give 2.
        assertEquals(2, DateUtil.getBetweenDays(day("2016-03-03"), day("2016-03-01")));
        assertEquals(0, DateUtil.getBetweenDays(day("2016-03-03"), day("2016-03-03")));
        assertEquals(1, DateUtil.getBetweenDays(day("2015-12-31"), day("2016-01-01")));
        assertEquals(1, DateUtil.getBetweenDays(day("2016-12-31"), day("2017-01-01")));
        // 2020 is a leap year, so 2020-01-15 to 2021-01-15 is 366 days; 2019-06-01 to 2021-06-01
        // crosses February 2020, giving 365 + 366 = 731.
        assertEquals(366, DateUtil.getBetweenDays(day("2020-01-15"), day("2021-01-15")));
        assertEquals(731, DateUtil.getBetweenDays(day("2019-06-01"), day("2021-06-01")));
    }

    @Test
    public void durationsInDaysHoursAndMinutes() {
        // 0 ms gives "很快到达". 90,061,000 ms = 86,400,000 + 3,600,000 + 60,000 + 1,000, which reads
        // as 1天1小时1分钟 with the second dropped. 30,000 ms is under a minute, so it gives "0分钟".
        // 7,500,000 ms = 7,200,000 + 300,000, which is 2 hours 5 minutes.
        assertEquals("很快到达", DateUtil.getDuration(0));
        assertEquals("1天1小时1分钟", DateUtil.getDuration(90_061_000L));
        assertEquals("0分钟", DateUtil.getDuration(30_000L));
        assertEquals("2小时5分钟", DateUtil.getDuration(7_500_000L));
        assertEquals("2时5分", DateUtil.getTravelDuration(7_500_000L));
    }

    @Test
    public void shiftingATimeByMinutesCrossesMidnight() {
        // Adding 60 minutes to 23:30 moves the date to the next day, and subtracting 20 from 00:10
        // moves it to the day before. A date with no time, or minutes that are not a number, give
        // "".
        assertEquals("2016-10-09 00:30:00", DateUtil.getPreTime("2016-10-08 23:30:00", "60"));
        assertEquals("2016-10-07 23:50:00", DateUtil.getPreTime("2016-10-08 00:10:00", "-20"));
        assertEquals("", DateUtil.getPreTime("2016-10-08", "60"));
        assertEquals("", DateUtil.getPreTime("2016-10-08 23:30:00", "x"));
    }

    @Test
    public void displayFormats() {
        assertEquals("09:30", DateUtil.getTimeStampHHMM("2016-10-08 09:30:00"));
        // Input that cannot be parsed, or null, gives "" rather than an exception.
        assertEquals("", DateUtil.getTimeStampHHMM("25:99"));
        assertEquals("", DateUtil.getTimeStampHHMM(null));
        assertEquals("10月08日", DateUtil.getMMdd("2016-10-08"));
        // A value with a time is returned unchanged rather than turned into the 月日 form.
        assertEquals("2016-10-08 09:30", DateUtil.getMMdd("2016-10-08 09:30"));
        assertEquals("08:30", DateUtil.getHHMM("0830"));
        // 2016-10-08 was a Saturday and 2016-10-09 a Sunday, which gives 周六 and 周日.
        assertEquals("10月8日 周六", DateUtil.getMMDDWeekDate("2016-10-08 09:30:00"));
        assertEquals("周日", DateUtil.getWeek(DateUtil.getMillsFromYYYY_MM_DD("2016-10-09")));
        assertEquals("2016.10.08", DateUtil.getYYMMDDDate("2016-10-08 09:30:00"));
        // In GMT+8, 08:30 on the epoch day is 00:30 UTC, which is 30 minutes = 1,800,000 ms after
        // the epoch.
        assertEquals(1_800_000L, DateUtil.getMillisHHMM("08:30"));
    }

    @Test
    public void certificateMustHoldSixMonthsAndADayAfterTheTrip() {
        // 2016-08-30 gives 2017-03-01. That result fits adding six months first, which Calendar
        // clamps to 2017-02-28, and then one day; adding the day first would end on 2017-02-28.
        // For 2016-12-31, 2017-06-30 plus a day gives 2017-07-01.
        long deadline = DateUtil.getCertificatesDate(DateUtil.getCalendarFromString_YYYY_MM_DD("2016-08-30"));
        assertEquals("2017-03-01", DateUtil.getYYYY_MM_ddString(deadline));
        deadline = DateUtil.getCertificatesDate(DateUtil.getCalendarFromString_YYYY_MM_DD("2016-12-31"));
        assertEquals("2017-07-01", DateUtil.getYYYY_MM_ddString(deadline));
    }
}
