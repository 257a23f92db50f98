/*
 * Covers how SearchUtil matches list entries against a typed word, how CharacterParser and
 * FirstLetterUtil give pinyin and initials, and how the two recent-search stores order and cap
 * their entries. The search helper runs SearchUtil over a fixed city list, using each string as
 * its own text to match. The history tests write through singletons whose contents can outlive one
 * test, so each run keys its entries with a value derived from System.nanoTime.
 */
package com.talnelia.fenbeitong.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talnelia.fenbeitong.Utils.CharacterParser;
import com.talnelia.fenbeitong.Utils.FirstLetterUtil;
import com.talnelia.fenbeitong.Utils.SearchUtil;
import com.talnelia.fenbeitong.airline.HotelSearchHistory;
import com.talnelia.fenbeitong.airline.TrainSearchHistory;
import com.talnelia.fenbeitong.ui.hotel.HotelKeywordListActivity;
import com.talnelia.fenbeitong.ui.train.model.SearchHistoryCityBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching lists by Chinese text, pinyin or initials (Utils/SearchUtil, CharacterParser,
 * FirstLetterUtil), and the recent-search histories (airline/TrainSearchHistory, HotelSearchHistory).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    /**
     * Matches are expected to come back in this list's order.
     */
    private static final List<String> CITIES = Arrays.asList("北京", "上海", "深圳", "重庆", "厦门", "南京");

    private static List<String> search(String word) {
        // The lambda gives the text to match for each element; for plain strings that is the
        // element itself.
        return SearchUtil.search(word, CITIES, s -> s);
    }

    @Test
    public void searchByHanziPinyinOrInitials() {
        // Hanzi match as a substring, and initials and full pinyin match without regard to case.
        assertEquals(Arrays.asList("北京", "南京"), search("京"));
        assertEquals(Arrays.asList("北京"), search("bj"));
        assertEquals(Arrays.asList("上海", "深圳"), search("sh"));   // 上海 by initials, 深圳 by "shenzhen"
        assertEquals(Arrays.asList("重庆"), search("CQ"));
        assertEquals(Arrays.asList("厦门"), search("xiamen"));
        assertEquals(Arrays.asList("南京"), search("nanjing"));
        // An empty word returns nothing rather than the whole list, and a word matching no city
        // returns an empty list.
        assertTrue(search("").isEmpty());
        assertTrue(search("guangzhou").isEmpty());
    }

    @Test
    public void pinyinReadsPlaceNamesRight() {
        CharacterParser parser = CharacterParser.getInstance();
        // Place-name readings are expected: 重 reads as chong and 厦 as xia here.
        parser.setResource("重庆");
        assertEquals("chongqing", parser.getSpelling());
        // Characters that are not Chinese are kept in the spelling and lower-cased.
        parser.setResource("厦门T3");
        assertEquals("xiament3", parser.getSpelling());
        // FirstLetterUtil gives one lower-case initial per character.
        assertEquals("bjn", FirstLetterUtil.getFirstLetter("北京南"));
    }

    @Test
    public void recentTrainCitiesKeepTheNewestSixWithoutRepeats() {
        // 9000 plus the last three digits of nanoTime keeps this run's entries apart from those of
        // earlier runs.
        int orderType = 9000 + (int) (System.nanoTime() % 1000);
        TrainSearchHistory history = TrainSearchHistory.getInstance();
        // Seven cities against a cap of six push the first one out; the list then holds the newest
        // six, newest first.
        for (String city : Arrays.asList("北京", "上海", "广州", "深圳", "杭州", "南京", "成都")) {
            history.saveRecentCity(orderType, 1, "{}", city);
        }
        // Saving a city already present moves it to the front instead of adding a second copy.
        history.saveRecentCity(orderType, 1, "{}", "上海");
        // A different second argument (2) keeps a separate list and leaves this one untouched.
        history.saveRecentCity(orderType, 2, "{}", "西安");

        List<String> names = new ArrayList<>();
        for (SearchHistoryCityBean b : history.findRecentCities(orderType, 1)) {
            names.add(b.getCity_name());
        }
        assertEquals(Arrays.asList("上海", "成都", "南京", "杭州", "深圳", "广州"), names);
    }

    @Test
    public void hotelKeywordsShowTheNewestEightOnce() {
        // The per-run prefix keeps these names from colliding with keywords saved by earlier runs.
        String run = "r" + System.nanoTime() + "-";
        HotelSearchHistory history = HotelSearchHistory.getInstance();
        // Nine keywords against a cap of eight: once the ninth is saved again, the first is gone
        // and the ninth appears only once, at the front.
        for (int i = 1; i <= 9; i++) {
            HotelKeywordListActivity.KeywordStructure k = new HotelKeywordListActivity.KeywordStructure();
            k.setType(0);
            k.setName(run + i);
            history.saveKeyword(k);
        }
        HotelKeywordListActivity.KeywordStructure again = new HotelKeywordListActivity.KeywordStructure();
        again.setType(0);
        again.setName(run + 9);
        history.saveKeyword(again);

        List<String> names = new ArrayList<>();
        for (HotelKeywordListActivity.KeywordStructure k : history.getHistory()) {
            names.add(k.getName());
        }
        assertEquals(Arrays.asList(run + 9, run + 8, run + 7, run + 6, run + 5, run + 4, run + 3, run + 2), names);
    }
}
