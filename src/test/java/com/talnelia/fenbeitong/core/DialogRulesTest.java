/*
 * Builds DialogUtil's shared dialogs on a bare Activity, clicks one button, and checks that only
 * that button's callback ran and that the dialog closed. Callbacks append to a list, so both the
 * order and the number of calls are checked.
 */
package com.talnelia.fenbeitong.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The shared confirm dialogs (Utils/DialogUtil): each button tells its own callback, then closes. */
@RunWith(RobolectricTestRunner.class)
public class DialogRulesTest {

    @Test
    public void confirmDialogButtonsReachTheirOwnCallbacks() {
        // A plain Activity is enough to host the dialogs; no app screen is needed.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> said = new ArrayList<>();
        DialogUtil.DialogListener2Btn listener = new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                said.add("yes");
            }

            @Override
            public void onNegativeClick(View v) {
                said.add("no");
            }
        };
        // The same listener serves two dialogs: the first records "yes" from its positive button,
        // the second records "no" from its negative one.
        Dialog first = DialogUtil.build2BtnDialog(screen, "确认取消订单？", "确定", "再想想", false, listener);
        first.show();
        assertEquals("确认取消订单？", ((TextView) first.findViewById(R.id.text_dialog_message)).getText().toString());
        assertEquals("确定", ((TextView) first.findViewById(R.id.btn_dialog_positive)).getText().toString());
        AppTestSupport.click(first.findViewById(R.id.btn_dialog_positive));
        assertFalse(first.isShowing());

        Dialog second = DialogUtil.build2BtnDialog(screen, "确认取消订单？", "确定", "再想想", false, listener);
        second.show();
        AppTestSupport.click(second.findViewById(R.id.btn_dialog_negative));
        assertFalse(second.isShowing());
        // The exact list proves each click reached only its own callback, once.
        assertEquals(List.of("yes", "no"), said);
    }

    @Test
    public void passwordDialogHandsOverWhatWasTyped() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> said = new ArrayList<>();
        // In this dialog the negative button is the one that hands over the text, calling
        // onNegativeClick with the contents of the pwd field.
        Dialog dialog = DialogUtil.build2BtnEditDialog(screen, "验证密码", "请输入登录密码", "取消", "确定", true,
                new DialogUtil.DialogListener2BtnEdit() {
                    @Override
                    public void onPositiveClick(View v) {
                        said.add("cancel");
                    }

                    @Override
                    public void onNegativeClick(View v, String pwd) {
                        said.add(pwd);
                    }
                });
        dialog.show();
        ((EditText) dialog.findViewById(R.id.pwd)).setText("abc12345");
        AppTestSupport.click(dialog.findViewById(R.id.btn_dialog_negative));
        assertFalse(dialog.isShowing());
        // Only the typed text is recorded; onPositiveClick never ran.
        assertEquals(List.of("abc12345"), said);
    }

    @Test
    public void breakRuleDialogButtonReachesTheCallersListener() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> said = new ArrayList<>();
        // The rule text is JSON with a codeList of one entry, and the dialog is shown by the call
        // itself, so it is fetched as the latest dialog.
        DialogUtil.showBreakRuleDialog(screen, "{\"codeList\":[{\"type\":1,\"content\":\"超出舱位标准\"}]}",
                new BaseLayoutDialog.DialogButtonListener() {
                    @Override
                    public void onOkClicked() {
                        said.add("ok");
                    }

                    @Override
                    public void onCancelClicked() {
                        said.add("cancel");
                    }
                });
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTestSupport.click(dialog.findViewById(R.id.btnKnow));
        assertFalse(dialog.isShowing());
        // btnKnow calls the caller's onOkClicked once and never onCancelClicked.
        assertEquals(List.of("ok"), said);
    }
}
