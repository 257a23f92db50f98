/*
 * Shows the budget returned by queryMyBudget as one tab of the rule-and-budget screen: a header
 * with the budget name and a cycle badge, then one row per budget item with its limit, amount
 * used, progress bar and product types. onCreateView binds the views, hooks up swipe-to-refresh
 * through the base class and starts the first load. refresh repeats the same load. loadBudget
 * shows the refresh indicator, requests the data and hands a successful response to showBudget,
 * which rebuilds every row from scratch.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshFragment;
import com.talnelia.fenbeitong.ui.budget.model.BudgetUseResponse;

public class MyBudgetFragment extends BaseRefreshFragment {
    /**
     * These fields are package-private because the generated binder assigns them directly; they
     * are null before onCreateView and after onDestroyView.
     */
    @Bind(R.id.tv_budget_name)
    TextView tvBudgetName;
    @Bind(R.id.iv_execution)
    ImageView ivExecution;
    @Bind(R.id.iv_execution_project)
    ImageView ivExecutionProject;
    @Bind(R.id.ll_budget_info)
    LinearLayout llBudgetInfo;
    @Bind(R.id.ll_search_info)
    LinearLayout llSearchInfo;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_my_budget, container, false);
        ButterKnife.bind(this, view);
        initSwipeRefreshLayout(swipeRefreshLayout);
        // The load must come after bind, because showBudget writes into the bound fields.
        loadBudget();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field through the generated unbind.
        ButterKnife.unbind(this);
    }

    private void loadBudget() {
        startRefresh();
        // Passing the fragment itself ties the request to this fragment, and the listener below is
        // the only path by which results reach the views.
        ApiRequestFactory.queryMyBudget(MyBudgetFragment.this, new ApiRequestListener<BudgetUseResponse>() {
            @Override
            public void onSuccess(BudgetUseResponse response) {
                showBudget(response);
            }

            @Override
            public void onFailure(long errorCode, String message, @javax.annotation.Nullable String returnValue) {
                // On failure the server's message is toasted, and the rows already shown stay as
                // they are.
                ToastUtil.show(getContext(), message);
            }

            @Override
            public void onFinish() {
                // The indicator is stopped here rather than in either branch above, so it is
                // turned off in one place.
                stopRefresh();
            }
        });
    }

    private void showBudget(BudgetUseResponse response) {
        // Only exist == 1 shows the budget; every other value falls through to the no-data view.
        if (response.getExist() == 1) {
            llSearchInfo.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            tvBudgetName.setText(response.getBudget_name());
            // Both badges are reset before the switch. A cycle value outside 1 to 4 leaves
            // ivExecution visible with whatever image it already had.
            ivExecution.setVisibility(View.VISIBLE);
            ivExecutionProject.setVisibility(View.INVISIBLE);
            switch (response.getExecution_cycle()) {
                case 1:
                    ivExecution.setImageResource(R.drawable.tips_budget_month);
                    break;
                case 2:
                    ivExecution.setImageResource(R.drawable.tips_budget_quarter);
                    break;
                case 3:
                    ivExecution.setImageResource(R.drawable.tips_budget_year);
                    break;
                case 4:
                    ivExecution.setVisibility(View.INVISIBLE);
                    ivExecutionProject.setVisibility(View.VISIBLE);
                    break;
            }
            // Clearing the container first keeps repeated refreshes from stacking duplicate rows.
            llBudgetInfo.removeAllViews();
            for (int i = 0; i < response.getItemList().size(); i++) {
                // The row is inflated without a parent and added to llBudgetInfo only at the end
                // of the loop body.
                View view = View.inflate(getContext(), R.layout.item_budget_schedule_info, null);
                TextView tvType = (TextView) view.findViewById(R.id.tv_budget_type);
                TextView tvBudgetPrice = (TextView) view.findViewById(R.id.tv_budget_type_price);
                TextView tvBudgetControlPrice = (TextView) view.findViewById(R.id.tv_budget_type_control_price);
                TextView tvUnset = (TextView) view.findViewById(R.id.tv_budget_unset);
                RelativeLayout rlBudgetPriceInfo = (RelativeLayout) view.findViewById(R.id.rl_budget_price_info);
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                // The HTML entity yields a yen sign, which is prefixed to the limit as plain text.
                tvBudgetPrice.setText(Html.fromHtml("&yen;") + String.valueOf(response.getItemList().get(i)
                        .getAmount_limit()));

                tvBudgetControlPrice.setText("" + Html.fromHtml("&yen;") + response.getItemList().get(i)
                        .getAmount_use());

                // A limit of -1 marks an item with no limit set: the price block and progress bar
                // are hidden, and the unset label is shown instead.
                if (response.getItemList().get(i).getAmount_limit() != -1) {
                    progressBar.setVisibility(View.VISIBLE);
                    tvUnset.setVisibility(View.GONE);
                    rlBudgetPriceInfo.setVisibility(View.VISIBLE);
                } else {
                    tvUnset.setVisibility(View.VISIBLE);
                    rlBudgetPriceInfo.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
                //进度条设置
                if (response.getItemList().get(i).getAmount_use() > response.getItemList().get(i).getAmount_limit()) {
                    // Usage above the limit fills the bar to 100 and switches to the over-budget
                    // drawable. For example, use 300 against limit 200 gives 100. When the limit
                    // is -1, any non-negative use lands here too, but the bar is already hidden.
                    progressBar.setProgress(100);
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_budget_progress));
                } else {
                    if (response.getItemList().get(i).getAmount_use() == 0) {
                        // Zero use short-circuits to 0. When use and limit are both 0, this also
                        // avoids the division below.
                        progressBar.setProgress(0);
                    } else {
                        // The ratio use/limit is multiplied by 100 and cast to int, so any
                        // fraction of a percent is dropped.
                        progressBar.setProgress((int) (response.getItemList().get(i).getAmount_use() / response
                                .getItemList().get(i).getAmount_limit() * 100));
                    }
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_work_progress));
                }
                //产品设置
                StringBuffer stringBuffer = new StringBuffer();
                for (BudgetUseResponse.ItemListBean.TypeListBean typesBean : response.getItemList().get(i)
                        .getTypeList()) {
                    if (typesBean.getBiz_type() == Constants.ProductType.PLANE.getCode()) {
                        stringBuffer.append("国内机票" + "+");
                    } else if (typesBean.getBiz_type
                            () == Constants.ProductType.HOTEL.getCode()) {
                        stringBuffer.append(Constants.ProductType.HOTEL.getLabel() + "+");
                    } else if (typesBean.getBiz_type
                            () == Constants.ProductType.TRAIN.getCode()) {
                        stringBuffer.append("火车票" + "+");
                    } else if (typesBean.getBiz_type
                            () == Constants.ProductType.PURCHASE.getCode()) {
                        stringBuffer.append(Constants.ProductType.PURCHASE.getLabel() + "+");
                    } else if (typesBean.getBiz_type()
                            == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
                        stringBuffer.append(Constants.ProductType.INTERNATIONAL_PLANE
                                .getLabel() + "+");
                    } else if (typesBean.getBiz_type()
                            == Constants.ProductType.DINNER.getCode()) {
                        stringBuffer.append(Constants.ProductType.DINNER
                                .getLabel() + "+");
                    } else if (typesBean.getBiz_type()
                            == Constants.ProductType.CAR.getCode()) {
                        stringBuffer.append(Constants.ProductType.CAR
                                .getLabel() + "+");
                    } else if (typesBean.getBiz_type()
                            == Constants.ProductType.TAKEAWAY.getCode()) {
                        stringBuffer.append(Constants.ProductType.TAKEAWAY
                                .getLabel() + "+");
                    }
                }
                // When no type matched, tvType is left untouched, keeping the text from the row
                // layout.
                if (stringBuffer.toString().length() > 0) {
                    tvType.setText(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                }
                llBudgetInfo.addView(view);
            }
        } else {
            // The no-data view replaces the whole search area, and the rows from an earlier load
            // stay inside the hidden llSearchInfo.
            llNoData.setVisibility(View.VISIBLE);
            llSearchInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        // Reloads through the same path as the first load, so the indicator and the row rebuild
        // behave identically.
        loadBudget();
    }
}
