/*
 * Draws a round badge into a new square ARGB bitmap whose side equals the radius argument: a white
 * disc, then an orange disc inset by padding on every side to leave a white ring, then white text
 * centered over both.
 */
package com.talnelia.fenbeitong.ui.hotel.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class BadgeBitmapFactory {
    public static Bitmap createBadgeBitmap(int radius,int padding,String text){
        Bitmap iconBitmap = Bitmap.createBitmap(radius,radius,Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(iconBitmap);
        RectF oval1 = new RectF(0,0,iconCanvas.getWidth(),iconCanvas.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG );
        paint.setColor(Color.WHITE);
        iconCanvas.drawOval(oval1,paint);
        paint.setColor(Color.parseColor("#f09a37"));
        RectF oval2 = new RectF(padding,padding,oval1.width()-padding,oval1.height()-padding);
        iconCanvas.drawOval(oval2,paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        paint.setTextSize(radius * 0.3f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Puts the text's vertical center at the bitmap's center: with radius 100, top -28 and
        // bottom 8, the baseline is (100 - 8 + 28) / 2 = 60.
        float baseline = (oval1.bottom + oval1.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        iconCanvas.drawText(text,oval1.centerX(),baseline,paint);
        return iconBitmap;
    }
}
