/*
 * Supplies a pickerview CustomListener that passes the view it receives in customLayout, together
 * with the captured activity, to _lambda$onViewClicked$13.
 */
package com.talnelia.fenbeitong.ui.car;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

final class ShuttleActivity$$Lambda$12 implements CustomListener {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$12(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    /**
     * Each call creates a separate listener bound to the activity passed in.
     */
    public static CustomListener lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$12(shuttleActivity);
    }

    public void customLayout(View view) {
        ShuttleActivity._lambda$onViewClicked$13(this.activity, view);
    }
}
