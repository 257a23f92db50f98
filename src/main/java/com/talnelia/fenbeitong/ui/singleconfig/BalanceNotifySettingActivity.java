/*
 * Screen for editing the balance reminder: an on/off switch plus an amount field that is visible
 * only while the switch is on. onCreate reads a MessageSetUpResponse from the launching intent and
 * fills the views from it. Tapping the right action bar item runs saveSettings. saveSettings
 * builds a full MessageSetUpRequest: the analysis report, consume info and large-over sections are
 * copied unchanged from the loaded config, and only the balance reminder comes from the screen.
 * While the request runs, a shadow view blocks touches, and the screen closes on success.
 */
package com.talnelia.fenbeitong.ui.singleconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.singleconfig.model.MessageSetUpRequest;
import com.talnelia.fenbeitong.ui.singleconfig.model.MessageSetUpResponse;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

public class BalanceNotifySettingActivity extends BaseActivity {
    // UI references.
    @Bind(R.id.switch_balance_notify)
    SwitchCompat switchBalanceNotify;
    @Bind(R.id.et_balance_amount)
    EditText etBalanceAmount;
    @Bind(R.id.view_shadow)
    View viewShadow;
    @Bind(R.id.pbar_request)
    ProgressBar pbarRequest;

    /**
     * Read once in loadConfig. saveSettings reads the other message settings from it so that
     * saving this screen sends them back unchanged.
     */
    private MessageSetUpResponse config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because binding looks up the bound ids in this
        // inflated layout.
        setContentView(R.layout.activity_balabce_notify);

        ButterKnife.bind(this);
        initActionBar("余额提醒通知设置","完成");
        // loadConfig has to run before populateViews, which reads config.
        loadConfig();
        populateViews();
    }


    /**
     * Stores the config under "config_detail", the same key loadConfig reads, so the two must be
     * changed together.
     */
    public static Intent createIntent(Context context, MessageSetUpResponse config) {
        Intent intent = new Intent(context, BalanceNotifySettingActivity.class);
        intent.putExtra("config_detail", config);
        return intent;
    }

    private void loadConfig() {
        Intent intent = getIntent();
        config = intent.getParcelableExtra("config_detail");
    }

    private void populateViews() {
        if(config != null){
            // An is_check of 1 turns the switch on and shows the amount field. Any other value
            // hides the field and leaves the switch in its layout state.
            if(config.getBalance_remind().getBalance_remind_notice().getIs_check()==1){
                switchBalanceNotify.setChecked(true);
                etBalanceAmount.setVisibility(View.VISIBLE);
                // The amount is turned into text by string concatenation, so an amount of 500 is
                // shown as "500".
                if(!StringUtil.isEmpty(config.getBalance_remind().getBalance_remind_notice().getAmount()+"")){

                    etBalanceAmount.setText(config.getBalance_remind().getBalance_remind_notice().getAmount()+"");
                }
            }else{
                etBalanceAmount.setVisibility(View.GONE);
            }
            // The listener is registered after the initial setChecked, so filling the views does
            // not trigger it. From here on it keeps the amount field's visibility in step with the
            // switch.
            switchBalanceNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if(isChecked){
                        etBalanceAmount.setVisibility(View.VISIBLE);
                    }else{
                        etBalanceAmount.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    @OnClick({R.id.actionbar_back,R.id.actionbar_right})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                saveSettings();
                break;
            default:
                break;
        }
    }

    /**
     * The request is rebuilt in full each time, and every section except the balance reminder is
     * copied from config.
     */
    private void saveSettings() {
        MessageSetUpRequest request = new MessageSetUpRequest();
        MessageSetUpRequest.AnalysisReportBean analysisReportBean = new MessageSetUpRequest.AnalysisReportBean();
        analysisReportBean.setMonthly(config.getAnalysis_report().getMonthly());
        analysisReportBean.setWeekly(config.getAnalysis_report().getWeekly());
        MessageSetUpRequest.ConsumeInfoBean consumeInfoBean = new MessageSetUpRequest.ConsumeInfoBean();
        consumeInfoBean.setConsume_info_notice(config.getConsume_info().getConsume_info_notice());
        MessageSetUpRequest.LargeOverBean largeOverBean = new MessageSetUpRequest.LargeOverBean();
        MessageSetUpRequest.LargeOverBean.LargeOverNoticeBean largeOverNoticeBean = new MessageSetUpRequest.LargeOverBean.LargeOverNoticeBean();
        largeOverNoticeBean.setIs_check(config.getLarge_over().getLarge_over_notice().getIs_check());
        largeOverNoticeBean.setOver_amount(config.getLarge_over().getLarge_over_notice().getOver_amount());
        largeOverBean.setLarge_over_notice(largeOverNoticeBean);
        MessageSetUpRequest.BalanceRemindBean  balanceRemindBean = new MessageSetUpRequest.BalanceRemindBean();
        MessageSetUpRequest.BalanceRemindBean.BalanceRemindNoticeBean balanceRemindNoticeBean = new MessageSetUpRequest.BalanceRemindBean.BalanceRemindNoticeBean();
        if(switchBalanceNotify.isChecked()){
            // With the switch on, an empty amount shows a toast and returns before the loading
            // overlay appears, so the screen stays usable.
            if(StringUtil.isEmpty(etBalanceAmount.getText().toString())){
                ToastUtil.show(BalanceNotifySettingActivity.this,"请输入限制金额");
                return;
            }

            balanceRemindNoticeBean.setIs_check(1);
            // Integer.parseInt throws NumberFormatException for text that is not a decimal int,
            // for example a value above 2147483647.
            balanceRemindNoticeBean.setAmount(Integer.parseInt(etBalanceAmount.getText().toString()));
        }else{
            // With the switch off, only is_check 0 is sent and the amount is never set on the
            // bean.
            balanceRemindNoticeBean.setIs_check(0);
        }

       // Loading is switched on only after validation has passed.
       setRequestLoading(true);
        balanceRemindBean.setBalance_remind_notice(balanceRemindNoticeBean);
        request.setLarge_over(largeOverBean);
        request.setAnalysis_report(analysisReportBean);
        request.setConsume_info(consumeInfoBean);
        request.setBalance_remind(balanceRemindBean);

        ApiRequestFactory.saveMessageSetup(this, request, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The response is cast to BaseBean. Apart from that cast, its content is not used.
                handleSuccess((BaseBean)response);
            }

            public void handleSuccess(BaseBean response) {
                ToastUtil.show(BalanceNotifySettingActivity.this,"保存成功");
                // On success a toast is shown and the screen closes. On failure the screen stays
                // open and shows the server's errorMessage.
                finish();
            }
            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String errorTip) {
                ToastUtil.show(BalanceNotifySettingActivity.this,errorMessage);
            }
            @Override
            public void onFinish() {
                // Hides the overlay again and removes the touch blocker once the request ends.
                setRequestLoading(false);
            }
        });
    }

    private void setRequestLoading(boolean loading) {
        if(loading){
            pbarRequest.setVisibility(View.VISIBLE);
            viewShadow.setVisibility(View.VISIBLE);
            // Returning true consumes every touch on the shadow, so views beneath it cannot be
            // used while the request is in flight.
            viewShadow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }else{
            pbarRequest.setVisibility(View.GONE);
            viewShadow.setVisibility(View.GONE);
            // Removing the listener lets touches pass normally once the overlay is hidden.
            viewShadow.setOnTouchListener(null);
        }
    }
}
