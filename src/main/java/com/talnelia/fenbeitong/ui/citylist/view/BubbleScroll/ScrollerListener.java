package com.talnelia.fenbeitong.ui.citylist.view.BubbleScroll;

/**
 * Told by {@link BubbleScroller} when a section is tapped or dragged over.
 */
public interface ScrollerListener {

    void onSectionClicked(int section);

    void onScrollPositionChanged(float touchPercentage, int section);
}
