/*
 * Shows a centred dialog with two choices for a list of authorization entries. One choice opens
 * ModifyBatchAuthorizationActivity with the list and the travel type given to the constructor. The
 * other starts the organization picker for a staff selection. Both paths dismiss the dialog. The
 * picker is started from the host activity, so its result comes back there and not to this dialog.
 */
package com.talnelia.fenbeitong.ui.authorityconfig;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;
import com.talnelia.fenbeitong.ui.authorityconfig.model.AuthorizationList;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;

import java.util.ArrayList;

public class BatchProcessingDialog extends BaseCenterDialog {
    @Bind(R.id.tv_batch_modify)
    TextView tvBatchModify;
    @Bind(R.id.tv_batch_add)
    TextView tvBatchAdd;
    private Activity activity;
    private ArrayList<AuthorizationList> authorizationList;
    private int travelType;

    /**
     * The context is cast to Activity and kept, so the dialog must be built with an Activity
     * context, or the cast throws.
     */
    public BatchProcessingDialog(Context context, ArrayList<AuthorizationList> authorizationList, int travelType) {
        super(context);
        this.authorizationList = authorizationList;
        this.travelType = travelType;
        this.activity = (Activity) context;
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_batch_processing;
    }

    @Override
    protected void initDialog() {

    }

    @OnClick({R.id.tv_batch_modify, R.id.tv_batch_add})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_batch_modify:  // 批量修改
                // A null or empty list stops the launch here and shows a toast instead, so
                // ModifyBatchAuthorizationActivity never opens with nothing to pick from.
                if (ListUtil.isEmpty(authorizationList)) {
                    ToastUtil.show(activity, "未获取到数据");
                    dismiss();
                    return;
                }
                activity.startActivity(ModifyBatchAuthorizationActivity.createIntent(activity, authorizationList,travelType));
                dismiss();
                break;
            case R.id.tv_batch_add: // 选择部门添加
                // Request code 306 is what the host activity's onActivityResult receives when the
                // organization picker returns.
                activity.startActivityForResult(OrganizationActivity.createIntent(
                        activity, OrganizationActivity.SelectType.STAFF, false,
                        null, "请选择部门"),306);
                dismiss();
                break;
        }
    }
}
