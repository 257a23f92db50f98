/*
 * Screen where the user picks a pickup address and a return address for an after-sale request,
 * then submits it. The request arrives as a Parcelable extra set by createIntent and is read in
 * onCreate, and its pickup type sets the heading and description. Tapping either address row opens
 * the address chooser for a result, and onActivityResult stores and shows the picked address.
 * Commit copies both address ids into the request, sends it, and on success jumps to the
 * after-sale list in MainActivity.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.ui.purchase.model.ApplyAfterSaleRequest;
import com.talnelia.fenbeitong.ui.purchase.model.ApplyAfterSaleResponse;
import com.talnelia.fenbeitong.view.StringUtil;

public class ApplyAfterSaleAddressActivity extends BaseActivity {
    @Bind(R.id.text_type_name)
    TextView textTypeName;
    @Bind(R.id.text_desc)
    TextView textDesc;
    @Bind(R.id.text_take_name)
    TextView textTakeName;
    @Bind(R.id.text_take_address)
    TextView textTakeAddress;
    @Bind(R.id.text_send_name)
    TextView textSendName;
    @Bind(R.id.text_send_address)
    TextView textSendAddress;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    /**
     * Loaded from the intent in onCreate. Every later method assumes it and its pickware dto are
     * non-null, so the activity must be started with createIntent.
     */
    ApplyAfterSaleRequest applyRequest;

    //取件人信息
    AddressItemRequest takeAddress;
    //寄回人信息
    AddressItemRequest sendAddress;

    public static Intent createIntent(Context context, ApplyAfterSaleRequest request) {
        Intent intent = new Intent(context, ApplyAfterSaleAddressActivity.class);
        // This key must match the one loadRequest reads back.
        intent.putExtra("apply_after_sale_request", request);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_address);
        ButterKnife.bind(this);
        initActionBar("售后地址", "");
        // ButterKnife.bind comes after setContentView so the views exist, and loadRequest comes
        // before showTypeInfo because showTypeInfo reads applyRequest.
        loadRequest();
        showTypeInfo();
    }

    private void loadRequest() {
        applyRequest = getIntent().getParcelableExtra("apply_after_sale_request");
    }


    private void showTypeInfo() {
        // Any pickup type other than the three handled leaves both text views as the layout sets
        // them.
        int pickwareType = applyRequest.getAs_pickware_dto().getPickware_type();
        //取件类型： 4 上门取件 7 送至自提点 40 快递至京东
        if (pickwareType == 4) {
            textTypeName.setText("上门取件");
            textDesc.setText(R.string.purchase_return_outsite_desc);
        } else if (pickwareType == 7) {
            textTypeName.setText("送至自提点");
            textDesc.setText(R.string.purchase_return_take_point_desc);
        } else if (pickwareType == 40) {
            textTypeName.setText("快递至京东");
            textDesc.setText(R.string.purchase_return_express_desc);
        }
    }

    @OnClick({R.id.linear_address_take, R.id.linear_address_send, R.id.btn_commit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linear_address_take:
                // Both rows open the same chooser, and request codes 100 and 101 tell
                // onActivityResult which address the result fills.
                startActivityForResult(PurcahseChooseAddressActivity.newIntent(this), 100);
                break;
            case R.id.linear_address_send:
                startActivityForResult(PurcahseChooseAddressActivity.newIntent(this), 101);
                break;
            case R.id.btn_commit:
                // Commit needs both addresses; if either is missing, a toast is shown and nothing
                // is sent.
                if (sendAddress == null || takeAddress == null) {
                    ToastUtil.show(this, "请先选择地址");
                    break;
                }
                //设置取件人信息
                applyRequest.getAs_pickware_dto().setAddress_id(takeAddress.getId());
                //设置寄回人信息
                ApplyAfterSaleRequest.AsReturnwareDtoBean dtoBean = new ApplyAfterSaleRequest.AsReturnwareDtoBean();
                dtoBean.setAddress_id(sendAddress.getId());
                applyRequest.setAs_returnware_dto(dtoBean);
                commitAfterSale();
                break;
        }
    }

    private void commitAfterSale() {
        // The button is disabled while the request runs and re-enabled in onFinish, which blocks a
        // second submission of the same request.
        btnCommit.setEnabled(false);
        ApiRequestFactory.commitAfterSale(this, applyRequest, new ApiRequestListener<ApplyAfterSaleResponse>() {
            @Override
            public void onSuccess(ApplyAfterSaleResponse response) {
                ToastUtil.show(ApplyAfterSaleAddressActivity.this, "提交成功");
                // After success the user lands on the after-sale list in MainActivity and this
                // screen is closed.
                startActivity(MainActivity.createIntentForType(ApplyAfterSaleAddressActivity.this, MainActivity.PushSkipType.PURCHASE_AFTER_SALE_LIST));
                finish();
            }

            @Override
            public void onFailure(long errorCode, String message, String log_id) {
                ToastUtil.show(ApplyAfterSaleAddressActivity.this, message);
            }

            @Override
            public void onFinish() {
                btnCommit.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, leaving any earlier address in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The address is stored before it is shown, so an address that fails the show
                    // method's checks is still used by commit.
                    takeAddress = (AddressItemRequest) data.getSerializableExtra("checked_address");
                    showTakeAddress(takeAddress);
                    break;
                case 101:
                    sendAddress = (AddressItemRequest) data.getSerializableExtra("checked_address");
                    showSendAddress(sendAddress);
                    break;
            }
        }
    }

    private void showTakeAddress(AddressItemRequest address) {
        if (!StringUtil.isEmpty(address.getName()) && !StringUtil.isEmpty(address.getPhone())) {
            // Name and phone are joined with two spaces; for example, name A and phone 123 give "A
            // 123". The detail is not checked here, unlike in showSendAddress.
            textTakeName.setText(address.getName() + "  " + address.getPhone());
            textTakeAddress.setText(address.getDetail());
        }
    }

    private void showSendAddress(AddressItemRequest address) {
        // Name, phone and detail must all be non-empty, otherwise the previous text stays on
        // screen.
        if (!StringUtil.isEmpty(address.getName()) && !StringUtil.isEmpty(address.getPhone()) && !StringUtil.isEmpty(address.getDetail())) {
            textSendName.setText(address.getName() + "  " + address.getPhone());
            textSendAddress.setText(address.getDetail());
        }
    }
}
