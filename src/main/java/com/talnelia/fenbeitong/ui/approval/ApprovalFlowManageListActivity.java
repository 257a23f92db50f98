/*
 * Shows a two-section list of approval flow types and opens the screen for one type when a row is
 * tapped. onCreate reads an optional abnormal-status result from the intent. loadApprovalModels
 * builds the sections and their items from it, each item carrying an abnormal flag, and the
 * adapter renders that list. The tapped position is mapped to an application type and passed to
 * startNewFlow, which opens ApprovalFlowManageNewActivity with selection mode off.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.approval.adapter.ApprovalManagerAdapter;
import com.talnelia.fenbeitong.ui.approval.model.AbnormalApprovalResult;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalManagerItemModel;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalManagerModel;
import com.talnelia.fenbeitong.ui.rule.activity.RuleBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ApprovalFlowManageListActivity extends RuleBaseActivity {

    @Bind(R.id.approval_list)
    ListView approvalList;

    /**
     * Built once by loadApprovalModels: a travel-application section with two items, then an order
     * section with three.
     */
    private List<ApprovalManagerModel> approvalModels;

    private ApprovalManagerAdapter adapter;

    /**
     * Null when the launching intent carried no result under the extra key; every abnormal flag
     * then falls back to false.
     */
    private AbnormalApprovalResult abnormalResult;

    /**
     * Packs the result as a parcelable extra under the same key that onCreate reads back.
     */
    public static Intent newIntent(Context context, AbnormalApprovalResult result) {
        Intent intent = new Intent(context, ApprovalFlowManageListActivity.class);
        intent.putExtra("extra_key_unnormal_result", result);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_flow_manage_list);
        ButterKnife.bind(this);
        initActionBar("审批流管理", "");
        // Must be read before loadApprovalModels, which takes each item's abnormal flag from this
        // field; if it were read afterwards, every flag would be false.
        abnormalResult = getIntent().getParcelableExtra("extra_key_unnormal_result");
        loadApprovalModels();
        // The adapter receives the list built just above, so loadApprovalModels must run first or
        // the adapter would get null.
        adapter = new ApprovalManagerAdapter(approvalModels, this);
        approvalList.setAdapter(adapter);

        approvalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1, 2, 4, 5 and 6 follow the order in which loadApprovalModels adds its
                // five items; positions 0 and 3, and any others, fall to default and open nothing.
                switch (position) {
                    case 1://差旅行程申请审批流
                        startNewFlow(Constants.ApplicationType.TRAVEL);
                        break;
                    case 2://临时用车申请审批流
                        startNewFlow(Constants.ApplicationType.CAR);
                        break;
                    case 4://差旅订单申请审批流
                        startNewFlow(Constants.ApplicationType.TRAVELORDER);
                        break;
                    case 5://超规用餐申请审批流
                        startNewFlow(Constants.ApplicationType.MEAL);
                        break;
                    case 6://采购申请审批流
                        startNewFlow(Constants.ApplicationType.PURCHASE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void startNewFlow(Constants.ApplicationType type) {
        startActivity(ApprovalFlowManageNewActivity.newIntent(this, type, false));
    }

    /**
     * Replaces approvalModels with a new list. Each item takes a title, a description, an extra
     * label (empty except on the travel-order item), an icon and an abnormal flag read from
     * abnormalResult, or false when abnormalResult is null.
     */
    private void loadApprovalModels() {
        approvalModels = new ArrayList<>();
        ApprovalManagerModel travelModel = new ApprovalManagerModel("行程审批流配置");
        List<ApprovalManagerItemModel> travelModels = new ArrayList<>();
        ApprovalManagerItemModel travelApproval = new ApprovalManagerItemModel("差旅行程申请审批流", "审批时间、城市等" +
                "基本信息，适用于国内、国际机票，酒店及火车票预订", "", R.drawable.icon_trip_travel, abnormalResult == null ? false : abnormalResult.isClxcAbnormal());
        ApprovalManagerItemModel carApproval = new ApprovalManagerItemModel("临时用车申请审批流", "审批用车时间和城市，一般用于员工需要临时超出规则范围用车的情况"
                , "", R.drawable.icon_trip_car, abnormalResult == null ? false : abnormalResult.isLsycAbnormal());
        travelModels.add(travelApproval);
        travelModels.add(carApproval);
        travelModel.setItemModels(travelModels);
        approvalModels.add(travelModel);
        //订单审批流
        ApprovalManagerModel orderModel = new ApprovalManagerModel("订单审批流配置");
        List<ApprovalManagerItemModel> orderModels = new ArrayList<>();
        ApprovalManagerItemModel orderTravel = new ApprovalManagerItemModel("差旅订单申请审批流", "审批完整的订单以及管控信息，适用于" +
                "国内、国际机票，酒店及火车票预订", "(含超规流程)", R.drawable.icon_order_travel, abnormalResult == null ? false : abnormalResult.isClddAbnormal());
        ApprovalManagerItemModel mealApproval = new ApprovalManagerItemModel("超规用餐申请审批流", "审批完整的餐券申请信息，包括餐厅" +
                "信息、用餐人、用餐时间、申请金额等", "", R.drawable.icon_order_dinner, abnormalResult == null ? false : abnormalResult.isCgycAbnormal());
        ApprovalManagerItemModel purchaseApproval = new ApprovalManagerItemModel("采购申请审批流", "审批需要采购的商品列表及价格信息",
                "", R.drawable.icon_order_purchase, abnormalResult == null ? false : abnormalResult.isCgAbnormal());
        orderModels.add(orderTravel);
        orderModels.add(mealApproval);
        orderModels.add(purchaseApproval);
        orderModel.setItemModels(orderModels);
        approvalModels.add(orderModel);
    }
}
