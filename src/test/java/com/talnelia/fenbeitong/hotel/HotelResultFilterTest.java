package com.talnelia.fenbeitong.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.HotelMapActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchResultActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The result list's filters (sorting by price, the brand filter), each searched again on the server, and its map. */
@RunWith(RobolectricTestRunner.class)
public class HotelResultFilterTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    private static List<String> hotelsShown(HotelSearchResultActivity result) {
        List<String> hotels = new ArrayList<>();
        HotelScreens.layout(result.getWindow().getDecorView());
        for (String t : HotelScreens.texts(result.findViewById(R.id.frame_content))) {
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
        result.findViewById(R.id.linear_tab_price).performClick();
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
        result.findViewById(R.id.img_map).performClick();
        HotelMapActivity map = Robolectric.buildActivity(HotelMapActivity.class,
                HotelScreens.expect(HotelMapActivity.class)).setup().get();
        AppTestSupport.settle();

        LatLng centre = ((MapView) map.findViewById(R.id.mapview)).getMap().getCameraPosition().target;
        // the map searched 5 km around the city centre and moved to the one hotel found there
        assertEquals(39.9140, centre.latitude, 0.0001);
        assertEquals(116.4110, centre.longitude, 0.0001);
    }

    @Test
    public void theBrandFilterKeepsOnlyThatBrandsHotels() throws Exception {
        HotelSearchResultActivity result = HotelScreens.searchIn(
                HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE), "上海");
        AppTestSupport.settle();
        result.findViewById(R.id.linear_tab_filter).performClick();
        AppTestSupport.settle();
        HotelScreens.click(result.findViewById(R.id.linear_brand_filter), "汉庭");
        result.findViewById(R.id.linear_brand_filter).findViewById(R.id.tv_sure).performClick();
        AppTestSupport.settle();

        List<String> hotels = hotelsShown(result);
        assertTrue(hotels.toString(), hotels.contains("汉庭酒店(上海虹桥枢纽店)"));
        assertFalse(hotels.toString(), hotels.contains("亚朵酒店(上海陆家嘴店)"));
        assertEquals(1, hotels.size());
    }
}
