/*
 * Screen with a single switch for consumption notifications. onCreate inflates the layout, binds
 * views, reads a MessageSetUpResponse from the intent and sets the switch from its consume-info
 * value. Saving rebuilds a complete MessageSetUpRequest: analysis report, large-over and balance
 * reminder are copied unchanged from config, and consume info comes from the switch. The request
 * is sent with a touch-blocking overlay shown, and the screen closes on success.
 */
package com.talnelia.fenbeitong.ui.singleconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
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

import javax.annotation.Nullable;

public class ConsumptionNotifySettingActivity extends BaseActivity {

    // UI references.
    @Bind(R.id.switch_consumption_notify)
    SwitchCompat switchConsumptionNotify;
    @Bind(R.id.view_shadow)
    View mViewShadow;
    @Bind(R.id.pbar_request)
    ProgressBar mPbarRequest;

    /**
     * Set from the intent in loadConfig and read by both populateViews and saveSettings.
     */
    private MessageSetUpResponse config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind can find the bound ids.
        setContentView(R.layout.activity_consumption_notify_setting);
        ButterKnife.bind(this);
        initActionBar("消费通知设置","完成");
        // loadConfig must come before populateViews, which dereferences config.
        loadConfig();
        populateViews();
    }


    /**
     * The extra key "config_detail" must match the one loadConfig reads.
     */
    public static Intent createIntent(Context context, MessageSetUpResponse config) {
        Intent intent = new Intent(context, ConsumptionNotifySettingActivity.class);
        intent.putExtra("config_detail", config);
        return intent;
    }

    private void loadConfig() {
        Intent intent = getIntent();
        config = intent.getParcelableExtra("config_detail");
    }

    private void populateViews() {
        // A value of 1 checks the switch and any other value unchecks it. Both branches set the
        // state explicitly, so the layout default never decides it.
        if(config.getConsume_info().getConsume_info_notice()==1){
            switchConsumptionNotify.setChecked(true);
        }else {
            switchConsumptionNotify.setChecked(false);
        }
    }

    @Override
    @OnClick({R.id.actionbar_back,R.id.actionbar_right})
    public void onClick(View v) {
        // The back item closes the screen and the right item saves.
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

    private void saveSettings() {
        // Shown first, because this screen has no input to validate before sending.
        setRequestLoading(true);
        MessageSetUpRequest request = new MessageSetUpRequest();
        MessageSetUpRequest.AnalysisReportBean analysisReportBean = new MessageSetUpRequest.AnalysisReportBean();
        analysisReportBean.setMonthly(config.getAnalysis_report().getMonthly());
        analysisReportBean.setWeekly(config.getAnalysis_report().getWeekly());
        MessageSetUpRequest.LargeOverBean largeOverBean = new MessageSetUpRequest.LargeOverBean();
        MessageSetUpRequest.LargeOverBean.LargeOverNoticeBean largeOverNoticeBean = new MessageSetUpRequest.LargeOverBean.LargeOverNoticeBean();
        largeOverNoticeBean.setIs_check(config.getLarge_over().getLarge_over_notice().getIs_check());
        largeOverNoticeBean.setOver_amount(config.getLarge_over().getLarge_over_notice().getOver_amount());
        largeOverBean.setLarge_over_notice(largeOverNoticeBean);
        MessageSetUpRequest.BalanceRemindBean  balanceRemindBean = new MessageSetUpRequest.BalanceRemindBean();
        MessageSetUpRequest.BalanceRemindBean.BalanceRemindNoticeBean balanceRemindNoticeBean = new MessageSetUpRequest.BalanceRemindBean.BalanceRemindNoticeBean();
        // The balance reminder's is_check and amount are passed through from config as they are,
        // so saving here keeps whatever the balance screen last stored.
        balanceRemindNoticeBean.setIs_check(config.getBalance_remind().getBalance_remind_notice().getIs_check());
        balanceRemindNoticeBean.setAmount(config.getBalance_remind().getBalance_remind_notice().getAmount());
        balanceRemindBean.setBalance_remind_notice(balanceRemindNoticeBean);
        MessageSetUpRequest.ConsumeInfoBean consumeInfoBean = new MessageSetUpRequest.ConsumeInfoBean();
        // Checked sends consume_info_notice 1 and unchecked sends 0, the same encoding
        // populateViews reads.
        if(switchConsumptionNotify.isChecked()){
            consumeInfoBean.setConsume_info_notice(1);
        }else{
            consumeInfoBean.setConsume_info_notice(0);
        }

        request.setConsume_info(consumeInfoBean);
        request.setLarge_over(largeOverBean);
        request.setAnalysis_report(analysisReportBean);
        request.setBalance_remind(balanceRemindBean);

        ApiRequestFactory.saveMessageSetup(this, request, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The response is cast to BaseBean. Apart from that cast, its content is not used.
                handleSuccess((BaseBean)response);
            }

            public void handleSuccess(BaseBean response) {
                ToastUtil.show(ConsumptionNotifySettingActivity.this,"保存成功");
                // On success a toast is shown and the screen closes. On failure it stays open and
                // shows errorMessage.
                finish();
            }
            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String errorTip) {
                ToastUtil.show(ConsumptionNotifySettingActivity.this,errorMessage);
            }
            @Override
            public void onFinish() {
                // Hides the overlay and removes the touch blocker once the request ends.
                setRequestLoading(false);
            }
        });
    }

    private void setRequestLoading(boolean loading) {
        if (loading){
            mPbarRequest.setVisibility(View.VISIBLE);
            mViewShadow.setVisibility(View.VISIBLE);
            // Consuming every touch on the shadow stops taps from reaching the switch or the
            // action bar during the request.
            mViewShadow.setOnTouchListener(new View.OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }else{

            mPbarRequest.setVisibility(View.GONE);
            mViewShadow.setVisibility(View.GONE);
            // Clearing the listener restores normal touch handling once loading ends.
            mViewShadow.setOnTouchListener(null);
        }
    }
}
