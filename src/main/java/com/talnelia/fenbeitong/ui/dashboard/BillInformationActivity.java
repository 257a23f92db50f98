/*
 * Hosts a bill information fragment under a fixed title. Tapping the description image opens the
 * bill's description link in a web page, once setBillItem has supplied the item.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.dashboard.model.BillItem;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

public class BillInformationActivity extends BaseActivity {

    @Bind(R.id.iv_bill_desc)
    ImageView ivBillDesc;

    private BillItem billItem;


    /**
     * Until this is called, taps on the description image do nothing.
     */
    public void setBillItem(BillItem billItem) {
        this.billItem = billItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_information);
        ButterKnife.bind(this);

        initActionBar("账单信息", "");
        initData();
        showInformationFragment();
    }

    private void initData() {

    }

    private void showInformationFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fresh fragment replaces whatever the container holds.
        transaction.replace(R.id.frame_content, new BillInformationFragment());
        transaction.commit();
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.iv_bill_desc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;

            case R.id.iv_bill_desc:
                if (billItem != null) {
                    // The link comes from the item's summary, which must be present.
                    startActivity(WebAtivity.newIntent(BillInformationActivity.this, "", billItem.getSummary().getDesc_link()));
                }
                break;

            default:
                break;

        }
    }
}
