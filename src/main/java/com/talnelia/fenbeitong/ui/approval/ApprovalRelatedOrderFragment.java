/*
 * Pages through the orders linked to one approval order and opens the matching order-detail screen
 * when a row is tapped. The base list fragment calls fetchData with the current pageIndex.
 * parseData then takes the rows from the response and uses the page size to decide whether another
 * page exists. orderId must be set through setOrderId before the first fetch, since every request
 * sends it.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MsgCenter.fragment.BaseRecyclerListFragment;
import com.talnelia.fenbeitong.ui.approval.adapter.ApprovalOrderAdapter;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalForm;
import com.talnelia.fenbeitong.ui.approval.model.ApprvalRelatedOrders;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;

import java.util.List;

public class ApprovalRelatedOrderFragment extends BaseRecyclerListFragment<ApprvalRelatedOrders, ApprovalForm.OrderListBean> {

    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approval_related_orders;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Starts with no data; rows arrive through parseData.
        return new ApprovalOrderAdapter(null);
    }

    @Override
    protected void initViews(View view) {
        // Gets the tapped row from the adapter and opens the detail activity for its item type
        // with the row's order id; types other than the four listed open nothing.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApprovalForm.OrderListBean orderBean = (ApprovalForm.OrderListBean) adapter.getItem(position);
                // item types: 3 car, 7 flight, 11 hotel, 15 train
                switch (orderBean.getItemType()) {
                    case 7:
                        startActivity(FlightOrderDetailActivity.newOrderIntent(getActivity(), orderBean.getOrder_id()));
                        break;
                    case 15:
                        startActivity(TrainOrderDetailActivity.newIntent(getActivity(), orderBean.getOrder_id()));
                        break;
                    case 11:
                        startActivity(HotelOrderDetailActivity.buildIntent(getActivity(), orderBean.getOrder_id()));
                        break;
                    case 3:
                        startActivity(CarOrderDetailActivity.newIntent(getActivity(), orderBean.getOrder_id()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * isLoadingMore is not used here; the page that comes back depends only on pageIndex, which
     * parseData advances.
     */
    @Override
    protected void fetchData(boolean isLoadingMore, ApiRequestListener<ApprvalRelatedOrders> listener) {
        ApiRequestFactory.getApprovalRelatedOrders(this, orderId, pageIndex, listener);
    }

    @Override
    protected List<ApprovalForm.OrderListBean> parseData(ApprvalRelatedOrders response, boolean isLoadingMore) {
        // A null response or null data returns null and leaves hasMore and pageIndex unchanged.
        List<ApprovalForm.OrderListBean> result = null;
        if (response != null && response.getData() != null) {
            // A page holds up to 20 rows. A full page of 20 sets hasMore and moves pageIndex on by
            // one, so the next fetch asks for the following page. A short page, such as 7 rows,
            // marks the end and leaves pageIndex where it is.
            if (response.getData().size() < 20) {
                hasMore = false;
            } else {
                hasMore = true;
                pageIndex++;
            }
            result = response.getData();
        }
        return result;
    }
}
