/*
 * Collapsible header: shrinkExpand takes a vertical drag amount and resizes the layout between a
 * minimum height from a styled attribute and a maximum height from its own layout params. As the
 * height changes, it fades the title and moves the search bar's margins in step. onFinishInflate
 * finds the back button, title, shopping cart and search bar children and records the search bar's
 * expanded margins, so it must run before shrinkExpand or any click setter. The state moves among
 * shrank, shrinking and expanded, and a registered OnSlidingListener hears each change.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.talnelia.fenbeitong.R;

public class ShrinkExpandLayout extends ConstraintLayout {

    /**
     * There is no separate expanding state: any height between the bounds counts as shrinking,
     * whichever way it moves.
     */
    public static final int LAYOUT_STATE_SHRANK = 0;
    public static final int LAYOUT_STATE_SHRINKING = 1;

    public static final int LAYOUT_STATE_EXPANDED = 2;

    /**
     * When the matching attribute is absent, these are used as-is in pixels, since getDimension
     * returns the default unconverted.
     */
    private static final int DEFAULT_MIN_HEIGHT_UNIT_DP = 48;
    private static final int DEFAULT_SEARCH_BAR_MARGIN_LEFT_AFTER_SHRANK_UNIT_DP = 50;
    private static final int DEFAULT_SEARCH_BAR_MARGIN_RIGHT_AFTER_SHRANK_UNIT_DP = 50;
    private static final int DEFAULT_SEARCH_BAR_MARGIN_BOTTOM_AFTER_SHRANK_UNIT_DP = 0;

    private int mLayoutMinHeight;
    /**
     * Pixel bounds for the height; shrinkExpand divides by their difference, so they must differ.
     */
    private int mLayoutMaxHeight;
    private View mIbBack;

    private View mShoppingCart;
    private View mTitle;
    private View mLlSearchBar;
    // top view 的当前状态
    private int mLayoutState;

    /**
     * The before values are the expanded margins read from XML; the after values are the collapsed
     * targets, and shrinkExpand blends between the two.
     */
    private int mSearchBarMarginBottomBeforeShrank;
    private int mSearchBarMarginBottomAfterShrank;
    private int mSearchBarMarginLeftBeforeShrank;
    private int mSearchBarMarginLeftAfterShrank;
    private int mSearchBarMarginRightBeforeShrank;
    private int mSearchBarMarginRightAfterShrank;

    private OnSlidingListener mSlidingListener;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mIbBack = findViewById(R.id.ibBack);
        mTitle = findViewById(R.id.tvTitle);
        mShoppingCart = findViewById(R.id.ibShoppingCart);
        mLlSearchBar = findViewById(R.id.llSearchBar);
        // The search bar and back button need margin params with exact heights, because the
        // heights are read from the params rather than measured.
        MarginLayoutParams llSearchBarLayoutParams = (MarginLayoutParams) mLlSearchBar
                .getLayoutParams();
        int searchBarHeight = llSearchBarLayoutParams.height;
        mSearchBarMarginLeftBeforeShrank = llSearchBarLayoutParams.leftMargin;
        mSearchBarMarginRightBeforeShrank = llSearchBarLayoutParams.rightMargin;
        mSearchBarMarginBottomBeforeShrank = llSearchBarLayoutParams.bottomMargin;

        MarginLayoutParams ibBackLayoutParams = (MarginLayoutParams) mIbBack.getLayoutParams();
        int diff = ibBackLayoutParams.height - searchBarHeight;
        if (diff >= 0) {
            // Centres the collapsed search bar on the back button's height: a 48 px button and a
            // 32 px bar give 8, and a bar taller than the button gets 0.
            mSearchBarMarginBottomAfterShrank = diff / 2;
        } else {
            mSearchBarMarginBottomAfterShrank = 0;
        }
        // Taken from the layout params, so the layout needs an exact height; wrap_content or
        // match_parent give a negative value here.
        // Nested in an inflated layout, the params are attached only after this call; they are
        // read in onAttachedToWindow then.
        if (getLayoutParams() != null) {
            mLayoutMaxHeight = getLayoutParams().height;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only fills in the maximum when onFinishInflate could not; a value already read is kept.
        if (mLayoutMaxHeight == 0 && getLayoutParams() != null) {
            mLayoutMaxHeight = getLayoutParams().height;
        }
    }

    public ShrinkExpandLayout(Context context) {
        this(context, null);
    }

    public ShrinkExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShrinkExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Theme theme = context.getTheme();
        TypedArray typedArray = theme
                .obtainStyledAttributes(attrs, R.styleable.ShrinkExpandLayout, defStyleAttr, 0);
        if (typedArray != null) {
            // Styled attributes are read by position: index 3 feeds the minimum height, and 0 and
            // 1 feed the collapsed left and right margins.
            mLayoutMinHeight = (int) typedArray.getDimension(
                    3, DEFAULT_MIN_HEIGHT_UNIT_DP);
            mSearchBarMarginLeftAfterShrank = (int) typedArray.getDimension(0, DEFAULT_SEARCH_BAR_MARGIN_LEFT_AFTER_SHRANK_UNIT_DP);
            mSearchBarMarginRightAfterShrank = (int) typedArray.getDimension(1, DEFAULT_SEARCH_BAR_MARGIN_RIGHT_AFTER_SHRANK_UNIT_DP);
            typedArray.recycle();
        }
        mLayoutState = LAYOUT_STATE_EXPANDED;
    }

    public void shrinkExpand(float translation) {
        int lastState = mLayoutState;
        int state = mLayoutState;
        // Skips drags that push past an end already reached: shrank with translation ≤ 0, or
        // expanded with translation ≥ 0. A positive translation grows the height and a negative
        // one shrinks it.
        if (!(((lastState == LAYOUT_STATE_SHRANK && translation <= 0.0f) || (lastState == LAYOUT_STATE_EXPANDED && translation >= 0.0f)))) {
            int currentHeight = (int) (getLayoutHeight() + translation);
            // From an end state the first step only switches to shrinking; the bounds and the end
            // states are reached from the shrinking branch.
            if (lastState == LAYOUT_STATE_SHRANK) {
                if (currentHeight > mLayoutMinHeight) {
                    state = LAYOUT_STATE_SHRINKING;
                }
            } else if (lastState == LAYOUT_STATE_EXPANDED) {
                if (currentHeight < mLayoutMaxHeight) {
                    state = LAYOUT_STATE_SHRINKING;
                }
            } else {
                // Example with bounds 48 and 200: at a height of 60, a translation of -20 gives
                // 40, which is clamped to 48 and marked shrank.
                if (currentHeight <= mLayoutMinHeight) {
                    currentHeight = mLayoutMinHeight;
                    state = LAYOUT_STATE_SHRANK;
                } else if (currentHeight >= mLayoutMaxHeight) {
                    currentHeight = mLayoutMaxHeight;
                    state = LAYOUT_STATE_EXPANDED;
                } else {
                    state = LAYOUT_STATE_SHRINKING;
                }
            }
            mLayoutState = state;

            // The ratio is 0 at the minimum and 1 at the maximum; with bounds 48 and 200, a height
            // of 124 gives 76 / 152 = 0.5.
            float currentHeightRatio = ((float) (currentHeight - mLayoutMinHeight)) / (mLayoutMaxHeight - mLayoutMinHeight);

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = currentHeight;

            setLayoutParams(layoutParams);

            // The title is invisible when collapsed and opaque when expanded.
            mTitle.setAlpha(currentHeightRatio);

            // A ratio of 1 gives the before margin and 0 gives the after margin; with a left
            // margin of 16 expanded and 50 collapsed, 0.5 gives 50 - 17 = 33.
            int leftMargin = mSearchBarMarginLeftAfterShrank - (int) ((mSearchBarMarginLeftAfterShrank
                    - mSearchBarMarginLeftBeforeShrank) * currentHeightRatio);
            int rightMargin = mSearchBarMarginRightAfterShrank - (int) ((mSearchBarMarginRightAfterShrank
                    - mSearchBarMarginRightBeforeShrank) * currentHeightRatio);
            int bottomMargin = (int) (currentHeightRatio * (mSearchBarMarginBottomBeforeShrank
                    - mSearchBarMarginBottomAfterShrank)) + mSearchBarMarginBottomAfterShrank;
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mLlSearchBar.getLayoutParams();
            marginLayoutParams.leftMargin = leftMargin;
            marginLayoutParams.rightMargin = rightMargin;
            marginLayoutParams.bottomMargin = bottomMargin;
            mLlSearchBar.setLayoutParams(marginLayoutParams);

            // Fires only when this call actually changed the state.
            if (lastState != state && mSlidingListener != null) {
                mSlidingListener.onStateChangedListener(state);
            }
        }
    }

    /**
     * 获得布局的高度
     *
     * @return 高度
     */
    private float getLayoutHeight() {
        // getHeight is the last laid-out height, so calls made before the requested layout pass
        // add to the old height.
        return getHeight();
    }

    public int getLayoutState() {
        return mLayoutState;
    }

    public void setOnBackClickListener(OnClickListener onClickListener) {
        mIbBack.setOnClickListener(onClickListener);
    }

    public void setOnShoppingCartClickListener(OnClickListener onClickListener) {
        mShoppingCart.setOnClickListener(onClickListener);
    }

    public void setOnSearchBarClickListener(OnClickListener onClickListener) {
        mLlSearchBar.setOnClickListener(onClickListener);
    }

    public interface OnSlidingListener {
        void onStateChangedListener(int layoutState);
    }

    public void setOnSlidingListener(OnSlidingListener onSlidingListener) {
        mSlidingListener = onSlidingListener;
    }
}
