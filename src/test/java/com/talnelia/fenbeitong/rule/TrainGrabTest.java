/*
 * Checks the grab-ticket part of the train rule editor in Robolectric: the cap on the grab fee and
 * the seats that may be grabbed. Each test creates or seeds a train rule, then moves between the
 * rule list, the editor and the picker screens. The picker screens return their results through
 * startedForResult and returnResult. After each save, the test reads the rule back from the
 * rule_train table by its run-unique name. The seat lists are RecyclerViews that respond to
 * touches rather than clicks, so taps on them go through RuleSteps.tapIn.
 */
package com.talnelia.fenbeitong.rule;

import static com.talnelia.fenbeitong.AppTestSupport.fromWorkbench;
import static com.talnelia.fenbeitong.AppTestSupport.name;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.rule.FlightRuleTest.create;
import static com.talnelia.fenbeitong.rule.FlightRuleTest.row;
import static com.talnelia.fenbeitong.AppTestSupport.findText;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.returnResult;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.text;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static com.talnelia.fenbeitong.AppTestSupport.type;
import static com.talnelia.fenbeitong.rule.RuleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.activity.EditSnapSeatActivity;
import com.talnelia.fenbeitong.ui.rule.activity.EditTrainRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.RuleManageActivity;
import com.talnelia.fenbeitong.ui.rule.activity.TrainTicketBookingPriceLimitAcitivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The grab-ticket settings of a train rule: the grab fee cap and the seats grabbed. */
@RunWith(RobolectricTestRunner.class)
public class TrainGrabTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    private static JSONObject kept(String name) {
        // Matches on ruleName, which name() makes unique per run, and returns the first match or
        // null when the rule was never saved.
        List<JSONObject> rows = server.Store.list("rule_train", r -> name.equals(r.getString("ruleName")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The row of a list showing the text (the view the list holds). */
    private static View item(RecyclerView list, String text) {
        View v = findText(list, text);
        // findText can return a text view deep inside an item; the loop below climbs to the
        // RecyclerView's direct child, so selection state and taps apply to the whole item.
        assertTrue(text + " not in " + texts(list), v != null);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    private static void save(EditTrainRuleActivity edit) throws Exception {
        // Tapping save only starts the request; settle waits for the reply.
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // If the editor has not finished, the current toast is used as the failure message,
        // because it carries the app's reason for refusing the save.
        assertTrue(toast(), edit.isFinishing());
    }

    @Test
    public void theGrabFeeCapIsPickedWhenEditingATrainRule() throws Exception {
        RuleManageActivity manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        Intent asked = create(manage, R.id.tv_create_train_rule, EditTrainRuleActivity.class);
        EditTrainRuleActivity edit = open(EditTrainRuleActivity.class, asked);
        String name = name("抢票");
        type(edit, R.id.et_rule_name, name);
        save(edit);
        returnResult(manage, asked, edit);
        // A rule saved without touching the fee picker gets a grapLimit of 20, which the editor
        // later shows as 高速档 ￥20.
        assertEquals(20, kept(name).getIntValue("grapLimit"));

        // Reopens the saved rule from its row in the rule list, so the editor loads the stored cap
        // instead of its default.
        tap(row(manage, name).findViewById(R.id.ll_rule_edit));
        Intent editing = startedForResult(manage, EditTrainRuleActivity.class);
        edit = open(EditTrainRuleActivity.class, editing);
        assertEquals("高速档 ￥20", text(edit, R.id.tvTicketbookingPrice));
        tap(edit.findViewById(R.id.ll_ticket_booking));
        Intent picking = startedForResult(edit, TrainTicketBookingPriceLimitAcitivity.class);
        TrainTicketBookingPriceLimitAcitivity picker = open(TrainTicketBookingPriceLimitAcitivity.class, picking);
        RecyclerView fees = (RecyclerView) picker.findViewById(R.id.list_view);
        // The picker must offer exactly these five choices in this order: forbidden, then fees of
        // 10, 20, 40 and 50.
        assertEquals(texts(fees).toString(), "[禁止使用, 快速档 ￥10, 高速档 ￥20, 极速档 ￥40, 光速档 ￥50]",
                texts(fees).toString());
        // the cap the rule holds is marked
        assertEquals(View.VISIBLE, item(fees, "高速档 ￥20").findViewById(R.id.iv_choose).getVisibility());
        assertFalse(item(fees, "极速档 ￥40").findViewById(R.id.iv_choose).getVisibility() == View.VISIBLE);

        // Choosing a fee finishes the picker at once, with no confirm button, so returnResult can
        // follow straight away.
        tap(item(fees, "极速档 ￥40"));
        assertTrue(picker.isFinishing());
        returnResult(edit, picking, picker);
        assertEquals("极速档 ￥40", text(edit, R.id.tvTicketbookingPrice));
        save(edit);
        returnResult(manage, editing, edit);
        // The new cap is stored as the plain number 40, and the rule list summarises it as
        // 抢票费上限￥40.
        assertEquals(40, kept(name).getIntValue("grapLimit"));
        assertTrue(texts(manage).toString(), texts(manage).contains("抢票费上限￥40"));
    }

    @Test
    public void grabbingForbiddenIsKeptAsNoFee() throws Exception {
        RuleManageActivity manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        Intent asked = create(manage, R.id.tv_create_train_rule, EditTrainRuleActivity.class);
        EditTrainRuleActivity edit = open(EditTrainRuleActivity.class, asked);
        String name = name("禁抢");
        type(edit, R.id.et_rule_name, name);
        tap(edit.findViewById(R.id.ll_ticket_booking));
        Intent picking = startedForResult(edit, TrainTicketBookingPriceLimitAcitivity.class);
        TrainTicketBookingPriceLimitAcitivity picker = open(TrainTicketBookingPriceLimitAcitivity.class, picking);
        tap(item((RecyclerView) picker.findViewById(R.id.list_view), "禁止使用"));
        returnResult(edit, picking, picker);
        assertEquals("禁止使用", text(edit, R.id.tvTicketbookingPrice));
        save(edit);
        returnResult(manage, asked, edit);
        // Forbidding grabbing is not stored as a zero fee but as grapLimit -1, and the rule list
        // then shows 禁止使用抢票功能 instead of a cap.
        assertEquals(-1, kept(name).getIntValue("grapLimit"));
        assertTrue(texts(manage).toString(), texts(manage).contains("禁止使用抢票功能"));
    }

    @Test
    public void grabSeatsOtherThanTheBookingSeatsNeedOneChosen() throws Exception {
        RuleManageActivity manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        Intent asked = create(manage, R.id.tv_create_train_rule, EditTrainRuleActivity.class);
        EditTrainRuleActivity edit = open(EditTrainRuleActivity.class, asked);
        String name = name("抢座");
        type(edit, R.id.et_rule_name, name);
        tap(edit.findViewById(R.id.SnapPanel));
        Intent choosing = startedForResult(edit, EditSnapSeatActivity.class);
        EditSnapSeatActivity seats = open(EditSnapSeatActivity.class, choosing);
        // A new rule starts with the "same as booking" option selected and no seat of its own
        // chosen.
        assertTrue(seats.findViewById(R.id.tvSame).isSelected());

        RecyclerView train = (RecyclerView) seats.findViewById(R.id.rvTrain);
        // The seat lists respond to touches, not clicks, so the taps go through tapIn; picking a
        // seat deselects the "same as booking" option.
        tapIn(train, item(train, "硬卧"));
        assertFalse(seats.findViewById(R.id.tvSame).isSelected());
        // A second tap on the same seat unselects it, leaving neither a seat nor the "same as
        // booking" option.
        tapIn(train, item(train, "硬卧"));
        tap(seats.findViewById(R.id.actionbar_right));
        // With nothing chosen, confirming is refused with a toast and the seat screen stays open.
        assertEquals("请选择抢票席位", toast());
        assertFalse(seats.isFinishing());

        tapIn(train, item(train, "硬卧"));
        RecyclerView rail = (RecyclerView) seats.findViewById(R.id.rvHighSpeedRail);
        tapIn(rail, item(rail, "一等座"));
        tap(seats.findViewById(R.id.actionbar_right));
        assertTrue(seats.isFinishing());
        returnResult(edit, choosing, seats);
        // The chosen seats from both lists are joined with 、 on the editor, in the order they were
        // tapped.
        assertEquals("硬卧、一等座", text(edit, R.id.tvSnapSeat));

        save(edit);
        JSONObject rule = kept(name);
        assertEquals(Boolean.FALSE, rule.getBoolean("isSameSeat"));
        // The rule is stored with isSameSeat false and the two seats as grapSeatTypes [13,3].
        assertEquals("[13,3]", rule.getJSONArray("grapSeatTypes").toJSONString());
    }

    @Test
    public void grabSeatsOfASavedRuleAreShownAgainAndCanFollowTheBookingSeats() throws Exception {
        String name = name("改抢座");
        // Seeds a saved rule directly in the store, with booking seats [4,15], grab seats [13,3]
        // and the "same as booking" option off.
        JSONObject row = com.alibaba.fastjson.JSON.parseObject("{\"trainSeatTypes\":[4,15],\"grapLimit\":20,"
                + "\"isSameSeat\":false,\"grapSeatTypes\":[13,3],\"company_id\":\"c1001\",\"employee_ids\":[]}");
        row.put("ruleName", name);
        row.put("modifyTime", System.currentTimeMillis());
        server.Store.put("rule_train", row, "");
        // Copies the id the store put on the row into ruleId, so the seeded row also carries the
        // id under that key.
        row.put("ruleId", row.getString("id"));

        RuleManageActivity manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        // Switches the rule list to the train tab, so the seeded rule's row is shown.
        tap(findText(manage.findViewById(R.id.indicator), "火车"));
        AppTestSupport.settle();
        // The list row summarises the stored grab seats as 抢票可选硬卧、一等座.
        assertTrue(texts(row(manage, name)).toString(), texts(row(manage, name)).contains("抢票可选硬卧、一等座"));
        tap(row(manage, name).findViewById(R.id.ll_rule_edit));
        Intent editing = startedForResult(manage, EditTrainRuleActivity.class);
        EditTrainRuleActivity edit = open(EditTrainRuleActivity.class, editing);
        assertEquals("硬卧、一等座", text(edit, R.id.tvSnapSeat));

        tap(edit.findViewById(R.id.SnapPanel));
        Intent choosing = startedForResult(edit, EditSnapSeatActivity.class);
        EditSnapSeatActivity seats = open(EditSnapSeatActivity.class, choosing);
        assertFalse(seats.findViewById(R.id.tvSame).isSelected());
        RecyclerView train = (RecyclerView) seats.findViewById(R.id.rvTrain);
        RecyclerView rail = (RecyclerView) seats.findViewById(R.id.rvHighSpeedRail);
        // The seat screen marks the stored seats in both lists and leaves other seats, such as 硬座,
        // unmarked.
        assertTrue(item(train, "硬卧").isSelected() && item(rail, "一等座").isSelected());
        assertFalse(item(train, "硬座").isSelected());
        // Selecting "same as booking" clears the seats picked individually.
        tap(seats.findViewById(R.id.tvSame));
        assertFalse(item(train, "硬卧").isSelected());
        tap(seats.findViewById(R.id.actionbar_right));
        returnResult(edit, choosing, seats);
        assertEquals("与普通预订时保持一致", text(edit, R.id.tvSnapSeat));

        save(edit);
        JSONObject rule = kept(name);
        assertEquals(Boolean.TRUE, rule.getBoolean("isSameSeat"));
        // When isSameSeat is true, the rule is stored with grapSeatTypes equal to its booking
        // seats, here [4,15].
        assertEquals(rule.getJSONArray("trainSeatTypes"), rule.getJSONArray("grapSeatTypes"));
    }
}
