/*
 * Lets the user pick one non-voluntary refund reason and hands it back through EventBus. onCreate
 * binds the views, sets up the list adapter, then fetches the reasons; a reason whose id matches
 * the one passed in the intent arrives preselected. selectedReason is the state shared by the
 * fetch callback, the item click handler and the confirm button, which posts it and finishes.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.order.adapter.NonVoluntaryAdapter;
import com.talnelia.fenbeitong.ui.order.model.NonVoluntaryBean;

import java.util.List;

import javax.annotation.Nullable;

public class RefundReasonActivity extends BaseRefreshActivity {


    @Bind(R.id.recycler_selected_list)
    RecyclerView recyclerSelectedList;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Id of the reason to preselect, read from the intent in initViews; -1 when the extra is
     * absent.
     */
    int reasonId;
    /**
     * Null until a reason is preselected by the fetch or tapped in the list; the confirm button
     * refuses to proceed while it is null.
     */
    NonVoluntaryBean selectedReason;
    NonVoluntaryAdapter adapter;


    /**
     * The id travels as the reason_id extra that initViews reads back.
     */
    public static Intent newIntent(Context context, int reasonid) {
        Intent intent = new Intent(context, RefundReasonActivity.class);
        intent.putExtra("reason_id", reasonid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_reason);
        ButterKnife.bind(this);
        initViews();
        initAdapter();
        loadReasons();
    }

    protected void initViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar("选择退票原因", "确定");
        // The refresh layout only serves as a loading spinner, so pull-to-refresh is turned off
        // and refresh below does nothing.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setNestedScrollingEnabled(true);
        reasonId = getIntent().getIntExtra("reason_id", -1);

    }

    private void initAdapter() {
        adapter = new NonVoluntaryAdapter(R.layout.item_refund_reason);
        recyclerSelectedList.setLayoutManager(new LinearLayoutManager(this));
        recyclerSelectedList.setHasFixedSize(true);
        recyclerSelectedList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 选择框唯一
                for (NonVoluntaryBean bean : RefundReasonActivity.this.adapter.getData()) {
                    bean.setSelect(false);
                }
                // Clearing every item first keeps the selection single; for example, tapping
                // position 2 after position 0 leaves only item 2 marked and makes it
                // selectedReason.
                RefundReasonActivity.this.adapter.getData().get(position).setSelect(true);
                selectedReason = RefundReasonActivity.this.adapter.getData().get(position);
                RefundReasonActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadReasons() {
        startRefresh();
        // startRefresh shows the spinner before the request, and onFinish stops it once the
        // request ends.
        ApiRequestFactory.getNonVoluntaryList(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                List<NonVoluntaryBean> reasons = (List<NonVoluntaryBean>) response;
                showReasons(reasons);
            }

            public void showReasons(List<NonVoluntaryBean> reasons) {
                // A null or empty list leaves the adapter and any earlier selection untouched.
                if (!ListUtil.isEmpty(reasons)) {
                    for (NonVoluntaryBean bean : reasons) {
                        // Every matching item is marked, and if several share the id the last one
                        // becomes selectedReason; with the default -1, nothing is preselected
                        // unless a reason actually has that id.
                        if (bean.getReason_id() == reasonId) {
                            bean.setSelect(true);
                            selectedReason = bean;
                        }
                    }
                    adapter.setNewData(reasons);
                }
            }

            @Override
            public void onFailure(long id, String message, @Nullable String resultType) {
                // Failure only shows the server message; the list keeps whatever it showed before.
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

    }

    @OnClick(R.id.actionbar_right)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.actionbar_right:
                if (selectedReason != null) {
                    // Subscribers receive the same NonVoluntaryBean object the list holds, not a
                    // copy made here.
                    org.greenrobot.eventbus.EventBus.getDefault().post(selectedReason);
                    finish();
                } else {
                    ToastUtil.show(getBaseContext(), "请选择退票原因");
                }
                break;
        }
    }
}
