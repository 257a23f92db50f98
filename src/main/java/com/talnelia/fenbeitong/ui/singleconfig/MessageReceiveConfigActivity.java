/*
 * Shows the company's message notification configuration for four kinds of messages: consumption,
 * large transaction, analysis report and balance reminders. Each row has an on/off indicator and a
 * count of the people or mailboxes it is sent to, and each row opens a screen that deals with that
 * part. onResume and the base class's refresh hook both call loadMessageSetUp. It requests the
 * configuration for the user's company id, keeps the response in messageSetUp and renders it.
 * onClick then passes messageSetUp, or one of its lists, to the next screen, so it depends on an
 * earlier successful load.
 */
package com.talnelia.fenbeitong.ui.singleconfig;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.singleconfig.model.MessageSetUpResponse;

import javax.annotation.Nullable;

/**
 * The class uses startRefresh, stopRefresh, initSwipeRefreshLayout and the overridable refresh
 * from BaseRefreshActivity to bracket each load.
 */
public class MessageReceiveConfigActivity extends BaseRefreshActivity {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.iv_consumption_setting)
    ImageView ivConsumptionSetting;
    @Bind(R.id.iv_consumption)
    ImageView ivConsumption;
    @Bind(R.id.tv_consumption_status)
    TextView tvConsumptionStatus;
    @Bind(R.id.tv_consumption_send_num)
    TextView tvConsumptionSendNum;
    @Bind(R.id.iv_large_transaction_setting)
    ImageView ivLargeTransactionSetting;
    @Bind(R.id.iv_large_transaction)
    ImageView ivLargeTransaction;
    @Bind(R.id.tv_large_transaction_status)
    TextView tvLargeTransactionStatus;
    @Bind(R.id.tv_large_transaction_send2info_num)
    TextView tvLargeTransactionSend2infoNum;
    @Bind(R.id.tv_large_transaction_send2mail_num)
    TextView tvLargeTransactionSend2mailNum;
    @Bind(R.id.iv_report_setting)
    ImageView ivReportSetting;
    @Bind(R.id.fl_line_15)
    FrameLayout flLine15;
    @Bind(R.id.iv_week_report)
    ImageView ivWeekReport;
    @Bind(R.id.tv_weekly_report_status)
    TextView tvWeeklyReportStatus;
    @Bind(R.id.iv_month_report)
    ImageView ivMonthReport;
    @Bind(R.id.tv_month_report_status)
    TextView tvMonthReportStatus;
    @Bind(R.id.tv_report_send2info_num)
    TextView tvReportSend2infoNum;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.ll_message_detail)
    LinearLayout llMessageDetail;
    @Bind(R.id.ll_balance_notify_setting)
    LinearLayout llBalanceNotifySetting;
    @Bind(R.id.iv_balance)
    ImageView ivBalance;
    @Bind(R.id.tv_balance_status)
    TextView tvBalanceStatus;
    @Bind(R.id.tv_balance_send2info_num)
    TextView tvBalanceSend2infoNum;
    @Bind(R.id.tv_balance_send2mail_num)
    TextView tvBalanceSend2mailNum;


    /**
     * Holds the last successfully loaded configuration. It is null until the first onSuccess, and
     * a failed load leaves it unchanged, so after a failed refresh it can hold older data.
     */
    private MessageSetUpResponse messageSetUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up required views
        // in it. No data is requested here; the first load happens in onResume, which follows
        // onCreate.
        setContentView(R.layout.activity_message_receive_config);
        ButterKnife.bind(this);
        initActionBar("消息接收配置", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
    }

    private void loadMessageSetUp() {
        // The refresh state starts before the request. It ends only in the listener's onFinish,
        // not in onSuccess or onFailure.
        startRefresh();
        ApiRequestFactory.getMessageSetUp(this, UserPrefs.getInstance().getUserComId(), new ApiRequestListener<MessageSetUpResponse>() {
            @Override
            public void onSuccess(MessageSetUpResponse response) {
                messageSetUp = response;
                showMessageSetUp(response);
            }

            @Override
            public void onFailure(long code, String message, @Nullable String description) {
                // A failure only shows the message. The values already on screen and messageSetUp
                // stay as they were.
                ToastUtil.show(MessageReceiveConfigActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });

    }

    /**
     * 展示各类消息的开关状态及接收人数
     */
    private void showMessageSetUp(MessageSetUpResponse messageSetUp) {
        // A null response leaves the detail block in the visibility the layout gives it and
        // changes no text.
        if (messageSetUp != null) {
            llMessageDetail.setVisibility(View.VISIBLE);
            // Consumption reads its flag directly from consume_info, while large transaction and
            // balance read getIs_check from a nested notice object. Each count label puts a list's
            // size between fixed text; for example, a receiver list of 3 entries puts 3 in the
            // person label.
            setStatusIndicator(ivConsumption, tvConsumptionStatus, messageSetUp.getConsume_info().getConsume_info_notice());
            tvConsumptionSendNum.setText("发送至" + messageSetUp.getConsume_info().getReceiver_list().size() + "人");

            setStatusIndicator(ivLargeTransaction, tvLargeTransactionStatus, messageSetUp.getLarge_over().getLarge_over_notice().getIs_check());
            tvLargeTransactionSend2infoNum.setText("发送至" + messageSetUp.getLarge_over().getReceiver_list().size() + "人");
            tvLargeTransactionSend2mailNum.setText("发送至" + messageSetUp.getLarge_over().getEmail_list().size() + "个邮箱");

            setStatusIndicator(ivMonthReport, tvMonthReportStatus, messageSetUp.getAnalysis_report().getMonthly());
            setStatusIndicator(ivWeekReport, tvWeeklyReportStatus, messageSetUp.getAnalysis_report().getWeekly());
            // The report row's count comes from the analysis report's email list, so it takes the
            // mailbox wording even though the view is named for info.
            tvReportSend2infoNum.setText("发送至" + messageSetUp.getAnalysis_report().getEmail_list().size() + "个邮箱");

            setStatusIndicator(ivBalance, tvBalanceStatus, messageSetUp.getBalance_remind().getBalance_remind_notice().getIs_check());
            tvBalanceSend2infoNum.setText("发送至" + messageSetUp.getBalance_remind().getReceiver_list().size() + "人");
            tvBalanceSend2mailNum.setText("发送至" + messageSetUp.getBalance_remind().getEmail_list().size() + "个邮箱");
        }
    }

    // 1:开启，其他值:未开启
    private void setStatusIndicator(ImageView imageView, TextView textView, int is_check) {
        // Both branches set the drawable and the text together. A row that is switched off after a
        // refresh therefore loses the green circle as well as its text.
        if (is_check == 1) {
            imageView.setImageResource(R.drawable.shape_green_circle);
            textView.setText("已开启");
        } else {
            imageView.setImageResource(R.drawable.shape_grey_circle);
            textView.setText("未开启");
        }
    }

    @Override
    protected void refresh() {
        // Runs the same load as onResume, so a manual refresh and a return to the screen behave
        // the same.
        loadMessageSetUp();
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.ll_consumption_setting, R.id.tv_consumption_send_num, R.id.ll_large_transaction_setting, R.id.tv_large_transaction_send2info_num
            , R.id.tv_large_transaction_send2mail_num, R.id.ll_report_setting, R.id.tv_report_send2info_num, R.id.ll_balance_notify_setting, R.id.tv_balance_send2info_num, R.id.tv_balance_send2mail_num})
    public void onClick(View view) {
        // Every branch except back reads messageSetUp, which only a successful load sets. Setting
        // rows pass the whole response. Count rows pass one list plus a section key that matches
        // the getter the list came from; for example, the balance email count sends
        // getBalance_remind().getEmail_list() with balance_remind.
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ll_consumption_setting:
                startActivity(ConsumptionNotifySettingActivity.createIntent(this, messageSetUp));
                break;
            case R.id.tv_consumption_send_num:
                startActivity(MessageEmployeeListActivity.createIntent(this, messageSetUp.getConsume_info().getReceiver_list(), "consume_info"));
                break;
            case R.id.ll_large_transaction_setting:
                startActivity(LargeOverSettingActivity.createIntent(this, messageSetUp));
                break;
            case R.id.tv_large_transaction_send2info_num:
                startActivity(MessageEmployeeListActivity.createIntent(this, messageSetUp.getLarge_over().getReceiver_list(), "large_over"));
                break;
            case R.id.tv_large_transaction_send2mail_num:
                startActivity(NotifySendToEmailListActivity.getStartIntent(this, messageSetUp.getLarge_over().getEmail_list(), "large_over"));
                break;
            case R.id.ll_report_setting:
                startActivity(ReportNotifySettingActivity.getStartIntent(this, messageSetUp));
                break;
            case R.id.tv_report_send2info_num:
                startActivity(NotifySendToEmailListActivity.getStartIntent(this, messageSetUp.getAnalysis_report().getEmail_list(), "analysis_report"));
                break;
            case R.id.ll_balance_notify_setting:
                startActivity(BalanceNotifySettingActivity.createIntent(this, messageSetUp));
                break;
            case R.id.tv_balance_send2info_num:
                startActivity(MessageEmployeeListActivity.createIntent(this, messageSetUp.getBalance_remind().getReceiver_list(), "balance_remind"));
                break;
            case R.id.tv_balance_send2mail_num:
                startActivity(NotifySendToEmailListActivity.getStartIntent(this, messageSetUp.getBalance_remind().getEmail_list(), "balance_remind"));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The configuration is reloaded on every resume. When a screen started from onClick
        // closes, the data is fetched again and the rows are drawn from the new response.
        loadMessageSetUp();
    }
}
