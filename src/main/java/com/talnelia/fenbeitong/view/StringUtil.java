/*
 * Static helpers for an Android screen layer: phone, password and name validation, number,
 * discount, date and comma formatting, and edits to comma-separated item lists. No instances are
 * needed. The only shared state is two punctuation patterns, compiled lazily on first use, and the
 * public commaFreeInput field, which addComma overwrites on each call. The name checkers combine
 * isChinese, isEnglish and isContainNumber with inline punctuation regexes and return integer
 * codes, where 0 means the name passed.
 */
package com.talnelia.fenbeitong.view;

import android.graphics.Color;
import android.util.Log;
import android.widget.EditText;

import com.talnelia.fenbeitong.Utils.DateUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * One character class of ASCII and full-width punctuation, including slash and backslash, so a
     * single find() flags any one such character.
     */
    private static final String PUNCTUATION_REGEX = "[`~!@#$%^&*()_\\-+=<>?:\"{}|,.\\/;'\\[\\]·~！@#￥%……&*（）——\\-+={}|《》？：“”【】、；‘’，。、\\\\]";

    /**
     * 除换行符和斜杠外的标点符号
     */
    private static final String PUNCTUATION_EXCEPT_REGEX = "[`~!@#$%^&*()_\\-+=<>?:\"{}|,.;'\\[\\]·~！@#￥%……&*（）——\\-+={}|《》？：“”【】、；‘’，。、\\\\]";

    private static final String LOG_TAG = "StringUtill";
    /**
     * 除换行符外的标点符号
     */
    private static Pattern sPunctuationPattern = null;
    /**
     * Written by addComma with the field's trimmed text minus every comma, so callers read it
     * after that call to get the plain number.
     */
    public static String commaFreeInput = "";
    /**
     * 除换行符和斜线外的标点符号
     */
    private static Pattern sPunctuationExceptPattern = null;
    /**
     * 把list排序后拼成字符串
     */
    public static String sortStr(List<String> list) {
        // Collections.sort reorders the caller's list in place, so the caller sees it sorted
        // afterwards. Items are joined with no separator, so ["b","a"] becomes "ab".
        Collections.sort(list);
        StringBuffer str = new StringBuffer();
        for (String s : list) {
            str.append(s);
        }
        return str.toString();
    }

    public static boolean isEmpty(String value) {
        // trim drops only characters up to U+0020, so a string of full-width spaces is not treated
        // as empty.
        return (value == null || value.trim().equals(""));
    }


    public static String getDateStr() {
        Date date = new Date();
        return DateUtil.getGMT8DateFormat("yy-MM-dd").format(date);

    }


    public static String getNameFromRealPath(String realpath) {
        if (realpath != null) {
            // Takes the text between the last slash and the last dot, so "/a/b/photo.jpg" gives
            // "photo". A path with no dot, or whose last dot comes before its last slash, makes
            // substring throw.
            return realpath.substring(realpath.lastIndexOf("/") + 1, realpath.lastIndexOf("."));
        } else {
            return null;
        }
    }


    public static String getFormatString(int value) {
        String resultString = String.valueOf(value);
        // Pads only one-character results: 5 gives "05", while -5 (already two characters) and 123
        // are returned as they are.
        if (resultString.length() == 1)
            resultString = "0" + resultString;

        return resultString;
    }


    /**
     * 验证手机号码
     *
     * @param phoneString
     * @return boolean
     */
    public static boolean isPhoneNumberValid(String phoneString) {
        boolean isValid = false;
        // Accepts 3+3+5 or 3+4+4 digit groups, with optional brackets round the first group and an
        // optional single dash or space after each group, so "138-1234-5678" passes. A null input
        // throws in matcher.
        String expression = "^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{5})$";
        String expression2 = "^\\(?(\\d{3})\\)?[- ]?(\\d{4})[- ]?(\\d{4})$";
        CharSequence inputStr = phoneString;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        Pattern pattern2 = Pattern.compile(expression2);
        Matcher matcher2 = pattern2.matcher(inputStr);
        if (matcher.matches() || matcher2.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 方法描述：判断手机号
     */
    public static boolean isPhone(String tel) {
        // Checks the length before the prefix regex, so anything not exactly 11 characters fails
        // at once. "13800138000" passes, because 138 fits 13[0-9] and eight digits follow.
        if (tel.length() != 11) {
            return false;
        }
        // 判断手机号码是否符合要求
        boolean isPhoneNum = false;
        String CM = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$";
        isPhoneNum = Pattern.compile(CM).matcher(tel).matches();
        return isPhoneNum;
    }


    /**
     * 把类似 8:00 的时间，返回 hour=8,minute=0 ;
     * 如不含冒号就hour=0,minute=0;
     *
     * @param tiemString
     * @return
     */
    public static int[] getNumerFromTime(String tiemString) {
        int[] time = new int[2];
        // The colon is tested before trimming, and values are parsed without a range check. "8:00"
        // gives {8, 0}. Input without a colon keeps the zero defaults. "8:" throws, because split
        // leaves only one element.
        if (tiemString.contains(":")) {
            String[] str = tiemString.trim().split(":");
            time[0] = Integer.valueOf(str[0]);
            time[1] = Integer.valueOf(str[1]);
        }
        return time;
    }


    public static int getRandomInt() {
        // Math.random() lies in [0, 1), so the value spans [1000, 10000) and truncation yields a
        // four-digit int from 1000 to 9999.
        double serial_code = (Math.random() * 9000 + 1000);
        return (int) serial_code;
    }


    public static String addOneItem(String temp, String string) {
        if (string != null) {
            // Wrapping both sides in commas matches whole items only. Adding "1" to "11,12" checks
            // whether ",11,12," contains ",1,", which fails, so "11,12,1" results. A null list
            // stays null and the item is not added.
            if (!("," + string + ",").contains("," + temp + ",")) {
                string = string + "," + temp;
            }
        }
        return string;
    }

    public static String removeOneItem(String temp, String string) {
        if (string != null) {
            // The contains test is a plain substring test. Exact items are matched only in the
            // split loop, so removing "a" from "ab,c" rebuilds "ab,c" unchanged.
            if (string.contains(temp)) {
                if (!string.equals(temp)) {
                    if (string.contains(",")) {
                        StringBuffer sb = new StringBuffer();
                        for (String s : string.split(",")) {
                            if (!s.equals(temp))
                                sb.append(s).append(",");
                        }
                        // Drops the trailing comma left by the loop, so removing "b" from "a,b,c"
                        // gives "a,c".
                        string = sb.substring(0, sb.length() - 1);
                    }
                }
            }
        }
        return string;
    }


    private static String toHexFromColor(Color color) {
        StringBuilder builder = new StringBuilder();
        String red = Integer.toHexString(Color.RED);
        String green = Integer.toHexString(Color.GREEN);
        String blue = Integer.toHexString(Color.BLUE);
        if (red.length() == 1)
            red = "0" + red;
        if (green.length() == 1)
            green = "0" + green;
        if (blue.length() == 1)
            blue = "0" + blue;
        red = red.toUpperCase();
        green = green.toUpperCase();
        blue = blue.toUpperCase();
        builder.append("0xFF").append(red).append(green).append(blue);
        return builder.toString();
    }


    public static int toColorInt(String imgColor) {
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on text it cannot parse.
        return Color.parseColor(imgColor);
    }


    /**
     * 取一段字符串中的所有数字合成新的字符串
     * */

    public static String getNumbers(String content) {
        String number = "";
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        // Concatenates every digit run in order, so "A1b23" gives "123".
        while (matcher.find()) {
            number = number + matcher.group();
        }
        return number;
    }

    public static boolean onlyNormalChar(String password) {
        boolean flag = true;
        for (int i = 0; i < password.length(); i++) {
            char data = password.charAt(i);
            // Allows CJK unified ideographs U+4E00 to U+9FA5 and every char from 'A' through 'z'.
            // That range also holds the six ASCII symbols between 'Z' and 'a'. An empty string
            // returns true.
            if ((data >= 0x4E00 && data <= 0x9FA5) || (data >= 'A' && data <= 'z')) {
            } else {
                flag = false;
                break;
            }

        }
        return flag;
    }

    public static String cacheTag() {

        // The date text comes from a Calendar set to the GMT+8 zone, so the tag follows that
        // zone's date and not the device's.
        String tag = "?date=" + DateUtil.getYYYY_MM_ddString(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")));

        return tag;
    }

    public static String cacheTagNoQuestion() {

        String tag = "date=" + DateUtil.getYYYY_MM_ddString(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")));

        return tag;
    }


    // 保留1位小数
    public static String formatDiscount(float discount) {
        // Scales a fraction to the ten-based discount scale: 0.85 gives 8.5 and "8.5折", and 0.8
        // gives "8折". The number format uses the default locale.
        float dis = 10 * discount;
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(1);
        String value = nf.format(dis);
        return nf.format(dis) + "折";
    }

    public static String formatDiscountWith(float discount) {
        float dis = 10 * discount;
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(1);
        // Setting the minimum equal to the maximum always shows one decimal, so 0.8 gives "8.0折".
        nf.setMinimumFractionDigits(1);
        String value = nf.format(dis);
        return nf.format(dis) + "折";
    }

    public static boolean pwdValid(String pwd) {
        // The lookaheads reject strings made only of digits or only of letters, and the class
        // limits input to 8–16 ASCII letters and digits. So "abc12345" passes while "12345678" and
        // "abc_1234" fail.
        String pwdCorrect = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";
        if (pwd.matches(pwdCorrect)) {
            return true;
        }
        return false;
    }


    /**
     * 输入框增加逗号分隔
     */

    public static String addComma(String str, EditText edContent) {
        boolean neg = false;
        commaFreeInput = edContent.getText().toString().trim().replaceAll(",", "");
        if (str.startsWith("-")) { // 处理负数
            neg = true;
            str = str.substring(1);
        }
        String dec = null;
        if (str.indexOf('.') != -1) { // 处理小数点
            dec = str.substring(str.indexOf('.'));
            str = str.substring(0, str.indexOf('.'));
        }
        StringBuilder stringBuilder = new StringBuilder(str);
        // Reversing lets commas be placed from the ones digit. Each insert makes the builder one
        // longer, so the step is 4: "7654321" becomes "765,4321" and then "765,432,1", which
        // reverses to "1,234,567".
        stringBuilder.reverse(); // 将字符串颠倒
        for (int i = 3; i < stringBuilder.length(); i += 4) {
            stringBuilder.insert(i, ','); // 添加","
        }
        stringBuilder.reverse(); // 重新颠倒过来
        if (neg) { // 负数情况
            // The sign and the fraction were removed before grouping, so neither gets a comma, and
            // they are put back here.
            stringBuilder.insert(0, '-');
        }
        if (dec != null) { // 小数点情况
            stringBuilder.append(dec);
        }
        return stringBuilder.toString();
    }


    /**
     * 匹配是否含有标点符号
     *
     * @param str
     * @return
     */
    public static boolean containPunctuationExceptEnter(String str) {
        if (str == null) {
            return false;
        }
        /** 标点符号 */

        if (sPunctuationPattern == null) {
            // Compiled once and cached in the static field. Later calls reuse it.
            sPunctuationPattern = Pattern.compile(PUNCTUATION_REGEX);
        }
        Matcher matcher = sPunctuationPattern.matcher(str);
        return matcher.find();
    }


    /**
     * 匹配是否含有标点符号,除了 /，
     *
     * @param str
     * @return
     */
    public static boolean containPunctuationExceptEnterAndSlash(String str) {
        if (str == null) {
            return false;
        }

        /** 标点符号 不带斜线的 */

        if (sPunctuationExceptPattern == null) {
            // The same as the cached pattern above, except that the class leaves out the slash, so
            // a slash alone does not count as punctuation.
            sPunctuationExceptPattern = Pattern.compile(PUNCTUATION_EXCEPT_REGEX);
        }
        Matcher matcher = sPunctuationExceptPattern.matcher(str);
        return matcher.find();
    }

    /**
     * 强制输入小数保留 scale 位
     *
     * @param v:原数字
     * @param scale:保留位数
     */

    public static String roundByScale(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "必须大于等于零"); // 必须大于或等于0
        }
        String value = "";

        if (scale == 0) {
            DecimalFormat df = new DecimalFormat("0");
            value = df.format(v);
            return value;
        } else {
            // Builds a pattern such as "0.00" for scale 2. DecimalFormat then pads to exactly that
            // many decimals, so 3 gives "3.00". It rounds half-even, so 2.5 at scale 0 gives "2".
            // Symbols follow the default locale.
            String strValue = "0.";

            for (int i = 0; i < scale; i++) {
                strValue += "0";

            }
            DecimalFormat df = new DecimalFormat(strValue);
            value = df.format(v);
            return value;
        }


    }

    public static String nullFormat(String str) {
        if (str == null) {
            return "";
        } else {
            return str;
        }
    }


    /**
     * 将 "12月5日 ..." 转为 "12-05 " 加原串末尾两个字符
     *
     * @param str
     * @return
     */

    public static String replaceAll(String str) {
        String newString = "";
        try {
            if (!isEmpty(str)) {
                // Traced example: "12月5日 08:30" becomes "12-5 08:30". The month text before the
                // dash is padded to two digits, and a one-digit day becomes "05". The last two
                // characters of the whole string are then added, giving "12-05 30".
                String dashed = str.replaceAll("月", "-").replaceFirst("日", "");

                int end = dashed.indexOf("-");
                if (end == 1) {
                    newString = "0" + dashed.substring(0, end);
                }
                if (end == 2) {
                    newString = dashed.substring(0, end);
                }

                int lastIndex = dashed.indexOf(" ");
                int len = lastIndex - end;
                if (len == 2) {
                    newString = newString + "-" + "0" + dashed.substring(end + 1, lastIndex);
                } else {
                    newString = newString + "-" + dashed.substring(end + 1, lastIndex);
                }
                // With no space present, lastIndex is -1 and substring throws. The catch below
                // turns that, and any other failure, into "".
                newString = newString + " " + dashed.substring(dashed.length() - 2, dashed.length());

            } else {
                newString = "";
            }

        } catch (Exception e) {
            newString = "";
        }

        return newString;
    }

    public static int checkName(String message) {
        int flag = 0;
        //特殊字符
        String regEx = "[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——_|{}【】‘；：”“'。，、？\\u0020]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(message);

        String regEx1 = "[`~!@#$^&*()=|{}':;',\\[\\].<>?~！@#￥……&*（）——_|{}【】‘；：”“'。，、？]";
        Pattern p1 = Pattern.compile(regEx1);
        Matcher m1 = p1.matcher(message);


        //如果中英文，都不能通过
        if (StringUtil.isChinese(message) && StringUtil.isEnglish(message)) {
            flag = 3;
            Log.d(LOG_TAG, "中英文同时，不能通过");
        } else {
            if (StringUtil.isChinese(message) && !StringUtil.isEnglish(message) || StringUtil.isContainNumber(message) && StringUtil.isChinese(message)) {
                if (m.find() || StringUtil.isContainNumber(message)) {
                    flag = 1;
                    Log.d(LOG_TAG, "中文字符有标点");
                } else {
                    Log.d(LOG_TAG, "通过中文");
                }
            } else if ((!StringUtil.isChinese(message) && StringUtil.isEnglish(message) || StringUtil.isContainNumber(message) && StringUtil.isEnglish(message))) {
                if (m1.find() || StringUtil.isContainNumber(message)) {
                    flag = 2;
                    Log.d(LOG_TAG, "英文字符 含有不支持的的标点");
                }
            }
        }


        return flag;
    }

    public static int checEnkName(String message) {
        int flag = 0;
        //特殊字符
        String regEx = "[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——_|{}【】‘；：”“'。，、？\\u0020]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(message);

        String regEx1 = "[`~!@#$^&*()=|{}':;',\\[\\].<>?~！@#￥……&*（）——_|{}【】‘；：”“'。，、？]";
        Pattern p1 = Pattern.compile(regEx1);
        Matcher m1 = p1.matcher(message);

        // With no mixed-script check, any digit enters this branch and gives 1. A name with both
        // Chinese and Latin letters but no digits matches neither branch and stays 0.
        if (StringUtil.isChinese(message) && !StringUtil.isEnglish(message) || StringUtil.isContainNumber(message)) {
            if (m.find() || StringUtil.isContainNumber(message)) {
                flag = 1;
                Log.d(LOG_TAG, "中文字符有标点");
            } else {
                Log.d(LOG_TAG, "通过中文");
            }
        } else if (!StringUtil.isChinese(message) && StringUtil.isEnglish(message) || StringUtil.isContainNumber(message)) {
            if (m1.find() || StringUtil.isContainNumber(message)) {
                flag = 2;
                Log.d(LOG_TAG, "英文字符 含有不支持的的标点");
            } else {
                // A Latin name free of other punctuation and digits gives 21 unless it contains a
                // slash: "ZHANG SAN" gives 21 and "ZHANG/SAN" gives 0.
                if (!message.contains("/")) {
                    flag = 21;
                } else {
                    Log.d(LOG_TAG, "通过英文");
                }
            }
        }
        return flag;
    }

    /*****************************************************************************************
     * -判断是否为中文
     ****************************************************************************************/
    public static boolean isChinese(String s) {
        // Returns true as soon as one character is in the CJK range, so "a张" counts as Chinese.
        if (s == null) return false;
        char[] a = s.toCharArray();
        for (char c : a) {
            if (isChinese(c)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChinese(char c) {
        return c >= 0x4e00 && c <= 0x9fa5;// 根据字符编码判断
    }

    public static boolean isEnglish(String str) {
        String reg = "[a-zA-Z]";
        Pattern p = Pattern.compile(reg);
        // find() returns true when at least one ASCII letter is present anywhere. A null input
        // throws.
        Matcher m = p.matcher(str);
        return m.find();
    }

    public static boolean isContainNumber(String str) {
        // matches() must cover the whole string and "." does not match line terminators, so a
        // digit in a string with a line break returns false.
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(str);
        return m.matches();
    }


    /**
     * 验证是否包含特殊字符
     *
     * @param message
     * @return
     */
    public static int checkPrivateName(String message) {
        int flag = 0;
        //特殊字符
        String regEx = "[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——_|{}【】‘；：”“'。，、？\\u0020]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(message);

        String regEx1 = "[`~!@#$^&*()=|{}':;',\\[\\].<>?~！@#￥……&*（）——_|{}【】‘；：”“'。，、？]";
        Pattern p1 = Pattern.compile(regEx1);
        Matcher m1 = p1.matcher(message);


        //如果中英文，都不能通过
        if (StringUtil.isChinese(message) && StringUtil.isEnglish(message)) {
            flag = 3;
            Log.d(LOG_TAG, "中英文同时，不能通过");
        } else {
            if (StringUtil.isChinese(message) && !StringUtil.isEnglish(message) || StringUtil.isContainNumber(message) && StringUtil.isChinese(message)) {
                // Punctuation is checked first, so a Chinese name with both punctuation and digits
                // gives 1. Digits alone give 111, unlike checkName, which gives 1 for both.
                if (m.find()) {
                    flag = 1;
                    Log.d(LOG_TAG, "中文字符有标点");
                } else if (StringUtil.isContainNumber(message)) {
                    flag = 111;
                    Log.d(LOG_TAG, "中文字符有数字");
                } else {
                    Log.d(LOG_TAG, "通过中文");
                }
            } else if ((!StringUtil.isChinese(message) && StringUtil.isEnglish(message) || StringUtil.isContainNumber(message) && StringUtil.isEnglish(message))) {
                if (m1.find() || StringUtil.isContainNumber(message)) {
                    flag = 2;
                    Log.d(LOG_TAG, "英文字符 含有不支持的的标点");
                }
            }
        }


        return flag;
    }


    public static int checkTrainName(String message) {
        int flag = 0;
        //特殊字符

        String regEx = "[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——_|{}【】‘；：”“'。，、\\u0020]";

        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(message);
        flag = m.find() ? 1 : 0;

        String regEx1 = "[`~!@#$^&*()=|{}':;',\\[\\].<>?~！@#￥……&*（）——_|{}【】‘；：”“'。，、？]";
        Pattern p1 = Pattern.compile(regEx1);
        // A digit overrides the punctuation result, so "张三1!" gives 111, not 1.
        if (StringUtil.isContainNumber(message)) {
            flag = 111;
            Log.d(LOG_TAG, "中文字符有数字");

        }

        return flag;
    }
}
