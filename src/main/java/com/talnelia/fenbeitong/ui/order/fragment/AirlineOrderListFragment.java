/*
 * Shows a paged list of flight orders inside either an AirlineOrderActivity or an
 * OrderSearchActivity, and builds its query from whichever activity hosts it. sendRequest gets the
 * page index as a string. Responses arrive in processResponse and go on to showOrders, which
 * decides whether more pages exist, advances the page counter and posts the items to the adapter
 * through DeviceInfo's handler. The filter row opens OrderFilterView, and confirming it replaces
 * the shared orderRequest and reloads from the first page. Only one request is kept, and it is
 * cancelled before each new one and when the view is destroyed.
 */
package com.talnelia.fenbeitong.ui.order.fragment;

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
import com.talnelia.fenbeitong.ui.order.AirlineOrderActivity;
import com.talnelia.fenbeitong.ui.order.OrderFilterView;
import com.talnelia.fenbeitong.ui.order.OrderSearchActivity;
import com.talnelia.fenbeitong.ui.order.adapter.AirlineOrderAdapter;
import com.talnelia.fenbeitong.ui.order.model.AllFlightOrder;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.view.LoadingFooter;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

public class AirlineOrderListFragment extends BaseListFragment {

    protected static final String TAG = AirlineOrderListFragment.class
            .getSimpleName();
    @Bind(R.id.ll_order_filter)
    LinearLayout llOrderFilter;
    @Bind(R.id.order_filter_view)
    OrderFilterView orderFilterView;
    @Bind(R.id.iv_order_filter)
    ImageView ivOrderFilter;
    /**
     * Holds the last call that was sent, so an older page request is cancelled instead of being
     * left running beside a newer one.
     */
    private RequestCall request;
    private AirlineOrderAdapter adapter;
    /**
     * The query that sendRequest, showOrders and the filter all share. applyFilter or the search
     * activity can replace it, and whatever fields are set on it carry over from one page to the
     * next.
     */
    private OrderListRequest orderRequest = new OrderListRequest();
    /**
     * Set by the host before loading, and copied into the request only when the host is an
     * AirlineOrderActivity.
     */
    private int orderState;
    /**
     * Handed to the adapter each time a page is posted, so a change takes effect on the next load.
     */
    private String keyword;

    @Override
    protected void processResponse(Object result, boolean refresh) {
        showOrders((AllFlightOrder) result, refresh);
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_airline_order_list;
    }

    @Override
    protected void initContentView(View view) {
        setEmptyView(R.drawable.icon_order_empty_list, "暂无此类订单");
        setResumeGetData(true);
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        adapter = new AirlineOrderAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void sendRequest(String start) {
        if (request != null) {
            request.cancel();
        }
        // Which fields get overwritten depends on the host. AirlineOrderActivity resets type,
        // state and category from the activity on every call, while OrderSearchActivity swaps
        // orderRequest for the activity's own request object. With any other host nothing is sent
        // and request keeps its old value.
        if (getActivity() instanceof AirlineOrderActivity) {
            orderRequest.setOrder_type((((AirlineOrderActivity) getActivity()).getOrderType()));
            orderRequest.setPage_size(10);
            orderRequest.setState(orderState);
            orderRequest
                    .setSearch_category(((AirlineOrderActivity) getActivity()).getOrderCategory());
            // start holds a page number as text, and parseInt throws NumberFormatException if it
            // is not numeric.
            orderRequest.setPage_index(Integer.parseInt(start));
            request = ApiRequestFactory.getAllAirlineOrder(this, orderRequest, mListener);
        } else if (getActivity() instanceof OrderSearchActivity) {
            setEmptyView(R.drawable.icon_order_search_empty, "没有符合条件的订单");
            orderRequest = ((OrderSearchActivity) getActivity()).getOrderRequest();
            orderRequest.setPage_size(10);
            orderRequest.setPage_index(Integer.parseInt(start));
            request = ApiRequestFactory.getAllAirlineOrder(this, orderRequest, mListener);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    protected void showOrders(final AllFlightOrder result,
                               final boolean refresh) {
        List<AllFlightOrder.ResultsBean> items;
        // hasMore is first set from whether any results came back, and the size check further down
        // can override it. A null result list is replaced by an empty one, so the adapter is never
        // given null.
        if (result.getResults() == null) {
            hasMore = false;
            items = new ArrayList<>();
        } else if (result.getResults().size() == 0) {
            hasMore = false;
            items = result.getResults();
        } else {
            hasMore = true;
            items = result.getResults();
        }
        // Moves the page counter on for the next request, e.g. "1" becomes "2". This happens even
        // when the page came back empty.
        start = (Integer.valueOf(start) + 1) + "";

        // A page shorter than the requested size of 10 is treated as the last one. Ten items leave
        // hasMore true and seven set it false, so a final page that happens to be full leads to
        // one more request.
        if (items.size() < 10) {
            hasMore = false;
        }
        // The footer goes back to Idle first and is switched to TheEnd only when no pages remain.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        if (!hasMore) {
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        mLoadingFooter.setLoadingText("没有更多订单了");
        final List<AllFlightOrder.ResultsBean> finalItems = items;
        // Adapter changes are posted to DeviceInfo's handler. On refresh the old rows are cleared
        // before the new items are appended; otherwise the page is added after the existing rows.
        DeviceInfo.getHandler().post(new Runnable() {
            @SuppressWarnings("unchecked")
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                if (refresh) {
                    adapter.clear();
                }
                adapter.loadMore(finalItems);
                AirlineOrderListFragment.this.adapter.setKeyword(keyword);
                AirlineOrderListFragment.this.adapter.setBookerMode(orderRequest.getSearch_category());
                // The fragment may be detached or unbound before this runnable runs, so the filter
                // row is touched only while the fragment is added and its views are still bound.
                if (!isAdded() || llOrderFilter == null) {
                    return;
                }
                // The filter row is hidden while the request holds name-or-phone search text and
                // shown otherwise.
                if (StringUtil.isEmpty(orderRequest.getName_or_phone())) {
                    llOrderFilter.setVisibility(View.VISIBLE);
                } else {
                    llOrderFilter.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Takes the caller's request object as the new query, switches the empty view to the no-match
     * message and reloads from the first page.
     */
    public void applyFilter(OrderListRequest orderRequest) {
        this.orderRequest = orderRequest;
        setEmptyView(R.drawable.icon_order_search_empty, "没有符合条件的订单");
        loadFirstPage();
    }

    @OnClick(R.id.ll_order_filter)
    public void onViewClicked() {
        // Shows the filter view, loaded with the current request and the plane product code. The
        // confirm listener is set again on every click, and on confirm the icon is updated to show
        // whether a filter is active before the new request is applied.
        orderFilterView.show();
        orderFilterView.applyRequest(orderRequest, Constants.ProductType.PLANE.getCode());
        orderFilterView.setConfirmgOrderFilterListener(new OrderFilterView.ConfirmListener() {
            @Override
            public void onConfirm(OrderListRequest orderRequest, boolean hasFilter) {
                if (hasFilter) {
                    ivOrderFilter.setImageResource(R.drawable.icon_order_has_filter);
                } else {
                    ivOrderFilter.setImageResource(R.drawable.ic_order_filter);
                }
                applyFilter(orderRequest);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls llOrderFilter, which the runnable posted by showOrders checks before
        // using it.
        ButterKnife.unbind(this);
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * Stored only; it reaches the adapter the next time showOrders posts a page.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
