/*
 * Screen where an approver types a reason and rejects a mid-process application. createIntent
 * packs the application id and price into the intent, and onCreate reads them back and routes the
 * action bar's right button to onClick, which shows a confirmation dialog. The dialog's
 * negative-click callback runs submitRefuse, which checks the text and sends applyId, the opinion
 * and applyPrice to ApiRequestFactory.refuseMidApproval. Pull-to-refresh is disabled, so the
 * refresh spinner serves only as a busy indicator while the request runs.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

/**
 * 审批理由页面
 */

public class FillInMidApprovalRefuseReasonActivity extends BaseRefreshActivity {

    /**
     * createIntent and onCreate must use the same keys, or the values never arrive.
     */
    private static final String REQUEST_KEY_APPLY_ID = "REQUEST_KEY_APPLY_ID";
    private static final String REQUEST_KEY_APPLY_PRICE = "REQUEST_KEY_APPLY_PRICE";
    @Bind(R.id.etReason)
    EditText mEtReason;

    private String applyId;
    private String applyPrice;

    /**
     * Either argument may be null; onCreate then reads null back, and that null is passed
     * unchanged to the request.
     */
    public static Intent createIntent(Context context, String applyId, String applyPrice) {
        Intent intent = new Intent(context, FillInMidApprovalRefuseReasonActivity.class);
        intent.putExtra(REQUEST_KEY_APPLY_ID, applyId);
        intent.putExtra(REQUEST_KEY_APPLY_PRICE, applyPrice);
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_mid_approval_refuse_reason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyId = getIntent().getStringExtra(REQUEST_KEY_APPLY_ID);
        applyPrice = getIntent().getStringExtra(REQUEST_KEY_APPLY_PRICE);
        // The swipe layout is set up but disabled, so the user cannot pull it, while startRefresh
        // and stopRefresh in submitRefuse still drive its spinner.
        initSwipeRefreshLayout(0);
        initActionBar("驳回申请", "驳回");
        setRightClickHander(this);
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void refresh() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // isRealClick is inherited and checked before any action; only the action bar's right
        // button is handled here.
        if (isRealClick) {
            switch (v.getId()) {
                case R.id.actionbar_right:

                    DialogUtil.build2BtnTitleDialog(this, "申请单驳回确认", "申请单驳回后，订单将被取消，是否确认驳回？", "取消",
                            "驳回", true, new DialogUtil.DialogListener2Btn() {
                                @Override
                                public void onPositiveClick(View view) {

                                }

                                // The negative-click callback is the one that submits, and the
                                // positive callback is left empty.
                                @Override
                                public void onNegativeClick(View view) {
                                    submitRefuse();

                                }
                            }).show();
                    break;
            }
        }
    }

    private void submitRefuse() {

        // The text is trimmed, so input of only spaces counts as empty and gets a toast with no
        // request sent.
        String approvalOpinion = mEtReason.getText().toString().trim();

        if (StringUtil.isEmpty(approvalOpinion)) {
            ToastUtil.show(this, "请填写审批意见");
        } else {

            startRefresh();
            ApiRequestFactory.refuseMidApproval(this, applyId, approvalOpinion, applyPrice, new ApiRequestListener() {
                @Override
                public void onSuccess(Object o) {
                    ToastUtil.show(FillInMidApprovalRefuseReasonActivity.this, "驳回成功");
                    // RESULT_OK tells the calling screen the rejection went through, just before
                    // this one closes.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(long code, String msg, @Nullable String apiName) {
                    // Codes 10082 and 10083 show the server message in a one-button dialog, and
                    // every other failure shows it as a toast; either way the screen stays open
                    // for another try.
                    if (code == 10082 || code == 10083) {
                        DialogUtil.build1BtnDialog(FillInMidApprovalRefuseReasonActivity.this, msg, "知道了", true, null).show();
                    } else {
                        ToastUtil.show(FillInMidApprovalRefuseReasonActivity.this, msg);
                    }
                }

                @Override
                public void onFinish() {
                    // Stops the spinner started just before the request.
                    stopRefresh();

                }
            });
        }
    }
}
