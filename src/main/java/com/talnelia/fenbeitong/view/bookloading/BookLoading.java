/*
 * Shows one centred dark-grey label inside a FrameLayout. start spins it about its vertical axis
 * from 0 to 180 degrees every 800 ms with no end, and stop cancels that spin and turns the label
 * flat again. Both calls share the animator field, so either may be called any number of times in
 * any order.
 */
package com.talnelia.fenbeitong.view.bookloading;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Loading indicator: a label that turns like a page while running.
 */
public class BookLoading extends FrameLayout {
    private final TextView page;
    private ObjectAnimator animator;

    public BookLoading(Context context) {
        this(context, null);
    }

    public BookLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new TextView(context);
        page.setText("加载中...");
        page.setTextColor(Color.DKGRAY);
        addView(page, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void start() {
        // Stopping first cancels any running animator, so repeated start calls never leave two
        // animators turning the same label.
        stop();
        animator = ObjectAnimator.ofFloat(page, "rotationY", 0f, 180f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Needed because cancel leaves the label at whatever angle it had reached, which could be
        // edge-on or showing its back.
        page.setRotationY(0f);
    }
}
