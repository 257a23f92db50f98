/*
 * Shows the employee's rules and authority for each product category as cards in a vertical
 * RecyclerView, one card per MyRuleResult. onCreateView starts two requests. loadMyRules, on
 * success, feeds showRules, which builds the list. loadCityLevels only stores the city levels used
 * by the dialog that a row's link opens. Each card is filled in onBindViewHolder through
 * updateAuthorityViews and one of the two fillRuleDetails variants. scrollTargetPosition,
 * layoutManager and pendingScroll are shared between showRules and its scroll listener to bring
 * the row for categoryType to the top.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.employee.model.CityLevelResult;
import com.talnelia.fenbeitong.ui.employee.model.MyRuleResult;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.ui.rule.activity.HotelRulePriceActivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyRuleAuthorityFragment extends BaseFragment {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.pb_progress)
    ProgressBar pbProgress;
    @Bind(R.id.recycler_my_authority_detail)
    RecyclerView recyclerMyAuthorityDetail;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;

    /**
     * Stays null until a getCityLevel request succeeds, and a failed request leaves it as it was.
     * The row link reads it to decide whether the city dialog can open.
     */
    private List<CityLevelResult> cityLevels;
    /**
     * When non-null, showRules scrolls to the first row whose category code equals this code.
     */
    private Constants.ProductType categoryType;

    public MyRuleAuthorityFragment() {
        // Required empty public constructor
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_rule, container, false);
        // Binding has to come before any use of the view fields. relActionbar is then hidden, so
        // only the progress bar and the list show.
        ButterKnife.bind(this, view);
        relActionbar.setVisibility(View.GONE);
        // Both requests start here, and each hides pbProgress in its onFinish. showRules also
        // hides it on success.
        loadMyRules();
        loadCityLevels();
        return view;
    }




    /**
     * Failures are ignored, which leaves cityLevels unchanged. A row's link calls this again while
     * cityLevels is still empty.
     */
    private void loadCityLevels() {
        ApiRequestFactory.getCityLevel(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The unchecked cast assumes this request delivers a List<CityLevelResult>.
                List<CityLevelResult> cityLevelResults = (List<CityLevelResult>) response;
                setCityLevels(cityLevelResults);
            }
           
            @Override
            public void onFailure(long errorCode, String message, @Nullable String rawResponse) {

            }

            @Override
            public void onFinish() {
                pbProgress.setVisibility(View.GONE);
            }
        });
    }

    private void setCityLevels(List<CityLevelResult> cityLevelResults) {
        this.cityLevels = cityLevelResults;
    }

    private void loadMyRules() {
        ApiRequestFactory.getMyRule(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                List<MyRuleResult> results = (List<MyRuleResult>) response;
                handleRules(results);

            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String rawResponse) {
                // On failure the list is never built; only the server's message is shown as a
                // toast.
                ToastUtil.show(getContext(), message);
            }

            @Override
            public void onFinish() {
                pbProgress.setVisibility(View.GONE);
            }
        });
    }

    private void handleRules(List<MyRuleResult> results) {
        showRules(results);
    }

    /**
     * Creates a new layout manager, scroll listener and adapter on each call. If categoryType is
     * set, it then scrolls toward that row. Each call adds one more scroll listener.
     */
    private void showRules(List<MyRuleResult> results) {
        pbProgress.setVisibility(View.GONE);
        // The override makes rows created without explicit params span the full width and wrap
        // their height.
        layoutManager =  new LinearLayoutManager(getContext()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMyAuthorityDetail.setLayoutManager(layoutManager);
        recyclerMyAuthorityDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Finishes a scroll to a row that was below the screen. scrollToPosition only
                // brings the row into view, usually at the bottom edge, so the first scroll event
                // afterwards moves the row's top to the top of the list. The flag is cleared first
                // so that later scrolls by the user are left alone.
                if (pendingScroll) {
                    pendingScroll = false;
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // Example: first visible position 7 and target 9 give offset 2, the third
                    // attached child. The range check keeps getChildAt from being asked for a row
                    // that is not attached.
                    int offset = scrollTargetPosition - firstVisibleItem;
                    if (offset >= 0 && offset < layoutManager.getChildCount()) {
                        int top = layoutManager.getChildAt(offset).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });
        recyclerMyAuthorityDetail.setAdapter(RecyclerAdapterFactory.createAdapter(results, R.layout.item_my_authority, new RecyclerCallBack<MyRuleResult>() {
            @Override
            public void onBindViewHolder(int position, RecyclerViewHolder holder, final MyRuleResult item) {
                // Holders are recycled, so each visibility below is set in every branch to clear
                // what the previous item left behind.
                holder.setText(R.id.tv_category_name, item.getCategory_name());
                updateAuthorityViews(item.getAuth_flag(), item.getApprove_flag(),
                        item.getOrder_approve_flag(), (TextView) holder.getView(R.id.tv_authority),
                        (TextView) holder.getView(R.id.tv_approval), item.getCategory_type());
                // Rule details are listed only when auth_flag is exactly 1; any other value hides
                // the block.
                if (item.getAuth_flag() == 1) {

                    holder.getView(R.id.ll_my_rules).setVisibility(View.VISIBLE);
                    // The link variant is used only for category 11 with type 2 and rule_limit
                    // true. It adds a leading row that opens HotelRulePriceActivity.
                    if (item.getCategory_type() == 11
                            && item.getType() == 2 && item.isRule_limit()) {
                        fillRuleDetailsWithLink(item.getDetail_rules(),
                                (LinearLayout) holder.getView(R.id.ll_my_rules), 2);
                    } else {
                        fillRuleDetails(item.getDetail_rules(),
                                (LinearLayout) holder.getView(R.id.ll_my_rules));
                    }
                } else {
                    holder.getView(R.id.ll_my_rules).setVisibility(View.GONE);
                }
                // The city-level link shows for category 11 when view_flag is true, and for
                // PURCHASE only when type is 2 and view_flag is true. Every other category hides
                // it.
                if (item.getCategory_type() == 11) {
                    if (!item.isView_flag()) {
                        holder.getView(R.id.ll_show_city_level).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.ll_show_city_level).setVisibility(View.VISIBLE);
                    }
                } else if (item.getCategory_type() ==
                        Constants.ProductType.PURCHASE.getCode()) {
                    if (item.getType() != 2) {
                        holder.getView(R.id.ll_show_city_level).setVisibility(View.GONE);
                    }
                    else if (!item.isView_flag()) {
                        holder.getView(R.id.ll_show_city_level).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.ll_show_city_level).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_show_city_level).
                                setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_show_city,"查看SKU明细");
                    }
                }else {
                    holder.getView(R.id.ll_show_city_level).setVisibility(View.GONE);
                }
                // A new listener is set on each bind, so a click acts on the item this holder
                // currently shows.
                holder.getView(R.id.tv_show_city).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // HOTEL opens the city-level dialog, PURCHASE opens
                        // CanBuyPurchaseListActivity, and any other category does nothing.
                        if(item.getCategory_type() == Constants.ProductType.HOTEL.getCode()) {
                            // With no city levels loaded, a reload starts and the progress bar is
                            // shown. The second check then returns unless cityLevels was filled by
                            // that time. So the dialog only ever gets a non-empty list, which
                            // matters because ShowCityLevelDialog iterates it at once.
                            if (cityLevels == null || cityLevels.size() == 0) {
                                loadCityLevels();
                                pbProgress.setVisibility(View.VISIBLE);
                            }
                            if (cityLevels == null||cityLevels.size() == 0 ) {
                                return;
                            }
                            ShowCityLevelDialog showCityLevelDialog = new ShowCityLevelDialog(getContext(), cityLevels);
                            showCityLevelDialog.show();
                        } else if (item.getCategory_type() ==
                                Constants.ProductType.PURCHASE.getCode()) {
                            startActivity(new Intent(getContext(), CanBuyPurchaseListActivity.class));
                        }
                    }
                });
                // Category 30 rows show exceed_explain when it is non-empty; all other rows hide
                // that text.
                if (item.getCategory_type() == 30) {
                    if (!StringUtil.isEmpty(item.getExceed_explain())) {
                        holder.getView(R.id.tv_show_dining_exceed).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_show_dining_exceed, item.getExceed_explain());
                    } else {
                        holder.getView(R.id.tv_show_dining_exceed).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.tv_show_dining_exceed).setVisibility(View.GONE);
                }
            }
        }));
        // Finds the first row with a matching category code. If none matches, scrollTargetPosition
        // keeps the value it held before this call.
        if (categoryType != null) {
            for (int i=0; i<results.size(); i++) {
                if (results.get(i).getCategory_type() == categoryType.getCode()) {
                    scrollTargetPosition = i;
                    break;
                }
            }
            // A target of 0 needs no scroll after a fresh adapter is set.
            if (scrollTargetPosition != 0) {
                // If no layout pass has run since setAdapter, both calls return
                // RecyclerView.NO_POSITION (-1). Neither of the first two tests then holds, and
                // the last branch runs.
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                // A row above the visible range is scrolled to directly. A visible row is scrolled
                // by its child's top so it sits at the top. A row below is scrolled to, and the
                // listener finishes aligning it. Example: first 2, last 5 and target 4 scroll by
                // the top of child 2.
                if (scrollTargetPosition < firstItem) {
                    recyclerMyAuthorityDetail.scrollToPosition(scrollTargetPosition); // 先快速滚动到指定项前
                } else if (scrollTargetPosition <= lastItem) { // 如果目标项已经可见
                    int movePosition = scrollTargetPosition - firstItem;
                    int top = layoutManager.getChildAt(movePosition).getTop();
                    recyclerMyAuthorityDetail.scrollBy(0, top);
                } else {
                    recyclerMyAuthorityDetail.scrollToPosition(scrollTargetPosition);
                    pendingScroll = true;
                }
            }
        }

    }

    /**
     * Adapter index of the row to bring to the top. showRules sets it and the scroll listener
     * reads it.
     */
    private int scrollTargetPosition;
    /**
     * Kept as a field so showRules and the scroll listener use the same layout manager.
     */
    private LinearLayoutManager layoutManager;
    /**
     * True only between a scrollToPosition toward a row below the screen and the next onScrolled
     * call, which finishes the alignment.
     */
    private boolean pendingScroll = false;
    /**
     *
     * @param auth_flag  是否有权限
     * @param approve_flag 是否需要审批
     * @param order_approve_flag   是否需要单审批
     * @param tvAuthority  权限文案载体
     * @param tvApproval   审批意见载体
     */
    private void updateAuthorityViews(int auth_flag, int approve_flag, int order_approve_flag,
                                      TextView tvAuthority, TextView tvApproval, int categoryType) {

        // With auth_flag 0, only the no-permission label shows and the approval label is hidden.
        // Any other value, not just 1, counts as having permission. categoryType is not in the doc
        // above: it picks the label text and whether the approval label shows.
        if (auth_flag == 0) {
            tvAuthority.setVisibility(View.VISIBLE);
            tvAuthority.setText("无权限");
            tvAuthority.setBackgroundColor(getResources().getColor(R.color.c006));
            tvApproval.setVisibility(View.GONE);
        } else {
            tvAuthority.setBackgroundColor(getResources().getColor(R.color.c73bf50));
            // Categories 3, 20 and 30 get one label text; all others get another.
            if(categoryType == 3 ||
            categoryType == 20 ||
                    categoryType == 30) {
                tvAuthority.setText("可使用");
            } else {
                tvAuthority.setText("可预订");
            }
            // Categories 3 and 30 hide the approval label, but its text and color are still set
            // below.
            if (categoryType == 3 ||
                    categoryType == 30) {
                tvApproval.setVisibility(View.GONE);
            } else {
                tvApproval.setVisibility(View.VISIBLE);
            }
            // 判断approve_flag和order_approve_flag，展示相应的文案；
            if (approve_flag == 0 && order_approve_flag == 0) {
                // The pairs (0,0), (0,1) and (1,0) each get their own text. Anything else, such as
                // (1,1) or a value of 2, falls to the last branch. Example: approve_flag 1,
                // order_approve_flag 0 and category 20 give the purchase approval text.
                tvApproval.setText(R.string.employee_no_need_approval);
                tvApproval.setBackgroundColor(getResources().getColor(R.color.c6bafe4));
            } else if (approve_flag == 0 && order_approve_flag == 1) {
                tvApproval.setBackgroundColor(getResources().getColor(R.color.toast_bg_color));
                tvApproval.setText(R.string.employee_order_need_approval);
            } else if (approve_flag == 1 && order_approve_flag == 0) {
                tvApproval.setBackgroundColor(getResources().getColor(R.color.toast_bg_color));
                if (categoryType == 20) {
                    tvApproval.setText(R.string.employee_purchase_need_approval);
                } else {
                    tvApproval.setText(R.string.employee_travel_need_approval);
                }
            } else {
                tvApproval.setBackgroundColor(getResources().getColor(R.color.toast_bg_color));
                tvApproval.setText(R.string.employee_order_and_travel_need_approval);
            }
        }
    }




    /**
     * Rebuilds the rule rows in llAddRules with one item_my_rule row per rule, showing the name, a
     * colon and the description. When ListUtil.isEmpty reports no rules, it adds a single
     * placeholder row with only tv_no_rules visible.
     */
    private void fillRuleDetails(List<MyRuleResult.DetailRulesBean> detail_rules,  LinearLayout llAddRules) {
        // The container is reused when holders are recycled, so old rows are removed first.
        // Otherwise rows from earlier items would pile up.
        llAddRules.removeAllViews();
        if (ListUtil.isEmpty(detail_rules)) {
            View view = View.inflate(getContext(), R.layout.item_my_rule, null);
            TextView tvRule = (TextView) view.findViewById(R.id.tv_rule);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvNoRules = (TextView) view.findViewById(R.id.tv_no_rules);
            tvName.setVisibility(View.GONE);
            tvRule.setVisibility(View.GONE);
            tvNoRules.setVisibility(View.VISIBLE);
            llAddRules.addView(view);
        }  else {
        for (int i=0; i<detail_rules.size(); i++) {
            View view = View.inflate(getContext(), R.layout.item_my_rule, null);
            TextView tvRule = (TextView) view.findViewById(R.id.tv_rule);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            tvRule.setText(detail_rules.get(i).getDesc());
            tvName.setText(detail_rules.get(i).getName() + ":");
            llAddRules.addView(view);
            }
        }
    }

    /**
     * Same as fillRuleDetails, plus a leading row that opens HotelRulePriceActivity. That row is
     * inserted at index 0 of a copy of the list passed in.
     */
    private void fillRuleDetailsWithLink(List<MyRuleResult.DetailRulesBean> detail_rules,  LinearLayout llAddRules, int categroyType) {
        // Cleared first for the same recycling reason as in fillRuleDetails.
        llAddRules.removeAllViews();
        if (ListUtil.isEmpty(detail_rules)) {
            View view = View.inflate(getContext(), R.layout.item_my_rule, null);
            TextView tvRule = (TextView) view.findViewById(R.id.tv_rule);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvNoRules = (TextView) view.findViewById(R.id.tv_no_rules);
            tvName.setVisibility(View.GONE);
            tvRule.setVisibility(View.GONE);
            tvNoRules.setVisibility(View.VISIBLE);
            llAddRules.addView(view);
        }  else {
        MyRuleResult.DetailRulesBean bean = new MyRuleResult.DetailRulesBean();
        bean.setDesc("查看详情");
        bean.setName("间夜价格");
        // Copying keeps the item's own list unchanged, so each rebind adds exactly one link row.
        // Two rules give three rows.
        detail_rules = new ArrayList<>(detail_rules);
        detail_rules.add(0, bean);
        for (int i=0; i<detail_rules.size(); i++) {
            View view = View.inflate(getContext(), R.layout.item_my_rule, null);
            TextView tvRule = (TextView) view.findViewById(R.id.tv_rule);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);

            tvRule.setText(detail_rules.get(i).getDesc());
            // The link row is recognized by its description text. Any rule whose description
            // equals that literal also gets the link color and click.
            if ("查看详情".equals(detail_rules.get(i).getDesc())) {
                tvRule.setTextColor(Color.parseColor("#6CAFE4"));
                tvRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), HotelRulePriceActivity.class);
                        intent.putExtra("ruleId", "");
                        startActivity(intent);
                    }
                });
            } else {
                tvRule.setTextColor(Color.parseColor("#999999"));
            }
            tvName.setText(detail_rules.get(i).getName() + ":");
            llAddRules.addView(view);
        }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView, after the superclass has handled its own view
        // teardown.
        ButterKnife.unbind(this);
    }
}
