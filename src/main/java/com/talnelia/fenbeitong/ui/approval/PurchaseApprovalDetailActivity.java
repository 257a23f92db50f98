/*
 * Shows one purchase approval form and lets the user act on it. onCreate binds the views and reads
 * the order id and tab code from the intent; loadApprovalDetail then fetches the form. On success
 * the form is stored in approvalForm, and showApprovalDetail fills every section from it. The
 * refresh hook and each approval dialog's result call the same loader again. approvalForm and
 * products are shared state that the click handler, the product divider decoration and the log
 * adapter read after a load. Revoking goes through a confirmation dialog, a revoke request and
 * then a jump to the application list.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.approval.adapter.PurchaseProductAdapter;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalForm;
import com.talnelia.fenbeitong.ui.approval.model.IdBean;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.budget.activity.ApprovalBudgetActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.purchase.PurchaseApprovalSubmitOrderActivity;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Extends the base refresh screen: its startRefresh and stopRefresh bracket each network call
 * here, and its refresh hook reloads the form.
 */
public class PurchaseApprovalDetailActivity extends BaseRefreshActivity {

    /**
     * The bound fields below are package-private because the binder in the same package assigns
     * them directly. Making one private would stop that assignment from compiling.
     */
    @Bind(R.id.tv_purchase_approval_id)
    TextView tvPurchaseApprovalId;
    @Bind(R.id.tv_purcase_approval_status)
    TextView tvPurcaseApprovalStatus;
    @Bind(R.id.tvOrderType)
    TextView tvOrderType;
    @Bind(R.id.tvBuyer)
    TextView tvBuyer;
    @Bind(R.id.tvDistributionInfoLabel)
    TextView tvDistributionInfoLabel;
    @Bind(R.id.tvReceiverName)
    TextView tvReceiverName;
    @Bind(R.id.tvReceiverPhone)
    TextView tvReceiverPhone;
    @Bind(R.id.tvReceiverAddress)
    TextView tvReceiverAddress;
    @Bind(R.id.tvOrderTotalPriceLabel)
    TextView tvOrderTotalPriceLabel;
    @Bind(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @Bind(R.id.ivPricePrompt)
    ImageView ivPricePrompt;
    @Bind(R.id.tvPriceDetail)
    TextView tvPriceDetail;
    @Bind(R.id.rvProducts)
    RecyclerView rvProducts;
    @Bind(R.id.lookProductList)
    LinearLayout lookProductList;
    @Bind(R.id.tvCostBelong)
    TextView tvCostBelong;
    @Bind(R.id.tvCommonReason)
    TextView tvCommonReason;
    @Bind(R.id.tvExceedReason)
    TextView tvExceedReason;
    @Bind(R.id.tv_apply_desc)
    TextView tvApplyDesc;
    @Bind(R.id.recyclerview_aproval_log)
    RecyclerView recyclerviewAprovalLog;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.tv_turn_down)
    TextView tvTurnDown;
    @Bind(R.id.tv_transfer)
    TextView tvTransfer;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    @Bind(R.id.ll_operating)
    LinearLayout llOperating;
    @Bind(R.id.ll_purchase_approval_detail)
    LinearLayout llPurchaseApprovalDetail;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.tvProductCount)
    TextView tvProductCount;
    @Bind(R.id.tv_detial_time_counter)
    TextView tvDetialTimeCounter;
    @Bind(R.id.ll_approval_exceed)
    LinearLayout llApprovalExceed;
    @Bind(R.id.ll_copy_someone)
    LinearLayout llCopySomeone;
    @Bind(R.id.tv_copy_someone)
    TextView tvCopySomeone;
    @Bind(R.id.iv_someone)
    ImageView ivSomeone;


    /**
     * Set only by a successful load and null until then, so click cases that read it assume a load
     * has already succeeded.
     */
    private ApprovalForm approvalForm;
    /**
     * Full product list of the first journey. The divider decoration and the product list screen
     * read this, not the possibly shortened adapter data.
     */
    private List<Product> products;
    private String orderId;
    /**
     * Tab code from the intent, defaulting to 1 when absent. It is compared with the MYAPPLICATION
     * code to decide whether the order button appears on an approved form.
     */
    private int myApplicationType;
    /**
     * Holds the most recently opened approval dialog so onActivityResult can hand a picked
     * organization item back to it.
     */
    private TurnDownApplicationDialog turnDownDialog;


    /**
     * The extra keys here must match the ones initData reads, or the screen loads with a null
     * order id and the default tab code.
     */
    public static Intent createIntent(Context context, String orderId, int myApplicationType) {
        Intent intent = new Intent(context, PurchaseApprovalDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("my_application", myApplicationType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout must be set before binding so the ids exist, binding must
        // precede initData because it decorates rvProducts, and initData must precede the first
        // load because the request needs orderId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_purchase_approval_detail);
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar("申请单详情", "");
        initData();
        loadApprovalDetail();
    }

    private void initData() {
        orderId = getIntent().getStringExtra("order_id");
        myApplicationType = getIntent().getIntExtra("my_application", 1);
        // Added once here rather than on each load, so repeated reloads do not stack decorations.
        // Every item except the one at the last index of products gets a bottom gap. products is
        // assigned in showApprovalDetail before the adapter is set, so it is not null when offsets
        // are requested.
        rvProducts.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == products.size() - 1) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    // The gap is half a density-independent pixel converted for the screen. For
                    // example, at density 3.0 it is 1.5 pixels, truncated to 1 by the int cast.
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics());
                    outRect.set(0, 0, 0, height);
                }

            }
        });
    }

    @Override
    protected void refresh() {
        loadApprovalDetail();
    }

    private void loadApprovalDetail() {
        // startRefresh before the request pairs with stopRefresh in onFinish, which runs whether
        // the call succeeded or failed. On failure only a toast is shown and approvalForm keeps
        // its previous value, so the screen keeps the last loaded form.
        startRefresh();
        ApiRequestFactory.getApprovalFormDetail(PurchaseApprovalDetailActivity.this, orderId, new ApiRequestListener<ApprovalForm>() {
            @Override
            public void onSuccess(ApprovalForm response) {
                // The field must be set before showApprovalDetail runs, because that method reads
                // only the field.
                approvalForm = response;
                showApprovalDetail();
            }

            @Override
            public void onFailure(long responseCode, String errorMsg, @Nullable String rawJSONResponse) {
                ToastUtil.show(getBaseContext(), errorMsg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void showApprovalDetail() {
        // Does nothing for a null response. Otherwise it fills the status label, the action
        // buttons from the permission bits, the copy row, the approved-state overrides, the first
        // journey's details, the products and finally the approval log. Where two steps touch the
        // same view's visibility, the later write wins.
        if (approvalForm != null) {
            llPurchaseApprovalDetail.setVisibility(View.VISIBLE);
            actionbarRight.setText("撤回");
            final ApprovalForm.ApplyBean apply = approvalForm.getApply();
            // Only the listed state codes change the label; any other value leaves the label as
            // the layout or an earlier load left it.
            switch (apply.getState()) {
                case 2: // 审批中
                    tvPurcaseApprovalStatus.setText("审批中");
                    tvPurcaseApprovalStatus.setTextColor(getResources().getColor(R.color.c002));
                    break;
                case 4: // 审批通过
                    tvPurcaseApprovalStatus.setText("已同意");
                    tvPurcaseApprovalStatus.setTextColor(getResources().getColor(R.color.c008));
                    break;
                case 16: // 被拒绝
                    tvPurcaseApprovalStatus.setText("已拒绝");
                    tvPurcaseApprovalStatus.setTextColor(getResources().getColor(R.color.c009));
                    break;
                case 32:
                    tvPurcaseApprovalStatus.setText("已转交");
                    tvPurcaseApprovalStatus.setTextColor(getResources().getColor(R.color.c004));
                    break;
                case 64://已撤销
                    tvPurcaseApprovalStatus.setText("已撤销");
                    tvPurcaseApprovalStatus.setTextColor(getResources().getColor(R.color.c004));
                    break;
                case 256: // 已超时
                    tvPurcaseApprovalStatus.setText("已超时");
                    tvPurcaseApprovalStatus.setTextColor(getResources().getColor(R.color.c004));
                    break;
                case 512:
                    tvPurcaseApprovalStatus.setText("已下单");
                    tvPurcaseApprovalStatus.setTextColor(getResources().getColor(R.color.c004));
                    break;
                default:
                    break;
            }
            // operate_auth is a bit set tested in a chain where the first match wins. For example,
            // 0xF0 has all four bits, so the operation row and the action bar button both show.
            // 0x70 lacks 0x80, so only the operation row shows. 0x80 alone shows only the action
            // bar button. 0x30 matches none and hides everything. Every branch hides tvCommit.
            if ((apply.getOperate_auth() & 0x10) > 0 &&
                    (apply.getOperate_auth() & 0x20) > 0 &&
                    (apply.getOperate_auth() & 0x40) > 0 &&
                    (apply.getOperate_auth() & 0x80) > 0) {
                llOperating.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.GONE);
                actionbarRight.setVisibility(View.VISIBLE);
            } else if ((apply.getOperate_auth() & 0x10) > 0 &&
                    (apply.getOperate_auth() & 0x20) > 0 &&
                    (apply.getOperate_auth() & 0x40) > 0) {
                llOperating.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.GONE);
                actionbarRight.setVisibility(View.GONE);
            } else if ((apply.getOperate_auth() & 0x80) > 0) {
                tvCommit.setVisibility(View.GONE);
                actionbarRight.setVisibility(View.VISIBLE);
                llOperating.setVisibility(View.GONE);
            } else {
                llOperating.setVisibility(View.GONE);
                tvCommit.setVisibility(View.GONE);
                actionbarRight.setVisibility(View.GONE);
            }

            // Requires apply.getFlow() to be non-null; the copy list inside it may be null or
            // empty.
            showCopyPartners(apply.getFlow().getCc_list(), tvCopySomeone, ivSomeone, llCopySomeone);

            // Runs after the permission block and overrides it for state 4. The action bar button
            // is always hidden. tvCommit becomes visible only when the screen was opened from the
            // MYAPPLICATION tab, and that case also hides the operation row. So the order button
            // can appear only for state 4 in that tab.
            if (apply.getState() == 4) {
                if (myApplicationType == Constants.ApplyListTab.MYAPPLICATION.getCode()) {
                    tvCommit.setVisibility(View.VISIBLE);
                    tvCommit.setText("去下单");
                    llOperating.setVisibility(View.GONE);
                    // The expiry line is shown only when an expiration time exists, formatted into
                    // the string resource's placeholder.
                    if (!StringUtil.isEmpty(apply.getExpiration_time())) {
                        tvDetialTimeCounter.setText(getString(R.string.approval_detail_time_counter_purchase, DateUtil.getMMDDHHmmCHWith0Date(apply.getExpiration_time())));
                        tvDetialTimeCounter.setVisibility(View.VISIBLE);
                    } else {
                        tvDetialTimeCounter.setVisibility(View.GONE);
                    }
                } else {
                    tvCommit.setVisibility(View.GONE);
                    tvDetialTimeCounter.setVisibility(View.GONE);
                }
                actionbarRight.setVisibility(View.GONE);
            } else {
                tvDetialTimeCounter.setVisibility(View.GONE);
                tvCommit.setVisibility(View.GONE);
            }
            // Reads only the first journey, so the form must carry at least one. An empty trip
            // list throws here, and the rest of the screen, including the log, stays unfilled.
            Journey journey = approvalForm.getTrip_list().get(0);

            // With no cost attribution, the text view keeps whatever it showed before.
            if (journey.getCost_attribution_name() != null) {
                tvCostBelong.setText(journey.getCost_attribution_name().getName());
            }

            tvBuyer.setText(apply.getUser_name());

            // The exceed reason and its content are joined with a semicolon: desc "A" with content
            // "B" shows "A;B", and without content only "A". The whole exceed row is hidden when
            // desc is empty, even if content exists.
            if (!StringUtil.isEmpty(apply.getExceed_buy_desc())) {
                if (!StringUtil.isEmpty(apply.getExceed_buy_desc_content())) {
                    tvExceedReason.setText(apply.getExceed_buy_desc() + ";" + apply.getExceed_buy_desc_content());
                } else {
                    tvExceedReason.setText(apply.getExceed_buy_desc());
                }
                llApprovalExceed.setVisibility(View.VISIBLE);
            } else {
                llApprovalExceed.setVisibility(View.GONE);
            }

            // Joins the order reason the same way, but an empty reason shows a fixed placeholder
            // instead of hiding the row.
            if (!StringUtil.isEmpty(journey.getOrder_reason())) {
                if (!StringUtil.isEmpty(journey.getOrder_reason_desc())) {
                    tvCommonReason.setText(journey.getOrder_reason() + ";" + journey.getOrder_reason_desc());
                } else {
                    tvCommonReason.setText(journey.getOrder_reason());
                }
            } else {
                tvCommonReason.setText("无");
            }

            if (!StringUtil.isEmpty(apply.getApply_reason())) {
                tvApplyDesc.setText(apply.getApply_reason());
            } else {
                tvApplyDesc.setText("无");
            }

            // budget is divided by 100 as doubles before formatting, so 12345 becomes 123.45.
            // Integer division would drop the fraction.
            tvTotalPrice.setText(PriceFormatUtil.twoDecimalFormat((double) apply.getBudget() / (double) 100));

            // The breakdown uses the structure's total price and freight as given, without the
            // division applied to budget. With no structure, the previous text remains.
            if (journey.getMall_price_structure() != null) {
                tvPriceDetail.setText("商品金额￥" + PriceFormatUtil
                        .twoDecimalFormat(journey.getMall_price_structure().getTotal_price())
                        + "，运费￥" + PriceFormatUtil
                        .twoDecimalFormat(journey.getMall_price_structure().getFreight()));
            }

            // Requires address info to be present. The five address parts are concatenated with no
            // separators between them.
            tvReceiverName.setText(journey.getAddress_info().getName());
            tvReceiverPhone.setText(journey.getAddress_info().getPhone());
            tvReceiverAddress.setText(journey.getAddress_info().getProvince() + journey.getAddress_info().getCity()
                    + journey.getAddress_info().getCounty() + journey.getAddress_info().getTown()
                    + journey.getAddress_info().getDetail());
            // A new layout manager and adapter are created on every load, replacing the previous
            // ones.
            products = journey.getMall_list();
            rvProducts.setLayoutManager(new LinearLayoutManager(this));
            PurchaseProductAdapter productAdapter = new PurchaseProductAdapter(R.layout.item_purchase_order_approval_product, null);
            // At most three products are shown inline. With 5 products, the first 3 are shown
            // through subList, the link to the full list appears, and 5 goes into the count text.
            // subList is a view of products, not a copy.
            if (products.size() > 3) {
                productAdapter.setNewData(products.subList(0, 3));
                lookProductList.setVisibility(View.VISIBLE);
                tvProductCount.setText(getString(R.string.look_product_list, products.size()));
            } else {
                productAdapter.setNewData(products);
                lookProductList.setVisibility(View.GONE);
            }
            rvProducts.setAdapter(productAdapter);
            // The id shown is the apply id from the form, not the orderId used to request it.
            tvPurchaseApprovalId.setText(apply.getId());
            tvOrderType.setText("采购订单");
            // The override makes each log row fill the width and wrap its height whenever the
            // layout manager creates default params.
            LinearLayoutManager lm = new LinearLayoutManager(this) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            lm.setAutoMeasureEnabled(true);
            lm.setSmoothScrollbarEnabled(true);
            recyclerviewAprovalLog.setLayoutManager(lm);
            // The log list declares a fixed size and does not start nested scrolls of its own.
            recyclerviewAprovalLog.setHasFixedSize(true);
            recyclerviewAprovalLog.setNestedScrollingEnabled(false);
            // The adapter holds this form's log list, and bindLogItem reads approvalForm again for
            // the list size, so both must refer to the same loaded form.
            recyclerviewAprovalLog.setAdapter(new
                    BaseQuickAdapter<ApprovalForm.LogListBean, BaseViewHolder>(R.layout.item_approval_log, approvalForm.getLog_list()) {
                        @Override
                        protected void convert(BaseViewHolder holder, ApprovalForm.LogListBean item) {
                            bindLogItem(holder, item);
                        }

                        protected void bindLogItem(BaseViewHolder holder, ApprovalForm.LogListBean approvalFormLog) {
                            // Sets the icon, status text and colour per action code. Codes 4 and 8
                            // share one look, only 64 shows the receiver line, and 0 clears the
                            // status text. An unlisted code leaves those views as the holder
                            // already had them.
                            switch (approvalFormLog.getAction()) {
                                case 4:
                                case 8:
                                    holder.setImageResource(R.id.iv_log, R.drawable.ic_requisition_submit);
                                    holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                                    holder.setText(R.id.tv_log_status, "提交了申请");
                                    holder.setTextColor(R.id.tv_log_status, getResources().getColor(R.color.c004));
                                    break;
                                case 128:
                                    holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                                    holder.setText(R.id.tv_log_status, "撤销了申请");
                                    holder.setTextColor(R.id.tv_log_status, getResources().getColor(R.color.c004));
                                    holder.setImageResource(R.id.iv_log, R.drawable.ic_requisition_submit);
                                    break;
                                case 16:
                                    holder.setImageResource(R.id.iv_log, R.drawable.ic_requisition_agree);
                                    holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                                    holder.setText(R.id.tv_log_status, "已同意");
                                    holder.setTextColor(R.id.tv_log_status, getResources().getColor(R.color.c008));
                                    break;
                                case 32:
                                    holder.setImageResource(R.id.iv_log, R.drawable.ic_requisition_refuse);
                                    holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                                    holder.setText(R.id.tv_log_status, "已拒绝");
                                    holder.setTextColor(R.id.tv_log_status, getResources().getColor(R.color.c009));
                                    break;
                                case 64:
                                    holder.setImageResource(R.id.iv_log, R.drawable.ic_requisition_to);
                                    holder.setText(R.id.tv_log_status, "转交至");
                                    holder.setTextColor(R.id.tv_log_status, getResources().getColor(R.color.c004));
                                    holder.getView(R.id.tv_receiver).setVisibility(View.VISIBLE);
                                    holder.setText(R.id.tv_receiver, approvalFormLog.getReceiver());
                                    holder.setTextColor(R.id.tv_receiver, getResources().getColor(R.color.c004));
                                    break;
                                case 0: // 待提交
                                    holder.setImageResource(R.id.iv_log, R.drawable.ic_requisition_wait);
                                    holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                                    holder.setText(R.id.tv_log_status, "");
                                    break;
                                case 1024:
                                    holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                                    holder.setText(R.id.tv_log_status, "审批中");
                                    holder.setTextColor(R.id.tv_log_status, getResources().getColor(R.color.c002));
                                    holder.setImageResource(R.id.iv_log, R.drawable.ic_requisition_process);
                                    break;
                                case 512: // 跳过
                                    holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                                    holder.setText(R.id.tv_log_status, "跳过");
                                    holder.setTextColor(R.id.tv_log_status, getResources().getColor(R.color.c004));
                                    holder.setImageResource(R.id.iv_log, R.drawable.ic_requisition_skip);
                                    break;
                                default:
                                    break;
                            }
                            // line_up is hidden on the first row and line_down removed on the
                            // last. For 3 entries, row 0 shows only line_down, row 1 shows both,
                            // and row 2 shows only line_up. The size-1 block is then overridden by
                            // the position checks, which give the same result for a single row.
                            int position = holder.getPosition();
                            if (approvalForm.getLog_list().size() == 1) {
                                holder.getView(R.id.line_down).setVisibility(View.GONE);
                                holder.getView(R.id.line_up).setVisibility(View.INVISIBLE);
                            } else {
                                holder.getView(R.id.line_down).setVisibility(View.VISIBLE);
                                holder.getView(R.id.line_up).setVisibility(View.VISIBLE);
                            }
                            if (position == 0) {
                                holder.getView(R.id.line_up).setVisibility(View.INVISIBLE);
                            } else {
                                holder.getView(R.id.line_up).setVisibility(View.VISIBLE);
                            }

                            if (position == approvalForm.getLog_list().size() - 1) {
                                holder.getView(R.id.line_down).setVisibility(View.GONE);
                            } else {
                                holder.getView(R.id.line_down).setVisibility(View.VISIBLE);
                            }
                            holder.setText(R.id.tv_sponser, approvalFormLog.getSponsor());
                            holder.setTextColor(R.id.tv_sponser, getResources().getColor
                                    (R.color.c004));
                            holder.setText
                                    (R.id.tv_log_time, approvalFormLog.getTime());
                            // The reason view is made visible and filled only when a non-empty
                            // check reason exists.
                            if (approvalFormLog.getCheck_reason() != null && !TextUtils
                                    .isEmpty(approvalFormLog.getCheck_reason())) {
                                holder.getView(R.id.tv_log_reason).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_log_reason,
                                        approvalFormLog.getCheck_reason());
                            }
                        }
                    });
        }
    }


    /**
     * One handler for every clickable id, reached through the binder's listeners, so this id list
     * and the binder's must agree. The base class's onClick receives the view first.
     */
    @OnClick({R.id.tv_commit, R.id.tv_turn_down, R.id.tv_transfer, R.id.tv_agree, R.id.actionbar_right,
            R.id.lookProductList, R.id.ivPricePrompt, R.id.ll_budget_info})
    public void onViewClicked(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ivPricePrompt:
                // An information dialog whose single button callback is empty, so dismissing it
                // changes no state.
                DialogUtil.build1BtnTitleDialog(this, "提示", "受供应商影响，商品价格存在波动，实际订单金额将以审批通过后下单时的商品价格为准。", "知道了", true, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                    }
                }).show();
                break;
            case R.id.lookProductList:
                // The cast requires products to be an ArrayList at runtime. It passes the full
                // list, not the three shown inline.
                startActivity(ProductListActivity.createIntent(PurchaseApprovalDetailActivity.this, (ArrayList<Product>) products));
                break;
            // This case and the ones after it read approvalForm, so they require a load to have
            // succeeded first.
            case R.id.ll_budget_info:
                startActivity(ApprovalBudgetActivity.createIntent(this, approvalForm.getApply().getId()));
                break;
            case R.id.tv_commit:
                startActivity(PurchaseApprovalSubmitOrderActivity.createIntent(this, approvalForm));
                break;
            // Each of the three approval buttons opens the same dialog class for the apply id with
            // its own mode value: 2 here, 3 and 1 below. The dialog is kept in turnDownDialog for
            // onActivityResult, and the form reloads once the dialog reports a result.
            case R.id.tv_turn_down: {
                turnDownDialog = new TurnDownApplicationDialog(this, approvalForm.getApply().getId(), 2);
                turnDownDialog.show();
                turnDownDialog.setResultCallback(new TurnDownApplicationDialog.ResultCallback() {
                    @Override
                    public void onResult(Dialog dialog) {
                        loadApprovalDetail();
                    }
                });
            }
            break;
            case R.id.tv_transfer: {
                turnDownDialog = new TurnDownApplicationDialog(this, approvalForm.getApply().getId(), 3);
                turnDownDialog.show();
                turnDownDialog.setResultCallback(new TurnDownApplicationDialog.ResultCallback() {
                    @Override
                    public void onResult(Dialog dialog) {
                        loadApprovalDetail();
                    }
                });
            }
            break;
            case R.id.tv_agree: {
                turnDownDialog = new TurnDownApplicationDialog(this, approvalForm.getApply().getId(), 1);
                turnDownDialog.show();
                turnDownDialog.setResultCallback(new TurnDownApplicationDialog.ResultCallback() {
                    @Override
                    public void onResult(Dialog dialog) {
                        loadApprovalDetail();
                    }
                });
                break;
            }
            case R.id.actionbar_right:
                // Asks for confirmation before revoking. The revoke request runs from the negative
                // callback, and the positive callback does nothing.
                DialogUtil.build2BtnTitleDialog(this, "撤回申请单", "撤回后申请单将失效，且无法继续提交，是否确定撤回？", "取消", "撤回", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        revokeApplication();
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 102 with RESULT_OK. The returned organization item's name and
        // id go to the most recently opened approval dialog, which must have been created earlier
        // in this activity's life. A missing intent or extra is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    OrgItem organizationBean = new OrgItem();
                    if (data != null) {
                        organizationBean = data.getParcelableExtra("organization_item");
                        if (organizationBean != null) {
                            turnDownDialog.showApprover(organizationBean.getName(), organizationBean.getId());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends orderId, not the form's apply id, as the id to revoke, and shows the refresh state
     * while the request runs.
     */
    private void revokeApplication() {
        startRefresh();
        IdBean bean = new IdBean();
        bean.setId(orderId);
        ApiRequestFactory.revokeMyApplication(this, bean, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                onRevokeSuccess(response);
            }

            private void onRevokeSuccess(BaseBean response) {
                ToastUtil.show(PurchaseApprovalDetailActivity.this, "撤销成功");
            }

            @Override
            public void onFailure(long responseCode, String errorMsg, @Nullable String rawJSONResponse) {
                ToastUtil.show(PurchaseApprovalDetailActivity.this, errorMsg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
                startActivity(MyApprovalListActivity.createIntent(PurchaseApprovalDetailActivity.this, Constants.ApplyListTab.MYAPPLICATION.getCode()));
            }
        });
    }

    /**
     * With a null or empty list, shows a placeholder, hides the arrow icon and disables the row.
     * If any node has no user, the whole row is hidden and the partly built text is dropped.
     * Otherwise the names are joined with slashes, so A, B and C give "A/B/C". A click then opens
     * the partner screen with the nodes, which must be an ArrayList at runtime, and the COPYTOME
     * code.
     */
    private void showCopyPartners(final List<ApprovalFlow.Node> nodes, TextView tvCopySomeone, ImageView imageView, LinearLayout llCopySomeone) {
        StringBuilder sb = new StringBuilder();
        if (nodes == null || nodes.size() == 0) {
            tvCopySomeone.setText("无");
            imageView.setVisibility(View.GONE);
            llCopySomeone.setEnabled(false);
            return;
        }
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).getUser() == null) {
                llCopySomeone.setVisibility(View.GONE);
                return;
            }
            // Only the last name is appended without a trailing slash.
            if (i == nodes.size() - 1) {
                sb.append(nodes.get(i).getUser().getName());
            } else {
                sb.append(nodes.get(i).getUser().getName()).append("/");
            }
        }

        tvCopySomeone.setText(sb.toString());
        imageView.setVisibility(View.VISIBLE);
        llCopySomeone.setEnabled(true);
        llCopySomeone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShowApprovalPartnersActivity.createIntent(PurchaseApprovalDetailActivity.this, null, (ArrayList<ApprovalFlow.Node>) nodes, Constants.ApplyListTab.COPYTOME.getCode()));
            }
        });
    }
}
