/*
 * Shows a pull-to-refresh list of invalid coupons fetched from the API, with an empty or error
 * panel shown in place of the list when nothing loads. onCreate builds the list over a tickets
 * list that the adapter also holds, then starts a load. refresh clears that list before loading
 * again. The request callback either appends the results or passes a code to showEmptyView, which
 * chooses the text, image and retry behavior from that code. Only one of the list and the panel is
 * made visible at a time.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.wallet.adapter.FenBeiEffectiveTicketAdapter;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 无效优惠券
 */
public class InvalidTicketActivity extends BaseRefreshActivity {

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.emptyview_tip)
    TextView emptyviewTip;

    @Bind(R.id.ticket_list_view)
    RecyclerView ticketListView;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;

    private FenBeiEffectiveTicketAdapter adapter;
    /**
     * This is the same list instance the adapter was built with. Changing it and then calling
     * notifyDataSetChanged updates the view, but assigning a new list here would cut it off from
     * the adapter.
     */
    private List<FenBeiEffectiveTicketBean> tickets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invalid_ticket);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Binding must come before initTicketList, which uses ticketListView.
        ButterKnife.bind(this);

        initTicketList();
        loadInvalidTickets();
    }

    @Override
    protected void refresh() {
        // Clearing first stops a reload from appending onto old rows. For example, with 3 tickets
        // shown, a pull empties the list, then onSuccess adds the fresh results. An empty list is
        // left untouched.
        if (!ListUtil.isEmpty(tickets)) {
            tickets.clear();
            adapter.notifyDataSetChanged();
        }
        loadInvalidTickets();
    }

    private void initTicketList() {
        tickets = new ArrayList<>();
        adapter = new FenBeiEffectiveTicketAdapter(R.layout.item_invalid_ticket_list, tickets);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ticketListView.setAdapter(adapter);
        ticketListView.setLayoutManager(manager);
    }

    private void loadInvalidTickets() {
        startRefresh();
        ApiRequestFactory.getInvalidTicket(this, new ApiRequestListener<List<FenBeiEffectiveTicketBean>>() {
            @Override
            public void onSuccess(List<FenBeiEffectiveTicketBean> result) {
                showTickets(result);
            }

            public void showTickets(List<FenBeiEffectiveTicketBean> result) {
                // The -6 code matches none of showEmptyView's -1, -2 or -5 cases, so it falls to
                // the "no coupons" branch.
                if (ListUtil.isEmpty(result)) {
                    // -6: no data
                    showEmptyView("", -6L);
                } else {
                    // New results are appended, not swapped in, which relies on refresh having
                    // cleared the list.
                    tickets.addAll(result);
                    adapter.notifyDataSetChanged();
                    linearEmptyview.setVisibility(View.GONE);
                    ticketListView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String result) {
                ToastUtil.show(InvalidTicketActivity.this, msg);
                InvalidTicketActivity.this.showEmptyView(msg, code);
            }

            @Override
            public void onFinish() {
                // This stops the spinner, as showEmptyView also does.
                InvalidTicketActivity.this.stopRefresh();
            }
        });
    }

    @OnClick(R.id.ib_back)
    public void onViewClicked(View view) {
        // Only ib_back is handled. Any other id does nothing.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * Hides the list and shows the panel, then picks a state by code. -1 means load failed, with
     * tap to retry. -2 means no network, and taps are disabled. -5 means timeout, with a toast and
     * a retry guarded by ClickUtil. Any other code means no coupons. Every path ends by stopping
     * the refresh spinner.
     */
    public void showEmptyView(String msg, long code) {

        linearEmptyview.setVisibility(View.VISIBLE);
        ticketListView.setVisibility(View.GONE);
        {
            if (code == -1L) {//加载失败
                textEmptyview.setText("加载失败");
                emptyviewTip.setVisibility(View.VISIBLE);
                emptyviewTip.setText("请轻触屏幕重试");

                imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_failure_new));

                // The retry hides the panel before calling the base class's onRefresh.
                linearEmptyview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearEmptyview.setVisibility(View.GONE);
                        onRefresh();
                    }
                });
            } else if (code == -2L) {//网络异常
                textEmptyview.setText("网络异常");
                emptyviewTip.setVisibility(View.VISIBLE);
                emptyviewTip.setText("请检查您的网络");
                imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_no_network_new));

                // setClickable(false) stops taps on the panel. A listener left over from an
                // earlier -1 or -5 state is still attached but will not fire.
                linearEmptyview.setClickable(false);
            } else if (code == -5L) {//连接超时
                textEmptyview.setText("连接超时");
                emptyviewTip.setVisibility(View.VISIBLE);
                emptyviewTip.setText("请轻触屏幕重试");
                imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_overtime_new));
                ToastUtil.show(this, msg);

                linearEmptyview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This retry checks isRealClick, but the -1 retry above does not.
                        if(ClickUtil.isRealClick()){
                            linearEmptyview.setVisibility(View.GONE);
                            onRefresh();
                        }

                    }
                });
            } else {//暂无分贝券
                textEmptyview.setText("暂无分贝券");
                imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.icon_fenbei_ticket_empty));

                linearEmptyview.setClickable(false);
            }
            // This runs for every code, so the spinner stops even if onFinish does not follow.
            stopRefresh();
        }

    }
}
