/*
 * Shows the user's card voucher orders as a paged list built on BaseListFragment. sendRequest asks
 * the API for 10 orders starting at the current start value. processResponse receives each
 * response and passes it to updateOrderList. That method decides whether another page may exist,
 * advances start, sets the loading footer, and posts the adapter change to the DeviceInfo handler.
 * Tapping a row opens CardOrderDetailActivity for that order.
 */
package com.talnelia.fenbeitong.ui.card.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.card.CardOrderDetailActivity;
import com.talnelia.fenbeitong.ui.card.adapter.CardOrderListAdapter;
import com.talnelia.fenbeitong.ui.card.model.CardOrder;
import com.talnelia.fenbeitong.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡券订单列表
 */
public class CardOrderListFragment extends BaseListFragment {

    @Override
    protected void processResponse(Object result, boolean isRefresh) {
        // The cast is unchecked, so any non-null result that is not a CardOrder throws
        // ClassCastException here.
        updateOrderList((CardOrder) result, isRefresh);
    }


    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_card_order_list;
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
        return new CardOrderListAdapter(getActivity());
    }

    @Override
    protected void sendRequest(String start) {
        // The page size "10" must stay equal to the threshold in updateOrderList, which treats any
        // shorter page as the last one.
        ApiRequestFactory.getCardorderList(CardOrderListFragment.this, "10", start, mListener);
    }

    protected void updateOrderList(final CardOrder cardOrder, final boolean refresh) {
        // A null result leaves hasMore, start, the footer and the list unchanged.
        if (cardOrder == null) {
            return;
        }

        List<CardOrder.ResultsBean> items;
        // A missing results list is treated as an empty page, so the adapter still gets a non-null
        // list.
        if (cardOrder.getResults() == null) {
            hasMore = false;
            items = new ArrayList<>();
        } else if (cardOrder.getResults().size() == 0) {
            hasMore = false;
            items = cardOrder.getResults();
        } else {
            hasMore = true;
            items = cardOrder.getResults();
        }
        // start is a decimal string that goes up by one after every response, including empty
        // ones, so "1" becomes "2". A non-numeric start throws NumberFormatException.
        start = (Integer.valueOf(start) + 1) + "";



        // This overrides the branch above. With 7 orders that branch sets hasMore true and this
        // check sets it false, so only a full page of 10 keeps loading open.
        if (items.size() < 10) {
            hasMore = false;
        }
        // 设置状态
        mLoadingFooter.setState(LoadingFooter.State.Idle);

        // 没有更多订单
        if (!hasMore) {
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        mLoadingFooter.setLoadingText("没有更多订单了");

        final List<CardOrder.ResultsBean> finalItems = items;
        // clear and loadMore run together later on the handler's thread. finalItems exists because
        // the Runnable needs a variable that is never reassigned.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                // On refresh the old rows are dropped first, so the new page replaces the list
                // instead of being appended.
                if (refresh) {
                    adapter.clear();
                }
                adapter.loadMore(finalItems);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // 获取点击的订单item（列表首行为头部，故减一）
        CardOrder.ResultsBean orderItem = ((CardOrder.ResultsBean)getAdapter().getItem(position - 1));
        Intent intent = new Intent(getActivity(),CardOrderDetailActivity.class);
        // The detail screen receives the id under the key "order_id".
        intent.putExtra("order_id", orderItem.getOrder_id());
        startActivity(intent);
    }


}
