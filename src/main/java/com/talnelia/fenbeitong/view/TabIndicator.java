/*
 * Builds two stacked rows in code: a horizontal container of equal-width title TextViews, one per
 * adapter page, and below it a thin strip holding a coloured line one title wide. setViewPager
 * registers this view as a page-change listener, rebuilds the titles from the adapter and matches
 * the colours and the line to the current page. After that, ViewPager callbacks slide the line
 * during scrolling and recolour the titles on selection, and each callback is then forwarded to
 * the optional listener. Titles are built only inside setViewPager, so later adapter changes are
 * not shown until it is called again.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of page titles over a ViewPager with an underline under the current page. A tap on a
 * title turns to its page; the selected title is coloured, the others grey. Page changes are also
 * passed to the listener set with setOnPageChangeListener.
 */
public class TabIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private static final int SELECTED_COLOR = Color.parseColor("#1E88E5");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private final LinearLayout mTabContainer;
    private final FrameLayout lineContainer;
    private final View line;
    /**
     * Holds the titles in page order. select casts each entry to TextView, so anything added
     * through getTitleTextViews must be a TextView.
     */
    private final List<View> titleTextViews = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Only one extra listener is kept, and a later setOnPageChangeListener replaces it.
     */
    private ViewPager.OnPageChangeListener listener;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(HORIZONTAL);
        addView(mTabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
        lineContainer = new FrameLayout(context);
        line = new View(context);
        line.setBackgroundColor(SELECTED_COLOR);
        lineContainer.addView(line, new FrameLayout.LayoutParams(0, (int) (2 * density)));
        addView(lineContainer, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (2 * density)));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        mTabContainer.removeAllViews();
        titleTextViews.clear();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gets no titles, and moveLine then returns early.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView title = new TextView(getContext());
            CharSequence text = adapter.getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(15);
            // A final copy of the index, so each click handler turns to its own title's page.
            final int index = i;
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            // Zero width with weight 1 gives every title an equal share of the row.
            mTabContainer.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titleTextViews.add(title);
        }
        select(pager.getCurrentItem());
        moveLine(pager.getCurrentItem(), 0);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public List<View> getTitleTextViews() {
        return titleTextViews;
    }

    public LinearLayout getmTabContainer() {
        return mTabContainer;
    }

    private void select(int position) {
        for (int i = 0; i < titleTextViews.size(); i++) {
            ((TextView) titleTextViews.get(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    private void moveLine(int position, float offset) {
        int count = titleTextViews.size();
        if (count == 0) {
            return;
        }
        // Example: width 1080 and 3 titles give 360 px per title, and position 1 with offset 0.5
        // puts the line's left margin at 540.
        int width = getWidth() / count;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) line.getLayoutParams();
        // Before the first layout the width is 0, so the move is retried once after layout through
        // post, at offset 0. If the view is still unmeasured then, the move is dropped.
        if (width == 0) {
            final int p = position;
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0) {
                        moveLine(p, 0);
                    }
                }
            });
            return;
        }
        lp.width = width;
        lp.leftMargin = (int) ((position + offset) * width);
        line.setLayoutParams(lp);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 to 1 while swiping from page position to position + 1, so the
        // line slides between the two titles.
        moveLine(position, positionOffset);
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Recolours the titles and snaps the line before the listener is told, so the listener
        // sees this view already updated.
        select(position);
        moveLine(position, 0);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
