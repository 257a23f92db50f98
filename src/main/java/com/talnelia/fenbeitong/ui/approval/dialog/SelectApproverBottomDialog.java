/*
 * Bottom sheet that offers two ways to choose an approver. The organization option opens
 * OrganizationActivity in staff-selection mode with an "add approver" title. The role option opens
 * SelectRoleActivity. Both screens are started for a result from the hosting Activity with
 * different request codes, so that Activity's onActivityResult can tell the two apart. Every
 * button, cancel included, ends by dismissing the dialog.
 */
package com.talnelia.fenbeitong.ui.approval.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;
import com.talnelia.fenbeitong.ui.approval.SelectRoleActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;

public class SelectApproverBottomDialog extends BaseDialog {

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_select_approver;
    }

    @Override
    protected void initDialog() {

    }

    /**
     * Re-resolved on every click from the dialog's context instead of being kept from
     * construction.
     */
    private Activity activity;

    @OnClick({R.id.tvFromOrg, R.id.tvFromRole, R.id.tv_cancel})
    public void onClick(View v) {
        Intent intent = null;
        // The dialog's context may be a wrapper around the Activity, so it is unwrapped to reach
        // the Activity that will receive the result.
        activity = findActivity(getContext());
        switch (v.getId()) {
            case R.id.tvFromOrg:
                intent = OrganizationActivity.createIntent(getContext(), OrganizationActivity.SelectType.STAFF, true, null, "添加审批人");
                activity.startActivityForResult(intent, 101);
                break;
            case R.id.tvFromRole:
                intent = new Intent(getContext(), SelectRoleActivity.class);
                activity.startActivityForResult(intent, 102);
                break;
        }
        // Cancel matches no case and reaches this dismissal directly.
        dismiss();
    }

    protected SelectApproverBottomDialog(Context context) {
        super(context);
    }

    /**
     * Follows the chain of base contexts and returns the first Activity it meets. It returns null
     * once it reaches a context that is not a ContextWrapper without having found an Activity.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
