/*
 * Lists service orders in a single load without paging. sendRequest ignores the page index, and
 * showOrders always sets hasMore to false. Results are posted to DeviceInfo's handler, which
 * clears the adapter on refresh and appends the list only when it is not empty. Tapping a row
 * opens that order's detail activity.
 */
package com.talnelia.fenbeitong.ui.order.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.order.BemoreOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.adapter.BemoreOrderListAdapter;
import com.talnelia.fenbeitong.ui.order.model.BemoreOrder;

import java.util.List;

public class BemoreOrderListFragment extends BaseListFragment {


    @Override
    protected void processResponse(Object result, boolean refresh) {
        showOrders((List<BemoreOrder>) result, refresh);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_beomre_order_list;
    }

    @Override
    protected void initContentView(View view) {
        setEmptyView(R.drawable.icon_no_data_hotelorder, "暂无服务订单");
        setResumeGetData(true);
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new BemoreOrderListAdapter(getContext());
    }

    @Override
    protected void sendRequest(String start) {
        // The start index is not used, and no paging parameters are sent.
        ApiRequestFactory.bemoreOrderList(this, mListener);
    }

    protected void showOrders(final List<BemoreOrder> result, final boolean refresh) {
        // Set before the post, so the list counts as complete as soon as any response arrives.
        hasMore = false;
        DeviceInfo.getHandler().post(new Runnable() {
            @SuppressWarnings("unchecked")
            public void run() {
                if (refresh) {
                    ((BemoreOrderListAdapter) getAdapter()).clear();
                }
                // A null or empty result leaves the adapter as it was, apart from the clear done
                // on refresh.
                if (!ListUtil.isEmpty(result)) {
                    ((BemoreOrderListAdapter) getAdapter()).loadMore(result);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The list position runs one ahead of the adapter's data index, so tapping position 3
        // opens the order at index 2.
        BemoreOrder order = ((BemoreOrderListAdapter) getAdapter()).getData().get(position - 1);
        startActivity(BemoreOrderDetailActivity.newOrderIdIntent(getContext(), order.getId()));
    }
}
