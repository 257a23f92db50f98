/*
 * Keeps one shared instance whose snapshot field carries a bitmap from execute to a later
 * setBackground call, which may be made on another activity. execute draws the activity's decor
 * view into an ARGB_8888 bitmap and darkens it with a translucent black layer. setBackground then
 * uses that bitmap as a window background.
 */
package com.talnelia.fenbeitong.view.blurbehind;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Takes a picture of one activity (execute) and lays it, dimmed, behind the next one
 * (setBackground), so a see-through screen appears over the one that opened it.
 */
public class BlurBehind {
    private static BlurBehind instance;
    private Bitmap snapshot;

    public static BlurBehind getInstance() {
        if (instance == null) {
            instance = new BlurBehind();
        }
        return instance;
    }

    public void execute(Activity activity, OnBlurCompleteListener listener) {
        // Cleared first so that a skipped or failed capture leaves no old picture behind for
        // setBackground.
        snapshot = null;
        try {
            View decor = activity.getWindow().getDecorView();
            // A decor view that has not been laid out yet has no size, so no bitmap is taken.
            if (decor.getWidth() > 0 && decor.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                decor.draw(canvas);
                // Alpha 120 of 255 lays black at about 47 percent over the picture.
                canvas.drawColor(Color.argb(120, 0, 0, 0));
                snapshot = bitmap;
            }
        } catch (RuntimeException e) {
            snapshot = null;
        }
        // The listener is called whether or not a snapshot was taken.
        if (listener != null) {
            listener.onBlurComplete();
        }
    }

    public void setBackground(Activity activity) {
        // Without a snapshot, the window keeps its current background.
        if (snapshot != null) {
            activity.getWindow().setBackgroundDrawable(new BitmapDrawable(activity.getResources(), snapshot));
        }
    }
}
