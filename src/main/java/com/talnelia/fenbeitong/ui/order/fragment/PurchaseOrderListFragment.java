/*
 * Lists purchase orders page by page and lets the user filter them. sendRequest builds the
 * OrderListRequest from the hosting activity and the state field. showOrders appends each reply
 * and updates the adapter's view mode, its order type and the filter row. The filter panel, opened
 * from that row, hands back a new request that setRequest uses to reload from page one. All of
 * these share the request field, so the filter panel opens with the filters of the last request
 * sent.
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
import com.talnelia.fenbeitong.ui.order.PurchaseOrderActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.adapter.PurchaseOrderAdapter;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.ui.order.model.PurchaseOrder;
import com.talnelia.fenbeitong.view.LoadingFooter;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderListFragment extends BaseListFragment {

    @Bind(R.id.ll_order_filter)
    LinearLayout llOrderFilter;
    @Bind(R.id.order_filter_view)
    OrderFilterView orderFilterView;
    @Bind(R.id.iv_order_filter)
    ImageView ivOrderFilter;
    /**
     * Current request: sendRequest rewrites its state and page fields on each call, and setRequest
     * replaces it whole.
     */
    private OrderListRequest request = new OrderListRequest();
    private PurchaseOrderAdapter adapter;
    /**
     * Order status sent as the request's state on every page; set it through setState before
     * loading.
     */
    private int state;

    @Override
    protected void processResponse(Object object, boolean isFirstPage) {
        showOrders((PurchaseOrder) object, isFirstPage);
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_purchase_order_list;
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
        adapter = new PurchaseOrderAdapter(getActivity());
        adapter.setListener(new PurchaseOrderAdapter.OnOrderActionListener() {
            @Override
            public void onRefreshOrderListener() {
            }
        });
        return adapter;
    }

    @Override
    protected void sendRequest(String start) {
        // Only these two hosts send a request, so under any other activity the list gets no reply.
        if (getActivity() instanceof PurchaseOrderActivity) {
            request.setState(state);
            request.setPage_index(Integer.parseInt(start));
            request.setPage_size(10);
            request.setOrder_type(((PurchaseOrderActivity) getActivity()).getOrderType());
            request.setSearch_category(((PurchaseOrderActivity) getActivity()).getOrderCategory());
            ApiRequestFactory.getpuchaseOrderList(this, request, mListener);
        } else if (getActivity() instanceof OrderSearchActivity) {
            // Under the search screen the field takes the search activity's request, so the filter
            // panel and later pages use the search filters.
            request = ((OrderSearchActivity) getActivity()).getOrderRequest();
            request.setState(state);
            request.setPage_index(Integer.parseInt(start));
            request.setPage_size(10);
            ApiRequestFactory.getpuchaseOrderList(this, request, mListener);
        }
    }

    public void setRequest(OrderListRequest request) {
        this.request = request;
        // A filtered result shows the search empty image and message in place of the plain ones
        // set in initContentView.
        setEmptyView(R.drawable.icon_order_search_empty, "没有符合条件的订单");
        loadFirstPage();
    }

    protected void showOrders(final PurchaseOrder orders, final boolean refresh) {

        final List<PurchaseOrder.ResultsBean> newItems;
        if (orders.getResults() == null) {
            hasMore = false;
            newItems = new ArrayList<>();
        } else if (orders.getResults().size() == 0) {//网络返回无数据
            hasMore = false;
            newItems = orders.getResults();
        } else {//网络有数据
            hasMore = true;
            newItems = orders.getResults();
        }
        // start advances once per reply, so "1" becomes "2"; a non-numeric start throws
        // NumberFormatException.
        start = String.valueOf(Integer.valueOf(start) + 1);
        // With a page size of 10, a short page marks the end. For example, 10 results keeps
        // hasMore true, while 4 sets it false and the footer shows TheEnd.
        if (newItems.size() < 10) {
            hasMore = false;
        }
        mLoadingFooter.setState(LoadingFooter.State.Idle);

        if (!hasMore) {
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        mLoadingFooter.setLoadingText("没有更多订单了");
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                if (refresh) {
                    adapter.clear();
                }
                adapter.loadMore(newItems);
                // The view mode comes from the host: the order category on the purchase screen, or
                // the search category on the search screen.
                if (getActivity() instanceof PurchaseOrderActivity) {
                    PurchaseOrderListFragment.this.adapter.setViewMode(((PurchaseOrderActivity) getActivity()).getOrderCategory());
                } else if (getActivity() instanceof OrderSearchActivity) {
                    PurchaseOrderListFragment.this.adapter.setViewMode(((OrderSearchActivity) getActivity()).getSearchCategory());
                }
                PurchaseOrderListFragment.this.adapter.setOrderType(request.getOrder_type());

                // The Runnable runs later, when the fragment may be detached or its views unbound
                // with llOrderFilter set to null, so both are checked first.
                if (isAdded() && llOrderFilter != null) {
                    // The filter row shows only when no name or phone search text is set, so a
                    // keyword search hides it.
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is one ahead of the adapter index, so row 1 maps to item 0.
        PurchaseOrder.ResultsBean order = (PurchaseOrder.ResultsBean) getAdapter().getItem(position - 1);

        Intent intent = new Intent(getActivity(), PurchaseOrderDetailActivity.class);
        // The order id is read from the clicked item's nested mall order.
        intent.putExtra("order_id", order.getMall_order().getOrder_id());
        startActivity(intent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.ll_order_filter)
    public void onViewClicked() {
        orderFilterView.show();
        // The panel is prefilled from the current request with the purchase product code, so it
        // opens showing the filters already applied.
        orderFilterView.applyRequest(request, Constants.ProductType.PURCHASE.getCode());
        // The confirm listener is set again each time the panel is opened.
        orderFilterView.setConfirmgOrderFilterListener(new OrderFilterView.ConfirmListener() {
            @Override
            public void onConfirm(OrderListRequest request, boolean isFilter) {
                // isFilter picks the icon: the has-filter icon when a filter is applied, and the
                // plain icon otherwise.
                if (isFilter) {
                    ivOrderFilter.setImageResource(R.drawable.icon_order_has_filter);
                } else {
                    ivOrderFilter.setImageResource(R.drawable.ic_order_filter);
                }
                // setRequest swaps in the confirmed request, switches the empty view and reloads
                // from page one.
                setRequest(request);
            }
        });
    }
}
