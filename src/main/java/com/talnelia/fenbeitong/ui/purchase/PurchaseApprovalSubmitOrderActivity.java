/*
 * Shows and submits a purchase order that comes from an approved purchase request. On create it
 * requests a pre-order, and the success callback rebuilds one row per inherited product from the
 * pre-order's stock entries, collecting the orderable items into skuBeans and filling in the
 * address, reason and totals. On submit, beforeSubmit counts items whose stock or price changed
 * and may ask for confirmation before initViews fills the shared submitOrderRequest and sends it.
 * Picking another address (request 101) re-runs the pre-order, and an over-limit booking error
 * leads to a remark screen (request 104) whose result resubmits with exceed info.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalForm;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleNewDialog;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderResult;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.ui.purchase.model.SubmitOrderRequest;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PurchaseApprovalSubmitOrderActivity extends BasePurchaseWriteOrderActivity {


    /**
     * Orderable items for the request; cleared and rebuilt on each parseIntent, then read by
     * beforeSubmit and handed to the request in initViews.
     */
    private List<SubmitOrderRequest.SkuBean> skuBeans = new ArrayList<>();

    /**
     * Builds the launch intent, carrying the approval form and submit mode 2 under the extra keys
     * the base activity reads.
     */
    public static Intent createIntent(Context context, ApprovalForm approvalForm) {
        Intent intent = new Intent(context, PurchaseApprovalSubmitOrderActivity.class);
        intent.putExtra("REQUEST_KEY_APPROVAL_DETAIL", approvalForm);
        intent.putExtra("REQUEST_KEY_SUBMIT_MODE", 2);
        return intent;
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_approval_submit_order;
    }

    /**
     * loadData is empty here, so the pre-order request is what fills the screen, through
     * onPreOrderSuccess.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
        startRefresh();
        requestPreOrder();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onPreOrderSuccess(PreOrderResult result) {
        // Rows and totals are rebuilt first; the totals set below then replace the ones
        // parseIntent wrote.
        parseIntent();
        if (address != null) {
            rlOrderChooseAddress.setVisibility(View.VISIBLE);
            // A null town is left out of the joined address; any other value, even empty, is
            // placed between county and detail.
            if (address.getTown() == null) {
                tvDetailAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getDetail());
            } else {
                tvDetailAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getTown() + address.getDetail());
            }

            tvDetailAddressesName.setText(address.getName());
            tvDetailAddressesPhone.setText(address.getPhone());
        }

        if (preOrderResult.getFreight() != null) {
            tvPurchaseFreight.setText(PriceFormatUtil.twoDecimalPlaces(result.getFreight().getFreight()));
        }
        String payPrice = PriceFormatUtil.twoDecimalPlaces(result.getNet_pay_price());
        textPriceTotal.setText(payPrice);
        textHotelOrderPriceTotal.setText(getString(R.string.rmb_price_yuan, payPrice));

        mNestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the product rows and skuBeans from scratch, so repeated pre-order results do not
     * add duplicate rows or items.
     */
    protected void parseIntent() {
        llPurchases.removeAllViews();
        skuBeans.clear();
        // A product with no matching stock entry, or any product when preOrderResult or its stock
        // is null, still gets a row with name and image, but no price and no item in skuBeans.
        for (int i = 0; i < products.size(); i++) {
            Product bean = products.get(i);
            View view = View.inflate(this, R.layout.item_purchase_product, null);

            ImageView imgPurcahse = (ImageView) view.findViewById(R.id.img_purchase);
            TextView tvPurchaseName = (TextView) view.findViewById(R.id.tv_purchase_name);
            TextView tvPurchasePrice = (TextView) view.findViewById(R.id.tv_purchase_price);
            TextView tvPurcahseCount = (TextView) view.findViewById(R.id.tv_purchase_count);
            LinearLayout llNoPurcahse = (LinearLayout) view.findViewById(R.id.ll_no_purcahse);

            LinearLayout linearReturn = (LinearLayout) view.findViewById(R.id.linear_return);
            ImageView imgReturn = (ImageView) view.findViewById(R.id.img_return);
            TextView tvReturn = (TextView) view.findViewById(R.id.text_return);

            TextView tvStock = (TextView) view.findViewById(R.id.tvStock);

            Glide.with(this).load(Uri.parse(bean.getImage_url())).
                    placeholder(R.drawable.ic_holder_hotel_small).error(R.drawable.ic_holder_hotel_small).centerCrop().into(imgPurcahse);
            tvPurchaseName.setText(bean.getName());
            if (null != preOrderResult && null != preOrderResult.getStock()) {
                for (int j = 0; j < preOrderResult.getStock().size(); j++) {
                    PreOrderResult.StockBean stockBean = preOrderResult.getStock().get(j);
                    // Product SKU ids are strings while stock ids are turned into strings by
                    // concatenation, so the match is exact text equality.
                    if (bean.getSku_id().equals("" + stockBean.getSku_id())) {
                        tvPurchasePrice.setText(PriceFormatUtil.twoDecimalFormat(stockBean.getSale_price()));
                        //筛选，生成提交订单skus
                        int state_id = stockBean.getStock_state_id();
                        // 选择的商品数量
                        int select_pt_num = bean.getAmount();
                        // 后台返回库存数量
                        int remain_num = stockBean.getRemain_num();
                        // The displayed count is capped at non-negative stock: amount 5 with
                        // remain 3 shows ×3, while remain -1 leaves ×5.
                        if (select_pt_num > remain_num && remain_num >= 0) {
                            select_pt_num = remain_num;
                            tvPurcahseCount.setText("×" + select_pt_num);
                        } else {
                            tvPurcahseCount.setText("×" + bean.getAmount());
                        }
                        // Stock states 66, 34 and 36 mark the row with the no-purchase layout,
                        // hide the stock hint and leave the item out of skuBeans; 66 shows the
                        // product's own price, the other two the stock sale price.
                        if (state_id == 66 || state_id == 34 || state_id == 36) {
                            if (state_id == 66) {
                                tvPurchasePrice.setText(PriceFormatUtil.twoDecimalFormat(bean.getPrice()));
                                llNoPurcahse.setVisibility(View.VISIBLE);
                            } else {
                                tvPurchasePrice.setText(PriceFormatUtil.twoDecimalFormat(stockBean.getSale_price()));
                            }
                            if (state_id == 34 || state_id == 36) {
                                llNoPurcahse.setVisibility(View.VISIBLE);
                            }
                            tvStock.setVisibility(View.GONE);
                        } else {
                            // Every other state makes the item orderable, priced with the
                            // settlement and sale prices from stock.
                            SubmitOrderRequest.SkuBean skuBean = new SubmitOrderRequest.SkuBean(bean);
                            skuBean.setSettlement_price(stockBean.getSettlement_price());
                            skuBean.setSale_price(stockBean.getSale_price());
                            skuBeans.add(skuBean);

                            // 此商品可选
                            llNoPurcahse.setVisibility(View.GONE);
                            int realNum = stockBean.getRemain_num();
                            // The item is cut to the remaining stock only for a positive count
                            // below the amount: amount 5 with remain 3 sends 3 and shows the hint,
                            // while remain 0 or -1 leaves 5 and hides it.
                            if (realNum != -1 && realNum < bean.getAmount() && realNum > 0) {
                                tvStock.setVisibility(View.VISIBLE);
                                tvStock.setText("库存仅剩" + realNum + "件");
                                skuBean.setNum(realNum);
                                skuBean.setChange(true);
                            } else {
                                tvStock.setVisibility(View.GONE);
                            }
                            // The difference is taken as an absolute value, so a rise or a fall of
                            // at least one cent flags the item: product price 10.00 against sale
                            // price 9.50 sets the change flag.
                            if (Math.abs(bean.getPrice() - stockBean.getSale_price()) >= 0.01) {
                                skuBean.setChange(true);
                            }
                        }
                        String is_seven_days_return = stockBean.getIs_seven_days_return();
                        // "1" shows the supported icon, any other non-empty value shows the
                        // unsupported one, and an empty value hides the return row.
                        if (!StringUtil.isEmpty(is_seven_days_return)) {
                            if (is_seven_days_return.equals("1")) {
                                //1 = 支持七天无理由退货
                                imgReturn.setImageResource(R.drawable.ic_return);
                                tvReturn.setText(R.string.purchase_return_7day);
                            } else {
                                imgReturn.setImageResource(R.drawable.ic_noreturn);
                                tvReturn.setText(R.string.purchase_no_return_7day);
                            }
                            linearReturn.setVisibility(View.VISIBLE);
                        } else {
                            linearReturn.setVisibility(View.GONE);
                        }

                    }
                }
            }
            llPurchases.addView(view);
        }

        // Only the first trip of the approval form is read, so the trip list must hold at least
        // one entry.
        Journey journey = approvalForm.getTrip_list().get(0);
        tvCostCenterName.setText(journey.getCost_attribution_name().getName());

        // 购买事由
        String remarkDetail = journey.getOrder_reason();
        if (!TextUtils.isEmpty(remarkDetail)) {
            String remarkContent = journey.getOrder_reason_desc();
            // Reason "A" with description "B" shows "A；B"; an empty description shows just "A".
            remarkContent = TextUtils.isEmpty(remarkContent) ? "" : "；" + remarkContent;
            textRemark.setText(remarkDetail + remarkContent);
        } else {
            textRemark.setText("无");
        }

        if (preOrderResult != null) {
            // This tvPurchasePrice is the inherited field, not the per-row view of the same name
            // declared inside the loop.
            tvPurchasePrice.setText(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(preOrderResult.getTotal_price()));
            textPriceTotal.setText(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(preOrderResult.getNet_pay_price()));
            textHotelOrderPriceTotal.setText(getString(R.string.rmb_price_yuan, PriceFormatUtil.twoDecimalFormatWithThousandSeparator(preOrderResult.getNet_pay_price())));
        }
    }

    @Override
    protected void handlePreOrderError(long code, String description, String description_content) {

    }

    @Override
    protected void beforeSubmit() {
        // With no orderable items it only shows a toast and nothing is submitted.
        if (ListUtil.isEmpty(skuBeans)) {
            ToastUtil.show(this, "所选商品无货");
            return;
        }


        int changeCount = 0;
        for (SubmitOrderRequest.SkuBean skuBean : skuBeans) {
            if (skuBean.isChange()) {
                changeCount++;
            }
        }
        // When some products were left out, the count is replaced by, not added to, the number
        // left out: 4 products with 3 items, 2 of them changed, gives 1.
        if (skuBeans.size() < products.size()) {
            changeCount = products.size() - skuBeans.size();
        }
        if (changeCount > 0) {
            DialogUtil.build2BtnTitleDialog(this,
                    "提示",
                    "有" + changeCount + "项商品存在库存或价格变化，将以最新的价格及库存下单可用商品，是否确认下单",
                    "取消",
                    "确定下单",
                    true,
                    new DialogUtil.DialogListener2Btn() {

                        // Only the negative-button callback goes on to build and send the order;
                        // this one leaves it unsent.
                        @Override
                        public void onPositiveClick(View v) {

                        }

                        @Override
                        public void onNegativeClick(View v) {
                            initViews();
                        }
                    }).show();
        } else {
            initViews();
        }
    }

    /**
     * Fills the inherited submitOrderRequest and sends it; address must be non-null, since its
     * name and phone become the order contact.
     */
    private void initViews() {
        submitOrderRequest.setAddress_info(address);
        submitOrderRequest.setSku(skuBeans);

        SubmitOrderRequest.OrderContactBean orderContactBean = new SubmitOrderRequest.OrderContactBean();
        orderContactBean.setName(address.getName());
        orderContactBean.setMobile(address.getPhone());
        submitOrderRequest.setOrder_contact(orderContactBean);

        Journey journey = approvalForm.getTrip_list().get(0);
        submitOrderRequest.setRemark_reason(journey.getOrder_reason());
        submitOrderRequest.setRemark_detail(journey.getOrder_reason_desc());

        ApprovalForm.ApplyBean applyBean = approvalForm.getApply();
        String overResion = applyBean.getExceed_buy_desc();
        String overDetail = applyBean.getExceed_buy_desc_content();
        // Exceed info from the approval form is attached only when its reason is non-empty;
        // otherwise the request keeps whatever was already set on it.
        if (!TextUtils.isEmpty(overResion)) {
            SubmitOrderRequest.Exceed_info exceed_info = new SubmitOrderRequest.Exceed_info();
            exceed_info.setReason(overResion);
            exceed_info.setComment(overDetail);
            submitOrderRequest.setExceed_info(exceed_info);
            submitOrderRequest.setExceeded(true);
        }

        PreOrderResult.FreightBean freightBean = preOrderResult.getFreight();
        // A missing freight entry is sent as 0.
        submitOrderRequest.setFreight(freightBean == null ? 0 : freightBean.getFreight());

        submitOrderRequest.setCoupon_code(couponCode);
        // When hasIsfbProduct is set, no delivery or installation date fields are written.
        if (!hasIsfbProduct) {
            if (hasSmallDate && hasCalendar && selectedSmallDate != null) {
                submitOrderRequest.setPromise_date(selectedSmallDate.getDate_str());
                submitOrderRequest.setPromise_time_range(selectedSmallDate.getSelect_time().getTime_range());
                submitOrderRequest.setPromise_time_range_code(selectedSmallDate.getSelect_time().getTime_range_code());
            } else {
                // -1 is sent in place of a time range code when no small-item date was picked, and
                // -1 likewise stands in for reserving and install dates below.
                submitOrderRequest.setPromise_time_range_code(-1);
            }
            submitOrderRequest.setHas_small_product(hasSmallDate);
            submitOrderRequest.setHas_appliance(hasBigDate);
            submitOrderRequest.setReserving_date(hasBigDate && hasReserving && selectedBigDate != null ? selectedBigDate.getReserving_date() : -1);
            submitOrderRequest.setInstall_date(hasBigDate && hasInstall && selectedInstallDate != null ? selectedInstallDate.getInstall_date() : -1);
        }
        submitOrderRequest.setCost_attribution(journey.getCost_attribution_name());

        submitOrderRequest.setSubmit_state(0);

        submitOrderRequest.setOrder_apply_id(approvalForm.getApply().getId());

        // Custom remarks are copied only when the list is non-empty, so an empty list leaves the
        // field as it was.
        if (!ListUtil.isEmpty(journey.getCustom_remark())) {
            submitOrderRequest.setCustom_remark(journey.getCustom_remark());
        }
        submitOrder();
    }

    @Override
    protected void handleBookError(long code, String description, String description_content) {
        // Codes 100601 to 100603 open the over-limit dialog, and its right button opens the remark
        // screen under request 104, which onActivityResult handles by resubmitting.
        if (code == 100603L
                || code == 100602L
                || code == 100601L) {
            DialogUtil.showBreakRuleNewDialog(this, description_content, "订单超规需填写超规理由", false, Constants.CANCEL_REASON_OPTIONS, Constants.ProductType.PURCHASE, new BreakRuleNewDialog.DialogClickListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    startActivityForResult(RemarkActivity.createIntent(PurchaseApprovalSubmitOrderActivity.this, RemarkActivity.RemarkType.REASON_OVER_PROOF_PURCHASE, null), 104);
                }
            });
        } else if (code == 100011L) {
            showSubmitConfirm(description);
        } else if (code == 100012L) {
            showNotice(description);
        } else {
            ToastUtil.show(this, description);
        }
    }

    @Override
    protected void onPaySuccess(BaseBean baseBean) {

    }

    @Override
    protected void handlePayError(long code, String description, String description_content) {

    }

    /**
     * The address row's click arrives through the ViewBinder; the current address id is passed as
     * "change_address", and the pick comes back under request 101.
     */
    @Override
    @OnClick({R.id.rl_order_choose_address})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_order_choose_address:
                Intent intent = new Intent(PurchaseApprovalSubmitOrderActivity.this, PurcahseChooseAddressActivity.class);
                if (address != null) {
                    intent.putExtra("change_address", address.getId());
                }
                startActivityForResult(intent, 101);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled pick keeps the old address.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // A null extra leaves address null and skips the refresh below.
                    address = ((AddressItemRequest) data.getSerializableExtra("checked_address"));
                    if (address != null) {
                        rlOrderChooseAddress.setVisibility(View.VISIBLE);
                        if (address.getTown() == null) {
                            tvDetailAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getDetail());
                        } else {
                            tvDetailAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getTown() + address.getDetail());
                        }

                        tvDetailAddressesName.setText(address.getName());
                        tvDetailAddressesPhone.setText(address.getPhone());

                        // The pre-order is run again, and its success path rebuilds the rows,
                        // stock, freight and totals for the new address.
                        firstDistributeTime = true;
                        startRefresh();
                        requestPreOrder();

                    }
                    break;
                case 104:
                    // Reads the remark returned under "car_remark"; its reason and detail become
                    // the exceed info before the order is sent again.
                    Remark bigRemark = data.getParcelableExtra("car_remark");
                    SubmitOrderRequest.Exceed_info exceed_info = new SubmitOrderRequest.Exceed_info();
                    exceed_info.setReason(bigRemark.getReason());
                    exceed_info.setComment(bigRemark.getDetail());
                    submitOrderRequest.setExceed_info(exceed_info);
                    submitOrderRequest.setExceeded(true);
                    submitOrder();
                    break;
            }
        }
    }
}
