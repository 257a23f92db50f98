/*
 * Shows the list of unsettled bills with pull-to-refresh. onCreate binds views, sets up the
 * refresh layout and action bar, then starts the first load; the refresh hook starts the same load
 * again. Each load shows the refresh indicator and asks ApiRequestFactory.getUnsettled for the
 * items. On success it hands them to showBills, which installs a fresh layout manager and adapter;
 * a failure shows the server's message in a toast. onFinish hides the indicator either way.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.dashboard.model.NotOutOfBillItem;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.List;

import javax.annotation.Nullable;

public class NotOutOfAccountBillActivity extends BaseRefreshActivity {
    @Bind(R.id.recycler_view_not_out_of_account)
    RecyclerView recyclerViewNotOutOfAccount;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Called through BaseRefreshActivity; reloads the whole list rather than fetching further
     * pages.
     */
    @Override
    protected void refresh() {
        loadUnsettledBills();
    }

    private void loadUnsettledBills() {
        // Paired with stopRefresh in onFinish below, which hides the indicator whether the request
        // succeeded or failed.
        startRefresh();
        ApiRequestFactory.getUnsettled(this, new ApiRequestListener<List<NotOutOfBillItem>>() {
            @Override
            public void onSuccess(List<NotOutOfBillItem> notOutOfBillItems) {
                showBills(notOutOfBillItems);
            }

            @Override
            public void onFailure(long errorCode, String failureDetails, @Nullable String detailedMessages) {
                // Only failureDetails is shown; the error code and detailed messages are ignored.
                ToastUtil.show(NotOutOfAccountBillActivity.this, failureDetails);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_not_out_of_account);
        // Must run before any load: showBills dereferences recyclerViewNotOutOfAccount, which
        // stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar("未出账单", "");
        loadUnsettledBills();
    }

    private void showBills(List<NotOutOfBillItem> bills) {
        // Every successful load builds a new layout manager and adapter instead of updating the
        // old ones. The override makes each row match the list width and wrap its height, whereas
        // LinearLayoutManager's default params wrap content in both directions.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewNotOutOfAccount.setLayoutManager(linearLayoutManager);
        recyclerViewNotOutOfAccount.setAdapter(RecyclerAdapterFactory.createAdapter(bills,
                R.layout.item_noy_out_of_account, new RecyclerCallBack<NotOutOfBillItem>() {
                    @Override
                    public void onBindViewHolder(final int position, RecyclerViewHolder holder, final NotOutOfBillItem data) {
                        holder.setText(R.id.tv_item_bill_type, data.getTitle());
                        holder.setText(R.id.tv_item_bill_desc, data.getContent());
                        holder.setText(R.id.tv_item_bill_amount, data.getSub_content());
                        // The icon is picked from the category code: 7, 3, 11, 15 and 50 each map
                        // to one drawable, and any other code sets no image on the holder.
                        if(data.getCategory() == 7) {
                            holder.setImageByResource(R.id.iv_bill_type, R.drawable.ic_plane_rule);
                        } else if(data.getCategory() == 3) {
                            holder.setImageByResource(R.id.iv_bill_type, R.drawable.ic_car_rule);
                        } else if(data.getCategory() == 11) {
                            holder.setImageByResource(R.id.iv_bill_type, R.drawable.ic_hotel_rule);
                        } else if(data.getCategory() == 15) {
                            holder.setImageByResource(R.id.iv_bill_type, R.drawable.ic_train_rule);
                        }else if(data.getCategory() == 50) {
                            holder.setImageByResource(R.id.iv_bill_type, R.drawable.ic_bemore_bill);
                        }
                    }
                }));
    }

    /**
     * Bound to the back button through the view binder's debounced listener; closing the activity
     * is all it does.
     */
    @OnClick(R.id.actionbar_back)
    public void onClick() {
        finish();
    }
}
