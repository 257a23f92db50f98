/*
 * Wraps a ShuttleActivity in a View.OnClickListener that hands each clicked view, with the
 * activity, to _lambda$null$12.
 */
package com.talnelia.fenbeitong.ui.car;

import android.view.View;

final class ShuttleActivity$$Lambda$20 implements View.OnClickListener {
    /**
     * Final and set once in the constructor, so clicks always reach the activity given to
     * lambdaFactory$.
     */
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$20(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static View.OnClickListener lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$20(shuttleActivity);
    }

    public void onClick(View view) {
        ShuttleActivity._lambda$null$12(this.activity, view);
    }
}
