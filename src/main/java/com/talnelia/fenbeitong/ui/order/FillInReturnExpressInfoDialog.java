/*
 * Shows a dialog where the user enters an express company and a tracking number for returning one
 * order's tickets, then sends them to the server. The constructor keeps the order id and an
 * optional callback, and initDialog relies on the bound view fields already being set. Submitting
 * checks both inputs, shows the mask and progress bar while the request runs, and on success
 * closes the dialog and calls the callback with a null view.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.dialog.LoadingDialog;

import javax.annotation.Nullable;

/**
 * 寄机票快递信息dialog，用于展示填写航班订单退票快递信息
 */

public class FillInReturnExpressInfoDialog extends LoadingDialog {
    /**
     * Fields are package-private so the view binder in this package can assign them.
     */
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvExpressCompanyName)
    TextView mTvExpressCompanyName;
    @Bind(R.id.etExpressCompanyName)
    EditText mEtExpressCompanyName;
    @Bind(R.id.lineBelowName)
    View mLineBelowName;
    @Bind(R.id.tvExpressNum)
    TextView mTvExpressNum;
    @Bind(R.id.etExpressNum)
    EditText mEtExpressNum;
    @Bind(R.id.lineBelowNum)
    View mLineBelowNum;
    @Bind(R.id.lineAboveButton)
    View mLineAboveButton;
    @Bind(R.id.btnCancel)
    Button mBtnCancel;
    @Bind(R.id.lineBetweenButton)
    View mLineBetweenButton;
    @Bind(R.id.btnSubmit)
    Button mBtnSubmit;
    @Bind(R.id.mask)
    View mMask;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Order the express info belongs to; passed unchanged to the submit request.
     */
    private String orderId;
    /**
     * Called after a successful submit with a null View argument; may be null, in which case
     * nothing is notified.
     */
    private View.OnClickListener submitListener;

    public FillInReturnExpressInfoDialog(Context context, String orderId, View.OnClickListener submitListener) {
        super(context);
        this.orderId = orderId;
        this.submitListener = submitListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_fill_in_return_express_info;
    }

    @Override
    protected void initDialog() {
        // Returning true consumes every touch on the mask, so while it is shown during a request,
        // touches on it do not reach views behind it.
        mMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so an entry of only spaces counts as empty; the company
                // is checked first, so only the first missing field is reported.
                String expressCompanyName = mEtExpressCompanyName.getText().toString().trim();
                if (TextUtils.isEmpty(expressCompanyName)) {
                    ToastUtil.show(getContext(), "请输入快递公司");
                    return;
                }
                String expressNum = mEtExpressNum.getText().toString().trim();
                if (TextUtils.isEmpty(expressNum)) {
                    ToastUtil.show(getContext(), "请输入快递单号");
                    return;
                }

                // The overlay shown here is hidden in onSuccess and in onFailure; onFinish does
                // nothing, so any other outcome path must hide it itself.
                mMask.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                ApiRequestFactory.submitReturnExpressInfo(FillInReturnExpressInfoDialog.this, orderId, expressCompanyName, expressNum, new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        // The overlay is hidden and the dialog dismissed before the caller is
                        // notified.
                        ToastUtil.show(getContext(), "快递信息提交成功");
                        mMask.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.GONE);
                        dismiss();
                        if (submitListener != null) {
                            submitListener.onClick(null);
                        }
                    }

                    @Override
                    public void onFailure(long code, String msg, @Nullable String json) {
                        // On failure the dialog stays open with the typed values so the user can
                        // correct them and submit again.
                        ToastUtil.show(getContext(), msg);
                        mMask.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });
    }
}
