// Stand-in for WheelPicker (com.aigestudio.wheelpicker): a small wheel of text items.
package com.aigestudio.wheelpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

/** A wheel whose items shrink and fade towards its top and bottom edges, as on a drum. */
public class WheelCurvedPicker extends AbstractWheelPicker {

    public WheelCurvedPicker(Context context) {
        super(context);
    }

    public WheelCurvedPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawItem(Canvas canvas, String text, float x, float baselineY, float ratio) {
        float scale = (float) Math.cos(ratio * Math.PI / 2 * 0.8);
        int alpha = (int) (255 * (1f - 0.7f * ratio));
        canvas.save();
        canvas.scale(1f, scale, x, baselineY);
        paint.setAlpha(alpha);
        super.drawItem(canvas, text, x, baselineY, ratio);
        paint.setAlpha(255);
        canvas.restore();
    }
}
