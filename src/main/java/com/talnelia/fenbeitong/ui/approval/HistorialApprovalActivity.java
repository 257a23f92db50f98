/*
 * Shows one user's application history by hosting a single MyApprovalListFragment. createIntent
 * stores the user id, and onCreate inflates the layout, binds the views, then puts a fragment set
 * to the HISTORY list type and keyed by that id into fl_content.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

/**
 * Description:历史审核申请单
 */
public class HistorialApprovalActivity extends BaseActivity {


    public final static String USER_ID="USER_ID";
    @Bind(R.id.fl_content)
    FrameLayout flContent;

    private String userId;

    public static Intent createIntent(Context context, String userId) {
        Intent intent = new Intent(context, HistorialApprovalActivity.class);
        intent.putExtra(USER_ID, userId);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historial_approval);
        // Binding has to follow setContentView, because fl_content must already be inflated to be
        // found.
        ButterKnife.bind(this);
        initActionBar("申请单记录","");

        userId=getIntent().getStringExtra(USER_ID);


        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        MyApprovalListFragment myApprovalListFragment = new MyApprovalListFragment();
        // Both setters run before the transaction is committed, so the fragment has its type and
        // key before it is attached; a null userId is passed through as is.
        myApprovalListFragment.setListType(Constants.ApplyListTab.HISTORY.getCode());
        myApprovalListFragment.setHistoryKey(userId);
        mFragmentTransaction.replace(R.id.fl_content, myApprovalListFragment);
        mFragmentTransaction.commit();
    }


}
