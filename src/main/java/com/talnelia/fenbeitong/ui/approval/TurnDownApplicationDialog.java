/*
 * Dialog that submits an approver's decision on one application: approve (status 1), reject
 * (status 2) or hand off to another approver (status 3). The constructor builds an
 * OperatingRuquest from the apply id and status and adapts the title, hint and visible rows. On
 * confirm it checks the comment or chosen approver, then sends either operatingApplication or
 * transferMidApproval depending on mode. For a hand-off, tapping the chooser starts the staff
 * picker with request code 102, and showApprover later stores the picked approver on the same
 * request.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;
import com.talnelia.fenbeitong.ui.approval.model.OperatingRuquest;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;

import javax.annotation.Nullable;

/**
 * 同意申请，驳回申请等对话框
 */
public class TurnDownApplicationDialog extends BaseCenterDialog {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_suggest)
    EditText etSuggest;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_default)
    TextView tvDefault;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_choose_applicant)
    LinearLayout llChooseApplicant;
    @Bind(R.id.rl_information)
    RelativeLayout rlInformation;
    @Bind(R.id.pbar_card_type)
    ProgressBar pbarCardType;

    private String applyId;
    private int status;
    /**
     * A single request object is shared by setupByStatus, showApprover and confirm, so the
     * approver id and comment build up on it until confirm sends it.
     */
    private OperatingRuquest request;
    private ResultCallback resultCallback;

    /**
     * Chooses the endpoint on confirm, independent of status. A value of 0 sends the whole request
     * via operatingApplication, and any other value sends only the apply id, approver id and
     * comment via transferMidApproval. Set it before the user confirms.
     */
    int mode = 0; // 0：同意，驳回；1：转交；
    Context context;

    public void setMode(int mode){
        this.mode = mode;
    }

    public TurnDownApplicationDialog(Context context, String applyId, int status) {
        super(context);
        this.applyId = applyId;
        this.status = status;
        this.context = context;
        // Reads the bound view fields, so those views must already exist when the constructor
        // reaches this call.
        setupByStatus();
    }

    public void setResultCallback(ResultCallback callback) {
        this.resultCallback = callback;
    }

    /**
     * A status other than 1, 2 or 3 leaves the title, hint and rows unchanged, but that status is
     * still placed on the request.
     */
    private void setupByStatus() {
        request = new OperatingRuquest();
        request.setApply_id(applyId);
        request.setStatus(status);
        if (status == 1) { // 审批通过
            tvTitle.setText("同意申请");
            etSuggest.setHint("请输入审批意见（选填）");

        } else if (status == 2) { // 审批拒绝
            tvTitle.setText("驳回申请");
            etSuggest.setHint("请输入审批意见（必填）");
            request.setComment(etSuggest.getText().toString().trim());

        }else if (status == 3) { // 审批转交
            tvTitle.setText("转交");
            etSuggest.setHint("请输入审批意见（选填）");
            // Only the hand-off case shows the chooser. It also hides the information row until
            // showApprover reveals it with a name.
            llChooseApplicant.setVisibility(View.VISIBLE);
            rlInformation.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_turn_down_application;
    }

    @Override
    protected void initDialog() {

    }


    @OnClick({R.id.tv_cancel, R.id.tv_confirm,R.id.ll_choose_applicant})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:

                // Reject needs a non-empty comment. The text is not trimmed here, so
                // whitespace-only input passes this check.
                if (status == 2
                        && (etSuggest.getText().toString() == null
                        || TextUtils.isEmpty(etSuggest.getText().toString())))
                {
                    ToastUtil.show(context, "请输入驳回原因");
                    return;
                }
                // Hand-off needs an approver id, and only showApprover sets one; until it is
                // called, confirm just shows a toast.
                if (status == 3
                        && (request.getApprover_id() == null
                        || TextUtils.isEmpty(request.getApprover_id())))
                {
                    ToastUtil.show(context, "请选择审批人");
                    return;
                }

                // The comment is overwritten only when the field has text, so an empty field keeps
                // whatever comment the request already held.
                if (etSuggest.getText().toString()!=null
                        && !TextUtils.isEmpty(etSuggest.getText().toString())) {
                    request.setComment(etSuggest.getText().toString());
                }
                // Swaps confirm for the progress bar and disables it, so a second request cannot
                // start from this button while one is pending. Both failure handlers undo all
                // three steps.
                pbarCardType.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
                tvConfirm.setEnabled(false);

                if(mode == 0){
                    ApiRequestFactory.operatingApplication(this, request, new ApiRequestListener() {
                        @Override
                        public void onSuccess(Object response) {
                            handleResult((BaseBean) response);
                        }

                        // The response body is not inspected; reaching onSuccess is enough to
                        // notify the callback and close the dialog.
                        public void handleResult(BaseBean response) {
                            // 外部回调
                            resultCallback.onResult(TurnDownApplicationDialog.this);
                            dismiss();
                        }

                        @Override
                        public void onFailure(long errorCode, String message, @Nullable String detailErrorMessage) {
                            ToastUtil.show(context, message);
                            tvConfirm.setEnabled(true);
                            pbarCardType.setVisibility(View.GONE);
                            tvConfirm.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
                }else{
                    // Only these three values go to the transfer call; the status set in
                    // setupByStatus is not sent on this path.
                    ApiRequestFactory.transferMidApproval(this, request.getApply_id(), request.getApprover_id(), request.getComment(), new ApiRequestListener() {
                        @Override
                        public void onSuccess(Object response) {
                            // 外部回调
                            resultCallback.onResult(TurnDownApplicationDialog.this);
                            dismiss();
                        }

                        @Override
                        public void onFailure(long errorCode, String message, @Nullable String detailErrorMessage) {
                            ToastUtil.show(context, message);
                            tvConfirm.setEnabled(true);
                            pbarCardType.setVisibility(View.GONE);
                            tvConfirm.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });

                }

                break;
            case R.id.ll_choose_applicant:
                // Requires that the dialog was created with an Activity context, otherwise this
                // cast throws ClassCastException.
                Activity activity = (Activity) context;
                Intent intent = OrganizationActivity.createIntent(
                        activity,
                        OrganizationActivity.SelectType.STAFF,
                        true,
                        null,
                        "请选择审批人"
                );

                // The host activity receives the picker's result under request code 102. The
                // picked approver reaches this dialog only through showApprover.
                activity.startActivityForResult(intent, 102);
                break;
        }
    }

    /**
     * Records the picked approver on the pending request and shows the name row, which lets the
     * status 3 check on confirm pass.
     */
    public void showApprover(String name, String id){
        rlInformation.setVisibility(View.VISIBLE);
        tvName.setText(name);
        request.setApprover_id(id);
    }


    /**
     * Called with this dialog after a successful submit, just before it is dismissed.
     */
    public interface ResultCallback {
        void onResult(Dialog dialog);
    }
}
