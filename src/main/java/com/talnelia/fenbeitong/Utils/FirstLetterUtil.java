package com.talnelia.fenbeitong.Utils;

/**
 * First letters of the pinyin of a text, for sorting and initials search: "北京" gives "bj";
 * characters that are not Chinese stay, lower-cased.
 */
public class FirstLetterUtil {

    public static String getFirstLetter(String text) {
        StringBuilder sb = new StringBuilder();
        for (String syllable : CharacterParser.toSyllables(text)) {
            if (syllable.length() > 0) {
                sb.append(syllable.charAt(0));
            }
        }
        return sb.toString();
    }
}
