/*
 * Screen for creating a child department under a chosen parent. The parent arrives through the
 * intent from createIntent, and the user can replace it by picking another department (request
 * 101). Its id goes with the typed name into an add request. On success, the new unit is looked up
 * in the server's sync data by name and parent id and handed back to the caller as the activity
 * result. The swipe-refresh layout only shows progress while the request runs.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgAddUpdateDepartmentRequest;
import com.talnelia.fenbeitong.ui.organization.model.OrgDataUpdateResult;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.model.SyncResult;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

public class AddDepartmentActivity extends BaseRefreshActivity {

    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.text_department_name)
    TextView textDepartmentName;
    @Bind(R.id.edit_department_name)
    EditText editDepartmentName;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;

    /**
     * Parent under which the department is created. It is set from the intent, then from the
     * picker result, and read by submitDepartment and handleAddResult.
     */
    OrgItem parentItem;

    /**
     * The parent is stored under the same key that onActivityResult reads from the picker and that
     * handleAddResult uses for its result.
     */
    public static Intent createIntent(Context context, OrgItem parentItem) {
        Intent intent = new Intent(context, AddDepartmentActivity.class);
        intent.putExtra("organization_item", parentItem);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_department);
        ButterKnife.bind(this);
        initActionBar("添加子部门", "添加");

        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Pulling is disabled, so the spinner is driven only by startRefresh and stopRefresh
        // around the request.
        swipeRefreshLayout.setEnabled(false);

        loadParentItem();
        showParentName();
    }

    private void loadParentItem() {
        parentItem = getIntent().getParcelableExtra("organization_item");
    }

    private void showParentName() {
        if(parentItem != null){
            textDepartmentName.setText(parentItem.getName());
        }
    }

    @Override
    @OnClick({R.id.actionbar_right, R.id.text_department_name})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.text_department_name:
                // Request code 101 opens the department picker in selection mode, and
                // onActivityResult handles its answer.
                startActivityForResult(OrganizationActivity.createIntent(this, OrganizationActivity.SelectType.DEPARTMENT, true, null, "选择父部门"), 101);
                break;
            case R.id.actionbar_right:
                submitDepartment();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picked department replaces parentItem, so a later submit uses its id as the
                // parent.
                case 101:
                    parentItem = data.getParcelableExtra("organization_item");
                    textDepartmentName.setText(parentItem.getName());
                    break;
            }
        }
    }

    @Override
    public void refresh() {

    }

    private void submitDepartment() {
        final String name = editDepartmentName.getText().toString();
        // An empty name stops here with a hint, before the button is disabled or any request is
        // sent.
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show(this, "请先输入部门名称");
            return;
        }

        startRefresh();
        // Disabling the button blocks a second submit while this one is in flight, and onFinish
        // turns it back on.
        actionbarRight.setEnabled(false);

        OrgAddUpdateDepartmentRequest orgAddDepartmentRequest = new OrgAddUpdateDepartmentRequest();
        orgAddDepartmentRequest.setOrg_unit_name(name);
        orgAddDepartmentRequest.setParent_id(parentItem.getId());

        ApiRequestFactory.addOrgDepartment(this, orgAddDepartmentRequest, new ApiRequestListener<SyncResult>() {
            @Override
            public void onSuccess(SyncResult response) {
                handleAddResult(response);

            }

            public void handleAddResult(SyncResult result) {
                OrgItem orgItem = new OrgItem();
                // Without an update list the unit was still added, so the screen closes with a
                // notice. It sets no result, which leaves the caller with RESULT_CANCELED.
                if(result.getSync_data().getUpdate() == null || ListUtil.isEmpty(result.getSync_data().getUpdate().getOrg_unit_list())){
                    ToastUtil.show(getBaseContext(), "添加成功，更新数据出错");
                    finish();
                    return;
                }
                // Picks the first returned unit whose name and parent id match the request. For
                // example, name Sales with parent p1 matches an entry {Sales, p1, d9} and gives an
                // item with id d9 and father p1. With no match, the empty OrgItem is still
                // returned.
                for (OrgDataUpdateResult.UpdateBean.OrgUnitListBean orgResult : result.getSync_data().getUpdate().getOrg_unit_list()) {
                    if (orgResult.getName().equals(name) && orgResult.getParent_id().equals(parentItem.getId())) {
                        orgItem.setName(orgResult.getName());
                        orgItem.setAvatar(orgResult.getAvatar());
                        orgItem.setFatherId(orgResult.getParent_id());
                        orgItem.setId(orgResult.getId());
                        orgItem.setStaff(false);
                        break;
                    }
                }
                ToastUtil.show(getBaseContext(), "添加成功");
                Intent intent = new Intent();
                intent.putExtra("organization_item", orgItem);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String errorDesc) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                // Reverses what submitDepartment did before sending: re-enables the button and
                // hides the spinner.
                actionbarRight.setEnabled(true);
                stopRefresh();
            }
        });
    }
}
