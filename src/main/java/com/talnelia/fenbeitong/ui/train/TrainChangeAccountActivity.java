/*
 * Shows the 12306 account the user is linked to, plus the accounts returned by
 * TrainAccountInfoLoader, and offers a way back or to sign in again. onCreate binds the views,
 * reads the current account name and the account list, then fills the views. readIntentData must
 * run before initAccountViews, because the latter reads both fields it sets. Each list row shows
 * one account name and is marked selected when that name equals the current account.
 */
package com.talnelia.fenbeitong.ui.train;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.ui.train.model.MORinfo;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;

/**
 * 12306账号信息界面
 */
public class TrainChangeAccountActivity extends BaseActivity {

    @Bind(R.id.tv_current_account)
    TextView tvCurrentAccount;
    @Bind(R.id.recycler_already_exist_account)
    RecyclerView recyclerAlreadyExistAccount;

    /**
     * Filled once in readIntentData. It is null or empty when the loader finds nothing, and then
     * no adapter is ever set.
     */
    private ArrayList<MORinfo> accountList;
    private String accountName;//当前关联的账号昵称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_change_account);
        ButterKnife.bind(this);

        initActionBar("12306账号", "");

        readIntentData();
        initAccountViews();

    }

    /**
     * 读取intent发送过来的data
     */
    private void readIntentData() {
        accountName = getIntent().getStringExtra("account_name");
        // The cast needs loadAccounts to return an ArrayList at runtime, not just any List.
        accountList = (ArrayList<MORinfo>) new TrainAccountInfoLoader().loadAccounts();
    }

    /**
     * 初始化当前账号和已有账号
     */
    private void initAccountViews() {
        // With no name in the intent, the text view keeps whatever text the layout gives it.
        if (!StringUtil.isEmpty(accountName)) {
            tvCurrentAccount.setText(accountName);
        }

        // An empty or null list skips all setup, so the list area stays blank rather than showing
        // an empty adapter.
        if (!ListUtil.isEmpty(accountList)) {
            recyclerAlreadyExistAccount.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off so the list scrolls with its parent rather than on
            // its own.
            recyclerAlreadyExistAccount.setNestedScrollingEnabled(false);

            recyclerAlreadyExistAccount.setAdapter(RecyclerAdapterFactory.createAdapter(accountList, R.layout.item_account, new RecyclerCallBack() {

                @Override
                public void onBindViewHolder(int position, RecyclerViewHolder holder, Object item) {

                    bindAccountRow(position, holder, (MORinfo) item);

                }

                public void bindAccountRow(int position, RecyclerViewHolder holder, MORinfo moRinfo) {
                    holder.setText(R.id.tv_item_account_name, moRinfo.getUser_name());
                    // The null check means a missing account name leaves every row unselected.
                    // Example: with accountName "abc", only the row whose user_name is "abc" gets
                    // its icon selected.
                    if (accountName != null && accountName.equals(moRinfo.getUser_name())) {
                        holder.getView(R.id.iv_train_account).setSelected(true);
                    } else {
                        holder.getView(R.id.iv_train_account).setSelected(false);
                    }
                    //删除账号
                    holder.getView(R.id.iv_delete_account).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }));

        }
    }

    /**
     * Back closes this screen. Sign-out opens LoginMORActivity but leaves this screen on the back
     * stack beneath it.
     */
    @OnClick({R.id.actionbar_back, R.id.tv_sing_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.tv_sing_out:
                startActivity(new Intent(this, LoginMORActivity.class));
                break;
        }
    }
}
