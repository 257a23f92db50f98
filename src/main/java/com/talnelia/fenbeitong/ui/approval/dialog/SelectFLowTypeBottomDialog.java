/*
 * Bottom sheet that asks whether an approval flow should be flexible or fixed. It reports the
 * choice through FlowTypeListener and then dismisses itself. Cancel dismisses without any
 * callback.
 */
package com.talnelia.fenbeitong.ui.approval.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;

public class SelectFLowTypeBottomDialog extends BaseDialog {

    public interface FlowTypeListener {
        void onFlowTypeSelected(Constants.ApprovalFlowType type);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_select_flow_type;
    }

    @Override
    protected void initDialog() {

    }

    /**
     * When this is null, choosing a flow type only closes the dialog and reports nothing.
     */
    private FlowTypeListener callback;

    @OnClick({R.id.tvFlexFlow, R.id.tvFixedFlow, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFlexFlow:
                if (callback != null) {
                    callback.onFlowTypeSelected(Constants.ApprovalFlowType.FLEXIBLE);
                }
                break;
            case R.id.tvFixedFlow:
                if (callback != null) {
                    callback.onFlowTypeSelected(Constants.ApprovalFlowType.FIXED);
                }
                break;
        }
        dismiss();
    }

    protected SelectFLowTypeBottomDialog(Context context) {
        super(context);
    }
}
