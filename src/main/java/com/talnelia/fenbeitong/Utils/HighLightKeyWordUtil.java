package com.talnelia.fenbeitong.Utils;

import android.text.SpannableString;

/**
 * Highlights a search keyword inside a text.
 */
public class HighLightKeyWordUtil {

    /** text with each occurrence of keyword in color. */
    public static SpannableString getHighLightKeyWord(int color, String text, String keyword) {
        return KeywordUtil.matcherSearchTitle(color, text, keyword);
    }
}
