/*
 * Shows one voucher's operation-flow records in a pull-to-refresh list and opens the matching
 * order detail screen when a row is tapped. Each time the fragment turns visible, or the user
 * pulls to refresh, the shared tickets list is cleared and requestBills sends a TicketBillRequest
 * with the voucher id from the arguments. onSuccess passes the result to showBills, which appends
 * one of three lists chosen by the bundle_ticket_type argument. Failures and empty results go to
 * showEmptyState, which swaps the list for an error panel, and onFinish stops the spinner.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.card.CardOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.DiningOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.MovieOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TakeawayOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.ui.wallet.adapter.TicketListAdapter;
import com.talnelia.fenbeitong.ui.wallet.model.TicketBean;
import com.talnelia.fenbeitong.ui.wallet.model.TicketBillListBean;
import com.talnelia.fenbeitong.ui.wallet.model.TicketBillRequest;

import java.util.ArrayList;
import java.util.List;

public class FenbeiTicketBillFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, ApiRequestListener {
    @Bind(R.id.img_emptyview)
    ImageView emptyImgView;
    @Bind(R.id.text_emptyview)
    TextView emptyTextView;
    @Bind(R.id.linear_emptyview)
    LinearLayout emptyView;
    @Bind(R.id.emptyview_tip)
    TextView emptyviewTip;
    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Backing list shared with the adapter; showBills only appends to it, so it is cleared before
     * each request to avoid duplicate rows.
     */
    private List<TicketBean> tickets;
    private TicketListAdapter adapter;
    /**
     * Re-read from the arguments on every request, so bundle_ticket_voucherId must be present
     * before the fragment is shown.
     */
    private String voucherId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_bill, container, false);
        ButterKnife.bind(this, view);
        tickets = new ArrayList<>();
        // The adapter wraps the same list object the request callbacks fill, and showBills calls
        // adapter.update after appending.
        adapter = new TicketListAdapter(getContext(), tickets);
        mListView.setAdapter(adapter);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        mSwipeLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.c002));
        mListView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fresh request runs each time the fragment turns visible; becoming hidden triggers
        // nothing.
        if (isVisibleToUser) {
           if (!ListUtil.isEmpty(tickets)) {
                tickets.clear();
            }
            requestBills();
        }
    }

    private void requestBills() {
        voucherId = getArguments().getString("bundle_ticket_voucherId");
        // The views may not be bound yet if visibility is reported before onCreateView; the
        // request is still sent, but the panel and spinner changes are skipped.
        if (mSwipeLayout != null) {
            emptyView.setVisibility(View.GONE);
            mSwipeLayout.setVisibility(View.VISIBLE);
            showRefreshing();
        }
        TicketBillRequest request = new TicketBillRequest();
        request.setVoucherId(voucherId);
        // This fragment is passed as the listener, so the result returns through onSuccess,
        // onFailure and onFinish.
        ApiRequestFactory.getFenbeiTicketBill(this, request, this);
    }

    @Override
    public void onRefresh() {
        // Cleared before refetching because showBills appends; without this a refresh would show
        // every record twice.
        if (!ListUtil.isEmpty(tickets)) {
            tickets.clear();
        }
        requestBills();
    }


    /**
     * Does its work 100 ms later on a new Handler, and only while the fragment is still added.
     * error_code picks the panel: -1 and -5 make it tap-to-retry through onRefresh, -2 shows the
     * network message and makes it not clickable, and any other code, such as the -6 from
     * showBills, shows the no-records text. message is toasted only for -5.
     */
    public void showEmptyState(final String message, final long error_code) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (isAdded()) {
                    emptyView.setVisibility(View.VISIBLE);
                    mSwipeLayout.setVisibility(View.GONE);
                    if (error_code == -1L) {
                        // 加载失败
                        emptyTextView.setText("加载失败");
                        emptyviewTip.setVisibility(View.VISIBLE);
                        emptyviewTip.setText("请轻触屏幕重试");

                        emptyImgView.setImageDrawable(getResources().getDrawable(
                                R.drawable.pic_failure_new));

                        // Tapping hides the panel and reruns the request; requestBills then shows
                        // the refresh layout again.
                        emptyView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                emptyView.setVisibility(View.GONE);
                                onRefresh();
                            }
                        });
                    } else if (error_code == -2L) {
                        // 网络异常
                        emptyTextView.setText("网络异常");
                        emptyviewTip.setVisibility(View.VISIBLE);
                        emptyviewTip.setText("请检查您的网络");
                        emptyImgView.setImageDrawable(getResources().getDrawable(
                                R.drawable.pic_no_network_new));
                        // Turns clickability off so a retry listener left by an earlier -1 or -5
                        // state no longer fires.
                        emptyView.setClickable(false);
                    } else if (error_code == -5L) {
                        // 网络请求超时
                        emptyTextView.setText("连接超时");
                        emptyviewTip.setVisibility(View.VISIBLE);
                        emptyviewTip.setText("请轻触屏幕重试");
                        emptyImgView.setImageDrawable(getResources().getDrawable(
                                R.drawable.pic_overtime_new));
                        ToastUtil.show(getActivity(), message);

                        emptyView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the -1 branch, this retry only runs when
                                // ClickUtil.isRealClick() returns true.
                                if (ClickUtil.isRealClick()) {

                                    emptyView.setVisibility(View.GONE);
                                    onRefresh();
                                }
                            }
                        });
                    } else {

                        // emptyviewTip is left alone, so it keeps whatever visibility and text an
                        // earlier error state gave it.
                        emptyTextView.setText("暂无流水记录");
                        emptyImgView.setImageDrawable(getResources().getDrawable(
                                R.drawable.non_spent_empty));
                        emptyView.setClickable(false);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes the bill request always answers with a TicketBillListBean.
        showBills((TicketBillListBean)response);
    }

    public void showBills(TicketBillListBean bills){
        // Types "0", "1" and "2" select the total, payment and refund flow lists; any other value
        // appends nothing and shows no empty panel. For example, type "2" with an empty refund
        // list calls showEmptyState("", -6), which 100 ms later shows the no-records text.
        String type = getArguments().getString("bundle_ticket_type");
        if ("0".equals(type)) {
            if (ListUtil.isEmpty(bills.getTotalVouchersOperationFlowList())){
                showEmptyState("", -6L);
            } else {
                tickets.addAll(bills.getTotalVouchersOperationFlowList());
            }
        } else if ("1".equals(type)) {
            if (ListUtil.isEmpty(bills.getPaymentVouchersOperationFlowList())){
                showEmptyState("", -6L);
            } else {
                tickets.addAll(bills.getPaymentVouchersOperationFlowList());
            }
        } else if ("2".equals(type)) {
            if (ListUtil.isEmpty(bills.getRefundVouchersOperationFlowList())){
                showEmptyState("", -6L);
            } else {
                tickets.addAll(bills.getRefundVouchersOperationFlowList());
            }
        }

        // Called in every branch, so the adapter refreshes even when nothing was added.
        adapter.update(tickets);
    }

    @Override
    public void onFailure(long errorCode, String message, @javax.annotation.Nullable String detail) {
        // The message is toasted here and, for code -5, toasted again by showEmptyState.
        ToastUtil.show(getContext(), message);
        showEmptyState(message, errorCode);
    }

    @Override
    public void onFinish() {
        // Stops the spinner whether the request succeeded or failed.
        hideRefreshing();
        Log.v("dev", "onFinish()");
    }

    public void showRefreshing() {
        // Both spinner methods post with the same 100 ms delay to the layout, so a show followed
        // by a hide runs in that order.
        mSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setRefreshing(true);
            }
        }, 100);
    }

    public void hideRefreshing(){
        mSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TicketBean item = adapter.getItem(position);
        // A null item means the tap is ignored.
        if (item != null) {
            int type = item.getBusinessType();
            String orderId = item.getFbOrderId();
            // businessType selects the detail screen and every case passes the row's fbOrderId; a
            // code with no case, such as 0, opens nothing.
            switch (type){
                case 3:
                    startActivity(CarOrderDetailActivity.newIntent(getContext(), orderId));
                    break;
                case 7:
                    startActivity(FlightOrderDetailActivity.newOrderIntent(getContext(), orderId));
                    break;
                case 11:
                    startActivity(HotelOrderDetailActivity.buildIntent(getContext(), orderId));
                    break;
                case 15:
                    startActivity(TrainOrderDetailActivity.newIntent(getContext(), orderId));
                    break;
                case 30:
                    startActivity(DiningOrderDetailActivity.createIntent(getContext(), orderId));
                    break;
                case 40:
                    startActivity(InternationalFlightOrderDetailActivity.createIntent(getContext(), orderId));
                    break;
                case 50 :
                    startActivity(TakeawayOrderDetailActivity.createIntent(getContext(), orderId));
                    break;
                case 124: // 电影票
                    startActivity(MovieOrderDetailActivity.createIntent(getContext(), orderId));
                    break;
                case 20:
                    startActivity(PurchaseOrderDetailActivity.newIntent(getContext(), orderId));
                    break;
                case 123:
                    // 卡券
                    startActivity(CardOrderDetailActivity.newIntent(getContext(), orderId));
                    break;
                default:
                    break;
            }
        }
    }
}
