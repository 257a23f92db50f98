/*
 * Shows the user's current phone number, masked, as the first screen of a phone change. Tapping
 * the send button requests an SMS code for that number with the phone-change type. Once the server
 * accepts, it opens LoginVerificationCodeActivity in REPLACE_PHONNE mode, where the code is
 * checked. The contact line recolors its last four characters and opens the customer-service
 * dialog when tapped.
 */
package com.talnelia.fenbeitong.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

/**
 * 原有手机号
 */
public class OriginalPhoneNumActiivity extends BaseRefreshActivity {
    @Bind(R.id.phone_num)
    TextView tvPhoneNum;
    @Bind(R.id.tv_contact_customer)
    TextView tvContactCustomer;
    private String phoneNum; //手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_phonenum);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 发送验证码
     */
    private void sendOriginalPhoneCode() {
        startRefresh();
        // "1" selects SMS and "5" selects the phone-change type, the same codes
        // LoginVerificationCodeActivity derives from its default sendType and from REPLACE_PHONNE.
        ApiRequestFactory.sendMessage(this, phoneNum, "1", "5", new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                sendCodeSuccess(bean);
            }


            // Opens the code screen without finishing, so Back returns here. That screen starts
            // its countdown as soon as it opens, matching this just-sent code.
            public void sendCodeSuccess(BaseBean data) {
                //发送验证码成功后跳转到验证码界面

                startActivity(LoginVerificationCodeActivity.createIntent(OriginalPhoneNumActiivity.this, phoneNum, LoginVerificationCodeActivity.VerificationType.REPLACE_PHONNE,null));

            }

            @Override
            public void onFailure(long errCode, String errorMessage, @Nullable String originalMessage) {
                ToastUtil.show(OriginalPhoneNumActiivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    @Override
    protected void refresh() {

    }


    private void initViews() {
        initActionBar("更换手机号", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Only the indicator is used, around sendOriginalPhoneCode; pull-to-refresh stays off.
        swipeRefreshLayout.setEnabled(false);
        phoneNum = UserPrefs.getInstance().getUserPhone();
        // Masks the number the same way as the code screen, so "12345678901" shows as "123 ****
        // 8901". A number shorter than seven characters makes substring(7) throw.
        if (!StringUtil.isEmpty(phoneNum)) {
            tvPhoneNum.setText(phoneNum.substring(0, 3) + " **** " + phoneNum.substring(7, phoneNum.length()));
        }
        SpannableString string = new SpannableString(tvContactCustomer.getText().toString());
        // Colors the whole text gray, then overrides the last four characters with orange. The
        // text must be at least four characters long, or the second span's start is negative.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8E22")), string.length() - 4, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContactCustomer.setText(string);
    }

    @OnClick({R.id.btn_send_original_phone_num, R.id.tv_contact_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_original_phone_num://发送原有手机号验证码

                sendOriginalPhoneCode();


                break;
            case R.id.tv_contact_customer:
                AnalyticsHelper.trackEvent(this, "Mine_Custom_Service");
                DialogUtil.showServiceDialogWhithCancel(OriginalPhoneNumActiivity.this);
                break;
        }
    }

}
