/*
 * Runs for 300 ms by default. On each frame it writes a width and height mixed by interpolatedTime
 * into the view's layout params and requests layout, so the parent lays the view out at the new
 * size.
 */
package com.talnelia.fenbeitong.view.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout size from (fromWidth, fromHeight) to (toWidth, toHeight).
 */
public class ResizeAnimation extends Animation {
    private final View view;
    private final int fromWidth;
    private final int fromHeight;
    private final int toWidth;
    private final int toHeight;

    public ResizeAnimation(View view, int fromWidth, int fromHeight, int toWidth, int toHeight) {
        this.view = view;
        this.fromWidth = fromWidth;
        this.fromHeight = fromHeight;
        this.toWidth = toWidth;
        this.toHeight = toHeight;
        setDuration(300);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // When the view has no layout params, for example before it is added to a parent, the
        // frame changes nothing.
        if (lp == null) {
            return;
        }
        // Example: from 100 to 300 wide at interpolatedTime 0.25 gives 150; the int cast drops any
        // fraction.
        lp.width = (int) (fromWidth + (toWidth - fromWidth) * interpolatedTime);
        lp.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the animation system that the view's bounds change while it runs.
        return true;
    }
}
