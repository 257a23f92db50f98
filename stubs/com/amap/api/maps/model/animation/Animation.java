// Stand-in for the AMap map SDK's marker Animation.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.Marker;

public abstract class Animation {
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private AnimationListener listener;
    protected long duration = 500;

    public void setDuration(long duration) { this.duration = duration; }
    public void setInterpolator(Interpolator interpolator) { }
    public void setAnimationListener(AnimationListener listener) { this.listener = listener; }

    /** Applies the end state to the marker and reports start and end. */
    public void runOn(Marker marker) {
        if (listener != null) listener.onAnimationStart();
        apply(marker);
        if (listener != null) listener.onAnimationEnd();
    }

    protected abstract void apply(Marker marker);
}
