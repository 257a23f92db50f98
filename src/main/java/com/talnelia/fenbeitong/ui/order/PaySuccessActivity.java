/*
 * Shows the screen reached after a payment and sends the user on to MainActivity. Callers build
 * the intent with buildIntent or buildIntentWithOrderType, and onCreate then reads the business
 * type, order id and order type from it. For order type 1 it asks the server for a lottery result,
 * keeps both buttons disabled until the request finishes and shows a ReturnFBCurrencyDialog when
 * the result asks for it. Each button maps the business type to a MainActivity screen, and Back
 * always opens MainActivity.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.FbbLotteryResult;

import javax.annotation.Nullable;

public class PaySuccessActivity extends BaseActivity {

    @Bind(R.id.btn_order)
    Button btnOrder;
    @Bind(R.id.btn_home)
    Button btnHome;

    private int businessType;
    private String orderId;
    private int orderType;

    /**
     * Leaves out order_type, so loadIntentExtras reads its default of 2 and no lottery request is
     * made.
     */
    public static Intent buildIntent(Context context, int businessType, String orderId) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("business_type", businessType);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    /**
     * Passing orderType 1 makes the screen request a lottery result on open; any other value
     * behaves like buildIntent.
     */
    public static Intent buildIntentWithOrderType(Context context,
                                                  int businessType, String orderId, int orderType) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("business_type", businessType);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_type", orderType);
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must follow super.onCreate: loadIntentExtras touches btnOrder and btnHome, which this
        // class never binds itself.
        loadIntentExtras();
    }

    private void loadIntentExtras() {
        // Missing extras fall back to 0 for the business type, null for the order id and 2 for the
        // order type.
        businessType = getIntent().getIntExtra("business_type", 0);
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getIntExtra("order_type", 2);

        if (orderType == 1) {
            // Both buttons stay disabled while the request runs, so the user cannot leave before
            // the lottery result arrives; onFinish enables them again.
            btnOrder.setEnabled(false);
            btnHome.setEnabled(false);

            ApiRequestFactory.getFbbLottery(this, businessType, orderId, orderType, new ApiRequestListener() {

                @Override
                public void onSuccess(Object response) {
                    // The cast expects the response to be an FbbLotteryResult; anything else
                    // throws ClassCastException.
                    showLotteryDialog((FbbLotteryResult) response);
                }

                private void showLotteryDialog(FbbLotteryResult result) {
                    // When isShow is false nothing is shown and the screen stays as it is.
                    if (result.isShow()) {
                        ReturnFBCurrencyDialog dialog = new ReturnFBCurrencyDialog(PaySuccessActivity.this, result);
                        dialog.show();
                    }
                }

                @Override
                public void onFailure(long subcode, String submsg, @Nullable String reqId) {
                    // On failure only the server's sub-message is shown as a toast; no dialog
                    // appears.
                    ToastUtil.show(PaySuccessActivity.this, submsg);
                }

                @Override
                public void onFinish() {
                    btnOrder.setEnabled(true);
                    btnHome.setEnabled(true);
                }
            });
        }
    }

    @Override
    @OnClick({R.id.btn_order, R.id.btn_home})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Four product types have their own home screen in MainActivity; any other business
            // type opens MainActivity's default screen.
            case R.id.btn_home:
                if (businessType == Constants.ProductType.HOTEL.getCode()) {
                    startActivity(MainActivity.createIntentForType(this, MainActivity.PushSkipType.HOTEL_HOME));
                }else if (businessType == Constants.ProductType.TRAIN.getCode()) {
                    startActivity(MainActivity.createIntentForType(this, MainActivity.PushSkipType.TRAIN_HOME));
                }else if (businessType == Constants.ProductType.PLANE.getCode()) {
                    startActivity(MainActivity.createIntentForType(this, MainActivity.PushSkipType.PLANE_HOME));
                }else if (businessType == Constants.ProductType.CAR.getCode()) {
                    startActivity(MainActivity.createIntentForType(this, MainActivity.PushSkipType.CAR_HOME));
                }else {
                    startActivity(MainActivity.createIntent(this));
                }
                break;
            case R.id.btn_order:
                // The order button opens the order for eight product types, passing orderId;
                // purchase orders go to a private order list instead of a detail page, and an
                // unmatched type starts nothing here.
                if (businessType == Constants.ProductType.HOTEL.getCode()) {
                    startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.HOTEL_ORDER_DETAIL));
                }else if (businessType == Constants.ProductType.TRAIN.getCode()) {
                    startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.TRAIN_ORDER_DETAIL));
                }else if (businessType == Constants.ProductType.PURCHASE.getCode()) {
                    startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.PURCHASE_PRIVATE_ORDER_LIST));
                }else if (businessType == Constants.ProductType.CAR.getCode()) {
                    startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.CAR_ORDER_DETAIL));
                }else if (businessType == Constants.ProductType.PLANE.getCode()) {
                    startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.AIRLINE_ORDER_DETAIL));
                }else if (businessType == Constants.ProductType.CARD.getCode()) {
                    startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.CARD_ORDER_DETAIL));
                }else if (businessType == Constants.ProductType.MOVIE.getCode()) {
                    startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.MOVIE_ORDER_DETAIL));
                }else if (businessType == Constants.ProductType.TAKEAWAY.getCode()) {
                    startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.TAKEAWAY_ORDER_DETAIL));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back does not simply close this screen; it always
        // opens MainActivity instead.
        startActivity(MainActivity.createIntent(this));
    }

}
