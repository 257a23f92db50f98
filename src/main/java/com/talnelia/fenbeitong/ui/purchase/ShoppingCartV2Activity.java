/*
 * Shows the cart for one order type and keeps three things in step with server responses:
 * products, the full list of rows shown by the adapter; checkedProducts, the rows flagged as
 * checked; and the on-screen price total and select-all box. Each action (load, select-all toggle,
 * quantity edit, single delete or batch delete) wraps one ApiRequestFactory call between
 * startRefresh and stopRefresh. It then patches the lists in its success callback and calls
 * notifyDataSetChanged. onResume reloads the cart each time. Settling opens the order form, but
 * for order type 2 only after checking the server for unpaid orders.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.ProductCartAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.DeleteShoppingCartProduct;
import com.talnelia.fenbeitong.ui.purchase.model.EditProductResult;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 商品购物车
 */
public class ShoppingCartV2Activity extends BaseRefreshActivity implements ProductCartAdapter.OnCartProductListener {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_x)
    ImageButton actionbarX;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.recyclerview_shpping_cart)
    RecyclerView recyclerviewShppingCart;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.checkbox_choose_all)
    ImageView checkboxChooseAll;
    @Bind(R.id.text_price_total)
    TextView textPriceTotal;
    @Bind(R.id.linear_settle)
    LinearLayout linearSettle;
    @Bind(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;

    /**
     * Cart category sent with every cart request. It is read from the "order_type" extra in
     * onCreate, falling back to 1.
     */
    private int orderType;
    private ProductCartAdapter cartAdapter;
    /**
     * Cart rows from the last load. The handlers below mutate this list in place, and it is the
     * one handed to cartAdapter in showCart.
     */
    private List<Product> products;
    /**
     * Products whose checked flag is set. The list is rebuilt on load and select-all, patched per
     * item on quantity edit and single delete, and used both as the batch-delete set and as the
     * items passed on to settle.
     */
    private ArrayList<Product> checkedProducts;
    /**
     * Item count reported by the last load or quantity-edit response.
     */
    private int totalAmount;
    /**
     * Value sent with the select-all request: 1 when the box is currently unselected, 0 when it is
     * selected.
     */
    private int selectAllFlag;
    /**
     * The most recent quantity-edit request, kept so that a newer edit or onDestroy can cancel it.
     */
    private RequestCall pendingCall;


    /**
     * Binding must follow setContentView so the ids exist. checkedProducts is created here because
     * showCart clears it, and loading is left to onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart_v2);
        ButterKnife.bind(this);
        initActionBar("购物车", "删除");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        orderType = getIntent().getIntExtra("order_type", 1);
        checkedProducts = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate and each return from the
        // order form or the order detail screen.
        loadCart();
    }

    /**
     * startRefresh shows the refresh indicator and onFinish stops it. A failure only shows the
     * server message and leaves the current list as it was.
     */
    private void loadCart() {
        startRefresh();

        ApiRequestFactory.getShoppingCartProductList(this, orderType, new ApiRequestListener<EditProductResult>() {
            @Override
            public void onSuccess(EditProductResult result) {
                showCart(result);
            }

            @Override
            public void onFailure(long errCode, String msg, @Nullable String tempId) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });

    }

    /**
     * A null response shows the empty view and returns early, leaving products, the adapter and
     * the bottom bar untouched. Otherwise a new adapter is built over the fresh item list each
     * time, and checkedProducts is rebuilt from each item's checked flag. For example, items A
     * (checked), B and C (checked) give checkedProducts [A, C].
     */
    private void showCart(EditProductResult data) {
        if (data == null) {
            linearEmptyview.setVisibility(View.VISIBLE);
            textEmptyview.setText("购物车空空如也");
            imgEmptyview.setImageResource(R.drawable.icon_msg_empty);
            return;
        } else {
            linearEmptyview.setVisibility(View.GONE);
        }
        llBottom.setVisibility(View.VISIBLE);

        textPriceTotal.setText(PriceFormatUtil.twoDecimalFormat(data.getTotal_money()));
        products = data.getItems();
        totalAmount = data.getTotal_amount();
        checkedProducts.clear();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).isChecked()) {
                checkedProducts.add(products.get(i));
            }
        }

        // The select-all box follows the server's flag rather than being recomputed from the
        // items.
        checkboxChooseAll.setSelected(data.isSelect_all());

        cartAdapter = new ProductCartAdapter(products, this, orderType);
        recyclerviewShppingCart.setHasFixedSize(true);
        recyclerviewShppingCart.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewShppingCart.setAdapter(cartAdapter);
    }

    /**
     * Pull-to-refresh uses the same load path as onResume.
     */
    @Override
    protected void refresh() {
        loadCart();
    }


    /**
     * One handler serves all three click ids. The listeners are registered in the view binder,
     * which forwards the clicked view here.
     */
    @OnClick({R.id.ll_check_all, R.id.linear_settle, R.id.actionbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check_all:
                toggleSelectAll();
                break;
            case R.id.linear_settle:
                AnalyticsHelper.trackEvent(this, "Purchase_Settlement_Click");
                // Settling needs at least one checked product.
                if (ListUtil.isEmpty(checkedProducts)) {
                    ToastUtil.show(getBaseContext(), "请先选择要结算的商品");
                } else {
                    // 判断是否有未支付的打车订单
                    if(orderType == 2){
                        // For order type 2, settling goes through settleProducts, which may stop
                        // at a dialog instead of opening the order form.
                        settleProducts(checkedProducts);
                    } else{
                        // Any other order type goes straight to the order form with the checked
                        // products.
                        startActivity(PurchaseWriteOrderActivity.createIntent(this, checkedProducts, orderType));
                    }
                }
                break;
            case R.id.actionbar_right:
                deleteSelectedProducts();
                break;
        }
    }

    /**
     * Asks for confirmation, showing the number of checked products, then sends them all in one
     * delete request. The request is issued from the dialog's onNegativeClick callback;
     * onPositiveClick does nothing.
     */
    private void deleteSelectedProducts() {
        if (ListUtil.isEmpty(checkedProducts)) {
            ToastUtil.show(getBaseContext(), "请选择要删除的商品");
        } else {
            DialogUtil.build2BtnDialog(this, "确定删除这" + checkedProducts.size() + "种商品吗？", "取消", "确定", true, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {

                }

                @Override
                public void onNegativeClick(View view) {
                    // Joins the ids of the checked products with commas, so ids 12 and 15 give
                    // "12,15". The isChecked test skips any entry in checkedProducts whose flag
                    // has been cleared.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < checkedProducts.size(); i++) {
                        if (checkedProducts.get(i).isChecked()) {
                            if (sb.length() == 0) {
                                sb.append(checkedProducts.get(i).getId());
                            } else {
                                sb.append(",").append(checkedProducts.get(i).getId());
                            }
                        }
                    }
                    startRefresh();
                    ApiRequestFactory.deleteShoppingCartProduct(this, sb.toString(), orderType, new ApiRequestListener<DeleteShoppingCartProduct>() {
                        @Override
                        public void onSuccess(DeleteShoppingCartProduct result) {
                            handleDeleteResult(result);
                        }

                        // Removes from products every row whose id matches a product in
                        // checkedProducts, then empties checkedProducts, since all of them were
                        // sent for deletion. The price total and select-all state come from the
                        // response.
                        public void handleDeleteResult(DeleteShoppingCartProduct result) {
                            textPriceTotal.setText(PriceFormatUtil.twoDecimalFormat(result.getTotal_money()));
                            for (int i = 0; i < checkedProducts.size(); i++) {
                                for (int j = 0; j < products.size(); j++) {
                                    if (products.get(j).getId().equals(checkedProducts.get(i).getId())) {
                                        products.remove(j);
                                    }
                                }
                            }
                            checkedProducts.clear();
                            cartAdapter.notifyDataSetChanged();
                            checkboxChooseAll.setSelected(result.isSelect_all());
                        }

                        @Override
                        public void onFailure(long errCode, String msg, @Nullable String tempId) {
                            ToastUtil.show(getBaseContext(), msg);
                        }

                        @Override
                        public void onFinish() {
                            stopRefresh();
                        }
                    });
                }
            }).show();
        }
    }

    /**
     * Asks the server to flip select-all based on the box's current state, then replaces the local
     * lists with the returned items. The box itself changes only once the response arrives.
     */
    private void toggleSelectAll() {
        if (checkboxChooseAll.isSelected()) {
            selectAllFlag = 0;
        } else {
            selectAllFlag = 1;
        }
        startRefresh();
        ApiRequestFactory.selectedAllShoppingCartProductList(this, orderType, selectAllFlag, new ApiRequestListener<EditProductResult>() {

            @Override
            public void onSuccess(EditProductResult result) {
                handleResult(result);
            }

            // A null result leaves the lists, the box and the total unchanged.
            public void handleResult(EditProductResult result) {
                if (result != null) {
                    checkboxChooseAll.setSelected(result.isSelect_all());
                    // products is refilled in place rather than reassigned, so the field still
                    // holds the same list object that was given to cartAdapter in showCart.
                    products.clear();
                    products.addAll(result.getItems());
                    checkedProducts.clear();
                    for (Product product : result.getItems()) {
                        if (product.isChecked()) {
                            checkedProducts.add(product);
                        }
                    }
                    cartAdapter.notifyDataSetChanged();
                    textPriceTotal.setText(PriceFormatUtil.twoDecimalFormat(result.getTotal_money()));

                }
            }

            @Override
            public void onFailure(long errCode, String msg, @Nullable String tempId) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }


    /**
     * Called by the adapter when a row's quantity changes. A zero amount is sent as is; any other
     * amount is sent as the difference from the current quantity. Going from 3 to 5 sends 2, and
     * from 3 to 1 sends -2.
     */
    @Override
    public void onProductAmountChange(final Product product, final int amount) {
        product.setOrder_type(orderType);
        // Saved so the product's quantity can be put back after the request is created.
        final int oldAmount = product.getAmount();
        if (amount == 0) {
            product.setAmount(amount);
        } else {
            product.setAmount(amount - product.getAmount());
        }
        startRefresh();
        // Keeps only the latest quantity edit running by cancelling an earlier one that is still
        // pending.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        pendingCall = ApiRequestFactory.EditShoppingCartProduct(this, product, new ApiRequestListener<EditProductResult>() {
            @Override
            public void onSuccess(EditProductResult result) {
                handleResult(result);
            }

            // Treats the first item of the response as the edited product. If it comes back
            // checked, the matching entry in checkedProducts (by id) gets the new amount; if there
            // is no match, the returned item is added. If it comes back unchecked, the matching
            // entry is removed. Rows in products are then matched by sku id and given the returned
            // checked flag and amount.
            public void handleResult(final EditProductResult result) {

                totalAmount = result.getTotal_amount();
                checkboxChooseAll.setSelected(result.isSelect_all());
                textPriceTotal.setText(PriceFormatUtil.twoDecimalFormat(result.getTotal_money()));
                if (result.getItems().get(0).isChecked()) {
                    boolean has = false;
                    for (int i = 0; i < checkedProducts.size(); i++) {
                        if (checkedProducts.get(i).getId().equals(result.getItems().get(0).getId())) {
                            checkedProducts.get(i).setAmount(result.getItems().get(0).getAmount());
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        checkedProducts.add(result.getItems().get(0));
                    }
                } else {
                    for (int i = 0; i < checkedProducts.size(); i++) {
                        if (checkedProducts.get(i).getId().equals(result.getItems().get(0).getId())) {
                            checkedProducts.remove(i);
                            break;
                        }
                    }
                }
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).getSku_id().equals(product.getSku_id())) {
                        products.get(i).setChecked(result.getItems().get(0).isChecked());
                        products.get(i).setAmount(result.getItems().get(0).getAmount());
                    }
                }
                cartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(long errCode, String msg, @Nullable String tempId) {
                // Only when amount is 0 do matching rows have their checked flag set to the
                // opposite of the product's flag.
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).getSku_id().equals(product.getSku_id()) && amount == 0) {
                        products.get(i).setChecked(!product.isChecked());
                    }
                }

                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
        // Runs right after the request is created, not after the response, and restores the
        // quantity that the delta above replaced. The shown amount changes only when handleResult
        // copies in the server's value.
        product.setAmount(oldAmount);
    }

    /**
     * Deletes one product by its id. On success, the same object the adapter passed in is removed
     * from products and, if present, from checkedProducts.
     */
    @Override
    public void onProductRemove(final Product product) {
        startRefresh();
        ApiRequestFactory.deleteShoppingCartProduct(this, product.getId(), orderType, new ApiRequestListener<DeleteShoppingCartProduct>() {
            @Override
            public void onSuccess(DeleteShoppingCartProduct result) {
                handleDeleteResult(result);
            }

            public void handleDeleteResult(DeleteShoppingCartProduct result) {
                textPriceTotal.setText(PriceFormatUtil.twoDecimalFormat(result.getTotal_money()));
                checkboxChooseAll.setSelected(result.isSelect_all());
                products.remove(product);
                if (checkedProducts.contains(product)) {
                    checkedProducts.remove(product);
                }
                cartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(long errCode, String msg, @Nullable String tempId) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Checks for orders awaiting personal payment before opening the order form. A positive count
     * with a non-empty list shows a dialog for the first listed order. A positive count with an
     * empty list does nothing. A zero count opens the order form with the products passed in.
     */
    private void settleProducts(final ArrayList<Product> checked) {
        ApiRequestFactory.onGoingOrderForPerson(ShoppingCartV2Activity.this, new ApiRequestListener<OnGoingOrder>() {
            @Override
            public void onSuccess(OnGoingOrder result) {
                handleOrder(result);
            }

            public void handleOrder(OnGoingOrder result) {
                if (result.getWait_person_pay_order_count() > 0) {
                    if (!ListUtil.isEmpty(result.getWait_person_pay_order_list())) {
                        showUnpaidOrderDialog(result.getWait_person_pay_order_list().get(0).getOrder_id());
                    }
                } else {
                    startActivity(PurchaseWriteOrderActivity.createIntent(ShoppingCartV2Activity.this, checked, orderType));
                }
            }

            @Override
            public void onFailure(long errCode, String msg, String tempId) {
                ToastUtil.show(ShoppingCartV2Activity.this, msg);
            }

            // No refresh indicator was started for this request, so there is nothing to stop.
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The order detail screen opens from onNegativeClick; onPositiveClick does nothing.
     */
    private void showUnpaidOrderDialog(final String orderId) {
        DialogUtil.build2BtnTitleDialog(this
                , getString(R.string.not_pay_order_title)
                , "有未支付打车订单，需支付后才能购买商品"
                , getString(R.string.cancel)
                , getString(R.string.pay)
                , false, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {

                    }

                    @Override
                    public void onNegativeClick(View view) {
                        openOrderDetail(orderId);
                    }
                }).show();
    }

    /**
     * Whatever the detail screen returns under request code 109, onResume reloads the cart when
     * this screen comes back.
     */
    private void openOrderDetail(String orderId) {
        startActivityForResult(new Intent(this, CarOrderDetailActivity.class)
                .putExtra("order_id", orderId), 109);
    }

    /**
     * Cancels a quantity edit that is still in flight. Load, select-all, delete and settle
     * requests are not tracked, so they are not cancelled here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(pendingCall!=null){
            pendingCall.cancel();
        }
    }
}
