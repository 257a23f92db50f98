/*
 * Shows hotel orders as a paged list on top of BaseListFragment. Paging runs from sendRequest
 * through processResponse to showOrders, like the dining list. This class also keeps its own
 * HotelOrderAdapter reference. After each page it passes the adapter the stored keyword and a user
 * type taken from the host activity. The shared OrderListRequest is filled per host or replaced by
 * the filter panel through applyRequest, which reloads from the first page.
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
import com.talnelia.fenbeitong.ui.order.HotelOrderActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.OrderFilterView;
import com.talnelia.fenbeitong.ui.order.OrderSearchActivity;
import com.talnelia.fenbeitong.ui.order.adapter.HotelOrderAdapter;
import com.talnelia.fenbeitong.ui.order.model.HotelOrder;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.view.LoadingFooter;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderListFragment extends BaseListFragment {
    private int state;
    /**
     * Set in newAdapter so showOrders can call the HotelOrderAdapter-specific setters without
     * casting.
     */
    private HotelOrderAdapter adapter;
    /**
     * Passed to the adapter each time a page is shown.
     */
    private String keyword;
    private OrderListRequest request = new OrderListRequest();

    @Bind(R.id.ll_order_filter)
    LinearLayout llOrderFilter;
    @Bind(R.id.order_filter_view)
    OrderFilterView orderFilterView;
    @Bind(R.id.iv_order_filter)
    ImageView ivOrderFilter;

    @Override
    protected void processResponse(Object response, boolean refresh) {
        HotelOrder orderList = (HotelOrder) response;
        showOrders(orderList, refresh);
    }


    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_hotel_order_list;
    }

    @Override
    protected void initContentView(View initedView) {
        // Default empty view for the plain list. The search and filter paths swap in the no-match
        // image and text.
        setEmptyView(R.drawable.icon_order_empty_list, "暂无此类订单");
        setResumeGetData(true);
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        adapter = new HotelOrderAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void sendRequest(String start) {

        // The host activity decides where the filters come from. Under any other host no request
        // is sent.
        if (getActivity() instanceof HotelOrderActivity) {
            request.setPage_size(10);
            request.setState(state);
            request.setSearch_category(((HotelOrderActivity) getActivity()).getOrderCategory());
            // start is the page index held as a string; a non-numeric value throws
            // NumberFormatException here.
            request.setPage_index(Integer.parseInt(start));
            request.setOrder_type(((HotelOrderActivity) getActivity()).getOrderType());
            ApiRequestFactory.getHotelOrderList(this, request, mListener);
        } else if (getActivity() instanceof OrderSearchActivity) {
            setEmptyView(R.drawable.icon_order_search_empty, "没有符合条件的订单");

            // Adopts the search activity's request object. Only page size and index are set on it
            // here; its other fields stay as that activity left them.
            request = ((OrderSearchActivity) getActivity()).getOrderRequest();

            request.setPage_size(10);
            request.setPage_index(Integer.parseInt(start));
            ApiRequestFactory.getHotelOrderList(this, request, mListener);
        }

    }

    /**
     * Takes the request confirmed in the filter panel, switches to the no-match empty view and
     * restarts through loadFirstPage.
     */
    public void applyRequest(OrderListRequest request) {
        this.request = request;
        setEmptyView(R.drawable.icon_order_search_empty, "没有符合条件的订单");
        loadFirstPage();
    }

    /**
     * hasMore ends false for null, empty or short results. For example, 10 results keep the footer
     * Idle and 4 set TheEnd. start then advances by one, so "1" becomes "2" for the next request.
     */
    protected void showOrders(HotelOrder orderList, boolean refresh) {
        final List<HotelOrder.ResultsBean> orders;
        if (orderList.getResults() == null) {
            orders = new ArrayList<>();
            hasMore = false;
        } else if (orderList.getResults().size() == 0) {
            orders = orderList.getResults();
            hasMore = false;
        } else {
            orders = orderList.getResults();
            hasMore = true;
        }
        start = Integer.valueOf(start) + 1 + "";
        if (orders.size() < 10) {
            hasMore = false;
        }
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        if (!hasMore)
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        mLoadingFooter.setLoadingText("没有更多订单了");
        // The adapter update runs later on DeviceInfo's handler. A refresh clears the old rows
        // first; otherwise the page is appended.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                if (refresh)
                    adapter.clear();
                adapter.loadMore(orders);

                // The user type comes from the order category under HotelOrderActivity or the
                // search category under OrderSearchActivity. Under any other host it is left
                // unchanged.
                HotelOrderListFragment.this.adapter.setKeyword(keyword);
                if (getActivity() instanceof HotelOrderActivity) {
                    HotelOrderListFragment.this.adapter.setUserType(((HotelOrderActivity) getActivity()).getOrderCategory());
                } else if (getActivity() instanceof OrderSearchActivity) {
                    HotelOrderListFragment.this.adapter.setUserType(((OrderSearchActivity) getActivity()).getSearchCategory());
                }

                // The fragment may be detached or unbound by the time this runs, hence both
                // checks. The filter row is hidden while a name or phone search term is set.
                if (isAdded() && llOrderFilter != null) {
                    if (StringUtil.isEmpty(request.getName_or_phone())) {
                        llOrderFilter.setVisibility(View.VISIBLE);
                    } else {
                        llOrderFilter.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> l, View view, int position, long id) {
        // The position is shifted down by one before indexing the adapter; list position 1 reads
        // adapter item 0.
        HotelOrder.ResultsBean order = (HotelOrder.ResultsBean) getAdapter().getItem(position - 1);
        Intent intent = HotelOrderDetailActivity.buildIntent(getActivity(), order.getOrder_id());
        startActivity(intent);

    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.ll_order_filter)
    public void onViewClicked() {
        orderFilterView.show();
        // Preloads the panel with the current request and the hotel product code. On confirm, the
        // icon reflects whether any filter is active, and the new request triggers a reload.
        orderFilterView.applyRequest(request, Constants.ProductType.HOTEL.getCode());
        orderFilterView.setConfirmgOrderFilterListener(new OrderFilterView.ConfirmListener() {
            @Override
            public void onConfirm(OrderListRequest orderListRequest, boolean isFiltered) {
                if (isFiltered) {
                    ivOrderFilter.setImageResource(R.drawable.icon_order_has_filter);
                } else {
                    ivOrderFilter.setImageResource(R.drawable.ic_order_filter);
                }
                applyRequest(orderListRequest);
            }
        });
    }

    /**
     * Not applied at once; the keyword reaches the adapter the next time showOrders posts its
     * update.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
