/*
 * Collects an optional comment and submits agreement to a pending approval. Callers build the
 * intent with newIntent or newIntentWithSeat, and onCreate reads the apply id, price, is_last flag
 * and, when present, the seat info. Tapping the action bar's right button submits, after a
 * confirmation dialog when is_last is "1". submitAgreement picks the seat-carrying request when
 * seat info exists and returns RESULT_OK on success. On failure it turns the error code into a
 * toast or a dialog, and two of those dialogs post a "MidTravelRefresh" event and close the
 * screen.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Activity;
import android.app.Dialog;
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
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.approval.model.AgreeMidApprovalResponse;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

public class FillInMidApprovalAgreeReasonActivity extends BaseRefreshActivity {

    /**
     * Intent without seat info, so submitAgreement later takes the request that sends the id,
     * comment and price string.
     */
    public static Intent newIntent(Context context, String applyID, String price, String isLast) {
        Intent intent = new Intent(context, FillInMidApprovalAgreeReasonActivity.class);
        intent.putExtra("REQUEST_KEY_APPLY_ID", applyID);
        intent.putExtra("REQUEST_KEY_APPLY_PRICE", price);
        intent.putExtra("is_last",isLast);
        return intent;
    }

    /**
     * Same extras as newIntent plus the seat info, which selects the request that carries an
     * AgreeMidApprovalResponse body.
     */
    public static Intent newIntentWithSeat(Context context, String applyID, String price, String isLast,SeatInfo seatInfo) {
        Intent intent = new Intent(context, FillInMidApprovalAgreeReasonActivity.class);
        intent.putExtra("REQUEST_KEY_APPLY_ID", applyID);
        intent.putExtra("REQUEST_KEY_APPLY_PRICE", price);
        intent.putExtra("REQUEST_KEY_SEAT_INFO", seatInfo);
        intent.putExtra("is_last",isLast);
        return intent;
    }

    @Bind(R.id.etReason)
    EditText mEtReason;

    private String applyId;
    private String price;
    private String isLast;
    SeatInfo seatInfo;

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_mid_approval_refuse_reason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyId = getIntent().getStringExtra("REQUEST_KEY_APPLY_ID");
        price = getIntent().getStringExtra("REQUEST_KEY_APPLY_PRICE");
        isLast = getIntent().getStringExtra("is_last");
        // The seat extra is read only when present, which leaves seatInfo null for intents built
        // by newIntent.
        if(getIntent().getParcelableExtra("REQUEST_KEY_SEAT_INFO") != null){
            seatInfo = getIntent().getParcelableExtra("REQUEST_KEY_SEAT_INFO");
        }


        initSwipeRefreshLayout(0);
        initActionBar("同意申请", "同意");
        setRightClickHander(this);

        // The pull gesture is turned off, so the refresh indicator here changes only through
        // submitAgreement's startRefresh and the listeners' stopRefresh.
        swipeRefreshLayout.setEnabled(false);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (!isRealClick) {
            return ;
        }

        switch (v.getId()) {
            case R.id.actionbar_right:
                // Only the exact string "1" asks for confirmation; null or any other value submits
                // at once.
                if("1".equals(isLast)){
                    Dialog lastAgreeDialog = DialogUtil.build2BtnTitleDialog(this, "终审通过确认", "终审同意后将自动完成下单及出票，是否确认审批通过？",
                            "取消","确认通过",
                            true, new DialogUtil.DialogListener2Btn() {
                                @Override
                                public void onPositiveClick(View view) {

                                }

                                @Override
                                public void onNegativeClick(View view) {
                                    // Submission happens from this dialog callback; the other
                                    // callback does nothing, which leaves the screen open.
                                    submitAgreement();
                                }
                            });
                    lastAgreeDialog.show();
                }else {
                    submitAgreement();
                }

                break;
            default:
                break;
        }

    }

    private void submitAgreement() {
        // The comment is trimmed and may be empty; it is sent as it is.
        String nextComment = mEtReason.getText().toString().trim();

        startRefresh();
        // Both branches send the same apply id, comment and price and handle responses the same
        // way; they differ only in the request shape.
        if(seatInfo != null){
            AgreeMidApprovalResponse agreeInfo = new AgreeMidApprovalResponse();
            agreeInfo.setApply_id(applyId);
            // The seat request needs price as a numeric string: Double.valueOf throws on null or
            // non-numeric text before any request is sent.
            agreeInfo.setPrice(Double.valueOf(price));
            agreeInfo.setComment(nextComment);
            agreeInfo.setSeat_item(seatInfo);
            ApiRequestFactory.agreeMidApproval(FillInMidApprovalAgreeReasonActivity.this, agreeInfo, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    ToastUtil.show(FillInMidApprovalAgreeReasonActivity.this, "审批成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String detailMessage) {
                    // Codes 10082 and 10083 show the server message in a one-button dialog; 401001
                    // and 401004 open the price-changed dialog, 401003 opens the lower-price
                    // dialog, and every other code shows a toast with the message.
                    if (errorCode != 10082 && errorCode != 10083) {
                        if (errorCode == 401001 || errorCode == 401004) {
                            showMidPriceInvalidDialog(errorCode);
                        } else if (errorCode == 401003) {
                            showMidApprovalLowerPriceDialog();

                        } else {
                            ToastUtil.show(FillInMidApprovalAgreeReasonActivity.this, message);
                        }
                    } else {
                        Dialog dialog = DialogUtil.build1BtnDialog(FillInMidApprovalAgreeReasonActivity.this, message,
                                "知道了", true, null);
                        dialog.show();
                    }
                }

                @Override
                public void onFinish() {
                    // Stops the indicator started by startRefresh at the top of submitAgreement.
                    stopRefresh();
                }
            });
        }else {
            // Here price goes as the original string, without the numeric parse of the seat
            // branch.
            ApiRequestFactory.agreeMidApproval(FillInMidApprovalAgreeReasonActivity.this, applyId, nextComment, price, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    ToastUtil.show(FillInMidApprovalAgreeReasonActivity.this, "审批成功");
                    // RESULT_OK tells the caller the agreement went through; no data is attached.
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String detailMessage) {
                    if (errorCode != 10082 && errorCode != 10083) {
                        if (errorCode == 401001 || errorCode == 401004) {
                            showMidPriceInvalidDialog(errorCode);
                        } else if (errorCode == 401003) {
                            showMidApprovalLowerPriceDialog();

                        } else {
                            ToastUtil.show(FillInMidApprovalAgreeReasonActivity.this, message);
                        }
                    } else {
                        Dialog dialog = DialogUtil.build1BtnDialog(FillInMidApprovalAgreeReasonActivity.this, message,
                                "知道了", true, null);
                        dialog.show();
                    }
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }


    }

    /**
     * Puts the failure code in brackets in the message, e.g. 401004; its button posts the
     * "MidTravelRefresh" string on the default EventBus and finishes without setResult, so the
     * caller receives RESULT_CANCELED.
     */
    protected void showMidPriceInvalidDialog(long errorCode) {
        Dialog dialog = DialogUtil.build1BtnTitleDialog(FillInMidApprovalAgreeReasonActivity.this, "票价发生变动",
                "（" + errorCode + "）票价发生变动，点击刷新获取最新待审批金额",
                "刷新", true, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        EventBus.getDefault().post("MidTravelRefresh");
                        FillInMidApprovalAgreeReasonActivity.this.finish();
                    }
                });
        dialog.show();
    }

    /**
     * Follows the same close-and-refresh path as the price-changed dialog, with a fixed message
     * and no code.
     */
    protected void showMidApprovalLowerPriceDialog() {
        Dialog dialog = DialogUtil.build1BtnTitleDialog(FillInMidApprovalAgreeReasonActivity.this, "为您找到更低价格",
                "为您找到更低价格，请您尽快审批",
                "知道了", true, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        EventBus.getDefault().post("MidTravelRefresh");
                        FillInMidApprovalAgreeReasonActivity.this.finish();
                    }
                });
        dialog.show();
    }


    @Override
    protected void refresh() {
        // nothing to do here...
    }
}
