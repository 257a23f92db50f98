/*
 * Shows the budget information tied to one application id, passed as the "apply_id" extra.
 * onCreate sets up swipe refresh, which also reads the id, then the list, then starts the first
 * load. Each load shows the refresh indicator and queries the budget for the id. On success it
 * hands the category and result rows to the adapter. It toasts the message on failure and stops
 * the indicator in onFinish. A swipe refresh repeats the same query.
 */
package com.talnelia.fenbeitong.ui.budget.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.budget.adapter.ApprovalBudgetAdapter;
import com.talnelia.fenbeitong.ui.budget.model.ApprovalBudget;

import javax.annotation.Nullable;

public class ApprovalBudgetActivity extends BaseRefreshActivity {
  @Bind(R.id.recyclerview)
  RecyclerView recyclerview;
  ApprovalBudgetAdapter adapter;
  String applyId;

  public static Intent createIntent(Context context, String applyId){
    Intent intent = new Intent(context, ApprovalBudgetActivity.class);
    intent.putExtra("apply_id", applyId);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bemore_category);
    ButterKnife.bind(this);
    initActionBar("预算信息", "");
    // Must run before loadBudget, because this is where applyId is read from the intent.
    setupSwipeRefresh();
    setupRecyclerView();
    loadBudget();
  }

  protected void setupSwipeRefresh() {
    initSwipeRefreshLayout(R.id.swipe_refresh_layout);
    swipeRefreshLayout.setNestedScrollingEnabled(true);
    applyId = getIntent().getStringExtra("apply_id");
  }

  private void setupRecyclerView(){
    adapter = new ApprovalBudgetAdapter(R.layout.item_approval_budget_v2);
    recyclerview.setLayoutManager(new LinearLayoutManager(this));
    recyclerview.setHasFixedSize(true);
    recyclerview.setAdapter(adapter);
    // The adapter starts empty. Rows appear only after loadBudget succeeds and calls setNewData.
    adapter.notifyDataSetChanged();
  }

  private void loadBudget(){
    startRefresh();
    ApiRequestFactory.queryApplybudget(this, applyId, new ApiRequestListener<ApprovalBudget>() {
      @Override
      public void onSuccess(ApprovalBudget response) {
        // The cost attribution category is set first, and the new rows are handed over afterwards.
        adapter.setCategory(response.getCost_attribution_category());
        adapter.setNewData(response.getResult());
      }

      @Override
      public void onFailure(long code, String message, @Nullable String requestId) {
        // The previous rows stay on screen when a reload fails.
        ToastUtil.show(getBaseContext(), message);
      }

      @Override
      public void onFinish() {
        stopRefresh();
      }
    });
  }

  @Override
  public void refresh() {
    loadBudget();
  }
}
