/*
 * On construction it inflates the subclass layout into itself and binds ButterKnife fields. It
 * then looks up the sheet and the background by the subclass ids, wires the background, hides
 * itself, and only then calls onCreate. show makes the whole view visible and runs a 250 ms
 * background fade and a slide up from one sheet height below. dismiss hides at once, with no exit
 * animation. Either looked-up view may be absent, and each use checks it for null.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A sheet that slides up from the bottom over a dimmed background. Subclasses give the layout
 * (inflateLayoutRes), the sliding part (bottomRes) and the dimmed background (bgRes); a tap on
 * the background dismisses the sheet. Hidden until show().
 */
public abstract class BottomView extends FrameLayout {
    private static final int DURATION = 250;
    private View bottomView;
    private View bgView;

    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The abstract methods run from this constructor before subclass field initialisers, so
        // they must return constants rather than depend on subclass fields.
        LayoutInflater.from(context).inflate(inflateLayoutRes(), this, true);
        // Binding after inflation lets the annotated subclass fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        bottomView = findViewById(bottomRes());
        bgView = findViewById(bgRes());
        if (bgView != null) {
            bgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (bottomView != null) {
            // Taps on the sheet itself do not reach the background.
            bottomView.setClickable(true);
        }
        // Hidden before onCreate, so subclass setup runs while the sheet is not yet showing.
        setVisibility(GONE);
        onCreate();
    }

    protected abstract int inflateLayoutRes();

    protected abstract int bottomRes();

    protected abstract int bgRes();

    protected abstract void onCreate();

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
        if (bgView != null) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(DURATION);
            bgView.startAnimation(fadeIn);
        }
        if (bottomView != null) {
            // The sheet starts one full sheet height below its resting place (Y from 1 to 0,
            // relative to itself).
            TranslateAnimation up = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            up.setDuration(DURATION);
            bottomView.startAnimation(up);
        }
    }

    public void dismiss() {
        // A second dismiss, or one before show, does nothing.
        if (!isShowing()) {
            return;
        }
        if (bottomView != null) {
            // Clears any show animation still running, so the views are left in their final state
            // when hidden.
            bottomView.clearAnimation();
        }
        if (bgView != null) {
            bgView.clearAnimation();
        }
        setVisibility(GONE);
    }
}
