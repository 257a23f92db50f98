/*
 * Shows the contacts fetched with the MORinfo stored in UserPrefs, and fetches only when that info
 * exists. A non-empty result gets a vertical list and makes the detail panel visible. Each row
 * shows the name, ID type and ID number, plus a verified label when the check status allows. Error
 * code 400020 opens a one-button dialog that closes the screen, and any other failure shows its
 * message as a toast.
 */
package com.talnelia.fenbeitong.ui.train;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.ui.train.model.AccountContactResult;
import com.talnelia.fenbeitong.ui.train.model.MORinfo;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.List;

import javax.annotation.Nullable;

public class TrainAccountContactActivity extends BaseRefreshActivity {

    @Bind(R.id.recycler_train_contact)
    RecyclerView recyclerTrainContact;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_account_contact);
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Pull-to-refresh is disabled and refresh() is empty, so contacts load once per onCreate.
        swipeRefreshLayout.setEnabled(false);
        initActionBar("常用联系人信息", "");
        initViews();
        loadAccountContacts();
    }

    @Override
    protected void refresh() {

    }

    private void loadAccountContacts() {
        // Without stored MORinfo no request is made, the indicator is never started and the panel
        // keeps its layout visibility.
        if (UserPrefs.getInstance().hasMorInfo()) {
            MORinfo morInfo = UserPrefs.getInstance().getMorInfo();
            startRefresh();
            ApiRequestFactory.getAccountContacts(this, morInfo, new ApiRequestListener<List<AccountContactResult>>() {
                @Override
                public void onSuccess(List<AccountContactResult> data) {
                    onContactsLoaded(data);
                }

                public void onContactsLoaded(List<AccountContactResult> contacts) {
                    showContacts(contacts);
                }

                @Override
                public void onFailure(long code, String msg, @Nullable String rawResponse) {
                    // For code 400020 the server message is shown in a dialog whose only button
                    // finishes the activity; other codes only get a toast.
                    if(code==400020) {
                        DialogUtil.build1BtnDialog(TrainAccountContactActivity.this, msg, "知道了", false, new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View v) {
                                finish();
                            }
                        }).show();
                    }else{
                        ToastUtil.show(TrainAccountContactActivity.this, msg);
                    }
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }

    }

    private void initViews() {

    }

    private void showContacts(List<AccountContactResult> contacts) {
        // An empty list leaves the RecyclerView without a layout manager or adapter and the panel
        // unchanged.
        if (!ListUtil.isEmpty(contacts)) {
            // The default layout params are overridden so each row fills the list's width and
            // wraps its height.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerTrainContact.setLayoutManager(layoutManager);
            llDetail.setVisibility(View.VISIBLE);

            // The callback receives items from contacts, so casting each one to
            // AccountContactResult matches the list passed in.
            recyclerTrainContact.setAdapter(RecyclerAdapterFactory.createAdapter(contacts, R.layout.item_train_contact, new RecyclerCallBack() {

                @Override
                public void onBindViewHolder(int dataIndex, RecyclerViewHolder viewHolder, Object data) {
                    bindContact(dataIndex, viewHolder, (AccountContactResult) data);
                }

                public void bindContact(int dataIndex, RecyclerViewHolder viewHolder, AccountContactResult contact) {
                    viewHolder.setText(R.id.tv_train_contact_name, contact.getName());
                    viewHolder.setText(R.id.tv_train_contact_cert_type, contact.getIdenty_type().getValue());
                    viewHolder.setText(R.id.tv_train_contact_cert_num, contact.getIdenty_no());
                    // Check status key 1 shows the verified label and any other key hides it, so a
                    // reused row never keeps a stale label.
                    if(contact.getCheck_status().getKey()==1){
                        viewHolder.getView(R.id.tv_is_passed_verification).setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.getView(R.id.tv_is_passed_verification).setVisibility(View.GONE);
                    }
                }

            }));
        }
    }

}
