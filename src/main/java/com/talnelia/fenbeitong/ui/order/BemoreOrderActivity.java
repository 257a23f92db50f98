/*
 * Hosts the service order list. onCreate sets the layout and the action bar, then showOrderList
 * puts a new BemoreOrderListFragment into frame_content.
 */
package com.talnelia.fenbeitong.ui.order;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.fragment.BemoreOrderListFragment;

public class BemoreOrderActivity extends BaseActivity {

    BemoreOrderListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bemore_order);
        ButterKnife.bind(this);
            initActionBar("服务订单", "");
        showOrderList();
    }

    private void showOrderList() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        listFragment = new BemoreOrderListFragment();
        // replace removes whatever fragments frame_content already holds, so each onCreate leaves
        // only the new list fragment in that container.
        ft.replace(R.id.frame_content,listFragment);
        ft.commit();
    }
}
