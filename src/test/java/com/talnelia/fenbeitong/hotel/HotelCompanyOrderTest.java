/*
 * Tests company hotel bookings end to end, from search through hotel detail, order form and
 * pre-order to order creation and payment. Results are checked both on screen and in the
 * hotel_orders records of the server store. The orderForm helpers give most tests the same way in
 * as the employee: search a city, open a hotel, book a plan. HotelScreens supplies the shared
 * steps for filling guest and contact, picking a reason and answering dialogs. Each test uses its
 * own contact phone number and finds its order in the store by that number, which keeps the orders
 * of different tests apart on the shared server.
 */
package com.talnelia.fenbeitong.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.coupon.activity.CouponSelectActivity;
import com.talnelia.fenbeitong.ui.customfields.CustomizeFieldsActivity;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelDetailActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelPreOrderActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelWriteOrderActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** A company booking: detail, order form, pre-order, and the order the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class HotelCompanyOrderTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Shorthand for the first plan of a hotel in 上海.
     */
    private static HotelWriteOrderActivity orderForm(String hotel) throws Exception {
        return orderForm("上海", hotel, 0);
    }

    /**
     * Logs in as the employee, searches city, opens the named hotel and books the plan at index
     * plan; the booking must start HotelWriteOrderActivity, which is returned already opened.
     */
    private static HotelWriteOrderActivity orderForm(String city, String hotel, int plan) throws Exception {
        HotelDetailActivity detail = HotelScreens.openHotel(
                HotelScreens.searchIn(HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE), city), hotel);
        return AppTestSupport.openStarted(HotelScreens.bookPlan(detail, plan), HotelWriteOrderActivity.class);
    }

    /** The order, with the employee insured (保险 on, 被保人 chosen), is kept unpaid and its detail shows the insurance. */
    @Test
    public void aCompanyOrderIsPreOrderedThenKeptUnpaidByTheServer() throws Exception {
        HotelWriteOrderActivity form = orderForm("亚朵酒店(上海陆家嘴店)");
        HotelScreens.fillGuestAndContact(form, "李四", "13912345678");
        // the guest added shows under its caption 入住人
        View caption = form.findViewById(R.id.text_guest_title);
        View guest = ((android.view.ViewGroup) form.findViewById(R.id.llPassengers)).getChildAt(0);
        // The first guest row must sit directly below the caption: its top equals the caption's
        // top plus the caption's height.
        assertEquals(AppTestSupport.top(caption) + caption.getHeight(), AppTestSupport.top(guest));
        HotelScreens.pickReason(form);
        // Turning insurance on and tapping the insured row must start SelectCompanionActivity for
        // result; its intent is kept so the answer can be routed back.
        AppTestSupport.tap(form.findViewById(R.id.switch_insurance));
        AppTestSupport.tap(form.findViewById(R.id.linear_insurance_person));
        Intent insured = AppTestSupport.startedForResult(form, SelectCompanionActivity.class);
        // the picker hands back a colleague, 吴芳 of 市场部
        PassengerResponse colleague = new PassengerResponse();
        colleague.setId("u2105");
        colleague.setName("吴芳");
        // The colleague goes back in a one-item ArrayList under extra_key_selected_companions.
        shadowOf(form).receiveResult(insured, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                "extra_key_selected_companions", new java.util.ArrayList<>(java.util.Collections.singletonList(colleague))));
        AppTestSupport.tap(form.findViewById(R.id.btn_write_order_next));
        AppTestSupport.settle();
        HotelScreens.clickDialog(R.id.btn_dialog_negative); // keeps the cost centre shown
        AppTestSupport.settle();

        HotelPreOrderActivity pre = AppTestSupport.open(HotelPreOrderActivity.class);
        assertTrue(HotelScreens.texts(pre).toString(), HotelScreens.texts(pre).contains("亚朵酒店(上海陆家嘴店)"));
        // rooms + 酒店取消险 ¥15 - the ¥30 hotel coupon
        double total = Double.parseDouble(AppTestSupport.text(pre, R.id.text_total_price)) + 15 - 30;
        // The after-discount total is formatted to two decimals to match the screen; for example,
        // a room total of 400.00 must show 385.00.
        assertEquals(String.format("%.2f", total), AppTestSupport.text(pre, R.id.text_total_price_after_discount));
        View page = pre.getWindow().getDecorView();
        // Each price must sit under its caption on the page.
        AppTestSupport.assertCaptioned("优惠券", page, pre.findViewById(R.id.text_discount_coupon));
        AppTestSupport.assertCaptioned("总价（元）", page, pre.findViewById(R.id.text_total_price));
        AppTestSupport.assertCaptioned("优惠后总价（元）", page, pre.findViewById(R.id.text_total_price_after_discount));
        AppTestSupport.assertCaptioned("取消险", page, pre.findViewById(R.id.text_insurance_price));
        HotelScreens.reach(pre.findViewById(R.id.btn_hotel_create_order));
        AppTestSupport.settle();

        // The contact phone is used by no other test, so exactly one order must match.
        List<JSONObject> kept = Store.list("hotel_orders", o -> "13912345678".equals(o.getString("contact_phone_no")));
        assertEquals(1, kept.size());
        JSONObject order = kept.get(0);
        assertEquals("H2003", order.getString("hotel_code"));
        assertEquals("李四", order.getString("contact_name"));
        assertEquals(1, order.getIntValue("order_type"));
        assertEquals(1, order.getIntValue("status"));
        assertEquals(1, order.getJSONArray("guests").size());
        // The stored total must equal the one worked out from the screen, to within 0.001.
        assertEquals(total, order.getDoubleValue("total_price"), 0.001);
        // The detail screen is opened for the stored id and must show the insurance block.
        HotelOrderDetailActivity detail = AppTestSupport.open(HotelOrderDetailActivity.class, HotelOrderDetailActivity.buildIntent(pre, order.getString("id")));
        assertTrue(detail.findViewById(R.id.ll_insurance_container).isShown());
    }

    /** 远航贸易 requires a project code on hotel orders: the form asks it, refuses the order without it, sends it with the order, whose detail shows it. */
    @Test
    public void aRequiredCustomFieldIsAskedAndSentWithTheOrder() throws Exception {
        // Logs in with another account, whose company requires 项目编号 on hotel orders.
        HotelDetailActivity detail = HotelScreens.openHotel(HotelScreens.searchIn(
                HotelScreens.openHotelSearch("13900000003", "pass8888"), "上海"), "亚朵酒店(上海陆家嘴店)");
        HotelWriteOrderActivity form = AppTestSupport.openStarted(HotelScreens.bookPlan(detail, 0), HotelWriteOrderActivity.class);
        HotelScreens.fillGuestAndContact(form, "王强", "13912349999");
        HotelScreens.pickReason(form);
        AppTestSupport.click(form, R.id.btn_write_order_next);
        AppTestSupport.settle();
        // The first submit, with the field empty, only raises a dialog naming the missing field;
        // 知道了 closes it.
        assertTrue(HotelScreens.dialogTexts().toString(), HotelScreens.dialogTexts().contains("请填写以下必填信息：项目编号"));
        HotelScreens.clickDialog("知道了");

        HotelScreens.click(form.findViewById(R.id.recycler_custom), "项目编号");
        Intent asked = AppTestSupport.startedForResult(form, CustomizeFieldsActivity.class);
        CustomizeFieldsActivity field = AppTestSupport.open(CustomizeFieldsActivity.class, asked);
        // Saving the field screen empty is refused with a toast.
        AppTestSupport.tap(field.findViewById(R.id.actionbar_right));
        assertEquals("请填写内容", AppTestSupport.toast());
        projectCode(form, asked, field);

        AppTestSupport.click(form, R.id.btn_write_order_next);
        AppTestSupport.settle();
        HotelScreens.clickDialog(R.id.btn_dialog_negative);
        AppTestSupport.settle();
        HotelScreens.reach(AppTestSupport.open(HotelPreOrderActivity.class).findViewById(R.id.btn_hotel_create_order));
        AppTestSupport.settle();
        JSONObject order = Store.list("hotel_orders", o -> "13912349999".equals(o.getString("contact_phone_no"))).get(0);
        // The field travels in the order's custom_remark array as a title and a content.
        JSONObject sent = order.getJSONArray("custom_remark").getJSONObject(0);
        assertEquals("项目编号", sent.getString("custom_field_title"));
        assertEquals("XM0101", sent.getString("custom_field_content"));
        HotelOrderDetailActivity shownOrder = AppTestSupport.open(HotelOrderDetailActivity.class, HotelOrderDetailActivity.buildIntent(form, order.getString("id")));
        // Joining the texts with | and looking for |项目编号|XM0101 checks that the value shows right
        // after its label.
        String shown = String.join("|", AppTestSupport.texts(shownOrder));
        assertTrue(shown, shown.contains("|项目编号|XM0101"));
    }

    /** 远航贸易's required 项目编号, typed on its field screen and handed back to the form. */
    private static void projectCode(HotelWriteOrderActivity form, Intent asked, CustomizeFieldsActivity field) throws Exception {
        AppTestSupport.type(field, R.id.edit_customize_field, "XM0101");
        AppTestSupport.tap(field.findViewById(R.id.actionbar_right));
        AppTestSupport.returnResult(form, asked, field);
    }

    @Test
    public void theHotelCouponIsOfferedAndTakenOffTheOrder() throws Exception {
        HotelWriteOrderActivity form = orderForm("杭州", "全季酒店(杭州东站店)", 0);
        HotelScreens.toPreOrder(form, "赵六", "13912341111");

        HotelPreOrderActivity pre = AppTestSupport.open(HotelPreOrderActivity.class);
        // The hotel coupon is already applied on arrival: -¥30.00, leaving 369.00.
        assertEquals("-¥30.00", AppTestSupport.text(pre, R.id.text_discount_coupon));
        assertEquals("369.00", AppTestSupport.text(pre, R.id.text_total_price_after_discount));
        HotelScreens.reach(pre.findViewById(R.id.linear_coupon));
        android.content.Intent pick = AppTestSupport.startedForResult(pre, CouponSelectActivity.class);
        CouponSelectActivity select = AppTestSupport.open(CouponSelectActivity.class, pick);
        android.widget.ListView coupons = (android.widget.ListView) select.findViewById(R.id.lv_coupons);
        assertTrue(AppTestSupport.texts(coupons).toString(), AppTestSupport.texts(coupons).contains("酒店折扣券"));
        // Touching row 1 of the coupon list and returning must keep the total at 369.00, and the
        // kept order is charged that same 369.00.
        AppTestSupport.touch(coupons.getChildAt(1));
        AppTestSupport.returnResult(pre, pick, select);
        assertEquals("369.00", AppTestSupport.text(pre, R.id.text_total_price_after_discount));
        HotelScreens.reach(pre.findViewById(R.id.btn_hotel_create_order));
        AppTestSupport.settle();

        List<JSONObject> kept = Store.list("hotel_orders", o -> "13912341111".equals(o.getString("contact_phone_no")));
        assertEquals(369.0, kept.get(0).getDoubleValue("total_price"), 0.001);
    }

    @Test
    public void thePreOrderFeesCountOneRoomOverThreeNights() throws Exception {
        HotelSearchActivity search = HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE);
        AppTestSupport.click(search, R.id.frame_choose_date);
        Intent picker = AppTestSupport.next(PickCalendarActivity.class);
        // One day in milliseconds; the stay runs from one day ahead to four days ahead, which is
        // three nights.
        long day = 24 * 3600 * 1000L;
        Long[] stay = {System.currentTimeMillis() + day, System.currentTimeMillis() + 4 * day};
        // The dates go back as a Long[] under extra_data, as the calendar screen returns them.
        shadowOf(search).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_data", stay));
        AppTestSupport.settle();
        HotelWriteOrderActivity form = AppTestSupport.openStarted(HotelScreens.bookFirstPlan(HotelScreens.openHotel(
                HotelScreens.searchIn(search, "上海"), "亚朵酒店(上海陆家嘴店)")), HotelWriteOrderActivity.class);
        HotelScreens.toPreOrder(form, "李四", "13912345602");
        HotelPreOrderActivity pre = AppTestSupport.open(HotelPreOrderActivity.class);
        HotelScreens.reach(pre.findViewById(R.id.ll_details_charges));
        AppTestSupport.settle();

        android.view.View charges = pre.findViewById(R.id.ll_details_charges_list);
        // The 房费 row must read 1间 × 3晚: one room over the three nights picked above.
        assertEquals(java.util.Arrays.asList("房费", "1间 × 3晚"), AppTestSupport.row(charges, pre.findViewById(R.id.tv_price_info)));
        AppTestSupport.assertCaptioned("合计", charges, pre.findViewById(R.id.tv_total_price));
        // no empty line: the per-night words show only on the nights' rows
        assertFalse(AppTestSupport.texts(charges, R.id.tv_hotel_price_left_info).contains(""));
        assertFalse(AppTestSupport.texts(charges, R.id.tv_hotel_price_right_info).contains(""));
    }

    @Test
    public void aCompanyShortOfBalanceIsRefusedThePaymentAndTheOrderStaysUnpaid() throws Exception {
        // 远航贸易 (its manager 13900000003) holds 100 yuan
        HotelDetailActivity detail = HotelScreens.openHotel(HotelScreens.searchIn(
                HotelScreens.openHotelSearch("13900000003", "pass8888"), "上海"), "汉庭酒店(上海虹桥枢纽店)");
        HotelWriteOrderActivity form = AppTestSupport.openStarted(HotelScreens.bookFirstPlan(detail), HotelWriteOrderActivity.class);
        HotelScreens.fillGuestAndContact(form, "王强", "13912300003");
        HotelScreens.pickReason(form);
        // The required project code is filled here too, or the form would stop at the
        // missing-field dialog.
        HotelScreens.click(form.findViewById(R.id.recycler_custom), "项目编号");
        Intent asked = AppTestSupport.startedForResult(form, CustomizeFieldsActivity.class);
        projectCode(form, asked, AppTestSupport.open(CustomizeFieldsActivity.class, asked));
        AppTestSupport.click(form, R.id.btn_write_order_next);
        AppTestSupport.settle();
        HotelScreens.clickDialog(R.id.btn_dialog_negative);
        AppTestSupport.settle();
        HotelPreOrderActivity pre = AppTestSupport.open(HotelPreOrderActivity.class);
        HotelScreens.reach(pre.findViewById(R.id.btn_hotel_create_order));
        AppTestSupport.settle();
        // The order is created first, then payment is tried from the same pre-order screen.
        HotelScreens.reach(pre.findViewById(R.id.btn_hotel_pay));
        AppTestSupport.settle();

        assertTrue(HotelScreens.dialogTexts().toString(), HotelScreens.dialogTexts().contains("余额不足"));
        List<JSONObject> kept = Store.list("hotel_orders", o -> "13912300003".equals(o.getString("contact_phone_no")));
        // The order keeps status 1, the value it had when it was kept unpaid.
        assertEquals(1, kept.get(0).getIntValue("status"));
    }

    /** Nothing is kept before the user sees the raised price; 继续预订 goes on to the pre-order. */
    @Test
    public void aPriceRaisedSinceTheListIsShownBeforeAnythingIsKept() throws Exception {
        // the second plan of this hotel costs 30 a night more when booked than when listed
        HotelWriteOrderActivity form = orderForm("北京", "全季酒店(北京西站店)", 1);
        // toPreOrder stops at the price-change dialog here, which lists the listed and booked
        // nightly prices, 499.00 and 529.00, 30 apart.
        HotelScreens.toPreOrder(form, "王五", "13912340000");

        List<String> dialog = HotelScreens.dialogTexts();
        assertTrue(dialog.toString(), dialog.contains("￥499.00"));
        assertTrue(dialog.toString(), dialog.contains("￥529.00"));
        // No order may exist yet, since the user has not agreed to the new price.
        assertTrue(Store.list("hotel_orders", o -> "13912340000".equals(o.getString("contact_phone_no"))).isEmpty());
        // Touching 继续预订 in that dialog must then start the pre-order screen.
        AppTestSupport.touch(AppTestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续预订"));
        AppTestSupport.settle();
        AppTestSupport.next(HotelPreOrderActivity.class);
    }

    @Test
    public void theOrderFormRefusesAnOrderWithoutAContact() throws Exception {
        HotelWriteOrderActivity form = orderForm("汉庭酒店(上海虹桥枢纽店)");
        // the room-count and arrival-time pickers wait below the window; a swipe up scrolls the form
        assertFalse(form.findViewById(R.id.rel_choose_room_num_bottom).getGlobalVisibleRect(new Rect()));
        assertFalse(form.findViewById(R.id.rel_choose_arrival_time_bottom).getGlobalVisibleRect(new Rect()));
        View rooms = form.findViewById(R.id.rel_choose_room_num);
        // The room row's y in the window is read before and after the swipe; a smaller y
        // afterwards shows the form scrolled up.
        int[] at = new int[2];
        rooms.getLocationInWindow(at);
        int top = at[1];
        swipeUp(form.getWindow().getDecorView());
        rooms.getLocationInWindow(at);
        assertTrue(at[1] + " after a swipe, " + top + " before", at[1] < top);
        // With no contact entered, the next button must be refused with a toast and start nothing.
        AppTestSupport.click(form, R.id.btn_write_order_next);
        AppTestSupport.settle();

        assertEquals("请输入联系人姓名", AppTestSupport.toast());
        assertEquals(null, AppTestSupport.nextStarted());
    }

    /** A finger drawn up from near the foot of the view (where a picker shows when open), as a user scrolls. */
    private static void swipeUp(View root) {
        // Presses at 90% of the height, moves up 30 px every 20 ms for ten steps (300 px in 200
        // ms), then lifts at that same 300 px at 220 ms.
        float x = root.getWidth() / 2f;
        float y = root.getHeight() * 0.9f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y - 30 * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 300, 0));
        // Idling the main looper runs any scroll work the gesture posted before positions are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
