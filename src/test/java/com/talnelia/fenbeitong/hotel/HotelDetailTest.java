package com.talnelia.fenbeitong.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.HotelAlbumActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelCampaignActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelDetailActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelDetailMoreNewActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A hotel's detail from the result list: rooms and plans, album, more info and its campaign. */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void theDetailShowsRoomsPlansAlbumMoreInfoAndCampaign() throws Exception {
        HotelDetailActivity detail = HotelScreens.openHotel(
                HotelScreens.searchIn(HotelScreens.openHotelSearch(AppTestSupport.ADMIN_PHONE), "上海"), "上海外滩茂悦大酒店");
        List<String> shown = HotelScreens.texts(detail);
        // the room with its list price and, for the user's company, its agreement plan
        assertTrue(shown.toString(), shown.contains("江景大床房"));
        assertTrue(shown.contains("1580"));
        assertTrue(shown.contains("企业协议价"));
        assertTrue(shown.contains("1390"));

        AppTestSupport.click(detail, R.id.frame_top_image);
        Activity album = AppTestSupport.open(HotelAlbumActivity.class);
        assertTrue(HotelScreens.texts(album).toString(), HotelScreens.texts(album).toString().contains("客房"));

        AppTestSupport.settle();
        AppTestSupport.click(detail, R.id.linear_detail_more);
        Activity more = Robolectric.buildActivity(HotelDetailMoreNewActivity.class,
                AppTestSupport.next(HotelDetailMoreNewActivity.class)).setup().get();
        List<String> info = HotelScreens.texts(more);
        assertTrue(info.toString(), info.contains("021-63931234"));
        assertTrue(info.toString(), info.contains("俯瞰黄浦江与外滩全景，设有江景餐厅与健身中心。"));

        AppTestSupport.settle();
        AppTestSupport.click(detail, R.id.linear_campaign_info);
        Activity campaign = AppTestSupport.open(HotelCampaignActivity.class);
        AppTestSupport.settle();
        assertTrue(HotelScreens.texts(campaign).toString(), HotelScreens.texts(campaign).contains("名宿特惠季"));
        // the campaign's first city, 北京, with its campaign hotel
        assertTrue(HotelScreens.texts(campaign).toString(), HotelScreens.texts(campaign).contains("北京国贸大酒店"));
        // the chosen city's white name stands on its coloured chip
        View chosen = AppTestSupport.findText(campaign.getWindow().getDecorView(), "北京");
        assertEquals(R.id.ll_bg, ((View) chosen.getParent()).getId());
        assertTrue(((View) chosen.getParent()).getHeight() >= chosen.getHeight());
    }

    /** The user leaves the campaign screen for the home screen just as its campaign comes back: on return it shows the campaign's hotels. */
    @Test
    public void theCampaignAnsweredWhileTheScreenIsAwayShowsOnReturn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        org.robolectric.android.controller.ActivityController<HotelCampaignActivity> campaign = Robolectric.buildActivity(HotelCampaignActivity.class,
                HotelCampaignActivity.getStartIntent(org.robolectric.RuntimeEnvironment.getApplication(), 1, "cp01")).setup();
        Thread.sleep(1500); // the server answers; the answer waits on the main looper
        campaign.pause().stop();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        campaign.restart().start().resume();
        AppTestSupport.settle();
        assertTrue(HotelScreens.texts(campaign.get()).toString(), HotelScreens.texts(campaign.get()).contains("北京国贸大酒店"));
    }
}
