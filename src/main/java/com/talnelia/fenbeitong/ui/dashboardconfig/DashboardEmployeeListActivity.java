/*
 * Lists the receivers of one configuration item and lets the user replace them. createIntent
 * carries the config and the item code, and onCreate shows that config at once without a request.
 * The right action-bar button opens the organization picker with the current receivers. The
 * picker's result, under request code 101, is sent to saveReceiver, and a successful save runs
 * loadEmployees, which queries again and redraws through showEmployees. Pull-to-refresh also runs
 * loadEmployees, and config holds the response most recently shown.
 */
package com.talnelia.fenbeitong.ui.dashboardconfig;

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
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.dashboardconfig.model.DashboardConfigResponse;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.ui.singleconfig.model.ReceiverListBean;
import com.talnelia.fenbeitong.ui.singleconfig.model.SaveMessageEmployeeRequest;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DashboardEmployeeListActivity extends BaseRefreshActivity {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.recycler_employee)
    RecyclerView recyclerEmployee;
    private DashboardConfigResponse config;
    private String itemCode;

    /**
     * These extra keys must match the ones readArguments reads; config is read back with
     * getParcelableExtra.
     */
    public static Intent createIntent(Context context, DashboardConfigResponse config, String itemCode) {
        Intent intent = new Intent(context, DashboardEmployeeListActivity.class);
        intent.putExtra("employee_list", config);
        intent.putExtra("item_code", itemCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_employee_list);
        ButterKnife.bind(this);
        // Arguments are read only after the layout and bindings exist, because showEmployees
        // writes into the bound views.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        readArguments();
        showEmployees(config);
    }

    private void readArguments() {
        config = getIntent().getParcelableExtra("employee_list");
        itemCode = getIntent().getStringExtra("item_code");
    }

    private void showEmployees(DashboardConfigResponse data) {
        if (data != null) {
            config = data;
            // The title counts the receivers and treats a null list as 0; for example, two
            // receivers give 已应用至2人.
            initActionBar("已应用至" + (data.getReceiver_list() == null ? 0 : data.getReceiver_list().size()) + "人", "编辑");
            // Default item params are set to full width and wrapped height so each row spans the
            // list.
            LinearLayoutManager managerVehicleProducts = new LinearLayoutManager(this) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            managerVehicleProducts.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerEmployee.setLayoutManager(managerVehicleProducts);

            // Each call sets a fresh adapter over the receiver list, so a reload redraws every
            // row; the callback casts each item to ReceiverListBean.
            recyclerEmployee.setAdapter(RecyclerAdapterFactory.createAdapter(data.getReceiver_list(), R.layout.item_rule_employee, new RecyclerCallBack() {
                @Override
                public void onBindViewHolder(int position, RecyclerViewHolder recyclerViewHolder, Object o) {
                    ReceiverListBean bean = (ReceiverListBean) o;
                    bindEmployee(position, recyclerViewHolder, bean);
                }

                public void bindEmployee(int position, RecyclerViewHolder recyclerViewHolder, ReceiverListBean bean) {
                    recyclerViewHolder.setText(R.id.tv_rule_person_name, bean.getName());
                    recyclerViewHolder.setText(R.id.tv_rule_person_department, bean.getDept());
                    // Every row gets the same placeholder picture; no per-person image is loaded.
                    recyclerViewHolder.setImageByResource(R.id.iv_rule_person_profile, R.drawable.ic_staff_holder);
                }
            }));
        }
    }

    @Override
    protected void refresh() {
        loadEmployees();
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                // Each current receiver becomes an OrgItem with its name, id and department, and
                // that list is handed to the picker. A null config or null list passes an empty
                // list.
                ArrayList<OrgItem> orgItems = new ArrayList<>();
                if (config != null && config.getReceiver_list() != null) {
                    for (ReceiverListBean bean : config.getReceiver_list()) {
                        orgItems.add(new OrgItem(bean.getName(), true, "", bean.getId(), bean.getDept()));
                    }
                }
                // Request code 101 must match the case in onActivityResult, where the picked items
                // come back.
                startActivityForResult(OrganizationActivity.createIntent(this, OrganizationActivity.SelectType.STAFF, false, orgItems, "选择员工或部门", true), 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is ignored and leaves the receivers as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    saveEmployees(data.<OrgItem>getParcelableArrayListExtra("org_select_list"));
                    break;
            }
        }
    }

    private void saveEmployees(List<OrgItem> selectList) {
        ArrayList<String> list = new ArrayList<>();
        // Only the ids of the picked items are sent, together with the item code from the intent.
        for (OrgItem orgItem : selectList) {
            list.add(orgItem.getId());
        }
        SaveMessageEmployeeRequest request = new SaveMessageEmployeeRequest();
        request.setItem_code(itemCode);
        request.setReceiver_list(list);
        BusinessApi.saveReceiver(this, request)
                .doOnSubscribe((disposable -> startRefresh()))
                .doFinally((() -> stopRefresh()))
                .compose(bindToLifecycle())
                .subscribe((data) -> loadEmployees(),
                        (throwable) -> ToastUtil.show(getBaseContext(), throwable.getMessage()));
    }

    /**
     * Queries with the item code from the intent. A null response leaves the current list on
     * screen, because showEmployees does nothing for null.
     */
    final void loadEmployees() {
        BusinessApi.queryReceiver(this, itemCode)
                .doOnSubscribe((disposable -> startRefresh()))
                .doFinally((() -> stopRefresh()))
                .compose(bindToLifecycle())
                .subscribe((data) -> showEmployees(data),
                        (throwable) -> ToastUtil.show(getBaseContext(), throwable.getMessage()));
    }
}
