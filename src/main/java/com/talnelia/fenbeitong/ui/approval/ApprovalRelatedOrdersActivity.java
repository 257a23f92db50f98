/*
 * Hosts ApprovalRelatedOrderFragment for the order id passed in the intent, under a fixed
 * action-bar title, and closes when the back button is tapped.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class ApprovalRelatedOrdersActivity extends BaseActivity {
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;

    private String orderId;
    private ApprovalRelatedOrderFragment relatedFragment;

    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, ApprovalRelatedOrdersActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_related_orders);
        ButterKnife.bind(this);
        initActionBar("关联订单列表", "");
        setupFragment();
    }

    /**
     * The id is read here and handed to the fragment before the transaction commits, so it is in
     * place when the fragment starts fetching; a missing extra gives null.
     */
    private void setupFragment() {
        orderId = getIntent().getStringExtra("order_id");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        relatedFragment = new ApprovalRelatedOrderFragment();
        relatedFragment.setOrderId(orderId);
        transaction.replace(R.id.frame_content, relatedFragment);
        transaction.commit();
    }

    /**
     * Back only finishes this activity and returns nothing to the caller.
     */
    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        finish();
    }
}
