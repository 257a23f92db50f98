/*
 * The constructor makes the view its own factory, so TextSwitcher builds its two centred,
 * single-line TextViews from makeView. It then calls next, so rolling upward is the default before
 * any other call. Both directions use 300 ms slides measured in the view's own height.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * A text that rolls to its new value: next() rolls upward, previous() downward, then setText
 * shows the new text.
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory asks makeView for both child views, so it must run before any text is set.
        setFactory(this);
        next();
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER);
        t.setSingleLine(true);
        return t;
    }

    public void next() {
        setInAnimation(roll(1f, 0f));
        setOutAnimation(roll(0f, -1f));
    }

    public void previous() {
        setInAnimation(roll(-1f, 0f));
        setOutAnimation(roll(0f, 1f));
    }

    /**
     * Offsets are fractions of the view's own height: 1 to 0 enters from below, and 0 to -1 leaves
     * through the top.
     */
    private Animation roll(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(300);
        return a;
    }
}
