/*
 * Lets the user enter a colleague's phone number to transfer a voucher. It validates the number,
 * looks the employee up on the server and opens TransferFenBeiTicketDetailsActivity with the
 * returned name and phone. A progress dialog shows while the lookup runs and is dismissed in
 * onFinish unless the activity is finishing. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy. A TransferFinishEvent received while it is registered closes the
 * screen.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.wallet.model.TransferFinishEvent;
import com.talnelia.fenbeitong.ui.wallet.model.TransferPhoneInfo;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferFenBeiTicketActivity extends BaseActivity {
    @Bind(R.id.tv_phone_num)
    EditText tvPhoneNum;
    /**
     * Created lazily by showProgressDialog and set back to null on dismissal, so each lookup after
     * a dismissal builds a fresh dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_fbj);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initActionBar("转让券给同事", "");
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {

    }

    @OnClick({R.id.actionbar_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.btn_next:
                // An invalid number only shows a toast; no request is sent and no dialog appears.
                if(StringUtil.isPhoneNumberValid(tvPhoneNum.getText().toString())){
                    showProgressDialog();
                    ApiRequestFactory.getTransferPhoneInfo(this, tvPhoneNum.getText().toString(), new ApiRequestListener<TransferPhoneInfo>() {

                        @Override
                        public void onSuccess(TransferPhoneInfo info) {
                            // This activity is not finished here; it stays under the details
                            // screen until the user goes back or a TransferFinishEvent arrives.
                            startActivity(TransferFenBeiTicketDetailsActivity.
                                    newIntent(TransferFenBeiTicketActivity.this, info.getEmployeeName(), info.getEmployeePhone()));
                        }

                        @Override
                        public void onFailure(long errorCode, String msg, @Nullable String hint) {
                            ToastUtil.show(TransferFenBeiTicketActivity.this,msg);
                        }

                        @Override
                        public void onFinish() {
                            // The dialog is left alone once the activity is finishing, because its
                            // window may already be going away.
                            if (!isFinishing()) {
                                dismissProgressDialog();
                            }

                        }
                    });
                }else{
                    ToastUtil.show(this,"请填写正确的手机号");
                }
                break;
        }
    }

    //加载dialog
    protected ProgressDialog showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = createProgressDialog(this, "正在提交…", false);
        }
        progressDialog.show();
        return progressDialog;
    }

    //关闭dialog
    protected void dismissProgressDialog() {
        // The field is nulled before cancel so that a second call does nothing. Any exception
        // thrown by cancel is only printed.
        ProgressDialog dialog = progressDialog;
        if (null != dialog) {
            progressDialog = null;
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With cancelable set to false, the back key cannot dismiss the dialog, so it stays up until
     * dismissProgressDialog runs.
     */
    public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = newProgressDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setMessage(message);
        return dialog;
    }

    public static ProgressDialog newProgressDialog(Context context) {
        return new ProgressDialog(context);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(TransferFinishEvent event) {
        finish();
    }
}
