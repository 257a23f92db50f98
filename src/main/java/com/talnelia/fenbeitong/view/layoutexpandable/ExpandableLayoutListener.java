package com.talnelia.fenbeitong.view.layoutexpandable;

public interface ExpandableLayoutListener {

    void onAnimationStart();

    void onAnimationEnd();

    /** Called before the layout starts to open. */
    void onPreOpen();

    /** Called before the layout starts to close. */
    void onPreClose();

    void onOpened();

    void onClosed();
}
