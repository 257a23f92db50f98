/*
 * Edits the hotel reminder settings, which are a switch and a distance field, with the distance
 * row shown only while the switch is on. onCreate binds the layout, turns off pull-to-refresh,
 * installs the switch listener and then loads the saved settings into the switch and the field.
 * The action bar's right-hand view, labelled 完成 (done), calls saveSettings. saveSettings checks
 * the distance, submits the request and closes the screen on success.
 */
package com.talnelia.fenbeitong.ui.remind;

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
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendDetail;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendHotelSettingRequest;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

public class RemindRecommendHotelActivity extends BaseRefreshActivity {


    @Bind(R.id.textView5)
    TextView textView5;
    @Bind(R.id.switch_nearby)
    SwitchCompat switchNearby;
    @Bind(R.id.edit_nearby)
    EditText editNearby;
    @Bind(R.id.linear_nearby)
    LinearLayout linearNearby;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_recommend_hotel);
        ButterKnife.bind(this);
        initActionBar("酒店预订推荐", "完成");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Disabling the layout turns off the pull gesture. The indicator is still driven through
        // startRefresh and stopRefresh around the load and the save.
        swipeRefreshLayout.setEnabled(false);
        // The listener must be installed before loadDetail. That way showDetail's setChecked(true)
        // also reveals linearNearby. A loaded false causes no state change, so the row stays GONE
        // as initNearbySwitch left it.
        initNearbySwitch();
        loadDetail();
    }

    private void initNearbySwitch() {
        // The row starts hidden; after this, only the listener changes its visibility.
        linearNearby.setVisibility(View.GONE);
        switchNearby.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    linearNearby.setVisibility(View.VISIBLE);
                } else {
                    linearNearby.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadDetail() {
        startRefresh();
        ApiRequestFactory.getRemindRecommendDetail(this, new ApiRequestListener<RemindRecommendDetail>() {
            @Override
            public void onSuccess(RemindRecommendDetail response) {
                showDetail(response);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String detailMsg) {
                // On failure the form keeps its layout values and only msg is shown.
                ToastUtil.show(RemindRecommendHotelActivity.this.getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                RemindRecommendHotelActivity.this.stopRefresh();
            }
        });
    }

    /**
     * Expects a non-null hotel reminder bean. The distance text is filled in even when the switch
     * is off, though its row then stays hidden.
     */
    private void showDetail(RemindRecommendDetail response) {
        RemindRecommendDetail.HotelReminderBean hotelReminder = response.getHotelReminder();
        switchNearby.setChecked(hotelReminder.isCheapReminder());
        editNearby.setText(hotelReminder.getRoundRadius());
    }

    @Override
    protected void refresh() {

    }

    @OnClick(R.id.actionbar_right)
    public void onViewClicked() {
        saveSettings();
    }

    /**
     * Builds the request from the current form state rather than from the loaded values, so
     * unsaved edits are what get submitted.
     */
    private void saveSettings() {
        RemindRecommendHotelSettingRequest request = new RemindRecommendHotelSettingRequest();
        if (switchNearby.isChecked()) {
            // With the switch on, an empty distance shows 请先输入距离范围 (enter a distance range first)
            // and returns before any indicator or request starts.
            if (StringUtil.isEmpty(editNearby.getText().toString())) {
                ToastUtil.show(this, "请先输入距离范围");
                return;
            }
            // The radius is set only when the switch is on; with it off, the request carries no
            // radius.
            request.setRound_radius(editNearby.getText().toString());
        }
        // The value is 1 for on and 0 for off. For example, switch on with 5 typed gives
        // round_radius "5" and cheap_reminder 1.
        request.setCheap_reminder(switchNearby.isChecked() ? 1 : 0);
        startRefresh();
        ApiRequestFactory.commitRemindRecommendHotel(this, request, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // Shows 修改成功 (changed successfully) and closes the screen. RemindRecommendActivity
                // then reloads in onResume and shows the new state.
                ToastUtil.show(RemindRecommendHotelActivity.this.getBaseContext(), "修改成功");
                RemindRecommendHotelActivity.this.finish();
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String detailMsg) {
                // On failure the screen stays open with the user's input, so saving can be tried
                // again.
                ToastUtil.show(RemindRecommendHotelActivity.this.getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                RemindRecommendHotelActivity.this.stopRefresh();
            }
        });
    }
}
