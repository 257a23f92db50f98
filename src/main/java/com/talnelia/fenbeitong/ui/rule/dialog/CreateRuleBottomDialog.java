/*
 * Shows a bottom dialog with one button per rule type, plus a cancel button. A tap on a rule
 * button builds that type's edit intent in create mode and starts it through the owning activity
 * with a distinct request code. The dialog then dismisses itself. The result therefore goes to the
 * activity passed to the constructor, not to this dialog.
 */
package com.talnelia.fenbeitong.ui.rule.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;
import com.talnelia.fenbeitong.ui.rule.activity.CarRuleEditActivity;
import com.talnelia.fenbeitong.ui.rule.activity.EditFlightRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.EditHotelRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.EditInternationalFlightRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.EditTakeAwayRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.EditTrainRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.MealRuleEditActivity;
import com.talnelia.fenbeitong.ui.rule.activity.PurchaseRuleEditActivity;

public class CreateRuleBottomDialog extends BaseDialog {

    /**
     * Kept so results are delivered to the host activity's onActivityResult, since a dialog cannot
     * receive activity results itself.
     */
    private Activity activity;

    public CreateRuleBottomDialog(Context context) {
        super(context);
        // The context must be an Activity; any other context fails here with a ClassCastException
        // when the dialog is built.
        activity = (Activity) context;
        // Back press and taps outside both close the dialog without starting any edit screen.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initDialog() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_create_rule;
    }

    @OnClick({R.id.tv_create_flight_rule, R.id.tv_create_international_flight_rule, R.id.tv_create_hotel_rule,
            R.id.tv_create_train_rule, R.id.tv_create_car_rule, R.id.tv_create_meal_rule, R.id.tv_create_takeaway_rule,
            R.id.tv_create_purchase_rule, R.id.tv_cancel})
    public void onClick(View view) {
        Intent intent;
        // Each rule type gets its own request code, for example flight 101, hotel 104, car 201 and
        // takeaway 501. The host activity must match these numbers to know which kind of rule was
        // created.
        switch (view.getId()) {
            case R.id.tv_create_flight_rule:
                // The flight, hotel, train and international flight screens take a boolean true,
                // while the car, meal, takeaway and purchase screens take
                // Constants.EditMode.CREATE. Each passes null as the third argument.
                intent = EditFlightRuleActivity.createIntent(getContext(), true, null);
                activity.startActivityForResult(intent, 101);
                break;
            case R.id.tv_create_hotel_rule:
                intent = EditHotelRuleActivity.createIntent(getContext(), true, null);
                activity.startActivityForResult(intent, 104);
                break;
            case R.id.tv_create_train_rule:
                intent = EditTrainRuleActivity.createIntent(getContext(), true, null);
                activity.startActivityForResult(intent, 107);
                break;
            case R.id.tv_create_international_flight_rule:
                intent = EditInternationalFlightRuleActivity.createIntent(getContext(), true, null);
                activity.startActivityForResult(intent, 109);
                break;
            case R.id.tv_create_car_rule:
                intent = CarRuleEditActivity.buildIntent(getContext(), Constants.EditMode.CREATE, null);
                activity.startActivityForResult(intent, 201);
                break;
            case R.id.tv_create_meal_rule:
                intent = MealRuleEditActivity.createIntent(getContext(), Constants.EditMode.CREATE, null);
                activity.startActivityForResult(intent, 401);
                break;
            case R.id.tv_create_takeaway_rule:
                intent = EditTakeAwayRuleActivity.createIntent(getContext(), Constants.EditMode.CREATE, null);
                activity.startActivityForResult(intent, 501);
                break;
            case R.id.tv_create_purchase_rule:
                intent = PurchaseRuleEditActivity.createIntent(getContext(), Constants.EditMode.CREATE, null);
                activity.startActivityForResult(intent, 301);
                break;
            // The cancel button reaches this branch and starts nothing.
            default:
                break;
        }
        // Runs after every branch, so the dialog closes whether a rule screen was opened or cancel
        // was tapped.
        dismiss();
    }
}
