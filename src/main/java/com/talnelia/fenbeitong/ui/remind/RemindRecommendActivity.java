/*
 * Shows whether four recommendation reminders are on or off, two for flights and one each for
 * hotels and trains, and opens a settings screen for each category. onCreate inflates and binds
 * the layout, then hides the content panel. Every onResume, and every refresh request from the
 * base class, calls loadHomeData. That method starts the refresh indicator, requests the summary
 * and, on success, paints each row through updateSwitchView before revealing the panel. Because
 * onResume reloads, returning from a settings screen redraws the rows with whatever was saved
 * there.
 */
package com.talnelia.fenbeitong.ui.remind;

import android.content.Intent;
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
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendHomeResult;

import javax.annotation.Nullable;

public class RemindRecommendActivity extends BaseRefreshActivity {


    @Bind(R.id.linear_content)
    LinearLayout linearContent;
    @Bind(R.id.text_plane_3)
    TextView textPlane3;
    @Bind(R.id.img_plane_switch_3)
    ImageView imgPlaneSwitch3;
    @Bind(R.id.text_plane_switch_3)
    TextView textPlaneSwitch3;
    @Bind(R.id.text_plane_4)
    TextView textPlane4;
    @Bind(R.id.img_plane_switch_4)
    ImageView imgPlaneSwitch4;
    @Bind(R.id.text_plane_switch_4)
    TextView textPlaneSwitch4;
    @Bind(R.id.linear_plane_setting)
    LinearLayout linearPlaneSetting;
    @Bind(R.id.text_hotel_2)
    TextView textHotel2;
    @Bind(R.id.img_hotel_switch_2)
    ImageView imgHotelSwitch2;
    @Bind(R.id.text_hotel_switch_2)
    TextView textHotelSwitch2;
    @Bind(R.id.linear_hotel_setting)
    LinearLayout linearHotelSetting;
    @Bind(R.id.text_train_2)
    TextView textTrain2;
    @Bind(R.id.img_train_switch_2)
    ImageView imgTrainSwitch2;
    @Bind(R.id.text_train_switch_2)
    TextView textTrainSwitch2;
    @Bind(R.id.linear_train_setting)
    LinearLayout linearTrainSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_recommend);
        // Binding must follow setContentView, because the lookups need the inflated hierarchy. It
        // must also come before hideContent, which reads linearContent.
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar("推荐配置", "");
        // The panel stays hidden until a load succeeds. If the first load fails, only the toast
        // appears and the panel remains hidden.
        hideContent();
    }

    private void hideContent() {
        linearContent.setVisibility(View.GONE);
    }

    /**
     * Both onResume and refresh route through this method, so every reload shows the indicator and
     * ends in showHomeData or a toast.
     */
    private void loadHomeData() {
        startRefresh();
        ApiRequestFactory.getRemindRecommendHomeData(this, new ApiRequestListener<RemindRecommendHomeResult>() {
            @Override
            public void onSuccess(RemindRecommendHomeResult response) {
                showHomeData(response);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String detailMsg) {
                // Only msg is shown; code and detailMsg are not used.
                ToastUtil.show(RemindRecommendActivity.this.getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                // Stops the indicator that startRefresh began at the top of loadHomeData.
                RemindRecommendActivity.this.stopRefresh();
            }
        });
    }

    /**
     * Expects the air, hotel and train beans and their nested items to be non-null. A null one
     * throws before linearContent is made visible.
     */
    private void showHomeData(RemindRecommendHomeResult response) {
        RemindRecommendHomeResult.AirBean air = response.getAir();
        // Each call pairs one nested item's status with one row's views. For example,
        // air.getCheap().isStatus() returning true gives plane row 3 a green circle and the
        // enabled label.
        updateSwitchView(air.getCheap().isStatus(), textPlane3, imgPlaneSwitch3, textPlaneSwitch3, air.getCheap().getInfo());
        updateSwitchView(air.getAirToTrain().isStatus(), textPlane4, imgPlaneSwitch4, textPlaneSwitch4, air.getAirToTrain().getInfo());
        RemindRecommendHomeResult.HotelBean hotel = response.getHotel();
        updateSwitchView(hotel.getAroundCheap().isStatus(), textHotel2, imgHotelSwitch2, textHotelSwitch2, hotel.getAroundCheap().getInfo());
        RemindRecommendHomeResult.TrainBean train = response.getTrain();
        updateSwitchView(train.getEvenComesGoes().isStatus(), textTrain2, imgTrainSwitch2, textTrainSwitch2, train.getEvenComesGoes().getInfo());
        // The panel is revealed only after all four rows are painted, so stale or default states
        // never show.
        linearContent.setVisibility(View.VISIBLE);
    }

    /**
     * The image, label and label colour depend only on status. true gives the green circle and 已开启
     * (enabled); false gives the grey circle and 未开启 (not enabled).
     */
    private void updateSwitchView(boolean status, TextView textTitle, ImageView imgSwitch, TextView textSwitch, String text) {
        if (status) {
            imgSwitch.setImageResource(R.drawable.shape_green_circle);
            textSwitch.setText("已开启");
            textSwitch.setTextColor(getResources().getColor(R.color.c004));
        } else {
            imgSwitch.setImageResource(R.drawable.shape_grey_circle);
            textSwitch.setText("未开启");
            textSwitch.setTextColor(getResources().getColor(R.color.c006));
        }
    }

    @Override
    protected void refresh() {
        loadHomeData();
    }


    @OnClick(R.id.linear_plane_setting)
    public void onLinearPlaneSettingClicked() {
        Intent intent = new Intent(this, RemindRecommendPlaneActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.linear_hotel_setting)
    public void onLinearHotelSettingClicked() {
        Intent intent = new Intent(this, RemindRecommendHotelActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.linear_train_setting)
    public void onLinearTrainSettingClicked() {
        Intent intent = new Intent(this, RemindRecommendTrainActivvity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load also happens here, because onCreate never calls loadHomeData. Reloading
        // on every resume keeps the rows current after a settings screen saves its changes.
        loadHomeData();
    }
}
