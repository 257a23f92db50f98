/*
 * A screen titled as an order list whose content is one CardOrderListFragment placed into the
 * fl_content container. onCreate binds the views, sets the title and then attaches the fragment.
 */
package com.talnelia.fenbeitong.ui.card;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.card.fragment.CardOrderListFragment;

public class CardOrderListActivity extends BaseActivity {

    @Bind(R.id.fl_content)
    FrameLayout flContent;
    private CardOrderListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_order_list);
        ButterKnife.bind(this);
        initActionBar("订单列表", "");
        initViews();
        // 加载CardOrderListFragment
        addFragment();
    }

    /**
     * Creates a new fragment each time it runs and uses replace, so whatever was in fl_content is
     * swapped out. It runs from onCreate, which includes recreation after a configuration change.
     */
    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragment = new CardOrderListFragment();
        transaction.replace(R.id.fl_content, fragment);
        transaction.commit();
    }

    private void initViews() {

    }
}
