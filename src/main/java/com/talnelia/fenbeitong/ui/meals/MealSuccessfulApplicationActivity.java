/*
 * Shows the confirmation screen after a meal application: the highest business amount formatted to
 * two decimals and a tip from the cached dinner notice. createIntent packs the amount and order
 * id, and onCreate reads them back before bindData uses them. The back view and the system back
 * key both return to MainActivity, and the check-order button opens the order detail through
 * MainActivity with the stored order id.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

import java.text.DecimalFormat;

public class MealSuccessfulApplicationActivity extends BaseActivity {


    @Bind(R.id.tv_business_highest_amount)
    TextView tvBusinessHighestAmount;
    @Bind(R.id.btn_check_order)
    Button btnCheckOrder;
    @Bind(R.id.tv_success_application_tips)
    TextView tvSuccessApplicationTips;
    private double businessHighestAmount;
    private String mealOrderId;


    /**
     * The extra keys here must match those read in readIntentExtras, or the amount falls back to 0
     * and the order id to null.
     */
    public static Intent createIntent(Context context, double businessHighestAmount, String mealOrderId) {
        Intent intent = new Intent(context, MealSuccessfulApplicationActivity.class);
        intent.putExtra("business_highest_amount", businessHighestAmount);
        intent.putExtra("meal_order_id", mealOrderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first because bindData formats businessHighestAmount and the check-order
        // click later uses mealOrderId.
        readIntentExtras();
        initTitleBar();
        bindData();
    }


    private void bindData() {
        // The formatted amount fills the money_unit string; for example, 12.5 becomes "12.50"
        // before it is inserted.
        tvBusinessHighestAmount.setText(getResources().getString(R.string.money_unit, formatAmount(businessHighestAmount)));
        OperationInfo.DinnerNotice dinnerNotice = OperationNoticeManager.getInstance().getDinnerNotice();
        // The tip comes from the shared OperationNoticeManager, which may return null, so both the
        // notice and its text are checked before use.
        if (dinnerNotice != null
                && dinnerNotice.getOrder_create_success() != null
                && !TextUtils.isEmpty(dinnerNotice.getOrder_create_success())) {

            // The notice text is parsed as HTML, so markup in it renders as styled text and is not
            // shown literally.
            tvSuccessApplicationTips.setText(Html.fromHtml(dinnerNotice.getOrder_create_success()));
        } else {
            // A missing notice or empty text falls back to the meal_no_data string.
            tvSuccessApplicationTips.setText(getResources().getString(R.string.meal_no_data));
        }
    }


    private void initTitleBar() {
        super.initActionBar(getResources().getString(R.string.success_application), "");
    }


    private void readIntentExtras() {
        // If the extra is missing, the amount is 0 and the screen shows "0.00".
        businessHighestAmount = getIntent().getDoubleExtra("business_highest_amount", 0);
        mealOrderId = getIntent().getStringExtra("meal_order_id");
    }


    @OnClick({R.id.actionbar_back, R.id.btn_check_order})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The switch runs only when the inherited isRealClick flag is set after super.onClick.
        if (isRealClick) {
            switch (v.getId()) {
                case R.id.actionbar_back:
                    Intent intent = new Intent(this, MainActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is
                    // brought forward and the activities above it are removed, so no second copy
                    // is stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    // This screen is finished explicitly so it is not left behind if MainActivity
                    // was not already in the task.
                    finish();
                    break;
                case R.id.btn_check_order:
                    // The order id from the intent is handed to MainActivity with the
                    // dining-order-detail type, and this screen stays open underneath.
                    Intent checkOrderIntent = MainActivity.createIntentWithOrder(MealSuccessfulApplicationActivity.this, mealOrderId, MainActivity.PushSkipType.DINING_ORDER_DETAIL);
                    startActivity(checkOrderIntent);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, and MainActivity is then started with the same flags
        // as the back view.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public String formatAmount(double betterPrice) {
        // The pattern "0.00" always gives exactly two decimals and at least one integer digit,
        // with no grouping; for example, 1234.5 becomes "1234.50" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(betterPrice);
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_meal_success_application;
    }
}
