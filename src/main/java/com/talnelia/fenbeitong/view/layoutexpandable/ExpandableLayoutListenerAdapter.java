/*
 * Gives every ExpandableLayoutListener callback an empty body, so a subclass overrides only the
 * events it cares about.
 */
package com.talnelia.fenbeitong.view.layoutexpandable;

/**
 * An ExpandableLayoutListener whose methods do nothing; override the ones needed.
 */
public abstract class ExpandableLayoutListenerAdapter implements ExpandableLayoutListener {

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
    }

    @Override
    public void onPreOpen() {
    }

    @Override
    public void onPreClose() {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }
}
