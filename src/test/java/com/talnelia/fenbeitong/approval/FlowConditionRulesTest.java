/*
 * Drives the amount-condition screen of a conditional approval flow under Robolectric, against a
 * test server that is started once for the class. addAmount is the shared step: it opens the add
 * dialog, types an amount and confirms, so a test can tell a refused amount by the dialog staying
 * open and by the last toast. One test checks the refusals on the condition screen on its own. The
 * other works through the flow editor, where setConditions opens the condition screen from the
 * intent the editor started, adds an amount and delivers the result back, so the editor's approver
 * ranges can be checked after each change.
 */
package com.talnelia.fenbeitong.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.approval.ConfigureApprovalConditionActivity;
import com.talnelia.fenbeitong.ui.approval.EditApprovalFlowActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Amount conditions of a conditional flow: what the condition screen refuses, and what re-setting them keeps. */
@RunWith(RobolectricTestRunner.class)
public class FlowConditionRulesTest {

    @BeforeClass
    public static void start() throws Exception {
        // Runs once before either test, so both tests share one running server.
        AppTestSupport.startServer();
    }

    /** Types an amount into the add dialog; returns the dialog (left open when the amount is refused). */
    private static Dialog addAmount(ConfigureApprovalConditionActivity conditions, String amount) {
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(conditions.findViewById(R.id.btnAddMoney));
        // getLatestDialog returns the most recently shown dialog, so the tap above must have
        // opened a fresh one for the amount to go into the right field.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etEditCondition)).setText(amount);
        ApprovalFlowSupport.tap(dialog.findViewById(R.id.tvSure));
        ApprovalFlowSupport.tick();
        // A refused amount leaves this dialog showing and an accepted one closes it, so callers
        // assert on isShowing to tell which happened.
        return dialog;
    }

    @Test
    public void conditionScreenRefusesEmptyZeroDuplicateAndNinthAmount() {
        ConfigureApprovalConditionActivity conditions = Robolectric.buildActivity(ConfigureApprovalConditionActivity.class,
                ConfigureApprovalConditionActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        ApprovalFlowSupport.tick();
        // Saving before any amount exists only toasts, and the screen stays open.
        ApprovalFlowSupport.tap(conditions.findViewById(R.id.actionbar_right));
        assertEquals("金额不能为空，请增加金额", AppTestSupport.toast());
        assertFalse(conditions.isFinishing());

        // Zero is refused. The first 5000 is accepted, and a second 5000 is refused as a
        // duplicate, with the dialog left open each time.
        assertTrue(addAmount(conditions, "0").isShowing());
        assertEquals("请输入大于0元的金额", AppTestSupport.toast());
        assertFalse(addAmount(conditions, "5000").isShowing());
        assertTrue(addAmount(conditions, "5000").isShowing());
        assertEquals("当前金额已存在，请重新输入", AppTestSupport.toast());
        // These seven, typed out of order, bring the list to eight together with 5000. Their
        // dialogs are not checked because each amount is new and above zero.
        for (String amount : new String[]{"1000", "8000", "3000", "2000", "7000", "4000", "6000"}) {
            addAmount(conditions, amount);
        }
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(conditions.findViewById(R.id.btnAddMoney));
        // With eight amounts stored, a ninth tap on the add button is refused by toast.
        assertEquals("抱歉，最多只可以增加8个金额", AppTestSupport.toast());

        // The amounts go back sorted, whatever order they were typed in.
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(conditions.findViewById(R.id.actionbar_right));
        // A save with amounts present finishes the screen. The result is read under the same extra
        // key that setConditions expects the editor to pass in.
        assertTrue(conditions.isFinishing());
        assertEquals(Arrays.asList(1000, 2000, 3000, 4000, 5000, 6000, 7000, 8000),
                shadowOf(conditions).getResultIntent().getIntegerArrayListExtra("EXTRA_KEY_CONDITION"));
    }

    @Test
    public void addingAnAmountKeepsTheApproverOfTheUnchangedRange() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        // The editor only starts loading after the admin login above, and settle lets that load
        // finish before the flow type is changed.
        EditApprovalFlowActivity edit = Robolectric.buildActivity(EditApprovalFlowActivity.class,
                EditApprovalFlowActivity.createIntent(RuntimeEnvironment.getApplication(), Constants.ApprovalStage.BEFORE,
                        Constants.ExpenseType.TRAVEL, true, null)).setup().get();
        AppTestSupport.settle();
        ApprovalFlowSupport.tap(edit.findViewById(R.id.llFlowType));
        // Picks item index 2 of the flow-type dialog. The steps below rely on the editor then
        // offering tvSetCondition, which setConditions taps.
        ApprovalFlowSupport.pickDialogItem(2);
        // First round: the editor passes no amount list (null), and 1000 is added. With one amount
        // there are two ranges, below 1000 and from 1000 up.
        setConditions(edit, null, "1000");
        RecyclerView ranges = (RecyclerView) edit.findViewById(R.id.recyclerApprover);
        // Taps the profile slot of the first approver in the first range (below 1000), then picks
        // item index 1, then answers the organization picker with the admin.
        ApprovalFlowSupport.tapChild((RecyclerView) ranges.getChildAt(0).findViewById(R.id.recyclerItemFlow), 0, R.id.ivProfile);
        ApprovalFlowSupport.pickDialogItem(1);
        ApprovalFlowSupport.answerPicker(edit, OrganizationActivity.class, new Intent().putExtra("organization_item",
                new OrgItem("张伟", true, null, ApprovalFlowSupport.ADMIN_ID)));

        // The screen reopens with the current amount; adding 5000 splits the open-ended range only.
        setConditions(edit, Arrays.asList(1000), "5000");
        // Two amounts give three ranges: below 1000, 1000 to below 5000, and 5000 up.
        assertEquals(3, ranges.getAdapter().getItemCount());
        List<String> first = ApprovalFlowSupport.texts(ranges.getChildAt(0));
        List<String> second = ApprovalFlowSupport.texts(ranges.getChildAt(1));
        // The approver picked for the below-1000 range must survive the re-split, while the new
        // middle range has no approver. Each assertion passes the row's texts as its message, so a
        // failure shows what was displayed.
        assertTrue(first.toString(), first.contains("审批金额小于 ¥1,000 时") && first.contains("张伟"));
        assertTrue(second.toString(), second.contains("审批金额大于等于 ¥1,000 ，金额小于 ¥5,000 时") && !second.contains("张伟"));
    }

    /** Opens the condition screen from the edit screen, checks the amounts it was given, adds one and returns. */
    private static void setConditions(EditApprovalFlowActivity edit, List<Integer> given, String add) {
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(edit.findViewById(R.id.tvSetCondition));
        // The editor starts the condition screen rather than the test building it freely. The
        // captured intent is used both to check the amounts passed in and to build the screen.
        Intent request = AppTestSupport.nextStarted();
        if (given == null) {
            // On the first round the editor sends no amount list at all.
            assertNull(request.getIntegerArrayListExtra("EXTRA_KEY_CONDITION"));
        } else {
            // On later rounds it sends back exactly the amounts that the previous round saved.
            assertEquals(given, request.getIntegerArrayListExtra("EXTRA_KEY_CONDITION"));
        }
        ConfigureApprovalConditionActivity conditions = Robolectric.buildActivity(ConfigureApprovalConditionActivity.class, request).setup().get();
        addAmount(conditions, add);
        ApprovalFlowSupport.tap(conditions.findViewById(R.id.actionbar_right));
        // Delivers the condition screen's result to the editor as the answer to that same request.
        ApprovalFlowSupport.returnResult(edit, request, conditions);
        ApprovalFlowSupport.tick();
        // Save on the condition screen finished it with RESULT_OK, and this is checked after the
        // result has been delivered.
        assertEquals(Activity.RESULT_OK, shadowOf(conditions).getResultCode());
    }
}
