/*
 * Robolectric tests for a refund the passenger did not choose, asked through the customer-service
 * path from a paid domestic flight order. openInvoluntaryRefund pays the order through the server,
 * opens it from the order tab by passenger name, and walks through the refund-type screen to the
 * refund form. The tests then check the form's checks in order, passenger first and reason second,
 * then the reason picker, the success screen and the Store records, plus the help screen behind
 * the question mark.
 */
package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.AppTestSupport.click;
import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.text;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightRefundQuestionActivity;
import com.talnelia.fenbeitong.ui.order.InvoluntaryRefundFlightOrderActivity;
import com.talnelia.fenbeitong.ui.order.RefundFlightSuccessActivity;
import com.talnelia.fenbeitong.ui.order.RefundReasonActivity;
import com.talnelia.fenbeitong.ui.order.SelectRefundFlightTypeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** A refund the passenger did not choose (flight cancelled...): asked through customer service's way from the flight order. */
@RunWith(RobolectricTestRunner.class)
public class InvoluntaryRefundTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void logIn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
    }

    /**
     * The pay path takes a JSON array of ids as one form field, so a single id is wrapped as
     * ["id"].
     */
    static InvoluntaryRefundFlightOrderActivity openInvoluntaryRefund(String id, String passenger) throws Exception {
        post("/v1/api/air/order/pay", form("order_ids", "[\"" + id + "\"]"));
        FlightOrderDetailActivity detail = flightOrderFromTab(passenger);
        click(detail, R.id.tv_go2refund);
        SelectRefundFlightTypeActivity type = follow(SelectRefundFlightTypeActivity.class);
        // The customer-service entry leads to the involuntary refund form; the other entry on the
        // type screen is not used here.
        click(type, R.id.ll_customer_refund);
        return follow(InvoluntaryRefundFlightOrderActivity.class);
    }

    @Test
    public void refundNeedsAPassengerAndAReasonAndKeepsTheReason() throws Exception {
        String id = bookFlight("李莫愁");
        InvoluntaryRefundFlightOrderActivity refund = openInvoluntaryRefund(id, "李莫愁");
        // Submitting with nothing chosen must stop at the first missing item, the passenger.
        click(refund, R.id.llSubmit2Return);
        AppTestSupport.settle();
        assertEquals("请选择退票乘机人", toast());

        RecyclerView passengers = (RecyclerView) refund.findViewById(R.id.recycler_refund_flightinfo);
        // Ticks the first passenger row's check area; touchShown presses it where it is drawn, so
        // the row must already be laid out.
        AppTestSupport.touchShown(passengers.getChildAt(0).findViewById(R.id.ll_check_flight_passenger));
        click(refund, R.id.llSubmit2Return);
        AppTestSupport.settle();
        assertEquals("请选择退票原因", toast());

        // Clears earlier started activities, so the follow below finds the reason screen started
        // by this tap.
        forgetStarted();
        click(refund, R.id.rl_refund_reason);
        RefundReasonActivity reasons = follow(RefundReasonActivity.class);
        clickRow(reasons, "航班取消");
        click(reasons, R.id.actionbar_right);
        // The reason is confirmed with the action bar's right button, and the form shows it once
        // the picker has returned.
        AppTestSupport.settle();
        assertEquals("航班取消", text(refund, R.id.tv_refund_reason));

        click(refund, R.id.llSubmit2Return);
        AppTestSupport.settle();
        follow(RefundFlightSuccessActivity.class);
        // The list record is updated as well as the order itself; the order keeps the reason as an
        // id, 1 for 航班取消 here.
        assertEquals("退票中", Store.get("order_list_flight", id).getString("status"));
        assertEquals(1, Store.get("flight_orders", id).getIntValue("refund_reason_id"));
    }

    @Test
    public void questionMarkOpensTheRefundQuestionsWhichClose() throws Exception {
        InvoluntaryRefundFlightOrderActivity refund = openInvoluntaryRefund(bookFlight("陆无双"), "陆无双");
        click(refund, R.id.iv_question);
        FlightRefundQuestionActivity questions = follow(FlightRefundQuestionActivity.class);
        assertTrue(texts(questions), texts(questions).contains("需要提供哪些材料？") && texts(questions).contains("关闭"));
        click(questions, R.id.close);
        // The close button ends the help screen instead of starting another one.
        assertTrue(questions.isFinishing());
    }
}
