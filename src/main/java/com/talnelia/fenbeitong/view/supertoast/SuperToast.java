/*
 * Keeps one TextView styled by the setters. On each show it wraps that view in a new Toast with
 * the chosen gravity, offsets and a short or long duration. Every shown Toast goes into a static
 * list shared by all instances, which cancelAllSuperToasts cancels and empties.
 */
package com.talnelia.fenbeitong.view.supertoast;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * A toast with its own text view: background colour, text colour and size, gravity and duration
 * in milliseconds are set by the caller.
 */
public class SuperToast {

    public enum Animations {
        FADE, FLYIN, SCALE, POPUP
    }

    /**
     * Cleared only by cancelAllSuperToasts; toasts that expire on their own stay in the list until
     * then.
     */
    private static final List<Toast> showing = new ArrayList<>();

    private final Context context;
    private final TextView textView;
    private int duration = 2000;
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int xOffset;
    private int yOffset;
    private Animations animations = Animations.FADE;

    public SuperToast(Context context) {
        // Keeps the application context when there is one, so the view and toasts don't hold the
        // caller's context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        textView = new TextView(this.context);
        textView.setGravity(Gravity.CENTER);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Takes a resource id, such as a colour or drawable resource, not a colour value.
     */
    public void setBackground(int colorRes) {
        textView.setBackgroundResource(colorRes);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * TextView reads this number as sp.
     */
    public void setTextSize(int sp) {
        textView.setTextSize(sp);
    }

    public void setAnimations(Animations animations) {
        this.animations = animations;
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public TextView getTextView() {
        return textView;
    }

    public void show() {
        // The same text view is reused by each show, and a view may have only one parent, so it is
        // detached from the previous toast first.
        if (textView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) textView.getParent()).removeView(textView);
        }
        Toast toast = new Toast(context);
        toast.setView(textView);
        // The millisecond duration only picks between the platform's two lengths: 3000 gives
        // LENGTH_LONG, and 2000 or less gives LENGTH_SHORT.
        toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        showing.add(toast);
        toast.show();
    }

    public static void cancelAllSuperToasts() {
        for (Toast toast : showing) {
            toast.cancel();
        }
        showing.clear();
    }
}
