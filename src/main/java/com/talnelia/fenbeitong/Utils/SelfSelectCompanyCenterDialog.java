/*
 * Centered dialog telling the user that, under the company's settings, they may only choose
 * themselves as traveler or contact. The message depends on the TravelerRole passed in. Closing it
 * with the negative button records the checkbox state and, when the box is ticked, stores a marker
 * in ACache before dismissing.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;

/**
 * 提示用户只能选择自己作为出行人或联系人
 */
public class SelfSelectCompanyCenterDialog extends BaseCenterDialog {

    /**
     * The fields are filled by the generated ViewBinder, so they must stay non-private.
     */
    @Bind(R.id.checkbox_remind_costcenter)
    AppCompatCheckBox checkboxRemindCostcenter;
    @Bind(R.id.btn_dialog_negative)
    Button btnDialogNegative;
    @Bind(R.id.text_dialog_message)
    TextView text_dialog_message;

    private Activity mActivity;
    Constants.TravelerRole companionServiceCtg;
    private boolean isNotRemind;

    public boolean isNotRemind() {
        return isNotRemind;
    }

    public void setNotRemind(boolean notRemind) {
        isNotRemind = notRemind;
    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public SelfSelectCompanyCenterDialog(Context context, Constants.TravelerRole companionServiceCtg) {
        super(context, R.style.cost_center_dialog_theme);
        this.mActivity = (Activity) context;
        this.companionServiceCtg = companionServiceCtg;
        // CONTACT gets the contact wording; every other role gets the traveler wording.
        if (companionServiceCtg == Constants.TravelerRole.CONTACT) {
            text_dialog_message.setText("根据企业当前设置，您只能选择自己作为联系人");
        } else {
            text_dialog_message.setText("根据企业当前设置，您只能选择自己作为出行人");
        }
    }

    /**
     * The generated binder also calls this method on clicks of the negative button, through a
     * debounced listener.
     */
    @OnClick({R.id.btn_dialog_negative})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_dialog_negative:
                // The checkbox state is only read here, when the user closes the dialog.
                setNotRemind(checkboxRemindCostcenter.isChecked());
                if (isNotRemind()) {
                    // 关闭提醒
                    ACache.get(mActivity).put("open_self_select_center", "open_self_select_center");
                }
                dismiss();
                break;

            default:
                break;
        }

    }

    @Override
    protected void initDialog() {
    }

    @Override
    protected int getLayoutResId() {
        // Layout that supplies the views bound above.
        return R.layout.dialog_self_select_center;
    }


}
