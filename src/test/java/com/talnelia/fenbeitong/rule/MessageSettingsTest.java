/*
 * Tests the message receiving screens reached from the workbench: the large-spend notice switch
 * and amount, its e-mail list, and its employee receivers. Each test acts through the UI, then
 * reads the company's saved setup back from the test server's store under the rule_message_setup
 * record for c1001. A @Before removes that record, so no test sees what an earlier one saved.
 * Where a save is refused, the test checks that the stored values did not change.
 */
package com.talnelia.fenbeitong.rule;

import static com.talnelia.fenbeitong.AppTestSupport.fromWorkbench;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.AppTestSupport.next;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.text;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static com.talnelia.fenbeitong.AppTestSupport.type;
import static com.talnelia.fenbeitong.rule.RuleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.singleconfig.LargeOverSettingActivity;
import com.talnelia.fenbeitong.ui.singleconfig.MessageEmployeeListActivity;
import com.talnelia.fenbeitong.ui.singleconfig.MessageReceiveConfigActivity;
import com.talnelia.fenbeitong.ui.singleconfig.NotifySendToEmailListActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Message receiving from the workbench: large-spend notice, its e-mails, its receivers. */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingsTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void freshSetup() {
        // Runs before every test, so each starts with the switch off and no e-mails or receivers
        // kept.
        server.Store.remove("rule_message_setup", "c1001");
    }

    /**
     * Reads the large_over part of the company's stored setup; the tests call it after a save to
     * see what reached the server.
     */
    private static JSONObject largeOver() {
        return server.Store.get("rule_message_setup", "c1001").getJSONObject("large_over");
    }

    @Test
    public void largeSpendNoticeNeedsAnAmountThenIsKeptAndShown() throws Exception {
        MessageReceiveConfigActivity config = fromWorkbench(R.id.linear_message_receiver, MessageReceiveConfigActivity.class);
        tap(config.findViewById(R.id.ll_large_transaction_setting));
        LargeOverSettingActivity setting = open(LargeOverSettingActivity.class, next(LargeOverSettingActivity.class));
        CompoundButton on = (CompoundButton) setting.findViewById(R.id.switch_large_over_notify);
        // With no saved setup, the notice switch starts off.
        assertFalse(on.isChecked());
        tap(on);
        // The switch is now on but the amount is blank, which the save must refuse.
        type(setting, R.id.et_large_over_amount, "");
        tap(setting.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // The refusal is told by a toast, and the stored flag stays 0.
        assertEquals("请输入限制金额", toast());
        assertEquals(0, largeOver().getJSONObject("large_over_notice").getIntValue("is_check"));

        // A valid amount on the same screen is now saved.
        type(setting, R.id.et_large_over_amount, "5000");
        tap(setting.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("保存成功", toast());
        // A successful save closes the settings screen.
        assertTrue(setting.isFinishing());
        JSONObject notice = largeOver().getJSONObject("large_over_notice");
        // The switch is stored as is_check 1 and the amount as an integer over_amount.
        assertEquals(1, notice.getIntValue("is_check"));
        assertEquals(5000, notice.getIntValue("over_amount"));

        // A new config screen reads the saved setup and reports the notice as on.
        MessageReceiveConfigActivity again = open(MessageReceiveConfigActivity.class, new Intent());
        assertEquals("已开启", text(again, R.id.tv_large_transaction_status));
    }

    @Test
    public void emailsAreCheckedThenKept() throws Exception {
        MessageReceiveConfigActivity config = fromWorkbench(R.id.linear_message_receiver, MessageReceiveConfigActivity.class);
        tap(config.findViewById(R.id.tv_large_transaction_send2mail_num));
        NotifySendToEmailListActivity mails = open(NotifySendToEmailListActivity.class, next(NotifySendToEmailListActivity.class));
        // Two taps add two e-mail rows, in the same order as their children in ll_add_email_list.
        tap(mails.findViewById(R.id.tv_add_email));
        tap(mails.findViewById(R.id.tv_add_email));
        LinearLayout rows = (LinearLayout) mails.findViewById(R.id.ll_add_email_list);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_email)).setText("boss@xinghe.com");
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_email)).setText("not-a-mail");
        tap(mails.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // Rows are checked in order and the toast names the first bad one by its 1-based position:
        // the second row here.
        assertEquals("请检查第2个邮箱是否正确", toast());
        // The refused save leaves the stored e-mail list empty.
        assertTrue(largeOver().getJSONArray("email_list").isEmpty());

        ((EditText) rows.getChildAt(1).findViewById(R.id.et_email)).setText(" cfo@xinghe.com ");
        // The second row now holds a valid address with spaces around it.
        tap(mails.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("保存成功", toast());
        // Both addresses are kept in row order, with the spaces trimmed.
        assertEquals("[\"boss@xinghe.com\",\"cfo@xinghe.com\"]", largeOver().getJSONArray("email_list").toJSONString());
    }

    @Test
    public void receiversArePickedAndListed() throws Exception {
        MessageReceiveConfigActivity config = fromWorkbench(R.id.linear_message_receiver, MessageReceiveConfigActivity.class);
        // No receivers are saved yet, so the count reads 0.
        assertEquals("发送至0人", text(config, R.id.tv_large_transaction_send2info_num));
        tap(config.findViewById(R.id.tv_large_transaction_send2info_num));
        MessageEmployeeListActivity people = open(MessageEmployeeListActivity.class, next(MessageEmployeeListActivity.class));
        // The right action opens the organisation picker for a result, and startedForResult
        // returns its intent.
        tap(people.findViewById(R.id.actionbar_right));
        Intent pick = startedForResult(people, OrganizationActivity.class);
        // One employee, 李娜 with id u2002, is handed back as if picked, under the org_select_list
        // key.
        ArrayList<OrgItem> chosen = new ArrayList<>();
        chosen.add(new OrgItem("李娜", true, "", "u2002"));
        shadowOf(people).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("org_select_list", chosen));
        AppTestSupport.settle();
        // The pick is saved at once: a toast, the name in the list, and the id as the first stored
        // receiver.
        assertEquals("修改成功", toast());
        assertTrue(texts(people).toString(), texts(people).contains("李娜"));
        assertEquals("u2002", largeOver().getJSONArray("receiver_list").getJSONObject(0).getString("id"));
    }
}
