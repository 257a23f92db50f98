/*
 * Banner that shows one car-trip status message beside an icon. The constructors call initView to
 * inflate view_call_car_tips and bind the text and image fields. Callers then choose the content
 * in one of three ways: a fixed message keyed by CallCarTipsType through setViewType, a pickup
 * deadline through setWaittingTime or setDiDiWaittingTime, or a distance-and-time sentence through
 * setDistanceAndDuration. Each setter overwrites the text and icon left by the previous call.
 * Detaching unbinds, so no setter may run afterwards.
 */
package com.talnelia.fenbeitong.ui.car.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

import java.text.DecimalFormat;

public class CallCarTipsView extends LinearLayout {

    @Bind(R.id.tv_call_car_tips)
    TextView tvCallCarTips;
    @Bind(R.id.iv_call_car_tips)
    ImageView ivCallCarTips;

    //距离范围
    public static final int DISTANCE_SCOP = 1000;
    //时间范围
    public static final int DURATION_SCOP = 60;
    //默认时间
    public static final int DURATION_DEFAULT = 1;
    //延时2秒
    public static final int TIME_DELAYED = 2000;
    //空的消息
    public static final int EMPTY_MESSAGE = 0;

    /**
     * Keys for setViewType. Each value that setViewType handles maps to one message and to either
     * the prompt icon or the completed icon.
     */
    public enum CallCarTipsType {
        DRIVER_HAS_ARRIVED_DESIGNATED_POSITION,    //司机已到达指定位置
        END_OF_THE_TRIP_PAYMENT_OF, //行程已结束，待支付
        THE_JOURNEY_BEGINS_FASTEN_YOUR_SEAT_BELTS, //行程已开始,请系好安全带
        THE_DIDA_BEGINS_FASTEN_YOUR_SEAT_BELTS,
        DRIVER_CANCEL_ORDER_RECALL_CAR,//司机取消订单，重新呼叫用车
        DRIVER_NOT_ARRIVED_ARRANGE_DRIVER,//司机未按时到达，安排新司机
        TAXI_CAR_DRIVER_HAS_ARRIVED_DESIGNATED_POSITION,//司机已经到达指定位置(计程车)
        TAXI_CAR_TIP,   //建议添加调度费
        END_OF_THE_TRIP_PAYMENT_OF_NEW,//行程已结束
        DRIVER_WAITTING,    //司机正在赶来
    }

    public CallCarTipsView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CallCarTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CallCarTipsView(@NonNull Context context,
                           @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.call_car_tips_backgroud);
        LayoutInflater.from(context).inflate(R.layout.view_call_car_tips, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }


    /**
     * Makes the banner visible, then sets the text and icon for the type.
     * END_OF_THE_TRIP_PAYMENT_OF and END_OF_THE_TRIP_PAYMENT_OF_NEW get the completed icon, and
     * the other handled types get the prompt icon. TAXI_CAR_DRIVER_HAS_ARRIVED_DESIGNATED_POSITION
     * has no case, so it only shows the view with whatever text and icon were set before. A null
     * type throws from the switch.
     */
    public void setViewType(CallCarTipsType type) {
        setVisibility(VISIBLE);
        switch (type) {
            case DRIVER_HAS_ARRIVED_DESIGNATED_POSITION:
                tvCallCarTips.setText(getResources().getString(R.string.new_driver_has_arrived_designated_position));
                ivCallCarTips.setBackgroundResource(R.drawable.ic_car_prompt);
                break;
            case END_OF_THE_TRIP_PAYMENT_OF:
                tvCallCarTips.setText(getResources().getString(R.string.end_of_the_trip_payment_of));
                ivCallCarTips.setBackgroundResource(R.drawable.icon_car_complete);
                break;
            case END_OF_THE_TRIP_PAYMENT_OF_NEW:
                // This text and the last two cases use string literals instead of values read from
                // resources.
                tvCallCarTips.setText("行程已结束");
                ivCallCarTips.setBackgroundResource(R.drawable.icon_car_complete);
                break;
            case THE_JOURNEY_BEGINS_FASTEN_YOUR_SEAT_BELTS:
                tvCallCarTips.setText(getResources().getString(R.string.the_journey_begins_fasten_your_seat_belts));
                ivCallCarTips.setBackgroundResource(R.drawable.ic_car_prompt);
                break;
            case THE_DIDA_BEGINS_FASTEN_YOUR_SEAT_BELTS:
                tvCallCarTips.setText(getResources().getString(R.string.the_dida_begins_fasten_your_seat_belts));
                ivCallCarTips.setBackgroundResource(R.drawable.ic_car_prompt);
                break;
            case DRIVER_CANCEL_ORDER_RECALL_CAR:
                tvCallCarTips.setText(getResources().getString(R.string.driver_cancel_order));
                ivCallCarTips.setBackgroundResource(R.drawable.ic_car_prompt);
                break;
            case DRIVER_NOT_ARRIVED_ARRANGE_DRIVER:
                tvCallCarTips.setText(getResources().getString(R.string.driver_not_arrived_arrange_driver));
                ivCallCarTips.setBackgroundResource(R.drawable.ic_car_prompt);
                break;
            case TAXI_CAR_TIP:
                tvCallCarTips.setText("若等待时间过长，可尝试添加调度费提高应答率");
                ivCallCarTips.setBackgroundResource(R.drawable.ic_car_prompt);
                break;
            case DRIVER_WAITTING:
                tvCallCarTips.setText("司机正在努力赶来，请您耐心等待");
                ivCallCarTips.setBackgroundResource(R.drawable.ic_car_prompt);
                break;
        }

    }

    /**
     * Inserts the time string into the sentence as given, without parsing it. Unlike setViewType,
     * it does not touch visibility, so a hidden banner stays hidden.
     */
    public void setWaittingTime(String time) {
        ivCallCarTips.setBackgroundResource(R.drawable.ic_car_prompt);
        tvCallCarTips.setText("请尽快上车，司机等待至" + time + "，超时司机可能取消订单");
    }

    /**
     * Works like setWaittingTime, but with wording about extra charges after the given time.
     * Visibility is also left unchanged.
     */
    public void setDiDiWaittingTime(String time) {
        ivCallCarTips.setBackgroundResource(R.drawable.ic_car_prompt);
        tvCallCarTips.setText("请于" + time + "前上车，超时可能会产生额外费用");
    }

    /**
     * Builds the text as the distance_you prefix, the distance and its unit, the about string, the
     * minutes and the minute string, then shows the banner.
     */
    public void setDistanceAndDuration(float distance, long duration) {
        ivCallCarTips.setBackgroundResource(R.drawable.ic_car_prompt);
        setVisibility(VISIBLE);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(getResources().getString(R.string.distance_you));
        // A distance above 1000 is divided by 1000 and shown with one decimal in the kilometre
        // unit, so 2340 gives 2.3. A distance of 1000 or less is truncated to an int and shown in
        // the rice unit, so 850.7 gives 850.
        if (distance > DISTANCE_SCOP) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            stringBuffer.append(decimalFormat.format(distance / DISTANCE_SCOP));
            stringBuffer.append(getResources().getString(R.string.kilometre));
        } else {
            stringBuffer.append(((int) distance));
            stringBuffer.append(getResources().getString(R.string.rice));
        }
        stringBuffer.append(getResources().getString(R.string.about));
        // A duration above 60 is integer-divided by 60, so 150 gives 2 and 119 gives 1. A duration
        // of 60 or less, including zero or a negative value, shows the default of 1.
        if (duration > DURATION_SCOP) {
            stringBuffer.append(duration / DURATION_SCOP);
        } else {
            stringBuffer.append(DURATION_DEFAULT);
        }
        stringBuffer.append(getResources().getString(R.string.minute));
        tvCallCarTips.setText(stringBuffer.toString());
    }
}
