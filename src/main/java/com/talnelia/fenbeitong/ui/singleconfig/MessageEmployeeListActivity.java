/*
 * Shows the receivers of one message item and lets the user replace them. The initial list and
 * item code come from the intent built by createIntent. The right button opens
 * OrganizationActivity with the current receivers preselected. An OK result with request code 101
 * posts the chosen ids, then loadReceivers fetches the list again and showReceivers redraws the
 * title and rows. Pull-to-refresh also calls loadReceivers. receiverList is the shared state:
 * every successful load replaces it, and the next edit starts from it.
 */
package com.talnelia.fenbeitong.ui.singleconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.ui.singleconfig.model.ReceiverListBean;
import com.talnelia.fenbeitong.ui.singleconfig.model.ReceiverListBeanResult;
import com.talnelia.fenbeitong.ui.singleconfig.model.SaveMessageEmployeeRequest;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class MessageEmployeeListActivity extends BaseRefreshActivity {
    @Bind(R.id.recycler_employee)
    RecyclerView recyclerEmployee;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;

    /**
     * The current receivers, taken from the intent at first and replaced by each successful load.
     * The title count, the rows and the edit preselection all come from this list.
     */
    private ArrayList<ReceiverListBean> receiverList;
    /**
     * Sent with both the save and the query requests to name which message item's receivers they
     * concern.
     */
    private String itemCode;

    public static Intent createIntent(Context context, ArrayList<ReceiverListBean> receiverList, String itemCode) {
        Intent intent = new Intent(context, MessageEmployeeListActivity.class);
        intent.putParcelableArrayListExtra("employee_list", receiverList);
        intent.putExtra("item_code", itemCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_employee_list);
        ButterKnife.bind(this);
        // The swipe layout is set up and the arguments are read before showReceivers, which
        // dereferences receiverList.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        loadArguments();
        showReceivers();

    }

    private void loadArguments() {
        receiverList = getIntent().getParcelableArrayListExtra("employee_list");
        itemCode = getIntent().getStringExtra("item_code");
    }

    private void showReceivers() {
        // The title embeds the count, e.g. three receivers give "已发送至3人".
        initActionBar("已发送至" + receiverList.size() + "人", "编辑");
        // Overridden so that every row fills the width and wraps its height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerEmployee.setLayoutManager(layoutManager);

        // A new adapter is built around the current receiverList on each call, so after a reload
        // the rows show the new list.
        RecyclerView.Adapter adapter = RecyclerAdapterFactory.createAdapter(receiverList, R.layout.item_rule_employee, new RecyclerCallBack() {
            @Override
            public void onBindViewHolder(int i, RecyclerViewHolder recyclerViewHolder, Object item) {
                bindEmployee(i, recyclerViewHolder, (ReceiverListBean) item);
            }

            private void bindEmployee(int i, RecyclerViewHolder recyclerViewHolder, ReceiverListBean receiverListBean) {
                recyclerViewHolder.setText(R.id.tv_rule_person_name, receiverListBean.getName());
                recyclerViewHolder.setText(R.id.tv_rule_person_department, receiverListBean.getDept());
                // Every row gets the same placeholder image.
                recyclerViewHolder.setImageByResource(R.id.iv_rule_person_profile, R.drawable.ic_staff_holder);
            }
        });
        recyclerEmployee.setAdapter(adapter);

    }

    @Override
    protected void refresh() {
        loadReceivers();
    }

    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                // Each receiver becomes an OrgItem flagged true and is passed as the preselected
                // list. Request code 101 is what onActivityResult matches.
                ArrayList<OrgItem> list = new ArrayList<>();
                for (ReceiverListBean listBean :
                        receiverList) {
                    list.add(new OrgItem(listBean.getName(), true, "", listBean.getId(), listBean.getDept()));
                }
                startActivityForResult(OrganizationActivity.createIntentEditable(
                        this, OrganizationActivity.SelectType.STAFF, false, list, "选择员工或部门", true),
                        101
                );
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 101 triggers a save; any other result leaves the
        // list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The selection under "org_select_list" replaces the whole receiver set rather
                    // than adding to it.
                    ArrayList<OrgItem> list = data.getParcelableArrayListExtra("org_select_list");
                    saveReceivers(list);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Sends only the ids of the selected items, with itemCode. On success it reloads through
     * loadReceivers, whose onFinish stops the refresh indicator. On failure it stops the indicator
     * itself, because this listener's onFinish is empty.
     */
    private void saveReceivers(List<OrgItem> list) {
        startRefresh();
        ArrayList<String> stringList = new ArrayList<>();
        for (OrgItem orgItem :
                list) {
            stringList.add(orgItem.getId());
        }
        SaveMessageEmployeeRequest request = new SaveMessageEmployeeRequest();
        request.setItem_code(itemCode);
        request.setReceiver_list(stringList);
        ApiRequestFactory.saveMessageSetupReceiver(this, request, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                handleSaveSuccess((BaseBean) response);
            }

            private void handleSaveSuccess(BaseBean baseBean) {
                loadReceivers();
                ToastUtil.show(MessageEmployeeListActivity.this, "修改成功");
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String details) {
                ToastUtil.show(MessageEmployeeListActivity.this, message);
                stopRefresh();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Queries the receivers for itemCode, replaces receiverList and redraws the title and rows. On
     * failure a toast is shown and the previous list stays on screen; onFinish stops the refresh
     * indicator.
     */
    private void loadReceivers() {
        startRefresh();
        ApiRequestFactory.queryMessageReceiver(this, itemCode, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                handleLoadSuccess((ReceiverListBeanResult) response);
            }

            private void handleLoadSuccess(ReceiverListBeanResult receiverListBeanResult) {
                // Replacing the shared list means a later edit preselects the receivers the server
                // returned, not the ones from the intent.
                receiverList = receiverListBeanResult.getReceiver_list();
                showReceivers();
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String details) {
                ToastUtil.show(MessageEmployeeListActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });

    }
}
