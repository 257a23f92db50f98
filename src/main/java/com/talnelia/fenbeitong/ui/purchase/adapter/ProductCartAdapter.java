/*
 * Renders shopping cart rows: each Product gets its image, name, two-decimal price, check box,
 * low-stock note, unavailable overlay and quantity stepper. Tapping the check box flips the
 * product's flag directly, but quantity changes and removals are only reported through
 * OnCartProductListener for the owner to apply. Tapping a row opens the product detail screen with
 * the SKU id and the sourceType given at construction; a long press asks for confirmation before
 * reporting a removal.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.airline.ShoppingCartStore;
import com.talnelia.fenbeitong.ui.purchase.PurchaseProductDetailActivity;
import com.talnelia.fenbeitong.ui.purchase.dialog.ChangeProductAmountDialog;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.view.ProductAmountView;

import java.util.List;

public class ProductCartAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    /**
     * Passed unchanged into the detail screen's intent when a row is tapped.
     */
    private int sourceType;
    private OnCartProductListener listener;
    private ShoppingCartStore cartService = ShoppingCartStore.getInstance();

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        bindProduct(helper, item);
    }

    public ProductCartAdapter(List<Product> data, OnCartProductListener listener, int sourceType) {
        super(R.layout.item_shoppingcart, data);

        this.listener = listener;
        this.sourceType = sourceType;
    }


    protected void bindProduct(BaseViewHolder helper, final Product product) {
        ImageView img_pic = (ImageView) helper.getView(R.id.img_pic);
        Glide.with(mContext).load(Uri.parse(product.getImage_url())).placeholder(R.drawable.ic_holder_hotel_small).
                error(R.drawable.ic_holder_hotel_small).centerCrop().into(img_pic);
        helper.setText(R.id.text_name, product.getName());
        helper.setText(R.id.text_price, PriceFormatUtil.twoDecimalFormat(product.getSale_price()));

        final ImageView checkbox = (ImageView) helper.getView(R.id.checkbox);
        checkbox.setSelected(product.isChecked());
        checkbox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is flipped on the model first, then reported with amount 0, unlike the
                // stepper and dialog paths, which pass the chosen quantity.
                product.setChecked(!product.isChecked());
                listener.onProductAmountChange(product, 0);
            }
        });



        //剩余小于20时显示还剩多少件
        if(product.getRemain() != -1 && product.getRemain() < 20) {
            // Shown only when remain is known (not -1) and below 20. For example, a remain of 5
            // shows the note with 5, while a remain of -1 or 20 hides it.
            helper.getView(R.id.tv_product_stock).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_product_stock,"仅剩" + product.getRemain() + "件");
        } else {
            helper.getView(R.id.tv_product_stock).setVisibility(View.GONE);
        }

        //商品失效
        if(product.getStatus() == 0) {
            // Status 0 takes priority over any stock state. Otherwise stock states 34 and 66 each
            // pick their own overlay image, and every other case hides the overlay.
            helper.getView(R.id.ll_no_purcahse).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_desc, R.drawable.mall_car_no_product);
        } else if(product.getStock_state_id() == 34) { //售罄状态
            helper.getView(R.id.ll_no_purcahse).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_desc, R.drawable.mall_car_no_left);
        } else if(product.getStock_state_id() == 66) {
            helper.getView(R.id.ll_no_purcahse).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_desc, R.drawable.product_uneffctive);
        } else {
            helper.getView(R.id.ll_no_purcahse).setVisibility(View.GONE);
        }



        final ProductAmountView amountView = (ProductAmountView) helper.getView(R.id.amount_view);
        // The row is enabled again on every bind because both change paths below disable it. The
        // old listener is cleared first, so this row's limit and amount are set with no listener
        // attached.
        amountView.setEnabled(true);
        amountView.setOnAmountChangeListener(null);
        if (product.getRemain() == -1) {
            // A remain of -1 gets the fixed cap of 200, the same cap ChangeProductAmountDialog
            // uses; any other remain is the cap itself.
            amountView.setGoods_storage(200);
        } else {
            amountView.setGoods_storage(product.getRemain());
        }
        amountView.setAmount(product.getAmount());
        amountView.setOnAmountChangeListener(new ProductAmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // Disabled here and enabled again only by the next bind, so the stepper takes no
                // more input until the list redraws this row.
                amountView.setEnabled(false);
                listener.onProductAmountChange(product, amount);
            }
        });
        amountView.setOnAmountClickListener(new ProductAmountView.OnAmountClickListener() {
            @Override
            public void onAmountClick() {
                // The dialog reads the product's amount and remain itself. A confirmed amount goes
                // through the same disable-and-report path as the stepper.
                ChangeProductAmountDialog amountDialog = new ChangeProductAmountDialog(mContext, product);
                amountDialog.show();
                amountDialog.setConfirmListener(new ChangeProductAmountDialog.OnAmountConfirmListener() {
                    @Override
                    public void onAmountConfirmed(int amount) {
                        amountView.setEnabled(false);
                        listener.onProductAmountChange(product, amount);
                    }
                });
            }
        });

        //设置长按监听
        helper.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //提示对话框
                DialogUtil.build2BtnDialog(mContext, "确定删除这件商品吗",
                        "取消", "确定", true, new DialogUtil.DialogListener2Btn() {

                            // Removal is reported from onNegativeClick; onPositiveClick does
                            // nothing.
                            @Override
                            public void onNegativeClick(View view) {
                                //删除商品
                                listener.onProductRemove(product);
                            }

                            @Override
                            public void onPositiveClick(View view) {
                            }
                        }).show();

                // Returning true consumes the long press, so the row's click listener does not
                // also open the detail screen.
                return true;
            }
        });

        //跳转到详情
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到商品详情
                Intent intent2GoodDetail = PurchaseProductDetailActivity.newIntent(mContext, product.getSku_id() + "", sourceType);
                // The SKU id is converted to text before it is passed with sourceType.
                mContext.startActivity(intent2GoodDetail);
            }
        });

    }

    /**
     * Implemented by the cart's owner. It receives removals and every quantity or check change,
     * with amount 0 for check toggles.
     */
    public interface OnCartProductListener {
        void onProductRemove(Product product);

        void onProductAmountChange(Product product, int amount);
    }
}
