/*
 * Lets the user turn the large-amount-change notice on or off and set its threshold, then saves
 * the whole message setup to the server. The screen starts from a MessageSetUpResponse passed in
 * the intent by createIntent and read back by loadConfig. saveSetting copies every other section
 * of that response into the request unchanged and takes only the large-over part from the form.
 * While the request runs, setLoading shows a progress bar and a touch-swallowing shadow, and the
 * listener's onFinish removes them.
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

public class LargeOverSettingActivity extends BaseActivity {
    @Bind(R.id.switch_large_over_notify)
    SwitchCompat switchLargeOverNotify;
    @Bind(R.id.et_large_over_amount)
    EditText etLargeOverAmount;
    @Bind(R.id.view_shadow)
    View mViewShadow;
    @Bind(R.id.pbar_request)
    ProgressBar mPbarRequest;
    /**
     * Config read from the intent. showConfig uses it to fill the form, and saveSetting uses it to
     * copy the untouched sections into the request.
     */
    private MessageSetUpResponse setUpResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_over_setting);
        ButterKnife.bind(this);
        initActionBar("大额异动通知设置", "完成");
        // loadConfig must run before showConfig, which dereferences setUpResponse; if the extra is
        // missing, setUpResponse is null and showConfig fails.
        loadConfig();
        showConfig();
    }

    /**
     * Stores the response under "config_detail", the same key loadConfig reads back.
     */
    public static Intent createIntent(Context context, MessageSetUpResponse setUpResponse) {
        Intent intent = new Intent(context, LargeOverSettingActivity.class);
        intent.putExtra("config_detail", setUpResponse);
        return intent;
    }

    private void loadConfig() {
        setUpResponse = getIntent().getParcelableExtra("config_detail");
    }

    private void showConfig() {
        // An is_check of 1 means on. Any other value leaves the switch as the layout set it and
        // hides the amount field.
        if (setUpResponse.getLarge_over().getLarge_over_notice().getIs_check() == 1) {
            switchLargeOverNotify.setChecked(true);
            etLargeOverAmount.setVisibility(View.VISIBLE);
            // The amount is turned into text by appending it to "", so 500 shows as "500".
            if (!StringUtil.isEmpty(setUpResponse.getLarge_over().getLarge_over_notice().getOver_amount() + "")) {
                etLargeOverAmount.setText(setUpResponse.getLarge_over().getLarge_over_notice().getOver_amount() + "");
            }
        } else {
            etLargeOverAmount.setVisibility(View.GONE);
        }

        // The listener is attached after the initial state is set, so setChecked(true) above does
        // not trigger it. From then on, toggling only shows or hides the amount field; nothing is
        // saved until the right button is pressed.
        switchLargeOverNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etLargeOverAmount.setVisibility(View.VISIBLE);
                } else {
                    etLargeOverAmount.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Back closes the screen without saving, and the right button saves.
     */
    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                saveSetting();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a full MessageSetUpRequest. The analysis report, consume info and balance remind
     * values are copied from setUpResponse as received; only the large-over notice comes from the
     * form.
     */
    private void saveSetting() {
        MessageSetUpRequest messageSetUpRequest = new MessageSetUpRequest();
        MessageSetUpRequest.AnalysisReportBean analysisReport = new MessageSetUpRequest.AnalysisReportBean();
        analysisReport.setMonthly(setUpResponse.getAnalysis_report().getMonthly());
        analysisReport.setWeekly(setUpResponse.getAnalysis_report().getWeekly());
        MessageSetUpRequest.ConsumeInfoBean consumeInfo = new MessageSetUpRequest.ConsumeInfoBean();
        consumeInfo.setConsume_info_notice(setUpResponse.getConsume_info().getConsume_info_notice());
        MessageSetUpRequest.BalanceRemindBean balanceRemind = new MessageSetUpRequest.BalanceRemindBean();
        MessageSetUpRequest.BalanceRemindBean.BalanceRemindNoticeBean balance_remind_notice = new MessageSetUpRequest.BalanceRemindBean.BalanceRemindNoticeBean();
        balance_remind_notice.setIs_check(setUpResponse.getBalance_remind().getBalance_remind_notice().getIs_check());
        balance_remind_notice.setAmount(setUpResponse.getBalance_remind().getBalance_remind_notice().getAmount());
        balanceRemind.setBalance_remind_notice(balance_remind_notice);
        MessageSetUpRequest.LargeOverBean largeOver = new MessageSetUpRequest.LargeOverBean();
        MessageSetUpRequest.LargeOverBean.LargeOverNoticeBean large_over_notice = new MessageSetUpRequest.LargeOverBean.LargeOverNoticeBean();
        // With the switch on, an empty amount shows a toast and returns before setLoading, so no
        // overlay is left up. parseInt accepts only a whole number within int range; any other
        // text throws NumberFormatException here.
        if (switchLargeOverNotify.isChecked()) {
            if (StringUtil.isEmpty(etLargeOverAmount.getText().toString())) {
                ToastUtil.show(this, "请输入限制金额");
                return;
            }
            large_over_notice.setIs_check(1);
            large_over_notice.setOver_amount(Integer.parseInt(etLargeOverAmount.getText().toString()));
        } else {
            // With the switch off, over_amount is left unset on the notice.
            large_over_notice.setIs_check(0);
        }
        // Loading starts only after validation passes; onFinish below turns it off.
        setLoading(true);
        largeOver.setLarge_over_notice(large_over_notice);
        messageSetUpRequest.setLarge_over(largeOver);
        messageSetUpRequest.setAnalysis_report(analysisReport);
        messageSetUpRequest.setConsume_info(consumeInfo);
        messageSetUpRequest.setBalance_remind(balanceRemind);

        ApiRequestFactory.saveMessageSetup(this, messageSetUpRequest, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The response is cast to BaseBean but not read; reaching onSuccess is enough to
                // show the toast and close the screen.
                handleSaveSuccess((BaseBean) response);
            }

            private void handleSaveSuccess(BaseBean baseBean) {
                ToastUtil.show(LargeOverSettingActivity.this, "保存成功");
                LargeOverSettingActivity.this.finish();
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String details) {
                // On failure the server message is shown and the screen stays open, so the user
                // can press the right button again.
                ToastUtil.show(LargeOverSettingActivity.this, message);
            }

            @Override
            public void onFinish() {
                // Hides the progress bar and shadow that saveSetting showed.
                setLoading(false);
            }
        });
    }

    /**
     * When true, shows the progress bar and the shadow view, whose touch listener returns true to
     * consume every touch that reaches it. When false, hides both and removes the listener so
     * touches pass normally.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            mPbarRequest.setVisibility(View.VISIBLE);
            mViewShadow.setVisibility(View.VISIBLE);
            //屏蔽触摸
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
