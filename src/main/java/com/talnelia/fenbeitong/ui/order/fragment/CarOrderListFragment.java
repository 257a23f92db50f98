/*
 * Shows a paged list of car orders in either a CarOrderActivity or an OrderSearchActivity.
 * sendRequest fills the shared orderRequest with page, state and size, then chooses one of two
 * list endpoints based on the search category. Responses go to showOrders, which decides whether
 * more pages exist, advances the page counter and posts the items to the adapter through
 * DeviceInfo's handler. The filter row opens OrderFilterView, and confirming it replaces
 * orderRequest and reloads page one. Tapping an order reopens CarActivity or shows the detail
 * page, depending on its status and whether it can still be processed.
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
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.OrderFilterView;
import com.talnelia.fenbeitong.ui.order.OrderSearchActivity;
import com.talnelia.fenbeitong.ui.order.adapter.CarOrderAdapter;
import com.talnelia.fenbeitong.ui.order.model.CarOrder;
import com.talnelia.fenbeitong.ui.order.model.CarOrderList;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.view.LoadingFooter;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CarOrderListFragment extends BaseListFragment {

    @Bind(R.id.ll_order_filter)
    LinearLayout llOrderFilter;
    @Bind(R.id.order_filter_view)
    OrderFilterView orderFilterView;
    @Bind(R.id.iv_order_filter)
    ImageView ivOrderFilter;
    private CarOrderAdapter adapter;
    /**
     * Set by the host and applied to the request for every host on every page.
     */
    private int orderState;
    /**
     * The query shared by sendRequest, showOrders and the filter. A filter confirm or the search
     * activity can replace it.
     */
    private OrderListRequest orderRequest = new OrderListRequest();
    /**
     * Handed to the adapter with each posted page.
     */
    private String keyword;

    @Override
    protected void processResponse(Object result, boolean refresh) {
        showOrders((CarOrderList) result, refresh);
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_car_order_list;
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
        adapter = new CarOrderAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void sendRequest(String start) {
        // CarOrderActivity writes its category and type onto the existing request, while
        // OrderSearchActivity replaces the request outright. With any other host the current
        // request is used unchanged.
        if (getActivity() instanceof CarOrderActivity) {
            orderRequest.setSearch_category(((CarOrderActivity) getActivity()).getOrderCategory());
            orderRequest.setOrder_type(((CarOrderActivity) getActivity()).getOrderType());
        } else if (getActivity() instanceof OrderSearchActivity) {
            setEmptyView(R.drawable.icon_order_search_empty, "没有符合条件的订单");
            orderRequest = ((OrderSearchActivity) getActivity()).getOrderRequest();
        }
        // Page, state and size are set for every host. parseInt throws if start is not numeric.
        orderRequest.setPage_index(Integer.parseInt(start));
        orderRequest.setState(orderState);
        orderRequest.setPage_size(10);
        // Category 1 goes to getCompanyCarOrderList and any other value to getCarOrderList. The
        // returned call is not stored.
        if (orderRequest.getSearch_category() == 1) {
            ApiRequestFactory.getCompanyCarOrderList(this, orderRequest, mListener);
        } else {
            ApiRequestFactory.getCarOrderList(this, orderRequest, mListener);
        }
    }

    public void applyFilter(OrderListRequest orderRequest) {
        this.orderRequest = orderRequest;
        setEmptyView(R.drawable.icon_order_search_empty, "没有符合条件的订单");
        loadFirstPage();
    }

    protected void showOrders(final CarOrderList result,
                               final boolean refresh) {
        List<CarOrder> items;
        // A null result list becomes an empty list, and an empty page sets hasMore false. The size
        // check below can then override hasMore.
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
        // Moves the page counter on, e.g. "2" becomes "3", even when no items came back.
        start = (Integer.valueOf(start) + 1) + "";

        // Any page below the page size of 10 ends paging. For example, 4 items set hasMore false,
        // while a full page of 10 leaves it true.
        if (items.size() < 10) {
            hasMore = false;
        }
        // The footer is reset to Idle and switched to TheEnd only when no more pages are expected.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        if (!hasMore) {
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        mLoadingFooter.setLoadingText("没有更多订单了");
        final List<CarOrder> finalItems = items;
        // The adapter is changed on DeviceInfo's handler. Refresh clears the old rows first;
        // otherwise the page is appended.
        DeviceInfo.getHandler().post(new Runnable() {
            @SuppressWarnings("unchecked")
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                if (refresh) {
                    adapter.clear();
                }
                adapter.loadMore(finalItems);
                CarOrderListFragment.this.adapter.setKeyword(keyword);
                // Booker mode is read from the host activity, not from orderRequest. With any
                // other host the adapter keeps its previous mode.
                if (getActivity() instanceof CarOrderActivity) {
                    CarOrderListFragment.this.adapter.setBookerMode(((CarOrderActivity) getActivity()).getOrderCategory());
                } else if (getActivity() instanceof OrderSearchActivity) {
                    CarOrderListFragment.this.adapter.setBookerMode(((OrderSearchActivity) getActivity()).getSearchCategory());
                }
                // By the time this runs the fragment may be detached or its views unbound, so the
                // filter row is left alone in that case.
                if (!isAdded() || llOrderFilter == null) {
                    return;
                }
                // The filter row is hidden while name-or-phone search text is present.
                if (StringUtil.isEmpty(orderRequest.getName_or_phone())) {
                    llOrderFilter.setVisibility(View.VISIBLE);
                } else {
                    llOrderFilter.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position minus one gives the adapter index, so tapping position 1 opens item 0.
        CarOrder order = (CarOrder) getAdapter().getItem(position - 1);
        getActivity();
        // Orders in these states reopen the car flow when still processable, otherwise the detail page
        if (order.getStatus() == 300
                || order.getStatus() == 400
                || order.getStatus() == 410
                || order.getStatus() == 500
                || order.getStatus() == 350) {
            if (order.isCan_process()) {
                // The whole order is passed under "car_order", the same key that showDetail uses.
                Intent intent = new Intent(getActivity(), CarActivity.class);
                intent.putExtra("car_order", order);
                startActivity(intent);
            } else {
                showDetail(order);
            }
        } else {
            showDetail(order);
        }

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
        // No in-flight call is kept here, so only the views are unbound, and showOrders checks
        // llOrderFilter before using it.
        ButterKnife.unbind(this);
    }

    /**
     * Sends the order id as text, e.g. 42 becomes "42", together with the full order object.
     */
    private void showDetail(CarOrder order) {
        Intent intent = new Intent(getActivity(), CarOrderDetailActivity.class);
        intent.putExtra("order_id", order.getOrder_id() + "");
        intent.putExtra("car_order", order);
        startActivity(intent);
    }

    /**
     * Gives the current request to the filter view both through setOrderListRequest and through
     * applyRequest with the car product code. The listener is set again on each click, and
     * confirming updates the icon to match the active filter and then reloads.
     */
    @OnClick(R.id.ll_order_filter)
    public void onViewClicked() {
        orderFilterView.show();
        orderFilterView.setOrderListRequest(orderRequest);
        orderFilterView.applyRequest(orderRequest, Constants.ProductType.CAR.getCode());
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

    /**
     * Read only when the next page is posted, so the new keyword applies from the following load.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
