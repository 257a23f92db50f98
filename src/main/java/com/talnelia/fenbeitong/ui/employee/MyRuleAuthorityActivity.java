/*
 * Shows a list of rule entries from getMyRule, one card per category, with whether it is
 * authorised, what approval it needs and its detail rules. onCreate binds the views, reads an
 * optional product type from the intent and starts two requests. The first is the rule list, whose
 * success builds the RecyclerView and adapter in showRules. The second is the city-level list,
 * cached in cityLevels for the hotel dialog. When a product type was passed, showRules scrolls the
 * first matching row to the top, leaving the final alignment to a scroll listener when that row
 * starts off screen.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.employee.model.CityLevelResult;
import com.talnelia.fenbeitong.ui.employee.model.MyRuleResult;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.ui.rule.activity.HotelRulePriceActivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class MyRuleAuthorityActivity extends BaseActivity {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.pb_progress)
    ProgressBar pbProgress;
    @Bind(R.id.recycler_my_authority_detail)
    RecyclerView recyclerMyAuthorityDetail;

    /**
     * Product type from the intent extra. When it is non-null, its code picks the rule row that
     * showRules scrolls to the top.
     */
    private Constants.ProductType serviceType;
    /**
     * Adapter index of the rule matching serviceType. A value of 0 skips all scrolling, since that
     * row already starts at the top.
     */
    private int targetPosition;
    /**
     * Set when scrollToPosition has only brought the target row in from below. The next onScrolled
     * callback uses it once to move that row's top to the list's top edge.
     */
    private boolean needsScrollAdjust = false;
    /**
     * Stored as a field so that both showRules and its scroll listener can read visible positions
     * and child views from it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Null until the city-level request succeeds. The hotel row's link starts a reload while it is
     * null or empty.
     */
    private List<CityLevelResult> cityLevels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rule);
        ButterKnife.bind(this);
        initActionBar("我的权限规则", "");
        // Null when the extra is absent, which turns off the auto-scroll in showRules.
        serviceType = (Constants.ProductType) getIntent().getSerializableExtra("REQUEST_KEY_SERVICE_TYPE");
        // Both requests run at the same time and each hides pbProgress in onFinish, so the bar
        // goes away as soon as either one finishes.
        loadMyRules();
        loadCityLevels();
    }

    /**
     * Stores a successful response in cityLevels. On failure nothing is assigned, so any earlier
     * cached list stays in place.
     */
    private void loadCityLevels() {
        ApiRequestFactory.getCityLevel(this, new ApiRequestListener<List<CityLevelResult>>() {
            @Override
            public void onSuccess(List<CityLevelResult> response) {
                setCityLevels(response);
            }

            private void setCityLevels(List<CityLevelResult> response) {
                cityLevels = response;
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String response) {
            }


            @Override
            public void onFinish() {
                pbProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Success passes the list to showRules, which builds the whole screen. Failure shows the
     * server's message as a toast.
     */
    private void loadMyRules() {
        ApiRequestFactory.getMyRule(this, new ApiRequestListener<List<MyRuleResult>>() {
            @Override
            public void onSuccess(List<MyRuleResult> response) {
                setMyRules(response);
            }

            private void setMyRules(List<MyRuleResult> response) {
                showRules(response);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String response) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                pbProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only the back button is handled here, and it closes the activity. Any other id falls through
     * with no action.
     */
    @OnClick(R.id.actionbar_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Called once per successful rule load. rules.size() is read when serviceType is set, so a
     * null list would throw there.
     */
    private void showRules(List<MyRuleResult> rules) {
        pbProgress.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(this) {
            //子项默认宽度铺满、高度自适应
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        // A vertical layout manager is set before the adapter, so rows stack top to bottom.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMyAuthorityDetail.setLayoutManager(layoutManager);

        recyclerMyAuthorityDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The flag is cleared first, so the scrollBy issued below does not run this
                // adjustment a second time. Example: target 12 with first visible 9 gives child
                // index 3, and scrolling by that child's top puts row 12 at the top edge.
                if (needsScrollAdjust) {
                    needsScrollAdjust = false;

                    int firstVisibleChild = layoutManager.findFirstVisibleItemPosition();
                    int targetChild = targetPosition - firstVisibleChild;

                    // Skips the adjustment when the target row is not among the attached children,
                    // for example if it is still off screen.
                    if (targetChild >= 0 && targetChild < layoutManager.getChildCount()) {
                        final int scrollUpDistance = layoutManager.getChildAt(targetChild).getTop();
                        recyclerView.scrollBy(0, scrollUpDistance);
                    }
                }
            }
        });
        recyclerMyAuthorityDetail.setAdapter(RecyclerAdapterFactory.createAdapter(rules, R.layout.item_my_authority, new RecyclerCallBack() {
            @Override
            public void onBindViewHolder(int position, RecyclerViewHolder holder, Object item) {
                bindRule(position, holder, (MyRuleResult) item);
            }

            // Fills one item_my_authority row. Every view whose visibility depends on the rule is
            // set in both directions, because a recycled holder may still show state from an
            // earlier rule.
            private void bindRule(int position, RecyclerViewHolder holder, MyRuleResult rule) {
                holder.setText(R.id.tv_category_name, rule.getCategory_name());

                setAuthorityStatus(rule.getAuth_flag(), rule.getApprove_flag(), rule.getOrder_approve_flag(),
                        (TextView) holder.getView(R.id.tv_authority), (TextView) holder.getView(R.id.tv_approval),
                        rule.getCategory_type());

                // The detail-rule panel is shown only when auth_flag is exactly 1. Any other value
                // hides it.
                if (rule.getAuth_flag() == 1) {
                    holder.getView(R.id.ll_my_rules).setVisibility(View.VISIBLE);

                    // Hotel-category rows (code 11) with type 2 and a rule limit get a price-link
                    // entry added before their other detail rules.
                    if (rule.getCategory_type() == 11 && rule.getType() == 2 && rule.isRule_limit()) {
                        fillDetailRulesWithPriceLink(rule.getDetail_rules(), (LinearLayout) holder.getView(R.id.ll_my_rules), 2);
                    } else {
                        fillDetailRules(rule.getDetail_rules(), (LinearLayout) holder.getView(R.id.ll_my_rules));
                    }
                } else {
                    holder.getView(R.id.ll_my_rules).setVisibility(View.GONE);
                }

                //配置采购服务的显示方式
                if (rule.getCategory_type() == 11) {
                    // For category 11, the city-level link follows view_flag alone. Purchase rows
                    // also need type 2, and their link label is changed to the SKU-detail text.
                    if (!rule.isView_flag()) {
                        holder.getView(R.id.ll_show_city_level).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.ll_show_city_level).setVisibility(View.VISIBLE);
                    }
                } else if (rule.getCategory_type() == Constants.ProductType.PURCHASE.getCode()) {
                    if (rule.getType() != 2) {
                        holder.getView(R.id.ll_show_city_level).setVisibility(View.GONE);
                    } else if (!rule.isView_flag()) {
                        holder.getView(R.id.ll_show_city_level).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.ll_show_city_level).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_show_city_level).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_show_city, "查看SKU明细");
                    }
                } else {
                    holder.getView(R.id.ll_show_city_level).setVisibility(View.GONE);
                }
                // The click action depends on the category. The hotel category opens the
                // city-level dialog, purchase opens CanBuyPurchaseListActivity, and any other
                // category does nothing.
                holder.getView(R.id.tv_show_city).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rule.getCategory_type() == Constants.ProductType.HOTEL.getCode()) {
                            // With an empty cache, this tap only starts a reload and shows the
                            // progress bar. The check below then finds no data, so the dialog
                            // appears on a later tap after the load succeeds.
                            if (cityLevels == null || cityLevels.size() == 0) {
                                loadCityLevels();
                                pbProgress.setVisibility(View.VISIBLE);
                            }
                            if (cityLevels != null && cityLevels.size() != 0) {
                                ShowCityLevelDialog dialog = new ShowCityLevelDialog(MyRuleAuthorityActivity.this, cityLevels);
                                dialog.show();
                            }
                        } else if (rule.getCategory_type() == Constants.ProductType.PURCHASE.getCode()) {
                            startActivity(new Intent(MyRuleAuthorityActivity.this, CanBuyPurchaseListActivity.class));
                        }
                    }
                });
                // Only category 30 rows with a non-empty exceed explanation show that text. Every
                // other case hides it.
                if(rule.getCategory_type() == 30){
                    if(!StringUtil.isEmpty(rule.getExceed_explain())){
                        holder.getView(R.id.tv_show_dining_exceed).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_show_dining_exceed,rule.getExceed_explain());
                    }else{
                        holder.getView(R.id.tv_show_dining_exceed).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.tv_show_dining_exceed).setVisibility(View.GONE);
                }
            }
        }));

        // Finds the first rule whose category_type equals the requested type's code. If none
        // matches, targetPosition keeps its earlier value, initially 0.
        if (serviceType != null) {
            for (int i = 0; i < rules.size(); i++) {
                MyRuleResult rule = rules.get(i);
                if (rule.getCategory_type() == serviceType.getCode()) {
                    targetPosition = i;
                    break;
                }
            }
            // There are three cases, depending on where the target lies relative to the visible
            // rows. If the list has not been laid out yet, both lookups return -1
            // (RecyclerView.NO_POSITION), so the else branch runs.
            if (targetPosition != 0) {
                int firstVisibleChild = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleChild = layoutManager.findLastVisibleItemPosition();
                // A target above the visible range is placed at the top by scrollToPosition alone.
                if (targetPosition < firstVisibleChild) {
                    recyclerMyAuthorityDetail.scrollToPosition(targetPosition);
                } else if (targetPosition <= lastVisibleChild) {
                    // For an already visible target, scrolling by its child's top offset aligns it
                    // to the top edge. Example: target 5 with first visible 2 uses child index 2.
                    int targetChild = targetPosition - firstVisibleChild;

                    int scrollUpDistance = layoutManager.getChildAt(targetChild).getTop();
                    recyclerMyAuthorityDetail.scrollBy(0, scrollUpDistance);
                } else {
                    // A target below the visible range only reaches the bottom edge through
                    // scrollToPosition, so the flag asks the scroll listener to finish the
                    // alignment.
                    recyclerMyAuthorityDetail.scrollToPosition(targetPosition);
                    needsScrollAdjust = true;
                }
            }
        }
    }

    /**
     * The container is cleared first because the holder is reused. Each detail rule becomes one
     * item_my_rule row showing its name with a colon and its description. When ListUtil reports
     * the list empty, a single row shows only the no-rules text.
     */
    private void fillDetailRules(List<MyRuleResult.DetailRulesBean> detailRules, LinearLayout ll) {
        ll.removeAllViews();
        if (ListUtil.isEmpty(detailRules)) {
            View itemDetailRule = View.inflate(getBaseContext(), R.layout.item_my_rule, null);
            TextView tvRule = (TextView) itemDetailRule.findViewById(R.id.tv_rule);
            TextView tvName = (TextView) itemDetailRule.findViewById(R.id.tv_name);
            TextView tvNoRection = (TextView) itemDetailRule.findViewById(R.id.tv_no_rules);

            tvName.setVisibility(View.GONE);
            tvRule.setVisibility(View.GONE);
            tvNoRection.setVisibility(View.VISIBLE);

            ll.addView(itemDetailRule);
        } else {
            for (int i = 0; i < detailRules.size(); i++) {
                View itemDetailRule = View.inflate(getBaseContext(), R.layout.item_my_rule, null);
                TextView tvRule = (TextView) itemDetailRule.findViewById(R.id.tv_rule);
                TextView tvName = (TextView) itemDetailRule.findViewById(R.id.tv_name);

                tvRule.setText(detailRules.get(i).getDesc());
                tvName.setText(detailRules.get(i).getName() + ":");

                ll.addView(itemDetailRule);
            }
        }
    }

    /**
     * Works like fillDetailRules, but with a view-details price-link row placed before the
     * server's rules. The position argument is not read in this body.
     */
    private void fillDetailRulesWithPriceLink(List<MyRuleResult.DetailRulesBean> detailRules, LinearLayout ll, int position) {
        ll.removeAllViews();
        if (ListUtil.isEmpty(detailRules)) {
            View itemDetailRule = View.inflate(getBaseContext(), R.layout.item_my_rule, null);
            TextView tvRule = (TextView) itemDetailRule.findViewById(R.id.tv_rule);
            TextView tvName = (TextView) itemDetailRule.findViewById(R.id.tv_name);
            TextView tvNoRection = (TextView) itemDetailRule.findViewById(R.id.tv_no_rules);

            tvName.setVisibility(View.GONE);
            tvRule.setVisibility(View.GONE);
            tvNoRection.setVisibility(View.VISIBLE);

            ll.addView(itemDetailRule);
        } else {
            //在首位添加查看详情
            MyRuleResult.DetailRulesBean detailRulesBean = new MyRuleResult.DetailRulesBean();
            detailRulesBean.setDesc("查看详情");
            detailRulesBean.setName("间夜价格");
            // The entry is placed at index 0 of a copy of the passed list so that it renders first.
            detailRules = new ArrayList<MyRuleResult.DetailRulesBean>(detailRules);
            detailRules.add(0, detailRulesBean);

            for (int i = 0; i < detailRules.size(); i++) {
                View itemDetailRule = View.inflate(getBaseContext(), R.layout.item_my_rule, null);
                TextView tvRule = (TextView) itemDetailRule.findViewById(R.id.tv_rule);
                TextView tvName = (TextView) itemDetailRule.findViewById(R.id.tv_name);

                tvRule.setText(detailRules.get(i).getDesc());
                // The link row is found by its description text, so any detail rule whose desc
                // equals that label is also styled and linked.
                if ("查看详情".equals(detailRules.get(i).getDesc())) {
                    tvRule.setTextColor(Color.parseColor("#6CAFE4"));
                    tvRule.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens HotelRulePriceActivity with a ruleId extra. This row does not
                            // pass any detail-rule data.
                            Intent intent = new Intent(MyRuleAuthorityActivity.this, HotelRulePriceActivity.class);
                            intent.putExtra("ruleId", "");
                            startActivity(intent);
                        }
                    });
                } else {
                    // Every row is freshly inflated, and non-link rows get an explicit grey text
                    // colour.
                    tvRule.setTextColor(Color.parseColor("#999999"));
                }

                tvName.setText(detailRules.get(i).getName() + ":");

                ll.addView(itemDetailRule);
            }
        }
    }

    /**
     * Sets the two status badges on a row. auth_flag 0 gives a no-permission badge with the
     * approval badge hidden. Any other auth_flag value counts as authorised.
     */
    private void setAuthorityStatus(int auth_flag, int approve_flag, int orderApproveFlag, TextView tvAuthority,
                                    TextView tvApproval, int categoryType) {
        if (auth_flag == 0) {
            tvAuthority.setVisibility(View.VISIBLE);
            tvAuthority.setText("无权限");
            tvAuthority.setBackgroundColor(getResources().getColor(R.color.c006));
            tvApproval.setVisibility(View.GONE);
        } else {
            tvAuthority.setBackgroundColor(getResources().getColor(R.color.c73bf50));
            // Categories 3, 20 and 30 get the "usable" label, and every other category gets
            // "bookable".
            if (categoryType == 3
                    || categoryType == 20
                    || categoryType == 30) {
                tvAuthority.setText("可使用");
            } else {
                tvAuthority.setText("可预订");
            }
            // The approval badge is hidden for categories 3 and 30, but its text and colour below
            // are still set.
            if (categoryType == 3 || categoryType == 30) {
                tvApproval.setVisibility(View.GONE);
            } else {
                tvApproval.setVisibility(View.VISIBLE);
            }

            // The two flags choose the approval text. Both 0 means no approval needed. Order only,
            // or approve only, each get their own text, and the approve-only text differs for
            // category 20 (purchase). Any other combination, such as both 1 or an unexpected value
            // like 2, falls to the combined order-and-travel text.
            if (approve_flag == 0 && orderApproveFlag == 0) {
                tvApproval.setText(R.string.employee_no_need_approval);
                tvApproval.setBackgroundColor(getResources().getColor(R.color.c6bafe4));
            } else if (approve_flag == 0 && orderApproveFlag == 1) {
                tvApproval.setBackgroundColor(getResources().getColor(R.color.toast_bg_color));
                tvApproval.setText(R.string.employee_order_need_approval);
            } else if (approve_flag == 1 && orderApproveFlag == 0) {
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
}
