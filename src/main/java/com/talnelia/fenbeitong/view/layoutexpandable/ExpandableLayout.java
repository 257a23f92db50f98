/*
 * Operations for a view whose content opens and closes: change or query that state, and set how
 * the change is animated and who hears of it.
 */
package com.talnelia.fenbeitong.view.layoutexpandable;

import android.animation.TimeInterpolator;

/**
 * A layout that opens and closes its content.
 */
public interface ExpandableLayout {

    void toggle();

    void expand();

    void collapse();

    boolean isExpanded();

    void setExpanded(boolean expanded);

    void setDuration(int duration);

    void setInterpolator(TimeInterpolator interpolator);

    void setListener(ExpandableLayoutListener listener);
}
