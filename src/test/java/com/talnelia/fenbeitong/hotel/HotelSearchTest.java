/*
 * Drives the hotel search screen through Robolectric against the test server that start brings up
 * once for the class. Each test opens the search as the employee and then picks a city, goes
 * through the keyword list, or goes through the full place list, and checks which hotel names the
 * result screen shows. One test seeds the cache with past dates before opening, and another sets a
 * system property first so that locating fails. Screens the search starts are built from the
 * started Intents, and in one test the child screen's result is handed back to the search screen
 * through Robolectric's shadow.
 */
package com.talnelia.fenbeitong.hotel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.ui.hotel.HotelKeywordListActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchResultActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchSiteActivity;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hotel search, opened from the home grid: city, dates and the result list the server gives. */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchTest {

    /**
     * Runs once before any test here, so every test in the class talks to the same started server
     * and sees its hotels.
     */
    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void searchInACityListsItsHotelsWithTheirLowestPrices() throws Exception {
        HotelSearchActivity search = HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE);
        HotelSearchResultActivity result = HotelScreens.searchIn(search, "上海");

        List<String> shown = HotelScreens.texts(result);
        assertTrue(shown.toString(), shown.contains("汉庭酒店(上海虹桥枢纽店)"));
        assertTrue(shown.contains("亚朵酒店(上海陆家嘴店)"));
        // the agreement hotel shows its company price (1390), not its list price (1580)
        assertTrue(shown.contains("上海外滩茂悦大酒店"));
        assertTrue(shown.contains("1390"));
        // A Beijing hotel must be absent, so the list is filtered by the chosen city and is not
        // the whole catalogue.
        assertFalse(shown.toString(), shown.contains("北京国贸大酒店"));
    }

    /** Dates kept from a search some days ago, now past, open as today and tomorrow. */
    @Test
    public void pastDatesKeptFromAnEarlierSearchOpenAsToday() throws Exception {
        // Check-in is three days back and check-out is the day after it: with today the 10th, the
        // cache holds the 7th and the 8th, both already past.
        Calendar in = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        in.add(Calendar.DAY_OF_YEAR, -3);
        Calendar out = (Calendar) in.clone();
        out.add(Calendar.DAY_OF_YEAR, 1);
        // Both dates are written to the cache before the search screen is opened, so it starts
        // from these stale values.
        ACache.get(RuntimeEnvironment.getApplication()).put("acache_key_hotel_come_date", in);
        ACache.get(RuntimeEnvironment.getApplication()).put("acache_key_hotel_live_date", out);

        HotelSearchActivity search = HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE);
        // Computed in the same GMT+8 zone as the seeded dates; Calendar.MONTH counts from zero, so
        // for the 10th of March the expected label is 3月10日.
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        assertEquals((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日",
                AppTestSupport.text(search, R.id.text_check_in_date));
    }

    @Test
    public void aKeywordSuggestionNarrowsTheSearchToThatHotel() throws Exception {
        HotelSearchActivity search = HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE);
        HotelScreens.pickCity(search, "北京");
        AppTestSupport.click(search, R.id.edit_search_hotel_keyword);
        // The search screen only starts the keyword list; the test takes that Intent and builds
        // the activity from it, and the same Intent later routes the result back.
        Intent open = AppTestSupport.next(HotelKeywordListActivity.class);
        HotelKeywordListActivity keywords = Robolectric.buildActivity(HotelKeywordListActivity.class, open).setup().get();
        AppTestSupport.type(keywords, R.id.etKeyWord, "全季");
        // Lets the suggestion request and its reply finish before the list is read.
        AppTestSupport.settle();
        RecyclerView suggestions = (RecyclerView) keywords.findViewById(R.id.recyclerView);
        // Lays out the window so the recycler's rows exist when their texts are collected.
        HotelScreens.layout(keywords.getWindow().getDecorView());
        assertTrue(AppTestSupport.texts(suggestions).toString(), AppTestSupport.texts(suggestions).contains("全季酒店(北京西站店)"));
        AppTestSupport.tapRow(suggestions, 0);
        // The keyword screen was built apart from the search screen, so its result code and Intent
        // are delivered by hand, keyed by the Intent that opened it.
        shadowOf(search).receiveResult(open, shadowOf(keywords).getResultCode(), shadowOf(keywords).getResultIntent());
        assertEquals("全季酒店(北京西站店)", AppTestSupport.text(search, R.id.edit_search_hotel_keyword));

        AppTestSupport.click(search, R.id.btn_search);
        HotelSearchResultActivity result = AppTestSupport.open(HotelSearchResultActivity.class);
        // Only texts under frame_content are read, keeping hotel names apart from the rest of the
        // window.
        List<String> shown = AppTestSupport.texts(result.findViewById(R.id.frame_content));
        assertTrue(shown.toString(), shown.contains("全季酒店(北京西站店)"));
        assertFalse(shown.toString(), shown.contains("如家酒店(北京王府井店)"));
    }

    @Test
    public void aPlaceFromAGroupsFullListSearchesThere() throws Exception {
        HotelSearchActivity search = HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE);
        HotelScreens.pickCity(search, "北京");
        AppTestSupport.click(search, R.id.edit_search_hotel_keyword);
        HotelKeywordListActivity keywords = AppTestSupport.open(HotelKeywordListActivity.class);
        // the districts group shows 8 of Beijing's 16; its arrow opens them all
        HotelScreens.layout(keywords.getWindow().getDecorView());
        // find gives the text view with the group's title; its parent is the group header that
        // also holds the arrow.
        View group = (View) HotelScreens.find(keywords.findViewById(R.id.recycler), "行政区").getParent();
        AppTestSupport.click(group.findViewById(R.id.iv_to_right));
        HotelSearchSiteActivity sites = AppTestSupport.open(HotelSearchSiteActivity.class);
        List<String> shown = HotelScreens.texts(sites);
        assertTrue(shown.toString(), shown.contains("行政区"));
        assertTrue(shown.toString(), shown.contains("延庆区"));

        // Clicking a district in the full list finishes both list screens and writes the place
        // into the search screen's keyword field with no hand-delivered result, as the next three
        // checks show.
        HotelScreens.click(sites.findViewById(R.id.recycler_selected_list), "朝阳区");
        assertTrue(sites.isFinishing());
        assertTrue(keywords.isFinishing());
        assertEquals("朝阳区", AppTestSupport.text(search, R.id.edit_search_hotel_keyword));
        AppTestSupport.click(search, R.id.btn_search);
        HotelSearchResultActivity result = AppTestSupport.open(HotelSearchResultActivity.class);
        shown = AppTestSupport.texts(result.findViewById(R.id.frame_content));
        // With 朝阳区 as keyword the Beijing result keeps 北京国贸大酒店 and drops the Wangfujing hotel.
        assertTrue(shown.toString(), shown.contains("北京国贸大酒店"));
        assertFalse(shown.toString(), shown.contains("如家酒店(北京王府井店)"));
    }

    @Test
    public void searchWithoutACityIsRefusedWhenLocatingFailed() throws Exception {
        // The device reports a location error (the location stand-in's setting).
        System.setProperty("fenbeitong.location.error", "4");
        // The property is set before the search screen opens and cleared in finally, so the
        // failure does not carry into later tests in the same JVM.
        try {
            HotelSearchActivity search = HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE);
            // No city is picked, so the search must rely on a location that has failed.
            AppTestSupport.click(search, R.id.btn_search);

            assertTrue(HotelScreens.dialogTexts().toString(),
                    HotelScreens.dialogTexts().contains("当前位置信息获取失败，请重新尝试定位或手动选取目的地"));
            // nextStarted is null: the refused search started no screen.
            assertNull(AppTestSupport.nextStarted());
        } finally {
            System.clearProperty("fenbeitong.location.error");
        }
    }
}
