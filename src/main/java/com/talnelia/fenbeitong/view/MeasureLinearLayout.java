/*
 * Before measuring, it replaces the height spec with an exact height computed from the offered
 * width and the background's intrinsic size. Without a background of positive intrinsic size, or
 * with a zero width, the parent's spec is used as given.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that keeps its background picture's proportions: its height follows its width
 * in the background's aspect ratio.
 */
public class MeasureLinearLayout extends LinearLayout {

    public MeasureLinearLayout(Context context) {
        super(context);
    }

    public MeasureLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable bg = getBackground();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (bg != null && bg.getIntrinsicWidth() > 0 && bg.getIntrinsicHeight() > 0 && width > 0) {
            // Integer division truncates: width 1080 with a 750x300 background gives 1080*300/750
            // = 432.
            int height = width * bg.getIntrinsicHeight() / bg.getIntrinsicWidth();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
