/*
 * Shows one product on three tabbed pages (product, specification, packaging) and lets the user
 * add it to the shopping cart. onCreate binds the views, reads the sku and order type from the
 * intent, builds the pager and posts the first detail request. Each detail answer is passed to all
 * three fragments, decides whether the add-to-cart row is enabled, and builds a fresh cartProduct.
 * onResume refreshes the cart badge. The main fragment reports amount changes and address choices
 * back through ProductMainListener, and an address choice re-requests the detail. Order type 2
 * uses the private-cloud endpoint and every other value uses the default one.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.purchase.fragment.ProductMainFragment;
import com.talnelia.fenbeitong.ui.purchase.fragment.ProductPackFragment;
import com.talnelia.fenbeitong.ui.purchase.fragment.ProductStandardFragment;
import com.talnelia.fenbeitong.ui.purchase.model.EditProductResult;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.ui.purchase.model.ProductDetail;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class PurchaseProductDetailActivity extends BaseRefreshActivity implements ProductMainFragment.ProductMainListener{

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.tab_strip)
    PagerSlidingTabStrip tabStrip;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.text_shoppingcart_count)
    TextView textShoppingcartCount;
    @Bind(R.id.frame_shoppingcart)
    FrameLayout frameShoppingcart;
    @Bind(R.id.img_shoppingcart)
    ImageView imgShoppingcart;
    @Bind(R.id.linear_add_shoppingcart)
    View linearAddShoppingCart;

    /**
     * Product identifier read from the intent and sent with every detail request.
     */
    String sku;
    /**
     * Second argument of each detail request; onAddressIdSelected replaces it with the chosen
     * address id before re-requesting.
     */
    String specId;

    /**
     * Shared by newIntent and loadIntentExtras so that the writer and the reader of the extra use
     * the same key.
     */
    private static String skuExtraKey = "sku";
    /**
     * Pager pages in tab order; the order must match the three titles passed to
     * TabFragmentAdapter.
     */
    List<Fragment> fragments;
    ProductMainFragment mainFragment;
    ProductStandardFragment standardFragment;
    ProductPackFragment packFragment;
    /**
     * Null until the first successful detail answer; add-to-cart taps do nothing while it is null.
     */
    ProductDetail productDetail;

    /**
     * Replaced by a new Product on every detail answer, so an amount set through onAmountChanged
     * does not survive a refresh.
     */
    private Product cartProduct;
    /**
     * Falls back to 1 when the extra is absent; 2 selects the private detail endpoint. It is also
     * passed to the cart list, the cart screen and each Product.
     */
    private int orderType;

    /**
     * The extra keys written here are the ones loadIntentExtras reads back.
     */
    public static Intent newIntent(Context packageContext, String sku, int orderType){
        Intent intent = new Intent(packageContext, PurchaseProductDetailActivity.class);
        intent.putExtra(skuExtraKey, sku);
        intent.putExtra("order_type", orderType);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_detail);
        ButterKnife.bind(this);
        // The swipe layout is set up here; refresh() is overridden below to re-request the product
        // detail.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // The extras are read before setupViews, because the request it posts sends sku, specId
        // and orderType.
        loadIntentExtras();
        setupViews();

    }

    private void loadIntentExtras() {
        orderType = getIntent().getIntExtra("order_type", 1);
        sku = getIntent().getStringExtra(skuExtraKey);
        specId = "";
    }

    @Override
    public void refresh() {
        fetchProductDetail();
    }

    private void setupViews() {
        createFragments();
        // The titles map to fragments by position: 商品 to mainFragment, 规格 to standardFragment, 包装
        // to packFragment.
        viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments,
                new String[]{"商品","规格","包装"}));
        // With three pages, a limit of 2 keeps every page alive from any tab, so pages filled by a
        // detail answer are not torn down when the user swipes.
        viewpager.setOffscreenPageLimit(2);
        tabStrip.setViewPager(viewpager);

        // Stays disabled until a detail answer decides whether this product may be added.
        linearAddShoppingCart.setEnabled(false);

        // The pages get their views at the pager's first layout; the first request is sent after
        // it, so its answer finds them bound.
        viewpager.post(this::fetchProductDetail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example back from the cart, so the badge shows
        // the server's current total.
        ApiRequestFactory.getShoppingCartProductList(this, orderType, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                // 更新购物车内商品总数
                EditProductResult result = (EditProductResult) data;
                showCartCount(result.getTotal_amount());

            }

            @Override
            public void onFailure(long code, String msg, @Nullable String requestId) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * startRefresh shows the refresh state, and onFinish in either listener ends it whether the
     * request succeeded or failed.
     */
    private void fetchProductDetail() {
        startRefresh();
        // Both branches handle the answer the same way; they differ only in the endpoint called.
        if(orderType == 2){ //私有云
            ApiRequestFactory.getPrivateProductDetail(this, sku, specId, new ApiRequestListener() {
                @Override
                public void onSuccess(Object data) {
                    ProductDetail productDetail = (ProductDetail) data;
                    applyProductDetail(productDetail);
                }

                @Override
                public void onFailure(long code, String msg, String requestId) {
                    ToastUtil.show(PurchaseProductDetailActivity.this, msg);
                }

                private void applyProductDetail(ProductDetail productDetail) {
                    PurchaseProductDetailActivity.this.productDetail = productDetail;
                    mainFragment.showProduct(productDetail);
                    standardFragment.loadStandardDetail(productDetail);
                    packFragment.loadPackDetail(productDetail);

                    // Example: with an address, stock_state_id 39 enables the row and 34 disables
                    // it. Without an address the row is enabled, and a tap opens the address
                    // dialog instead of adding.
                    if(PurchaseProductDetailActivity.this.productDetail.getMall_address() != null){
                        // 有地址
                        // 只接受 stock_state_id 为 33、39、40 的商品
                        if(productDetail.getStock_state_id() == 33
                                || productDetail.getStock_state_id() == 39
                                || productDetail.getStock_state_id() == 40){
                            linearAddShoppingCart.setEnabled(true);
                        }else{
                            linearAddShoppingCart.setEnabled(false);
                        }
                    }else{
                        // 无地址，可加入购物车
                        linearAddShoppingCart.setEnabled(true);
                    }
                    // Built from the stored detail and marked checked, ready to send when
                    // add-to-cart is tapped.
                    cartProduct = new Product(PurchaseProductDetailActivity.this.productDetail, 1, orderType);
                    cartProduct.setChecked(true);
                }
                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }else {
            // Default endpoint for any order type other than 2, including the fallback value 1.
            ApiRequestFactory.getProductDetail(this, sku, specId, new ApiRequestListener() {
                @Override
                public void onSuccess(Object data) {
                    ProductDetail productDetail = (ProductDetail) data;
                    applyProductDetail(productDetail);
                }

                @Override
                public void onFailure(long code, String msg, String requestId) {
                    ToastUtil.show(PurchaseProductDetailActivity.this, msg);
                }

                private void applyProductDetail(ProductDetail productDetail) {
                    PurchaseProductDetailActivity.this.productDetail = productDetail;
                    mainFragment.showProduct(productDetail);
                    standardFragment.loadStandardDetail(productDetail);
                    packFragment.loadPackDetail(productDetail);

                    if (PurchaseProductDetailActivity.this.productDetail.getMall_address() != null) {
                        // 有地址
                        // 只接受 stock_state_id 为 33、39、40 的商品
                        if (productDetail.getStock_state_id() == 33
                                || productDetail.getStock_state_id() == 39
                                || productDetail.getStock_state_id() == 40) {
                            linearAddShoppingCart.setEnabled(true);
                        } else {
                            linearAddShoppingCart.setEnabled(false);
                        }
                    } else {
                        // 无地址，可加入购物车
                        linearAddShoppingCart.setEnabled(true);
                    }
                    cartProduct = new Product(PurchaseProductDetailActivity.this.productDetail, 1, orderType);
                    cartProduct.setChecked(true);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }
    }

    /**
     * Badge rule: 0 hides the badge, 7 shows "7", and 100 or more shows "99+".
     */
    private void showCartCount(int count) {
        if(count == 0){
            textShoppingcartCount.setVisibility(View.GONE);
        }else{
            textShoppingcartCount.setVisibility(View.VISIBLE);
            if(count > 99){
                textShoppingcartCount.setText("99+");
            }else{
                textShoppingcartCount.setText("" + count);
            }
        }
    }

    /**
     * Only mainFragment gets this activity as its listener, so amount and address callbacks come
     * from the product page alone.
     */
    private void createFragments() {
        fragments = new ArrayList<>();
        mainFragment = new ProductMainFragment();
        mainFragment.setOnProductListener(this);
        standardFragment = new ProductStandardFragment();
        packFragment = new ProductPackFragment();

        fragments.add(mainFragment);
        fragments.add(standardFragment);
        fragments.add(packFragment);
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.linear_open_shoppingcart, R.id.linear_add_shoppingcart})
    public void onClick(View v) {
        // The base class handles the click first, then the switch dispatches on the view id.
        super.onClick(v);
        switch (v.getId()){
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.linear_open_shoppingcart:
                // orderType is passed on so the cart screen opens the same kind of cart.
                startActivity(new Intent(this, ShoppingCartV2Activity.class)
                .putExtra("order_type", orderType));
                break;
            case R.id.linear_add_shoppingcart:
                // Taps that arrive before any detail has loaded are ignored.
                if(productDetail != null){
                    if(productDetail.getMall_address() == null) {
                        // Without a delivery address, the user is asked to add one first; the
                        // dialog's onNegativeClick opens the main fragment's address picker.
                        DialogUtil.build2BtnTitleDialog(this, "添加收货地址",
                                "请先添加收货地址以便获取商品库存",
                                "取消", " 去添加", true, new DialogUtil.DialogListener2Btn() {
                                    @Override
                                    public void onPositiveClick(View v) {

                                    }

                                    @Override
                                    public void onNegativeClick(View v) {
                                        mainFragment.openAddressPicker();
                                    }
                                }).show();
                    } else {
                        // The tap is logged to analytics before the add request is sent.
                        AnalyticsHelper.trackEvent(this, "Purchase_Add_Car_Click");
                        addProductToCart(cartProduct);
                    }
                }
                break;
        }

    }

    /**
     * On success the badge shows the total returned by the server and the cart icon is animated.
     * Failures show the server message, and onFinish ends the refresh state in both cases.
     */
    private void addProductToCart(Product cartProduct) {
        startRefresh();
        ApiRequestFactory.EditShoppingCartProduct(this, cartProduct, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                EditProductResult result = (EditProductResult)data;
                showCartCount(result.getTotal_amount());
                AnimatorUtil.nopeHorizontal(imgShoppingcart);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String requestId) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    @Override
    public void onAmountChanged(int amount) {
        // Writes into the current cartProduct; the next detail answer replaces that object.
        cartProduct.setAmount(amount);
    }

    @Override
    public void onAddressIdSelected(String addressId) {
        // The chosen address id becomes specId, and the detail is fetched again so stock state and
        // the add-to-cart check reflect that address.
        specId = addressId;
        fetchProductDetail();
    }
}
