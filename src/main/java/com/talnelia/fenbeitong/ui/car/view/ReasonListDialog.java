/*
 * Shows a wheel of reason strings in a dialog and reports the chosen one when the confirm text is
 * tapped. setTipData copies the caller's strings into data and then calls initWheel, which hands
 * the list to the wheel and registers a listener that stores each selected item in reason. The
 * confirm click passes reason to the listener, if one is set, and then always dismisses the
 * dialog. initDialog must have looked up the wheel before setTipData is called, or initWheel
 * dereferences a null wheel.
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

public class ReasonListDialog extends BaseDialog {

    private TextView tvConfirm;
    private WheelCurvedPicker wheelChooseTips;
    private List<String> data = new ArrayList<>();
    /**
     * Stays the empty string until the wheel reports a selection, so confirming before any
     * selection passes "".
     */
    private String reason = "";
    private ReasonConfirmTipsListener mConfirmListener;

    public ReasonListDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_reason_list;
    }

    @Override
    protected void initDialog() {
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        wheelChooseTips = (WheelCurvedPicker) findViewById(R.id.wheel_choose_tips);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.confirm(reason);
                }
                dismiss();
            }
        });
    }

    /**
     * Each call appends to the items from earlier calls instead of replacing them. A null tipData
     * throws NullPointerException in the loop.
     */
    public void setTipData(List<String> tipData) {
        if (data != null) {

            for (String d : tipData) {

                data.add(d);
            }
            initWheel();
        }

    }

    private void initWheel() {

        // An empty list leaves the wheel without data and without a selection listener, so reason
        // keeps its previous value.
        if (!ListUtil.isEmpty(data)) {

            wheelChooseTips.setData(data);
            wheelChooseTips.setOnWheelChangeListener(new AbstractWheelPicker.OnWheelChangeListener() {
                @Override
                public void onWheelScrolling(float deltaX, float deltaY) {
                }

                @Override
                public void onWheelSelected(int position, String data) {
                    reason = data;
                }

                @Override
                public void onWheelScrollStateChanged(int state) {
                }
            });
        }


    }

    public void setConfirmTipsListener(ReasonConfirmTipsListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    public interface ReasonConfirmTipsListener {

        /**
         * Receives the last selected reason, or "" if none was reported.
         */
        void confirm(String tips);
    }
}
