/*
 * Shows the report configuration for the "dashboard_view" item and how many receivers it applies
 * to. Every onResume and every pull-to-refresh runs loadConfig, which queries the receivers for
 * that item code. It shows the refresh spinner while the request runs, then passes the response to
 * showConfig or toasts the error message. showConfig keeps the response in config, and onClick
 * hands config to the employee list screen when the count text is tapped.
 */
package com.talnelia.fenbeitong.ui.dashboardconfig;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.dashboardconfig.model.DashboardConfigResponse;

public class DashboardConfigActivity extends BaseRefreshActivity {

    @Bind(R.id.iv_can_view_dashboard)
    ImageView ivCanViewDashboard;
    @Bind(R.id.tv_can_view_dashboard_status)
    TextView tvCanViewDashboardStatus;
    @Bind(R.id.tv_dashboard_send_num)
    TextView tvDashboardSendNum;
    @Bind(R.id.ll_dashboard_config_detail)
    LinearLayout llDashboardConfigDetail;
    private DashboardConfigResponse config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_config);
        // Binding must come after setContentView because it looks views up in the layout that was
        // just set.
        ButterKnife.bind(this);
        initActionBar("报表配置", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
    }

    private void loadConfig() {
        // doFinally stops the spinner whether the request succeeds, fails or is disposed.
        // compose(bindToLifecycle()) ends the stream with the activity's lifecycle, so results are
        // not delivered to a finished screen.
        BusinessApi.queryReceiver(this, "dashboard_view")
                .doOnSubscribe((disposable -> startRefresh()))
                .doFinally((() -> stopRefresh()))
                .compose(bindToLifecycle())
                .subscribe((data) -> showConfig(data),
                        (throwable) -> ToastUtil.show(getBaseContext(), throwable.getMessage()));
    }

    final void showConfig(DashboardConfigResponse data) {
        if (data != null) {
            llDashboardConfigDetail.setVisibility(View.VISIBLE);
        }
        config = data;
        llDashboardConfigDetail.setVisibility(View.VISIBLE);
        if (data.getReceiver_list() != null) {
            // The list size fills %s; for example, three receivers give 应用至3人.
            tvDashboardSendNum.setText(String.format("应用至%s人", config.getReceiver_list().size()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate also picks up receivers saved on the employee list
        // screen when the user comes back to this one.
        loadConfig();
    }

    @Override
    protected void refresh() {
        loadConfig();
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.tv_dashboard_send_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.tv_dashboard_send_num:
                // Passes the last loaded config and the same item code that loadConfig queries, so
                // the list screen reads and saves the same receivers.
                startActivity(DashboardEmployeeListActivity.createIntent(this, config, "dashboard_view"));
                break;
        }
    }
}
