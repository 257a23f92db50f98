/*
 * Closes the message-type drop-down whenever the dimming mask is touched, by calling the
 * activity's hideMsgTypes.
 */
package com.talnelia.fenbeitong.ui.MsgCenter.activity;

import android.view.MotionEvent;
import android.view.View;

final class MaskTouchListener implements View.OnTouchListener {

    private final MsgCenterActivity activity;

    private MaskTouchListener(MsgCenterActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(MsgCenterActivity activity) {
        return new MaskTouchListener(activity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideMsgTypes();
        // Returning true consumes every touch on the mask, so views beneath it do not receive the
        // event.
        return true;
    }
}
