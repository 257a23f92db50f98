/*
 * Small centered dialog that offers two ways to assign a cost: pick a department or pick a cost
 * center. Either tap starts the matching picker for a result on the hosting activity and closes
 * the dialog, so the answer comes back in that activity's onActivityResult.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;

public class ChooseCostCenterDialg extends BaseCenterDialog {

    private Activity activity;

    public ChooseCostCenterDialg(Context context) {
        super(context);
        // The context must be an Activity, because results are requested through it; any other
        // Context fails this cast with ClassCastException.
        activity = (Activity) context;
        this.setCancelable(false);
        // Coming after setCancelable(false), this turns cancelling back on, because the platform
        // Dialog makes itself cancelable when outside-touch cancel is set to true; back and
        // outside taps both close it.
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_choose_cost_center;
    }

    @Override
    protected void initDialog() {

    }

    @OnClick({R.id.tv_choose_deparment, R.id.tv_choose_cost_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_deparment:
                // Request codes 304 and 305 let the activity tell the department result from the
                // cost-center result.
                activity.startActivityForResult(OrganizationActivity.getIntent(activity, OrganizationActivity.SelectType.DEPARTMENT, true, null, "请选择部门"), 304);
                dismiss();
                break;
            case R.id.tv_choose_cost_center:
                activity.startActivityForResult(new Intent(activity, ChooseCostCenterActivity.class), 305);
                dismiss();
                break;
        }
    }
}
