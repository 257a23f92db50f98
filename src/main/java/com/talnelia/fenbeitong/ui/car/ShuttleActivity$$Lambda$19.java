/*
 * Binds a ShuttleActivity to a View.OnClickListener; each click passes the activity and the
 * clicked view to _lambda$null$11.
 */
package com.talnelia.fenbeitong.ui.car;

import android.view.View;

final class ShuttleActivity$$Lambda$19 implements View.OnClickListener {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$19(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    /**
     * Each call creates a separate listener tied to the activity passed in.
     */
    public static View.OnClickListener lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$19(shuttleActivity);
    }

    public void onClick(View view) {
        ShuttleActivity._lambda$null$11(this.activity, view);
    }
}
