/*
 * Lists after-sale service records page by page. sendRequest fills the shared OrderListRequest
 * from whichever activity hosts the fragment and sends it. showResults appends the reply and tells
 * the adapter which view mode to use, and a row tap opens the progress screen for that record. The
 * adapter field is the object newAdapter hands to the base class, so its refresh callback and
 * setViewMode both act on the list being shown. setOrderRequest swaps in a new request and reloads
 * from the first page.
 */
package com.talnelia.fenbeitong.ui.order.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.order.OrderSearchActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseAftermarketOrderListActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseAftermarketProgressActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderActivity;
import com.talnelia.fenbeitong.ui.order.adapter.PurchaseAftermarketAdapter;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.ui.order.model.PurchaseAfterMarket;
import com.talnelia.fenbeitong.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class PurchaseAftermarketFragment extends BaseListFragment {
    /**
     * Request reused for every page: the page fields are rewritten before each send, while the
     * other fields persist between sends.
     */
    private OrderListRequest orderRequest = new OrderListRequest();
    private PurchaseAftermarketAdapter adapter;

    @Override
    protected void processResponse(Object object, boolean isFirstPage) {
        showResults((PurchaseAfterMarket) object, isFirstPage);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_purchase_aftermarket;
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
        adapter = new PurchaseAftermarketAdapter(getContext());
        adapter.setListener(new PurchaseAftermarketAdapter.AftermarketListener() {
            @Override
            public void onRefresh() {
                // A refresh asked for by the adapter reloads page one and scrolls back to the top.
                loadFirstPageAndScrollToTop();
            }
        });
        return adapter;
    }

    @Override
    protected void sendRequest(String start) {
        // These three hosts send a request. Under any other activity nothing is sent and the
        // list stays empty.
        if (getActivity() instanceof PurchaseOrderActivity) {
            // start is parsed as the page index; non-numeric text throws NumberFormatException
            // here.
            orderRequest.setPage_index(Integer.parseInt(start));
            orderRequest.setPage_size(10);
            orderRequest.setSearch_category(((PurchaseOrderActivity) getActivity()).getOrderCategory());
            orderRequest.setOrder_type(((PurchaseOrderActivity) getActivity()).getOrderType());
            ApiRequestFactory.getAfterSaleLiist(this, orderRequest, mListener);
        } else if (getActivity() instanceof OrderSearchActivity) {
            // The field is replaced by the search activity's request on each call, so the filters
            // come from the search screen and only the page fields are set here.
            orderRequest = ((OrderSearchActivity) getActivity()).getOrderRequest();
            orderRequest.setPage_size(10);
            orderRequest.setPage_index(Integer.parseInt(start));
            ApiRequestFactory.getAfterSaleLiist(this, orderRequest, mListener);
        } else if (getActivity() instanceof PurchaseAftermarketOrderListActivity) {
            // The list opened after an after-sale is submitted: the user's own services.
            orderRequest.setPage_index(Integer.parseInt(start));
            orderRequest.setPage_size(10);
            ApiRequestFactory.getAfterSaleLiist(this, orderRequest, mListener);
        }
    }

    public void setOrderRequest(OrderListRequest orderRequest) {
        this.orderRequest = orderRequest;
        // The new request takes effect right away, because the list reloads from the first page
        // with it.
        loadFirstPage();
    }

    protected void showResults(final PurchaseAfterMarket orders, final boolean refresh) {
        final List<PurchaseAfterMarket.ResultsBean> newItems;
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
        // start advances by one per reply, so "3" becomes "4".
        start = String.valueOf(Integer.valueOf(start) + 1);
        // Fewer than 10 results ends paging, the same number as the page size sent in sendRequest.
        // For example, 10 results keeps hasMore true, while 9 sets it false and the footer shows
        // TheEnd.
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
                // The view mode follows the search category of the request that was sent, and it
                // is applied after the rows are loaded.
                PurchaseAftermarketFragment.this.adapter.setViewMode(orderRequest.getSearch_category());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is one ahead of the adapter index, and the record's as_id selects
        // which progress screen opens.
        PurchaseAfterMarket.ResultsBean order = (PurchaseAfterMarket.ResultsBean) getAdapter().getItem(position - 1);
        startActivity(PurchaseAftermarketProgressActivity.buildIntent(getContext(), order.getAs_id()));
    }
}
