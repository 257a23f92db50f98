/*
 * Shows the meal bill for confirmation and places the order. newIntent packs into extras the
 * restaurant, cost attribution, reason and over-limit remarks, person count, check result, submit
 * flags and custom fields. onCreate reads these back into fields, titles the screen with the
 * branch shop name, disables pull-to-refresh and fills the views from those fields, the cached
 * Alipay account and the dinner notice. Tapping submit builds a PlaceOrderRequest from the same
 * fields and sends it, showing the refresh spinner until the request finishes and opening the
 * success screen with the returned order id.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AliPayHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.alipay.model.AliPayUserInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.meals.alipay.AlipayHelper;
import com.talnelia.fenbeitong.ui.meals.model.CheckDinnerEntity;
import com.talnelia.fenbeitong.ui.meals.model.PlaceOrderEntity;
import com.talnelia.fenbeitong.ui.meals.model.PlaceOrderRequest;
import com.talnelia.fenbeitong.ui.meals.model.Restaurant;
import com.talnelia.fenbeitong.ui.meals.model.SubmitEntity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.remark.model.Remark;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * 确认账单
 */

public class MealConfirmBillActivity extends BaseRefreshActivity {


    /**
     * The bound fields are package-visible rather than private because the binder class in this
     * package assigns them directly. They are null until binding and again after unbind.
     */
    @Bind(R.id.tv_subordinate_sector)
    TextView tvSubordinateSector;
    @Bind(R.id.tv_remark_reason)
    TextView tvRemarkReason;
    @Bind(R.id.tv_remark_detail)
    TextView tvRemarkDetail;
    @Bind(R.id.tv_application_allowance)
    TextView tvApplicationAllowance;
    @Bind(R.id.tv_business_highest_amount)
    TextView tvBusinessHighestAmount;
    @Bind(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @Bind(R.id.tv_exceed_the_standard_tips)
    TextView tvExceedTheStandardTips;
    @Bind(R.id.ll_exceed_the_standard_tips)
    LinearLayout llExceedTheStandardTips;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_comfirm_submit_apply)
    TextView tvComfirmSubmitApply;


    private String shopName;

    private Restaurant restaurant;
    private CostAttribution costAttribution;
    private Remark reasonRemark;
    private CheckDinnerEntity dinnerEntity;
    private SubmitEntity submitEntity;
    private int personCount;
    private Remark exceedRemark;
    private ArrayList<CustomFieldBean> customFields;


    /**
     * readIntentExtras reads each key written here under the same string, so renaming one on only
     * one side yields null, or 0 for the count. The cast on costAttribution selects the Parcelable
     * overload of putExtra, matching the getParcelableExtra call that reads it back.
     */
    public static Intent newIntent(Context cxt, Restaurant restaurant, CostAttribution costAttribution, Remark reasonRemark, Remark exceedRemark, int personCount,
                                   CheckDinnerEntity dinnerEntity, SubmitEntity submitEntity, ArrayList<CustomFieldBean> customFields) {
        Intent intent = new Intent(cxt, MealConfirmBillActivity.class);
        intent.putExtra("meal_input_amount_data", restaurant);
        intent.putExtra("meal_input_amount_costattribution", (Parcelable) costAttribution);
        intent.putExtra("meal_input_amount_remark", reasonRemark);
        intent.putExtra("meal_input_amount_exceed_reason", exceedRemark);
        intent.putExtra("meal_input_amount_person_count", personCount);
        intent.putExtra("meal_input_amount_orderinfo", dinnerEntity);
        intent.putExtra("meal_input_amount_submit", submitEntity);
        intent.putParcelableArrayListExtra("meal_input_amount_custom", customFields);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntentExtras runs first because setupActionBar and fillViews only read the fields it
        // fills. With no extras, those steps skip every part that depends on them.
        readIntentExtras();
        setupActionBar();
        setupSwipeRefresh();
        fillViews();
    }


    /**
     * Does nothing. setupSwipeRefresh turns off the pull gesture, and the spinner is shown only by
     * startRefresh and stopRefresh around the order request.
     */
    @Override
    protected void refresh() {

    }

    /**
     * Hands the layout id to initSwipeRefreshLayout and then disables the pull gesture, so the
     * layout only shows progress while an order is being placed.
     */
    private void setupSwipeRefresh() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_meal_confirm_bill;
    }

    private void readIntentExtras() {
        restaurant = getIntent().getParcelableExtra("meal_input_amount_data");
        costAttribution = getIntent().getParcelableExtra("meal_input_amount_costattribution");
        reasonRemark = getIntent().getParcelableExtra("meal_input_amount_remark");
        dinnerEntity = getIntent().getParcelableExtra("meal_input_amount_orderinfo");
        // A missing count reads as 0 rather than failing.
        personCount = getIntent().getIntExtra("meal_input_amount_person_count", 0);
        exceedRemark = getIntent().getParcelableExtra("meal_input_amount_exceed_reason");
        submitEntity = getIntent().getParcelableExtra("meal_input_amount_submit");
        // shopName is derived only when a restaurant arrived; otherwise it stays null and the
        // title is not set.
        if (restaurant != null) {
            shopName = restaurant.getBranch_shop_name();
        }
        customFields = getIntent().getParcelableArrayListExtra("meal_input_amount_custom");
    }

    /**
     * 设置标题
     */
    private void setupActionBar() {
        // A null or empty shop name leaves the action bar untouched instead of showing a blank
        // title.
        if (!TextUtils.isEmpty(shopName)) {
            initActionBar(shopName, "");
        }
    }

    /**
     * Copies the extras into the bound views. Each block checks its source for null or empty text
     * first, so a missing value keeps the layout's own text; the exceptions are the remark detail,
     * which is hidden when empty, and the over-limit row, which is hidden when there is no
     * overrun.
     */
    private void fillViews() {
        if (costAttribution != null) {
            //部门
            if (!TextUtils.isEmpty(costAttribution.getName()))
                tvSubordinateSector.setText(costAttribution.getName());
        }
        if (reasonRemark != null) {
            if (!TextUtils.isEmpty(reasonRemark.getReason())) {
                tvRemarkReason.setText(reasonRemark.getReason());
            }
            if (!TextUtils.isEmpty(reasonRemark.getDetail())) {
                tvRemarkDetail.setText(reasonRemark.getDetail());
            } else {
                // Only the detail view is hidden; an empty reason just keeps the layout text. When
                // reasonRemark itself is null, neither view changes.
                tvRemarkDetail.setVisibility(View.GONE);
            }
        }
        // The Alipay account comes from a cache, not from the intent. showAlipayAccount falls back
        // to a network request when the cache has no user info.
        AliPayUserInfo aliPayUserInfo = AliPayHelper.getCachedUserInfo();
        showAlipayAccount(aliPayUserInfo);
        if (dinnerEntity != null) {
            // The over-limit row is shown with the server's message only when the check flagged
            // the amount as exceeding the standard.
            if (dinnerEntity.is_exceed()) {
                llExceedTheStandardTips.setVisibility(View.VISIBLE);
                tvExceedTheStandardTips.setText(dinnerEntity.getExceed_msg());
            } else {
                llExceedTheStandardTips.setVisibility(View.GONE);
            }
            //申请补贴额
            tvApplicationAllowance.setText(getResources().getString(R.string.money_unit, AlipayHelper.formatAmount(dinnerEntity.getRequest_price())));
            //企业最高可付金额
            tvBusinessHighestAmount.setText(getResources().getString(R.string.money_unit, AlipayHelper.formatAmount(dinnerEntity.getCompany_pay_amount())));
        }

        OperationInfo.DinnerNotice dinnerNotice = OperationNoticeManager.getInstance().getDinnerNotice();
        // Replaces the confirmation hint only when the operation notice carries non-empty text.
        if (dinnerNotice != null && !TextUtils.isEmpty(dinnerNotice.getComfirm_submit_apply())) {
            tvComfirmSubmitApply.setText(dinnerNotice.getComfirm_submit_apply());
        }


    }

    /**
     * Prefers the nickname and falls back to the user id; if both are empty, the view keeps its
     * current text. With no cached info, it requests the bound account and shows the no-data text
     * in the meantime.
     */
    private void showAlipayAccount(AliPayUserInfo aliPayUserInfo) {
        if (hasUserInfo(aliPayUserInfo)) {
            //支付宝账号
            if (!TextUtils.isEmpty(aliPayUserInfo.getUserInfo().getNickName())) {
                tvAlipayAccount.setText(getString(R.string.alipay_account, aliPayUserInfo.getUserInfo().getNickName()));
            } else if (!TextUtils.isEmpty(aliPayUserInfo.getUserInfo().getUserId())) {
                tvAlipayAccount.setText(getString(R.string.alipay_account, aliPayUserInfo.getUserInfo().getUserId()));
            }
        } else {
            // On success, the request's handler writes only the nickname over the no-data text; it
            // does not apply the user-id fallback used above.
            loadBindAliPayInfo();
            tvAlipayAccount.setText(getResources().getString(R.string.meal_no_data));
        }

    }

    private boolean hasUserInfo(AliPayUserInfo aliPayUserInfo) {
        // True only when both the wrapper and its inner user info exist, which guards each
        // getUserInfo() dereference that follows.
        return aliPayUserInfo != null && aliPayUserInfo.getUserInfo() != null;
    }

    /**
     * 获取绑定AliPay相关信息
     */
    public void loadBindAliPayInfo() {
        // Failure and finish are both ignored, so the no-data text stays when the request fails.
        ApiRequestFactory.getBindAliPayUserInfo(new Object(), new ApiRequestListener<AliPayUserInfo>() {
            @Override
            public void onSuccess(AliPayUserInfo response) {
                showAccountName(response);
            }

            public void showAccountName(AliPayUserInfo aliPayUserInfo) {
                if (hasUserInfo(aliPayUserInfo)) {
                    tvAlipayAccount.setText(getString(R.string.alipay_account, aliPayUserInfo.getUserInfo().getNickName()));
                }
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String rawData) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    @OnClick({R.id.btn_confirming_application_submission})
    public void onClick(View view) {
        super.onClick(view);
        // Reads the inherited isRealClick flag after the base handler has run and ignores the tap
        // when the flag is false. Only the submit button is routed here.
        if (!isRealClick) return;
        switch (view.getId()) {
            case R.id.btn_confirming_application_submission://提交申请
                submitOrder();
                break;
        }
    }

    /**
     * 下单
     */
    private void submitOrder() {
        // The spinner starts before the request is built and is stopped only in onFinish.
        startRefresh();
        PlaceOrderRequest placeOrderRequest = new PlaceOrderRequest();
        // Each optional source falls back to a neutral value when its object was not passed: 0.0
        // for amounts, an empty string for text and false for the submit flags. For example, with
        // no dinnerEntity the request carries request price 0.0, company pay 0.0 and an empty use
        // date and times.
        placeOrderRequest.setRequest_price(dinnerEntity != null ? dinnerEntity.getRequest_price() : 0.0);
        placeOrderRequest.setCompany_pay_amount(dinnerEntity != null ? dinnerEntity.getCompany_pay_amount() : 0.0);
        // The contact name and phone come from the stored user preferences, not from the intent.
        placeOrderRequest.setContact_name(UserPrefs.getInstance().getUserRealComName());
        placeOrderRequest.setContact_phone(UserPrefs.getInstance().getUserPhone());
        placeOrderRequest.setKoufu_shop_id(restaurant.getKoufu_shop_id());
        placeOrderRequest.setShop_id(restaurant.getShop_id());
        placeOrderRequest.setBranch_shop_name(restaurant.getBranch_shop_name());
        placeOrderRequest.setShop_addr(restaurant.getAddress());
        placeOrderRequest.setReason(reasonRemark != null ? reasonRemark.getReason() : "");
        placeOrderRequest.setReason_exp(reasonRemark != null ? reasonRemark.getDetail() : "");
        placeOrderRequest.setCost_attribution(costAttribution.getId());
        placeOrderRequest.setAttribution_name(costAttribution.getName());
        placeOrderRequest.setAttribution_category(costAttribution.getCategory());
        placeOrderRequest.setPerson_count(personCount);
        placeOrderRequest.setOver_explanation(exceedRemark != null ? exceedRemark.getReason() : "");
        placeOrderRequest.setOver_explanation_exp(exceedRemark != null ? exceedRemark.getDetail() : "");
        placeOrderRequest.setForce_sumbit(submitEntity != null ? submitEntity.isForce_sumbit() : false);
        placeOrderRequest.setExceed_submit(submitEntity != null ? submitEntity.isExceed_submit() : false);
        placeOrderRequest.setUse_begin_time(dinnerEntity != null ? dinnerEntity.getUse_begin_time() : "");
        placeOrderRequest.setUse_end_time(dinnerEntity != null ? dinnerEntity.getUse_end_time() : "");
        placeOrderRequest.setUse_date(dinnerEntity != null ? dinnerEntity.getUse_date() : "");

        // Custom remarks are attached only when the list is non-empty. An empty or absent list
        // leaves that field at the request's own default.
        if (!ListUtil.isEmpty(customFields)) {
            placeOrderRequest.setCustom_remark(customFields);
        }

        ApiRequestFactory.getPlaceOrder(this, placeOrderRequest, new ApiRequestListener<PlaceOrderEntity>() {
            @Override
            public void onSuccess(PlaceOrderEntity response) {
                onOrderPlaced(response);
            }

            public void onOrderPlaced(PlaceOrderEntity placeOrderEntity) {
                // Opens the success screen with the company-paid amount (0.0 without a
                // dinnerEntity) and the returned order id. This screen is not finished.
                Intent intent = MealSuccessfulApplicationActivity.createIntent(MealConfirmBillActivity.this, dinnerEntity != null ? dinnerEntity.getCompany_pay_amount() : 0.0, placeOrderEntity.getOrder_id());
                startActivity(intent);

            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String rawData) {
                // Shows the server message as a toast; the screen stays open, so the user can tap
                // submit again.
                ToastUtil.show(MealConfirmBillActivity.this, msg);
            }

            @Override
            public void onFinish() {
                // Hides the spinner started at the top of submitOrder.
                stopRefresh();
            }
        });

    }


}
