/*
 * Builds a flight-list tab bar with a filter tab at child 0 and two sort tabs, time at child 1 and
 * price at child 2; each tab is a ViewGroup holding an icon and a label. Titles and icons are read
 * from resource arrays and handed to setTabs in the constructor, and click handlers are attached
 * in onFinishInflate. Sort state is kept in two places: mCurrentIndex names the active sort tab,
 * and a Boolean tag under R.id.id_asc on that tab's label holds the direction. getSortingRule
 * turns those tags into a SortingRule, which is pushed to the sorting-rule listener whenever a tab
 * is selected or its direction is reversed.
 */
package com.talnelia.fenbeitong.view.compound;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;

import java.util.ArrayList;
import java.util.List;

public class AirTabView extends TabView {

    /**
     * Positions of the icon and the label inside each tab's ViewGroup; every cast below relies on
     * this layout.
     */
    private final int IMAGEVIEW_INDEX = 0;

    private final int TEXTVIEW_INDEX = 1;

    private final int FILTER_TAB_INDEX = 0;

    /**
     * Index 0 and 1 are the ascending and descending time labels, index 2 and 3 the ascending and
     * descending price labels; refreshSortTabs and reverseCurrentSortTabTitle pick entries by
     * these positions.
     */
    private String[] mTabSelectedTitles;

    private OnFilterTabClickListener mOnFilterTabClickListener;

    /**
     * Null while no sort tab is active; restoreCurrentSortTab sets it back to null.
     */
    private SortTabIndex mCurrentIndex;

    private OnPriceSortTabClickListener mOnPriceSortTabClickListener;

    private OnTimeSortTabClickListener mOnTimeSortTabClickListener;

    private OnSortingRuleChangeListener mOnSortingRuleChangeListener;

    public AirTabView(Context context, AttributeSet attr) {
        super(context, attr);

        mTabSelectedTitles = new String[]{"起飞时间从早到晚", "起飞时间从晚到早",
                "价格从低到高", "价格从高到低"};

        initTabDescriptor();
    }

    private void initTabDescriptor() {
        List<TabView.TabDescriptor> tabDescriptorList = new ArrayList<>();
        Resources resources = getContext().getResources();
        String[] titles = resources.getStringArray(R.array.filter_titles);
        TypedArray typeArray = resources.obtainTypedArray(R.array.filter_icons);
        // The loop runs over the titles, so the icon array needs an entry for each title; -1 is
        // returned as the id for an icon entry that is not a resource.
        for (int i = 0; i < titles.length; i++) {
            tabDescriptorList.add(new TabView.TabDescriptor(titles[i], typeArray.getResourceId(i, -1)));
        }
        setTabs(tabDescriptorList);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs after inflation so that getChildAt can reach the three tabs these methods need.
        setOnClickListenerForFilterTab();

        setOnClickListenerForTimeSortTab();

        setOnClickListenerForPriceSortTab();
    }

    @SuppressWarnings("WeakerAccess")
    public void setOnClickListenerForFilterTab() {
        View tabChild = getChildAt(FILTER_TAB_INDEX);
        tabChild.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFilterTabClickListener != null) {
                    mOnFilterTabClickListener.onFilterTabClick();
                }
            }
        });
    }

    @SuppressWarnings("WeakerAccess")
    public void setOnClickListenerForTimeSortTab() {
        getChildAt(SortTabIndex.TIME_SORT_TAB_INDEX.getIndex())
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second click on the active tab flips its direction, while a click on
                        // the inactive tab selects it in ascending order; either way the rule
                        // listener fires before the click listener.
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

    @SuppressWarnings("WeakerAccess")
    public void setOnClickListenerForPriceSortTab() {
        getChildAt(SortTabIndex.PRICE_SORT_TAB_INDEX.getIndex())
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle as the time tab: for example, with price active and
                        // ascending, a click gives PRICE_DESCEND.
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
     * Greys out the active tab, puts back its unselected title and removes its direction tag so
     * getSortingRule no longer sees it; does nothing when no tab is active and sends no rule
     * change.
     */
    public void restoreCurrentSortTab() {
        if (mCurrentIndex != null) {
            TextView textView = (TextView) ((ViewGroup) getChildAt(mCurrentIndex.getIndex()))
                    .getChildAt(TEXTVIEW_INDEX);
            ImageView imageView = (ImageView) ((ViewGroup) getChildAt(mCurrentIndex.getIndex()))
                    .getChildAt(IMAGEVIEW_INDEX);
            imageView.setSelected(false);
            textView.setTextColor(getResources().getColor(R.color.grey));
            textView.setText(mTabDescriptors.get(mCurrentIndex.getIndex()).title);
            textView.setTag(R.id.id_asc, null);
            mCurrentIndex = null;
        }
    }

    /**
     * Resets the look and the tag of the given tab but leaves mCurrentIndex alone, so the field
     * can still point at a tab that is now shown as unselected.
     */
    public void restoreSortTab(SortTabIndex index) {
        TextView textView = (TextView) ((ViewGroup) getChildAt(index.getIndex()))
                .getChildAt(TEXTVIEW_INDEX);
        ImageView imageView = (ImageView) ((ViewGroup) getChildAt(index.getIndex()))
                .getChildAt(IMAGEVIEW_INDEX);
        imageView.setSelected(false);
        textView.setTextColor(getResources().getColor(R.color.grey));
        textView.setText(mTabDescriptors.get(index.getIndex()).title);
        textView.setTag(R.id.id_asc, null);
    }

    /**
     * Same as the enum overload, but by child position; refreshSortTabs uses it for every tab that
     * is not current.
     */
    public void restoreSortTab(int index) {
        TextView textView = (TextView) ((ViewGroup) getChildAt(index)).getChildAt(TEXTVIEW_INDEX);
        ImageView imageView = (ImageView) ((ViewGroup) getChildAt(index)).getChildAt(IMAGEVIEW_INDEX);
        imageView.setSelected(false);
        textView.setTextColor(getResources().getColor(R.color.grey));
        textView.setText(mTabDescriptors.get(index).title);
        textView.setTag(R.id.id_asc, null);
    }

    /**
     * Example: selecting PRICE_SORT_TAB_INDEX marks child 2 ascending and clears child 1's tag, so
     * getSortingRule returns PRICE_ASCEND and the listener gets it.
     */
    public void setCurrentSortIndex(SortTabIndex currentIndex) {
        mCurrentIndex = currentIndex;
        //set sort tab title to selected status
        refreshSortTabs();
        SortingRule sortRule = getSortingRule();
        if (sortRule != null && mOnSortingRuleChangeListener != null) {
            mOnSortingRuleChangeListener.onSortingRuleChange(sortRule);
        }
    }

    public SortTabIndex getCurrentIndex() {
        return mCurrentIndex;
    }

    private void refreshSortTabs() {
        // Starts at 1 to skip the filter tab; mCurrentIndex must be non-null here or the
        // comparison below throws.
        for (int i = 1; i < getChildCount(); i++) {
            TextView textView = (TextView) ((ViewGroup) getChildAt(i)).getChildAt(TEXTVIEW_INDEX);
            ImageView imageView = (ImageView) ((ViewGroup) getChildAt(i)).getChildAt(IMAGEVIEW_INDEX);
            if (i == mCurrentIndex.getIndex()) {
                imageView.setSelected(true);
                textView.setTextColor(getResources().getColor(R.color.c002));
                // Selecting a tab always starts it in ascending order with the tag set to true,
                // whatever direction it had before.
                switch (mCurrentIndex) {
                    case TIME_SORT_TAB_INDEX:
                        textView.setText(mTabSelectedTitles[0]);
                        textView.setTag(R.id.id_asc, true);
                        break;
                    case PRICE_SORT_TAB_INDEX:
                        textView.setText(mTabSelectedTitles[2]);
                        textView.setTag(R.id.id_asc, true);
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
     * Requires an active tab whose label has its tag set, since isAsc is unboxed; reaching here
     * through a click on the active tab meets this after setCurrentSortIndex.
     */
    public void reverseCurrentSortTabTitle() {
        TextView textView = (TextView) ((ViewGroup) getChildAt(mCurrentIndex.getIndex()))
                .getChildAt(TEXTVIEW_INDEX);
        Boolean isAsc = (Boolean)textView.getTag(R.id.id_asc);
        switch (mCurrentIndex) {
            case TIME_SORT_TAB_INDEX:
                // Example: time tag true shows the label at index 1 and stores false, so
                // getSortingRule gives TIME_DESCEND.
                if(isAsc){
                    textView.setText(mTabSelectedTitles[1]);
                }else{
                    textView.setText(mTabSelectedTitles[0]);
                }
                break;
            case PRICE_SORT_TAB_INDEX:
                if(isAsc){
                    textView.setText(mTabSelectedTitles[3]);
                }else{
                    textView.setText(mTabSelectedTitles[2]);
                }
                break;
            default:
                break;
        }
        // The tag is flipped only after the label is chosen, because the label choice reads the
        // old direction.
        textView.setTag(R.id.id_asc, !isAsc);

        SortingRule sortRule = getSortingRule();
        if (sortRule != null && mOnSortingRuleChangeListener != null) {
            mOnSortingRuleChangeListener.onSortingRuleChange(sortRule);
        }
    }

    /**
     * Changes only the filter tab's look; sort state and listeners are untouched.
     */
    @SuppressWarnings("WeakerAccess")
    public void setFilterTabSelected() {
        TextView textView = (TextView) ((ViewGroup) getChildAt(FILTER_TAB_INDEX))
                .getChildAt(TEXTVIEW_INDEX);
        ImageView imageView = (ImageView) ((ViewGroup) getChildAt(FILTER_TAB_INDEX))
                .getChildAt(IMAGEVIEW_INDEX);
        imageView.setSelected(true);
        textView.setTextColor(getResources().getColor(R.color.c002));
    }

    /**
     * Greys the filter tab's icon and label without changing its text.
     */
    public void restoreFilterTab() {
        TextView textView = (TextView) ((ViewGroup) getChildAt(FILTER_TAB_INDEX))
                .getChildAt(TEXTVIEW_INDEX);
        ImageView imageView = (ImageView) ((ViewGroup) getChildAt(FILTER_TAB_INDEX))
                .getChildAt(IMAGEVIEW_INDEX);
        imageView.setSelected(false);
        textView.setTextColor(getResources().getColor(R.color.grey));
    }

    /**
     * Checks the time tag first, so if both tags were set time would win; refreshSortTabs clears
     * the other tab's tag, so after a selection only one is set. Returns null when neither tag is
     * present.
     */
    public SortingRule getSortingRule() {
        SortingRule rule;
        Boolean isTimeSortingAsc = (Boolean) ((TextView) ((ViewGroup) getChildAt(SortTabIndex
                .TIME_SORT_TAB_INDEX.getIndex()))
                .getChildAt(TEXTVIEW_INDEX)).getTag(R.id.id_asc);
        if (isTimeSortingAsc == null) {
            Boolean isPriceSortingAsc = (Boolean) ((TextView) ((ViewGroup) getChildAt
                    (SortTabIndex.PRICE_SORT_TAB_INDEX.getIndex()))
                    .getChildAt(TEXTVIEW_INDEX)).getTag(R.id.id_asc);
            if (isPriceSortingAsc == null) {
                rule = null;
            } else {
                // The tag holds true for ascending and false for descending, matching
                // reverseCurrentSortTabTitle.
                rule = isPriceSortingAsc ? SortingRule.PRICE_ASCEND : SortingRule.PRICE_DESCEND;
            }
        } else {
            rule = isTimeSortingAsc ? SortingRule.TIME_ASCEND : SortingRule.TIME_DESCEND;
        }
        return rule;
    }

    public void setOnFilterTabClickListener(OnFilterTabClickListener listener) {
        mOnFilterTabClickListener = listener;
    }

    public void setOnTimeSortTabClickListener(OnTimeSortTabClickListener listener) {
        mOnTimeSortTabClickListener = listener;
    }

    public void setOnPriceSortTabClickListener(OnPriceSortTabClickListener listener) {
        mOnPriceSortTabClickListener = listener;
    }


    public void setOnSortingRuleChangeListener(OnSortingRuleChangeListener listener) {
        mOnSortingRuleChangeListener = listener;
    }

    /**
     * Each constant's index is the child position of its tab in this view.
     */
    public enum SortTabIndex {
        TIME_SORT_TAB_INDEX(1), PRICE_SORT_TAB_INDEX(2);

        private int index;

        SortTabIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * TIME values come from the time tab's tag and PRICE values from the price tab's tag.
     */
    public enum SortingRule {
        TIME_ASCEND,
        TIME_DESCEND,
        PRICE_ASCEND,
        PRICE_DESCEND;
    }

    /**
     * Called by setCurrentSortIndex and reverseCurrentSortTabTitle, and only when getSortingRule
     * returns a non-null rule.
     */
    public interface OnSortingRuleChangeListener {
        void onSortingRuleChange(SortingRule rule);
    }

    /**
     * Fired on any click on the filter tab; the tab's selected look is not changed by the click.
     */
    public interface OnFilterTabClickListener {
        void onFilterTabClick();
    }

    /**
     * Fired after the time tab's sort state has been updated and the rule listener has been
     * called.
     */
    public interface OnTimeSortTabClickListener {
        void onTimeSortTabClick();
    }

    /**
     * Fired after the price tab's sort state has been updated and the rule listener has been
     * called.
     */
    public interface OnPriceSortTabClickListener {
        void onPriceSortTabClick();
    }

}
