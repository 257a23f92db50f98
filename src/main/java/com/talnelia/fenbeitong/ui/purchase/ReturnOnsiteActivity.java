/*
 * Shows the return-method screen, with its action bar titled 商品退回方式 ("product return method"). It
 * sends clicks from the pickup-address row, the send-address row and the commit button into
 * onClick, which hands each one to the base class first.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class ReturnOnsiteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_onsite);
        // Binding goes through ReturnOnsiteActivity$$ViewBinder, which attaches the three click
        // listeners.
        ButterKnife.bind(this);
        initActionBar("商品退回方式", "");
        initViews();
    }

    private void initViews() {

    }

    @Override
    @OnClick({R.id.linear_address_take, R.id.linear_address_send, R.id.btn_commit})
    public void onClick(View v) {
        // The base class sees every click before the switch on the view id.
        super.onClick(v);
        switch (v.getId()){
            case R.id.linear_address_take:
                break;
            case R.id.linear_address_send:
                break;
            case R.id.btn_commit:
                break;
        }

    }

}
