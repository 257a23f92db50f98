/*
 * Gives DialogUtil a single-button listener whose positive click forwards the clicked view to
 * _lambda$callCarError$19.
 */
package com.talnelia.fenbeitong.ui.car;

import android.view.View;

import com.talnelia.fenbeitong.Utils.DialogUtil;

final class ShuttleActivity$$Lambda$18 implements DialogUtil.DialogListener1Btn {
    /**
     * It captures no state, so one shared instance serves every lambdaFactory$ caller.
     */
    private static final ShuttleActivity$$Lambda$18 instance = new ShuttleActivity$$Lambda$18();

    private ShuttleActivity$$Lambda$18() {
    }

    public static DialogUtil.DialogListener1Btn lambdaFactory$() {
        return instance;
    }

    public void onPositiveClick(View view) {
        ShuttleActivity._lambda$callCarError$19(view);
    }
}
