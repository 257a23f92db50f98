/*
 * Builds a row of equal-width tabs for the international flight list: child 0 opens the filter,
 * child 1 sorts by departure time and child 2 by price. The tabs are created from two resource
 * arrays in the constructor, and click handlers are wired in onFinishInflate, which needs at least
 * three children. Each sort tab keeps its direction as a Boolean tag under R.id.id_asc on its
 * title view: null means inactive, true ascending and false descending. getSortingRule reads those
 * tags, and setCurrentSortIndex and reverseCurrentSortTabTitle pass the result to
 * OnSortingRuleChangeListener.
 */
package com.talnelia.fenbeitong.view.compound;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment：国际机票搜索列表排序tab
 */
public class InternationalAirTabView extends LinearLayout {

    public InternationalAirTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#0DF9F9FA"));
        // The tabs are built here, so the children already exist when onFinishInflate attaches
        // click handlers after XML inflation.
        initTabDescriptor();
    }

    protected List<TabDescriptor> mTabDescriptors;

    /**
     * The active sort tab, or null when neither sort tab is active.
     */
    private SortTabIndex mCurrentIndex;

    /**
     * Child positions inside each tab container: icon first, title second. These must match the
     * order in item_international_tab_view.
     */
    private final int IMAGEVIEW_INDEX = 0;
    private final int TEXTVIEW_INDEX = 1;

    private final int FILTER_TAB_INDEX = 0;

    private OnFilterTabClickListener mOnFilterTabClickListener;
    private OnTimeSortTabClickListener mOnTimeSortTabClickListener;
    private OnPriceSortTabClickListener mOnPriceSortTabClickListener;

    private OnSortingRuleChangeListener mOnSortingRuleChangeListener;

    public enum SortTabIndex {
        /**
         * index is the tab's child position in this layout.
         */
        TIME_SORT_TAB_INDEX(1), PRICE_SORT_TAB_INDEX(2);

        private int index;

        SortTabIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    public enum SortingRule {
        TIME_ASCEND, TIME_DESCEND, PRICE_ASCEND, PRICE_DESCEND
    }

    /**
     * Positions 0/1 are time ascending/descending and 2/3 are price ascending/descending.
     * refreshSortTabs and reverseCurrentSortTabTitle choose titles by these positions.
     */
    private String[] mTabSelectedTitles = new String[]{"起飞时间从早到晚", "起飞时间从晚到早", "价格从低到高", "价格从高到低"};

    /**
     * Appends tabs without removing any existing children, so a second call adds a second set.
     */
    public void setTabs(List<TabDescriptor> tabDescriptors) {
        this.mTabDescriptors = tabDescriptors;

        for (TabDescriptor descriptor : mTabDescriptors) {
            View tabView = buildTabView(descriptor);
            // The tag here goes on the tab container. The methods below read and write the
            // R.id.id_asc tag on the title TextView instead.
            tabView.setTag(R.id.id_asc, true);
            // Width 0 with weight 1 gives every tab an equal share of the row.
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            addView(tabView, params);
        }
    }

    private View buildTabView(TabDescriptor descriptor) {
        // Inflated with a null root, so the layout params come from addView in setTabs.
        View container = inflate(getContext(), R.layout.item_international_tab_view, null);
        TextView tvTitle = (TextView) container.findViewById(R.id.tvTitle);
        ImageView ivIcon = (ImageView) container.findViewById(R.id.ivIcon);

        tvTitle.setText(descriptor.title);
        ivIcon.setImageResource(descriptor.iconResId);

        return container;
    }

    /**
     * Passes the enabled state to each tab container, so disabling the row disables every tab.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < this.getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    private void initTabDescriptor() {
        List<TabDescriptor> tabDescriptors = new ArrayList<>();

        Resources res = getContext().getResources();
        String[] titles = res.getStringArray(R.array.international_filter_titles);
        // Titles and icons are paired by position. getResourceId returns -1 when an entry is
        // missing.
        TypedArray drawables = res.obtainTypedArray(R.array.internaional_filter_icons);

        for (int i = 0; i < titles.length; i++) {
            tabDescriptors.add(new TabDescriptor(titles[i], drawables.getResourceId(i, -1)));
        }

        setTabs(tabDescriptors);
    }

    public static class TabDescriptor {
        public String title;
        public int iconResId;

        public TabDescriptor(String title, int iconResId) {
            this.title = title;
            this.iconResId = iconResId;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListenerForFilterTab();
        setOnClickListenerForTimeSortTab();
        setOnClickListenerForPriceSortTab();
    }

    public void setOnClickListenerForFilterTab() {
        getChildAt(FILTER_TAB_INDEX).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFilterTabClickListener != null) {
                    mOnFilterTabClickListener.onFilterTabClick();
                }
            }
        });
    }

    /**
     * The first click on the time tab makes it active in ascending order, and later clicks flip
     * the direction. The click listener runs after the rule-change listener has been told.
     */
    public void setOnClickListenerForTimeSortTab() {
        getChildAt(SortTabIndex.TIME_SORT_TAB_INDEX.getIndex()).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentIndex == SortTabIndex.TIME_SORT_TAB_INDEX) {
                    reverseCurrentSortTabTitle();
                } else {
                    setCurrentSortIndex(SortTabIndex.TIME_SORT_TAB_INDEX);
                }

                if (mOnTimeSortTabClickListener != null) {
                    mOnTimeSortTabClickListener.onTimeSortTabClick();
                }
            }
        });
    }

    /**
     * Works like the time tab, for the price tab at child 2.
     */
    public void setOnClickListenerForPriceSortTab() {
        getChildAt(SortTabIndex.PRICE_SORT_TAB_INDEX.getIndex()).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentIndex == SortTabIndex.PRICE_SORT_TAB_INDEX) {
                    reverseCurrentSortTabTitle();
                } else {
                    setCurrentSortIndex(SortTabIndex.PRICE_SORT_TAB_INDEX);
                }

                if (mOnPriceSortTabClickListener != null) {
                    mOnPriceSortTabClickListener.onPriceSortTabClick();
                }
            }
        });
    }

    /**
     * Puts the active tab back to its plain title and grey color, clears its tag and leaves no tab
     * active. If the other tab's tag is also null, getSortingRule then returns null.
     */
    public void restoreCurrentSortTab() {
        if (mCurrentIndex != null) {
            TextView tvTitle = (TextView) ((ViewGroup) getChildAt(mCurrentIndex.getIndex())).getChildAt(TEXTVIEW_INDEX);
            ImageView ivIcon = (ImageView) ((ViewGroup) getChildAt(mCurrentIndex.getIndex())).getChildAt(IMAGEVIEW_INDEX);

            ivIcon.setSelected(false);
            tvTitle.setTextColor(getResources().getColor(R.color.grey));
            tvTitle.setText(mTabDescriptors.get(mCurrentIndex.getIndex()).title);
            tvTitle.setTag(R.id.id_asc, null);


            mCurrentIndex = null;
        }
    }

    /**
     * Same reset as restoreCurrentSortTab, but mCurrentIndex is left unchanged.
     */
    public void restoreSortTab(SortTabIndex sortTabIndex) {
        TextView tvTitle = (TextView) ((ViewGroup) getChildAt(sortTabIndex.getIndex())).getChildAt(TEXTVIEW_INDEX);
        ImageView ivIcon = (ImageView) ((ViewGroup) getChildAt(sortTabIndex.getIndex())).getChildAt(IMAGEVIEW_INDEX);

        ivIcon.setSelected(false);
        tvTitle.setTextColor(getResources().getColor(R.color.grey));
        tvTitle.setText(mTabDescriptors.get(sortTabIndex.getIndex()).title);
        tvTitle.setTag(R.id.id_asc, null);
    }

    /**
     * Index-based form used by refreshSortTabs for each inactive tab.
     */
    public void restoreSortTab(int index) {
        TextView tvTitle = (TextView) ((ViewGroup) getChildAt(index)).getChildAt(TEXTVIEW_INDEX);
        ImageView ivIcon = (ImageView) ((ViewGroup) getChildAt(index)).getChildAt(IMAGEVIEW_INDEX);

        ivIcon.setSelected(false);
        tvTitle.setTextColor(getResources().getColor(R.color.grey));
        tvTitle.setText(mTabDescriptors.get(index).title);
        tvTitle.setTag(R.id.id_asc, null);
    }

    /**
     * Example: with time active, choosing price sets the price tag to true and clears the time
     * tag, so the listener receives PRICE_ASCEND.
     */
    public void setCurrentSortIndex(SortTabIndex sortTabIndex) {
        mCurrentIndex = sortTabIndex;

        refreshSortTabs();

        SortingRule sortingRule = getSortingRule();
        if (sortingRule != null && mOnSortingRuleChangeListener != null) {
            mOnSortingRuleChangeListener.onSortingRuleChange(sortingRule);
        }
    }

    public SortTabIndex getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * Starts at 1 to skip the filter tab. mCurrentIndex must be non-null. A tab that becomes
     * active always starts ascending, with title 0 or 2 and tag true.
     */
    private void refreshSortTabs() {
        for (int i = 1; i < getChildCount(); i++) {
            TextView tvTitle = (TextView) ((ViewGroup) getChildAt(i)).getChildAt(TEXTVIEW_INDEX);
            ImageView ivIcon = (ImageView) ((ViewGroup) getChildAt(i)).getChildAt(IMAGEVIEW_INDEX);

            if (i == mCurrentIndex.getIndex()) {
                ivIcon.setSelected(true);
                tvTitle.setTextColor(getResources().getColor(R.color.c002));
                switch (mCurrentIndex) {
                    case TIME_SORT_TAB_INDEX:
                        tvTitle.setText(mTabSelectedTitles[0]);
                        tvTitle.setTag(R.id.id_asc, true);
                        break;
                    case PRICE_SORT_TAB_INDEX:
                        tvTitle.setText(mTabSelectedTitles[2]);
                        tvTitle.setTag(R.id.id_asc, true);
                        break;
                    default:
                        break;
                }
            } else {
                restoreSortTab(i);
            }
        }
    }

    /**
     * Needs an active tab whose title tag is set, because unboxing a null tag throws. Example:
     * time ascending (tag true) changes to title 1 and tag false, and the listener receives
     * TIME_DESCEND.
     */
    public void reverseCurrentSortTabTitle() {
        TextView tvTitle = (TextView) ((ViewGroup) getChildAt(mCurrentIndex.getIndex())).getChildAt(TEXTVIEW_INDEX);

        boolean isAsc = (Boolean) tvTitle.getTag(R.id.id_asc);

        switch (mCurrentIndex) {
            case TIME_SORT_TAB_INDEX:
                if (isAsc) {
                    tvTitle.setText(mTabSelectedTitles[1]);
                } else {
                    tvTitle.setText(mTabSelectedTitles[0]);
                }
                break;
            case PRICE_SORT_TAB_INDEX:
                if (isAsc) {
                    tvTitle.setText(mTabSelectedTitles[3]);
                } else {
                    tvTitle.setText(mTabSelectedTitles[2]);
                }
                break;
            default:
                break;
        }

        tvTitle.setTag(R.id.id_asc, !isAsc);

        SortingRule sortingRule = getSortingRule();
        if (sortingRule != null && mOnSortingRuleChangeListener != null) {
            mOnSortingRuleChangeListener.onSortingRuleChange(sortingRule);
        }
    }

    /**
     * Changes only the filter tab's icon state and color; no sort tag is touched.
     */
    public void setFilterTabSelected() {
        TextView tvTitle = (TextView) ((ViewGroup) getChildAt(0)).getChildAt(TEXTVIEW_INDEX);
        ImageView ivIcon = (ImageView) ((ViewGroup) getChildAt(0)).getChildAt(IMAGEVIEW_INDEX);

        ivIcon.setSelected(true);
        tvTitle.setTextColor(getResources().getColor(R.color.c002));
    }

    public void restoreFilterTab() {
        TextView tvTitle = (TextView) ((ViewGroup) getChildAt(0)).getChildAt(TEXTVIEW_INDEX);
        ImageView ivIcon = (ImageView) ((ViewGroup) getChildAt(0)).getChildAt(IMAGEVIEW_INDEX);

        ivIcon.setSelected(false);
        tvTitle.setTextColor(getResources().getColor(R.color.grey));
    }

    /**
     * The time tag is checked first, and the price tag is read only when the time tag is null. If
     * both are null, the result is null.
     */
    public SortingRule getSortingRule() {
        SortingRule sortingRule = null;

        TextView tvTitleTime = (TextView) ((ViewGroup) getChildAt(SortTabIndex.TIME_SORT_TAB_INDEX.getIndex())).getChildAt(TEXTVIEW_INDEX);
        Boolean timeSortingRule = (Boolean) tvTitleTime.getTag(R.id.id_asc);

        if (timeSortingRule == null) {
            TextView tvTitlePrice = (TextView) ((ViewGroup) getChildAt(SortTabIndex.PRICE_SORT_TAB_INDEX.getIndex())).getChildAt(TEXTVIEW_INDEX);
            Boolean priceSortingRile = (Boolean) tvTitlePrice.getTag(R.id.id_asc);
            if (priceSortingRile != null) {
                sortingRule = priceSortingRile ? SortingRule.PRICE_ASCEND : SortingRule.PRICE_DESCEND;
            }
        } else {
            sortingRule = timeSortingRule ? SortingRule.TIME_ASCEND : SortingRule.TIME_DESCEND;
        }

        return sortingRule;
    }

    public void setOnFilterTabClickListener(OnFilterTabClickListener listener) {
        this.mOnFilterTabClickListener = listener;
    }

    public void setOnTimeSortTabClickListener(OnTimeSortTabClickListener listener) {
        this.mOnTimeSortTabClickListener = listener;
    }

    public void setOnPriceSortTabClickListener(OnPriceSortTabClickListener listener) {
        this.mOnPriceSortTabClickListener = listener;
    }

    public void setOnSortingRuleChangeListener(OnSortingRuleChangeListener listener) {
        mOnSortingRuleChangeListener = listener;
    }

    public interface OnSortingRuleChangeListener {
        void onSortingRuleChange(SortingRule sortingRule);
    }

    public interface OnFilterTabClickListener {
        void onFilterTabClick();
    }

    public interface OnTimeSortTabClickListener {
        void onTimeSortTabClick();
    }

    public interface OnPriceSortTabClickListener {
        void onPriceSortTabClick();
    }
}
