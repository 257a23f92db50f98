/*
 * Shows the pick-up station return address for an after-sale purchase. The PurchaseAfterSaleDetail
 * must be in the launching intent under "purchase_after_sale_detail". onCreate inflates the
 * layout, binds views, reads that detail and then fills the address text. Tapping the take-address
 * row opens a web page at the detail's pick-station URL.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.PurchaseAfterSaleDetail;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

public class ReturnTakePointActivity extends BaseActivity {
    @Bind(R.id.text_point_desc)
    TextView textPointDesc;

    PurchaseAfterSaleDetail saleDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_take_point);
        // Binding must follow setContentView so the views can be found in the inflated layout.
        ButterKnife.bind(this);

        initActionBar("商品退回方式", "");
        // loadDetail has to run before showPickStationAddress, which reads saleDetail.
        loadDetail();
        showPickStationAddress();
    }

    private void loadDetail() {
        saleDetail = getIntent().getParcelableExtra("purchase_after_sale_detail");
    }

    /*
   自提点退回地址
    */
    private void showPickStationAddress() {
        textPointDesc.setText(saleDetail.getPick_station_address());
    }

    @Override
    @OnClick({R.id.linear_address_take, R.id.linear_address_send, R.id.btn_commit})
    public void onClick(View v) {
        super.onClick(v);
        // Only linear_address_take has a case here, so the send-address row and the commit button
        // reach just super.onClick.
        switch (v.getId()) {
            case R.id.linear_address_take:
                startActivity(WebAtivity.newIntent(ReturnTakePointActivity.this, "", saleDetail.getPick_station_url()));
                break;
        }
    }
}
