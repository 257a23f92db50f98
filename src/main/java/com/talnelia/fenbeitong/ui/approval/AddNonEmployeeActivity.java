/*
 * Collects non-employee passengers in an editable list. The list starts with one entry, and each
 * tap on the add button appends another through the adapter. The action-bar confirm button keeps
 * only passengers with a non-empty name and returns them under "RESULT_KEY_NON_EMPLOYEES", which
 * AddApprovalCompanionActivity reads for request 595.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.adapter.NonemployeeAdapter;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.DividerItemDecoration;

import java.util.ArrayList;

public class AddNonEmployeeActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private NonemployeeAdapter adapter;

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_add_non_employee;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar("增加非企业员工","确定");
        setRightClickHander(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter is created with no data, then addPassenger is called once so the form opens
        // with a first entry to fill in.
        adapter = new NonemployeeAdapter(null);
        adapter.addPassenger();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AddNonEmployeeActivity.this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(AddNonEmployeeActivity.this, 10, getResources().getColor(R.color.cf0)){

            @Override
            public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
                // Every item gets the same four side flags, and only the fourth is true.
                return new boolean[]{false,false,false,true};
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.btnAdd})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks are handled only when the inherited isRealClick flag is set once super.onClick
        // has run.
        if(isRealClick){
            switch (v.getId()){
                case R.id.btnAdd:
                    adapter.addPassenger();
                    break;
                case R.id.actionbar_right:
                    ArrayList<PassengerResponse> passengers = adapter.getPassengers();
                    ArrayList<PassengerResponse> result = new ArrayList<>();
                    // Unnamed entries are dropped. For example, three entries with one left blank
                    // return two. If every entry is blank, an empty list is still returned with
                    // RESULT_OK.
                    for (PassengerResponse passenger : passengers) {
                        if(!StringUtil.isEmpty(passenger.getName()) ){
                            result.add(passenger);
                        }
                    }
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("RESULT_KEY_NON_EMPLOYEES",result);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                    break;
            }
        }
    }
}
