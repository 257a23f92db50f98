/*
 * Horizontal row with a rounded background that shows a car call's queue position and an estimated
 * wait. Every constructor runs initView, which inflates view_call_car_lineup_info into this layout
 * and binds the two TextViews. Callers then pass raw numbers through setLineupTime and
 * setLineupRank, which format them into text. Detaching from the window unbinds and leaves both
 * fields null.
 */
package com.talnelia.fenbeitong.ui.car.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CallCarLineupInfoView extends LinearLayout {


    @Bind(R.id.tv_call_car_lineup_time)
    TextView tvCallCarLineupTime;
    @Bind(R.id.tv_call_car_lineup_rank)
    TextView tvCallCarLineupRank;

    public CallCarLineupInfoView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CallCarLineupInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CallCarLineupInfoView(@NonNull Context context,
                                 @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.shape_item_background_conner_car_lrtop);
        LayoutInflater.from(context).inflate(R.layout.view_call_car_lineup_info, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Divides by 60 and adds one, so any value under 60 shows 1 through the minute-unit string.
     * For example, 45 gives 1, 60 gives 2, 120 gives 3 and 150 gives 3.
     */
    public void setLineupTime(int lineupTime) {
        if (lineupTime < 60) {
            tvCallCarLineupTime.setText(getResources().getString(R.string.call_car_lineup_minute_unit, 1));
        } else {
            int minute = (lineupTime / 60) + 1;
            tvCallCarLineupTime.setText(getResources().getString(R.string.call_car_lineup_minute_unit, minute));
        }
    }

    public void setLineupRank(int rank) {
        tvCallCarLineupRank.setText(String.valueOf(rank));
    }

    /**
     * Binding happens only in the constructors, so neither setter may run after the view has been
     * detached, even if it is attached again, because the fields are then null.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }
}
