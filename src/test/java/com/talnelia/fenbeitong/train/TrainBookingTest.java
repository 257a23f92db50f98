/*
 * Tests booking trains from the detail page through the write-order form to an order held in the
 * server's store. openFirstTrain goes from a search page to the first train's detail page for an
 * order type and user, and ordersOf reads back the stored orders that contain a given passenger
 * id. The tests cover a company order, a private order, the employee adding themselves, a project
 * code entered on the form, and a grab order for a sold-out seat. Two tests change shared state
 * for their run only: one swaps the notice singleton, and one replaces a server route. Each
 * restores the change in a finally block.
 */
package com.talnelia.fenbeitong.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.ui.train.TrainActivity;
import com.talnelia.fenbeitong.ui.train.TrainCommitGrabVotesOrderActivity;
import com.talnelia.fenbeitong.ui.train.TrainDetailActivity;
import com.talnelia.fenbeitong.ui.train.TrainPreOrderActivity;
import com.talnelia.fenbeitong.ui.train.TrainPrivatePreOrderActivity;
import com.talnelia.fenbeitong.ui.train.TrainPrivateWriteOrderActivity;
import com.talnelia.fenbeitong.ui.train.TrainSearchResultActivity;
import com.talnelia.fenbeitong.ui.train.TrainWriteGrabVotesOrderActivity;
import com.talnelia.fenbeitong.ui.train.TrainWriteOrderActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Store;

/** Booking a seat: the company order, the private order and grabbing a sold-out seat. */
@RunWith(RobolectricTestRunner.class)
public class TrainBookingTest {

    /**
     * Runs once for the class, so orders from earlier tests stay in the store and ordersOf must be
     * filtered by passenger id.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }


    /** From the search page of the order type to the detail page of the first train. */
    private static TrainDetailActivity openFirstTrain(int orderType) throws Exception {
        // Uses the admin's phone when no user is given.
        return openFirstTrain(orderType, AppTestSupport.ADMIN_PHONE);
    }

    /**
     * Searches with that order type and phone, then follows the results to the first train's
     * detail page. In these tests, 1 leads to the company forms and 2 to the private ones.
     */
    private static TrainDetailActivity openFirstTrain(int orderType, String phone) throws Exception {
        TrainActivity search = TrainSteps.openSearch(orderType, phone);
        TrainSteps.click(search, R.id.btn_train_search);
        TrainSearchResultActivity results = TrainSteps.follow(TrainSearchResultActivity.class).get();
        TrainSteps.clickTrain(results, 0);
        return TrainSteps.follow(TrainDetailActivity.class).get();
    }

    /**
     * Each test uses its own passenger id, so the filter on the passengers array returns only that
     * test's orders.
     */
    private static List<JSONObject> ordersOf(String passengerId) {
        return Store.list("train_orders", o -> o.getJSONArray("passengers").contains(passengerId));
    }

    @Test
    public void companyOrderIsKeptByTheServer() throws Exception {
        // Goes to the company write form, answers the dialog with its negative button, and arrives
        // on the pre-order page.
        TrainDetailActivity detail = openFirstTrain(1);
        TrainSteps.bookSeat(detail, "二等座");
        AppTestSupport.settle();
        ActivityController<TrainWriteOrderActivity> write = TrainSteps.follow(TrainWriteOrderActivity.class);

        TrainSteps.passengerAndReason(write, "tp-company", "公务甲");
        TrainSteps.click(write.get(), R.id.tv_train_next);
        AppTestSupport.settle();
        TrainSteps.confirmDialog(R.id.btn_dialog_negative);

        TrainPreOrderActivity pre = TrainSteps.follow(TrainPreOrderActivity.class).get();
        // 558.0 less the gallery's train coupon (5 off, no threshold), which the pre-order takes first
        assertTrue(TrainSteps.screenText(pre), TrainSteps.screenText(pre).contains("553.0"));
        TrainSteps.click(pre, R.id.btn_train_create_order);
        AppTestSupport.settle();

        List<JSONObject> orders = ordersOf("tp-company");
        // Exactly one stored order holds the passenger, for train G1 and the seat that was booked.
        assertEquals(1, orders.size());
        assertEquals("G1", orders.get(0).getJSONObject("route_info").getString("train_code"));
        assertEquals("二等座", orders.get(0).getJSONObject("seat_info").getString("seat_type"));
        // The stored total is the price after the coupon, 558.0 - 5 = 553.0, compared within
        // 0.001.
        assertEquals(553.0, orders.get(0).getDoubleValue("total_price"), 0.001);
    }

    /** 远航贸易 asks a project code on train orders: typed on the order form, it shows on the order's detail. */
    @Test
    public void theCompanysProjectCodeShowsOnTheOrdersDetail() throws Exception {
        // A new employee is made with ShopSteps, and the search and booking run under that
        // employee's phone.
        JSONObject user = com.talnelia.fenbeitong.shop.ShopSteps.newEmployeeBeside("13900000003");
        TrainSteps.bookSeat(openFirstTrain(1, user.getString("phone")), "二等座");
        AppTestSupport.settle();
        ActivityController<TrainWriteOrderActivity> write = TrainSteps.follow(TrainWriteOrderActivity.class);
        TrainSteps.passengerAndReason(write, "tp-project", "项目丙");
        // fillCustomField finds the form's custom field by its label and types the code into it.
        AppTestSupport.fillCustomField(write.get(), "项目编号", "PRJ-2026-07");
        TrainSteps.click(write.get(), R.id.tv_train_next);
        AppTestSupport.settle();
        TrainSteps.confirmDialog(R.id.btn_dialog_negative);
        TrainPreOrderActivity pre = TrainSteps.follow(TrainPreOrderActivity.class).get();
        TrainSteps.click(pre, R.id.btn_train_create_order);
        AppTestSupport.settle();

        String id = ordersOf("tp-project").get(0).getString("id");
        // Opens the stored order's detail page through the activity's own newIntent, using the
        // pre-order page as the context.
        TrainOrderDetailActivity detail = AppTestSupport.open(TrainOrderDetailActivity.class, TrainOrderDetailActivity.newIntent(pre, id));
        String shown = String.join("|", AppTestSupport.texts(detail));
        // The texts are joined with |, so the label and its value must be adjacent texts in that
        // order.
        assertTrue(shown, shown.contains("|项目编号|PRJ-2026-07"));
    }

    @Test
    public void addingOneselfAddsTheUserWithTheIdTheServerHolds() throws Exception {
        TrainDetailActivity detail = openFirstTrain(1, AppTestSupport.EMPLOYEE_PHONE);
        TrainSteps.bookSeat(detail, "二等座");
        AppTestSupport.settle();
        ActivityController<TrainWriteOrderActivity> write = TrainSteps.follow(TrainWriteOrderActivity.class);

        // clAddSelf adds the logged-in employee, and the name and ID number shown must be the ones
        // the server holds for that user.
        TrainSteps.click(write.get(), R.id.clAddSelf);
        AppTestSupport.settle();

        String shown = TrainSteps.screenText(write.get());
        assertTrue(shown, shown.contains("李娜") && shown.contains("330106199006180243"));
    }

    @Test
    public void privateOrderIsKeptByTheServer() throws Exception {
        // Order type 2 leads to the private form, which also needs the contact phone entered
        // below.
        TrainDetailActivity detail = openFirstTrain(2);
        TrainSteps.bookSeat(detail, "一等座");
        AppTestSupport.settle();
        ActivityController<TrainPrivateWriteOrderActivity> write = TrainSteps.follow(TrainPrivateWriteOrderActivity.class);

        TrainSteps.click(write.get(), R.id.ivAddPassenger);
        // The traveller is given to the form as the add-passenger picker's answer.
        TrainSteps.answer(write, TrainSteps.companions(TrainSteps.traveller("tp-private", "私人乙", "110105199007150022")));
        ((android.widget.EditText) write.get().findViewById(R.id.et_private_phone)).setText("13800000001");
        TrainSteps.click(write.get(), R.id.tv_train_next);
        AppTestSupport.settle();
        TrainSteps.confirmDialog(R.id.btn_dialog_negative);

        TrainPrivatePreOrderActivity pre = TrainSteps.follow(TrainPrivatePreOrderActivity.class).get();
        TrainSteps.click(pre, R.id.btn_train_create_order);
        AppTestSupport.settle();

        List<JSONObject> orders = ordersOf("tp-private");
        assertEquals(1, orders.size());
        // The private order is stored with the first-class seat that was booked.
        assertEquals("一等座", orders.get(0).getJSONObject("seat_info").getString("seat_type"));
    }

    /**
     * The server's notices, as the app reads them when it starts again after the wallet page kept
     * them: the grab form's banner tells how grabbing works, before anything is submitted.
     */
    @Test
    public void grabFormShowsTheServersNoticeOnGrabbing() throws Exception {
        // Logs in and opens the wallet page, then settles so that its requests finish before the
        // notice manager is swapped.
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        AppTestSupport.tap(AppTestSupport.openMain().findViewById(R.id.rel_wallet));
        AppTestSupport.settle();
        // Reads the private static INSTANCE of OperationNoticeManager's holder and keeps it, then
        // puts a new instance in its place, built through the private constructor.
        java.lang.reflect.Field held = Class.forName(OperationNoticeManager.class.getName() + "$InstanceHolder").getDeclaredField("INSTANCE");
        held.setAccessible(true);
        Object before = held.get(null);
        java.lang.reflect.Constructor<OperationNoticeManager> start = OperationNoticeManager.class.getDeclaredConstructor();
        start.setAccessible(true);
        held.set(null, start.newInstance());
        // The booking below runs against that new instance.
        try {
            TrainActivity search = TrainSteps.openSearch(1, AppTestSupport.EMPLOYEE_PHONE);
            TrainSteps.click(search, R.id.btn_train_search);
            TrainSteps.clickTrain(TrainSteps.follow(TrainSearchResultActivity.class).get(), 1); // G3, its 二等座 sold out
            TrainSteps.bookSeat(TrainSteps.follow(TrainDetailActivity.class).get(), "二等座");
            AppTestSupport.settle();
            String form = TrainSteps.screenText(TrainSteps.follow(TrainWriteGrabVotesOrderActivity.class).get());
            // The banner must already explain automatic ordering while the form shows nothing as
            // submitted.
            assertTrue(form, form.contains("有余票时自动下单") && !form.contains("已提交"));
        } finally {
            // Puts the kept instance back even when an assertion fails, so later tests see the
            // original manager.
            held.set(null, before);
        }
    }

    @Test
    public void grabbingASoldOutSeatKeepsAGrabOrder() throws Exception {
        TrainActivity search = TrainSteps.openSearch(1, AppTestSupport.EMPLOYEE_PHONE);
        TrainSteps.click(search, R.id.btn_train_search);
        TrainSearchResultActivity results = TrainSteps.follow(TrainSearchResultActivity.class).get();
        TrainSteps.clickTrain(results, 1); // G3, its 二等座 sold out
        TrainDetailActivity detail = TrainSteps.follow(TrainDetailActivity.class).get();
        TrainSteps.bookSeat(detail, "二等座");
        AppTestSupport.settle();
        ActivityController<TrainWriteGrabVotesOrderActivity> write = TrainSteps.follow(TrainWriteGrabVotesOrderActivity.class);
        String form = TrainSteps.screenText(write.get());
        // The grab form starts with the chosen train and seat, each marked as the default, and a
        // reason row.
        assertTrue(form, form.contains("抢票车次\nG3（默认）") && form.contains("抢票坐席\n二等座（默认）") && form.contains("出行事由"));

        // 选择车次: a finger on G1 and 确定 add it; the seat chooser then offers G1's sold-out 商务座
        TrainSteps.click(write.get(), R.id.ll_grab_train_code);
        // startedForResult gives the intent the form used to start a train list, and that list is
        // then opened with the same intent.
        Intent asked = AppTestSupport.startedForResult(write.get(), TrainSearchResultActivity.class);
        TrainSearchResultActivity more = AppTestSupport.open(TrainSearchResultActivity.class, asked);
        // Row 0 is G1, and the action-bar button confirms the choice.
        TrainSteps.clickTrain(more, 0);
        TrainSteps.click(more, R.id.actionbar_right);
        // Hands the list's result back to the form, then clears the recorded starts so that later
        // follow calls find only new pages.
        AppTestSupport.returnResult(write.get(), asked, more);
        AppTestSupport.forgetStarted();
        assertTrue(TrainSteps.screenText(write.get()), TrainSteps.screenText(write.get()).contains("抢票车次\nG3(默认) G1"));
        TrainSteps.click(write.get(), R.id.ll_grab_train_seat_type);
        AppTestSupport.settle();
        // The touch goes on the parent of the text reading 商务座, which is the row itself.
        AppTestSupport.touch((View) AppTestSupport.findText(write.get().findViewById(R.id.recycler_choose_seat), "商务座").getParent());
        AppTestSupport.touch(write.get().findViewById(R.id.btn_confirm_seat_type));

        // The employee adds themselves, and the reason comes back through answer as a remark.
        TrainSteps.click(write.get(), R.id.clAddSelf);
        AppTestSupport.settle();
        TrainSteps.click(write.get(), R.id.ll_grab_reason);
        TrainSteps.answer(write, TrainSteps.remark("出差开会"));
        TrainSteps.click(write.get(), R.id.btn_grab_next);
        AppTestSupport.settle();
        TrainSteps.confirmDialog(R.id.btn_dialog_negative);

        TrainCommitGrabVotesOrderActivity commit = TrainSteps.follow(TrainCommitGrabVotesOrderActivity.class).get();
        String confirm = TrainSteps.screenText(commit);
        assertTrue(confirm, confirm.contains("抢票车次\nG3(默认) G1") && confirm.contains("抢票坐席\n二等座(默认) 商务座")
                && confirm.contains("乘车人\n李娜") && confirm.contains("出行事由\n出差开会"));
        // 明细: the dearest chosen seat (G1 商务座) and the grab fee, less the coupon, make the total
        TrainSteps.click(commit, R.id.tv_grab_train_price_detail);
        // The worked total is 1748.00 + 20.00 - 5.0 = 1763.00.
        assertEquals("¥1748.00x1", AppTestSupport.text(commit, R.id.tv_train_price));
        assertEquals("¥20.00x1", AppTestSupport.text(commit, R.id.tv_train_grab_cost));
        assertEquals("-¥5.0", AppTestSupport.text(commit, R.id.tv_train_grab_coupon));
        assertEquals("1763.00", AppTestSupport.text(commit, R.id.tv_train_grab_total_price));
        TrainSteps.click(commit, R.id.tv_train_commit_grab_order);
        AppTestSupport.settle();

        // The passenger was added by clAddSelf, so the order is found under the employee's user id
        // u2002.
        List<JSONObject> orders = ordersOf("u2002");
        assertEquals(1, orders.size());
        assertTrue(orders.get(0).getBooleanValue("is_grab_order"));
        // The stored route is still G3, the default train, even though G1 was added.
        assertEquals("G3", orders.get(0).getJSONObject("route_info").getString("train_code"));
        assertEquals(1763.0, orders.get(0).getDoubleValue("total_price"), 0.001);
    }

    /** The order-reason setting fails to load: 下一步 on the grab form asks for a passenger. */
    @Test
    public void grabFormAsksForAPassengerWhenItsReasonSettingFails() throws Exception {
        // Every reason-setup query answers 500 while this test runs.
        server.Routes.register("GET /saas/reason/setup/query", req -> {
            throw new server.ApiError(500, "服务繁忙");
        });
        try {
            TrainActivity search = TrainSteps.openSearch(1, AppTestSupport.EMPLOYEE_PHONE);
            TrainSteps.click(search, R.id.btn_train_search);
            TrainSteps.clickTrain(TrainSteps.follow(TrainSearchResultActivity.class).get(), 1); // G3, its 二等座 sold out
            TrainSteps.bookSeat(TrainSteps.follow(TrainDetailActivity.class).get(), "二等座");
            AppTestSupport.settle();
            ActivityController<TrainWriteGrabVotesOrderActivity> write = TrainSteps.follow(TrainWriteGrabVotesOrderActivity.class);

            TrainSteps.click(write.get(), R.id.btn_grab_next);
            // With no passenger added, the next button must only show this toast.
            assertEquals("请选择乘车人", TrainSteps.lastToast());
        } finally {
            // Drops the failing route even when an assertion fails, so later tests reach the
            // server's normal answer.
            AppTestSupport.dropRoute("GET /saas/reason/setup/query");
        }
    }
}
