/*
 * Shows purchase search results with price and rating sorting and a right-side filter drawer. It
 * either starts from a category code passed in its Intent, searching that category at once with
 * brand filtering only, or waits for a keyword typed into the search box. One
 * SearchPurchaseRequest accumulates the keyword, sort, address, brand and category choices and is
 * handed to PurchaseSearchResultFragment, which runs the search and reports each result back
 * through onItemLoaded. That callback stores the result's aggregation and rebuilds the drawer's
 * brand and category lists from it. The cart badge is reloaded from the server on create and on
 * every resume.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.PurchaseCategoryAdapter;
import com.talnelia.fenbeitong.ui.purchase.adapter.PurchaseFilterRightBrandAdapter;
import com.talnelia.fenbeitong.ui.purchase.fragment.PurchaseSearchResultFragment;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.ui.purchase.model.EditProductResult;
import com.talnelia.fenbeitong.ui.purchase.model.PurchaseItem;
import com.talnelia.fenbeitong.ui.purchase.model.SearchPurchaseRequest;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

public class PurchaseSearchResultActivity extends BaseActivity implements PurchaseSearchResultFragment.ResultCallback {
    /**
     * Intent extra key for the category code. newIntent writes it and initRequest reads it, so
     * both must use this same key.
     */
    private static String thirdCategoryExtraKey = "third_category";

    @Bind(R.id.edit_keyword)
    EditText editKeyword;

    @Bind(R.id.linear_purchase_filter)
    LinearLayout linearPurchaseFilter;

    @Bind(R.id.frame_content)
    FrameLayout frameContent;

    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @Bind(R.id.listview_class_right)
    ExpandableListView listviewClassRight;
    @Bind(R.id.ll_left_filter_brand)
    LinearLayout llLeftFilterBrand;
    @Bind(R.id.tv_left_filter_brand)
    TextView tvLeftFilterBrand;
    @Bind(R.id.iv_filter_brand)
    ImageView ivFilterBrand;
    @Bind(R.id.image_red_circle)
    ImageView imageRedCircle;

    @Bind(R.id.ll_left_filter_class)
    LinearLayout llLeftFilterClass;
    @Bind(R.id.tv_left_filter_class)
    TextView tvLeftFilterClass;
    @Bind(R.id.iv_filter_class)
    ImageView ivFilterClass;
    @Bind(R.id.image_red_circle_class)
    ImageView imageRedCircleClass;
    @Bind(R.id.listview_brand_right)
    ListView listviewBrandRight;
    @Bind(R.id.listview_left)
    ListView listviewLeft;
    @Bind(R.id.text_tab_filer)
    TextView textTabFiler;

    @Bind(R.id.tv_price_filter)
    TextView tvPriceFilter;
    @Bind(R.id.tv_opinion_filter)
    TextView tvOpinionFilter;

    @Bind(R.id.tv_search_purchase)
    TextView tvSearchPurchase;
    @Bind(R.id.iv_option_sort)
    ImageView ivOptionSort;
    @Bind(R.id.iv_price_sort)
    ImageView ivPriceSort;
    @Bind(R.id.text_shoppingcart_count)
    TextView textShoppingcartCount;
    @Bind(R.id.only_see_goods)
    LinearLayout onlySeeGoods;

    /**
     * Category code from the Intent, where empty or null means keyword mode. searchByKeyword sets
     * it to empty, which makes later filter rebuilds open on the class tab.
     */
    private String categoryCode;
    private AddressItemRequest address;
    /**
     * Chooses which right-hand drawer list switchFilterTab shows: true shows brands, false shows
     * categories. showClassFilter is set alongside it, but switchFilterTab reads only
     * showBrandFilter.
     */
    private boolean showBrandFilter;
    /**
     * When true, onItemLoaded replaces the stored aggregation with the newly loaded one.
     */
    private boolean refreshAggregation;
    private boolean showClassFilter;
    /**
     * Direction for the next sort click. It is shared by price and rating sorting and flipped
     * after each of those clicks.
     */
    private boolean ascending = true;


    private PurchaseCategoryAdapter categoryAdapter;
    private PurchaseFilterRightBrandAdapter brandAdapter;
    /**
     * Brand and category buckets from the last accepted result. It stays null until the first
     * onItemLoaded, and the reset and confirm buttons skip their list work until then.
     */
    private PurchaseItem.AggregationBean aggregation;
    private PurchaseSearchResultFragment searchResultFragment;

    private SearchPurchaseRequest searchRequest;
    /**
     * Selected category codes and brand names. The same list objects are passed to the request
     * setters and to the adapters, and the code clears them in place instead of reassigning them.
     */
    private List<Integer> categoryCodes = new ArrayList<>();
    private List<String> brandNames = new ArrayList<>();
    private PurchaseItem purchaseItem;

    @Bind(R.id.only_see_goods_img)
    ImageView onlySeeGoodsImg;

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.tv_chose_address)
    TextView tvChoseAddress;
    @Bind(R.id.shopping_car)
    ImageView shoppingCar;

    /**
     * Tracks the checkbox image state and the value last written to the request's check_purchase
     * flag.
     */
    private boolean onlyPurchaseChecked = false;

    /**
     * Order type read from the Intent, defaulting to 1. It is passed to the fragment, the cart
     * request and the cart screen.
     */
    private int orderType;

    /**
     * Builds the launch Intent. thirdCategory may be null or empty to open the screen in keyword
     * mode.
     */
    public static Intent newIntent(Context context, String thirdCategory, int orderType) {
        Intent intent = new Intent(context, PurchaseSearchResultActivity.class);
        intent.putExtra(thirdCategoryExtraKey, thirdCategory);
        intent.putExtra("order_type", orderType);
        return intent;
    }

    /**
     * Order matters here. Views are bound before anything touches them, and orderType is read
     * before initRequest because initRequest already requests the cart count for that order type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_search_result);
        ButterKnife.bind(this);
        orderType = getIntent().getIntExtra("order_type", 1);
        initRequest();
        refreshAggregation = true;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Keyword mode: the fragment is told to skip its first load, and the keyboard is toggled
        // so the user can type straight away.
        if (TextUtils.isEmpty(categoryCode)) {
            searchResultFragment = new PurchaseSearchResultFragment();
            searchResultFragment.setSuppressInitialLoad(true);
            searchResultFragment.setSearchType(orderType);
            searchResultFragment.setSuppressInitialLoad(true);
            KeyboardUtil.toggleInput(this);
        } else {
            // Integer.valueOf requires a decimal integer string, or creation fails. For example,
            // "1203" becomes the one-element list [1203], sent together with a request for
            // aggregation.
            categoryCodes.add(Integer.valueOf(categoryCode));
            searchRequest.setCategory_code(categoryCodes);
            searchRequest.setNeed_aggregat(true);

            // Entry from a category hides the class tab and category list, leaving only brand
            // filtering. resetFilters and the reset button later test this GONE visibility to tell
            // the two modes apart.
            llLeftFilterClass.setVisibility(View.GONE);
            listviewClassRight.setVisibility(View.GONE);
            listviewBrandRight.setVisibility(View.VISIBLE);

            frameContent.setVisibility(View.VISIBLE);
            linearPurchaseFilter.setVisibility(View.VISIBLE);
            searchResultFragment = new PurchaseSearchResultFragment();
            searchResultFragment.setSearchType(orderType);
            searchResultFragment.setSearchRequest(searchRequest);

            showBrandFilter = true;
            showClassFilter = false;
            switchFilterTab();
            KeyboardUtil.hideInput(this);
        }
        // Both branches install the fragment into frame_content. In keyword mode, frame_content is
        // first made visible by refreshSearchResult.
        transaction.replace(R.id.frame_content, searchResultFragment);
        transaction.commit();
        setupSearchListener();
    }

    private void initRequest() {
        searchRequest = new SearchPurchaseRequest();
        categoryCode = getIntent().getStringExtra(thirdCategoryExtraKey);
        loadShoppingCartCount();
    }

    /**
     * Reloads the badge each time the screen returns to the foreground, for example after the cart
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadShoppingCartCount();
    }

    /**
     * Fetches the cart contents for the current order type and updates the badge on success. A
     * failure only shows the server's message as a toast.
     */
    private void loadShoppingCartCount() {
        ApiRequestFactory.getShoppingCartProductList(this, orderType, new ApiRequestListener<EditProductResult>() {
            @Override
            public void onSuccess(EditProductResult response) {
                updateCartCount(response);
            }

            @Override
            public void onFailure(long errCode, String errMessage, @Nullable String requestId) {
                ToastUtil.show(getBaseContext(), errMessage);
            }

            @Override
            public void onFinish() {

            }

            // Badge rules: a total of zero hides it, 1 to 99 shows the number (7 shows "7"), and
            // anything above 99 shows "99+" (150 shows "99+").
            public void updateCartCount(EditProductResult response) {
                if (response.getTotal_amount() != 0) {
                    textShoppingcartCount.setVisibility(View.VISIBLE);
                    if (response.getTotal_amount() > 99) {
                        textShoppingcartCount.setText("99+");
                    } else {
                        textShoppingcartCount.setText(response.getTotal_amount() + "");
                    }
                } else {
                    textShoppingcartCount.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setupSearchListener() {
        editKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchByKeyword();
                }
                return false;
            }
        });
    }

    /**
     * Starts a fresh keyword search. It clears brand and category selections, asks for aggregation
     * again, and shows the class tab so results can be narrowed by category. Sort order, address
     * codes and the check_purchase flag already on the request carry over. Clearing categoryCode
     * makes the next filter rebuild open on the class tab.
     */
    private void searchByKeyword() {
        String keyword = editKeyword.getText().toString().trim();
        if (!StringUtil.isEmpty(keyword)) {
            brandNames.clear();
            categoryCodes.clear();
            searchRequest.setBrand_name(brandNames);
            searchRequest.setCategory_code(categoryCodes);
            searchRequest.setQuery(keyword);
            searchRequest.setNeed_aggregat(true);
            refreshAggregation = true;
            refreshSearchResult();
            llLeftFilterClass.setVisibility(View.VISIBLE);
            KeyboardUtil.hideInput(this, editKeyword);
            categoryCode = "";
        } else {
            ToastUtil.show(this, "请输入关键词");
        }
    }

    /**
     * Shows results and the filter bar, then reruns the search with the shared request, so every
     * change made to searchRequest so far takes effect.
     */
    private void refreshSearchResult() {
        frameContent.setVisibility(View.VISIBLE);
        linearPurchaseFilter.setVisibility(View.VISIBLE);
        searchResultFragment.startSearch(searchRequest);
    }

    /**
     * Rebuilds the drawer lists from the stored aggregation and does nothing until a result has
     * loaded. The default tab is brands when the screen came from a category and classes
     * otherwise. Each call creates new adapters, passing in the current selection lists.
     */
    private void setupBrandFilter() {
        if (purchaseItem != null) {
            showBrandFilter = false;
            showClassFilter = true;
            if (!TextUtils.isEmpty(categoryCode)) {
                this.showBrandFilter = true;
                this.showClassFilter = false;
            }
            switchFilterTab();

            brandAdapter = new PurchaseFilterRightBrandAdapter(this, aggregation.getBrand_names(), brandNames);
            brandAdapter.setListener(new PurchaseFilterRightBrandAdapter.OnFilterChangedListener() {
                @Override
                public void onFilterChanged() {
                    // Recomputes brandNames from the selected flags in the aggregation's brand
                    // list, in that list's order. For example, with distinct brands A, B and C
                    // where B and C are selected, the list becomes [B, C].
                    brandNames.clear();
                    for (PurchaseItem.AggregationBean.BrandNamesBean namesBean : aggregation.getBrand_names()) {
                        if (namesBean.isSelected()) {
                            brandNames.add(namesBean.getBrand_name());
                        } else {
                            if (brandNames.contains(namesBean.getBrand_name())) {
                                brandNames.remove(namesBean.getBrand_name());
                            }
                        }
                    }
                    if (brandNames.size() != 0) {
                        imageRedCircle.setVisibility(View.GONE);
                    } else {
                        imageRedCircle.setVisibility(View.GONE);
                    }
                }
            });
            listviewBrandRight.setAdapter(brandAdapter);

            setupCategoryFilter();
        }
    }

    /**
     * Flattens the aggregation's two lower levels into an expandable list. Each second-level
     * category's describe text becomes a group, mapped to that category's third-level children,
     * and groups keep the aggregation's order. If two second-level entries share a describe text,
     * both appear as groups but the map keeps only the later one's children, so both groups show
     * those children.
     */
    private void setupCategoryFilter() {
        HashMap<String, List<PurchaseItem.AggregationBean.CategoriesBean.SubCategoriesBean.ThirdCategoryBean>> categoryMap = new HashMap<>();
        List<String> secondCategoryList = new ArrayList<>();
        for (int i = 0; i < aggregation.getCategories().size(); i++) {
            for (int j = 0; j < aggregation.getCategories().get(i).getSub_categories().size(); j++) {
                secondCategoryList.add(aggregation.getCategories().get(i).getSub_categories().get(j).getDescribe());
                categoryMap.put(aggregation.getCategories().get(i).getSub_categories().get(j).getDescribe(),
                        aggregation.getCategories().get(i).getSub_categories().get(j).getSub_categories());
            }
        }
        categoryAdapter = new PurchaseCategoryAdapter(secondCategoryList, categoryMap, this, categoryCodes);
        categoryAdapter.setListener(new PurchaseCategoryAdapter.OnCategorySelectListener() {
            @Override
            public void onCategorySelected(PurchaseItem.AggregationBean.CategoriesBean.SubCategoriesBean.ThirdCategoryBean selectedItem) {
                // Selected codes are appended as Integers to categoryCodes, which the confirm
                // button later sets on the request.
                if (selectedItem.isSelected()) {
                    categoryCodes.add(Integer.valueOf(selectedItem.getCategory_code()));
                } else {
                    if (categoryCodes.contains(selectedItem.getCategory_code())) {
                        categoryCodes.remove(Integer.valueOf(selectedItem.getCategory_code()));
                    }
                }
            }
        });
        listviewClassRight.setAdapter(categoryAdapter);
        // 不显示group前面的箭头
        listviewClassRight.setGroupIndicator(null);
    }

    /**
     * Single handler for every clickable view the binder wires up, dispatched on the view id.
     */
    @Override
    @OnClick({R.id.actionbar_back, R.id.tv_search_purchase, R.id.linear_purchase_filter, R.id.linear_price_filter,
            R.id.tv_chose_address, R.id.only_see_goods, R.id.ll_left_filter_class, R.id.ll_left_filter_brand,
            R.id.btn_filter_reset, R.id.btn_filter_confirm, R.id.linear_opinion_filter, R.id.frame_shoppingcart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frame_shoppingcart:
                startActivity(new Intent(this, ShoppingCartV2Activity.class).putExtra("order_type", orderType));
                break;
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.tv_search_purchase:
                AnalyticsHelper.trackEvent(this, "Purchase_Search");
                searchByKeyword();
                break;
            case R.id.linear_purchase_filter:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            // Price sorting uses sort_by 1 and resets the rating tab's label and icon. Because
            // ascending is shared with rating, the direction alternates across both tabs. A first
            // price click sends asc, a following rating click sends desc, and the next price click
            // sends asc again.
            case R.id.linear_price_filter:
                AnalyticsHelper.trackEvent(this, "Purchase_Sort_Click");
                highlightTab(true, tvPriceFilter);
                highlightTab(false, tvOpinionFilter);
                tvOpinionFilter.setText("好评");
                ivOptionSort.setImageResource(R.drawable.ic_sorting);
                searchRequest.setSort_by(1);
                if (ascending) {
                    searchRequest.setOrder("asc");
                    ivPriceSort.setImageResource(R.drawable.ic_sorting_up);
                } else {
                    searchRequest.setOrder("desc");
                    ivPriceSort.setImageResource(R.drawable.ic_sorting_down);
                }
                ascending = !ascending;
                refreshSearchResult();
                break;
            // Rating sorting mirrors price sorting, using sort_by 2 and the same shared direction
            // toggle.
            case R.id.linear_opinion_filter:
                AnalyticsHelper.trackEvent(this, "Purchase_Sort_Click");
                highlightTab(true, tvOpinionFilter);
                highlightTab(false, tvPriceFilter);
                tvPriceFilter.setText("价格");
                ivPriceSort.setImageResource(R.drawable.ic_sorting);
                searchRequest.setSort_by(2);//好评
                if (ascending) {
                    searchRequest.setOrder("asc");
                    ivOptionSort.setImageResource(R.drawable.ic_sorting_up);
                } else {
                    searchRequest.setOrder("desc");
                    ivOptionSort.setImageResource(R.drawable.ic_sorting_down);
                }
                ascending = !ascending;
                refreshSearchResult();
                break;
            // Request code 101 ties this launch to onActivityResult. If an address was already
            // chosen, its id is passed as change_address.
            case R.id.tv_chose_address:
                Intent intent = new Intent(getBaseContext(), PurcahseChooseAddressActivity.class);
                if (address != null) {
                    intent.putExtra("change_address", address.getId()); // 修改地址
                }
                startActivityForResult(intent, 101);
                break;
            // Flips the flag, its checkbox image and the request field only. No search runs here,
            // so the change applies on the next search or sort.
            case R.id.only_see_goods:
                if (onlyPurchaseChecked) {
                    onlyPurchaseChecked = false;
                    onlySeeGoodsImg.setImageResource(R.drawable.checkbox_default);
                } else {
                    onlyPurchaseChecked = true;
                    onlySeeGoodsImg.setImageResource(R.drawable.checkbox_selected);
                }
                searchRequest.setCheck_purchase(onlyPurchaseChecked);
                break;
            case R.id.ll_left_filter_class:
                showBrandFilter = false;
                switchFilterTab();
                break;
            case R.id.ll_left_filter_brand:
                showBrandFilter = true;
                switchFilterTab();
                break;
            // Reset does nothing before a result has loaded or when nothing is selected. In
            // category-entry mode (class tab hidden) it needs chosen brands or an address;
            // otherwise it needs brands, categories or an address. When it runs, it clears the
            // filters, greys the filter tab and rebuilds the drawer lists, but does not search
            // again.
            case R.id.btn_filter_reset:
                if (aggregation != null) {
                    if (llLeftFilterClass.getVisibility() == View.GONE) {
                        if (brandNames.size() != 0 || address != null) {
                            resetFilters();
                            highlightTab(false, textTabFiler);
                            setupBrandFilter();
                        }
                    } else {
                        if (brandNames.size() != 0 || categoryCodes.size() != 0 || address != null) {
                            resetFilters();
                            highlightTab(false, textTabFiler);
                            setupBrandFilter();
                        }
                    }
                }
                break;
            // Writes the chosen address's region codes onto the request, closes the drawer and
            // asks for fresh aggregation. The search is rerun and the lists rebuilt only if an
            // earlier result has loaded.
            case R.id.btn_filter_confirm:
                if (address != null) {
                    searchRequest.setProvince(address.getProvince_code());
                    searchRequest.setCity(address.getCity_code());
                    searchRequest.setCountry(address.getCounty_code());
                    searchRequest.setTown(address.getTown_code());
                    highlightTab(true, textTabFiler);
                }
                if (brandNames != null) {
                    searchRequest.setBrand_name(brandNames);
                    highlightTab(true, textTabFiler);
                }
                if (categoryCodes.size() != 0) {
                    searchRequest.setCategory_code(categoryCodes);
                    highlightTab(true, textTabFiler);
                }
                drawerLayout.closeDrawer(Gravity.RIGHT);
                searchRequest.setNeed_aggregat(true);
                if (aggregation != null) {
                    refreshSearchResult();
                    setupBrandFilter();
                }
                break;
        }
    }

    /**
     * Sets the region codes to 0, restores the address label and unselects every brand, then
     * clears further selections by mode. When the class tab is hidden, only brands are cleared, so
     * categoryCodes keeps the category the screen opened with. Otherwise categories are cleared
     * too and every third-level item is unselected. That second branch reads aggregation without a
     * null check, so callers must ensure it is loaded, as the reset button does.
     */
    private void resetFilters() {
        tvChoseAddress.setText("请选择配送地址");
        searchRequest.setProvince(0);
        searchRequest.setCity(0);
        searchRequest.setCountry(0);
        searchRequest.setTown(0);
        if (aggregation != null) {
            for (int i = 0; i < aggregation.getBrand_names().size(); i++) {
                if (aggregation.getBrand_names().get(i).isSelected()) {
                    aggregation.getBrand_names().get(i).setSelected(false);
                }
            }
        }
        if (llLeftFilterClass.getVisibility() == View.GONE) { //直接选择品牌
            brandNames.clear();
            searchRequest.setBrand_name(brandNames);
        } else {
            brandNames.clear();
            categoryCodes.clear();
            for (int i = 0; i < aggregation.getCategories().size(); i++) {
                for (int j = 0; j < aggregation.getCategories().get(i).getSub_categories().size(); j++) {
                    for (int k = 0; k < aggregation.getCategories().get(i).getSub_categories().get(j).getSub_categories().size(); k++) {
                        if (aggregation.getCategories().get(i).getSub_categories().get(j).getSub_categories().get(k).isSelected()) {
                            aggregation.getCategories().get(i).getSub_categories().get(j).getSub_categories().get(k).setSelected(false);
                        }
                    }
                }
            }
            searchRequest.setCategory_code(categoryCodes);
            searchRequest.setBrand_name(brandNames);
        }
        imageRedCircle.setVisibility(View.GONE);
        imageRedCircleClass.setVisibility(View.GONE);
    }

    /**
     * Applies showBrandFilter to the drawer. It shows the chosen right-hand list and hides the
     * other, gives the chosen left tab the highlighted background, text colour and icon, and
     * reverts the other tab.
     */
    private void switchFilterTab() {
        if (showBrandFilter) {
            listviewClassRight.setVisibility(View.GONE);
            listviewBrandRight.setVisibility(View.VISIBLE);
            llLeftFilterBrand.setBackgroundResource(R.color.c003);
            tvLeftFilterBrand.setTextColor(getBaseContext().getResources().getColor(R.color.c002));
            ivFilterBrand.setImageResource(R.drawable.ic_brand_selected);
            llLeftFilterClass.setBackgroundResource(R.color.transparent);
            ivFilterClass.setImageResource(R.drawable.ic_class);
            tvLeftFilterClass.setTextColor(getBaseContext().getResources().getColor(R.color.c004));
        } else {
            listviewClassRight.setVisibility(View.VISIBLE);
            listviewBrandRight.setVisibility(View.GONE);
            llLeftFilterClass.setBackgroundResource(R.color.c003);
            tvLeftFilterClass.setTextColor(getBaseContext().getResources().getColor(R.color.c002));
            ivFilterClass.setImageResource(R.drawable.ic_class_selected);
            llLeftFilterBrand.setBackgroundResource(R.color.transparent);
            ivFilterBrand.setImageResource(R.drawable.ic_brand);
            tvLeftFilterBrand.setTextColor(getBaseContext().getResources().getColor(R.color.c004));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result for request 101. The chosen address is stored for the confirm
        // button, and its label joins province, city, county and, when present, town. It does not
        // touch the request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://获取地址
                    address = (AddressItemRequest) data.getSerializableExtra("checked_address");
                    if (address != null) {
                        if (address.getTown() == null) {
                            tvChoseAddress.setText(address.getProvince() + address.getCity() + address.getCounty());
                        } else {
                            tvChoseAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getTown());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Colours a label c004 when true and grey when false. It is used for both sort tabs and for
     * the filter tab label.
     */
    private void highlightTab(boolean isPriceSelected, TextView tvOpinionFilter) {
        if (isPriceSelected) {
            tvOpinionFilter.setTextColor(getResources().getColor(R.color.c004));
        } else {
            tvOpinionFilter.setTextColor(getResources().getColor(R.color.grey));
        }
    }

    /**
     * Called by the fragment with each loaded result. It keeps the result so setupBrandFilter can
     * proceed, takes its aggregation while refreshAggregation is set, and rebuilds the drawer
     * lists.
     */
    @Override
    public void onItemLoaded(PurchaseItem purchaseItem) {
        this.purchaseItem = purchaseItem;
        if (refreshAggregation) {
            aggregation = this.purchaseItem.getAggregation();
        }
        refreshAggregation = true;
        setupBrandFilter();
    }

    /**
     * Back closes the filter drawer if it is open and finishes the activity only when the drawer
     * is already closed; either way the key is consumed. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    finish();
                }
                isConsumed = true;
                break;
            default:
                isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }
}
