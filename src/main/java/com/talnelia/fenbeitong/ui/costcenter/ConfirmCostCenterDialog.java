/*
 * Asks the user to confirm how a booking of some category should be costed. The positive button
 * leads to a department picker, the cost-center picker or the two-way chooser dialog, depending on
 * chooseType. The negative button clears or saves a per-category flag in ACache from the toggle
 * state, then notifies the listener. The toggle keeps its state only in the image view's selected
 * flag, which is read once, when the negative button is pressed.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;

public class ConfirmCostCenterDialog extends BaseCenterDialog {

    private Activity activity;

    private String message;
    @Bind(R.id.text_dialog_message) TextView textDialogMessage;
    @Bind(R.id.checkbox_remind_costcenter) ImageView checkboxRemindCostcenter;
    @Bind(R.id.btn_dialog_positive) TextView btnDialogPositive;
    @Bind(R.id.btn_dialog_negative) TextView btnDialogNegative;

    /**
     * Optional; the negative button skips the callback when none is set.
     */
    private ConfirmCostCenterDialog.ConfirmListener listener;

    /**
     * Snapshot of the toggle taken on the negative button, so a listener can read it through
     * isRemindSelected inside onConfirmed; before that it stays false.
     */
    private boolean remindSelected;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public boolean isRemindSelected() {
        return remindSelected;
    }

    /**
     * category picks the cache key written on the negative button; chooseType 1 opens the
     * department picker, 2 the cost-center picker, and any other value the chooser dialog. The
     * context must be an Activity for the cast and for startActivityForResult.
     */
    public ConfirmCostCenterDialog(final Context context, final String message, final String category, final int chooseType) {
        super(context, R.style.cost_center_dialog_theme);
        activity = (Activity) context;
        this.message = message;
        this.category = category;
        this.chooseType = chooseType;
        // Sets the text inside the constructor, so textDialogMessage must already be bound when
        // the super constructor returns, or setText throws NullPointerException.
        showMessage();
    }

    private void showMessage() {
        textDialogMessage.setText(message);
    }

    private String category;
    private int chooseType;

    @OnClick({R.id.btn_dialog_positive, R.id.btn_dialog_negative, R.id.checkbox_remind_costcenter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_positive:
                dismiss();
                // Example: chooseType 2 starts ChooseCostCenterActivity with request code 305,
                // while chooseType 0 shows ChooseCostCenterDialg so the user picks between the two
                // routes.
                if (chooseType == 1) {
                    activity.startActivityForResult(OrganizationActivity.getIntent(activity, OrganizationActivity.SelectType.DEPARTMENT, true, null, "请选择部门"), 304);
                    dismiss();
                } else if (chooseType == 2) {
                    activity.startActivityForResult(new Intent(activity, ChooseCostCenterActivity.class), 305);
                    dismiss();
                } else {
                    // The chooser is built on the same activity, so its result still returns
                    // there.
                    new ChooseCostCenterDialg(activity).show();
                }
                break;
            case R.id.btn_dialog_negative:
                //是否提醒
                remindSelected = checkboxRemindCostcenter.isSelected();
                switch (category) {
                    case "flight":
                        // Each branch removes the old flag first, so an unticked toggle clears a
                        // flag saved earlier, and only a ticked toggle writes it back.
                        ACache.get(DeviceInfo.getContext()).remove("plane_prompt_cost_center");
                        if (isRemindSelected()) {
                            ACache.get(activity).put("plane_prompt_cost_center", "open_remind_cost_center");
                        }
                        break;
                    case "train":
                        ACache.get(DeviceInfo.getContext()).remove("train_prompt_cost_center");
                        if (isRemindSelected()) {
                            ACache.get(activity).put("train_prompt_cost_center", "open_remind_cost_center");
                        }
                        break;
                    case "car":
                        ACache.get(DeviceInfo.getContext()).remove("car_prompt_cost_center");
                        if (isRemindSelected()) {
                            ACache.get(activity).put("car_prompt_cost_center", "open_remind_cost_center");
                        }
                        break;
                    case "hotel":
                        ACache.get(DeviceInfo.getContext()).remove("hotel_prompt_cost_center");
                        if (isRemindSelected()) {
                            ACache.get(activity).put("hotel_prompt_cost_center", "open_remind_cost_center");
                        }
                        break;
                    case "takeaway":
                        ACache.get(DeviceInfo.getContext()).remove("takeaway_prompt_cost_center");
                        if (isRemindSelected()) {
                            ACache.get(activity).put("takeaway_prompt_cost_center", "open_remind_cost_center");
                        }
                        break;
                    case "dinner":
                        ACache.get(DeviceInfo.getContext()).remove("dinner_prompt_cost_center");
                        if (isRemindSelected()) {
                            ACache.get(activity).put("dinner_prompt_cost_center", "open_remind_cost_center");
                        }
                        break;
                    case "purchase":
                        ACache.get(DeviceInfo.getContext()).remove("purchase_prompt_cost_center");
                        if (isRemindSelected()) {
                            ACache.get(activity).put("purchase_prompt_cost_center", "open_remind_cost_center");
                        }
                        break;
                }
                // The listener runs after the cache update, so it already sees the new flag and
                // remindSelected.
                if (listener != null) {
                    listener.onConfirmed(ConfirmCostCenterDialog.this);
                }
                dismiss();
                break;
            case R.id.checkbox_remind_costcenter:
                // Only flips the selected state; nothing is saved until the negative button is
                // pressed.
                checkboxRemindCostcenter.setSelected(!checkboxRemindCostcenter.isSelected());
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_confirm_cost_center;
    }

    public interface ConfirmListener {
        /**
         * Receives this dialog itself, before it is dismissed.
         */
        void onConfirmed(Dialog dialog);
    }

    @Override
    protected void initDialog() {

    }
}
