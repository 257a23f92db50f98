/*
 * Drives the purchase order screen for a list of cart products, in one of two modes given by
 * orderType. Type 1 loads the company's cost-attribution category and the custom fields, and each
 * change to a custom field sends a new pre-order request. Type 2 sends the pre-order request at
 * once and hides the cost-center, remark and coupon rows. Each pre-order result redraws the
 * products, prices, address and stock warnings. On submit, beforeSubmit checks the input and fills
 * the shared submitOrderRequest. Type 1 then goes through a cost-center check and a server
 * judgement before submitOrder, while type 2 submits directly. Results from the chooser screens
 * come back through onActivityResult by request code.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.airline.dialog.TwoButtonDialog;
import com.talnelia.fenbeitong.ui.approval.EditPurchaseOrderApprovalActivity;
import com.talnelia.fenbeitong.ui.approval.model.PurchaseOrderApprovalOrderInfo;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterDialg;
import com.talnelia.fenbeitong.ui.costcenter.check.CostCenterChecker;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterType;
import com.talnelia.fenbeitong.ui.customfields.CustomFieldHelper;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleNewDialog;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderResult;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.ui.purchase.model.SubmitOrderRequest;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Activity for order generation.
 */

public class PurchaseWriteOrderActivity extends BasePurchaseWriteOrderActivity {

    /**
     * The submit mode extra is fixed at 1. The orderType passed here picks the onCreate branch, so
     * a value other than 1 or 2 starts neither the custom-field setup nor a pre-order request.
     */
    public static Intent createIntent(Context context, ArrayList<Product> products, int orderType)
    {
        Intent intent = new Intent(context, PurchaseWriteOrderActivity.class);
        intent.putParcelableArrayListExtra("REQUEST_KEY_PRODUCTS", products);
        intent.putExtra("REQUEST_KEY_SUBMIT_MODE", 1);
        intent.putExtra("order_type", orderType);
        return intent;
    }

    //If mall order is compulsory then is isMallReasonCompulsory true
    private boolean isMallReasonCompulsory = false;
    // customized field
    @Bind(R.id.recycler_custom)
    RecyclerView recyclerCustom;
    /**
     * Created only for orderType 1, so it stays null in type 2; the null checks below depend on
     * that. The remark row that passes its fields onward is hidden in type 2.
     */
    private CustomFieldHelper customFieldsHelper;
    /**
     * Comes from queryCostCenterType and stays 0 until that reply arrives or if it fails. onClick
     * reads it this way: 1 opens the department picker, 2 opens the cost-center list, and any
     * other value, 0 included, opens ChooseCostCenterDialg.
     */
    private int costCenterCategory;
    /**
     * Holds the last value and position returned under request code 208, which are passed straight
     * on to customFieldsHelper.updateCustomField.
     */
    private String customFieldsExtra;
    private int customFieldsPosition;
    //拼接字符串，必填项提示。
    private StringBuilder builder = new StringBuilder();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_write_order;
    }

     /**
     * 加载费用归属类型，创建定制字段模块
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must have bound recyclerCustom by the time super.onCreate returns,
        // because it is handed to CustomFieldHelper below.
        super.onCreate(savedInstanceState);
        // In type 1, this branch does not call requestPreOrder directly. The first pre-order
        // request comes from the custom-field callback below.
        if(orderType == 1){
            loadCostCenterType();
            startRefresh();


            // Each time a custom field value is set, the mall-reason requirement is read again and
            // a new pre-order request is sent, so prices and stock follow the field values.
            customFieldsHelper = new CustomFieldHelper.Builder()
                    .setContext(this)
                    .setSourceType(Constants.ProductType.PURCHASE)
                    .setRecyclerView(recyclerCustom)
                    .build(new CustomFieldHelper.CustomFieldCallback() {
                        @Override
                        public void onCustomFieldSet(String value) {
                            syncMallReasonField();
                            requestPreOrder();
                        }
                    });




        }else if(orderType == 2){
            requestPreOrder();
        }
    }

    private void loadCostCenterType(){
        // When the request fails, nothing is done, so costCenterCategory stays 0 and no cached or
        // default attribution is applied.
        ApiRequestFactory.queryCostCenterType(this, 1, new ApiRequestListener<CostCenterType>() {
            @Override
            public void onSuccess(CostCenterType response) {
                handleCostCenterType(response);
            }

            // A plain helper inside the listener that stores the category and then applies the
            // cached attribution. Both steps must wait for the reply because the match depends on
            // the category.
            public void handleCostCenterType(CostCenterType type) {
                costCenterCategory = type.getCost_attribution_category();
                applyCachedCostCenter();
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String jsonStr) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 将缓存的costCenter赋值
     */
    private void applyCachedCostCenter() {

        // A cached attribution is reused only when it suits the company category. Category 1 or 2
        // needs the same cached category, while category 3 takes any cached category. For example,
        // with category 2 and a cached department of category 1, nothing is set, the cost-center
        // name stays empty, and beforeSubmit blocks a type 1 submit until the user picks one.
        if(ACache.get(DeviceInfo.getContext()).getAsObject("purchase_cost_center") != null){
            CostAttribution costAttribution =
                    (CostAttribution)ACache.get(DeviceInfo.getContext()).getAsObject("purchase_cost_center");
            if (costCenterCategory == 1 &&
                    costAttribution.getCategory() == 1) {
                tvCostCenterName.setText(costAttribution.getName());
                costAttribution.setCategory(costAttribution.getCategory());
                costAttribution.setName(costAttribution.getName());
                submitOrderRequest.setCost_attribution(costAttribution);
            }  else if (costCenterCategory == 2 &&
                    costAttribution.getCategory() == 2) {
                tvCostCenterName.setText(costAttribution.getName());
                costAttribution.setCategory(costAttribution.getCategory());
                costAttribution.setName(costAttribution.getName());
                submitOrderRequest.setCost_attribution(costAttribution);
            } else if (costCenterCategory == 3) {
                tvCostCenterName.setText(costAttribution.getName());
                costAttribution.setCategory(costAttribution.getCategory());
                costAttribution.setName(costAttribution.getName());
                submitOrderRequest.setCost_attribution(costAttribution);
            }
        }else {
            // With nothing cached, category 1 or 3 falls back to the user's own org unit as a
            // department (category 1), but only when that unit name is not empty. Category 2 gets
            // no default.
            if ((costCenterCategory == 1 || costCenterCategory == 3) &&  !StringUtil.isEmpty(UserPrefs.getInstance().getUserOrgUnitName())) {
                tvCostCenterName.setText(UserPrefs.getInstance().getUserOrgUnitName());
                CostAttribution costAttribution = new CostAttribution();
                costAttribution.setCategory(1);
                costAttribution.setName(UserPrefs.getInstance().getUserOrgUnitName());
                costAttribution.setId(UserPrefs.getInstance().getUserOrgUnitId());
                submitOrderRequest.setCost_attribution(costAttribution);
                // Storing the default makes it available to judgeCostCenterThenSubmit, which reads
                // the attribution from this same cache key.
                ACache.get(DeviceInfo.getContext()).put("purchase_cost_center",costAttribution);
            } 
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // dialog is the "set address" prompt that handlePreOrderError stores. Closing it here
        // removes it once the user comes back from the address screen.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void refresh() {
        // Only type 1 has custom fields, so only type 1 needs to sync the mall-reason requirement
        // again.
        if(orderType == 1){
            syncMallReasonField();
        }
    }

    @Override
    protected void loadData() {
        if(orderType == 1) {
        }

    }

    /**
     * 必填定制字段中ItemCode="order_reason_mall"的怎字段同步为必填事由
     */
    private void syncMallReasonField(){
        // Looks for the custom field whose item code is order_reason_mall and takes a non-zero
        // isChecked as compulsory. If several fields match, the last one wins. If none match, the
        // flag keeps its earlier value.
        if(customFieldsHelper != null) {
            List<CustomFieldResult> models = customFieldsHelper.getCustomFields();
            if (!ListUtil.isEmpty(models)) {
                for (CustomFieldResult model : models) {
                    if (!StringUtil.isEmpty(model.getItemCode()) && model.getItemCode().equals("order_reason_mall")) {
                        isMallReasonCompulsory = model.getIsChecked() != 0;
                        if(isMallReasonCompulsory){
                            textRemark.setHint("必填");
                        }

                    }
                }
            }
        }
    }

    /**
     * Rebuilds one row per product and empties the container first, so the repeated calls from
     * onPreOrderSuccess do not stack rows. Rows start from the product's own price and count, and
     * a matching pre-order stock entry then replaces the price and shows the availability and
     * return-policy marks. Called before any pre-order result exists, it shows cart data only.
     */
    protected void parseIntent() {

        llPurchases.removeAllViews();
        for (int i = 0; i < products.size(); i++) {
            View view = View.inflate(this, R.layout.item_purchase_order_detail,null);
            ImageView img_purchase = (ImageView) view.findViewById(R.id.img_purchase);
            TextView tv_purchase_name = (TextView) view.findViewById(R.id.tv_purchase_name);
            TextView tv_purchase_price = (TextView) view.findViewById(R.id.tv_purchase_price);
            TextView tv_purchase_count = (TextView) view.findViewById(R.id.tv_purchase_count);
            LinearLayout ll_no_purcahse = (LinearLayout)view.findViewById(R.id.ll_no_purcahse);
            LinearLayout linear_return = (LinearLayout) view.findViewById(R.id.linear_return);
            ImageView img_return = (ImageView) view.findViewById(R.id.img_return);
            TextView text_return = (TextView) view.findViewById(R.id.text_return);
            view.findViewById(R.id.tv_has_premiums).setVisibility(View.GONE);
            tv_purchase_name.setText(products.get(i).getName());
            tv_purchase_price.setText(String.valueOf(products.get(i).getPrice()));
            tv_purchase_count.setText("×"+products.get(i).getAmount());
            //预下单接口首先生效，value重新赋值，价格
            if(preOrderResult != null && preOrderResult.getStock() != null) {
                for (int j = 0; j < preOrderResult.getStock().size(); j++) {
                    // The stock sku id is turned into a string before the compare. For example,
                    // product sku "1001" matches stock sku 1001 because "" + 1001 gives "1001".
                    if (products.get(i).getSku_id().equals(""+preOrderResult.getStock().get(j).getSku_id())) {
                        // In state 66 the cart price is kept and the no-purchase mark is shown. In
                        // any other state the stock sale price replaces the cart price. States 34
                        // and 36 also show the no-purchase mark, but keep the sale price.
                        if(preOrderResult.getStock().get(j).getStock_state_id() == 66){
                            tv_purchase_price.setText(""+products.get(i).getPrice());
                            ll_no_purcahse.setVisibility(View.VISIBLE);
                        }else {
                            tv_purchase_price.setText("" + preOrderResult.getStock().get(j).getSale_price());
                        }
                        if(preOrderResult.getStock().get(j).getStock_state_id() == 34 || preOrderResult.getStock().get(j).getStock_state_id() == 36){
                            ll_no_purcahse.setVisibility(View.VISIBLE);
                        }

                        String sevenDaysReturn = preOrderResult.getStock().get(j).getIs_seven_days_return();
                        // A value of "1" shows the seven-day-return icon and text, and any other
                        // non-empty value shows the no-return icon and text. An empty or null
                        // value hides the whole return row.
                        if(!StringUtil.isEmpty(sevenDaysReturn))
                        {
                            if(sevenDaysReturn.equals("1")){
                                img_return.setImageResource(R.drawable.ic_return);
                                text_return.setText(R.string.purchase_return_7day);
                            }else{
                                img_return.setImageResource(R.drawable.ic_noreturn);
                                text_return.setText(R.string.purchase_no_return_7day);
                            }
                            linear_return.setVisibility(View.VISIBLE);
                        }else{
                            linear_return.setVisibility(View.GONE);
                        }

                    }
                }
            }
            // The same placeholder image is used while loading and when loading fails, so a bad
            // image URL leaves the placeholder in place.
            Glide.with(this).load(Uri.parse(products.get(i).getImage_url()))
                    .placeholder(R.drawable.ic_holder_hotel_small)
                    .error(R.drawable.ic_holder_hotel_small)
                    .centerCrop().into(img_purchase);
            llPurchases.addView(view);
        }
        // The product total is formatted with a thousand separator. The net-pay totals set in
        // onPreOrderSuccess use a plain two-decimal format instead.
        if(preOrderResult != null){
            tvPurchasePrice.setText(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(preOrderResult.getTotal_price()));
        }
    }

    @Override
    protected void onPreOrderSuccess(PreOrderResult result) {
        if(orderType == 2){
            //隐藏按月专有布局
            hideOptionalViews();
        }
        parseIntent();

        address = preOrderResult.getMall_address();
        if(address != null){
            rlOrderChooseAddress.setVisibility(View.VISIBLE);
            // The address parts are joined with no separator, and a null town is left out. For
            // example, province "A", city "B", county "C" and detail "D" give "ABCD".
            if (address.getTown() == null) {
                tvDetailAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getDetail());
            } else {
                tvDetailAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getTown() + address.getDetail());
            }
            tvDetailAddressesName.setText(address.getName());
            tvDetailAddressesPhone.setText(address.getPhone());
        }
        //运费
        if(preOrderResult.getFreight() != null) {
            tvPurchaseFreight.setText(String.valueOf(result.getFreight().getFreight()));
        }
        // The net pay amount fills both total fields. The second field wraps it in the
        // rmb_price_yuan string resource.
        String netPayPrice = PriceFormatUtil.twoDecimalPlaces(result.getNet_pay_price());
        textPriceTotal.setText(netPayPrice);
        textHotelOrderPriceTotal.setText(getString(R.string.rmb_price_yuan, netPayPrice));

        // Stock entries are checked in order, and one entry can trigger several branches. Each
        // entry in state 34, 36 or 66 disables submit and opens its own two-button dialog. When
        // the reply has no stock list at all, submit is simply disabled.
        if(preOrderResult.getStock() != null){
            for(int j=0;j<result.getStock().size();j++){
                // When a sale price differs from the cart price, the rows are redrawn so they show
                // the server prices, and the net-pay totals are set again.
                if(result.getStock().get(j).getSale_price() != (products.get(j).getPrice())){
                    parseIntent();
                    String netPrice = PriceFormatUtil.twoDecimalPlaces(result.getNet_pay_price());
                    textPriceTotal.setText(netPrice);
                    textHotelOrderPriceTotal.setText(getString(R.string.rmb_price_yuan, netPrice));
                }
                if(result.getStock().get(j).getStock_state_id() == 34 || result.getStock().get(j).getStock_state_id() == 36){
                    parseIntent();
                    btnSubmitOrder.setEnabled(false);
                    DialogUtil.build2BtnDialog(this, "所选地址部分商品无货,请重新选择地址或修改所选商品",
                            "回购物车", "设置地址", true,
                            new DialogUtil.DialogListener2Btn() {
                                @Override
                                public void onPositiveClick(View view) {
                                    // The positive button opens the cart. The negative button
                                    // opens address selection with startActivity rather than
                                    // startActivityForResult, so no request-101 result comes back
                                    // to refresh this screen.
                                    startActivity(new Intent(PurchaseWriteOrderActivity.this, ShoppingCartV2Activity.class));
                                }

                                @Override
                                public void onNegativeClick(View view) {
                                    startActivity(PurcahseChooseAddressActivity.newIntent(PurchaseWriteOrderActivity.this));
                                }
                            }).show();
                }
                if(result.getStock().get(j).getStock_state_id() == 66){
                    parseIntent();
                    // Here the values are joined as a raw double with no formatting. For example,
                    // a total_price of 100.0 and a sale price of 20.5 show "120.5" in both price
                    // fields.
                    tvPurchasePrice.setText(""+(preOrderResult.getTotal_price()+result.getStock().get(j).getSale_price()));
                    textPriceTotal.setText(""+(preOrderResult.getTotal_price()+result.getStock().get(j).getSale_price()));
                    btnSubmitOrder.setEnabled(false);
                    DialogUtil.build2BtnDialog(this, "所选地址部分商品无货,请重新选择地址或修改所选商品",
                            "回购物车", "设置地址", true,
                            new DialogUtil.DialogListener2Btn() {
                                @Override
                                public void onPositiveClick(View view) {
                                    startActivity(new Intent(PurchaseWriteOrderActivity.this, ShoppingCartV2Activity.class));
                                }

                                @Override
                                public void onNegativeClick(View view) {
                                    // Address selection opens only when an address exists, and the
                                    // current address id is passed as change_address.
                                    if (address != null) {
                                        Intent intent = new Intent(PurchaseWriteOrderActivity.this, PurcahseChooseAddressActivity.class);
                                        if (address != null) {
                                            intent.putExtra("change_address", address.getId());
                                        }
                                        startActivity(intent);
                                    }

                                }
                            }).show();
                }
            }
        }else{
            btnSubmitOrder.setEnabled(false);
        }

        // The content scroll view is shown only after a successful pre-order.
        mNestedScrollView.setVisibility(View.VISIBLE);

    }



    @Override
    protected void handlePreOrderError(long code, String message, String detail) {
        //错误码500012 没有默认地址的提示
        if (code == 500012) {
            dialog = DialogUtil.build1BtnDialog(this, "请您先设置地址", "设置地址", true, new DialogUtil.DialogListener1Btn() {
                @Override
                public void onPositiveClick(View view) {
                    Intent intent = PurcahseChooseAddressActivity.newIntent(PurchaseWriteOrderActivity.this);
                    startActivityForResult(intent, 101);
                }
            });
            dialog.show();
        }
    }

    /**
     * super.onClick runs first for the base class's own views. The request codes 101, 103, 304 and
     * 305 started here are handled in onActivityResult.
     */
    @OnClick({R.id.rl_order_choose_address, R.id.linear_remark, R.id.ll_cost_center})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.rl_order_choose_address:
                //跳转地址选择界面
                Intent intent = new Intent(PurchaseWriteOrderActivity.this, PurcahseChooseAddressActivity.class);
                if (address != null) {
                    intent.putExtra("change_address", address.getId());
                }
                startActivityForResult(intent, 101);
                break;
            case R.id.linear_remark:
                // The custom-field list is cast to ArrayList, so getCustomFields must return an
                // ArrayList, otherwise the cast throws ClassCastException.
                Intent remarkIntent = RemarkActivity.createIntent(PurchaseWriteOrderActivity.this, RemarkActivity.RemarkType.REMARK_PURCHASE, remark, (ArrayList<CustomFieldResult>) customFieldsHelper.getCustomFields());
                startActivityForResult(remarkIntent, 103);
                break;
            case R.id.ll_cost_center:
                // A category of 3, or 0 before the category reply has arrived, opens the dialog
                // chooser through initViews.
                if(costCenterCategory == 1){
                    startActivityForResult(OrganizationActivity.createIntent(PurchaseWriteOrderActivity.this, OrganizationActivity.SelectType.DEPARTMENT,
                            true, null, "请选择部门"), 304);
                }else if(costCenterCategory == 2){
                    startActivityForResult(new Intent(PurchaseWriteOrderActivity.this, ChooseCostCenterActivity.class), 305);
                }else {
                    initViews();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Also used when the server rejects the cached cost center, so the user can pick another one.
     */
    protected void initViews() {
        new ChooseCostCenterDialg(this).show();
    }

    @Override
    protected void beforeSubmit() {
        if (address == null) {
            ToastUtil.show(this, "请选择收货地址");
            return;
        }
        // Only the text shown on screen is checked, so any non-empty name shown passes, whether it
        // came from the cache, the default or a picker.
        if(StringUtil.isEmpty(tvCostCenterName.getText().toString().trim()) && orderType == 1){
            ToastUtil.show(this,"请选择费用归属");
            return;
        }
        //保存备注内容，
        if (remark != null) {
            // Only the non-empty parts of the remark are copied, and only in type 1, so an empty
            // reason or detail leaves the request value unchanged.
            if(orderType == 1){
                if(!StringUtil.isEmpty(remark.getReason()))
                    submitOrderRequest.setRemark_reason(remark.getReason());
                if (!StringUtil.isEmpty(remark.getDetail()))
                    submitOrderRequest.setRemark_detail(remark.getDetail());
            }
        }

        //保存定制字段内容，
        //缺省必填提示操作
        builder.delete(0,builder.length());
        if (customFieldsHelper != null) {
            if(orderType == 1){
                ArrayList<CustomFieldBean> customFieldBeanList = new ArrayList<>();
                // A field is required here when intVal1 is not 99, its item code is not
                // order_reason_mall, and isChecked is 1. An empty required field adds its title to
                // the message, and a filled one becomes a CustomFieldBean. For example, empty
                // titles A and B give "A、B".
                for (int i = 0; i < customFieldsHelper.getCustomFields().size(); i++) {
                    //事由单独走一条逻辑
                    if ((customFieldsHelper.getCustomFields().get(i).getIntVal1() != 99) &&
                            !(customFieldsHelper.getCustomFields().get(i).getItemCode().equals("order_reason_mall")) &&
                            (customFieldsHelper.getCustomFields().get(i).getIsChecked() == 1)) {
                        if (StringUtil.isEmpty(customFieldsHelper.getCustomFields().get(i).getCustomField())) {
                            if (builder.length() != 0) {
                                builder.append("、" + customFieldsHelper.getCustomFields().get(i).getStrVal1());
                            } else {
                                builder.append(customFieldsHelper.getCustomFields().get(i).getStrVal1());
                            }

                        } else {
                            CustomFieldBean customFieldBean = new CustomFieldBean();
                            customFieldBean.setCustom_field_title(customFieldsHelper.getCustomFields().get(i).getStrVal1());
                            customFieldBean.setCustom_field_content(customFieldsHelper.getCustomFields().get(i).getCustomField());
                            customFieldBeanList.add(customFieldBean);
                        }
                    }
                }
                // The filled values are sent only when no required field is missing. If any are
                // missing, custom_remark keeps whatever was set on an earlier attempt.
                if (builder.length() == 0){
                    submitOrderRequest.setCustom_remark(customFieldBeanList);
                }
            }

        }

        // The reason requirement checks only that a remark object exists. When it is missing, "事由"
        // goes in front of the other missing names, so the example above becomes "事由、A、B".
        if(isMallReasonCompulsory){
            if(remark == null){
                if(orderType == 1){
                    if(builder.length() != 0){
                        builder.insert(0,"事由、");
                    }else {
                        builder.insert(0,"事由");
                    }
                }
            }
        }
        // Only type 1 can fill builder, so type 2 never stops here. The dialog lists the missing
        // names after the custom_dialog_content text, and pressing the button only closes it.
        if(builder.length() != 0 && orderType == 1){
            DialogUtil.build1BtnTitleDialog(PurchaseWriteOrderActivity.this, "缺少必填信息",
                    getString(R.string.custom_dialog_content) + builder.toString(), "知道了", true,
                    new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }
                    }).show();
            return;
        }

        submitOrderRequest.setAddress_info(address);
        //处理sku信息
        ArrayList<SubmitOrderRequest.SkuBean>  skuBeanList = new ArrayList<>();
        // Needs preOrderResult and its stock list to be set. Each product is paired with every
        // stock entry that has the same sku id. Products with no matching entry, and lines with an
        // amount of 0, are not sent. Prices come from the stock entry, and count and vendor come
        // from the product.
        List<PreOrderResult.StockBean> stockList = preOrderResult.getStock();
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            for (int j = 0; j < stockList.size(); j++) {
                PreOrderResult.StockBean mItems = stockList.get(j);
                if (product.getSku_id().equals("" + mItems.getSku_id())) {
                    SubmitOrderRequest.SkuBean skuBean = new SubmitOrderRequest.SkuBean();
                    skuBean.setId(String.valueOf(product.getSku_id()));
                    skuBean.setNum(product.getAmount());
                    skuBean.setVender_id(product.getVendor_id());
                    skuBean.setIsfb_product(product.isIsfb_product());
                    skuBean.setSettlement_price(mItems.getSettlement_price());
                    skuBean.setSale_price(mItems.getSale_price());
                    if(skuBean.getNum() != 0){
                        skuBeanList.add(skuBean);
                    }

                }
            }
        }

        submitOrderRequest.setSku(skuBeanList);
        // The order contact is the address name and phone number, so a changed address also
        // changes the contact.
        SubmitOrderRequest.OrderContactBean orderContactBean = new SubmitOrderRequest.OrderContactBean();
        orderContactBean.setName(address.getName());
        orderContactBean.setMobile(address.getPhone());

        submitOrderRequest.setOrder_contact(orderContactBean);
        submitOrderRequest.setRemark("");

        submitOrderRequest.setSubmit_state(0);
        PreOrderResult.FreightBean freightBean = preOrderResult.getFreight();
        // When the pre-order reply has no freight object, a freight of 0.0 is sent.
        submitOrderRequest.setFreight(freightBean == null ? 0.0 : freightBean.getFreight());
        // Delivery-date fields are filled only when there is no isfb product. A promise time is
        // sent only when small items, a calendar and a chosen date are all present; otherwise the
        // range code is -1. Reserving and install dates likewise fall back to -1 when nothing is
        // selected.
        if (!hasIsfbProduct) {
            if (hasSmallDate && hasCalendar && selectedSmallDate != null) {
                submitOrderRequest.setPromise_date(selectedSmallDate.getDate_str());
                submitOrderRequest.setPromise_time_range(selectedSmallDate.getSelect_time().getTime_range());
                submitOrderRequest.setPromise_time_range_code(selectedSmallDate.getSelect_time().getTime_range_code());
            } else {
                submitOrderRequest.setPromise_time_range_code(-1);
            }
            submitOrderRequest.setHas_small_product(hasSmallDate);
            submitOrderRequest.setHas_appliance(hasBigDate);
            submitOrderRequest.setReserving_date(hasBigDate && hasReserving && selectedBigDate != null ? selectedBigDate.getReserving_date() : -1);
            submitOrderRequest.setInstall_date(hasBigDate && hasInstall && selectedInstallDate != null ? selectedInstallDate.getInstall_date() : -1);
        }
        //优惠券提交
        if (orderType == 1) {
            // With no coupon chosen by the user, the first coupon in the pre-order list is used.
            // If that list is empty, no coupon code is set.
            if (couponCode == null) {
                if(preOrderResult.getCoupon_list() != null && preOrderResult.getCoupon_list().size() != 0)
                    submitOrderRequest.setCoupon_code(preOrderResult.getCoupon_list().get(0).getCode());
            } else {
                submitOrderRequest.setCoupon_code(couponCode);
            }
        }



        submitOrderRequest.setOrder_type(orderType);
        if(orderType == 1) {
            // Type 1 submits only from the checker's success callback. No failure listener is
            // given here, so if the check does not pass, nothing is submitted.
            new CostCenterChecker.Builder()
                    .setContext(this)
                    .setType(Constants.ProductType.PURCHASE)
                    .setCostAttribution(submitOrderRequest.getCost_attribution())
                    .setRequestCode(costCenterCategory)
                    .build(new CostCenterChecker.CheckListener() {
                        @Override
                        public void onSuccessCheckCheck(String json) {
                            judgeCostCenterThenSubmit();
                        }
                    });
        }else if(orderType == 2){
            submitOrder();
        }

    }
    /**
    判断费用归属后提交订单
     * */
    private void judgeCostCenterThenSubmit() {
        // Progress is shown and submit is disabled before the request, and onFinish turns both
        // back. The server judges the attribution cached under purchase_cost_center, which may
        // differ from the one already set in submitOrderRequest.
        startRefresh();
        btnSubmitOrder.setEnabled(false);
        if(ACache.get(DeviceInfo.getContext()).getAsObject("purchase_cost_center") != null){
            CostAttribution costAttribution =
                    (CostAttribution)ACache.get(DeviceInfo.getContext()).getAsObject("purchase_cost_center");
            ApiRequestFactory.judgeCostCenter(this, costAttribution.getCategory(),
                    costAttribution.getId(), new ApiRequestListener<CostAttribution>() {
                        @Override
                        public void onSuccess(CostAttribution response) {
                            onJudgeSuccess(response);
                        }

                        public void onJudgeSuccess(CostAttribution costan){
                            submitOrder(); //调用提交订单的方法。
                        }

                        @Override
                        public void onFailure(long code, String msg, @Nullable String jsonStr) {
                            //如果不可用，移除存储的costCenter
                            ACache.get(DeviceInfo.getContext()).remove("purchase_cost_center");
                            DialogUtil.build1BtnTitleDialog(PurchaseWriteOrderActivity.this, "费用归属不可用", msg,
                                    "知道了", false, new DialogUtil.DialogListener1Btn() {
                                        @Override
                                        public void onPositiveClick(View view) {
                                            initViews();
                                        }
                                    }).show();
                        }

                        @Override
                        public void onFinish() {
                            stopRefresh();
                            btnSubmitOrder.setEnabled(true);
                        }
                    });
        }

    }

    @Override
    protected void handleBookError(long code, String message, String detail) {

        if (code == 100603 || code == 100602 || code ==  100601) {
            DialogUtil.showBreakRuleNewDialog(PurchaseWriteOrderActivity.this, detail,
                    "订单超规需填写超规理由", false, Constants.CANCEL_REASON_OPTIONS
                    , Constants.ProductType.PURCHASE, new BreakRuleNewDialog.DialogClickListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            Intent remarkIntent = RemarkActivity.createIntent(PurchaseWriteOrderActivity.this, RemarkActivity.RemarkType.REASON_OVER_PROOF_PURCHASE, null);
                            startActivityForResult(remarkIntent, 104);
                        }
                    });
        } else if (code == 100011) {
            showSubmitConfirm(message);

        } else if (code == 100012) {
            showNotice(message);

        } else if (code == 100028) {
            DialogUtil.showBreakRuleNewDialog(PurchaseWriteOrderActivity.this, detail,
                    "订单超规无法继续下单", true, null, Constants.ProductType.PURCHASE, null);
        } else if(code == 100037){
            showApprovalDialog(message);
        } else {
            ToastUtil.show(this, message);
        }
    }
    @Override
    protected void onPaySuccess(BaseBean baseBean) {

    }

    @Override
    protected void handlePayError(long code, String message, String detail) {

    }

    /**
     * Only RESULT_OK results are handled, so cancelling a chooser keeps the current state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // A new non-null address resets firstDistributeTime and sends a new pre-order
                    // request, which redraws prices and stock for that address. A null address
                    // changes the display but sends no request.
                    address = (AddressItemRequest) data.getSerializableExtra("checked_address");
                    if(address != null) {
                        rlOrderChooseAddress.setVisibility(View.VISIBLE);
                        if (address.getTown() == null) {
                            tvDetailAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getDetail());
                        } else {
                            tvDetailAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getTown() + address.getDetail());
                        }
                        tvDetailAddressesName.setText(address.getName());
                        tvDetailAddressesPhone.setText(address.getPhone());
                        firstDistributeTime = true;
                        startRefresh();
                        requestPreOrder();
                    }
                    break;
                case 103:
                    Remark remark = data.getParcelableExtra("car_remark");
                    applyRemark(remark);
                    break;
                // The over-limit reason goes into exceed_info, exceeded is set, and submitOrder is
                // called directly. The checks in beforeSubmit and the cost-center judgement are
                // not run again.
                case 104:
                    Remark exceedReason = data.getParcelableExtra("car_remark");
                    SubmitOrderRequest.Exceed_info exceed = new SubmitOrderRequest.Exceed_info();
                    exceed.setReason(exceedReason.getReason());
                    exceed.setComment(exceedReason.getDetail());
                    submitOrderRequest.setExceed_info(exceed);
                    submitOrderRequest.setExceeded(true);
                    submitOrder();
                    break;
                // The picked cost center goes into the request as category 2. The cache is not
                // updated, so the server judgement at submit still reads the cached attribution.
                case 305:
                    if(data!= null) {
                        CostCenterItem costCenterItem = data.getParcelableExtra("cost_center");
                        tvCostCenterName.setText(costCenterItem.getName());
                        CostAttribution costAttribution = new CostAttribution();
                        costAttribution.setId(costCenterItem.getId());
                        costAttribution.setName(costCenterItem.getName());
                        costAttribution.setCategory(2);
                        submitOrderRequest.setCost_attribution(costAttribution);

                    }
                    break;
                // The picked department goes into the request as category 1. As with 305, only
                // submitOrderRequest changes.
                case 304:
                    if(data != null) {
                        OrgItem orgItem = data.getParcelableExtra("organization_item");
                        tvCostCenterName.setText(orgItem.getName());
                        CostAttribution costAttribution = new CostAttribution();
                        costAttribution.setId(orgItem.getId());
                        costAttribution.setName(orgItem.getName());
                        costAttribution.setCategory(1);
                        submitOrderRequest.setCost_attribution(costAttribution);

                    }
                    break;
                case 208:
                    // customFieldsHelper is created only in type 1, so this case needs a type 1
                    // order.
                    if(data != null) {
                        customFieldsExtra = data.getStringExtra("extra_custom_fields");
                        customFieldsPosition = data.getIntExtra("extra_custom_fields_position", 0);
                        customFieldsHelper.updateCustomField(customFieldsExtra,customFieldsPosition);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The detail is joined to the reason with a semicolon, or left out when empty. For example,
     * reason "R" and detail "D" show "R;D".
     */
    private void applyRemark(Remark remark) {
        this.remark = remark;
        if (StringUtil.isEmpty(remark.getDetail())) {
            textRemark.setText(remark.getReason());
        } else {
            textRemark.setText(remark.getReason() + ";" + remark.getDetail());
        }
    }


    /**
     * The dialog can be closed only with its buttons. Both buttons close it, and the right button
     * then opens the approval form.
     */
    private void showApprovalDialog(String message){
        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setTitleText("采购需审批");
        dialog.setPromptText(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("创建申请单");
        dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog1) {
                dialog1.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog2) {
                dialog2.dismiss();
                goToApprovalEdit();
            }
        });

        dialog.show();
    }

    /**
     * Copies the current order state into the approval form. Cost attribution, exceed info and
     * custom_remark are whatever submitOrderRequest holds at this moment, and custom_remark is
     * filled only when the last beforeSubmit found no missing fields.
     */
    private void goToApprovalEdit(){
        PurchaseOrderApprovalOrderInfo orderInfo = new PurchaseOrderApprovalOrderInfo();
        orderInfo.setAddress(address);
        orderInfo.setCommonReason(remark);
        orderInfo.setCostBelonging(submitOrderRequest.getCost_attribution());
        orderInfo.setExceedReason(submitOrderRequest.getExceed_info());
        orderInfo.setProducts(products);
        orderInfo.setFreightCharge(preOrderResult.getFreight());
        orderInfo.setProductTotalPrice(preOrderResult.getTotal_price());
        orderInfo.setTradeFreightPrice(preOrderResult.getTrade_freight_price());
        orderInfo.setCouponPrice(preOrderResult.getCoupon_discount_amount());
        startActivity(EditPurchaseOrderApprovalActivity.createIntent(this,orderInfo,submitOrderRequest.getCustom_remark()));
    }

    /**
     * 隐藏按月下单专有需要的布局
     */
    private void hideOptionalViews(){
        llCostCenter.setVisibility(View.GONE);
        linearRemark.setVisibility(View.GONE);
        llPuchaseCoupon.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists only in type 1. Its pending request is cancelled so it cannot call
        // back into a destroyed activity.
        if(customFieldsHelper != null){
            customFieldsHelper.cancelRequest();
        }
    }
}
