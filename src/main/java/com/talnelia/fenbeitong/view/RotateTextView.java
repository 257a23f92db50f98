/*
 * Draws its text tilted 45 degrees counter-clockwise: onMeasure enlarges the measured box to fit
 * the tilted text and keeps the new height, and onDraw moves the canvas down by 0.6 of that height
 * before rotating.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotateTextView extends TextView {



    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Written by onMeasure and read by onDraw; it stays zero until the first measure.
     */
    private int newMeasuredHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //如果测量的直角三角形，那么我们可以知道斜边就是测量的长度
        int width = getMeasuredWidth();
        // Example: a 100 by 20 measure becomes a box 101 wide (the diagonal, truncated) and 84
        // high ((100 + 20) / √2, truncated).
        int height = getMeasuredHeight();

        //获取对角线长度
        int newMeasuredWidth = (int) Math.sqrt(width * width + height * height);
        //新的高度
        newMeasuredHeight = (int) ((width + height) / Math.sqrt(2));

        //应用的布局的大小
        super.setMeasuredDimension(newMeasuredWidth, newMeasuredHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        //旋转后顶部会超出，所以向下平移
        canvas.translate(0, (float) (newMeasuredHeight * 0.6));
        //旋转画布
        canvas.rotate(-45);
        super.onDraw(canvas);
    }
}
