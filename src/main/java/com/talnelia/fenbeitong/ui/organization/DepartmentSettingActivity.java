/*
 * Screen for editing an existing department's name, parent and managers, or deleting it. Starting
 * values come from the intent built by createIntent. The parent and manager pickers (requests 101
 * and 102) replace them through onActivityResult, and showManagers redraws the manager label.
 * submitDepartment sends an update built from the current fields and on success returns the edited
 * OrgItem as the result. deleteDepartment is reached only through a confirmation dialog, sends a
 * one-id delete and returns RESULT_OK with no extras.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgAddUpdateDepartmentRequest;
import com.talnelia.fenbeitong.ui.organization.model.OrgDeleteDepartmentRequest;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class DepartmentSettingActivity extends BaseRefreshActivity {

    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.text_charge_name)
    TextView textChargeName;
    @Bind(R.id.text_department_name)
    TextView textDepartmentName;
    @Bind(R.id.edit_department_name)
    EditText editDepartmentName;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.btn_delete)
    TextView btnDelete;
    @Bind(R.id.ll_department_name)
    LinearLayout llDepartmentName;

    /**
     * State shared by the pickers, the UI and both requests. parentItem is null until known or
     * picked, departmentItem is the department being edited, selectedManagers may be null or
     * empty, and isRoot defaults to false when the extra is missing.
     */
    OrgItem parentItem;
    OrgItem departmentItem;
    List<OrgItem> selectedManagers;
    boolean isRoot;

    /**
     * The managers travel as a parcelable list under org_select_list, the same key the manager
     * picker's result is read from.
     */
    public static Intent createIntent(Context context, OrgItem parentItem, OrgItem departmentItem, ArrayList<OrgItem> selectedManagers, boolean isRoot) {
        Intent intent = new Intent(context, DepartmentSettingActivity.class);
        intent.putExtra("organization_father_item", parentItem);
        intent.putExtra("organization_item", departmentItem);
        intent.putExtra("organization_is_root", isRoot);
        intent.putParcelableArrayListExtra("org_select_list", selectedManagers);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_setting);
        ButterKnife.bind(this);

        initActionBar("部门设置", "完成");

        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Pulling is disabled, so the spinner is driven only by the update and delete requests.
        swipeRefreshLayout.setEnabled(false);

        loadArguments();

        refreshUi();
    }

    private void loadArguments() {
        parentItem = getIntent().getParcelableExtra("organization_father_item");
        departmentItem = getIntent().getParcelableExtra("organization_item");
        selectedManagers = getIntent().getParcelableArrayListExtra("org_select_list");
        isRoot = getIntent().getBooleanExtra("organization_is_root", false);
    }

    private void refreshUi() {
        if(parentItem != null){
            textDepartmentName.setText(parentItem.getName());
        }
        if(departmentItem != null){
            editDepartmentName.setText(departmentItem.getName());
        }
        showManagers();

        // For the root department the delete button and parent row are removed and the name field
        // is read-only, leaving only the managers changeable.
        if(isRoot){
            btnDelete.setVisibility(View.GONE);
            llDepartmentName.setVisibility(View.GONE);
            editDepartmentName.setEnabled(false);
        }
    }

    /**
     * Joins manager names with a slash and drops the trailing one. For example, [A, B] builds A/B/
     * and shows A/B, while a null or empty list clears the label.
     */
    private void showManagers() {
        if(!ListUtil.isEmpty(selectedManagers)){
            StringBuilder stringBuilder = new StringBuilder("");
            for(OrgItem orgItem : selectedManagers){
                stringBuilder.append(orgItem.getName()).append("/");
            }
            if(stringBuilder.toString().length() > 0){
                textChargeName.setText(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
            }else{
                textChargeName.setText("");
            }
        }else{
            textChargeName.setText("");
        }
    }

    @Override
    @OnClick({R.id.actionbar_right, R.id.text_department_name, R.id.text_charge_name, R.id.btn_delete})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.text_department_name:
                startActivityForResult(OrganizationActivity.createIntent(this, OrganizationActivity.SelectType.DEPARTMENT, true, null, "选择父部门"), 101);
                break;
            case R.id.actionbar_right:
                submitDepartment();
                break;
            case R.id.text_charge_name:
                // Request 102 opens the manager picker for this department, with from set to 1,
                // and passes the current managers along.
                Intent intent = new Intent(this, SelectedChargeActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("org_id", departmentItem.getId());
                // The cast holds because the list came from getParcelableArrayListExtra, which
                // yields an ArrayList.
                intent.putParcelableArrayListExtra("select_companion_title", (ArrayList<OrgItem>) selectedManagers);
                startActivityForResult(intent, 102);
                break;
            case R.id.btn_delete:
                // Deletion waits for the positive button, and the negative button does nothing
                // here.
                DialogUtil.build2BtnDialog(this, "您确定要删除这个部门吗？", "确定", "取消", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                        deleteDepartment();
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                }).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    parentItem = data.getParcelableExtra("organization_item");
                    textDepartmentName.setText(parentItem.getName());
                    break;
                case 102:
                    // The picker's list replaces the current managers outright. It may come back
                    // null or empty, which showManagers renders as an empty label.
                    selectedManagers = data.getParcelableArrayListExtra("org_select_list");
                    showManagers();
                    break;
            }
        }
    }

    /**
     * Nothing to reload, since pull-to-refresh is disabled in onCreate.
     */
    @Override
    public void refresh() {

    }

    private void submitDepartment() {
        final String name = editDepartmentName.getText().toString();
        // An empty name is rejected with a hint before any state changes or any request is sent.
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show(this, "请先输入部门名称");
            return;
        }

        startRefresh();
        actionbarRight.setEnabled(false);

        OrgAddUpdateDepartmentRequest orgAddDepartmentRequest = new OrgAddUpdateDepartmentRequest();
        // Without a chosen parent, the request names the department itself as parent. For example,
        // editing d9 with parentItem null sends parent_id d9 and org_unit_id d9.
        if(parentItem != null){
            orgAddDepartmentRequest.setParent_id(parentItem.getId());
        }else{
            orgAddDepartmentRequest.setParent_id(departmentItem.getId());
        }
        orgAddDepartmentRequest.setOrg_unit_name(name);
        orgAddDepartmentRequest.setOrg_unit_id(departmentItem.getId());
        // Manager ids are sent in list order. An empty or null selection sends a null manager_list
        // rather than an empty one.
        if(!ListUtil.isEmpty(selectedManagers)){
            List<String> managerList = new ArrayList<>();
            for(OrgItem orgItem : selectedManagers){
                managerList.add(orgItem.getId());
            }
            orgAddDepartmentRequest.setManager_list(managerList);
        }else{
            orgAddDepartmentRequest.setManager_list(null);
        }

        ApiRequestFactory.updateOrgDepartment(this, orgAddDepartmentRequest, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                handleUpdateResult(response);

            }

            // Mirrors the request into the local item, so the caller sees the new name and parent
            // without reloading. Managers are not copied into it.
            public void handleUpdateResult(BaseBean result) {
                departmentItem.setName(name);
                if(parentItem != null){
                    departmentItem.setFatherId(parentItem.getId());
                }else{
                    departmentItem.setFatherId(departmentItem.getId());
                }
                Intent intent = new Intent();
                intent.putExtra("organization_item", departmentItem);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String errorDesc) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                actionbarRight.setEnabled(true);
                stopRefresh();
            }
        });
    }

    /**
     * Sends a delete for just this department's id. Like the submit button, the delete button is
     * disabled until onFinish.
     */
    private void deleteDepartment() {
        startRefresh();

        OrgDeleteDepartmentRequest deleteRequest = new OrgDeleteDepartmentRequest();
        List<String> ids = new ArrayList<>();
        ids.add(departmentItem.getId());
        deleteRequest.setOrg_unit_ids(ids);

        btnDelete.setEnabled(false);

        ApiRequestFactory.deleteDepartment(this, deleteRequest, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                handleUpdateResult(response);

            }

            public void handleUpdateResult(BaseBean result) {
                ToastUtil.show(getBaseContext(), "删除成功");
                Intent intent = new Intent();
                // The result carries no extras, so the caller only learns that the department is
                // gone.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String errorDesc) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                // Restores the delete button and hides the spinner once the request ends.
                btnDelete.setEnabled(true);
                stopRefresh();
            }
        });
    }
}
