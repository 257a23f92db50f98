/*
 * Lets the user view and change the plane booking recommendation settings: a lowest-price reminder
 * and a suggest-train reminder, each with a switch, a chosen type and a numeric value. onCreate
 * binds the views, turns off pull-to-refresh and hooks the switches to show or hide their detail
 * rows. It then calls loadDetail, which fetches the current settings, and bindDetail copies them
 * into the views. A choice in either options dialog goes through applyCheapTimeType or
 * applyTrainReminderType, which keep cheapTimeType and trainReminderType in step with the labels.
 * The action bar button runs submitSettings, which checks the inputs, sends them and closes the
 * screen on success.
 */
package com.talnelia.fenbeitong.ui.remind;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendDetail;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendPlaneSettingRequest;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.Arrays;

import javax.annotation.Nullable;

public class RemindRecommendPlaneActivity extends BaseRefreshActivity {
    /**
     * Index i of each array is the label for type i + 1. trainHints lines up with trainOptions, so
     * a chosen train type gets the matching input hint.
     */
    private static final String[] priceOptions = {"当天最低价", "起飞前后几小时最低价"};
    private static final String[] trainOptions = {"直线距离最短", "高铁直达耗时少"};
    private static final String[] trainHints = {"直线距离小于多少公里推荐火车", "耗时小于多少小时推荐火车"};

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.switch_price)
    SwitchCompat switchPrice;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.linear_price)
    LinearLayout linearPrice;
    @Bind(R.id.edit_price)
    EditText editPrice;
    @Bind(R.id.linear_double_price)
    LinearLayout linearDoublePrice;
    @Bind(R.id.switch_train)
    SwitchCompat switchTrain;
    @Bind(R.id.text_train)
    TextView textTrain;
    @Bind(R.id.linear_train)
    LinearLayout linearTrain;
    @Bind(R.id.edit_train)
    EditText editTrain;
    @Bind(R.id.linear_double_train)
    LinearLayout linearDoubleTrain;

    private RemindRecommendDetail recommendDetail;
    /**
     * Stays 0 until a load or a dialog choice sets it.
     */
    private int cheapTimeType;//低价推荐类型：1，当天最低价；2，指定时间段最低价
    private int trainReminderType;//1，直线距离最短；2，高铁直达耗时最短

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_recommend_plane);
        ButterKnife.bind(this);
        initActionBar("国内机票预订推荐", "完成");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Pulling is turned off, and the indicator is only started and stopped around the two
        // requests, so refresh() is left empty.
        swipeRefreshLayout.setEnabled(false);
        // The listeners are installed before loadDetail so that setChecked in bindDetail fires
        // them and the detail rows follow the loaded switch state.
        setupSwitchListeners();
        loadDetail();
    }

    private void setupSwitchListeners() {
        // Both rows start hidden. A checked-change listener only fires when the state actually
        // changes, so a switch that loads as off keeps its row hidden this way.
        linearDoublePrice.setVisibility(View.GONE);
        linearDoubleTrain.setVisibility(View.GONE);
        switchPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    linearDoublePrice.setVisibility(View.VISIBLE);
                } else {
                    linearDoublePrice.setVisibility(View.GONE);
                }
            }
        });
        switchTrain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    linearDoubleTrain.setVisibility(View.VISIBLE);
                } else {
                    linearDoubleTrain.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void refresh() {

    }

    private void bindDetail(RemindRecommendDetail recommendDetail) {
        RemindRecommendDetail.AirReminderBean airReminder = recommendDetail.getAirReminder();
        // The switches are set before the type labels are applied, and applyCheapTimeType and
        // applyTrainReminderType change labels whether or not their switch is checked.
        switchPrice.setChecked(airReminder.isCheapReminder());
        switchTrain.setChecked(airReminder.isTrainReminder());
        // The hours value is filled in whatever the cheap type is. applyCheapTimeType then hides
        // the field when the type is 1.
        editPrice.setText(airReminder.getBeforeHours());
        // The train row shows one value only. Type 1 loads the mileage, and any other type,
        // including 0, loads the high-speed time, which matches the branch submitSettings takes.
        if (airReminder.getTrainReminderType() == 1) {
            editTrain.setText(airReminder.getMileage());
        } else {
            editTrain.setText(airReminder.getHighSpeedTime());
        }
        applyCheapTimeType(airReminder.getCheapTimeType());
        applyTrainReminderType(airReminder.getTrainReminderType());
    }

    private void applyCheapTimeType(int type) {
        // For example, type 2 shows priceOptions[1] and reveals editPrice for the hours, while
        // type 1 shows priceOptions[0] and hides it. A type of 0 or less changes no view but is
        // still stored.
        if (type > 0) {
            textPrice.setText(priceOptions[type - 1]);
            if (type == 1) {
                editPrice.setVisibility(View.GONE);
            } else {
                editPrice.setVisibility(View.VISIBLE);
            }
        }
        this.cheapTimeType = type;
    }

    private void applyTrainReminderType(int type) {
        // For example, type 1 shows trainOptions[0] with the distance hint, and type 2 shows
        // trainOptions[1] with the hours hint. A type of 0 or less only stores the value.
        if (type > 0) {
            textTrain.setText(trainOptions[type - 1]);
            editTrain.setHint(trainHints[type - 1]);
        }
        this.trainReminderType = type;
    }

    private void loadDetail() {
        // Paired with stopRefresh in onFinish, so the indicator is stopped from the listener
        // rather than from either result branch.
        startRefresh();
        ApiRequestFactory.getRemindRecommendDetail(this, new ApiRequestListener<RemindRecommendDetail>() {
            @Override
            public void onSuccess(RemindRecommendDetail recommendDetail) {
                // The parameter shadows the field, so the outer instance is named explicitly to
                // store it.
                RemindRecommendPlaneActivity.this.recommendDetail = recommendDetail;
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


    @OnClick(R.id.linear_price)
    public void onLinearPriceClicked() {
        DialogUtil.showPossibleOptions(this, "选择低价推荐类型", Arrays.asList(priceOptions),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the 0-based dialog position, and adding 1 turns it into the
                        // 1-based type. Tapping the second entry gives type 2, which shows the
                        // hours field.
                        applyCheapTimeType(which + 1);
                    }
                });
    }

    @OnClick(R.id.linear_train)
    public void onLinearTrainClicked() {
        DialogUtil.showPossibleOptions(this, "选择乘坐火车推荐类型", Arrays.asList(trainOptions),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        applyTrainReminderType(which + 1);
                    }
                });
    }

    @OnClick(R.id.actionbar_right)
    public void onViewClicked() {
        submitSettings();
    }

    private void submitSettings() {
        RemindRecommendPlaneSettingRequest settingRequest = new RemindRecommendPlaneSettingRequest();
        // When a switch is off, its type and value are left unset on the request and only its 0
        // flag is sent.
        if (switchPrice.isChecked()) {
            settingRequest.setCheap_time_type(cheapTimeType);
            // Hours are required only for type 2. Type 1 or 0 sends the type alone.
            if (cheapTimeType == 2) {
                if (StringUtil.isEmpty(editPrice.getText().toString())) {
                    ToastUtil.show(this, "请填写小时数");
                    return;
                }
                settingRequest.setBefore_hours(editPrice.getText().toString());
            }
        }
        settingRequest.setCheap_reminder(switchPrice.isChecked() ? 1 : 0);

        // If a check fails, a toast is shown and the method returns before startRefresh, so
        // nothing is sent and the edits stay on screen.
        if (switchTrain.isChecked()) {
            settingRequest.setTrain_reminder_type(trainReminderType);
            // Trace: type 1 with "300" typed sets mileage to "300". Type 2, or any other value,
            // requires the same field and sets high_speed_time instead.
            if (trainReminderType == 1) {
                if (StringUtil.isEmpty(editTrain.getText().toString())) {
                    ToastUtil.show(this, "请填写直线距离");
                    return;
                }
                settingRequest.setMileage(editTrain.getText().toString());
            } else {
                if (StringUtil.isEmpty(editTrain.getText().toString())) {
                    ToastUtil.show(this, "请填写耗时时长");
                    return;
                }
                settingRequest.setHigh_speed_time(editTrain.getText().toString());
            }
        }
        settingRequest.setTrain_reminder(switchTrain.isChecked() ? 1 : 0);

        startRefresh();
        ApiRequestFactory.commitRemindRecommendPlane(this, settingRequest, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtil.show(getBaseContext(), "修改成功");
                // The screen closes only after the server accepts the change. On failure the
                // message is shown and the user's edits remain.
                finish();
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
}
