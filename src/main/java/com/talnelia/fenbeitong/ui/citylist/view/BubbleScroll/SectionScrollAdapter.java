package com.talnelia.fenbeitong.ui.citylist.view.BubbleScroll;

/**
 * Sections shown by {@link BubbleScroller}: a title each, and a weight for the share of the bar
 * the section takes.
 */
public interface SectionScrollAdapter {

    int getSectionCount();

    String getSectionTitle(int section);

    int getSectionWeight(int section);
}
