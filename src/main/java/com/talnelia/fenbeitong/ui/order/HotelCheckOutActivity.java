/*
 * Shows a hotel order's cancel rule and other limits, which arrive in the launching Intent, and
 * can slide in a refund notice at the top. After the user confirms, it submits a check-out request
 * for the order id. Callers build the Intent with newIntent, and onCreate reads the same three
 * keys back and fills the views. The confirm dialog leads to applyCheckOut, which shows the
 * progress bar and disables the button until the request answers. A success shows the server
 * message and closes the screen; a failure shows the message and turns the button back on so the
 * user can retry.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.OrderIdBean;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

public class HotelCheckOutActivity extends BaseActivity {

    /**
     * These six views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.pbar_request)
    ProgressBar pbarRequest;
    @Bind(R.id.text_top_notice)
    TextView textTopNotice;

    @Bind(R.id.tv_hotel_cancel_rule)
    TextView tvHotelCancelRule;
    @Bind(R.id.tv_hotel_other_limit)
    TextView tvHotelOtherLimit;
    @Bind(R.id.tv_apply_check_out)
    TextView tvApplyCheckOut;

    /**
     * Set in readExtras from the Intent; each one is null if the caller left that extra out.
     */
    private String hotelOrderId;
    private String cancelRule;
    private String otherLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_check_out);
        // bind must come before showDetails, which writes into the bound TextViews and the notice
        // frame.
        ButterKnife.bind(this);

        initActionBar("申请退房","");
        readExtras();
        showDetails();
    }

    /**
     * The keys used here must match readExtras exactly; the value stored under "other" ends up in
     * otherLimit.
     */
    public static Intent newIntent(Context context,
                                   String orderId,
                                   String cancelRule,
                                   String other) {

        Intent intent = new Intent(context, HotelCheckOutActivity.class);
        intent.putExtra("hotel_order_id", orderId);
        intent.putExtra("cancel_rule", cancelRule);
        intent.putExtra("other", other);
        return intent;
    }

    private void readExtras() {
        hotelOrderId = getIntent().getStringExtra("hotel_order_id");
        cancelRule = getIntent().getStringExtra("cancel_rule");
        otherLimit = getIntent().getStringExtra("other");
    }

    private void showDetails() {

        // A null rule or limit from the Intent is shown as empty text.
        tvHotelCancelRule.setText(cancelRule);
        tvHotelOtherLimit.setText(otherLimit);
        showRefundNotice();
    }

    @OnClick({R.id.actionbar_back, R.id.tv_apply_check_out})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.tv_apply_check_out:
                DialogUtil.build2BtnDialog(this, "是否申请退房", "确定", "取消", true,
                                new DialogUtil.DialogListener2Btn() {
                                    @Override
                                    public void onPositiveClick(View positiveButton) {
                                        applyCheckOut();
                                    }

                                    @Override
                                    public void onNegativeClick(View negativeButton) {

                                    }
                                })
                        .show();
                break;
        }
    }

    /**
     * The frame is shown only when the hotel notice has a non-empty refund comment. The text and
     * the slide-in are applied 600 ms later on DeviceInfo's handler.
     */
    private void showRefundNotice() {
        String refundComment = OperationNoticeManager.getInstance().getHotelNotice().getRefund_comment();
        if (!StringUtil.isEmpty(refundComment)) {
            frameTopNotice.setVisibility(View.VISIBLE);
            // 延时一定时间后开始动画
            DeviceInfo.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed runnable may run after the screen has stopped being visible, so
                    // it returns early whenever getVisible reports false.
                    if(!getVisible()) return;

                    textTopNotice.setText(refundComment);
                    int height = textTopNotice.getMeasuredHeight();
                    // The animation target is the text's measured height plus 40; for example, a
                    // measured height of 60 passes 100.
                    AnimatorUtil.showTopNotice(frameTopNotice, true, height + 40);
                }
            }, 600);
        }
    }

    /**
     * Runs only from the dialog's positive button and sends the stored order id wrapped in an
     * OrderIdBean.
     */
    private void applyCheckOut() {
        pbarRequest.setVisibility(View.VISIBLE);
        // The button stays disabled while the request is in flight so a second submission cannot
        // start; only onFailure turns it back on.
        tvApplyCheckOut.setEnabled(false);
        OrderIdBean param = new OrderIdBean();
        param.setOrder_id(hotelOrderId);
        ApiRequestFactory.checkOutHotel(this, param, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                showToastAndFinish((BaseBean) response);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String detail) {
                ToastUtil.show(HotelCheckOutActivity.this, msg);
                // Restoring the progress bar and the button here lets the user retry; on success
                // the screen finishes instead.
                pbarRequest.setVisibility(View.GONE);
                tvApplyCheckOut.setEnabled(true);
            }

            @Override
            public void onFinish() {

            }

            // The response is cast to BaseBean, and its message is shown just before the activity
            // closes.
            public void showToastAndFinish(BaseBean result) {
                ToastUtil.show(HotelCheckOutActivity.this, result.getMsg());
                finish();
            }
        });
    }

}
