/*
 * Shows one tab of takeaway orders as a paged list inside TakeawayOrderActivity. It uses the
 * inherited start, hasMore, mLoadingFooter and mListener from BaseListFragment. sendRequest fills
 * one reused OrderListRequest from this fragment's orderCategory and the host's search category
 * and order type, then calls one of two endpoints. Each response reaches loadOrders through
 * processResponse; loadOrders advances the page, decides whether more pages remain and posts the
 * adapter update through DeviceInfo's handler. The host must be a TakeawayOrderActivity, because
 * sendRequest and the posted update cast getActivity() to it.
 */
package com.talnelia.fenbeitong.ui.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.order.OrderFilterView;
import com.talnelia.fenbeitong.ui.order.TakeawayAfterSaleActivity;
import com.talnelia.fenbeitong.ui.order.TakeawayOrderActivity;
import com.talnelia.fenbeitong.ui.order.TakeawayOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.adapter.TakeawayOrderAdapter;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.ui.order.model.TakeawayOrder;
import com.talnelia.fenbeitong.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

//订单列表，点击item进入订单详情页面
public class TakeawayOrderFragment extends BaseListFragment  {
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @Bind(R.id.fl_line)
    FrameLayout flLine;
    @Bind(R.id.iv_order_filter)
    ImageView ivOrderFilter;
    @Bind(R.id.ll_order_filter)
    LinearLayout llOrderFilter;
    @Bind(R.id.order_filter_view)
    OrderFilterView orderFilterView;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;

    /**
     * Typed reference to the same object newAdapter returns. It is kept so the posted update can
     * call TakeawayOrderAdapter.setViewMode.
     */
    private TakeawayOrderAdapter adapter;
    /**
     * A single request object is rewritten on every page. order_type is set only on the
     * non-company branch, and onItemClick reads it back.
     */
    private OrderListRequest orderRequest = new OrderListRequest();

    @Override
    protected void processResponse(Object json, boolean hasMore) {
        // The base class's hasMore argument becomes loadOrders' isReset, so it decides whether the
        // adapter is cleared before the new items are appended.
        loadOrders((TakeawayOrder) json, hasMore);
    }


    /**
     * Written by both setTabIndex and setOrderCategory. It is sent as order_category and checked
     * in onItemClick.
     */
    private int orderCategory;

    /**
     * The tab's position is the order category the list asks for.
     */
    public void setTabIndex(int tabIndex) {
        this.orderCategory = tabIndex;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_takeaway_order;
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
        adapter = new TakeawayOrderAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void sendRequest(String start) {
        // start is a decimal string such as "1"; a non-numeric value makes parseInt throw
        // NumberFormatException.
        orderRequest.setPage_index(Integer.parseInt(start));
        orderRequest.setPage_size(20);
        orderRequest.setOrder_category(orderCategory);
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        orderRequest.setSearch_category(((TakeawayOrderActivity) getActivity()).getOrderCategory());
        // search category 1 queries the company's orders
        if (orderRequest.getSearch_category() == 1) {
            ApiRequestFactory.getCompanyTakeawayOrderList(this, orderRequest, mListener);
        } else {
            orderRequest.setOrder_type(((TakeawayOrderActivity) getActivity()).getOrderType());
            ApiRequestFactory.getTakeawayOrderList(this, orderRequest, mListener);
        }
    }

    /**
     * A null response returns at once, leaving start, hasMore and the footer as they were.
     */
    protected void loadOrders(TakeawayOrder res, final boolean isReset) {
        if (res == null)
            return;

        final List<TakeawayOrder.ContentBean> items;
        // A null list becomes an empty one, so the size check and loadMore below always get a
        // list.
        if (res.getContent() == null) {
            hasMore = false;
            items = new ArrayList<>();
        } else if (res.getContent().size() == 0) {
            hasMore = false;
            items = res.getContent();
        } else {
            hasMore = true;
            items = res.getContent();
        }

        // Advances the page for every non-null response, even an empty one. For example, "3"
        // becomes "4".
        start = Integer.valueOf(start) + 1 + "";

        // The threshold is 10 while sendRequest asks for 20 per page. A page of 15 items keeps
        // hasMore true; a page of 9 ends paging.
        if (items.size() < 10) {
            hasMore = false;
        }

        // The footer goes to Idle first and only then to TheEnd, so a page that ends paging leaves
        // it in TheEnd.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        if (!hasMore)
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);

        mLoadingFooter.setLoadingText("没有更多订单了");
        // The adapter change runs later on the handler, which is why items and isReset are final
        // and captured.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                if (isReset)
                    adapter.clear();
                adapter.loadMore(items);
                // The view mode is reapplied after every load from the host's current search
                // category.
                TakeawayOrderFragment.this.adapter.setViewMode(((TakeawayOrderActivity) getActivity()).getOrderCategory());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is shifted down by one before indexing the adapter, so row 1 maps to
        // item 0.
        TakeawayOrder.ContentBean item = (TakeawayOrder.ContentBean) getAdapter().getItem(position - 1);
        // category 4 lists after-sale orders
        if (orderCategory == 4) {
            // Category 4 opens the after-sale screen with the order id, true, and the order_type
            // last stored on orderRequest.
            startActivity(TakeawayAfterSaleActivity.newIntent(getActivity(), item.getOrderId(), true, orderRequest.getOrder_type()));
        } else {
            Intent intent = new Intent(getActivity(), TakeawayOrderDetailActivity.class);
            // The detail screen gets the id under the "order_id" extra.
            intent.putExtra("order_id", item.getOrderId());
            startActivity(intent);
        }
    }

    /**
     * This writes the same field as setTabIndex; whichever runs last wins.
     */
    public void setOrderCategory(int orderCategory) {
        this.orderCategory = orderCategory;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which builds the view that llOrderFilter is
        // looked up in. The filter row is then hidden for every takeaway tab.
        ButterKnife.bind(this,contentView);
        llOrderFilter.setVisibility(View.GONE);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound fields are null until onCreateView binds again.
        ButterKnife.unbind(this);
    }
}
