/*
 * Drives a purchase "write order" screen. It turns the products from the intent into SKU entries,
 * asks the server for a pre-order quote, shows coupons and delivery times, then books the order
 * and, for enterprise orders, pays it. Control runs onCreate → parseIntent → initViews → loadData
 * (subclass) → requestPreOrder → onPreOrderSuccess. A submit click calls beforeSubmit (subclass),
 * and submitOrder and payOrder follow from the subclass and the pay button. Shared state such as
 * preOrderResult, couponCode, the has* flags and the selected* dates links these steps, and the
 * coupon and delivery-time pickers send their results back through onActivityResult with request
 * codes 102 and 105.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.airline.PrivateCartStore;
import com.talnelia.fenbeitong.airline.ShoppingCartStore;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.TwoButtonDialog;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalForm;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.coupon.activity.CouponSelectActivity;
import com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderActivity;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.ui.purchase.model.BookPurchaseResult;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderRequest;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderResult;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.ui.purchase.model.SubmitOrderRequest;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the layout, the data loading and the before-submit step, plus the handlers for
 * success and failure after pre-order, booking and payment. The layout has to contain every id
 * bound below.
 */
public abstract class BasePurchaseWriteOrderActivity extends BaseRefreshActivity {

    /**
     * Name, phone and address of the delivery recipient.
     */
    @Bind(R.id.tv_detail_addresses_name)
    protected TextView tvDetailAddressesName;
    @Bind(R.id.tv_detail_addresses_phone)
    protected TextView tvDetailAddressesPhone;
    @Bind(R.id.tv_detail_address)
    protected TextView tvDetailAddress;
    @Bind(R.id.llPurchases)
    protected LinearLayout llPurchases;
    @Bind(R.id.tv_purchase_price)
    protected TextView tvPurchasePrice;
    @Bind(R.id.tv_purchase_freight)
    protected TextView tvPurchaseFreight;
    @Bind(R.id.text_price_total)
    protected TextView textPriceTotal;

    /**
     * Back button. Its click finishes the screen directly and does not go through the payLoading
     * check in onBackPressed.
     */
    @Bind(R.id.actionbar_back)
    protected ImageButton actionbarBack;
    @Bind(R.id.rl_order_choose_address)
    protected RelativeLayout rlOrderChooseAddress;
    /**
     * Turned on when a pre-order succeeds and turned off when one fails, so an order can only be
     * submitted after a good quote.
     */
    @Bind(R.id.btn_purchase_create_order)
    protected Button btnSubmitOrder;
    @Bind(R.id.text_hotel_pay_cancel)
    protected TextView textHotelPayCancel;
    @Bind(R.id.text_hotel_order_price_total)
    protected TextView textHotelOrderPriceTotal;
    @Bind(R.id.btn_hotel_pay)
    protected Button btnHotelPay;
    /**
     * Bottom pay panel. submitOrder shows it for order type 1, and AnimatorUtil.showFilterLayout's
     * return value is stored in payLoading.
     */
    @Bind(R.id.linear_hotel_pay)
    protected LinearLayout linearHotelPay;

    /**
     * Dim overlay behind the pay panel. initViews makes it swallow all touches.
     */
    @Bind(R.id.view_page_bg)
    protected View viewPageBg;
    //    底部金额
    @Bind(R.id.ll_price)
    protected LinearLayout llPrice;
    //    优惠券数量
    @Bind(R.id.tv_purchase_coupon_num)
    protected TextView tvPurchaseCouponNum;
    //    优惠券选择
    @Bind(R.id.tv_purchase_coupon_price)
    protected TextView tvPurchaseCouponPrice;
    //    优惠券选择行
    @Bind(R.id.ll_puchase_coupon)
    protected LinearLayout llPuchaseCoupon;

    @Bind(R.id.tv_purchase_used_coupon)
    protected TextView tvPurchaseUsedCoupon;

    @Bind(R.id.ll_purchase_used_coupon)
    protected LinearLayout llPurchaseUsedCoupon;

    @Bind(R.id.iv_more_coupon_purchase)
    protected ImageView ivMoreCouponPurchase;
    @Bind(R.id.frame_top_notice)
    protected FrameLayout frameTopNotice;
    @Bind(R.id.text_remark)
    protected TextView textRemark;
    //    事由
    @Bind(R.id.linear_remark)
    protected LinearLayout linearRemark;

    @Bind(R.id.tv_cost_center_name)
    protected TextView tvCostCenterName;
    //    成本中心
    @Bind(R.id.ll_cost_center)
    protected LinearLayout llCostCenter;
    //    配送时间"标题1"文字
    @Bind(R.id.tvLabel1)
    protected TextView mTvLabel1;
    //    配送时间"标题2"文字
    @Bind(R.id.tvLabel2)
    protected TextView mTvLabel2;
    //    配送时间item"数值1"文字
    @Bind(R.id.tvTime1)
    protected TextView mTvTime1;
    //    配送时间item"数值2"文字
    @Bind(R.id.tvTime2)
    protected TextView mTvTime2;
    //    配送时间item"数值3"文字
    @Bind(R.id.tvTime3)
    protected TextView mTvTime3;
    //    配送时间整个Item
    @Bind(R.id.RLDistributionTime)
    protected RelativeLayout mRLDistributionTime;
    //    配送item右边箭头
    @Bind(R.id.ivDistributeArrow)
    protected View mIvArrow;

    //    填写订单的nestedView
    @Bind(R.id.nested_scroll_view)
    protected View mNestedScrollView;

    //    提交订单的提交方式
    protected int submitMode;
    /**
     * Marker with source retention for submitMode values. The code handles 1 (the product list
     * comes from the intent) and 2 (products and address come from the approval form).
     */
    @Retention(RetentionPolicy.SOURCE)
    protected @interface SubmitMode {}

//    视图使用的数据
    protected BookPurchaseResult bookResult;
    protected Dialog dialog;
    protected Remark remark;
    /**
     * The latest server quote. Coupon selection and the delivery-time methods read it, so they
     * assume a pre-order has already succeeded.
     */
    protected PreOrderResult preOrderResult;
    protected PreOrderRequest preOrderRequest;
    /**
     * Only filled in mode 2 from the approval trip. In mode 1 it stays null unless a subclass sets
     * it, and then the pre-order goes out without address info.
     */
    protected AddressItemRequest address;
    /**
     * Built once in parseIntent and sent unchanged with every pre-order request.
     */
    protected ArrayList<PreOrderRequest.SkuBean> skuList;
    //    购物车界面的直接提交
    protected ArrayList<Product> products;

    //    审批单的提交
    protected ApprovalForm approvalForm;

    //    记录 是否使用优惠券
    protected String couponCode;

    /**
     * Holds the failure code from booking. When it is 100041, the next requestPreOrder clears the
     * coupon and sets this back to 0.
     */
    protected long errorCode;

    //    提交订单Request
    protected SubmitOrderRequest submitOrderRequest = new SubmitOrderRequest();

    /**
     * True while the pay panel is open. It makes back and cancel ask before the screen is left.
     */
    protected boolean payLoading;

    // 配送时间文字
    protected String distributeTimeText;
    // 配送时间Views
    protected ArrayList<TextView> timeViews;

    // 标记 是否拥有 小型产品 或 中大型产品
    protected boolean hasSmallDate;
    /**
     * Set by updateDateLabels: hasSmallDate means some SKU is classified 1, hasBigDate means some
     * SKU is classified 2.
     */
    protected boolean hasBigDate;
    // 标记 是否拥有 小型产品"配送日历"
    protected boolean hasCalendar;
    // 标记 是否拥有 中大型产品"预留时间" 或 中大型"安装时间
    protected boolean hasReserving;
    /**
     * hasCalendar, hasReserving and hasInstall are true when the quote's matching list is
     * non-empty, and each one guards the index lookups into that list.
     */
    protected boolean hasInstall;

    // 记录选择的信息
    protected PreOrderResult.SmallMiddleProductDistributeDate selectedSmallDate; // 已选择的"小型"产品"日期(包含"时间")"
    protected PreOrderResult.BigProductDistributeDate selectedBigDate; // 已选择的"大型"产品"预留日期"
    protected PreOrderResult.BigProductInstallDate selectedInstallDate; // 已选择的"大型"产品"安装日期(包含"时间")"

    /**
     * Makes sure the delivery-time row is set up on the first successful quote only. Later quotes,
     * such as after a coupon change, leave the user's choice in place.
     */
    protected boolean firstDistributeTime = true;
    /**
     * Read from the intent. Type 2 sends a booked order to the private cashier; any other value
     * keeps the enterprise pay panel.
     */
    protected int orderType = 1;

    /**
     * Set when any product has the isfb flag. The delivery-time row then shows a fixed "unknown"
     * text and cannot be opened.
     */
    protected boolean hasIsfbProduct = false;

    /**
     * The order matters: the layout has to be set before ButterKnife.bind, and the binding before
     * initViews, which uses the bound views and then calls loadData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        parseIntent();
        initViews();
    }

    protected abstract int getLayoutId();
    protected abstract void loadData();
    /**
     * Fills products (and, in mode 2, approvalForm and address) from the intent, then turns each
     * product into a SkuBean for the pre-order request.
     */
    private void parseIntent() {
        // Both extras default to 1 when missing, which means cart mode and order type 1.
        submitMode = getIntent().getIntExtra("REQUEST_KEY_SUBMIT_MODE", 1);
        orderType = getIntent().getIntExtra("order_type", 1);
        switch (submitMode) {
            case 1:
                products = getIntent().getParcelableArrayListExtra("REQUEST_KEY_PRODUCTS");
                break;
            case 2:
                approvalForm = getIntent().getParcelableExtra("REQUEST_KEY_APPROVAL_DETAIL");
                try {
                    // Only the first trip of the approval form is used. A failure while reading it
                    // goes to the crash reporter, with the approval id, and is not rethrown.
                    Journey trip = approvalForm.getTrip_list().get(0);
                    products = (ArrayList<Product>) trip.getMall_list();
                    address = trip.getAddress_info();
                } catch (Exception e) {
                    CrashReport.postCatchedException(new IllegalArgumentException("采购审批单详情，id=" + approvalForm.getApply().getId() + "，获取商品列表为空。message is " + e.getMessage() + "，cause is " + e.getCause()));
                }
                break;
        }
        skuList = new ArrayList<>();
        // One SkuBean per product, in the same order, copying SKU id (as text), amount, vendor id
        // and the isfb flag. For example, two products give two SKU entries.
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            PreOrderRequest.SkuBean skuBean = new PreOrderRequest.SkuBean();
            skuBean.setId(String.valueOf(product.getSku_id()));
            skuBean.setNum(product.getAmount());
            skuBean.setVender_id(product.getVendor_id());
            skuBean.setIsfb_product(product.isIsfb_product());
            skuList.add(skuBean);
            if (!hasIsfbProduct && product.isIsfb_product()) {
                hasIsfbProduct = true;
            }
        }
    }

    private void initViews() {
        // The form starts hidden. loadData and the subclass's hooks control what the user sees
        // next.
        mNestedScrollView.setVisibility(View.INVISIBLE);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        switch (submitMode) {
            case 1:
                initActionBar("填写订单","");
                break;
            case 2:
                initActionBar("确认订单","");
                break;
        }
//        配送时间

        timeViews = new ArrayList<>();
        timeViews.add(mTvTime1);
        timeViews.add(mTvTime2);
        timeViews.add(mTvTime3);

//       默认隐藏ll_cost_center和linear_remark
        linearRemark.setVisibility(View.GONE);
        llCostCenter.setVisibility(View.GONE);


        viewPageBg.setVisibility(View.GONE);
        // Returning true uses up every touch on the overlay, so nothing under it can be tapped
        // while the pay panel is showing.
        viewPageBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        loadData();
    }

    /**
     * Builds a new PreOrderRequest from address, orderType, skuList and the current coupon, then
     * asks for a quote. On success it updates the coupon UI and delivery time and calls
     * onPreOrderSuccess; on failure it turns submit off and calls handlePreOrderError. The refresh
     * indicator stops in either case.
     */
    protected void requestPreOrder() {
        preOrderRequest = new PreOrderRequest();
        if (address != null) {
            preOrderRequest.setAddress_info(address);
        }
        preOrderRequest.setOrder_type(orderType);
        preOrderRequest.setSku(skuList);
        // After booking failed with 100041, the retry goes out with no coupon, and couponCode is
        // cleared so the next quote can choose again. Otherwise a chosen coupon, including an
        // empty one, is sent as it is.
        if (errorCode != 100041) {
            if (couponCode != null) {
                preOrderRequest.setCoupon_code(couponCode);
            }
        } else {
            errorCode = 0;
            preOrderRequest.setCoupon_code(null);
            couponCode = null;
        }
        ApiRequestFactory.preOrder(this, preOrderRequest, new ApiRequestListener<PreOrderResult>() {
            @Override
            public void onSuccess(PreOrderResult preOrderResult) {
                BasePurchaseWriteOrderActivity.this.preOrderResult = preOrderResult;
                // Pull-to-refresh is turned off once a quote has arrived. Later reloads come from
                // coupon changes instead.
                swipeRefreshLayout.setEnabled(false);
                NoticeHelper.showTopNotice(BasePurchaseWriteOrderActivity.this, frameTopNotice,
                        OperationNoticeManager.getInstance().getPurchaseNotice().getOrder(), null);
                // Only has an effect on the first success, because of firstDistributeTime.
                initDistributeTime(preOrderResult);
                llPuchaseCoupon.setVisibility(View.VISIBLE);
                linearRemark.setVisibility(View.VISIBLE);
                llCostCenter.setVisibility(View.VISIBLE);
                llPrice.setVisibility(View.VISIBLE);
                btnSubmitOrder.setEnabled(true);
                // A null list and an empty list are handled the same way: coupon cleared, row
                // disabled with "none available", and the discount views hidden.
                if (preOrderResult.getCoupon_list() != null) {
                    if (preOrderResult.getCoupon_list().size() == 0) {
                        couponCode = null;
                        tvPurchaseCouponNum.setText("暂无可用");
                        llPuchaseCoupon.setEnabled(false);
                        ivMoreCouponPurchase.setVisibility(View.GONE);
                        tvPurchaseCouponPrice.setVisibility(View.GONE);
                        llPurchaseUsedCoupon.setVisibility(View.GONE);
                    } else {
                        // 默认选中第一张优惠券
                        if (couponCode == null) {
                            couponCode = preOrderResult.getCoupon_list().get(0).getCode();
                        }
                        llPuchaseCoupon.setEnabled(true);
                        ivMoreCouponPurchase.setVisibility(View.VISIBLE);
                        tvPurchaseCouponPrice.setVisibility(View.VISIBLE);
                        tvPurchaseCouponNum.setText("有可用优惠券");
                        // A discount of exactly 0.0 shows "don't use"; otherwise the amount is
                        // shown with a minus sign, e.g. 5.0 → "-¥5.0".
                        if (preOrderResult.getCoupon_discount_amount() == 0.0) {
                            tvPurchaseCouponPrice.setText("不使用");
                        } else {
                            tvPurchaseCouponPrice.setText("-¥" + preOrderResult.getCoupon_discount_amount());
                        }
                        tvPurchaseUsedCoupon.setText("" + preOrderResult.getCoupon_discount_amount());
                    }
                } else {
                    couponCode = null;
                    tvPurchaseCouponNum.setText("暂无可用");
                    llPuchaseCoupon.setEnabled(false);
                    ivMoreCouponPurchase.setVisibility(View.GONE);
                    tvPurchaseCouponPrice.setVisibility(View.GONE);
                    llPurchaseUsedCoupon.setVisibility(View.GONE);
                }
                onPreOrderSuccess(preOrderResult);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String errorField) {
                ToastUtil.show(getBaseContext(), errorMessage);
                btnSubmitOrder.setEnabled(false);
                handlePreOrderError(errorCode, errorMessage, errorField);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    protected abstract void onPreOrderSuccess(PreOrderResult preOrderResult);

    protected abstract void handlePreOrderError(long errorCode, String errorMessage, String errorField);

    //    初始化"配送时间"View
    protected void initDistributeTime(PreOrderResult preOrderResult) {
        // Sets up the delivery-time row once: a fixed "unknown" line for isfb products, or
        // otherwise labels from the quote and the first date, time and install choices (all index
        // 0).
        if (firstDistributeTime) {
            firstDistributeTime = false;
            if (hasIsfbProduct) {
                mTvLabel1.setVisibility(View.VISIBLE);
                mTvLabel2.setVisibility(View.GONE);

                mTvTime1.setVisibility(View.VISIBLE);
                mTvTime2.setVisibility(View.GONE);
                mTvTime3.setVisibility(View.GONE);

                mIvArrow.setVisibility(View.INVISIBLE);

                mTvTime1.setText(R.string.purchase_distribution_time_unknown);
            } else {
                mIvArrow.setVisibility(View.VISIBLE);
                updateDateLabels(preOrderResult);
                updateDistributeTime(0, 0, 0, 0);
            }
            mRLDistributionTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the SKU classification map and the three date lists, sets the has* flags from them,
     * then decides which of the two label slots is visible.
     */
    protected void updateDateLabels(PreOrderResult preOrderResult) {
        Map<String, Integer> map = preOrderResult.getSku_classify_maps();
        List<PreOrderResult.SmallMiddleProductDistributeDate> smallList = preOrderResult.getCalendar_list();
        List<PreOrderResult.BigProductDistributeDate> reservingList = preOrderResult.getReserving_date_list();
        List<Map<String, List<PreOrderResult.BigProductInstallDate>>> installList = preOrderResult.getInstall_date_list();

        hasSmallDate = false;
        hasBigDate = false;
        hasCalendar = !ListUtil.isEmpty(smallList);
        hasReserving = !ListUtil.isEmpty(reservingList);
        hasInstall = !ListUtil.isEmpty(installList);

        // Values are looked at entry by entry: 1 marks a small or medium item, 2 marks a big item,
        // and the loop ends once both have been seen. For example, {a:1, b:2} sets both flags.
        if (map != null && map.size() != 0) {
            Iterator<Map.Entry<String, Integer>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                if (!hasSmallDate && entry.getValue() == 1) {
                    hasSmallDate = true;
                } else if (!hasBigDate && entry.getValue() == 2) {
                    hasBigDate = true;
                }
                if (hasBigDate && hasSmallDate) {
                    break;
                }
            }
        }

        // Worked cases: small only → label 1 invisible, label 2 gone; big only with no install
        // list → label 2 gone; big only with an install list → label 2 invisible; both → both
        // visible.
        mTvLabel1.setVisibility(hasSmallDate && hasBigDate ? View.VISIBLE : View.INVISIBLE);
        if ((hasSmallDate && !hasBigDate) || ((!hasSmallDate && hasBigDate) && !hasInstall)) {
            mTvLabel2.setVisibility(View.GONE);
        } else if (hasSmallDate && hasBigDate) {
            mTvLabel2.setVisibility(View.VISIBLE);
        } else {
            mTvLabel2.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Writes the chosen times into the slots in order and saves the chosen items. The indices
     * point into preOrderResult's lists, so they must be in range for the current quote.
     */
    protected void updateDistributeTime(int smallDateIndex, int smallTimeIndex,
                                        int bigDateIndex, int bigInstallIndex) {
        int labelCount = 0;

        if (hasSmallDate) {
            List<PreOrderResult.SmallMiddleProductDistributeDate> calendarList = preOrderResult.getCalendar_list();
            PreOrderResult.SmallMiddleProductDistributeDate smallDate = hasCalendar
                    ? calendarList.get(smallDateIndex) : null;
            // Small items take the first free slot. Only when a calendar exists is a date looked
            // up and saved, so with no calendar the earlier selectedSmallDate stays as it was.
            distributeTimeText = UIUtil.setSmallProductDistributeTime(this, timeViews.get(labelCount), hasCalendar, smallDate, smallTimeIndex);
            if (hasCalendar) {
                saveSmallDate(calendarList.get(smallDateIndex), smallTimeIndex);
            }
            labelCount++;
        }
        // Big items take the next slot for the reservation date. If there is an install list, the
        // slot after that shows the install time, and the extra increment accounts for it.
        if (hasBigDate) {
            List<PreOrderResult.BigProductDistributeDate> reservingList = preOrderResult.getReserving_date_list();
            List<Map<String, List<PreOrderResult.BigProductInstallDate>>> installList = preOrderResult.getInstall_date_list();
            distributeTimeText = UIUtil.setBigProductDistributeTimeWithPrefix(this, timeViews.get(labelCount), hasReserving, hasReserving ? reservingList.get(bigDateIndex) : null);
            if (hasReserving) {
                saveBigDate(reservingList.get(bigDateIndex));
            }
            // The install list runs in step with the reservation list: entry bigDateIndex is a map
            // keyed by that reservation's date_str, and bigInstallIndex picks from the list stored
            // under it.
            if (hasInstall) {
                PreOrderResult.BigProductInstallDate bigInstallDate =
                        installList.get(bigDateIndex).get(reservingList.get(bigDateIndex).getDate_str()).get(bigInstallIndex);
                saveInstallDate(bigInstallDate);
                UIUtil.setBigProductInstallTimeWithPrefix(this, timeViews.get(labelCount + 1), bigInstallDate);
                labelCount++;
            }
            labelCount++;
        }

        // Hides the slots that were not used. For example, small only leaves labelCount at 1, so
        // slots 1 and 2 are hidden.
        for (int i = labelCount; i < 3; ++i) {
            timeViews.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Copies date, the chosen time, today flag and week into one reused object; null clears the
     * selection. openDistributionTimeSelect later finds it in the quote's list with indexOf, so
     * the match depends on the model's equals.
     */
    protected void saveSmallDate(PreOrderResult.SmallMiddleProductDistributeDate calendar, int timeIndex) {
        if (calendar == null) {
            selectedSmallDate = null;
        } else {
            if (selectedSmallDate == null) {
                selectedSmallDate = new PreOrderResult.SmallMiddleProductDistributeDate();
            }
            selectedSmallDate.setDate_str(calendar.getDate_str());
            selectedSmallDate.setSelect_time(calendar.getTime_list().get(timeIndex));
            selectedSmallDate.setToday(calendar.isToday());
            selectedSmallDate.setWeek(calendar.getWeek());
        }
    }

    /**
     * Works like saveSmallDate for the big-item reservation date: it keeps only date_str and
     * reserving_date.
     */
    protected void saveBigDate(PreOrderResult.BigProductDistributeDate calendar) {
        if (calendar == null) {
            selectedBigDate = null;
        } else {
            if (selectedBigDate == null) {
                selectedBigDate = new PreOrderResult.BigProductDistributeDate();
            }
            selectedBigDate.setDate_str(calendar.getDate_str());
            selectedBigDate.setReserving_date(calendar.getReserving_date());
        }
    }

    /**
     * Works like saveSmallDate for the install date: it keeps only date_str and install_date.
     */
    protected void saveInstallDate(PreOrderResult.BigProductInstallDate installDate) {
        if (installDate == null) {
            selectedInstallDate = null;
        } else {
            if (selectedInstallDate == null) {
                selectedInstallDate = new PreOrderResult.BigProductInstallDate();
            }
            selectedInstallDate.setDate_str(installDate.getDate_str());
            selectedInstallDate.setInstall_date(installDate.getInstall_date());
        }
    }

    /**
     * One handler for every bound click. It tells them apart by view id.
     */
    @OnClick({R.id.ll_puchase_coupon, R.id.actionbar_back, R.id.btn_purchase_create_order,
            R.id.text_hotel_pay_cancel, R.id.btn_hotel_pay, R.id.RLDistributionTime})
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.RLDistributionTime:
                // The time picker only opens when there are products and none of them is an isfb
                // product.
                if (!ListUtil.isEmpty(products) && !hasIsfbProduct) {
                    openDistributionTimeSelect();
                }
                break;
            case R.id.ll_puchase_coupon:
//                选择优惠券
                intent = new Intent(BasePurchaseWriteOrderActivity.this, CouponSelectActivity.class);
                // Request code 102 brings the chosen coupon back through onActivityResult. This
                // reads preOrderResult, so it needs a successful quote first.
                intent.putParcelableArrayListExtra("COUPONS", preOrderResult.getCoupon_list());
                startActivityForResult(intent, 102);
                break;
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.btn_purchase_create_order:
                // beforeSubmit runs first, so the analytics below reads the SKUs it leaves in
                // submitOrderRequest. A vendor id whose text is already in the string is skipped.
                // For example, vendors 3, 3, 5 build "3," then skip, then "3,5".
                beforeSubmit();
                StringBuilder vendors = new StringBuilder();
                if (!ListUtil.isEmpty(submitOrderRequest.getSku())) {
                    for (int i = 0; i < submitOrderRequest.getSku().size(); i++) {
                        if (!vendors.toString().contains(submitOrderRequest.getSku().get(i).getVender_id() + "")) {
                            if (i == submitOrderRequest.getSku().size() - 1) {
                                vendors.append(submitOrderRequest.getSku().get(i).getVender_id());
                            } else {
                                vendors.append(submitOrderRequest.getSku().get(i).getVender_id() + ",");
                            }
                        }
                    }
                }
                AnalyticsHelper.trackEventWithSupplier(this, "Purchase_Submit_Click", vendors.toString());
                break;

            case R.id.text_hotel_pay_cancel:
                showAbandonPayDialog();
                break;
            case R.id.btn_hotel_pay:
                payOrder();
                break;
        }
    }

    /**
     * 打开选择"配送时间"的页面
     */
    protected void openDistributionTimeSelect() {
        int smallDateIndex; // 小型产品"日期"的索引
        int smallTimeIndex; // 小型产品"日期"的"时间"索引
        if (hasSmallDate && hasCalendar) {
            List<PreOrderResult.SmallMiddleProductDistributeDate> calendarList = preOrderResult.getCalendar_list();
            PreOrderResult.SmallMiddleProductDistributeDate.TimeBean selectedTime = selectedSmallDate.getSelect_time();
            // indexOf finds the saved copy by equality within the current calendar. The time index
            // is then looked up inside that date's time list.
            smallDateIndex = calendarList.indexOf(selectedSmallDate);
            smallTimeIndex = calendarList.get(smallDateIndex).getTime_list().indexOf(selectedTime);
        } else {
            smallDateIndex = 0;
            smallTimeIndex = 0;
        }

        int bigReservingDateIndex; // 大型产品"预留日期"的索引
        int bigInstallTimeIndex; // 大型产品"安装日期"索引
        if (hasBigDate) {
            List<PreOrderResult.BigProductDistributeDate> reservingList = preOrderResult.getReserving_date_list();
            List<Map<String, List<PreOrderResult.BigProductInstallDate>>> installList = preOrderResult.getInstall_date_list();
            if (hasReserving && selectedBigDate != null) {
                bigReservingDateIndex = reservingList.indexOf(selectedBigDate);
            } else {
                bigReservingDateIndex = 0;
            }
            if (hasInstall && selectedInstallDate != null) {
                // The install map is taken at the reservation index and keyed by the selected
                // reservation date's date_str, in the same way updateDistributeTime does.
                Map<String, List<PreOrderResult.BigProductInstallDate>> installMap = installList.get(bigReservingDateIndex);
                List<PreOrderResult.BigProductInstallDate> list = installMap.get(selectedBigDate.getDate_str());
                bigInstallTimeIndex = list.indexOf(selectedInstallDate);
            } else {
                bigInstallTimeIndex = 0;
            }
        } else {
            bigReservingDateIndex = 0;
            bigInstallTimeIndex = 0;
        }

        startActivityForResult(
                SelectDistributionTimeActivity.newIntent(this, preOrderResult,
                        smallDateIndex, smallTimeIndex, bigReservingDateIndex, bigInstallTimeIndex,
                        products),
                105);
    }

    /**
     * Does nothing unless the pay panel is open. Confirming closes the panel, opens the purchase
     * order list on the main screen and finishes this one.
     */
    protected void showAbandonPayDialog() {
        if (payLoading) {
            DialogUtil.build2BtnDialog(this, "当前订单还未支付,您确定要放弃支付吗?", "确定", "取消", true, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View btn) {
                    payLoading = AnimatorUtil.showFilterLayout(linearHotelPay, false, 0, viewPageBg);
                    startActivity(MainActivity.createIntentForType(BasePurchaseWriteOrderActivity.this, MainActivity.PushSkipType.PURCHASE_ORDER_LIST));
                    finish();
                }

                @Override
                public void onNegativeClick(View btn) {
                }
            }).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (payLoading) {
            showAbandonPayDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 提交订单
     */
    protected void submitOrder() {
        // Books the order described by submitOrderRequest. Type 1 opens the pay panel and turns
        // the pay button off until booking returns; on success the ordered products are removed
        // from the cart for their type.
        startRefresh();
        submitOrderRequest.setOrder_type(orderType);
        if (submitOrderRequest.getOrder_type() == 1) {
            payLoading = AnimatorUtil.showFilterLayout(linearHotelPay, true, 0, viewPageBg);
        }
        btnHotelPay.setEnabled(false);
        btnHotelPay.setText("正在提交订单...");
        ApiRequestFactory.bookPurchaseOrder(this, submitOrderRequest, new ApiRequestListener<BookPurchaseResult>() {
            @Override
            public void onSuccess(BookPurchaseResult bookResult) {

                // Private orders (type 2) go straight to the private cashier with the new order
                // id. Enterprise orders keep bookResult so payOrder can use it.
                if (submitOrderRequest.getOrder_type() == 2) {
                    startActivity(PrivateCashierV2Activity.newIntent(BasePurchaseWriteOrderActivity.this, Constants.ProductType.PURCHASE.getCode(), bookResult.getOrder_id()));
                } else {
                    BasePurchaseWriteOrderActivity.this.bookResult = bookResult;
                    btnHotelPay.setEnabled(true);
                    btnHotelPay.setText("企业支付");

                }
                ShoppingCartStore shoppingCartStore = ShoppingCartStore.getInstance();
                PrivateCartStore privateCartStore = PrivateCartStore.getInstance();
                // The cart is chosen by order type: type 2 removes from the private cart, any
                // other type from the shopping cart.
                for (Product product : products) {
                    if (submitOrderRequest.getOrder_type() == 2) {
                        privateCartStore.delete(product);
                    } else {
                        shoppingCartStore.delete(product);
                    }
                }
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String errorField) {
                btnHotelPay.setEnabled(false);
                btnHotelPay.setText("创建订单失败 ");
                // Closes the pay panel only if it was open, and payLoading picks up the result of
                // the close.
                if (payLoading) {
                    payLoading = AnimatorUtil.showFilterLayout(linearHotelPay, false, 0, viewPageBg);
                }
                // For 100041 the code is stored and the quote is asked for again, which clears the
                // coupon (see requestPreOrder). Every other code goes to the subclass.
                if (errorCode == 100041) {
                    BasePurchaseWriteOrderActivity.this.errorCode = errorCode;
                    requestPreOrder();
                } else {
                    handleBookError(errorCode, errorMessage, errorField);
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    protected abstract void handleBookError(long errorCode, String errorMessage, String errorField);

    /**
     * A dialog with one button that only closes itself.
     */
    protected void showNotice(String msg) {
        DialogUtil.buildKnownDialog(this, "订单提示", msg, new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The left button marks the request with can_order=true and submits again before closing; the
     * right button only closes.
     */
    protected void showSubmitConfirm(String msg) {

        DialogUtil.buildSubmitOrKnownDialog(this, "订单提示", msg, new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                submitOrderRequest.setCan_order(true);
                submitOrder();
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    //    支付订单
    protected void payOrder() {
        // Stops with a toast when no booking result exists yet, for example if pay is tapped
        // before submitOrder has succeeded.
        if (bookResult == null || StringUtil.isEmpty(String.valueOf(bookResult.getOrder_id()))) {
            ToastUtil.show(this, "未能获取到订单,请重新提交订单");
            return;
        }
        btnHotelPay.setEnabled(false);
        btnHotelPay.setText("支付中...");
        final Dialog progressDialog = DialogUtil.buildProgressDialog(this, false, "订单支付中,请耐心等待");
        progressDialog.show();
        ApiRequestFactory.payPurchaseOrder(this, String.valueOf(bookResult.getOrder_id()), new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A reply that arrives but has code other than 0 counts as a failed payment, and
                // the pay button is turned back on so the user can retry.
                if (baseBean.getCode() == 0) {
                    ToastUtil.show(BasePurchaseWriteOrderActivity.this, "支付成功");
                    onPaySuccess(baseBean);
                    PurchaseOrderActivity.start(BasePurchaseWriteOrderActivity.this);
                } else {
                    btnHotelPay.setEnabled(true);
                    btnHotelPay.setText("企业支付");
                    ToastUtil.show(BasePurchaseWriteOrderActivity.this, "支付失败 请尝试重新支付");
                }

            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String errorField) {
                // On a request failure the subclass handler runs and the order list opens anyway.
                ToastUtil.show(getBaseContext(), errorMessage);
                handlePayError(errorCode, errorMessage, errorField);
                PurchaseOrderActivity.start(BasePurchaseWriteOrderActivity.this);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the progress dialog never stays on screen.
                progressDialog.dismiss();
            }
        });

    }

    protected abstract void onPaySuccess(BaseBean baseBean);

    protected abstract void handlePayError(long errorCode, String errorMessage, String errorField);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers (a result other than RESULT_OK) leave coupon and time unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
//                优惠券
                case 102:
                    if (data != null) {
                        // The coupon id "-1" is turned into an empty, non-null code. That way the
                        // next quote is sent with an empty coupon code and the
                        // default-first-coupon step does not pick one again.
                        couponCode = data.getStringExtra("COUPON_ID");

                        if (couponCode.equals(String.valueOf(-1))) {
                            couponCode = "";
                        }
                    }
                    // Any coupon result, including no data, leads to a new quote, so prices match
                    // the selection.
                    startRefresh();
                    requestPreOrder();
                    break;
//                改变配送时间
                case 105:
                    // The picker's four indices default to 0 and are applied straight to the
                    // current quote's lists.
                    updateDistributeTime(
                            data.getIntExtra("RESULT_KEY_INDEX_OF_SMALL_DISTRIBUTE_DATE", 0),
                            data.getIntExtra("RESULT_KEY_INDEX_OF_SMALL_DISTRIBUTE_TIME", 0),
                            data.getIntExtra("RESULT_KEY_INDEX_OF_BIG_DISTRIBUTE_DATE", 0),
                            data.getIntExtra("RESULT_KEY_INDEX_OF_BIG_INSTALL_DATE", 0));
                    break;
            }
        }
    }

    /**
     * Subclass hook that runs before the analytics step of the submit click. It has to fill
     * submitOrderRequest, whose SKUs that step reads.
     */
    protected abstract void beforeSubmit();
}
