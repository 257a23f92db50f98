/*
 * Pushes itself down with translationY so only its top visibilityHeight pixels show, and lets a
 * vertical drag move it between that hidden offset and 0. Touches pass to the children until the
 * finger moves past the touch slop; the layout then intercepts and follows the finger. On release
 * it animates fully open or back to hidden, depending on which half of the range it was dropped
 * in. arriveTop records the open state, and onLayout keeps a closed panel at the hidden offset
 * when its height changes.
 */
package com.talnelia.fenbeitong.view.slidebottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A panel at the bottom of the screen that shows only its top part (the visibility height) until
 * it is dragged up, and slides back down on hide() or a drag down.
 */
public class SlideBottomLayout extends LinearLayout {
    private float visibilityHeight;
    /**
     * True once shown; while false, layout and setVisibilityHeight reset the translation to
     * hidden.
     */
    private boolean arriveTop;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    private final int touchSlop;

    public SlideBottomLayout(Context context) {
        this(context, null);
    }

    public SlideBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setVisibilityHeight(float visibilityHeight) {
        this.visibilityHeight = visibilityHeight;
        if (!arriveTop) {
            setTranslationY(hiddenTranslation());
        }
    }

    /**
     * Height minus the visible part, never below 0: a panel 800px tall with 200px visible gives
     * 600. Returns 0 before layout or when no visible height is set, so the panel isn't moved.
     */
    private float hiddenTranslation() {
        if (visibilityHeight <= 0 || getHeight() == 0) {
            return 0;
        }
        return Math.max(0, getHeight() - visibilityHeight);
    }

    public boolean isArriveTop() {
        return arriveTop;
    }

    public void show() {
        arriveTop = true;
        animate().translationY(0).setDuration(250).start();
    }

    public void hide() {
        arriveTop = false;
        animate().translationY(hiddenTranslation()).setDuration(250).start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!arriveTop && !dragging) {
            setTranslationY(hiddenTranslation());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Uses raw screen y, because the view's own translation moves during the drag and
            // would shift local coordinates.
            downY = ev.getRawY();
            startTranslation = getTranslationY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getRawY() - downY) > touchSlop) {
            dragging = true;
        }
        // Intercepting from the first move past the slop hands the rest of the gesture to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                startTranslation = getTranslationY();
                // Claims the gesture when no child took the down event, so the moves come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Marks a drag so onLayout doesn't snap the panel back while the finger moves it.
                dragging = true;
                float y = startTranslation + ev.getRawY() - downY;
                // Clamped between 0, fully open, and the hidden offset.
                setTranslationY(Math.max(0, Math.min(hiddenTranslation(), y)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The drop point decides: with a 600px hidden offset, release at 250 (below 300)
                // opens the panel and release at 400 closes it.
                if (getTranslationY() < hiddenTranslation() / 2) {
                    show();
                } else {
                    hide();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
