/*
 * Shows a purchase order for review and submits it as an approval request. createIntent packs the
 * order info and custom fields, and onCreate reads them back and starts loadApprovalFlow. When the
 * flow passes its checks, a fresh approvalForm is built, bindOrderDetails fills every section, and
 * the submit button appears. On submit, buildSubmitForm copies the order, cc list, reasons and
 * prices into approvalForm, and submitApprovalForm posts it. The cc list lives in ccAdapter as
 * alternating node and separator items. selectedApproverIndex is set before each picker is
 * launched and read again in onActivityResult.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.DoubleUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.approval.adapter.PurchaseProductAdapter;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalForm;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.approval.model.PurchaseOrderApprovalOrderInfo;
import com.talnelia.fenbeitong.ui.approval.model.SubmitApprovalResponse;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.ui.purchase.model.SubmitOrderRequest;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 编辑采购订单审批
 */

public class EditPurchaseOrderApprovalActivity extends BaseEditApprovalFormActivity {
    /**
     * These fields are bound when the layout is bound and cleared to null on unbind.
     */
    @Bind(R.id.tv_cc_type)
    TextView tv_cc_type;
    @Bind(R.id.tvOrderType)
    TextView mTvOrderType;
    @Bind(R.id.tvBuyer)
    TextView mTvBuyer;
    @Bind(R.id.tvDistributionInfoLabel)
    TextView mTvDistributionInfoLabel;
    @Bind(R.id.tvReceiverName)
    TextView mTvReceiverName;
    @Bind(R.id.tvReceiverPhone)
    TextView mTvReceiverPhone;
    @Bind(R.id.tvReceiverAddress)
    TextView mTvReceiverAddress;
    @Bind(R.id.tvOrderTotalPriceLabel)
    TextView mTvOrderTotalPriceLabel;
    @Bind(R.id.tvTotalPrice)
    TextView mTvTotalPrice;
    @Bind(R.id.ivPricePrompt)
    ImageView mIvPricePrompt;
    @Bind(R.id.tvPriceDetail)
    TextView mTvPriceDetail;
    @Bind(R.id.rvProducts)
    RecyclerView mRvProducts;
    @Bind(R.id.lookProductList)
    LinearLayout mLLLookProductList;
    @Bind(R.id.tvCostBelong)
    TextView mTvCostBelong;
    @Bind(R.id.tvCommonReason)
    TextView mTvCommonReason;
    @Bind(R.id.tvExceedReason)
    TextView mTvExceedReason;
    @Bind(R.id.ivDel)
    ImageView mIvDel;
    @Bind(R.id.etApplyReason)
    EditText mEtApplyReason;
    @Bind(R.id.btnSubmit)
    Button mBtnSubmit;
    @Bind(R.id.llExceedReason)
    View mLLExceedReason;
    @Bind(R.id.lineExceedReason)
    View       mLineExceedReason;
    @Bind(R.id.tvProductCount)
    TextView mTvProductCount;
    @Bind(R.id.recyclerCcer)
    RecyclerView mRecyclerCcer;

    // 抄送
    protected OnItemChildClickListener touchListener;
    // 抄送人列表
    protected EditTravelApprovalFormActivity.ApproverNodeAdapter ccAdapter;
    /**
     * Set in onCreate from the launching intent; loading the flow, binding the views and building
     * the form all read it.
     */
    private PurchaseOrderApprovalOrderInfo orderInfo;

    /**
     * Set by bindOrderDetails. The item decoration, the full product list screen and the submitted
     * trip all use this same list.
     */
    private List<Product> products;
    /**
     * Custom remark fields from the intent; they are attached to the trip only when non-empty.
     */
    private ArrayList<CustomFieldBean> customFields;

    /**
     * super.onClick runs first, and the base class field isRealClick then decides whether the
     * click is handled at all.
     */
    @OnClick({R.id.ivPricePrompt, R.id.lookProductList, R.id.btnSubmit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (!isRealClick) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivPricePrompt:
                // Shows a fixed notice that prices may change before the order is actually placed.
                DialogUtil.build1BtnTitleDialog(this, "提示",
                        "受供应商影响，商品价格存在波动，实际订单金额将以审批通过后下单时的商品价格为准。",
                        "知道了", true, null).show();
                break;
            case R.id.lookProductList:
                // Passes the full product list, including any items beyond the three shown inline.
                Intent intent = ProductListActivity.createIntent(this, (ArrayList<Product>) products);
                startActivity(intent);
                break;
            case R.id.btnSubmit:
                buildSubmitForm();
                break;
            default:
                break;
        }
    }

    /**
     * onCreate reads the purchase info and custom field extras back under these same keys; the
     * operation-type flag is not read in this class.
     */
    public static Intent createIntent(Context context,
                           PurchaseOrderApprovalOrderInfo orderInfo, ArrayList<CustomFieldBean> customFields) {
        Intent intent = new Intent(context, EditPurchaseOrderApprovalActivity.class);
        intent.putExtra("extra_key_operation_type", true);
        intent.putExtra("EXTRA_KEY_PURCHASE_INFO", orderInfo);
        intent.putParcelableArrayListExtra("extra_key_purchase_custom_field", customFields);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_purchase_order_approval;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These keys must match the ones written in createIntent.
        orderInfo = (PurchaseOrderApprovalOrderInfo) getIntent().getParcelableExtra("EXTRA_KEY_PURCHASE_INFO");
        customFields = getIntent().getParcelableArrayListExtra("extra_key_purchase_custom_field");

        initActionBar("采购申请", "");

        // Submit stays hidden until a valid flow has loaded and the details are bound.
        mBtnSubmit.setVisibility(View.GONE);

        loadApprovalFlow();
    }

    @Override
    protected void refresh() {
        // Pull-to-refresh repeats the flow request; swipe refresh is disabled again once a load
        // succeeds.
        loadApprovalFlow();
    }

    private void loadApprovalFlow() {
        // Without a cost attribution, the request uses category 1 and a null id.
        CostAttribution costBelonging = orderInfo.getCostBelonging();
        int category = 1;
        String id = null;
        if (costBelonging != null) {
            category = costBelonging.getCategory();
            id = costBelonging.getId();
        }
        // Arguments are the order stage code, request type 4 (the same type buildSubmitForm sets),
        // the amount in hundredths, and the cost attribution. The int cast truncates, so 15.678
        // becomes 1567.8 and then 1567.
        ApiRequestFactory.getApprovalFlow(this, Constants.ApprovalStage.ORDER.getCode(),
                4, (int)(orderInfo.getTradeFreightPrice()* 100),
                category, id, new ApiRequestListener<ApprovalFlow>() {
                    @Override
                    public void onSuccess(ApprovalFlow approvalFlow) {
                        handleApprovalFlow(approvalFlow);
                    }

                    // Rejects a flow whose type is 0. For fixed and conditional flows it also
                    // needs a node list, and every node must have at least one user; the first
                    // node without users stops the load with a failure toast.
                    public void handleApprovalFlow(ApprovalFlow approvalFlow) {
                        if (approvalFlow.getCompany_apply_type() == 0) {
                            onFailure(-1L,"审批流类型获取失败", "");
                            return;
                        }

                        if (approvalFlow.getCompany_apply_type() == Constants.ApprovalFlowType.FIXED.getCode()||
                                approvalFlow.getCompany_apply_type() == Constants.ApprovalFlowType.CONDITIONAL.getCode()) {
                            List<ApprovalFlow.Node> nodes = approvalFlow.getFixation_flow_list();
                            if (nodes == null) {
                                onFailure(-1L,"审批流备选信息获取失败", "");
                                return;
                            }
                            for (ApprovalFlow.Node node : nodes) {
                                if (!ListUtil.isEmpty(node.getUsers())) {
                                    continue;
                                }
                                onFailure(-1L,"审批流备选信息获取失败", "");
                                return;
                            }
                        }

                        // Each successful load replaces approvalForm with a new one. The flow type
                        // and flow must be stored before bindOrderDetails, because it reads them
                        // from the form.
                        approvalForm = new ApprovalForm();
                        approvalForm.setApply(new ApprovalForm.ApplyBean());
                        approvalForm.getApply().setFlow_type(approvalFlow.getCompany_apply_type());
                        approvalForm.getApply().setFlow(approvalFlow);
                        bindOrderDetails();

                        // The content and submit button appear only on this path, so a failed
                        // first load leaves the screen without a submit action.
                        mScrollView.setVisibility(View.VISIBLE);
                        mBtnSubmit.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setEnabled(false);

                    }

                    @Override
                    public void onFailure(long code, String message, @Nullable String requestId) {
                        // Failures, including the checks above, only show the message as a toast.
                        ToastUtil.show(EditPurchaseOrderApprovalActivity.this, message);
                    }

                    @Override
                    public void onFinish() {
                        // Ends the refresh indicator whether the request succeeded or failed.
                        stopRefresh();
                    }
                });
    }

    /**
     * Fills every section from orderInfo and the loaded flow. It needs a non-null address, freight
     * charge and product list.
     */
    private void bindOrderDetails() {
        // The buyer shown is the current user's company name, not a value from the order.
        mTvBuyer.setText(UserPrefs.getInstance().getUserRealComName());

        AddressItemRequest address = orderInfo.getAddress();
        mTvReceiverName.setText(address.getName());
        mTvReceiverPhone.setText(address.getPhone());
        // The address parts are joined with no separators. The town is left out when it is null,
        // because string concatenation would otherwise print "null".
        if (address.getTown() == null) {
            mTvReceiverAddress.setText(address.getProvince() + address.getCity() + address.getCounty() +
                    address.getDetail());
        } else {
            mTvReceiverAddress.setText(address.getProvince() + address.getCity() + address.getCounty() +
                    address.getTown() + address.getDetail());
        }


        // The total shown is the same trade price that is sent as the budget.
        mTvTotalPrice.setText(getString(R.string.money_unit, PriceFormatUtil.twoDecimalFormatWithThousandSeparator(orderInfo.getTradeFreightPrice())));
        double productPrice = orderInfo.getProductTotalPrice();
        double freightCharge = orderInfo.getFreightCharge().getFreight();
        orderInfo.getCouponPrice();

        StringBuilder priceDetail = new StringBuilder();
        // Builds one line of the form product amount, separator, freight, with each price
        // formatted by the same helper as the total.
        priceDetail.append("商品金额")
                .append("¥").append(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(productPrice))
                .append("，")
                .append("运费")
                .append("¥").append(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(freightCharge));
        mTvPriceDetail.setText(priceDetail.toString());

        products = orderInfo.getProducts();
        mRvProducts.setLayoutManager(new LinearLayoutManager(this));
        mRvProducts.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Reads products when the layout runs, giving every row except the last a 0.5dp
                // bottom gap converted to pixels.
                if (parent.getChildAdapterPosition(view) == products.size() - 1) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics()));
                }
            }
        });
        PurchaseProductAdapter productAdapter = new PurchaseProductAdapter(R.layout.item_purchase_order_approval_product, null);
        // Lists with more than three items show only the first three inline and show the "look
        // list" row with the full count; with 5 products, rows 0 to 2 appear and the count reads
        // 5.
        if (products.size() > 3) {
            productAdapter.setNewData(products.subList(0,3));
            mLLLookProductList.setVisibility(View.VISIBLE);
            // This replaces the listener set at binding with the activity itself; clicks still
            // reach onClick, but that path skips the debouncing.
            mLLLookProductList.setOnClickListener(this);
            mTvProductCount.setText(getString(R.string.look_product_list,products.size()));
        } else {
            productAdapter.setNewData(products);
            mLLLookProductList.setVisibility(View.GONE);
        }
        mRvProducts.setAdapter(productAdapter);



        // Like loadApprovalFlow and buildSubmitForm, this allows a null cost attribution.
        if (orderInfo.getCostBelonging() != null) {
            mTvCostBelong.setText(orderInfo.getCostBelonging().getName());
        }

        Remark reason = orderInfo.getCommonReason();
        // Shows "无" when there is no reason; otherwise it shows reason plus "；detail", dropping
        // the detail part when it is empty, so "A" and "B" give "A；B".
        if (reason == null) {
            mTvCommonReason.setText("无");
        } else {
            String order_reason_name = reason.getReason();
            String order_reason_desc = reason.getDetail();
            mTvCommonReason.setText(order_reason_name + (StringUtil.isEmpty(order_reason_desc) ? "" : ("；" + order_reason_desc)));
        }

        SubmitOrderRequest.Exceed_info exceedInfo = orderInfo.getExceedReason();
        // Without exceed info, both the row and its divider are hidden; otherwise they keep their
        // layout visibility.
        if (exceedInfo == null) {
            mLLExceedReason.setVisibility(View.GONE);
            mLineExceedReason.setVisibility(View.GONE);
        } else {
            String exceedReason = exceedInfo.getReason();
            String exceedReasonContent = exceedInfo.getComment();

            StringBuilder str = new StringBuilder();
            str.append(exceedReason)
                    .append(StringUtil.isEmpty(exceedReasonContent) ? "" : "；" + exceedReasonContent);
            mTvExceedReason.setText(str.toString());
        }

        ApprovalForm.ApplyBean apply = approvalForm.getApply();
        // A flexible flow shows the single approver panel and hides the node list, while fixed and
        // conditional flows do the reverse. Any other type changes neither view.
        if (apply.getFlow_type() == Constants.ApprovalFlowType.FLEXIBLE.getCode()) {
            mRecyclerApprover.setVisibility(View.GONE);
            showApprover(apply.getApprover_name());
        } else if (apply.getFlow_type() == Constants.ApprovalFlowType.FIXED.getCode()||
                apply.getFlow_type() == Constants.ApprovalFlowType.CONDITIONAL.getCode()) {
            mLlApproverPanel.setVisibility(View.GONE);
            showApprovalFlow(apply.getFlow());
        }

        // The cc editor is built from the loaded flow's cc list; the notice-type text is set only
        // when the flow has one.
        setupCcList(apply.getFlow());
        if (approvalForm.getApply().getFlow().getCc_notice_type_enums() != null) {
            tv_cc_type.setText(approvalForm.getApply().getFlow().getCc_notice_type_enums().getValue());
        }

        // Makes the reason field editable by touch.
        mEtApplyReason.setFocusable(true);
        mEtApplyReason.setFocusableInTouchMode(true);
    }

    /**
     * Runs only from the submit button, which is visible only after loadApprovalFlow has created
     * approvalForm with a flow.
     */
    private void buildSubmitForm() {
        ApprovalForm.ApplyBean apply = approvalForm.getApply();
        if (apply == null) {
            apply = new ApprovalForm.ApplyBean();
            approvalForm.setApply(apply);
        }

        apply.setApply_order_type(Constants.ApprovalStage.ORDER.getCode());
        // Type 4 matches the value used when querying the flow.
        apply.setType(4);
        // getCc_notice_type_enums() may be null here, as bindOrderDetails also allows.
        if (approvalForm.getApply().getFlow().getCc_notice_type_enums() != null) {
            apply.setFlow_cc_type(approvalForm.getApply().getFlow().getCc_notice_type_enums().getKey());
        }

        // The budget is in hundredths and rounded, so 15.678 becomes 1567.8 and then 1568.
        apply.setBudget((int) Math.round(DoubleUtil.mul(orderInfo.getTradeFreightPrice(), 100.0)));
        apply.setState(2);

        // Adapter items alternate node, separator, node, so stepping by two visits only node
        // slots. A trailing empty slot is skipped: for [A, sep, B, sep, empty], indexes 0 and 2
        // are added and index 4 breaks, which gives [A, B].
        if (!ListUtil.isEmpty(ccAdapter.getData())) {
            List<EditApprovalFlowActivity.NodeItem> itemList = ccAdapter.getData();
            ArrayList<ApprovalFlow.Node> nodeList = new ArrayList<>();
            for (int i = 0; i < itemList.size(); i += 2) {
                if (i == itemList.size() - 1 && itemList.get(itemList.size() - 1).t == null) {
                    break;
                }
                nodeList.add(itemList.get(i).t);
            }
            apply.getFlow().setCc_list(nodeList);
        }

        // A blank or whitespace-only reason leaves apply_reason as it was.
        String reason = mEtApplyReason.getText().toString().trim();
        if (!TextUtils.isEmpty(reason)) { // 注意判null
            apply.setApply_reason(reason);
        }

        SubmitOrderRequest.Exceed_info exceedInfo = orderInfo.getExceedReason();
        if (exceedInfo != null) {
            apply.setExceed_buy_desc(exceedInfo.getReason());
            apply.setExceed_buy_desc_content(exceedInfo.getComment());
        }

        // A purchase request carries exactly one trip, which holds the whole order.
        ArrayList<Journey> tripList = new ArrayList<>();
        Journey tripModel = new Journey();
        tripList.add(tripModel);
        approvalForm.setTrip_list(tripList);

        Remark reasonCommonBean = orderInfo.getCommonReason();
        if (reasonCommonBean != null) {
            tripModel.setOrder_reason(reasonCommonBean.getReason());
            tripModel.setOrder_reason_desc(reasonCommonBean.getDetail());
        }

        // The trip always gets the cost attribution object, even when it is null; the three apply
        // fields are set only when it is present.
        tripModel.setCost_attribution_name(orderInfo.getCostBelonging());
        if (orderInfo.getCostBelonging() != null) {
            apply.setCost_attribution_id(orderInfo.getCostBelonging().getId());
            apply.setCost_attribution_name(orderInfo.getCostBelonging().getName());
            apply.setCost_attribution_category(orderInfo.getCostBelonging().getCategory());
        }

        // The price breakdown repeats the product, freight and coupon amounts from orderInfo.
        Journey.MallPriceStructureBean bean = new Journey.MallPriceStructureBean();
        tripModel.setMall_price_structure(bean);
        bean.setTotal_price(orderInfo.getProductTotalPrice());
        bean.setFreight(orderInfo.getFreightCharge().getFreight());
        bean.setDiscount_coupon(orderInfo.getCouponPrice());

        // This is the same list shown on screen, so the pic changes made in submitApprovalForm
        // also affect it.
        tripModel.setMall_list(products);

        tripModel.setAddress_info(orderInfo.getAddress());
        tripModel.setItemType(20);

        tripModel.setEstimated_amount(orderInfo.getTradeFreightPrice());

        if (!ListUtil.isEmpty(customFields)) {
            tripModel.setCustom_remark(customFields);
        }

        submitApprovalForm();
    }

    private void submitApprovalForm() {
        // Turning swipe refresh on lets the spinner show, and disabling submit blocks a second
        // request; onFinish reverses both.
        swipeRefreshLayout.setEnabled(true);
        startRefresh();
        mBtnSubmit.setEnabled(false);

        // 商品图片字段以 image_url 填充 pic
        if (!ListUtil.isEmpty(approvalForm.getTrip_list())) {
            for (int i = 0; i < approvalForm.getTrip_list().size(); i++) {
                Journey journey = approvalForm.getTrip_list().get(i);
                for (int j = 0; j < journey.getMall_list().size(); j++) {
                    Product product = journey.getMall_list().get(j);
                    product.setPic(product.getImage_url());
                }
            }
        }

        ApiRequestFactory.submitApprovalForm(this, approvalForm, new ApiRequestListener<SubmitApprovalResponse>() {
            @Override
            public void onSuccess(final SubmitApprovalResponse response) {
                DialogUtil.build1BtnTitleDialog(EditPurchaseOrderApprovalActivity.this, "提交成功",
                        "采购申请已提交，请等待审批结果", "知道了", false, new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                // startActivities builds a back stack: the main screen, then the
                                // approval list, with the new request's detail on top. Pressing
                                // back goes from the detail to the list and then to the main
                                // screen.
                                Intent[] intents = {MainActivity.createIntentForType(EditPurchaseOrderApprovalActivity.this,
                                        MainActivity.PushSkipType.ORDER_APPROVAL_DETAIL),
                                        new Intent(EditPurchaseOrderApprovalActivity.this, MyApprovalListActivity.class),
                                        PurchaseApprovalDetailActivity.createIntent(EditPurchaseOrderApprovalActivity.this,
                                                response.getId(), Constants.ApplyListTab.MYAPPLICATION.getCode())};
                                startActivities(intents);
                            }
                        }).show();
            }

            @Override
            public void onFailure(long code, String message, @Nullable String requestId) {
                ToastUtil.show(EditPurchaseOrderApprovalActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
                // Runs after success or failure, so the button is enabled again even after a
                // successful submit.
                mBtnSubmit.setEnabled(true);
                swipeRefreshLayout.setEnabled(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. Codes 105 and 108 return an organization item; 106 and
        // 107 return a candidate for the node at selectedApproverIndex.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 105: {
                OrgItem item = data.getParcelableExtra("organization_item");
                mIvProfile.setImageResource(R.drawable.ic_staff_holder);
                mIvMore.setVisibility(View.VISIBLE);
                // Code 105 only changes the approver panel's picture, arrow and name text.
                mTvApproverName.setText(item.getName());
                break;
            }
            case 106: {
                ApprovalFlow.Candidate candidate = data.getParcelableExtra("result_key_candidate");
                // The adapter position is mapped to the flow's node index with getNodeIndex. Both
                // the flow node and the adapter's node are then updated, so the form and the list
                // agree.
                approvalForm.getApply().getFlow().getFixation_flow_list().get(getNodeIndex(selectedApproverIndex)).setUser(candidate);
                ((EditApprovalFlowActivity.NodeItem) approverAdapter.getItem(selectedApproverIndex)).t.setUser(candidate);
                approverAdapter.notifyItemChanged(selectedApproverIndex);
                break;
            }
            case 107:{
                ApprovalFlow.Candidate candidate = data.getParcelableExtra("result_key_candidate");
                // The adapter item holds the flow's own cc node, so this updates the flow as well.
                ApprovalFlow.Node ccNode = ((EditApprovalFlowActivity.NodeItem) ccAdapter.getItem(selectedApproverIndex)).t;
                ccNode.setUser(candidate);
                ccAdapter.notifyItemChanged(selectedApproverIndex);
                break;
            }
            case 108: {
                // The limit of five cc nodes matches the one used in setupCcList.
                assignOrgItem(5, ccAdapter, selectedApproverIndex, (OrgItem) data.getParcelableExtra("organization_item"));
                break;
            }
        }
    }

    // 抄送
    protected void assignOrgItem(int maxNodeSize, EditTravelApprovalFormActivity.ApproverNodeAdapter adapter, int nodeIndex, @Nullable OrgItem item) {
        // Does nothing when there is no item, or when the slot already holds this same staff
        // member (item_type 2 with a matching id).
        if (item == null) {
            return;
        }
        ApprovalFlow.Node node = ((EditApprovalFlowActivity.NodeItem) adapter.getData().get(nodeIndex)).t;
        if (node != null) {
            if (node.getItem_type() == 2 && node.getItem_id().equals(item.getId())) {
                return;
            }
        }
        assignCandidate(maxNodeSize, adapter, nodeIndex, item.getId(), item.getName());
    }


    // 选择抄送人列表区域
    protected void setupCcList(ApprovalFlow approvalFlow) {
        // Removing the old listener first stops listeners from piling up when the list is built
        // again. The adapter holds at most five cc nodes in one horizontal row.
        if (touchListener != null) {
            mRecyclerCcer.removeOnItemTouchListener(touchListener);
        }
        ccAdapter = new EditTravelApprovalFormActivity.ApproverNodeAdapter(buildNodeItems(5, approvalFlow.getCc_list()));
        mRecyclerCcer.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        mRecyclerCcer.setAdapter(ccAdapter);
        touchListener = new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtil.isRealClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ivProfile: {
                        ApprovalFlow.Node node = ((EditApprovalFlowActivity.NodeItem) adapter.getItem(position)).t;
                        // A cc node from the flow (is_delete 1) with more than one user opens the
                        // candidate picker as request 107; a flow node with a single user does
                        // nothing. An empty slot or a user-added node opens the staff picker as
                        // request 108.
                        if (node != null&&node.getIs_delete()==1) {
                            if (node.getUsers().size() > 1) {
                                selectedApproverIndex = position;
                                Intent intent = SelectApproverListActivity.createIntent(EditPurchaseOrderApprovalActivity.this, (ArrayList)node.getUsers());
                                startActivityForResult(intent, 107);
                            }
                        } else {
                            selectedApproverIndex = position;
                            Intent intent = OrganizationActivity.createIntent(EditPurchaseOrderApprovalActivity.this, OrganizationActivity.SelectType.STAFF, true, null, "选择抄送人");
                            startActivityForResult(intent, 108);
                        }
                        break;
                    }
                    case R.id.ivDel: {
                        List<EditApprovalFlowActivity.NodeItem> itemList = adapter.getData();
                        // A non-null last item means the list is full and has no empty slot.
                        // Deleting that last node just empties it. Deleting an earlier node
                        // removes it and its following separator, then appends a separator and an
                        // empty slot, so the count stays the same.
                        if (itemList.get(itemList.size() - 1).t != null) {
                            if (position == itemList.size() - 1) {
                                ((EditApprovalFlowActivity.NodeItem) adapter.getData().get(position)).t = null;
                                adapter.notifyDataSetChanged();
                            } else {
                                ((EditApprovalFlowActivity.NodeItem) adapter.getItem(position)).t.getItem_type();
                                adapter.remove(position);
                                adapter.remove(position);
                                adapter.addData(new EditApprovalFlowActivity.NodeItem(true, ""));
                                adapter.addData(new EditApprovalFlowActivity.NodeItem(null));
                            }
                        } else {
                            // When there is an empty slot at the end, removing the node and the
                            // separator after it is enough: [A, sep, B, sep, empty] minus A gives
                            // [B, sep, empty].
                            adapter.remove(position);
                            adapter.remove(position);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        mRecyclerCcer.addOnItemTouchListener(touchListener);
        mRecyclerCcer.setFocusable(false);
    }

    // 选择抄送人区域
    protected void assignCandidate(int maxNodeSize, final EditTravelApprovalFormActivity.ApproverNodeAdapter adapter, int itemIndex, String itemId, String itemName) {
        // Filling the empty trailing slot adds another separator and empty slot while the list has
        // fewer than maxNodeSize*2-2 items (8 for five). So [A,s,B,s,C,s,empty] with 7 items grows
        // to 9, and a full list of 9 gets no new slot.
        ApprovalFlow.Node node = ((EditApprovalFlowActivity.NodeItem) adapter.getData().get(itemIndex)).t;
        if (node == null) {
            node = new ApprovalFlow.Node();
            node.setUser(new ApprovalFlow.Candidate());
            ((EditApprovalFlowActivity.NodeItem) adapter.getData().get(itemIndex)).t = node;
            if (itemIndex == adapter.getData().size() - 1 && adapter.getData().size() < maxNodeSize * 2 - 2) {
                adapter.addData(new EditApprovalFlowActivity.NodeItem(true, ""));
                adapter.addData(new EditApprovalFlowActivity.NodeItem(null));
                // The short delay lets the new items be laid out before scrolling them into view.
                mRecyclerCcer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerCcer.smoothScrollToPosition(adapter.getData().size() - 1);
                    }
                }, 10);

            }
        }
        node.setItem_type(2);
        node.setItem_id(itemId);
        node.setItem_name(itemName);
        node.getUser().setUser_id(itemId);
        node.getUser().setName(itemName);

        // 通过选择新添加，is_delete都设置为2
        node.setIs_delete(2);
        adapter.notifyDataSetChanged();
    }

    // 抄送
    protected ArrayList<EditApprovalFlowActivity.NodeItem> buildNodeItems(int maxNodeSize, @Nullable List<ApprovalFlow.Node> nodes) {
        // With no nodes, the list is a single empty slot. Otherwise up to maxNodeSize nodes are
        // listed with a separator between them, plus a separator and empty slot after the last one
        // when there is room: 2 nodes give [A,s,B,s,empty], and 5 give [A,s,B,s,C,s,D,s,E].
        ArrayList<EditApprovalFlowActivity.NodeItem> itemList = new ArrayList<>();
        if (ListUtil.isEmpty(nodes)) {
            itemList.add(new EditApprovalFlowActivity.NodeItem((ApprovalFlow.Node) null));
        } else {
            int nodeSize = nodes.size() <= maxNodeSize ? nodes.size() : maxNodeSize;
            for (int i = 0; i < nodeSize; i++) {
                ApprovalFlow.Node node = nodes.get(i);
                // A node with no chosen user takes the first of its users.
                if (node.getUser() == null) {
                    node.setUser(node.getUsers().get(0));
                }
                itemList.add(new EditApprovalFlowActivity.NodeItem(node));
                // Nodes taken from the flow are marked is_delete 1, which routes taps on them to
                // the candidate picker.
                nodes.get(i).setIs_delete(1);
                if (i == nodes.size() - 1) {
                    if (nodes.size() < maxNodeSize) {
                        itemList.add(new EditApprovalFlowActivity.NodeItem(true, ""));
                        itemList.add(new EditApprovalFlowActivity.NodeItem((ApprovalFlow.Node) null));
                    }
                } else {
                    itemList.add(new EditApprovalFlowActivity.NodeItem(true, ""));
                }
            }
        }
        return itemList;
    }

}
