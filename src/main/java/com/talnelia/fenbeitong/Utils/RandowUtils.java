/*
 * Builds random strings of a requested length by picking characters one at a time from fixed
 * character tables with a fresh java.util.Random per call. The lower- and upper-case variants
 * reuse generateMixString and only change the case of its result.
 */
package com.talnelia.fenbeitong.Utils;

import java.util.Random;

public class RandowUtils {
    // 定义一个固定的内容，用来保存a-z A-Z
    public static final String LETTERCHAR = "abcdefghijkllmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    // 定义一个固定的内容，用来保存0-9
    public static final String NUMBERCHAR = "0123456789";

    public static final String ALLCHAR = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    // 产生一个数字和字母混合的随机字符串
    public static String generateString(int length) {
        // A length of zero or less skips the loop and returns an empty string.
        StringBuffer sb = new StringBuffer();
        Random r = new Random();
        for (int i = 0; i < length; i++) {
            // 从指定的内容中，随机产生一个字符
            sb.append(ALLCHAR.charAt(r.nextInt(ALLCHAR.length())));
        }
        return sb.toString();
    }

    // 产生一个字母和数字混合的混合字符串
    public static String generateMixString(int length) {
        StringBuffer sb = new StringBuffer();
        Random r = new Random();
        for (int i = 0; i < length; i++) {
            // 从指定的内容中，随机产生一个字符
            sb.append(ALLCHAR.charAt(r.nextInt(LETTERCHAR.length())));
        }
        return sb.toString();
    }

    // 产生一个小写字母的混合字符串
    public static String generateLowerString(int length) {
        // Case is changed after generation, so digits from the mixed string pass through
        // unchanged.
        return generateMixString(length).toLowerCase();
    }

    // 产生一个大写字母混合字符串
    public static String generateUpperString(int length) {
        return generateMixString(length).toUpperCase();
    }

}
