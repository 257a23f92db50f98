/*
 * Shows a paged list of train orders hosted by either TrainOrderActivity or OrderSearchActivity,
 * building its request differently for each. sendRequest fills an OrderListRequest and calls the
 * train order endpoint. processResponse hands each response to loadOrders, which advances the
 * inherited start, sets hasMore and the footer, and posts an update that gives the adapter the
 * items, keyword and booker mode. Tapping the filter row opens OrderFilterView on the current
 * request; confirming swaps in the new request and reloads from the first page through
 * applyRequest.
 */
package com.talnelia.fenbeitong.ui.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.order.OrderFilterView;
import com.talnelia.fenbeitong.ui.order.OrderSearchActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.adapter.TrainOrderAdapter;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.ui.order.model.TrainOrder;
import com.talnelia.fenbeitong.view.LoadingFooter;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainOrderListFragment extends BaseListFragment {
    @Bind(R.id.ll_order_filter)
    LinearLayout llOrderFilter;
    @Bind(R.id.order_filter_view)
    OrderFilterView orderFilterView;
    @Bind(R.id.iv_order_filter)
    ImageView ivOrderFilter;

    /**
     * Typed reference to the object newAdapter returns, kept for setKeyword and setBookerMode.
     */
    private TrainOrderAdapter adapter;
    /**
     * Sent as the request's state only when the host is TrainOrderActivity.
     */
    private int orderState;
    /**
     * Passed to the adapter on every load; it stays null unless setKeyword was called.
     */
    private String keyword;
    /**
     * Replaced by applyRequest, and in the search host by the activity's request on each page.
     * This is the object the filter view starts from.
     */
    private OrderListRequest orderRequest = new OrderListRequest();

    @Override
    protected void processResponse(Object json, boolean hasMore) {
        // The base class's hasMore argument becomes loadOrders' isReset, deciding whether existing
        // rows are cleared.
        loadOrders((TrainOrder) json, hasMore);
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_train_order_list;
    }

    @Override
    protected void initContentView(View contentView) {
        setEmptyView(R.drawable.icon_order_empty_list, "暂无此类订单");
        setResumeGetData(true);
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        adapter = new TrainOrderAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void sendRequest(String start) {
        // If the host is neither activity, no request is sent and the list never loads.
        if (getActivity() instanceof TrainOrderActivity) {
            orderRequest.setOrder_type(((TrainOrderActivity) getActivity()).getOrderType());
            // A page size of 10 matches the threshold loadOrders uses to end paging.
            orderRequest.setPage_size(10);
            //请求查询的订单状态
            orderRequest.setState(orderState);
            orderRequest.setSearch_category(((TrainOrderActivity) getActivity()).getOrderCategory());
            orderRequest.setPage_index(Integer.parseInt(start));
            ApiRequestFactory.getTrainOrderList(this, orderRequest, mListener);
        } else if (getActivity() instanceof OrderSearchActivity) {
            setEmptyView(R.drawable.icon_order_search_empty, "没有符合条件的订单");
            // The search branch takes whatever request getOrderRequest returns, then writes the
            // page fields into it. orderState is not applied here.
            orderRequest = ((OrderSearchActivity) getActivity()).getOrderRequest();
            orderRequest.setPage_size(10);
            orderRequest.setPage_index(Integer.parseInt(start));
            ApiRequestFactory.getTrainOrderList(this, orderRequest, mListener);
        }
    }

    /**
     * Resets to the first page with the new request. In TrainOrderActivity, sendRequest then
     * overwrites order_type, state, search_category and the page fields but keeps the other fields
     * from newRequest.
     */
    public void applyRequest(OrderListRequest newRequest) {

        this.orderRequest = newRequest;
        // The empty view switches to the search wording before reloading.
        setEmptyView(R.drawable.icon_order_search_empty, "没有符合条件的订单");
        loadFirstPage();
    }

    /**
     * res must be non-null, since getResults is called on it directly.
     */
    protected void loadOrders(TrainOrder res, final boolean isReset) {

        final List<TrainOrder.ResultsBean> items;
        if (res.getResults() == null) {
            hasMore = false;
            items = new ArrayList<>();
        } else if (res.getResults().size() == 0) {
            hasMore = false;
            items = res.getResults();
        } else {
            hasMore = true;
            items = res.getResults();
        }

        // Advances the page for every response, for example "1" becomes "2".
        start = Integer.valueOf(start) + 1 + "";

        // With a page size of 10, a full page of 10 keeps hasMore true and the next page is
        // requested. A page of 4 sets the footer to TheEnd.
        if (items.size() < 10) {
            hasMore = false;
        }

        mLoadingFooter.setState(LoadingFooter.State.Idle);
        if (!hasMore)
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);

        mLoadingFooter.setLoadingText("没有更多订单了");
        // The adapter and view changes run later on the handler, so the fragment may be detached
        // by then.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                if (isReset)
                    adapter.clear();
                adapter.loadMore(items);
                TrainOrderListFragment.this.adapter.setKeyword(keyword);
                // Booker mode comes from the host's order category or search category, depending
                // on which activity holds the fragment.
                if (getActivity() instanceof TrainOrderActivity) {
                    TrainOrderListFragment.this.adapter.setBookerMode(((TrainOrderActivity) getActivity()).getOrderCategory());
                } else if (getActivity() instanceof OrderSearchActivity) {
                    TrainOrderListFragment.this.adapter.setBookerMode(((OrderSearchActivity) getActivity()).getSearchCategory());
                }

                // isAdded and the null check keep the posted update from touching the row after
                // detach or after onDestroyView unbound it.
                if (isAdded() && llOrderFilter != null) {
                    // The filter row shows only when no name or phone was searched for.
                    if (StringUtil.isEmpty(orderRequest.getName_or_phone())) {
                        llOrderFilter.setVisibility(View.VISIBLE);
                    } else {
                        llOrderFilter.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is shifted down by one, so row 1 maps to item 0.
        TrainOrder.ResultsBean item = (TrainOrder.ResultsBean) getAdapter().getItem(position - 1);
        Intent intent = new Intent(getActivity(), TrainOrderDetailActivity.class);
        // The detail screen reads the id under the "order_id" extra.
        intent.putExtra("order_id", item.getOrder_id());
        startActivity(intent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding also wires the filter row's click handler to onViewClicked.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the three bound fields are null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Opens the filter view on the current request with the train product code. A fresh confirm
     * listener is set on every tap.
     */
    @OnClick(R.id.ll_order_filter)
    public void onViewClicked() {
        orderFilterView.show();
        orderFilterView.applyRequest(orderRequest, Constants.ProductType.TRAIN.getCode());
        orderFilterView.setConfirmgOrderFilterListener(new OrderFilterView.ConfirmListener() {
            @Override
            public void onConfirm(OrderListRequest newRequest, boolean hasFilterItem) {
                // The icon changes to show whether any filter is active before the list reloads
                // with newRequest.
                if (hasFilterItem) {
                    ivOrderFilter.setImageResource(R.drawable.icon_order_has_filter);
                } else {
                    ivOrderFilter.setImageResource(R.drawable.ic_order_filter);
                }
                applyRequest(newRequest);
            }
        });
    }
}
