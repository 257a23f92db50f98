/*
 * Checks the home service grid and the home configuration's links. Each built-in service position
 * starts its own screen, a logged-out tap starts the login screen, and the configured extra
 * services and banners open the web screen with their own title and page. Taps go through the tap
 * helper on the live MainActivity. Every started screen is read back with AppTestSupport.next,
 * which names the activity class expected.
 */
package com.talnelia.fenbeitong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketSearchActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalListActivity;
import com.talnelia.fenbeitong.ui.bemore.BemoreCategoryActivity;
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.card.ElectronicCardActivity;
import com.talnelia.fenbeitong.ui.food.FoodAddressActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalAirLineActivity;
import com.talnelia.fenbeitong.ui.login.LoginActivity;
import com.talnelia.fenbeitong.ui.meals.RestaurantListActivity;
import com.talnelia.fenbeitong.ui.newmall.NewMallActivity;
import com.talnelia.fenbeitong.ui.train.TrainActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Looks up the item at an adapter position and touches it through touchShown. The position
     * must be laid out, or findViewHolderForAdapterPosition returns null.
     */
    private static void tap(MainActivity main, int listId, int position) {
        RecyclerView list = (RecyclerView) main.findViewById(listId);
        AppTestSupport.touchShown(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void eachServiceOpensItsScreen() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        MainActivity main = AppTestSupport.openMain();
        // Index i of this array is the screen that grid position i must start, so the order here
        // follows the grid's adapter order.
        Class<?>[] screens = {AirTicketSearchActivity.class, InternationalAirLineActivity.class,
                HotelSearchActivity.class, TrainActivity.class, CarActivity.class, NewMallActivity.class,
                RestaurantListActivity.class, FoodAddressActivity.class, BemoreCategoryActivity.class,
                MyApprovalListActivity.class, ElectronicCardActivity.class};
        // then 新建申请, 待我审批 and 抄送我的 (TravelApprovalTest)
        assertEquals(screens.length + 3, ((RecyclerView) main.findViewById(R.id.recycler_service)).getAdapter().getItemCount());
        // Each screen is also built and set up, to show that it starts without failing. Then
        // forgetStarted clears whatever it started, so the start read after the next tap is that
        // tap's own.
        for (int i = 0; i < screens.length; i++) {
            tap(main, R.id.recycler_service, i);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) screens[i];
            Intent next = AppTestSupport.next(screen);
            Robolectric.buildActivity(screen, next).setup();
            AppTestSupport.forgetStarted();
        }
    }

    @Test
    public void loggedOutAServiceAsksForLogin() throws Exception {
        // This test does not log in, so tapping position 2, the hotel search in the order above,
        // must start LoginActivity instead.
        MainActivity main = AppTestSupport.openMain();
        tap(main, R.id.recycler_service, 2);
        AppTestSupport.next(LoginActivity.class);
    }

    /** The extra services and the banners of the home configuration open their pages in the web screen. */
    @Test
    public void configuredServiceOpensItsWebPage() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        MainActivity main = AppTestSupport.openMain();
        RecyclerView extra = (RecyclerView) main.findViewById(R.id.recycler_private_service);
        // The employee's home configuration gives two extra services. Position 1 is the invoice
        // helper, whose title and URL the web screen must carry.
        assertEquals(2, extra.getAdapter().getItemCount());
        assertTrue(HomeFlow.findText(extra, "发票助手") != null);
        tap(main, R.id.recycler_private_service, 1);
        WebAtivity web = HomeFlow.open(WebAtivity.class);
        assertEquals("发票助手", AppTestSupport.text(web, R.id.actionbar_title));
        android.webkit.WebView view = (android.webkit.WebView) web.findViewById(R.id.webview);
        assertEquals("https://help.example.com/invoice", org.robolectric.Shadows.shadowOf(view).getLastLoadedUrl());

        // The same MainActivity is tapped again after the web screen opened; banner 0 opens
        // another web screen titled by the banner.
        tap(main, R.id.recycler_banner, 0);
        web = HomeFlow.open(WebAtivity.class);
        assertEquals("新用户专享", AppTestSupport.text(web, R.id.actionbar_title));
    }
}
