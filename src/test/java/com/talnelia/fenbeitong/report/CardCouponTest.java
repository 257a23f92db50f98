/*
 * Tests the card and coupon screens for a freshly logged-in employee against the test server. The
 * card tests open the card zone from the home service grid, check its catalogue layout, and buy a
 * card through its detail screen to the cashier. The bought order is then followed through the
 * card-order list and detail, either cancelled there or paid with coins. The coupon tests check
 * the mine page's gallery pages and the coupon picker's returned code. Shared steps such as buying
 * a card and collecting a view's texts are private helpers that the tests call in order.
 */
package com.talnelia.fenbeitong.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;
import android.support.v7.widget.RecyclerView;

import com.talnelia.fenbeitong.ui.card.CardDetailActivity;
import com.talnelia.fenbeitong.ui.card.CardOrderDetailActivity;
import com.talnelia.fenbeitong.ui.card.CardOrderListActivity;
import com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity;
import com.talnelia.fenbeitong.ui.card.ElectronicCardActivity;
import com.talnelia.fenbeitong.ui.coupon.activity.CouponGalleryActivity;
import com.talnelia.fenbeitong.ui.coupon.activity.CouponSelectActivity;
import com.talnelia.fenbeitong.ui.coupon.model.Coupon;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Electronic cards and their orders; the coupon gallery of the mine page. */
@RunWith(RobolectricTestRunner.class)
public class CardCouponTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /** The home grid's card zone lists the catalogue by category. */
    @Test
    public void electronicCardsListTheCatalogue() throws Exception {
        ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        Activity cards = cardZone();
        String shown = ReportSteps.texts(cards);
        // The catalogue shows a category heading together with a card from that category.
        assertTrue(shown, shown.contains("视频会员") && shown.contains("腾讯视频VIP月卡"));
        // a section header spans the grid's row
        RecyclerView grid = (RecyclerView) cards.findViewById(R.id.recycler_card);
        android.view.View head = ReportSteps.findText(grid, "餐饮卡券");
        while (head.getParent() != grid) head = (android.view.View) head.getParent();
        // A full-span header is as wide as the grid's inner width. For example, a 1080-wide grid
        // with 16 padding on each side gives 1048.
        assertEquals(grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight(), head.getWidth());
    }

    /**
     * A card bought from the catalogue waits unpaid at the cashier (Alipay's stand-in pays nothing), is listed in the card
     * orders at the catalogue's price and can be cancelled by 取消订单, after which it offers no payment.
     */
    @Test
    public void boughtCardIsListedInCardOrders() throws Exception {
        ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        Activity cards = cardZone();
        Activity cashier = buyCard(cards);
        String orderId = cashier.getIntent().getStringExtra("order_id");
        // The cashier names the card order by the same id its intent carries, and the server has
        // stored that order.
        assertTrue(ReportSteps.texts(cashier), ReportSteps.texts(cashier).contains("卡券订单 " + orderId));
        assertNotNull(server.Store.get("order_list_card", orderId));
        AppTestSupport.click(cards, R.id.actionbar_right);
        Activity orders = AppTestSupport.open(CardOrderListActivity.class);
        AppTestSupport.settle();
        String shown = ReportSteps.texts(orders);
        assertTrue(shown, shown.contains("爱奇艺黄金会员"));
        android.widget.ListView rows = ReportSteps.first(orders.getWindow().getDecorView(), android.widget.ListView.class);
        // The list's second child is the row this test opens as the bought order.
        AppTestSupport.touchShown(rows.getChildAt(1));
        Activity shownOrder = AppTestSupport.open(CardOrderDetailActivity.class);
        assertEquals(orderId, shownOrder.getIntent().getStringExtra("order_id"));
        String price = server.Store.get("order_list_card", orderId).getString("total_price_str");
        // The first character of the stored price string is dropped, so the detail is matched
        // against the remaining digits.
        assertTrue(ReportSteps.texts(shownOrder), ReportSteps.texts(shownOrder).contains(price.substring(1))
                && ReportSteps.texts(shownOrder).contains("待支付") && ReportSteps.texts(shownOrder).contains("立即支付"));
        AppTestSupport.click(AppTestSupport.findText(shownOrder.getWindow().getDecorView(), "取消订单"));
        // Cancelling asks for confirmation in a dialog, and the order changes only after its
        // confirm button.
        AppTestSupport.click(AppTestSupport.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppTestSupport.settle();
        // Once cancelled, the detail must show the cancelled state and offer neither payment nor
        // cancelling.
        assertTrue(ReportSteps.texts(shownOrder), ReportSteps.texts(shownOrder).contains("已取消")
                && !ReportSteps.texts(shownOrder).contains("立即支付") && !ReportSteps.texts(shownOrder).contains("取消订单"));
    }

    /**
     * 李娜's 20.00 coins ticked at the cashier pay the 19.80 card: the order reads 已支付 in the card orders and its
     * detail, which offers no payment, and 0.20 coins are left.
     */
    @Test
    public void boughtCardIsPaidWithCoins() throws Exception {
        com.alibaba.fastjson.JSONObject user = ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        Activity cards = cardZone();
        Activity cashier = buyCard(cards);
        // Ticking the coins option before paying makes the payment draw on the user's coin
        // balance.
        AppTestSupport.touchShown(cashier.findViewById(R.id.tv_fbb_select));
        AppTestSupport.touchShown(cashier.findViewById(R.id.btn_pay_now));
        AppTestSupport.settle();
        AppTestSupport.next(com.talnelia.fenbeitong.ui.order.PaySuccessActivity.class);
        // compareTo ignores scale, so a balance of 0.2 or 0.200 also passes, while equals would
        // fail on it.
        assertEquals(0, new java.math.BigDecimal("0.20").compareTo(server.MainRoutes.coinBalance(user)));
        AppTestSupport.click(cards, R.id.actionbar_right);
        Activity orders = AppTestSupport.open(CardOrderListActivity.class);
        AppTestSupport.settle();
        // The order is read from the list's second child, the same position the cancel test opens.
        android.view.View row = ReportSteps.first(orders.getWindow().getDecorView(), android.widget.ListView.class).getChildAt(1);
        assertTrue(texts(row), texts(row).contains("爱奇艺黄金会员") && texts(row).contains("已支付"));
        AppTestSupport.touchShown(row);
        String shown = ReportSteps.texts(AppTestSupport.open(CardOrderDetailActivity.class));
        assertTrue(shown, shown.contains("已支付") && !shown.contains("立即支付"));
    }

    /** 爱奇艺黄金会员 from the card zone, its price picked (购买 asks for one first): the cashier opened for its order. */
    private static Activity buyCard(Activity cards) throws Exception {
        ReportSteps.clickRowWith((RecyclerView) cards.findViewById(R.id.recycler_card), "爱奇艺黄金会员");
        Activity detail = AppTestSupport.open(CardDetailActivity.class);
        AppTestSupport.click(detail, R.id.btn_buy_card);
        // Tapping buy before a price is chosen must start no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The first price offered in the detail's price list is chosen.
        AppTestSupport.touchShown(((RecyclerView) detail.findViewById(R.id.recycler_price)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.ll_card_price));
        AppTestSupport.click(detail, R.id.btn_buy_card);
        AppTestSupport.settle();
        // The cashier opened here is the one the buy button started, built from that intent.
        return AppTestSupport.open(PrivateCashierV2Activity.class, AppTestSupport.next(PrivateCashierV2Activity.class));
    }

    private static Activity cardZone() throws Exception {
        com.talnelia.fenbeitong.ui.MainActivity main = AppTestSupport.openMain();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_service);
        // The test taps the grid row at position 10.
        AppTestSupport.tapRow(grid, 10); // 卡券, the eleventh service
        return AppTestSupport.open(ElectronicCardActivity.class);
    }

    private static String texts(android.view.View v) {
        StringBuilder b = new StringBuilder();
        // Every text in the subtree is joined into one string, so the callers' contains checks
        // match anywhere in the view.
        ReportSteps.collect(v, b);
        return b.toString();
    }

    /** The mine page's coupons: the unexpired coupons of the server, by category. */
    @Test
    public void couponGalleryListsUnexpiredCoupons() throws Exception {
        ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        MainActivity main = AppTestSupport.openMain();
        AppTestSupport.click(main, R.id.rel_mine);
        AppTestSupport.click(main, R.id.rl_coupon);
        Activity coupons = AppTestSupport.open(CouponGalleryActivity.class);
        AppTestSupport.settle();
        android.widget.ListView all = ReportSteps.first(coupons.getWindow().getDecorView(), android.widget.ListView.class);
        // The adapter count includes the header and footer rows, so these are subtracted to count
        // the five coupons alone.
        assertEquals(5, all.getAdapter().getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount());
        // the coupon's name, amount and terms are drawn on its card
        android.view.View row = all.getChildAt(all.getHeaderViewsCount());
        for (int id : new int[]{R.id.tv_title, R.id.tv_value, R.id.tv_specification}) {
            assertTrue(onCard(row.findViewById(R.id.rl_coupon_bg), row.findViewById(id)));
        }
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) coupons.findViewById(R.id.viewpager);
        // Page 2 is the third category page, and settle lets its list load.
        pager.setCurrentItem(2);
        AppTestSupport.settle();
        android.widget.ListView hotels = null;
        // The pager keeps more than one page as children, so the hotel list is picked by its
        // content rather than by position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.widget.ListView l = ReportSteps.first(pager.getChildAt(i), android.widget.ListView.class);
            if (l != null && texts(l).contains("酒店折扣券")) hotels = l;
        }
        assertNotNull(hotels);
        assertEquals(1, hotels.getAdapter().getCount() - hotels.getHeaderViewsCount() - hotels.getFooterViewsCount());
    }

    private static boolean onCard(android.view.View card, android.view.View v) {
        int[] c = new int[2];
        int[] at = new int[2];
        card.getLocationOnScreen(c);
        v.getLocationOnScreen(at);
        // Only the vertical extent is compared in screen coordinates. For example, a card at y=100
        // with height 200 holds a view at y=150 with height 40, because 190 ≤ 300.
        return v.isShown() && at[1] >= c[1] && at[1] + v.getHeight() <= c[1] + card.getHeight();
    }

    /** Picking one of the offered coupons (as the booking screens offer the server's coupons) returns its code; the top button returns none ("-1"). */
    @Test
    public void couponSelectReturnsThePickedCode() throws Exception {
        ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        // Category 11 fetches the same unexpired coupons the server offers a booking screen.
        com.alibaba.fastjson.JSONObject answer = ReportSteps.postJson("/v1/api/spaceX/coupon/unexpired?category=11", "{}");
        java.util.ArrayList<Coupon> offered = new java.util.ArrayList<>(
                answer.getJSONObject("data").getJSONArray("results").toJavaList(Coupon.class));
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), CouponSelectActivity.class)
                .putParcelableArrayListExtra("COUPONS", offered);
        Activity select = Robolectric.buildActivity(CouponSelectActivity.class, intent).setup().get();
        android.widget.ListView list = (android.widget.ListView) select.findViewById(R.id.lv_coupons);
        // Child 0 of the list holds the no-coupon button, so child 1 is the first offered coupon,
        // offered.get(0).
        AppTestSupport.touchShown(list.getChildAt(1));
        assertEquals(offered.get(0).getCode(), shadowOf(select).getResultIntent().getStringExtra("COUPON_ID"));
        // This ties the tapped row to a known coupon in the server's data.
        assertEquals("酒店折扣券", offered.get(0).getTitle());

        // A new screen is built because the first one already finished with its result.
        select = Robolectric.buildActivity(CouponSelectActivity.class, intent).setup().get();
        android.widget.Button none = ReportSteps.first(select.findViewById(R.id.lv_coupons), android.widget.Button.class);
        // A contrast ratio above 4.5 is the usual accessibility minimum for normal text. The cast
        // requires the button's background to be a plain colour.
        assertTrue(android.support.v4.graphics.ColorUtils.calculateContrast(none.getCurrentTextColor(),
                ((android.graphics.drawable.ColorDrawable) none.getBackground()).getColor()) > 4.5);
        AppTestSupport.click(none);
        // Choosing no coupon returns the code "-1" in place of a real code.
        assertEquals("-1", shadowOf(select).getResultIntent().getStringExtra("COUPON_ID"));
    }
}
