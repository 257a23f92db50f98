/*
 * Screen for turning the weekly and monthly analysis-report notifications on or off. It receives
 * the full notification setup as a Parcelable extra and shows the two report flags as switches. On
 * done it sends a complete setup request: the report flags come from the switches, and the
 * consume, large-over and balance-remind settings are copied from the received setup. setLoading
 * blocks input while the request runs, and a successful save closes the screen.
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

public class ReportNotifySettingActivity extends BaseActivity {
    @Bind(R.id.switch_weekly_report)
    SwitchCompat switchWeeklyReport;
    @Bind(R.id.switch_monthly_report)
    SwitchCompat switchMonthlyReport;
    @Bind(R.id.view_shadow)
    View mViewShadow;
    @Bind(R.id.pbar_request)
    ProgressBar mPbarRequest;
    /**
     * Set from the intent in loadConfig; showSwitchStates and saveSettings both read it, so it
     * must be loaded before either runs.
     */
    private MessageSetUpResponse notifyConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_notify_setting);
        ButterKnife.bind(this);
        initActionBar("分析报告通知设置", "完成");
        // Must precede showSwitchStates, which reads notifyConfig.
        loadConfig();
        showSwitchStates();
    }

    /**
     * The extra key matches the one read in loadConfig.
     */
    public static Intent getStartIntent(Context context, MessageSetUpResponse notifyConfig) {
        Intent startIntent = new Intent(context, ReportNotifySettingActivity.class);
        startIntent.putExtra("config_detail", notifyConfig);
        return startIntent;
    }

    private void loadConfig() {
        notifyConfig = getIntent().getParcelableExtra("config_detail");
    }

    private void showSwitchStates() {
        // Only the value 1 checks a switch; 0 or any other value leaves it off.
        if (notifyConfig.getAnalysis_report().getMonthly() == 1) {
            switchMonthlyReport.setChecked(true);
        } else {
            switchMonthlyReport.setChecked(false);
        }

        if (notifyConfig.getAnalysis_report().getWeekly() == 1) {
            switchWeeklyReport.setChecked(true);
        } else {
            switchWeeklyReport.setChecked(false);
        }
    }

    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
     * Every section is filled so the request carries the whole setup. Consume info, large-over and
     * balance-remind values are copied from notifyConfig as received, so only the report flags
     * change through this screen.
     */
    private void saveSettings() {
        setLoading(true);
        MessageSetUpRequest messageSetUpRequest = new MessageSetUpRequest();
        MessageSetUpRequest.ConsumeInfoBean consumeInfoBean = new MessageSetUpRequest.ConsumeInfoBean();
        consumeInfoBean.setConsume_info_notice(notifyConfig.getConsume_info().getConsume_info_notice());
        MessageSetUpRequest.LargeOverBean largeOverBean = new MessageSetUpRequest.LargeOverBean();
        MessageSetUpRequest.LargeOverBean.LargeOverNoticeBean largeOverNoticeBean = new MessageSetUpRequest.LargeOverBean.LargeOverNoticeBean();
        largeOverNoticeBean.setIs_check(notifyConfig.getLarge_over().getLarge_over_notice().getIs_check());
        largeOverNoticeBean.setOver_amount(notifyConfig.getLarge_over().getLarge_over_notice().getOver_amount());
        largeOverBean.setLarge_over_notice(largeOverNoticeBean);
        MessageSetUpRequest.BalanceRemindBean balanceRemindBean = new MessageSetUpRequest.BalanceRemindBean();
        MessageSetUpRequest.BalanceRemindBean.BalanceRemindNoticeBean balanceRemindNoticeBean = new MessageSetUpRequest.BalanceRemindBean.BalanceRemindNoticeBean();
        balanceRemindNoticeBean.setIs_check(notifyConfig.getBalance_remind().getBalance_remind_notice().getIs_check());
        balanceRemindNoticeBean.setAmount(notifyConfig.getBalance_remind().getBalance_remind_notice().getAmount());
        balanceRemindBean.setBalance_remind_notice(balanceRemindNoticeBean);

        //分析报告
        MessageSetUpRequest.AnalysisReportBean analysisReportBean = new MessageSetUpRequest.AnalysisReportBean();
        // The switch states map back to the same 1/0 encoding that showSwitchStates reads; for
        // example, monthly on and weekly off sends monthly 1 and weekly 0.
        if (switchMonthlyReport.isChecked()) {
            analysisReportBean.setMonthly(1);
        } else {
            analysisReportBean.setMonthly(0);
        }
        if (switchWeeklyReport.isChecked()) {
            analysisReportBean.setWeekly(1);
        } else {
            analysisReportBean.setWeekly(0);
        }

        messageSetUpRequest.setAnalysis_report(analysisReportBean);
        messageSetUpRequest.setConsume_info(consumeInfoBean);
        messageSetUpRequest.setLarge_over(largeOverBean);
        messageSetUpRequest.setBalance_remind(balanceRemindBean);

        ApiRequestFactory.saveMessageSetup(this, messageSetUpRequest, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                onSaveSuccess((BaseBean) response);
            }

            // The response is only cast, not read; success shows a toast and finishes.
            public void onSaveSuccess(BaseBean baseBean) {
                ToastUtil.show(ReportNotifySettingActivity.this, "保存成功");
                finish();
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String hint) {
                // The failure message is shown and the screen stays open with the switches as they
                // were.
                ToastUtil.show(ReportNotifySettingActivity.this, msg);
            }

            @Override
            public void onFinish() {
                setLoading(false);
            }
        });

    }

    private void setLoading(boolean isLoading) {
        if (isLoading) {
            mPbarRequest.setVisibility(View.VISIBLE);
            mViewShadow.setVisibility(View.VISIBLE);
            // The shadow swallows all touches, so the switches can't be toggled after their values
            // went into the request.
            mViewShadow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            mPbarRequest.setVisibility(View.GONE);
            mViewShadow.setVisibility(View.GONE);
            mViewShadow.setOnTouchListener(null);
        }
    }
}
