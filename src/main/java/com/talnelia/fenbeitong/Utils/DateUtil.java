/*
 * Converts between date strings, epoch milliseconds and Calendar objects, and builds display
 * strings such as Chinese month-day labels, weekday names and travel durations. Most conversions
 * use a fixed GMT+8 zone, and most formatters come from getGMT8DateFormat, which makes a new
 * SimpleDateFormat on every call, so callers never share formatter state. Parsing helpers start
 * from a GMT+8 Calendar set to the current instant and overwrite it only when parsing succeeds. A
 * malformed string therefore gives the current time instead of an exception. Many formatting
 * methods first call getMillsFromYYYY_MM_DD_HH_MM_SS, so they expect "yyyy-MM-dd HH:mm:ss" input,
 * while the isThisWeek, isToday, isYesterday, isThisMonth, isThisYear and isSameDate checks use
 * the default zone instead of GMT+8.
 */
package com.talnelia.fenbeitong.Utils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtil {
	
	public static final String YYYY_HHMMSS = "yyyy-MM-dd HH:mm:ss";
	/**
	 * SimpleDateFormat patterns used by the formatters below; REGEX_YYYY_MM_dd is a regular
	 * expression, not a date pattern.
	 */
	private static final String HHMM = "HH:mm",
        YYYY_MM = "yyyy-MM",
        YYYY = "yyyy",
		YYYY_HHMM = "yyyyMMdd HH:mm", E = "E", YYMMDD = "yyMMdd",
		YYYYMMDD = "yyyyMMdd", YYYYMMDD_CH = "yyyy年MM月dd日",MM = "MM",
		YYYY_MM_DD = "yyyy-MM-dd", MMDD_CH = "MM月dd日", EEE = "EEE",
		MMDD = "MM-dd",YYYYMMDD_HHMMSS="yyyy年MM月dd日 HH:mm:ss",YYYYMM_CH="yyyy年MM月",MMDD_HH_mm_CH="MM月dd日 HH:mm",
		REGEX_YYYY_MM_dd = "[0-9]{4}-[0-9]{2}-[0-9]{2}";

	/**
	 * A fresh instance is returned on each call because SimpleDateFormat keeps mutable parse and
	 * format state, and the zone is pinned to GMT+8 so results do not depend on the device's
	 * default zone.
	 */
	public static SimpleDateFormat getGMT8DateFormat(String pattern){
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat(pattern);
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		return simpleDateFormat;
	}

    /**
     * Same as the single-argument version, but the locale decides localized text such as weekday
     * names.
     */
    public static SimpleDateFormat getGMT8DateFormat(String pattern, Locale format){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(pattern, format);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return simpleDateFormat;
    }

    /**
     * Same as the single-argument version, but month and weekday names come from the given
     * symbols.
     */
    public static SimpleDateFormat getGMT8DateFormat(String pattern, DateFormatSymbols format){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(pattern, format);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return simpleDateFormat;
    }

	/**
	 * Current instant in GMT+8; callers usually overwrite it with setTimeInMillis.
	 */
	public static Calendar getGMT8CalenderInstance(){
		return Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
	}

	public static String getMMDDDate(Calendar calendar) {
		SimpleDateFormat sdf = getGMT8DateFormat(MMDD);
		return sdf.format(calendar.getTime());
	}
	public static String getMMDate(Calendar calendar) {
		SimpleDateFormat sdf = getGMT8DateFormat(MM);
		return sdf.format(calendar.getTime());
	}
	public static String getYYDate(Calendar calendar) {
		SimpleDateFormat sdf = getGMT8DateFormat(YYYY);
		return sdf.format(calendar.getTime());
	}

	/**
	 * Reads the fields in the calendar's own zone with no zero padding; MONTH is zero-based, hence
	 * the +1, so 2016-03-05 gives "2016年3月5日".
	 */
	public static String getYYMMDDCHDate(Calendar calendar) {
		return (calendar.get(Calendar.YEAR) + "年")
				+ (calendar.get(Calendar.MONTH) + 1 + "月")
				+ (calendar.get(Calendar.DAY_OF_MONTH) + "日");
	}
	// 获取中文日期
	public static String getMMDDCHDate(Calendar calendar) {
		// Unpadded as well: 2016-03-05 gives "3月5日".
		return (calendar.get(Calendar.MONTH) + 1 + "月")
				+ (calendar.get(Calendar.DAY_OF_MONTH) + "日");
	}
	/**
	 * Parses "yyyy-MM-dd" and reformats with padding, so "2016-03-05" gives "2016年03月05日"; an
	 * unparsable string gives today's date.
	 */
	public static String getYYYYMMDDCHWith0Date(String timeStr) {
		Calendar cl =getCalendarFromString_YYYY_MM_DD(timeStr);
		SimpleDateFormat sdf = getGMT8DateFormat(YYYYMMDD_CH);
		return sdf.format(cl.getTimeInMillis());
	}
	/**
	 * The parsed date lands on GMT+8 midnight, so "2016-03-05" gives "2016-03-05 00:00:00".
	 */
	public static String getYYYYMMDDHHMMSSWith0Date(String timeStr) {
		Calendar cl =getCalendarFromString_YYYY_MM_DD(timeStr);
		SimpleDateFormat sdf = getGMT8DateFormat(YYYY_HHMMSS);
		return sdf.format(cl.getTimeInMillis());
	}
	public static String getMMDDCHWith0Date(Calendar calendar) {
		SimpleDateFormat format = getGMT8DateFormat(MMDD_CH);
		return format.format(calendar.getTime());
	}
	/**
	 * "2016-03-05" gives "03月05日".
	 */
	public static String getMMDDCHWith0Date(String timeStr) {
        Calendar cl = getCalendarFromString_YYYY_MM_DD(timeStr);
        SimpleDateFormat sdf = getGMT8DateFormat(MMDD_CH);
        return sdf.format(cl.getTimeInMillis());
    }
	public static String getMMDDHHmmCHWith0Date(Calendar calendar) {
		SimpleDateFormat format = getGMT8DateFormat(MMDD_HH_mm_CH);
		return format.format(calendar.getTime());
	}
    /**
     * 传入毫秒,返回时间格式：MM月dd日 HH:mm
     */
    public static String getMMDDHHmmCHWith0Date(long mills) {
        Calendar cl = getGMT8CalenderInstance();
        cl.setTimeInMillis(mills);
        SimpleDateFormat format = getGMT8DateFormat(MMDD_HH_mm_CH);
        return format.format(cl.getTime());
    }
	/**
	 * Whatever the name suggests, the output uses the full "yyyy-MM-dd HH:mm:ss" pattern, e.g.
	 * "2016-03-05 08:30:00".
	 */
	public static String getMMDDCHWith0Date(long mills) {
        Calendar cl = getGMT8CalenderInstance();
        cl.setTimeInMillis(mills);
        SimpleDateFormat sdf = getGMT8DateFormat(YYYY_HHMMSS);
        return sdf.format(cl.getTime());
    }
	public static String getMMDDHHmmCHWith0Date(String timeStr) {
        // DateFormat.format accepts the long as a Number of milliseconds, so "2016-03-05 08:30:00"
        // gives "03月05日 08:30".
        long timeStamp = getMillsFromYYYY_MM_DD_HH_MM_SS(timeStr);
        SimpleDateFormat sdf = getGMT8DateFormat(MMDD_HH_mm_CH);
        return sdf.format(timeStamp);
    }
	public static String getYYMMDDCHWith0Date(String timeStr) {
		// Keeps only month and day: "2016-03-05 08:30:00" gives "03月05日".
		long timeStamp = getMillsFromYYYY_MM_DD_HH_MM_SS(timeStr);
		SimpleDateFormat sdf = getGMT8DateFormat(MMDD_CH);
		return sdf.format(timeStamp);
	}
	/**
	 * Unpadded through getMMDDCHDate(long): "2016-03-05 08:30:00" gives "3月5日".
	 */
	public static String getYYMMDDCHWithDate(String timeStr) {
		// 时间戳转日期
		return getMMDDCHDate(getMillsFromYYYY_MM_DD_HH_MM_SS(timeStr));
	}

	/**
	 * 返回日期 M月dd日 HH:mm
	 *
	 */
	public static String getMMDDHHmmCH(String timeStr) {
		long timeStamp = getMillsFromYYYY_MM_DD_HH_MM_SS(timeStr);
		// A single M drops the month's leading zero while dd keeps the day's, so "2016-03-05
		// 08:30:00" gives "3月05日 08:30".
		SimpleDateFormat sdf = getGMT8DateFormat("M月dd日 HH:mm");
		return sdf.format(timeStamp);
	}
    public static String getYYMMDDHHmmCH(String timeStr) {
        long timeStamp = getMillsFromYYYY_MM_DD_HH_MM_SS(timeStr);
        // Only the date part is kept: "2016年03月05日".
        SimpleDateFormat sdf = getGMT8DateFormat(YYYYMMDD_CH);
        return sdf.format(timeStamp);
    }
	public static String getYYYYMMDDHHmmCHWith0Date(String timeStr) {
		long timeStamp = getMillsFromYYYY_MM_DD_HH_MM_SS(timeStr);
		SimpleDateFormat sdf = getGMT8DateFormat(YYYYMMDD_HHMMSS);
		return sdf.format(timeStamp);
	}
	/**
	 * 获取时分
	 *
	 */
	public static String getHhMm(String dateStr){
		// "2016-03-05 08:30:00" gives "08:30".
		long timeStamp = getMillsFromYYYY_MM_DD_HH_MM_SS(dateStr);
		SimpleDateFormat sdf = getGMT8DateFormat(HHMM);
		return sdf.format(timeStamp);
	}

	/**
	 * Fields are read from a GMT+8 calendar, so the day changes at GMT+8 midnight regardless of
	 * the device zone.
	 */
	public static String getMMDDCHDate(long timeStamp) {
		Calendar calendar = getGMT8CalenderInstance();
		calendar.setTimeInMillis(timeStamp);

		return (calendar.get(Calendar.MONTH) + 1 + "月")
				+ (calendar.get(Calendar.DAY_OF_MONTH)+ "日");
	}
	public static String getDisplayDate(Calendar calendar) {
		// EEE follows the default locale, so the weekday may be English, e.g. "03-05 Sat", or
		// Chinese depending on the device.
		return getMMDDDate(calendar) + " " + getWeekDay(calendar);
	}
	public static String getDisplayWeekDate(Calendar calendar) {
		// Month and day come from the calendar's own zone, while getWeek(long) evaluates the
		// weekday in GMT+8.
		return getMMDDCHDate(calendar) + " " + DateUtil.getWeek(calendar.getTimeInMillis());
	}
	/**
	 * 返回日期 MM月dd日 周X
	 */
	public static String getMMDDWeekDate(String timeStr) {
		// "2016-03-05 08:30:00" gives "3月5日 周六".
		long timeStamp = getMillsFromYYYY_MM_DD_HH_MM_SS(timeStr);
        return getMMDDCHDate(timeStamp) + " " + DateUtil.getWeek(timeStamp);
	}
	// 获取MM月dd日 周X
	public static String getMMDDWeekDateWithYYYYMMDD(String timeStr) {
		// 时间戳转日期
		long timeStamp = getMillsFromYYYY_MM_DD_HH_MM_SS(timeStr);
		// Same steps as getMMDDWeekDate, so the input must still carry the time part.
		return getMMDDCHDate(timeStamp) + " " + DateUtil.getWeek(timeStamp);
	}

	// 获取MM月dd日 周X
    public static String getMMddWeek(long timeStamp) {
        String weekDay = getWeek(timeStamp);
        return getMMDDCHDate(timeStamp) + " " + weekDay;
    }

	public static String getWeekDay(Calendar calendar) {
		SimpleDateFormat sdf = getGMT8DateFormat(EEE);
		return sdf.format(calendar.getTime());
	}
	public static String getWeekDayE(Calendar calendar) {
		// Both E and EEE give the abbreviated weekday, because SimpleDateFormat uses the short
		// form for fewer than four letters.
		SimpleDateFormat sdf = getGMT8DateFormat(E);
		return sdf.format(calendar.getTime());
	}

	public static String getYYYYMMCHDate(Calendar calendar) {
        SimpleDateFormat format = getGMT8DateFormat("yyyy年MM月");
        return format.format(calendar.getTime());
    }

	/**
	 * A null calendar yields an empty string instead of an exception.
	 */
	public static String getYYYY_MM_ddString(Calendar cl){
		if(cl==null){
			return "";
		}
		SimpleDateFormat sdf = getGMT8DateFormat(YYYY_MM_DD);
		return sdf.format(cl.getTime());
	}
    public static String getYYYYMMDDHHMMSSDate(Calendar cl){
        if(cl==null){
            return "";
        }
        SimpleDateFormat sdf = getGMT8DateFormat(YYYY_HHMMSS);
        return sdf.format(cl.getTime());
    }
    public static String getYYYYDate(Calendar cl){
        if(cl==null){
            return "";
        }
        // Uses the full "yyyy-MM-dd" pattern, the same output as getYYYY_MM_ddString.
        SimpleDateFormat sdf = getGMT8DateFormat(YYYY_MM_DD);
        return sdf.format(cl.getTime());
    }
    public static String getYYYYMMDate(Calendar cl){
        // Unlike the neighbouring methods there is no null check, so a null calendar throws.
        SimpleDateFormat format = getGMT8DateFormat(YYYY_MM);
        return format.format(cl.getTime());
    }
    public static String getYYYY_MM_ddString(long timestamp){
        Calendar cl = getGMT8CalenderInstance();
        cl.setTimeInMillis(timestamp);
        SimpleDateFormat sdf = getGMT8DateFormat(YYYY_MM_DD);
        return sdf.format(cl.getTime());
    }
    /**
     * 转化时分格式 00:00
     * @param timeStamp
     * @return
     */
    public static String getHHMM(long timeStamp) {
        Calendar cl = getGMT8CalenderInstance();
        cl.setTimeInMillis(timeStamp);
        SimpleDateFormat sdf = getGMT8DateFormat(HHMM);
        return sdf.format(cl.getTime());
    }
    // 在第二个字符后插入冒号，如 0830 -> 08:30
    public static String getHHMM(String timeStamp) {
        // A string shorter than two characters makes insert throw StringIndexOutOfBoundsException.
        return new StringBuilder(timeStamp).insert(2, ":").toString();
    }
    public static String getAMHHMM(long timeStamp) {
        String hhmm = getHHMM(timeStamp);
        Calendar cl = getGMT8CalenderInstance();
        cl.setTimeInMillis(timeStamp);
        // AM covers hours 0–11 in GMT+8, and the time stays in 24-hour form, so 13:15 gives "下午
        // 13:15".
        return cl.get(Calendar.AM_PM) == Calendar.AM ? "上午 " + hhmm : "下午 " + hhmm;
    }
	// 转化登录日期格式 160802
	public static String getLoginDate(Calendar cl) {
		SimpleDateFormat sdf =getGMT8DateFormat(YYMMDD);
		return sdf.format(cl.getTime());
	}

	public static String getYYMMDDDate(String timeStr) {
		// The three formatters read the same instant, so "2016-03-05 08:30:00" gives "2016.03.05".
		Long timeStamp = getMillsFromYYYY_MM_DD_HH_MM_SS(timeStr);
		SimpleDateFormat yy = getGMT8DateFormat("yyyy");
		SimpleDateFormat mm = getGMT8DateFormat("MM");
		SimpleDateFormat dd = getGMT8DateFormat("dd");
		return yy.format(timeStamp) + "." + mm.format(timeStamp) + "."
				+ dd.format(timeStamp);
	}
	public static String getNormalDate(Calendar cl) {
		SimpleDateFormat sdf =getGMT8DateFormat(YYYYMMDD);
		return sdf.format(cl.getTime());
	}
	public static String getNormalDateYYYY(Calendar cl) {
        SimpleDateFormat sdf =getGMT8DateFormat(YYYY_MM_DD);
        return sdf.format(cl.getTime());
    }
	/**
	 * Seconds are truncated and the minute part is always present. For example, 90061000 ms is
	 * 90061 s: 1 day, 3661 s left is 1 hour, and 61 s left is 1 minute, giving "1天1小时1分钟"; 59999
	 * ms gives "0分钟".
	 */
	public static String getDuration(long durationMillis) {
		String duration;
		long durationSeconds = durationMillis / (1000);
		if (durationMillis <= 0) {
			return "很快到达";
		}
		long day = durationSeconds / 3600 / 24;
		long hour = (durationSeconds - day * 24 * 3600) / 3600;
		long minute = (durationSeconds - day * 24 * 3600 - hour * 3600) / 60;

		String strDay = day <= 0 ? "" : day + "天";
		String strHour = hour <= 0 ? "" : hour + "小时";
		String strMm = minute + "分钟";
		duration = strDay + strHour + strMm;
		return duration;
	}

	/**
	 * 返回 X天X时X分 格式的时长
	 */
	public static String getTravelDuration(long durationMillis) {
		String duration = "";
		long durationSeconds = durationMillis / (1000);
		if (durationMillis <= 0) {
			return "很快到达";
		}
		long day = durationSeconds / 3600 / 24;
		long hour = (durationSeconds - day * 24 * 3600) / 3600;
		long minute = (durationSeconds - day * 24 * 3600 - hour * 3600) / 60;

		String strDay = day <= 0 ? "" : day + "天";
		String strHour = hour <= 0 ? "" : hour + "时";
		String strMm = minute + "分";
		duration = strDay + strHour + strMm;
		return duration;
	}
	// string to calendar
	public static Calendar getCalendarFromString_YYYY_MM_DD(String str) {
		// The default lenient parser rolls out-of-range values forward, e.g. "2016-02-30" becomes
		// 2016-03-01. A successful parse leaves the time at GMT+8 midnight, and on failure the
		// calendar keeps the current instant.
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat sdf =
                getGMT8DateFormat("yyyy-MM-dd");
        Date date;
		try {
			date = sdf.parse(str);
			calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar;
	}
	/**
	 * Compact form, e.g. "20160305", with the same failure behaviour.
	 */
	public static Calendar getCalendaryyyyMMdd(String str) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat sdf =
                getGMT8DateFormat("yyyyMMdd");
        Date date;
        try {
            date = sdf.parse(str);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

	/**
	 * Expects "yyyyMMdd HH:mm", e.g. "20160305 08:30"; unparsable input returns the current time.
	 */
	public static long getMillis(String datestr) {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
		SimpleDateFormat sdf = getGMT8DateFormat(YYYY_HHMM);
		Date date;
		try {
			date = sdf.parse(datestr);
			calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.getTimeInMillis();
	}
	public static long getMillisYYYY(String datestr) {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
		SimpleDateFormat sdf =
				getGMT8DateFormat("yyyy-MM-dd");
		Date date;
		try {
			date = sdf.parse(datestr);
			calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.getTimeInMillis();
	}
	/**
	 * With no date in the pattern the parser uses 1970-01-01 in GMT+8, so "08:30" gives 1800000
	 * ms, which is 00:30 UTC.
	 */
	public static long getMillisHHMM(String datestr){
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
		SimpleDateFormat sdf = getGMT8DateFormat(HHMM);
		Date date;
		try {
			date = sdf.parse(datestr);
			calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.getTimeInMillis();
	}
	/**
	 * Same as getMillisYYYY: GMT+8 midnight of the given day, or the current time on failure.
	 */
	public static long getMillsYYYYMMDD(String datestr) {
		// 时间字符串转毫秒
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
		SimpleDateFormat sdf =
				getGMT8DateFormat("yyyy-MM-dd");

		Date date;
		try {
			date = sdf.parse(datestr);
			calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.getTimeInMillis();
	}
    /**
     * 根据一定格式（yyyy-MM-dd HH:mm:ss）的字符串，获得毫秒时间戳
     * @param date 待转换的日期字符串
     * @return 毫秒时间戳
     */
    public static long getMillsFromYYYY_MM_DD_HH_MM_SS(String date) {
        // Unparsable input only prints the stack trace and returns the current time, so callers
        // cannot tell the two cases apart.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat sdf =
                getGMT8DateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.getTimeInMillis();
    }
	/**
	 * GMT+8 midnight of the given day, e.g. "2016-03-05".
	 */
	public static long getMillsFromYYYY_MM_DD(String date) {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
		SimpleDateFormat sdf =
				getGMT8DateFormat("yyyy-MM-dd");
		try {
			calendar.setTime(sdf.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.getTimeInMillis();
	}
    /**
     * 根据一定格式（yyyy-MM-dd HH:mm:ss）的字符串，获得Calendar
     * @param date 待转换的日期字符串
     * @return Calendar
     */
    public static Calendar getCalFromYYYY_MM_DD_HH_MM_SS(String date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat sdf =
                getGMT8DateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }
    /**
     * 根据一定格式（yyyy-MM-dd）的字符串，获得凌晨时间
     * @param date 待转换的日期字符串
     * @return 当天凌晨的Calendar
     */
    public static Calendar getCalMidnightYYYYMMDD(String date) {
        // The zeroing runs only after a successful parse; on failure the calendar keeps the
        // current instant with its time of day.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat sdf =
                getGMT8DateFormat("yyyy-MM-dd");
        try {
            calendar.setTime(sdf.parse(date));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.MILLISECOND,0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }
	/**
	 * Expects "yyyy-MM-dd HH:mm" with no seconds, e.g. "2016-03-05 08:30".
	 */
	public static long getMillisExpress(String datestr) {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
		SimpleDateFormat sdf =
				getGMT8DateFormat("yyyy-MM-dd HH:mm");
		Date date;
		try {
			date = sdf.parse(datestr);
			calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.getTimeInMillis();
	}

	/**
	 * 计算时间间隔天数
	 *
	 * @param cl1
	 * @param cl2
	 * @return
	 */
	public static int getBetweenDays(Calendar cl1, Calendar cl2) {
		// Swapping makes the result non-negative whatever the argument order. Only DAY_OF_YEAR in
		// each calendar's own zone is compared, so 23:59 to 00:01 the next day counts as 1.
		if (cl1.after(cl2)) {
			Calendar temp = cl2;
			cl2 = cl1;
			cl1 = temp;
		}
		// 跨年天数差，5代表当前为输入年份+5，如‘2015-12’即比‘2010-12’大5
		int interval = cl2.get(Calendar.YEAR) - cl1.get(Calendar.YEAR);
		//本年天数
		int day = cl2.get(Calendar.DAY_OF_YEAR)
				- cl1.get(Calendar.DAY_OF_YEAR);
        // Each year crossed adds its own length (366 in a leap year). For example, 2015-12-31
        // to 2016-01-01 gives 1 - 365 + 365 = 1, and 2016-12-31 to 2017-01-01 gives 1 - 366 + 366 = 1.
        for (int i = 0; i < interval; i ++) {
            // A GMT+8 copy of cl1 moved into the year being crossed, used to read that year's
            // length.
            Calendar cla = getGMT8CalenderInstance();
            cla.setTimeInMillis(cl1.getTimeInMillis());
            cla.set(Calendar.YEAR, cl1.get(Calendar.YEAR) + i);
            day += cla.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
		return day;
	}

	/**
	 * The minutes may be negative to go back in time. Any failure, whether a bad time or a
	 * non-numeric mins, returns an empty string. For example, "2016-03-05 08:30:00" with "45"
	 * gives "2016-03-05 09:15:00".
	 */
	public static String getPreTime(String timeStr, String mins) {
		SimpleDateFormat format = getGMT8DateFormat(YYYY_HHMMSS);
		SimpleDateFormat format1 = getGMT8DateFormat(YYYY_HHMMSS);
		String retStrTime = "";
		try {
			Date oldTime = format.parse(timeStr);
			long oldTimeStamp = oldTime.getTime() / 1000;
			long newTimeStamp = oldTimeStamp + Integer.parseInt(mins) * 60;
			oldTime.setTime(newTimeStamp * 1000);
			retStrTime = format1.format(oldTime);
		} catch (Exception e) {
			
		}
		return retStrTime;
	}
	public static String getMMddDate(long timeStamp) {
		Calendar cl = getGMT8CalenderInstance();
		cl.setTimeInMillis(timeStamp);
        SimpleDateFormat sdf = getGMT8DateFormat(MMDD);
        return sdf.format(cl.getTime());
	}
    public static String getddMMDate(long timeStamp) {
        Calendar cl = getGMT8CalenderInstance();
        cl.setTimeInMillis(timeStamp);
        // Day first, so 2016-03-05 gives "05-03".
        SimpleDateFormat sdf = getGMT8DateFormat("dd-MM");
        return sdf.format(cl.getTime());
    }

	/**
	 * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is evaluated in GMT+8.
	 */
	public static String getWeek(long timeStamp) {
		String mWay = null;
        Calendar cl = getGMT8CalenderInstance();
        cl.setTime(new Date(timeStamp));
		final int weekDay = cl.get(Calendar.DAY_OF_WEEK);
		if (weekDay == 1) {
			mWay = "周日";
		} else if (weekDay == 2) {
			mWay = "周一";
		} else if (weekDay == 3) {
			mWay = "周二";
		} else if (weekDay == 4) {
			mWay = "周三";
		} else if (weekDay == 5) {
			mWay = "周四";
		} else if (weekDay == 6) {
			mWay = "周五";
		} else if (weekDay == 7) {
			mWay = "周六";
		}
		return mWay;
	}
    /**
     * 显示 06-08 周二
     * @param timeStamp
     * @return
     */
    public static String getDisplayDate(long timeStamp) {
        // e.g. "03-05 周六".
        return getMMddDate(timeStamp) + " " + getWeek(timeStamp);
    }

	/**
	 * 传入毫秒,返回时间格式：yyyy-MM-dd HH:mm:ss
	 *
	 * @return
	 */
	public static String getYMDHHMMSS(long timestamp) {
		Calendar cl = getGMT8CalenderInstance();
		cl.setTimeInMillis(timestamp);
        SimpleDateFormat sdf = getGMT8DateFormat(YYYY_HHMMSS);
        return sdf.format(cl.getTime());
	}

	/**
	 * 获取最终显示日期 如果是 date 格式 xxxx-xx-xx 则转换为 xx月xx日 格式
	 */
	public static String getMMdd(String originDate) {
		// Only the digit layout is checked, so "2016-13-45" becomes "13月45日". A string that does
		// not match as a whole is returned unchanged.
		String displayDate = originDate;
		String patternStr = "[0-9]{4}-[0-9]{2}-[0-9]{2}";
		Pattern pattern = Pattern.compile(patternStr);
		Matcher matcher = pattern.matcher(originDate);
		if (matcher.matches()) {
			// 匹配为正确格式 如 2016-10-08
			String[] split = originDate.split("-");
			displayDate = split[1] + "月" + split[2] + "日";
		}
		return displayDate;
	}

    /**
     * Mutates the caller's calendar in its own zone; the date part is kept.
     */
    public static void setMidnight(Calendar containCalendar) {
        containCalendar.set(Calendar.HOUR_OF_DAY, 0);
        containCalendar.set(Calendar.MINUTE, 0);
        containCalendar.set(Calendar.SECOND, 0);
        containCalendar.set(Calendar.MILLISECOND, 0);
    }

	/**
	 * 00:00格式
	 */
	public static String getTimeStampHHMM(String timeStamp) {
		// find() takes the first valid HH:mm anywhere in the string, so "2016-03-05 08:30:00"
		// gives "08:30". Hours must be 00–23 and minutes 00–59, and no match gives "".
		String hmtime = "";
		if (null == timeStamp) {
			return "";
		} else {
			Pattern p = Pattern.compile("([01][0-9]|2[0-3]):([0-5][0-9])");
			Matcher m = p.matcher(timeStamp);
			StringBuffer time = new StringBuffer();
			if (m.find()) {
				time.append(m.group(1)).append(":").append(m.group(2));
			}
			hmtime = time.toString();
		}
		return hmtime;
	}

	/**
	 * 获取今天之后第i天的日期 MM月dd日
	 */
	public static String getTrainPreSaleDate(int i) {
        // Counts from today in GMT+8, and a negative i goes back. The result is unpadded, e.g.
        // "3月5日".
        Calendar date = getGMT8CalenderInstance();
		date.add(Calendar.DAY_OF_YEAR, i);
		return getMMDDCHDate(date);
	}
	/**
	 * 中文周几
	 */
	public static String getWeek(Calendar calendar) {
		String week = "";
        // Uses the calendar's own zone; the default branch leaves the empty string.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                week = "周一";
                break;
            case Calendar.TUESDAY:
                week = "周二";
                break;
            case Calendar.WEDNESDAY:
                week = "周三";
                break;
            case Calendar.THURSDAY:
                week = "周四";
                break;
            case Calendar.FRIDAY:
                week = "周五";
                break;
            case Calendar.SATURDAY:
                week = "周六";
                break;
            case Calendar.SUNDAY:
                week = "周日";
                break;
            default:
                break;
        }
		return week;
	}
	/**
	 * 传入时间加6个月和1天
	 * @param calendar
	 * @return
	 */
	public static long getCertificatesDate(Calendar calendar) {
		// Mutates the passed calendar. Adding months clamps to the month's end before the extra
		// day is added, so 2016-08-31 becomes 2017-02-28 and then 2017-03-01.
		calendar.add(Calendar.MONTH, 6);
        calendar.add(Calendar.DAY_OF_WEEK, 1);
		getYYYY_MM_ddString(calendar);
		return calendar.getTimeInMillis();
	}

	/**
	 * 判断要输入的日期是否是#本周#
	 * 传入毫秒数
	 */
	public static boolean isThisWeek(long time) {
        // Uses the default zone and locale, and the locale's first day of the week decides where
        // weeks split.
        Calendar calendar = Calendar.getInstance();
        //第几周
		int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
		// 设置时间
		calendar.setTime(new Date(time));
		// 第几周
		int week = calendar.get(Calendar.WEEK_OF_YEAR);
		return week == currentWeek;
	}

	public static boolean isToday(long time) {
		// Compares "yyyy-MM-dd" strings of the given time and now, both formatted in the default
		// zone.
		return isThisTime(time, YYYY_MM_DD);
	}
	public static boolean isYesterday(long time) {
		boolean yesterday = false;
		try {
            SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD);
            Date today = sdf.parse(sdf.format(new Date()));
            // The window lies strictly between yesterday's midnight and today's midnight in the
            // default zone, so exactly yesterday 00:00:00.000 is excluded.
            if (time < today.getTime() && time > today.getTime() - 24 * 60 * 60 * 1000) {
				yesterday = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return yesterday;
	}
	/**
	 * 判断要输入的日期是否是#本月#
	 * 传入毫秒数
	 */
	public static boolean isThisMonth(long time) {
		return isThisTime(time, YYYY_MM);
	}
	/**
	 * 判断要输入的日期是否是#本年#
	 * 传入毫秒数
	 */
	public static boolean isThisYear(long time) {
		return isThisTime(time, YYYY);
	}

	/** 判断是否是同一某一个时间 */
	private static boolean isThisTime(long time, String pattern) {
		// Two instants count as the same period when their strings in the given pattern are equal,
		// e.g. "yyyy-MM" for the same month.
		Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		String param = sdf.format(date);// 参数时间
		String now = sdf.format(new Date());// 当前时间
		return param.equals(now);
	}

    /**
     * 判断两个时间是否是同的一天，同一月，同一年
     * @param ms1
     * @param ms2
     * @return
     */
    public static boolean isSameDate(long ms1, long ms2) {
        Calendar cl1 = Calendar.getInstance();
        cl1.setTimeInMillis(ms1);
        Calendar cl2 = Calendar.getInstance();
        cl2.setTimeInMillis(ms2);
        // DATE is the day of the month; the three fields are compared in the default zone.
        return cl1.get(Calendar.YEAR) == cl2.get(Calendar.YEAR)
                && cl1.get(Calendar.MONTH) == cl2.get(Calendar.MONTH)
                && cl1.get(Calendar.DATE) == cl2.get(Calendar.DATE);
    }
}
