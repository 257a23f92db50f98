/*
 * Adapts the static CarActivity._lambda$onFrameCarAirportClicked$1 to a one-button dialog
 * listener, passing the clicked view through.
 */
package com.talnelia.fenbeitong.ui.car;

import android.view.View;

import com.talnelia.fenbeitong.Utils.DialogUtil;

final /* synthetic */ class CarActivity$$Lambda$2 implements DialogUtil.DialogListener1Btn {
    /**
     * No activity is captured, so this one instance serves every lambdaFactory$ caller.
     */
    private static final CarActivity$$Lambda$2 instance = new CarActivity$$Lambda$2();

    private CarActivity$$Lambda$2() {
    }

    public static DialogUtil.DialogListener1Btn lambdaFactory$() {
        return instance;
    }

    @Override // com.talnelia.fenbeitong.Utils.DialogUtil.DialogListener1Btn
    public void onPositiveClick(View view) {
        CarActivity._lambda$onFrameCarAirportClicked$1(view);
    }
}
