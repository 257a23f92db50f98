/*
 * Filters a list by a search word, comparing it against a string that the caller's Extract pulls
 * from each item. A word made only of Chinese characters is matched by plain substring. Any other
 * word is turned into a spelling by CharacterParser and matched as a case-insensitive regular
 * expression against each item's first letters and then its full spelling. Empty input, an empty
 * list or a missing Extract yields an empty list, never null.
 */
package com.talnelia.fenbeitong.Utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 搜索
 * 用于判断传入的word合不合法，如果合法返回筛选结果，否则返回空
 */

public class SearchUtil {

    /**
     * Compiled lazily on the first search and then shared by all later calls.
     */
    private static Pattern sPattern;

    /**
     * The * also matches an empty string, but empty words are rejected before this pattern is
     * used.
     */
    private static final String HAN_ZI_REGEX = "[\u4e00-\u9fa5]*";

    /**
     * 判断数据是否合法，如果合法返回筛选结果，否则返回空
     * 中文按中文匹配，非中文按拼音匹配
     *
     * @param word    word 输入内容
     * @param dataSet 被查找内容集合
     */
    public static <T> ArrayList<T> search(CharSequence word, List<T> dataSet, Extract<T> extract) {
        ArrayList<T> searchResult;
        if (StringUtil.isEmpty(word.toString()) || ListUtil.isEmpty(dataSet) || extract == null) {
            searchResult = new ArrayList<>();
        } else {
            if (sPattern == null) {
                sPattern = Pattern.compile(HAN_ZI_REGEX);
            }
            // Any non-Chinese character, for example a Latin letter in "北j", sends the word to
            // pinyin matching instead.
            if (sPattern.matcher(word).matches()) {
                searchResult = searchByHanzi(word, dataSet, extract);
            } else {
                searchResult = searchByPinyin(word, dataSet, extract);
            }
        }
        return searchResult;
    }

    /**
     * 拼音匹配
     *
     * @param word    word 输入内容
     * @param dataSet 被查找内容集合
     * @return 筛选结果
     */
    private static <T> ArrayList<T> searchByPinyin(CharSequence word, List<T> dataSet, @NonNull Extract<T> extract) {
        ArrayList<T> searchResult = new ArrayList<>();
        CharacterParser characterParser = CharacterParser.getInstance();
        characterParser.setResource(word.toString());
        String spelling = characterParser.getSpelling();
        // An exception while scanning is logged, and the items matched so far are still returned.
        try {
            for (T item : dataSet) {
                if (contains(spelling, item, extract)) {
                    searchResult.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchResult;
    }

    /**
     * 中文匹配
     *
     * @param word    word 输入内容
     * @param dataSet 被查找内容集合
     * @return 筛选结果
     */
    private static <T> ArrayList<T> searchByHanzi(CharSequence word, List<T> dataSet, @NonNull Extract<T> extract) {
        ArrayList<T> searchResult = new ArrayList<>();
        for (T item : dataSet) {
            String compareWord = extract.extractCompareWord(item);
            // Case-sensitive substring test, e.g. the word "北京" matches an item whose compare word
            // is "北京南站".
            if (compareWord.contains(word)) {
                searchResult.add(item);
            }
        }
        return searchResult;
    }


    /**
     * Items whose compare word is null or empty never match.
     */
    private static <T> boolean contains(String spelling, T item, @NonNull Extract<T> extract) {
        boolean flag = false;
        if (!TextUtils.isEmpty(extract.extractCompareWord(item))) {
            // Only short spellings are tried against first letters, e.g. a two-character spelling
            // like "bj" is searched in the item's first-letter string.
            if (spelling.length() < 6) {
                //firstLetter 判断
                String firstLetter = FirstLetterUtil.getFirstLetter(getNotNullString(item, extract));
                flag = Pattern.compile(spelling,
                        Pattern.CASE_INSENSITIVE).matcher(firstLetter).find();
            }
            // If there is no first-letter hit, or the spelling has 6 or more characters, it is
            // searched in the item's full spelling.
            if (!flag) {
                //spelling 判断
                CharacterParser characterParser = CharacterParser.getInstance();
                characterParser.setResource(getNotNullString(item, extract));
                flag = Pattern.compile(spelling,
                        Pattern.CASE_INSENSITIVE).matcher(characterParser.getSpelling()).find();
            }
        }
        return flag;
    }

    /**
     * 用于获取不为空的被对比内容
     */
    private static <T> String getNotNullString(T item, @NonNull Extract<T> extract) {
        String compareWord = extract.extractCompareWord(item);
        if (compareWord == null) {
            compareWord = "";
        }
        return compareWord;
    }

    /**
     * Supplies the text that is compared for each item in the data set.
     */
    public interface Extract<T> {
        String extractCompareWord(T object);
    }

}
