/*
 * Lays tabs out as FrameLayouts in one horizontal LinearLayout strip inside a scroll view, and
 * keeps a parallel list in which each tab's index is its position. selectTab is the single place
 * where selection changes. It updates the look of the old and new tabs, tells the listener, turns
 * the ViewPager when the user tapped, scrolls the tab toward the centre and redraws. The ViewPager
 * link also works the other way through a page listener, and an adapter observer rebuilds every
 * tab when the adapter's data changes. onMeasure sets fixed tab widths, and dispatchDraw paints
 * the indicator under the selected tab, following the pager's scroll.
 */
package com.talnelia.fenbeitong.view.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs with an indicator under the selected one, kept in step with a ViewPager
 * (setupWithViewPager: one tab per page, titled by the adapter). Tapping a tab turns the pager;
 * turning the pager selects the tab; the OnTabSelectedListener hears of each change. A tab may
 * show a custom view instead of its title. setxTabDisplayNum fixes how many tabs share the width.
 */
public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * One tab: a FrameLayout holding a centred single-line title, to which a custom view may be
     * added; clicking the frame selects the tab with fromUser true.
     */
    public static class Tab {
        private final XTabLayout parent;
        private final FrameLayout view;
        private final TextView textView;
        private CharSequence text;
        private View customView;
        /**
         * Index in the parent's list, set by addTab; it is also the page index used with the
         * ViewPager.
         */
        private int position;

        Tab(XTabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            view = new FrameLayout(context);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            // Uses the layout's text size as it is when the tab is created.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.textSize);
            view.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            textView.setText(text);
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        /**
         * Replaces any earlier custom view, hides the title while one is set, and shows the title
         * again when null is passed.
         */
        public Tab setCustomView(View customView) {
            if (this.customView != null) {
                view.removeView(this.customView);
            }
            this.customView = customView;
            textView.setVisibility(customView == null ? VISIBLE : GONE);
            if (customView != null) {
                // A view can have only one parent, so it is detached from any current one before
                // being added.
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                view.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                // Copies the tab's selection so selector drawables in the custom view match at
                // once.
                customView.setSelected(isSelected());
            }
            return this;
        }

        public boolean isSelected() {
            // Compares by identity with the layout's selectedTab, so only one tab reports itself
            // selected.
            return parent.selectedTab == this;
        }

        public void select() {
            parent.selectTab(this, true);
        }

        /**
         * Used by the parent to set the selected state of the frame and the custom view, and to
         * switch the title between the two text colours.
         */
        void setSelectedState(boolean selected) {
            view.setSelected(selected);
            textView.setTextColor(selected ? parent.selectedTextColor : parent.textColor);
            if (customView != null) {
                customView.setSelected(selected);
            }
        }
    }

    /**
     * Holds each tab's frame in the same order as the tabs list.
     */
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private Tab selectedTab;
    private OnTabSelectedListener listener;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private DataSetObserver adapterObserver;
    /**
     * Indicator thickness in pixels; 0 or less hides the indicator.
     */
    private int indicatorHeight;
    private int selectedTextColor = Color.parseColor("#1E88E5");
    private int textColor = Color.parseColor("#666666");
    private float textSize;
    /**
     * How many tabs share the visible width; 0 means all of them.
     */
    private int displayNum;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        // scaledDensity makes the default 14sp follow the user's font scale.
        textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        indicatorPaint.setColor(selectedTextColor);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XTabLayout);
            indicatorPaint.setColor(a.getColor(R.styleable.XTabLayout_xTabIndicatorColor, indicatorPaint.getColor()));
            indicatorHeight = a.getDimensionPixelSize(R.styleable.XTabLayout_xTabIndicatorHeight, indicatorHeight);
            selectedTextColor = a.getColor(R.styleable.XTabLayout_xTabSelectedTextColor, selectedTextColor);
            textColor = a.getColor(R.styleable.XTabLayout_xTabTextColor, textColor);
            textSize = a.getDimension(R.styleable.XTabLayout_xTabTextSize, textSize);
            displayNum = a.getInt(R.styleable.XTabLayout_xTabDisplayNum, 0);
            a.recycle();
        }
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the tabs take less room.
        setFillViewport(true);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setxTabDisplayNum(int displayNum) {
        this.displayNum = displayNum;
        requestLayout();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public Tab getSelectedTab() {
        return selectedTab;
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        // Positions are list indices, so a tab's page index is its order of adding.
        tab.position = tabs.size();
        tabs.add(tab);
        tab.setSelectedState(false);
        // Equal weights share the width until onMeasure replaces them with fixed widths.
        strip.addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // The first tab added after an empty state is selected, without moving the pager.
        if (selectedTab == null) {
            selectTab(tab, false);
        }
        requestLayout();
    }

    /**
     * The listener is not told of the removal; clearing selectedTab makes the next addTab select
     * its tab.
     */
    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selectedTab = null;
    }

    public void setupWithViewPager(ViewPager pager) {
        // Stops the previous adapter from rebuilding these tabs after the switch.
        if (viewPager != null && pagerAdapter != null && adapterObserver != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        pagerAdapter = pager == null ? null : pager.getAdapter();
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Redraws so the indicator follows a swipe between pages.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // A page beyond the current tabs, for example one shown before the rebuild after
                // an adapter change, is ignored.
                if (viewPager == null || position >= tabs.size()) {
                    return;
                }
                Tab tab = tabs.get(position);
                if (tab != selectedTab) {
                    // fromUser is false because the pager is already on this page, so the pager
                    // isn't set again.
                    selectTab(tab, false);
                }
            }
        });
        if (pagerAdapter != null) {
            adapterObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateFromAdapter();
                }
            };
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        // Builds the tabs now; later rebuilds come from the observer.
        populateFromAdapter();
    }

    private void populateFromAdapter() {
        // Rebuilds from scratch: with 3 pages and current item 2, addTab selects tab 0 and then
        // tab 2 replaces it, so the listener hears tab 0 selected and unselected before tab 2 is
        // selected.
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        // viewPager is set whenever pagerAdapter is non-null, since the adapter is read from it.
        int current = viewPager.getCurrentItem();
        if (current < tabs.size() && tabs.get(current) != selectedTab) {
            selectTab(tabs.get(current), false);
        }
    }

    void selectTab(Tab tab, boolean fromUser) {
        Tab previous = selectedTab;
        // Selecting the selected tab only reports a reselect; nothing else changes.
        if (previous == tab) {
            if (listener != null && previous != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        // Set before the pager moves, so the pager's onPageSelected finds this tab already
        // selected and doesn't select it again.
        selectedTab = tab;
        if (previous != null) {
            previous.setSelectedState(false);
            if (listener != null) {
                listener.onTabUnselected(previous);
            }
        }
        tab.setSelectedState(true);
        // Only taps move the pager; selections that came from the pager or from a rebuild don't.
        if (fromUser && viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        if (listener != null) {
            listener.onTabSelected(tab);
        }
        scrollToTab(tab);
        invalidate();
    }

    private void scrollToTab(final Tab tab) {
        // Posted so it runs after layout, when the tab's left and width are known.
        post(new Runnable() {
            @Override
            public void run() {
                // Centres the tab: in a view 400px wide, a 100px tab at left 600 scrolls to 600 -
                // 150 = 450; negative values become 0.
                int left = tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2;
                smoothScrollTo(Math.max(0, left), 0);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // When the width is 0, as with an unspecified size, or there are no tabs, the strip's
        // current widths stay as they are.
        if (width > 0 && !tabs.isEmpty()) {
            int visible = displayNum > 0 ? Math.min(displayNum, tabs.size()) : tabs.size();
            // For example, 1080px with displayNum 4 and 6 tabs gives 270px each, a 1620px strip
            // that scrolls; displayNum 4 with 2 tabs gives 540px each.
            int tabWidth = width / visible;
            for (Tab tab : tabs) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
                lp.width = tabWidth;
                // Weight 0 so LinearLayout keeps the fixed width instead of sharing out leftover
                // space.
                lp.weight = 0;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the indicator sits on top of them.
        super.dispatchDraw(canvas);
        if (selectedTab == null || indicatorHeight <= 0) {
            return;
        }
        View v = selectedTab.view;
        int left = v.getLeft();
        int right = v.getRight();
        // The indicator follows the swipe only while the pager's current page is the selected
        // tab's page.
        if (viewPager != null && viewPager.getWidth() > 0 && viewPager.getCurrentItem() == selectedTab.position) {
            // Fraction of a page scrolled past the current one: a page width of 1000, no margin,
            // current item 1 and scrollX 1300 give 0.3, so a 360px tab shifts 108px.
            float offset = (viewPager.getScrollX() - viewPager.getCurrentItem() * (viewPager.getWidth() + viewPager.getPageMargin()))
                    / (float) (viewPager.getWidth() + viewPager.getPageMargin());
            int shift = (int) (offset * v.getWidth());
            left += shift;
            right += shift;
        }
        // A quarter is trimmed from each side, leaving the bar under the middle half: a 360px tab
        // gets a 180px bar.
        int inset = (right - left) / 4;
        canvas.drawRect(left + inset, getHeight() - indicatorHeight, right - inset, getHeight(), indicatorPaint);
    }
}
