/*
 * Shows and saves a train booking recommendation setting held in one switch. onCreate binds the
 * view, turns off pull-to-refresh and starts loadDetail. loadDetail uses the same detail request
 * as the plane screen and lets bindDetail set the switch from the train part. The action bar
 * button runs submitSettings, which sends the switch as 1 or 0 and closes the screen once the
 * server accepts it.
 */
package com.talnelia.fenbeitong.ui.remind;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendDetail;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendTrainSettingRequest;

import javax.annotation.Nullable;

public class RemindRecommendTrainActivvity extends BaseRefreshActivity {
    @Bind(R.id.switch_nightcar)
    SwitchCompat switchNightcar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_recommend_train);
        ButterKnife.bind(this);
        initActionBar("火车票预订推荐", "完成");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // As on the plane screen, pulling is off and the indicator only brackets the requests, so
        // refresh() stays empty.
        swipeRefreshLayout.setEnabled(false);
        setupViews();
        loadDetail();
    }

    private void setupViews() {

    }

    @Override
    protected void refresh() {

    }

    private void loadDetail() {
        startRefresh();
        ApiRequestFactory.getRemindRecommendDetail(this, new ApiRequestListener<RemindRecommendDetail>() {
            @Override
            public void onSuccess(RemindRecommendDetail recommendDetail) {
                // Unlike the plane screen, the detail is not kept; only the switch state is read
                // from it.
                bindDetail(recommendDetail);
            }

            @Override
            public void onFailure(long errorType, String message, @Nullable String errorCode) {
                ToastUtil.show(getBaseContext(), message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void bindDetail(RemindRecommendDetail recommendDetail) {
        RemindRecommendDetail.TrainReminderBean trainReminder = recommendDetail.getTrainReminder();
        // A response without a train part leaves the switch as the layout set it.
        if (trainReminder == null) {
            return;
        }
        switchNightcar.setChecked(trainReminder.isEvenComesGoesReminder());
    }

    @OnClick(R.id.actionbar_right)
    public void onViewClicked() {
        submitSettings();
    }

    private void submitSettings() {
        RemindRecommendTrainSettingRequest trainSettingRequest = new RemindRecommendTrainSettingRequest();
        // Checked is sent as 1 and unchecked as 0. No other field of the request is set.
        trainSettingRequest.setEven_comes_goes_reminder(switchNightcar.isChecked() ? 1 : 0);
        startRefresh();
        ApiRequestFactory.commitRemindRecommendTrain(this, trainSettingRequest, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtil.show(getBaseContext(), "修改成功");
                // Closing waits for success. On failure the toast shows the server's message and
                // the screen stays open.
                finish();
            }

            @Override
            public void onFailure(long errorType, String message, @Nullable String errorCode) {
                ToastUtil.show(getBaseContext(),message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }
}
