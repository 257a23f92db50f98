/*
 * Wraps one centred grey TextView that a list uses as its footer. Every state change goes through
 * setState, which cancels any running pulse, then sets visibility and text for the new state.
 * Loading runs an endless alpha pulse between 1 and 0.4, while Idle and Empty both hide the view
 * and clear its text. The delayed setState posts the change to the view's message queue, so it
 * runs on the UI thread after the delay.
 */
package com.talnelia.fenbeitong.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * The footer of a paged list: shows "加载中..." while the next page loads, the end text
 * (setLoadingText, "没有更多了" by default) at the end,
 * and nothing while idle or when the list is empty.
 */
public class LoadingFooter {

    public enum State {
        Idle, TheEnd, Loading, Empty
    }

    private final TextView mView;
    private State mState = State.Idle;
    private ObjectAnimator animator;
    private CharSequence endText = "没有更多了";

    public LoadingFooter(Context context) {
        mView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mView.setPadding(padding, padding, padding, padding);
        mView.setGravity(Gravity.CENTER);
        mView.setTextColor(Color.parseColor("#999999"));
        // AbsListView.LayoutParams is the params type a ListView expects of its children.
        mView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing null still marks the view clickable, so taps on the footer are consumed by it.
        mView.setOnClickListener(null);
        setState(State.Idle);
    }

    public View getView() {
        return mView;
    }

    public State getState() {
        return mState;
    }

    public void setState(final State state, long delay) {
        // Pending delayed changes are not cancelled, so one can overwrite a state set directly in
        // the meantime.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(state);
            }
        }, delay);
    }

    public void setState(State state) {
        mState = state;
        cancelAnimator();
        switch (state) {
            case Loading:
                mView.setVisibility(View.VISIBLE);
                mView.setText("加载中...");
                // 600 ms each way with REVERSE, so one fade out and back takes 1.2 s.
                animator = ObjectAnimator.ofFloat(mView, "alpha", 1f, 0.4f);
                animator.setDuration(600);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.start();
                break;
            case TheEnd:
                mView.setVisibility(View.VISIBLE);
                mView.setText(endText);
                break;
            default:
                mView.setText("");
                mView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The text shown at the end of the list.
     */
    public void setLoadingText(CharSequence text) {
        endText = text;
        // Only the visible end text changes at once; in other states the new text appears at the
        // next TheEnd.
        if (mState == State.TheEnd) {
            mView.setText(text);
        }
    }

    public void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Alpha is reset because a cancelled animator leaves it wherever the pulse stopped.
        mView.setAlpha(1f);
    }
}
