/*
 * Offers ways forward when a meal payment through Alipay goes wrong. It takes an order id and a
 * shop id from the intent and shows the dinner notice's finish-pay text. Of the four tappable
 * views, the invoice button opens the invoice list; completed-payment and give-up both open the
 * order detail and close this screen; renew-payment opens the Alipay merchant page for the shop.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.meals.alipay.AlipayHelper;
import com.talnelia.fenbeitong.ui.order.DiningOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.DiningOrderInvoiceActivity;

/**
 * 支付遇到问题
 */

public class MealPayWithProblemActivity extends BaseActivity {


    @Bind(R.id.btn_check_my_receipt)
    Button btnCheckMyReceipt;
    @Bind(R.id.btn_completed_payment)
    Button btnCompletedPayment;
    @Bind(R.id.btn_renew_payment)
    Button btnRenewPayment;
    @Bind(R.id.tv_give_up_payment)
    TextView tvGiveUpPayment;
    @Bind(R.id.tv_finish_pay)
    TextView tvFinishPay;

    /**
     * The order id is used for the detail screen and the shop id to open the merchant page; both
     * are null when the intent lacks them.
     */
    private String orderId;
    private String shopId;

    public static Intent newIntent(Context cxt, String shopId, String orderId) {
        Intent intent = new Intent(cxt, MealPayWithProblemActivity.class);
        // The shop id travels under the key koufu_shop_id and is read back under the same key in
        // readIntentExtras.
        intent.putExtra("koufu_shop_id", shopId);
        intent.putExtra("order_id", orderId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setupActionBar();
        showFinishPayText();
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_meal_problems_with_payment;
    }

    private void showFinishPayText() {
        OperationInfo.DinnerNotice dinnerNotice = OperationNoticeManager.getInstance().getDinnerNotice();
        // Keeps the layout's text unless the notice has non-empty finish-pay text.
        if (dinnerNotice != null && !TextUtils.isEmpty(dinnerNotice.getFinish_pay())) {
            tvFinishPay.setText(dinnerNotice.getFinish_pay());
        }
    }

    private void setupActionBar() {
        initActionBar(getResources().getString(R.string.problems_with_payment), "");
    }


    private void readIntentExtras() {
        orderId = getIntent().getStringExtra("order_id");
        shopId = getIntent().getStringExtra("koufu_shop_id");
    }

    @Override
    @OnClick({R.id.btn_check_my_receipt, R.id.btn_completed_payment, R.id.btn_renew_payment, R.id.tv_give_up_payment})
    public void onClick(View view) {
        super.onClick(view);
        if (!isRealClick) return;
        switch (view.getId()) {
            case R.id.btn_check_my_receipt://查看我的发票
                // Opens the invoice list without the order id; this screen stays open.
                startActivity(DiningOrderInvoiceActivity.createIntent(this));
                break;
            case R.id.btn_completed_payment: //已完成支付
            case R.id.tv_give_up_payment:// 放弃支付
                // Both choices lead to the same order detail. This screen finishes after starting
                // it, so pressing back does not return here.
                startActivity(DiningOrderDetailActivity.createIntent(this,orderId));
                finish();
                break;
            case R.id.btn_renew_payment://重新支付
                // Renewing the payment passes the shop id to AlipayHelper and leaves this screen
                // open.
                AlipayHelper.openAlipayMerchant(this,shopId);
                break;
        }


    }


}
