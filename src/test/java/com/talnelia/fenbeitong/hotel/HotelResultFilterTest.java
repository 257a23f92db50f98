/*
 * Each test logs in as the employee, searches a city, then drives one control of the result
 * screen: the price sort, brand filter, star panel, price bar, travel-rule switch or map button.
 * It then checks either the hotels listed after the server searches again, or the map camera's
 * target. hotelsShown reads hotel names off the laid-out list. drag sends a finger's DOWN, MOVE
 * and UP to the price bar. The travel-rule test puts a company rule in the server's Store and
 * removes it in finally, so the other tests search without it.
 */
package com.talnelia.fenbeitong.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.HotelMapActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchResultActivity;
import com.talnelia.fenbeitong.view.RangeSeekbar;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The result list's filters (sorting by price, the brand filter, stars, price range), each searched again on the server, and its map. */
@RunWith(RobolectricTestRunner.class)
public class HotelResultFilterTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    private static List<String> hotelsShown(HotelSearchResultActivity result) {
        List<String> hotels = new ArrayList<>();
        // The layout is 4000 px tall, so every row the list holds is bound and visible to the text
        // walk.
        HotelScreens.layout(result.getWindow().getDecorView());
        for (String t : AppTestSupport.texts(result.findViewById(R.id.frame_content))) {
            // Only texts ending in 店) or 酒店 are kept, the endings the hotel names here share, so
            // prices and labels are dropped. Names come in view-tree order, which is list order.
            if (t.endsWith("店)") || t.endsWith("酒店")) {
                hotels.add(t);
            }
        }
        return hotels;
    }

    @Test
    public void sortingByPriceListsTheCheapestFirst() throws Exception {
        HotelSearchResultActivity result = HotelScreens.searchIn(
                HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE), "上海");
        AppTestSupport.settle();
        AppTestSupport.click(result, R.id.linear_tab_price);
        // The sort option is picked by its text inside the sort panel.
        HotelScreens.click(result.findViewById(R.id.linear_sort_filter), "价格从低到高");
        AppTestSupport.settle();

        List<String> hotels = hotelsShown(result);
        assertEquals(hotels.toString(), 3, hotels.size());
        assertEquals("汉庭酒店(上海虹桥枢纽店)", hotels.get(0));
        assertEquals("亚朵酒店(上海陆家嘴店)", hotels.get(1));
        assertEquals("上海外滩茂悦大酒店", hotels.get(2));
    }

    @Test
    public void theMapOfTheResultsCentresOnTheHotelsFound() throws Exception {
        HotelSearchResultActivity result = HotelScreens.searchIn(
                HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE), "北京");
        AppTestSupport.settle();
        AppTestSupport.click(result, R.id.img_map);
        HotelMapActivity map = AppTestSupport.open(HotelMapActivity.class);

        LatLng centre = ((MapView) map.findViewById(R.id.mapview)).getMap().getCameraPosition().target;
        // the map searched 5 km around the city centre and moved to the one hotel found there
        assertEquals(39.9140, centre.latitude, 0.0001);
        assertEquals(116.4110, centre.longitude, 0.0001);
    }

    @Test
    public void theMapOfAnotherCityMovesToItsHotels() throws Exception {
        HotelSearchResultActivity result = HotelScreens.searchIn(
                HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE), "杭州");
        AppTestSupport.settle();
        AppTestSupport.click(result, R.id.img_map);
        HotelMapActivity map = AppTestSupport.open(HotelMapActivity.class);

        LatLng centre = ((MapView) map.findViewById(R.id.mapview)).getMap().getCameraPosition().target;
        // 5 km around 杭州's centre holds both its hotels; the map moves to the first (30.247 or 30.291)
        assertEquals(30.27, centre.latitude, 0.025);
        assertEquals(120.177, centre.longitude, 0.04);
    }

    @Test
    public void theBrandFilterKeepsOnlyThatBrandsHotels() throws Exception {
        HotelSearchResultActivity result = HotelScreens.searchIn(
                HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE), "上海");
        AppTestSupport.settle();
        AppTestSupport.click(result, R.id.linear_tab_filter);
        AppTestSupport.settle();
        HotelScreens.click(result.findViewById(R.id.linear_brand_filter), "汉庭");
        // Several panels have a tv_sure button, so it is looked up inside the brand panel to
        // confirm that panel and not another.
        AppTestSupport.click(result.findViewById(R.id.linear_brand_filter).findViewById(R.id.tv_sure));
        AppTestSupport.settle();

        List<String> hotels = hotelsShown(result);
        assertTrue(hotels.toString(), hotels.contains("汉庭酒店(上海虹桥枢纽店)"));
        assertFalse(hotels.toString(), hotels.contains("亚朵酒店(上海陆家嘴店)"));
        assertEquals(1, hotels.size());
    }

    /** Drags a cursor of the price bar from one mark to another, as a finger does. */
    private static void drag(RangeSeekbar bar, int from, int to) {
        // The bar's marks are spread evenly between a 24 dp inset at each end; the inset is turned
        // into pixels with the screen density.
        float pad = 24 * bar.getResources().getDisplayMetrics().density;
        // With a 1080 px bar at density 1 and 8 marks, pad is 24 and step is (1080 - 48) / 7 ≈
        // 147.4, so mark 7 sits at x ≈ 1056 and mark 2 at ≈ 318.9.
        float step = (bar.getWidth() - 2 * pad) / (bar.getTextCount() - 1);
        long t = SystemClock.uptimeMillis();
        // The cursor is pressed at the start mark, moved to the end mark and lifted there, with 50
        // ms steps between events; y stays 20 for all three.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pad + step * from, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, pad + step * to, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, pad + step * to, 20, 0));
    }

    @Test
    public void theStarFilterKeepsHotelsOfTheStarsPicked() throws Exception {
        HotelSearchResultActivity result = HotelScreens.searchIn(
                HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE), "上海");
        AppTestSupport.settle();
        android.view.View panel = result.findViewById(R.id.linear_start_filter);
        // The star panel starts pushed up by a negative translation and slides to 0 when its tab
        // is tapped.
        assertTrue(panel.getTranslationY() < 0); // out of sight above the list
        AppTestSupport.click(result, R.id.linear_tab_star);
        AppTestSupport.settle();
        assertEquals(0f, panel.getTranslationY(), 0.01f); // slid down over the list
        AppTestSupport.click(result, R.id.text_star_2);
        AppTestSupport.click(result, R.id.text_star_5);
        AppTestSupport.click(result.findViewById(R.id.linear_start_filter).findViewById(R.id.tv_sure));
        AppTestSupport.settle();

        List<String> hotels = hotelsShown(result);
        assertEquals(hotels.toString(), 2, hotels.size());
        assertTrue(hotels.toString(), hotels.contains("汉庭酒店(上海虹桥枢纽店)"));
        assertTrue(hotels.toString(), hotels.contains("上海外滩茂悦大酒店"));
        // The tab label joins the names of the picked star levels with commas.
        assertEquals("经济,五星豪华", AppTestSupport.text(result, R.id.text_tab_star));
    }

    @Test
    public void thePriceBarKeepsHotelsPricedInTheRange() throws Exception {
        HotelSearchResultActivity result = HotelScreens.searchIn(
                HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE), "上海");
        AppTestSupport.settle();
        AppTestSupport.click(result, R.id.linear_tab_star);
        // The price bar sits in the star panel; without this layout its width would be 0 and
        // drag's step would turn negative.
        HotelScreens.layout(result.getWindow().getDecorView());
        RangeSeekbar bar = (RangeSeekbar) result.findViewById(R.id.range_seekbar_price);
        // The right cursor moves first, from the last mark down, then the left one moves up;
        // ¥300-800 leaves one hotel.
        drag(bar, 7, 5); // 不限 -> ¥800
        drag(bar, 0, 2); // ¥0 -> ¥300
        AppTestSupport.click(result.findViewById(R.id.linear_start_filter).findViewById(R.id.tv_sure));
        AppTestSupport.settle();

        assertEquals("[亚朵酒店(上海陆家嘴店)]", hotelsShown(result).toString());
        assertEquals("¥300-800", AppTestSupport.text(result, R.id.text_tab_star));
    }

    @Test
    public void theTravelRuleSwitchKeepsHotelsWithinTheCompanysRule() throws Exception {
        JSONObject rule = new JSONObject();
        // The rule is keyed by the employee's company id, so the server applies it to this user's
        // search.
        rule.put("id", "c1001"); // the employee's company: at most 800 a night, four stars and below
        rule.put("price", 800);
        rule.put("level", "2");
        Store.put("hotel_rules", rule);
        try {
            HotelSearchResultActivity result = HotelScreens.searchIn(
                    HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE), "上海");
            AppTestSupport.settle();
            AppTestSupport.click(result, R.id.linear_tab_star);
            assertEquals("您的差旅标准：每间夜不超过¥800，四星高档及以下",
                    AppTestSupport.text(result, R.id.tv_hotel_rule_info));
            AppTestSupport.click(result, R.id.hotel_rule_switch);
            // Turning the rule on hides the manual star and price choice, since the rule now sets
            // both.
            assertEquals(android.view.View.GONE, result.findViewById(R.id.ll_star_and_price_select).getVisibility());
            AppTestSupport.click(result.findViewById(R.id.linear_start_filter).findViewById(R.id.tv_sure));
            AppTestSupport.settle();

            List<String> hotels = hotelsShown(result);
            assertEquals(hotels.toString(), 2, hotels.size());
            // The five-star hotel falls outside the rule, leaving the other two.
            assertFalse(hotels.toString(), hotels.contains("上海外滩茂悦大酒店"));
            // The tab shows the rule's price range followed by the star levels it allows.
            assertEquals("¥0-800,经济,三星舒适,四星高档", AppTestSupport.text(result, R.id.text_tab_star));
        } finally {
            // The rule is removed even when an assertion fails, so the other tests' searches are
            // not filtered by it.
            Store.remove("hotel_rules", "c1001");
        }
    }
}
