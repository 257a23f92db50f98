/*
 * Screen for choosing the car-use scope, either a kilometre radius around a point (type 1) or a
 * whole city (type 2), which hands the choice back to the screen that opened it. createIntent sets
 * the initial type and radius, onCreate reads them and shows the matching indicator, and onClick
 * changes locationType and radiusKm as buttons are tapped. The action-bar right button returns
 * both values in a RESULT_OK intent that uses the same extra keys.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DoubleUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;

/**
 * @Description 设置用车范围：按公里半径或按城市
 */

public class CarTypeSelectionActivity extends RuleBaseActivity {

    /**
     * The caller should start this with startActivityForResult and read the result under these
     * same two keys, which onCreate and the done branch also use.
     */
    public static Intent createIntent(Context context, int locationType, double km) {
        Intent intent = new Intent(context, CarTypeSelectionActivity.class);
        intent.putExtra("extra_key_location", locationType);
        intent.putExtra("extra_key_location_km", km);
        return intent;
    }

    @Bind(R.id.tv_radius)
    TextView mTvRadius;
    @Bind(R.id.iv_choose_city)
    ImageView iv_choose_city;
    @Bind(R.id.iv_choose_km)
    ImageView iv_choose_km;
    // 1: by km radius, 2: by city
    private int locationType = 1;
    /**
     * The add and subtract buttons change this in 0.5 km steps, with the step helpers capping it
     * at 10.0 and flooring it at 0. The value read from the intent is taken as it is.
     */
    private double radiusKm = 0.5;

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_rule_car_selection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar("设置范围", "完成");
        setRightClickHander(this);
        // Without extras the screen starts in radius mode at 0.5 km.
        locationType = getIntent().getIntExtra("extra_key_location", 1);
        radiusKm = getIntent().getDoubleExtra("extra_key_location_km", 0.5);
        mTvRadius.setText(PriceFormatUtil.oneDecimalPlaces(getIntent().getDoubleExtra("extra_key_location_km", 0.5)) + "公里");
        // A type other than 1 or 2 leaves both indicators as the layout sets them.
        switch (locationType) {
            case 1:
                iv_choose_km.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_choose_city.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    @OnClick({R.id.actionbar_right, R.id.ll_choose_city, R.id.ll_choose_km, R.id.btn_km_add, R.id.btn_km_subtract})
    public void onClick(View view) {
        // Every branch runs only when ClickUtil.isRealClick() returns true, otherwise the tap does
        // nothing.
        if(ClickUtil.isRealClick()) {
            switch (view.getId()) {
                // The screen returns the current type and radius and closes, so the caller gets
                // them in onActivityResult.
                case R.id.actionbar_right:
                    Intent intent = new Intent();
                    intent.putExtra("extra_key_location", locationType);
                    Log.d("dev", "mRadius" + radiusKm);
                    intent.putExtra("extra_key_location_km", radiusKm);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case R.id.btn_km_subtract:
                    radiusKm = decreaseRadius(radiusKm);
                    showRadius(radiusKm);
                    break;
                case R.id.btn_km_add:
                    radiusKm = increaseRadius(radiusKm);
                    showRadius(radiusKm);
                    break;
                // Switching mode leaves radiusKm as it is, so a radius is still returned when city
                // mode is chosen.
                case R.id.ll_choose_km:
                    locationType = 1;
                    iv_choose_city.setVisibility(View.INVISIBLE);
                    iv_choose_km.setVisibility(View.VISIBLE);
                    break;
                case R.id.ll_choose_city:
                    locationType = 2;
                    iv_choose_city.setVisibility(View.VISIBLE);
                    iv_choose_km.setVisibility(View.INVISIBLE);
                    break;
                case R.id.actionbar_back:
                    finish();
                    break;
            }
        }
    }

    /**
     * Shows the radius to one decimal place with the kilometre suffix. For example, 1.5 is shown
     * as 1.5公里.
     */
    private void showRadius(double radiusKm) {
        mTvRadius.setText(PriceFormatUtil.oneDecimalPlaces(radiusKm) + "公里");
    }

    /**
     * Adds 0.5 and caps the result at 10.0. For example, 9.5 becomes 10.0, and 10.0 becomes 10.5,
     * which is then clamped back to 10.0.
     */
    private double increaseRadius(double radiusKm) {
        radiusKm = DoubleUtil.sum(radiusKm, 0.5);
        return radiusKm > 10.0 ? 10.0 : radiusKm;
    }

    /**
     * Subtracts 0.5 and turns any result below 0.0001, including negatives, into 0. For example,
     * 0.5 becomes 0, and 0 becomes -0.5, which is then clamped to 0.
     */
    private double decreaseRadius(double radiusKm) {
        radiusKm = DoubleUtil.sub(radiusKm, 0.5);
        return radiusKm < 0.0001 ? 0 : radiusKm;
    }

}
