/*
 * Lets the user report the courier used to send back an item for an after-sale case. It receives a
 * PurchaseAfterSaleDetail parcel and shows the pickup contact and address from it. On commit it
 * checks the three inputs, builds an AfterSaleExpressRequest and posts it; on success it shows a
 * toast and closes the screen. The commit button stays disabled while a request is in flight.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.PurchaseAfterSaleDetail;
import com.talnelia.fenbeitong.ui.purchase.model.AfterSaleExpressRequest;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.Calendar;
import java.util.TimeZone;

public class ReturnExpressActivity extends BaseActivity {

    @Bind(R.id.text_jd_name)
    TextView textJdName;
    @Bind(R.id.text_jd_address)
    TextView textJdAddress;
    @Bind(R.id.edit_express_company)
    EditText editExpressCompany;
    @Bind(R.id.edit_express_price)
    EditText editExpressPrice;
    @Bind(R.id.express_number)
    EditText expressNumber;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    /**
     * Read from the intent in onCreate; showPickupInfo dereferences it at once, so the screen
     * depends on being started through createIntent.
     */
    PurchaseAfterSaleDetail afterSaleDetail;

    /**
     * The extra key here must match the one loadIntentData reads.
     */
    public static Intent createIntent(Context packageContext, PurchaseAfterSaleDetail afterSaleDetail){
        Intent intent = new Intent(packageContext, ReturnExpressActivity.class);
        intent.putExtra("purchase_after_sale_detail", afterSaleDetail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_express);
        ButterKnife.bind(this);

        loadIntentData();
        showPickupInfo();
    }

    private void loadIntentData() {
        afterSaleDetail = getIntent().getParcelableExtra("purchase_after_sale_detail");
    }

    private void showPickupInfo() {
        // The contact name and phone number are joined with two spaces on a single line.
        textJdName.setText(afterSaleDetail.getPick_deliver_address().getLink_man() +
                "  " + afterSaleDetail.getPick_deliver_address().getTel());
        textJdAddress.setText(afterSaleDetail.getPick_deliver_address().getAddress());
    }

    @Override
    @OnClick({R.id.btn_commit, R.id.actionbar_title})
    public void onClick(View v) {
        // Title clicks only reach the base class; only btn_commit has its own case.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_commit:
                submitExpress();
                break;
        }

    }

    private void submitExpress() {
        AfterSaleExpressRequest request = new AfterSaleExpressRequest();
        // The checks run in order: company, then price, then number. The first empty field shows
        // its toast and nothing is sent.
        if(StringUtil.isEmpty(editExpressCompany.getText().toString())){
            ToastUtil.show(this, "请输入快递名称");
        }else if(StringUtil.isEmpty(editExpressPrice.getText().toString())){
            ToastUtil.show(this, "请输入快递价格");
        }else if(StringUtil.isEmpty(expressNumber.getText().toString())){
            ToastUtil.show(this, "请输入快递单号");
        }else{
            // Example: "12.5" parses to 12.5f, while "abc" throws, shows the invalid-price toast
            // and returns before the button is disabled.
            float price = 0;
            try {
                price = Float.valueOf(editExpressPrice.getText().toString());
            }catch (NumberFormatException e){
                ToastUtil.show(ReturnExpressActivity.this, "输入的价格不合法");
                return;
            }
            request.setAfs_service_id(afterSaleDetail.getAs_id());
            // The date is taken in GMT+8, so it is the UTC+8 calendar day whatever the device's
            // zone; 23:30 UTC already falls on the next day.
            request.setDeliver_date(DateUtil.getYYYY_MM_ddString(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
            request.setExpress_code(expressNumber.getText().toString());
            request.setExpress_company(editExpressCompany.getText().toString());
            request.setFreight_money(price);
            // Disabled so a second tap cannot send a duplicate; onFinish re-enables the button on
            // both success and failure.
            btnCommit.setEnabled(false);
            ApiRequestFactory.commitAfterSaleExpress(this, request, new ApiRequestListener() {
                @Override
                public void onSuccess(Object data) {
                    BaseBean bean = (BaseBean) data;
                    showSubmitResult(bean);
                }

                @Override
                public void onFailure(long code, String msg, String requestId) {
                    ToastUtil.show(ReturnExpressActivity.this, msg);
                }

                // Any successful answer shows the success toast and closes the screen.
                private void showSubmitResult(BaseBean bean) {
                    ToastUtil.show(ReturnExpressActivity.this, "提交成功");
                    finish();
                }
                @Override
                public void onFinish() {
                   btnCommit.setEnabled(true);
                }
            });
        }
    }

}
