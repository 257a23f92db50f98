/*
 * Shows a paged list of past trips and lets the user open a trip's order or delete the trip. The
 * base list fragment calls fetchData with a listener, and parseData turns each HistorialTravel
 * response into rows for AttentionTravelAdapter. parseData and fetchData share pageIndex and
 * hasMore: parseData advances the page after a full page, and fetchData requests whatever page is
 * current. A row's child views drive the actions: one opens the order detail screen chosen by
 * business type, and the other confirms in a dialog, deletes the trip on the server and then calls
 * load().
 */
package com.talnelia.fenbeitong.ui.attention.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.MsgCenter.fragment.BaseRecyclerListFragment;
import com.talnelia.fenbeitong.ui.attention.adapter.AttentionTravelAdapter;
import com.talnelia.fenbeitong.ui.attention.model.HistorialTravel;
import com.talnelia.fenbeitong.ui.attention.model.TripChildListBean;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;

import java.util.List;

import javax.annotation.Nullable;

/**
 * HistorialTravel is the raw response type and TripChildListBean is the row type that parseData
 * extracts from it.
 */
public class HistoryTravelFragment extends BaseRecyclerListFragment<HistorialTravel, TripChildListBean> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_travel;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter is created with a null list, so it holds no rows until data arrives.
        return new AttentionTravelAdapter(null);
    }

    @Override
    protected void initViews(View view) {
        setLoadMoreEnabled(true);
        setEmptyView(R.drawable.icon_trip_empty,"暂无历史行程");
        // Taps are told apart by the id of the child view pressed, and position picks the row in
        // the adapter.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The trip is captured as final because both the dialog and the delete request
                // callbacks read it later.
                final TripChildListBean tripBean = (TripChildListBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.tv_go2order:
                        openOrderDetail(tripBean);
                        break;
                    case R.id.tv_delete_travel:
                        // The left button reads 取消 in colour c006 and the right button reads 删除行程
                        // in red.
                        DialogUtil.build2BtnTitleConfirmRightDialog(getActivity(),
                                "确认删除行程?"
                                , "行程信息删除后无法恢复","取消",getResources().getColor(R.color.c006),"删除行程",getResources().getColor(R.color.c_order_red),true,
                                new DialogUtil.DialogListener2Btn() {
                                    @Override
                                    public void onPositiveClick(View v) {

                                    }

                                    // the right-hand "删除行程" button confirms the deletion
                                    @Override
                                    public void onNegativeClick(View v) {
                                        // The trip is deleted by its own id, not by its order id.
                                        ApiRequestFactory.deleteHistorialTravel(this, tripBean.getId(), new ApiRequestListener() {
                                            @Override
                                            public void onSuccess(Object response) {
                                                handleDeleteSuccess((BaseBean) response);
                                            }

                                            @Override
                                            public void onFailure(long code, String msg, @Nullable String tag) {
                                                // On failure only the server's message is shown, and
                                                // the list is left as it was.
                                                ToastUtil.show(getActivity(),msg);
                                            }

                                            @Override
                                            public void onFinish() {

                                            }


                                            // After a toast, load() is called so the list no
                                            // longer shows the deleted trip.
                                            public void handleDeleteSuccess(BaseBean response){
                                                ToastUtil.show(getActivity(),"删除成功");
                                                load();
                                            }

                                        });
                                    }
                                }).show();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * The detail screen is chosen by business_type, and the order id is passed to it, so each type
     * needs a matching detail activity.
     */
    private void openOrderDetail(TripChildListBean data) {
        if (data != null) {
            String orderId = data.getOrder_id();

            switch (data.getBusiness_type()) {
                // 国内机票
                case 1:
                    getActivity().startActivity(FlightOrderDetailActivity.newOrderIntent(getActivity(), orderId));
                    break;
                //国际机票
                case 2:
                    getActivity().startActivity(InternationalFlightOrderDetailActivity.createIntent(getActivity(), orderId));
                    break;
                //火车票
                case 3:
                    getActivity().startActivity(TrainOrderDetailActivity.newIntent(getActivity(), orderId));
                    break;
                //用车
                case 4:
                // Business types 4, 5 and 6 all open the car order screen.
                case 5:
                case 6:
                    getActivity().startActivity(CarOrderDetailActivity.newIntent(getActivity(), orderId));
                    break;
                //酒店
                case 7:
                    getActivity().startActivity(HotelOrderDetailActivity.buildIntent(getActivity(), orderId));
                    break;
                // Unknown types, like a null row, open nothing.
                default:
                    break;
            }
        }
    }


    @Override
    protected void fetchData(boolean isRefresh, ApiRequestListener listener) {
        // isRefresh is not used here. The page requested is whatever pageIndex parseData last
        // left.
        ApiRequestFactory.getAttentionHistorialTravel(this, pageIndex, listener);
    }

    @Override
    protected List<TripChildListBean> parseData(HistorialTravel data, boolean isRefresh) {
        // A null result is returned when the response or its trip list is missing, and hasMore and
        // pageIndex are left unchanged.
        List<TripChildListBean> result = null;
        if (data != null && data.getTrip_list() != null) {

            // a full page of 20 means there may be more to load
            if (data.getTrip_list().size() < 20) {
                // For example, a page of 7 trips is taken as the last page, and pageIndex stays
                // where it is.
                hasMore = false;
            } else {
                hasMore = true;
                // For example, a page of exactly 20 trips moves pageIndex from 1 to 2, so the next
                // fetchData asks for page 2.
                pageIndex++;
            }
            result = data.getTrip_list();
        }
        return result;
    }
}
