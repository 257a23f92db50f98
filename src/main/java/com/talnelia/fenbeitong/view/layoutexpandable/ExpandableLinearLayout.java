/*
 * Opens by measuring its content's full height and animating its layout height from 0 up to that
 * value, and closes by animating its current height down to 0. The expanded flag and the pre-open
 * or pre-close callback change first, and the height animation runs after them. When the animation
 * ends, finish restores WRAP_CONTENT height, sets the final visibility and reports the end.
 * Starting a new change cancels a running animation, and that animation's end is then skipped so
 * it can't overwrite the new state. setExpanded jumps straight to a state with no animation and no
 * listener calls.
 */
package com.talnelia.fenbeitong.view.layoutexpandable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.talnelia.fenbeitong.R;

/**
 * A LinearLayout that opens (grows from nothing to its full height) and closes. Closed, it is
 * GONE. The state changes at once; the animation follows. Attributes: ael_expanded,
 * ael_duration.
 */
public class ExpandableLinearLayout extends LinearLayout implements ExpandableLayout {
    private boolean expanded;
    private int duration = 300;
    private TimeInterpolator interpolator = new LinearInterpolator();
    private ExpandableLayoutListener listener;
    /**
     * The running height animation, or null when none is running.
     */
    private ValueAnimator animator;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLinearLayout);
            expanded = a.getBoolean(R.styleable.ExpandableLinearLayout_ael_expanded, false);
            duration = a.getInteger(R.styleable.ExpandableLinearLayout_ael_duration, duration);
            a.recycle();
        }
        // Closed layouts start GONE, so they take no space until expanded.
        setVisibility(expanded ? VISIBLE : GONE);
    }

    @Override
    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    @Override
    public void expand() {
        // Calling this while already open does nothing and fires no callbacks.
        if (expanded) {
            return;
        }
        expanded = true;
        if (listener != null) {
            listener.onPreOpen();
        }
        // Stops a closing animation so its height updates don't fight the opening one.
        cancelAnimator();
        setVisibility(VISIBLE);
        // A view never laid out has width 0, so the parent's width is tried; if both are 0, the
        // width is left unconstrained.
        int width = getWidth() > 0 ? getWidth()
                : getParent() instanceof ViewGroup ? ((ViewGroup) getParent()).getWidth() : 0;
        // An unspecified height with size 0 lets the content report its natural height, which
        // becomes the animation's target.
        measure(MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animate(0, getMeasuredHeight(), true);
    }

    @Override
    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        if (listener != null) {
            listener.onPreClose();
        }
        cancelAnimator();
        // Starts from the current height, so closing while half open animates down from where the
        // view is.
        animate(getHeight(), 0, false);
    }

    private void animate(int from, int to, final boolean opening) {
        final ViewGroup.LayoutParams lp = getLayoutParams();
        // Without layout params there is no height to animate, and a zero or negative duration
        // means no animation; in both cases the change finishes at once.
        if (lp == null || duration <= 0) {
            finish(opening);
            return;
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the height into the layout params and requests a layout to
                // apply it.
                lp.height = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Per-animation flag: a cancelled animator still gets onAnimationEnd, and this flag
            // keeps that end from running finish.
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    finish(opening);
                }
            }
        });
        animator.start();
    }

    private void finish(boolean opening) {
        animator = null;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            // Returns the height to WRAP_CONTENT, so the open layout follows later content changes
            // instead of keeping the last animated pixel height.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setVisibility(opening ? VISIBLE : GONE);
        requestLayout();
        // Fires onAnimationEnd, then onOpened or onClosed; this also runs when no animation was
        // played.
        if (listener != null) {
            listener.onAnimationEnd();
            if (opening) {
                listener.onOpened();
            } else {
                listener.onClosed();
            }
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Cancelling first keeps a running animation from resizing the view after the jump.
        cancelAnimator();
        this.expanded = expanded;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setVisibility(expanded ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }
}
