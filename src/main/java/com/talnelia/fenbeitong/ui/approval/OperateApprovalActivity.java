/*
 * Screen for approving or rejecting one application. The caller builds the intent with
 * createIntent, passing the application id and a status: 1 is shown as approve, 2 as reject.
 * onCreate reads those extras into an operating request and sets the title, button text and hint
 * to match. Tapping the right action-bar button checks that a rejection has a reason, sends the
 * request and shows the refresh spinner during the call. On success the screen returns RESULT_OK
 * with the operate_sucess flag and closes.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.approval.model.OperatingRuquest;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;

public class OperateApprovalActivity extends BaseRefreshActivity {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_x)
    ImageButton actionbarX;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.etReason)
    EditText etReason;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private static final String REQUEST_KEY_APPLY_ID = "request_key_apply_id";
    private static final String REQUEST_KEY_APPLY_STATUS = "request_key_apply_status";

    private String applyId;
    /**
     * Defaults to 0 when the extra is missing. Any value other than 1 or 2 keeps the layout's own
     * title and hint and requires no reason.
     */
    private int applyStatus;

    private OperatingRuquest operatingRequest;

    public static Intent createIntent(Context context, String applyId, int applyStatus) {
        Intent intent = new Intent(context, OperateApprovalActivity.class);
        intent.putExtra(REQUEST_KEY_APPLY_ID, applyId);
        intent.putExtra(REQUEST_KEY_APPLY_STATUS, applyStatus);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_approval);
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        readIntentExtras();
        initViews();
    }

    /**
     * Left empty because this screen has nothing to reload; the swipe layout is driven only by
     * startRefresh and stopRefresh around the submit call.
     */
    @Override
    protected void refresh() {

    }

    private void readIntentExtras() {
        applyId = getIntent().getStringExtra(REQUEST_KEY_APPLY_ID);
        applyStatus = getIntent().getIntExtra(REQUEST_KEY_APPLY_STATUS, 0);
    }

    private void initViews() {
        // The request is built once per screen, so a comment set on one tap stays on it. Clearing
        // the text before retrying does not remove that earlier comment.
        operatingRequest = new OperatingRuquest();
        operatingRequest.setApply_id(applyId);
        operatingRequest.setStatus(applyStatus);
        if (applyStatus == 1) {
            initActionBar("同意申请", "同意");
            etReason.setHint("请输入审批意见（选填）");
        } else if (applyStatus == 2) {
            initActionBar("驳回申请", "驳回");
            etReason.setHint("请输入审批意见（必填）");
        }
    }

    @OnClick({R.id.actionbar_right})
    public void onViewClicked() {
        // A rejection (status 2) needs a non-empty reason; the toast is shown and nothing is sent.
        if (applyStatus == 2
                && (etReason.getText().toString() == null || TextUtils.isEmpty(etReason.getText().toString()))) {
            ToastUtil.show(getBaseContext(), "请输入驳回原因");
        } else {
            // The comment is set only when text was typed, so an approval left blank sends no
            // comment.
            if (etReason.getText().toString() != null && !TextUtils.isEmpty(etReason.getText().toString())) {
                operatingRequest.setComment(etReason.getText().toString());
            }
            // The spinner starts before the call and is stopped in onFinish.
            startRefresh();
            ApiRequestFactory.operatingApplication(this, operatingRequest, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    handleSuccess((BaseBean) response);
                }

                public void handleSuccess(BaseBean baseBean) {
                    Intent intent = new Intent();
                    // RESULT_OK and the flag go back to the activity that started this one, and
                    // then this screen closes.
                    intent.putExtra("operate_sucess", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(long code, String msg, @Nullable String data) {
                    ToastUtil.show(getBaseContext(), msg);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }
    }
}
