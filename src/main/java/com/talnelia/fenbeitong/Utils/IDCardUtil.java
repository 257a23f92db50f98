package com.talnelia.fenbeitong.Utils;

import android.text.TextUtils;

import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Checks of Chinese identity and travel permit numbers, and the birth date and gender an identity
 * number carries.
 */
public class IDCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final Pattern ID18 = Pattern.compile("^[1-9]\\d{16}[\\dXx]$");
    private static final Pattern ID15 = Pattern.compile("^[1-9]\\d{14}$");
    /** 港澳通行证: C or W and 8 digits, or the newer C and 8 letters/digits. */
    private static final Pattern HONG_KONG = Pattern.compile("^[CWcw]\\d{8}$|^[Cc][0-9A-Za-z]{8}$");
    /** 台湾通行证: 8 digits, or T and 8 digits. */
    private static final Pattern TAI_WAN = Pattern.compile("^[Tt]?\\d{8}$");

    /**
     * 身份证校验: 18 digits (last may be X) with a valid birth date and check code, or the old
     * 15-digit form with a valid birth date.
     */
    public static boolean isIDCard(String id) {
        if (id == null) {
            return false;
        }
        id = id.trim();
        if (ID18.matcher(id).matches()) {
            if (!isValidDate(id.substring(6, 10), id.substring(10, 12), id.substring(12, 14))) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
        }
        if (ID15.matcher(id).matches()) {
            return isValidDate("19" + id.substring(6, 8), id.substring(8, 10), id.substring(10, 12));
        }
        return false;
    }

    public static boolean isHongKongCardValid(String id) {
        return id != null && HONG_KONG.matcher(id.trim()).matches();
    }

    public static boolean isTaiWanCardValid(String id) {
        return id != null && TAI_WAN.matcher(id.trim()).matches();
    }

    private static boolean isValidDate(String y, String m, String d) {
        int year = Integer.parseInt(y);
        int month = Integer.parseInt(m);
        int day = Integer.parseInt(d);
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        if (day > cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        cal.set(Calendar.DAY_OF_MONTH, day);
        return !cal.after(Calendar.getInstance());
    }

    /** yyyyMMdd of the birth date in an 18- or 15-digit number, or null. */
    private static String birthDigits(String id) {
        if (id == null) {
            return null;
        }
        id = id.trim();
        if (id.length() == 18) {
            return id.substring(6, 14);
        }
        if (id.length() == 15) {
            return "19" + id.substring(6, 12);
        }
        return null;
    }

    /** Birth date as yyyy-MM-dd, or "" when the number carries none. */
    public static String getBirthDayWith0(String id) {
        String digits = birthDigits(id);
        if (digits == null) {
            return "";
        }
        return digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8);
    }

    /** Birth date as yyyy-MM-dd, or "" when the number carries none. */
    public static String getBirthDay(String id) {
        return getBirthDayWith0(id);
    }

    /** 1 for male, 2 for female (odd / even 17th digit), 0 when unknown. */
    public static int getGender(String id) {
        if (id == null) {
            return 0;
        }
        id = id.trim();
        char c;
        if (id.length() == 18) {
            c = id.charAt(16);
        } else if (id.length() == 15) {
            c = id.charAt(14);
        } else {
            return 0;
        }
        if (c < '0' || c > '9') {
            return 0;
        }
        return (c - '0') % 2 == 1 ? 1 : 2;
    }

    /** True when the holder of this identity number is not yet 12 years old. */
    public static boolean isLessThan12(String id) {
        String digits = birthDigits(id);
        if (digits == null || !digits.matches("\\d{8}")) {
            return false;
        }
        return isLessThan12(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)),
                Integer.parseInt(digits.substring(6, 8)));
    }

    /** True when someone born on year-month-day is not yet 12 years old today. */
    public static boolean isLessThan12(int year, int month, int day) {
        Calendar twelfthBirthday = Calendar.getInstance();
        twelfthBirthday.clear();
        twelfthBirthday.set(year + 12, month - 1, day);
        Calendar today = Calendar.getInstance();
        Calendar todayDate = Calendar.getInstance();
        todayDate.clear();
        todayDate.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        return todayDate.before(twelfthBirthday);
    }

    /**
     * An insurant needs a name, an id type and number (a valid one for 身份证), a gender, a birth
     * date and a phone number. True when any of them is missing.
     */
    public static boolean isInsurantInValid(PassengerResponse passenger) {
        if (passenger == null) {
            return true;
        }
        if (TextUtils.isEmpty(passenger.getName()) || passenger.getId_type() == null
                || TextUtils.isEmpty(passenger.getId_number())) {
            return true;
        }
        if (passenger.getId_type().getKey() == 1 && !isIDCard(passenger.getId_number())) {
            return true;
        }
        return passenger.getGender() == null || TextUtils.isEmpty(passenger.getBirth_date())
                || TextUtils.isEmpty(passenger.getPhone_num());
    }
}
