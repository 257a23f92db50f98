/*
 * Shows dining orders as a paged list on top of BaseListFragment. The base class calls sendRequest
 * with a page index, and the reply arrives in processResponse. showOrders then advances the page
 * counter, sets the footer state and hands the rows to the adapter on the handler. The shared
 * OrderListRequest is filled from whichever host activity holds the fragment. The filter panel
 * opened by onViewClicked replaces that request through applyRequest, which reloads from the first
 * page. Tapping a row opens the detail screen for that order id.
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
import com.talnelia.fenbeitong.ui.order.DiningOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.DiningOrderListActivity;
import com.talnelia.fenbeitong.ui.order.OrderFilterView;
import com.talnelia.fenbeitong.ui.order.OrderSearchActivity;
import com.talnelia.fenbeitong.ui.order.adapter.DiningOrderAdapter;
import com.talnelia.fenbeitong.ui.order.model.DiningOrder;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.view.LoadingFooter;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订餐订单列表页面
 */

public class DiningOrderListFrament extends BaseListFragment {
    /**
     * Order state copied into the request on every sendRequest call under DiningOrderListActivity;
     * set from outside through setState.
     */
    private int state;
    /**
     * Request reused across pages. It is replaced whole by applyRequest, or by the search
     * activity's own object in sendRequest, so earlier field values do not survive those swaps.
     */
    private OrderListRequest request = new OrderListRequest();
    private String keyword;

    @Bind(R.id.ll_order_filter)
    LinearLayout llOrderFilter;
    @Bind(R.id.order_filter_view)
    OrderFilterView orderFilterView;
    @Bind(R.id.iv_order_filter)
    ImageView ivOrderFilter;

    @Override
    protected void processResponse(Object response, boolean refresh) {
        DiningOrder orderList = (DiningOrder) response;
        showOrders(orderList, refresh);
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_dining_order;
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
        return new DiningOrderAdapter(getActivity());
    }

    @Override
    protected void sendRequest(String start) {

        // The host activity decides where filters come from. Under any other host no request is
        // sent at all.
        if (getActivity() instanceof DiningOrderListActivity) {
            request.setState(state);
            // start is the page index held as a string, so a non-numeric value throws
            // NumberFormatException here.
            request.setPage_index(Integer.parseInt(start));
            // Page size 10 must stay in step with the "fewer than 10 rows" end-of-list check in
            // showOrders.
            request.setPage_size(10);
            request.setSearch_category(((DiningOrderListActivity) getActivity()).getOrderCategory());
            request.setOrder_type(((DiningOrderListActivity) getActivity()).getOrderType());
            ApiRequestFactory.getDiningOrderList(this, request, mListener);
        } else if (getActivity() instanceof OrderSearchActivity) {
            setEmptyView(R.drawable.icon_order_search_empty, "没有符合条件的订单");

            // Adopts the search activity's request object, so the search term and filters entered
            // there travel with this fragment's paging fields.
            request = ((OrderSearchActivity) getActivity()).getOrderRequest();
            request.setState(state);
            request.setPage_index(Integer.parseInt(start));
            request.setPage_size(10);
            ApiRequestFactory.getDiningOrderList(this, request, mListener);
        }
    }


    /**
     * Takes the request confirmed in the filter panel, switches to the no-match empty view and
     * starts again through the base class's loadFirstPage.
     */
    public void applyRequest(OrderListRequest request) {
        this.request = request;
        setEmptyView(R.drawable.icon_order_search_empty, "没有符合条件的订单");
        loadFirstPage();
    }

    /**
     * hasMore ends false when data is null, empty or shorter than one page. For example, 10 rows
     * keep the footer Idle so another page can load, while 7 rows set TheEnd. A null list is
     * replaced by an empty one so the adapter never receives null.
     */
    protected void showOrders(DiningOrder orderList, boolean refresh) {
        final List<DiningOrder.DataBean> orders;
        if (orderList.getData() == null) {
            orders = new ArrayList<>();
            hasMore = false;
        } else if (orderList.getData().size() == 0) {
            orders = orderList.getData();
            hasMore = false;
        } else {
            orders = orderList.getData();
            hasMore = true;
        }
        // Moves start on by one after every reply, so a reply to page "1" makes the next
        // sendRequest ask for "2".
        start = Integer.valueOf(start) + 1 + "";
        if (orders.size() < 10) {
            hasMore = false;
        }
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        if (!hasMore)
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        mLoadingFooter.setLoadingText("没有更多订单了");

        // Adapter changes run inside a Runnable posted to DeviceInfo's handler. A refresh clears
        // the old rows before adding the page; otherwise the page is appended.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                if (refresh)
                    adapter.clear();
                adapter.loadMore(orders);

                // The fragment may be detached or unbound before the posted Runnable runs, so the
                // filter row is touched only while both checks hold. The row is hidden whenever
                // the request carries a name or phone search term.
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
        // The list position is shifted down by one before indexing the adapter, so list position 1
        // maps to adapter item 0.
        DiningOrder.DataBean order = (DiningOrder.DataBean) getAdapter().getItem(position - 1);

        Intent intent = new Intent(getActivity(), DiningOrderDetailActivity.class);
        intent.putExtra("order_id", order.getOrder_id());
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView lets the filter views be found in the inflated layout;
        // onDestroyView undoes it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //订单过滤按钮点击事件
    @OnClick(R.id.ll_order_filter)
    public void onViewClicked() {
        // Opens the panel preloaded with the current request and the dinner product code. On
        // confirm, the icon reflects whether any filter is active, and applyRequest reloads with
        // the chosen request.
        orderFilterView.show();
        orderFilterView.applyRequest(request, Constants.ProductType.DINNER.getCode());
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

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
