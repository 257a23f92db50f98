/*
 * A Glide bitmap transformation that rounds an image's corners. The source is painted through a
 * clamped BitmapShader as a rounded rectangle onto an ARGB_8888 bitmap of the same size, taken
 * from Glide's pool or newly created. The corner radius is also part of getId.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * Transforms an image with rounded corners.
 */
public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private float cornerRadius = 0;

    /**
     * @param context  the application context.
     * @param cornerPx the corner radius in density independent pixels.
     */
    public RoundedCornersTransformation(Context context, int cornerPx) {
        super(context);
        // Converts dp to pixels with the system display density, not the context's; for example,
        // density 3 and 6 dp give an 18 px radius.
        cornerRadius = Resources.getSystem().getDisplayMetrics().density * cornerPx;
    }

    /**
     * Uses a corner radius of 6 density independent pixels.
     *
     * @param context the application context.
     */
    public RoundedCornersTransformation(Context context) {
        this(context, 6);
    }


    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result keeps the source's size.
        return roundBitmap(pool, toTransform);
    }

    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(result, 0, 0, paint);

        return result;
    }

    @Override
    public String getId() {
        // Glide caches results under this id, so different radii get separate entries; an 18 px
        // radius gives the class name followed by "18".
        return getClass().getName() + Math.round(cornerRadius);
    }

}
