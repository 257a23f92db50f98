/*
 * Edits a list of travel companions handed in by intent and returns the edited list as the
 * activity result. A row with a non-null id counts as an employee, and a row without one counts as
 * a non-employee. The non-employee button opens AddNonEmployeeActivity (request 595), and its
 * returned rows are added to the adapter. The employee button opens the organization picker
 * (request 755), preselected with the current employees. On return, every id-bearing row is
 * removed and the picked staff are added, so picking again replaces the employees instead of
 * duplicating them. The action-bar confirm button returns the adapter's data.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.adapter.AddApprovalCompanionAdapter;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddApprovalCompanionActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView mListView;

    @Bind(R.id.btnAddNonEmployee)
    Button mBtnAddNonEmployee;

    @Bind(R.id.btnAddEmployee)
    Button mBtnAddEmployee;



    /**
     * One key serves both the incoming extra and the result extra, so the caller reads the edited
     * list back under the same key it used in createIntent.
     */
    private static final String EXTRA_KEY_COMPANIONS = "EXTRA_KEY_COMPANIONS";

    private AddApprovalCompanionAdapter companionAdapter;

    public static Intent createIntent(Context context, ArrayList<PassengerResponse> companions){
        Intent intent = new Intent(context, AddApprovalCompanionActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_KEY_COMPANIONS,companions);
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_add_approval_companion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar("增加出行人","确定");
        // Routes the right action-bar button to this activity's onClick, where it arrives as
        // R.id.actionbar_right.
        setRightClickHander(this);
        initAdapter(getIntent().getParcelableArrayListExtra(EXTRA_KEY_COMPANIONS));
    }

    private void initAdapter(ArrayList<PassengerResponse> companions) {
        companionAdapter = new AddApprovalCompanionAdapter(AddApprovalCompanionActivity.this,companions);
        mListView.setAdapter(companionAdapter);
    }

    @OnClick({R.id.btnAddNonEmployee,R.id.btnAddEmployee})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The switch runs only when the inherited isRealClick flag is set once super.onClick has
        // run.
        if(isRealClick){
            switch (v.getId()){
                case R.id.btnAddNonEmployee:
                    //非员工
                    Intent nonEmployeeIntent = new Intent(AddApprovalCompanionActivity.this,AddNonEmployeeActivity.class);
                    startActivityForResult(nonEmployeeIntent, 595);
                    break;

                case R.id.btnAddEmployee:
                    //员工
                    List<PassengerResponse> data = companionAdapter.getData();
                    ArrayList<PassengerResponse> employees = new ArrayList<>();
                    for (PassengerResponse item : data) {
                        if (item.getId() != null) {
                            employees.add(item);
                        }
                    }

                    ArrayList<OrgItem> orgItems = new ArrayList<>();
                    for (PassengerResponse employee : employees) {
                        OrgItem orgItem = new OrgItem(employee.getName(), true, "", employee.getId());
                        orgItems.add(orgItem);
                    }

                    Intent employIntent = OrganizationActivity.createIntent(AddApprovalCompanionActivity.this,
                            OrganizationActivity.SelectType.STAFF,false, orgItems, "选择员工");
                    startActivityForResult(employIntent, 755);
                    break;

                case R.id.actionbar_right:
                    // The cast assumes the adapter's data is an ArrayList. Any other List
                    // implementation throws ClassCastException here.
                    ArrayList<PassengerResponse> result = (ArrayList<PassengerResponse>) companionAdapter.getData();
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra(EXTRA_KEY_COMPANIONS,result);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                    break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the list unchanged.
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){
                case 595:
                    // This key must match the one AddNonEmployeeActivity puts in its result.
                    ArrayList<PassengerResponse> nonEmployees = data.getParcelableArrayListExtra("RESULT_KEY_NON_EMPLOYEES");
                    if(nonEmployees!=null){
                        companionAdapter.loadMore(nonEmployees);
                    }
                    break;
                case 755:
                    ArrayList<OrgItem> orgItemList = data
                            .getParcelableArrayListExtra("org_select_list");
                    ArrayList<PassengerResponse> employees = convertOrgItems(orgItemList);
                    // Iterator.remove lets rows be dropped while walking the list. For example,
                    // [A(id), N(no id), B(id)] becomes [N] before the picked employees are loaded.
                    for (Iterator<PassengerResponse> iterator = companionAdapter.getData().iterator(); iterator.hasNext(); ) {
                        PassengerResponse item = iterator.next();
                        if (item.getId() != null) {
                            iterator.remove();
                        }
                    }
                    companionAdapter.loadMore(employees);
                    break;
            }
        }

    }

    /**
     * Both branches build a new list, so the caller never receives null. Each picked item becomes
     * an employee row carrying the item's id, name and unit name as its description.
     */
    private ArrayList<PassengerResponse> convertOrgItems(List<OrgItem> orgItemList) {
        ArrayList<PassengerResponse> passengerResponseList;
        if(ListUtil.isEmpty(orgItemList)){
            passengerResponseList = new ArrayList<>();
        }else{
            passengerResponseList = new ArrayList<>();
            for (OrgItem orgItem : orgItemList) {
                PassengerResponse passengerResponse = new PassengerResponse();
                passengerResponse.setId(orgItem.getId());
                passengerResponse.setName(orgItem.getName());
                passengerResponse.setDesc(orgItem.getUnit_name());
                passengerResponse.setIs_employee(true);
                passengerResponseList.add(passengerResponse);
            }
        }
        return passengerResponseList;
    }
}
