/*
 * Validates passenger names with regular expressions. regularName accepts a name made only of
 * letters, Chinese characters, whitespace, '+' and '/'. checkTrainName rejects names containing
 * digits or listed punctuation and shows a one-button dialog explaining why.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式工具类
 */

public class RegularUtil {


    /**
     * 姓名验证：只允许汉字、字母、空白以及+和/
     */
    public static boolean regularName(String name) {
        // The ^ and $ anchors make find cover the whole string; inside the brackets \s and + are
        // separate members, so spaces and plus signs are both allowed.
        Pattern indent = Pattern.compile("^[a-zA-Z\\u4e00-\\u9fa5\\s+/]+$");
        Matcher indentMatcher = indent.matcher(name);
        return indentMatcher.find();
    }

    /**
     * 检查姓名是否不合法，不合法时弹窗提示并返回true
     */
    public static boolean checkTrainName(String name, Context context) {
        boolean illegal = false;
        String eL = "[`~!@#$^&*()=|{}':;',\\[\\].<>/？~！@#￥……&*•（）——_|{}【】‘；：”“'。，、\\u0020]";
        Pattern p = Pattern.compile(eL);
        Matcher m = p.matcher(name);
        illegal = m.find();
        // Digits are checked first: a name with both digits and punctuation gets only the digit
        // message, and illegal is forced true.
        if (RegularUtil.isContainNumber(name)) {
            DialogUtil.build1BtnTitleUnregularDialog(context, "姓名不符合要求", "乘车人姓名不能含有数字",
                    "知道了", true, null).show();
            illegal = true;
        } else if (illegal) {
            DialogUtil.build1BtnTitleUnregularDialog(context, "姓名不符合要求", "乘车人姓名含有不支持的标点符号，\n提示：姓名中有“·”或者“？”时，请仔细辨析身份证原件上的“·”或者“？”，准确输入",
                    "知道了", true, null).show();
        }
        return illegal;
    }

    /*
    * 是否包含数字
    * */
    public static boolean isContainNumber(String name) {
        // matches() with .* on both sides succeeds when any digit appears anywhere, e.g. "Li2"
        // returns true.
        Pattern pattern = Pattern.compile(".*\\d+.*");
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }
}
