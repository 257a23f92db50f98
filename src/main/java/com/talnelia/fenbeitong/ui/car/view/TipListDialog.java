/*
 * Shows a dialog with a wheel of tip amounts and reports the chosen value when confirm is tapped.
 * setTipData builds the string list data, optionally putting the initial label in tips first, and
 * initWheel binds that list to the wheel with a listener that copies each selection into tips. On
 * confirm, the initial label is turned into "0" before it reaches the listener, so callers receive
 * either "0" or one of the numeric strings. Cancel closes the dialog through cancel(). Confirm
 * does not close it.
 */
package com.talnelia.fenbeitong.ui.car.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;
import com.aigestudio.wheelpicker.view.WheelCurvedPicker;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 打车 加小费对话框
 */

public class TipListDialog extends BaseDialog {

    private TextView tcChanel;
    private TextView tvConfirm;
    private WheelCurvedPicker wheelChooseTips;

    private List<String> data = new ArrayList<>();
    /**
     * Doubles as the default selection and as a sentinel that the confirm handler compares
     * against.
     */
    private String tips = "不添加调度费";
    private confirmTipsListener mConfirmTipsListener;


    public TipListDialog(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_tip_list;
    }

    @Override
    protected void initDialog() {

        tcChanel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        wheelChooseTips = (WheelCurvedPicker) findViewById(R.id.wheel_choose_tips);

        tcChanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, tips is left unchanged and nothing happens.
                if (mConfirmTipsListener != null) {
                    // Rewrites the field itself, so a later confirm with no new selection also
                    // sends "0".
                    if ("不添加调度费".equals(tips)) {
                        tips = "0";
                    }

                    mConfirmTipsListener.confirm(tips);
                }
            }
        });

    }


    /**
     * With isServer false and tipData [5, 10], data becomes [label, "5", "10"]. With isServer true
     * it becomes ["5", "10"]. Calls append to existing items, so a second call adds duplicates.
     */
    public void setTipData(List<Integer> tipData, boolean isServer) {
        if (data != null) {

            if (!isServer) {

                data.add(tips);
            }


            for (Integer d : tipData) {

                data.add(String.valueOf(d));
            }
            initWheel();
        }

    }


    private void initWheel() {

        // Skips binding when there are no items, leaving tips at its current value.
        if (!ListUtil.isEmpty(data)) {

            wheelChooseTips.setData(data);
            wheelChooseTips.setOnWheelChangeListener(new AbstractWheelPicker.OnWheelChangeListener() {
                @Override
                public void onWheelScrolling(float deltaX, float deltaY) {
                }

                @Override
                public void onWheelSelected(int position, String data) {
                    tips = data;
                }

                @Override
                public void onWheelScrollStateChanged(int state) {
                }
            });
        }
    }

    public void setConfirmTipsListener(confirmTipsListener confirmListener) {
        mConfirmTipsListener = confirmListener;
    }


    public interface confirmTipsListener {

        void confirm(String tips);
    }
}
