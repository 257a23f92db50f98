/*
 * Shows the shopping or purchasing home screen: a horizontal row of top-level categories above a
 * four-column grid of sections for the selected category. onCreate reads order_type, builds the
 * views and starts the category request, and onResume refreshes the cart badge. A choice from the
 * row or from the full-category popup goes through setSelectedCategory and buildSections to refill
 * the grid. Drags on the grid are passed to the collapsible header. The categoryExpanded flag, the
 * two arrow animators and the mask change together each time the popup opens or closes.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.Level1CategoryAdapter;
import com.talnelia.fenbeitong.ui.purchase.adapter.MallCategoryGridAdapter;
import com.talnelia.fenbeitong.ui.purchase.adapter.MallSectionAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.EditProductResult;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategory;
import com.talnelia.fenbeitong.ui.purchase.model.MySection;
import com.talnelia.fenbeitong.view.ShrinkExpandLayout;
import com.talnelia.fenbeitong.view.bookloading.BookLoading;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 商城
 */

public class PurchaseActivity extends BaseActivity {
    /**
     * These view fields are filled by the binder during ButterKnife.bind in onCreate, so they must
     * not be package-private-inaccessible or renamed without changing the binder.
     */
    @Bind(R.id.topShrinkLayout)
    ShrinkExpandLayout mTopShrinkLayout;
    @Bind(R.id.rvCategory)
    RecyclerView mRvCategory;
    @Bind(R.id.lineRightToCategory)
    View mLineRightToCategory;
    @Bind(R.id.ivAllCategory)
    ImageView mIvAllCategory;
    @Bind(R.id.lineBelowCategory)
    View mLineBelowCategory;
    @Bind(R.id.rvProduct)
    RecyclerView mRvProduct;
    @Bind(R.id.loadingView)
    BookLoading mLoadingView;
    @Bind(R.id.tvLoadingFailure)
    TextView mTvLoadingFailure;
    @Bind(R.id.mask)
    View mMask;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.text_shoppingcart_count)
    TextView textShoppingcartCount;
    @Bind(R.id.frame_shoppingcart)
    FrameLayout frameShoppingcart;
    /**
     * Both adapters are created in initViews before loadCategories runs, because the request
     * callbacks and click listeners write into them.
     */
    private Level1CategoryAdapter categoryAdapter;
    private MallSectionAdapter productAdapter;
    /**
     * Raw screen Y of the previous touch event, reset on ACTION_DOWN and advanced on every
     * ACTION_MOVE, so the header gets per-move deltas rather than totals.
     */
    private float lastTouchY;

    /**
     * Tracks whether the arrow is in its expanded position; it flips on every
     * toggleCategoryAnimation call.
     */
    private boolean categoryExpanded = false;
    private ObjectAnimator collapseAnimator;
    private ObjectAnimator expandAnimator;
    /**
     * Stays null until a request returns a non-empty list, because empty results are sent to
     * onFailure instead.
     */
    private List<MallCategory> categories;
    /**
     * Defaults to 1 when no extra is given; 2 selects the "商城" title, and the value is passed on
     * to the cart, search and search-result screens.
     */
    private int orderType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        ButterKnife.bind(this);
        // Read before initViews because the title text depends on it.
        orderType = getIntent().getIntExtra("order_type", 1);
        initViews();
        // Runs after initViews because its callbacks use the adapters and views that initViews
        // sets up.
        loadCategories();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume updates the badge after returning from the cart or any other
        // screen.
        loadShoppingCartCount();
    }

    /*
     * 加载购物车商品数量
     * */
    private void loadShoppingCartCount() {
        ApiRequestFactory.getShoppingCartProductList(this, orderType, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                showCartCount((EditProductResult) response);
            }

            @Override
            public void onFailure(long errorCode, String messahge, @Nullable String stringResultNoContent) {
                ToastUtil.show(getBaseContext(),messahge);
            }

            @Override
            public void onFinish() {

            }

            /*
             * 显示购物车数量
             * */
            public void showCartCount(EditProductResult result) {
                // A total of 0 hides the badge; 150 shows "99+", and 42 shows "42".
                if (result.getTotal_amount() != 0) {
                    textShoppingcartCount.setVisibility(View.VISIBLE);
                    if (result.getTotal_amount() > 99) {
                        textShoppingcartCount.setText("99+");
                    } else {
                        textShoppingcartCount.setText("" + result.getTotal_amount());
                    }
                } else {
                    textShoppingcartCount.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setStatusColor() {

    }

    @Override
    public void setSystemInvadeBlack() {

    }

    private void initViews() {
        // Header clicks for back, cart and search are routed to this activity's onClick.
        mTopShrinkLayout.setOnBackClickListener(this);
        mTopShrinkLayout.setOnShoppingCartClickListener(this);
        mTopShrinkLayout.setOnSearchBarClickListener(this);
        if (orderType == 2) {
            tvTitle.setText("商城");
        } else {
            tvTitle.setText("采购");
        }
        //可水平滚动的分类
        mRvCategory.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; showCategories fills it once the request succeeds.
        categoryAdapter = new Level1CategoryAdapter(null);
        mRvCategory.setAdapter(categoryAdapter);
        // A tap marks the category as selected, redraws the row so the highlight moves, and
        // rebuilds the grid for that category.
        mRvCategory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallCategory item = (MallCategory) adapter.getItem(position);
                categoryAdapter.setSelectedCategory(item);
                adapter.notifyDataSetChanged();
                productAdapter.setNewData(buildSections(item));
            }
        });
        //点击显示所有分类
        mIvAllCategory.setOnClickListener(this);
        // Collapse rotates the arrow from 180 to 0 degrees and expand from 0 to 180;
        // toggleCategoryAnimation chooses which one to run.
        collapseAnimator = AnimatorUtil.createRotateAnimator(
                mIvAllCategory, 180, 0);
        expandAnimator = AnimatorUtil.createRotateAnimator(
                mIvAllCategory, 0, 180);
        mRvProduct.setLayoutManager(new StaggeredGridLayoutManager(4,
                StaggeredGridLayoutManager.VERTICAL));
        // The adapter uses two layouts, one for section heads and one for section content.
        productAdapter = new MallSectionAdapter(
                this, R.layout.item_section_content, R.layout.item_section_head, null);
        mRvProduct.setAdapter(productAdapter);
        //点击三级分类
        mRvProduct.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnalyticsHelper.trackEvent(PurchaseActivity.this, "Purchase_Classfiy_Click");
                MySection item = (MySection) adapter.getItem(position);
                MallCategory.SubCategoriesBean.ThirdCategoryBean thirdCategoryBean = item.getThirdCategoryBean();
                // Entries with no third-level bean are ignored, so only third-level category items
                // open the search results.
                if (thirdCategoryBean != null) {
                    String categoryCode = String.valueOf(thirdCategoryBean.getCategory_code());
                    startActivity(PurchaseSearchResultActivity.newIntent(PurchaseActivity.this,
                            categoryCode, orderType));

                }
            }
        });
        //商品上下滑动时触发顶部收起
        mRvProduct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true keeps the grid from handling the event, so it does not scroll
                // while the header is resized.
                boolean consumed = false;
                int action = event.getAction();
                float rawY = event.getRawY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchY = rawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentRawY = event.getRawY();

                        int layoutState = mTopShrinkLayout.getLayoutState();
                        // In layout states 1 or 2 every move delta goes to the header, in either
                        // direction.
                        if (layoutState == 2
                                || layoutState == 1) {
                            mTopShrinkLayout.shrinkExpand(currentRawY - lastTouchY);
                            consumed = true;
                        } else {
                            // Otherwise the header takes the drag only when the first fully
                            // visible item is position 0 and the finger moves down. For example,
                            // lastTouchY 500 and currentRawY 520 gives +20. Passing null makes the
                            // manager allocate one entry per span.
                            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRvProduct.getLayoutManager();
                            int[] firstVisibleItemPositions = layoutManager.findFirstCompletelyVisibleItemPositions((int[]) null);
                            if (firstVisibleItemPositions.length != 0
                                    && firstVisibleItemPositions[0] == 0
                                    && (currentRawY - lastTouchY) > 0) {
                                mTopShrinkLayout.shrinkExpand(currentRawY - lastTouchY);
                                consumed = true;
                            }
                        }
                        // Moving the baseline each time makes the next delta relative to this
                        // event and not to ACTION_DOWN.
                        lastTouchY = currentRawY;
                        break;
                    // Nothing happens on lift, so the event is not consumed.
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return consumed;
            }
        });
        mTvLoadingFailure.setOnClickListener(this);


    }

    /**
     * 构造3级分类的商品列表(section)
     *
     * @param category 右侧展示商品List所表示的Category
     * @return 右边界面展示的商品List
     */
    public List<SectionEntity> buildSections(MallCategory category) {
        // Flattens two levels into one list: a header per subcategory followed by its children. A
        // subcategory with 3 children plus one with null children gives 5 entries. A null category
        // or null subcategory list gives an empty list.
        List<SectionEntity> sections = new ArrayList<>();
        if (category != null) {
            List<MallCategory.SubCategoriesBean> level1SubCategoriesList
                    = category.getSub_categories();
            if (level1SubCategoriesList != null) {
                //构造一级分类
                for (MallCategory.SubCategoriesBean level1Category : level1SubCategoriesList) {
                    sections.add(new MySection(true, level1Category.getDescribe(), false));
                    List<MallCategory.SubCategoriesBean.ThirdCategoryBean> level2SubCategoriesList
                            = level1Category.getSub_categories();
                    if (level2SubCategoriesList != null) {
                        //构造二级分类中的商品
                        for (MallCategory.SubCategoriesBean.ThirdCategoryBean level2Category : level2SubCategoriesList) {
                            sections.add(new MySection(level2Category));
                        }
                    }
                }
            }
        }
        return sections;
    }

    /**
     * 加载商品分类
     */
    private void loadCategories() {
        // Shows the spinner and hides the retry text before each request, including retries from
        // tvLoadingFailure.
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.start();
        mTvLoadingFailure.setVisibility(View.GONE);
        ApiRequestFactory.getMallCategories(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                List<MallCategory> categories = (List<MallCategory>) response;
                // An empty result is treated the same as a server error, so showCategories never
                // sees an empty list.
                if (ListUtil.isEmpty(categories)) {
                    onFailure(-1, "获取商品信息失败", null);
                } else {
                    // Stored on the activity so the popup and later selections can use it.
                    PurchaseActivity.this.categories = categories;
                    showCategories();
                }
            }

            @Override
            public void onFailure(long errorCode, String message, String stringResultNoContent) {
                // The retry text becomes visible; tapping it calls loadCategories again.
                mTvLoadingFailure.setVisibility(View.VISIBLE);
                ToastUtil.show(PurchaseActivity.this, message);
            }

            @Override
            public void onFinish() {
                mLoadingView.stop();
                mLoadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 显示数据
     */
    private void showCategories() {
        // The first category is selected by default; get(0) is reached only after the non-empty
        // check in onSuccess.
        categoryAdapter.setNewData(categories);
        categoryAdapter.setSelectedCategory(categories.get(0));
        productAdapter.setNewData(buildSections(categories.get(0)));
        // The row, the arrow, the dividers and the grid are made visible only once there is data
        // to show.
        mRvCategory.setVisibility(View.VISIBLE);
        mLineRightToCategory.setVisibility(View.VISIBLE);
        mIvAllCategory.setVisibility(View.VISIBLE);
        mLineBelowCategory.setVisibility(View.VISIBLE);
        mRvProduct.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.llSearchBar, R.id.ibBack, R.id.ibShoppingCart, R.id.ivAllCategory,
            R.id.tvLoadingFailure})
    public void onClick(View v) {
        // The base class handles the click first, then the switch acts on this screen's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibBack:
                //关闭此页面
                finish();
                break;
            case R.id.ibShoppingCart:
                //购物车
                startActivity(new Intent(this, ShoppingCartV2Activity.class).putExtra("order_type", orderType));
                break;
            case R.id.llSearchBar:
                //查询
                startActivity(new Intent(this, PurchaseSearchResultActivity.class).putExtra("order_type", orderType));
                break;
            case R.id.ivAllCategory:
                //显示所有分类信息
                showCategoryPopup();
                break;
            case R.id.tvLoadingFailure:
                //重新获取分类信息
                loadCategories();
                break;

        }
    }

    /**
     * 显示分类列表的弹窗
     */
    private void showCategoryPopup() {
        // Before categories have loaded, the arrow does nothing and the animation state is left
        // unchanged.
        if (ListUtil.isEmpty(categories)) {
            return;
        }
        final View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_window_purchase_category, null);
        final PopupWindow popupWindow = new PopupWindow(
                contentView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives key and touch input while it is showing.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Elevation is set only above Lollipop, so API 22 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(10.0f);
        }
        final RecyclerView categoryRecycler = (RecyclerView) contentView.findViewById(R.id.rvCategory);
        categoryRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        categoryRecycler.setAdapter(new MallCategoryGridAdapter(categories));
        // The popup and the row share one categories list, so a grid position also indexes the
        // row, which lets scrollToPosition bring the chosen category into view.
        categoryRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallCategory category = (MallCategory) adapter.getItem(position);
                categoryAdapter.setSelectedCategory(category);
                categoryAdapter.notifyDataSetChanged();
                productAdapter.setNewData(buildSections(category));
                mRvCategory.scrollToPosition(position);
                popupWindow.dismiss();
            }
        });
        // Dismissal toggles the state back, so each open and close pair leaves categoryExpanded
        // where it started.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleCategoryAnimation();
            }
        });
        // The state is toggled before showing, which rotates the arrow and shows the mask while
        // the popup is open.
        toggleCategoryAnimation();
        popupWindow.showAsDropDown(mRvCategory, 0, 0);
    }

    /**
     * When expanded, it runs the collapse rotation and hides the mask; otherwise it runs the
     * expand rotation and shows the mask. The flag flips afterwards.
     */
    private void toggleCategoryAnimation() {
        if (categoryExpanded) {
            collapseAnimator.start();
            mMask.setVisibility(View.GONE);
        } else {
            expandAnimator.start();
            mMask.setVisibility(View.VISIBLE);
        }
        categoryExpanded = !categoryExpanded;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both animators are created in initViews during onCreate, so they exist here; cancelling
        // stops any rotation still running when the screen stops.
        collapseAnimator.cancel();
        expandAnimator.cancel();
    }
}
