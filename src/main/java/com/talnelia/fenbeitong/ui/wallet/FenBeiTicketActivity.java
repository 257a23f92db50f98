/*
 * Displays the current user's usable tickets in a pull-to-refresh list, with a panel that takes
 * the list's place when loading fails or returns nothing. onCreate binds views, subscribes to the
 * event bus, sets up the list and starts the first load. refresh empties the shared tickets list
 * before reloading, and a TransferFinishEvent triggers the same refresh. Results are appended to
 * the list the adapter holds, and showErrorView picks by code whether the panel offers
 * tap-to-retry.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.content.Intent;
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
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.wallet.adapter.FenBeiEffectiveChooseAdapter;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;
import com.talnelia.fenbeitong.ui.wallet.model.TransferFinishEvent;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class FenBeiTicketActivity extends BaseRefreshActivity {

    @Bind(R.id.ticket_list_view)
    RecyclerView ticketListView;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.emptyview_tip)
    TextView emptyviewTip;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeLayout;

    private String userId;
    private String corpId;

    /**
     * This is the same list instance that is given to the adapter, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<FenBeiEffectiveTicketBean> tickets;
    private FenBeiEffectiveChooseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_walleat);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMessage receives events only while
        // the activity exists.
        EventBus.getDefault().register(this);

        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initUserInfo();
        initTicketList();
        loadTickets();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void refresh() {
        // Clearing first matters because loadTickets appends with addAll; without it a refresh
        // would show every ticket twice.
        if (!ListUtil.isEmpty(tickets)) {
            tickets.clear();
            adapter.notifyDataSetChanged();
        }
        loadTickets();
    }

    private void initUserInfo() {
        userId = UserPrefs.getInstance().getUserId();
        corpId = UserPrefs.getInstance().getUserComId();
    }

    private void initTicketList() {
        tickets = new ArrayList<>();
        adapter = new FenBeiEffectiveChooseAdapter(R.layout.item_ticket_list, tickets);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ticketListView.setAdapter(adapter);
        ticketListView.setLayoutManager(manager);
    }

    private void loadTickets() {
        // startRefresh shows the spinner; stopRefresh in onFinish, or in showErrorView, hides it
        // again.
        startRefresh();
        ApiRequestFactory.getEffectiveTicket(this, new ApiRequestListener<List<FenBeiEffectiveTicketBean>>() {
            @Override
            public void onSuccess(List<FenBeiEffectiveTicketBean> response) {
                // A null or empty response counts as having no tickets and is shown with code -6,
                // which falls into showErrorView's last branch.
                if (!ListUtil.isEmpty(response)) {
                    linearEmptyview.setVisibility(View.GONE);
                    ticketListView.setVisibility(View.VISIBLE);
                    tickets.addAll(response);
                    adapter.notifyDataSetChanged();
                } else {
                    showErrorView("", -6L);
                }
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String wholeMsg) {
                ToastUtil.show(FenBeiTicketActivity.this, msg);
                // The server's code picks the panel style: -1, -2 and -5 each show their own
                // message, and any other code shows the no-ticket panel.
                showErrorView(msg, code);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * One handler serves the back button, the title-bar right button and both transfer entries,
     * choosing by view id.
     */
    @OnClick({R.id.ib_back, R.id.btn_title_right, R.id.rl_transfer, R.id.tv_transfer_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_title_right:
                startActivity(new Intent(this, InvalidTicketActivity.class));
                break;
            case R.id.rl_transfer:
                startActivity(new Intent(this, TransferFenBeiTicketActivity.class));
                break;
            case R.id.tv_transfer_list:
                startActivity(new Intent(this, TransferFenBeiTicketRecordListActivity.class));
                break;
        }
    }

    /**
     * Shows the empty/error panel and hides the list. Codes -1 and -5 make the panel
     * tap-to-retry, while -2 and all other codes make it not clickable.
     */
    public void showErrorView(String errorInfo, long errorCode) {
        // The list is hidden whenever the panel is shown, so only one of the two is visible after
        // this call.
        stopRefresh();
        linearEmptyview.setVisibility(View.VISIBLE);
        ticketListView.setVisibility(View.GONE);
        {
            if (errorCode == -1) {
                //请求失败
                textEmptyview.setText("加载失败");
                emptyviewTip.setVisibility(View.VISIBLE);
                emptyviewTip.setText("请轻触屏幕重试");
                imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_failure_new));
                // Tapping hides the panel and hands off to the base class's onRefresh. A later -1
                // or -5 call replaces this listener.
                linearEmptyview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linearEmptyview.setVisibility(View.GONE);
                        onRefresh();//点击刷新列表
                    }
                });
            } else if (errorCode == -2) {
                //网络异常
                textEmptyview.setText("网络异常");
                emptyviewTip.setVisibility(View.VISIBLE);
                emptyviewTip.setText("请检查您的网络");
                imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_no_network_new));
                // setClickable(false) also stops a retry listener left by an earlier -1 or -5 call
                // from firing, because that listener is not removed.
                linearEmptyview.setClickable(false);
            } else if (errorCode == -5) {
                //timeout
                textEmptyview.setText("连接超时");
                emptyviewTip.setVisibility(View.VISIBLE);
                emptyviewTip.setText("请轻触屏幕重试");
                imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_overtime_new));
                ToastUtil.show(this, errorInfo);
                linearEmptyview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the -1 branch, this retry first checks ClickUtil.isRealClick, so
                        // a tap it rejects leaves the panel in place.
                        if (ClickUtil.isRealClick()) {
                            linearEmptyview.setVisibility(View.GONE);
                            onRefresh();//点击刷新列表
                        }
                    }
                });
            } else {
                // The tip line's visibility is not changed here, so it keeps whatever an earlier
                // call set.
                textEmptyview.setText("暂无分贝券");
                imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.icon_fenbei_ticket_empty));
                linearEmptyview.setClickable(false);
            }
        }
    }

    /**
     * POSTING delivers the event on the thread that posted it. refresh changes the adapter and
     * views, so the event has to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(TransferFinishEvent event) {
        refresh();
    }

}
