/*
 * Drives the app's train order screens under Robolectric against a test server started once for
 * the class, with the admin logged in before each test. Orders come from bookTrain and are paid
 * through the API when a test needs an issued ticket. The tests then go through the detail's
 * cancel, refund, insurance, price-breakdown and ticket-change paths, checking toasts, screen
 * texts and the train_orders and order_list_train records in the Store. askToChange sets the JVM
 * default time zone so the device clock reads a chosen local hour, because the change screen
 * depends on the hour, and restores the zone afterwards. The change flow also passes through train
 * search and detail screens via TrainSteps.
 */
package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.AppTestSupport.click;
import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.InsuranceDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainChangeOrderActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainRefundOrderActivity;
import com.talnelia.fenbeitong.ui.order.TrainRefundOrderPassengerActivity;
import com.talnelia.fenbeitong.train.TrainSteps;
import com.talnelia.fenbeitong.ui.train.TrainActivity;
import com.talnelia.fenbeitong.ui.train.TrainChangeOrderDetailActivity;
import com.talnelia.fenbeitong.ui.train.TrainDetailActivity;
import com.talnelia.fenbeitong.ui.train.TrainSearchResultActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class TrainOrderTest {

    /**
     * All tests in the class share the one server started here.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Each test starts logged in as the admin account.
     */
    @Before
    public void logIn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
    }


    @Test
    public void orderTabListsTheTrainOrderOpensItsDetailAndCancelsIt() throws Exception {
        String id = bookTrain("赵敏");
        openFromOrderTab(R.id.linear_train);
        TrainOrderActivity list = follow(TrainOrderActivity.class);
        clickRow(list, "赵敏");
        TrainOrderDetailActivity detail = follow(TrainOrderDetailActivity.class);
        String shown = texts(detail);
        // An unpaid, never-changed order shows train G1, 待支付 and 北京南, and has no 改签详情 entry.
        assertTrue(shown, shown.contains("G1") && shown.contains("待支付") && shown.contains("北京南") && !shown.contains("改签详情"));

        click(detail, R.id.tv_cancel_order);
        clickDialog("取消订单");
        AppTestSupport.settle();
        assertEquals("订单已取消", toast());
        // Cancelling is checked both by its toast and by the list record's status value.
        assertEquals("已取消", Store.get("order_list_train", id).getJSONObject("status").getString("value"));
    }

    @Test
    public void issuedTicketIsRefundedOnlyWhenChosen() throws Exception {
        String id = bookTrain("周芷若");
        // Paying through the API issues the ticket, so the detail reads 已出票.
        postJson("/v1/api/train/order/pay", "{\"order_id\":\"" + id + "\"}");
        TrainOrderDetailActivity detail = open(TrainOrderDetailActivity.class, TrainOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        assertTrue(texts(detail), texts(detail).contains("已出票") && !texts(detail).contains("改签详情"));
        forgetStarted();
        // The refund path goes from the detail to the refund options, then to choosing passengers.
        click(detail, R.id.tv_go2refund);
        AppTestSupport.settle();
        TrainRefundOrderActivity refund = follow(TrainRefundOrderActivity.class);
        click(refund, R.id.ll_return_ticket);
        TrainRefundOrderPassengerActivity choose = follow(TrainRefundOrderPassengerActivity.class);

        // Committing with no ticket chosen must be refused with a toast; the stored status is
        // checked only after a passenger is picked.
        click(choose, R.id.btn_commit_train_refund);
        AppTestSupport.settle();
        assertEquals("请至少选择一张票", toast());

        // The first RecyclerView in the window holds the passengers, and its first row is this
        // order's only one.
        RecyclerView rows = find(choose.getWindow().getDecorView(), RecyclerView.class);
        AppTestSupport.touchShown(rows.getChildAt(0).findViewById(R.id.rl_passenger));
        AppTestSupport.settle();
        click(choose, R.id.btn_commit_train_refund);
        // The refund goes through only after the 确认退票 dialog.
        clickDialog("确认退票");
        AppTestSupport.settle();
        assertEquals("退票中", Store.get("order_list_train", id).getJSONObject("status").getString("value"));
        // train_orders must list exactly one refunded ticket, written as the order id followed by
        // -1.
        assertEquals("[\"" + id + "-1\"]", Store.get("train_orders", id).getJSONArray("refund_tickets").toJSONString());
    }

    @Test
    public void insuranceBookedWithTheTicketShowsItsInsuredPassenger() throws Exception {
        // The extra JSON adds one 铁路意外险 policy at unit price 5 for the passenger being booked.
        String id = bookTrain("郭襄", "\"insurance_info\":[{\"category_code\":2,\"category_name\":\"铁路意外险\",\"unit_price\":5,\"passenger_ids\":[\"郭襄\"]}],");
        postJson("/v1/api/train/order/pay", "{\"order_id\":\"" + id + "\"}");
        TrainOrderDetailActivity detail = open(TrainOrderDetailActivity.class, TrainOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        forgetStarted();
        click(detail, R.id.ll_insurance_container);
        InsuranceDetailActivity insurance = follow(InsuranceDetailActivity.class);
        String shown = texts(insurance);
        // The insurance page must show the unit price as (5.00元/份), the route, train G1, the
        // insured passenger, the 已生效 state and the policy number built from the order id.
        assertTrue(shown, shown.contains("铁路意外险") && shown.contains("(5.00元/份)") && shown.contains("北京南-上海虹桥")
                && shown.contains("G1") && shown.contains("郭襄") && shown.contains("已生效") && shown.contains("PL" + id + "-11"));
    }

    /** The price breakdown of an insured train order fills its second row with the insurance: name, count and unit price. */
    @Test
    public void priceBreakdownOfAnInsuredTrainOrderShowsTheInsurance() throws Exception {
        String id = bookTrain("郭芙", "\"insurance_info\":[{\"category_code\":2,\"category_name\":\"铁路意外险\",\"unit_price\":5,\"passenger_ids\":[\"郭芙\"]}],");
        // The detail is fetched by form post and turned into the model so the dialog can be built
        // directly from it, with null as its third argument.
        com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail order = ((com.alibaba.fastjson.JSONObject) post("/v1/api/train/order/detail",
                form("order_id", id))).toJavaObject(com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail.class);
        TrainOrderDetailActivity detail = open(TrainOrderDetailActivity.class, TrainOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        com.talnelia.fenbeitong.ui.order.OrderPriceDetailDialog dialog = new com.talnelia.fenbeitong.ui.order.OrderPriceDetailDialog(detail, order, null);
        dialog.show();
        String shown = texts(dialog.getWindow().getDecorView());
        // The first row is the ticket (1 passenger at 553.00). The second is the insurance, with
        // its name, 1 copy and the 5.00 unit price.
        assertTrue(shown, shown.contains("1人 x ￥553.00") && shown.contains("铁路意外险") && shown.contains("1份 x ￥5.00"));
    }

    @Test
    public void issuedTicketIsChangedOnlyWhenChosen() throws Exception {
        String id = bookTrain("杨过");
        postJson("/v1/api/train/order/pay", "{\"order_id\":\"" + id + "\"}");
        // Tickets are changed between 06:00 and 23:00 by the device's clock: ask at noon wherever the test runs.
        askToChange(id, 12);
        TrainChangeOrderActivity change = follow(TrainChangeOrderActivity.class);
        // Going on with no ticket ticked is refused with a toast.
        click(change, R.id.tv_train_change_order_next);
        AppTestSupport.settle();
        assertEquals("请至少选择一张票", toast());

        android.widget.ListView tickets = (android.widget.ListView) change.findViewById(R.id.list_passengers);
        assertTrue(texts(tickets), texts(tickets).contains("杨过"));
        android.widget.ImageView tick = tickets.getChildAt(0).findViewById(R.id.checkbox);
        AppTestSupport.assertTappable(tick); // the tick shows a picture with a size
        // The unticked picture's constant state is kept so that, after the touch, a different
        // state proves the picture changed, not just the selected flag.
        Object unticked = tick.getDrawable().getCurrent().getConstantState();
        AppTestSupport.touchShown(tickets.getChildAt(0).findViewById(R.id.ll_train_passenger));
        AppTestSupport.settle();
        tick = tickets.getChildAt(0).findViewById(R.id.checkbox);
        assertTrue(tick.isSelected() && tick.getDrawable().getCurrent().getConstantState() != unticked);
        click(change, R.id.tv_train_change_order_next);
        // The started intent is read instead of followed so its extras can be checked: it must
        // target TrainActivity and carry one passenger and this order's id.
        android.content.Intent next = nextStarted();
        assertEquals(com.talnelia.fenbeitong.ui.train.TrainActivity.class.getName(), next.getComponent().getClassName());
        com.talnelia.fenbeitong.ui.train.model.TrainChangeTicketInfo info = next.getParcelableExtra("train_change_order_info");
        assertEquals(1, info.getPassengerList().size());
        assertEquals(id, info.getOrderDetail().getOrder_basic_info().getOrder_id());
    }

    /** 改签 to the next day's G1 一等座: the detail reads 改签待确认 with the change's captioned amounts and 改签详情, where 确认改签 makes it the order's train. */
    @Test
    public void changedTicketIsConfirmedFromItsChangeDetail() throws Exception {
        String id = bookTrain("黄蓉");
        postJson("/v1/api/train/order/pay", "{\"order_id\":\"" + id + "\"}");
        openFromOrderTab(R.id.linear_train);
        String row = rowTexts(follow(TrainOrderActivity.class), "黄蓉");
        // Before the change, the list row reads 已出票.
        assertTrue(row, row.contains("已出票"));
        askToChange(id, 12);
        TrainChangeOrderActivity change = follow(TrainChangeOrderActivity.class);
        // The first passenger is ticked before going on to search.
        AppTestSupport.touchShown(((android.widget.ListView) change.findViewById(R.id.list_passengers)).getChildAt(0).findViewById(R.id.ll_train_passenger));
        click(change, R.id.tv_train_change_order_next);
        click(follow(TrainActivity.class), R.id.btn_train_search);
        AppTestSupport.settle();
        TrainSteps.clickTrain(follow(TrainSearchResultActivity.class), 0);
        TrainDetailActivity train = follow(TrainDetailActivity.class);
        // The next day's trains are chosen, then a 一等座 seat is booked and the change submitted
        // through its dialog.
        click(train, R.id.linear_next_day);
        AppTestSupport.settle();
        TrainSteps.bookSeat(train, "一等座");
        AppTestSupport.settle();
        clickDialog("提交改签");
        AppTestSupport.settle();
        // The toast says the change still needs confirming once a seat is held.
        assertEquals("提交成功,需占座后再次确认", toast());

        TrainOrderDetailActivity detail = open(TrainOrderDetailActivity.class, TrainOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        String shown = texts(detail);
        // Screen texts come joined by |, so the captions and amounts must appear in this order. No
        // view may read just 改签, and 已出票 must be gone.
        assertTrue(shown, shown.contains("改签待确认") && shown.contains("改签差价|¥380.00|改签手续费|¥0.00|改签合计|¥380.00|") && shown.contains("改签详情") && !shown.contains("|改签|") && !shown.contains("已出票"));
        forgetStarted();
        AppTestSupport.touchShown(detail.findViewById(R.id.tv_train_check_change_detail));
        TrainChangeOrderDetailActivity changes = follow(TrainChangeOrderDetailActivity.class);
        // 确认改签 is found by its text in the change-detail window and touched.
        AppTestSupport.touchShown(withText(changes.getWindow().getDecorView(), "确认改签"));
        AppTestSupport.settle();
        assertEquals("确认成功", toast());

        detail = open(TrainOrderDetailActivity.class, TrainOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        shown = texts(detail);
        // The expected date is five days from today in MM月dd日 form.
        String day = java.time.LocalDate.now().plusDays(5).format(java.time.format.DateTimeFormatter.ofPattern("MM月dd日"));
        // After confirmation, the detail reads 已改签 with the new seat class, date and amount, and
        // the list row agrees.
        assertTrue(shown, shown.contains("已改签") && shown.contains("坐席  一等座") && shown.contains(day) && shown.contains("¥380.00"));
        openFromOrderTab(R.id.linear_train);
        row = rowTexts(follow(TrainOrderActivity.class), "黄蓉");
        assertTrue(row, row.contains("已改签"));
    }

    /** Opens the issued order's detail with the device clock at the given local hour and asks to change its ticket. */
    static void askToChange(String id, int localHour) throws Exception {
        // The current default zone is saved so the finally block can put it back and later tests
        // keep their clock.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        int hourUtc = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        // Picks a whole-hour offset in −12..11 that makes UTC now read the wanted hour. At 03:00
        // UTC, asking for 12 gives floorMod(21, 24) − 12 = 9, so UTC+9 reads 12:00. At 20:00 UTC,
        // asking for 2 gives floorMod(−6, 24) − 12 = 6, so UTC+6 reads 02:00.
        int offset = Math.floorMod(localHour - hourUtc + 12, 24) - 12;
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset)));
        try {
            TrainOrderDetailActivity detail = open(TrainOrderDetailActivity.class, TrainOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
            forgetStarted();
            // The change button is pressed while the shifted zone is in force, since the hour is
            // read then.
            click(detail, R.id.tv_go2change);
            AppTestSupport.settle();
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void ticketIsNotChangedOnlineOnceDepartedOrOutsideServiceHours() throws Exception {
        String id = bookTrain("程英");
        postJson("/v1/api/train/order/pay", "{\"order_id\":\"" + id + "\"}");
        // At 02:00 the service-hours dialog must appear and no activity may be started.
        askToChange(id, 2);
        String shown = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("在线改签服务时间为06:00-23:00"));
        assertEquals(null, nextStarted());

        // The stored start date is moved to yesterday. Asking at noon then passes the hours check
        // and must hit the departed-train dialog instead.
        Store.get("train_orders", id).getJSONObject("route_info").put("train_start_date", java.time.LocalDate.now().minusDays(1).toString());
        askToChange(id, 12);
        shown = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("列车已发车"));
        assertEquals(null, nextStarted());
    }
}
