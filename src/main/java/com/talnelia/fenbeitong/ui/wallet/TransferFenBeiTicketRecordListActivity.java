/*
 * Lists the user's ticket transfer records in a vertical RecyclerView with pull-to-refresh.
 * onCreate binds the views, builds the adapter over transferRecords and starts the first load.
 * refresh empties that list before loading again, so each response is appended to an empty list. A
 * non-empty response is shown in the list, while an empty response or a failure replaces the list
 * with the empty view through showEmptyState, whose text, image and tap behaviour depend on the
 * code passed in. Each load calls startRefresh, and stopRefresh is called both from onFinish and
 * from showEmptyState.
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

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.wallet.adapter.TransferRecordAdapter;
import com.talnelia.fenbeitong.ui.wallet.model.TransferRecordBean;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class TransferFenBeiTicketRecordListActivity extends BaseRefreshActivity {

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


    private TransferRecordAdapter recordAdapter;
    /**
     * The rows the adapter displays; every change to it is followed by notifyDataSetChanged so the
     * list on screen matches.
     */
    private List<TransferRecordBean> transferRecords;

    @Override
    protected void refresh() {
        // Clearing first keeps a reload from appending the new response after the old rows, and
        // notifying right away removes stale rows while the request runs.
        if (!ListUtil.isEmpty(transferRecords)) {
            transferRecords.clear();
            recordAdapter.notifyDataSetChanged();
        }
        loadTransferList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind. setupRecyclerView must run before
        // loadTransferList, because handleRecords writes into transferRecords and recordAdapter.
        setContentView(R.layout.activity_card_walleat_tranfer_record);
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar("分贝券转让记录", "");
        setupRecyclerView();
        loadTransferList();
    }

    private void setupRecyclerView() {
        transferRecords = new ArrayList<>();
        recordAdapter = new TransferRecordAdapter(R.layout.item_walleat_transfer_record, transferRecords);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ticketListView.setAdapter(recordAdapter);
        ticketListView.setLayoutManager(mLayoutManager);
    }

    private void loadTransferList() {
        startRefresh();
        ApiRequestFactory.getTransferList(this, new ApiRequestListener<List<TransferRecordBean>>() {
            @Override
            public void onSuccess(List<TransferRecordBean> response) {
                handleRecords(response);
            }

            public void handleRecords(List<TransferRecordBean> response) {
                // An empty response goes to showEmptyState with code -6, which matches none of -1,
                // -2 or -5, so the screen shows the no-records branch.
                if (!ListUtil.isEmpty(response)) {
                    transferRecords.addAll(response);
                    recordAdapter.notifyDataSetChanged();
                    // Hides an empty view left over from an earlier empty or failed load.
                    linearEmptyview.setVisibility(View.GONE);
                    ticketListView.setVisibility(View.VISIBLE);
                } else {
                    showEmptyState("", -6);
                }
            }

            @Override
            public void onFailure(long code, String message, @Nullable String tip) {
                // The server's message is toasted, and its code chooses the empty-view variant.
                ToastUtil.show(TransferFenBeiTicketRecordListActivity.this, message);
                showEmptyState(message, code);
            }

            @Override
            public void onFinish() {
                // Stops the refresh indicator started in loadTransferList.
                stopRefresh();
            }
        });
    }

    /**
     * Always hides the list and shows the empty view with the text, image and tap behaviour of
     * the code.
     */
    public void showEmptyState(String msg, long code) {
        // Stopping here as well covers callers that reach the empty state without going through
        // onFinish.
        stopRefresh();
        linearEmptyview.setVisibility(View.VISIBLE);
        ticketListView.setVisibility(View.GONE);
        {
            // Code -1 shows a load-failure message and makes the whole empty view a retry target:
            // a tap hides it and calls onRefresh.
            if (code == -1) {
                textEmptyview.setText("加载失败");
                emptyviewTip.setVisibility(View.VISIBLE);
                emptyviewTip.setText("请轻触屏幕重试");
                imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_failure_new));
                linearEmptyview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearEmptyview.setVisibility(View.GONE);
                        onRefresh();
                    }
                });
            } else if (code == -2) {
                textEmptyview.setText("网络异常");
                emptyviewTip.setVisibility(View.VISIBLE);
                emptyviewTip.setText("请检查您的网络");
                imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_no_network_new));
                // -2 offers no retry. setClickable(false) keeps a listener set by an earlier -1 or
                // -5 call from firing, and setOnClickListener in those branches makes the view
                // clickable again.
                linearEmptyview.setClickable(false);
            } else if (code == -5) {
                textEmptyview.setText("连接超时");
                emptyviewTip.setVisibility(View.VISIBLE);
                emptyviewTip.setText("请轻触屏幕重试");
                imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_overtime_new));
                ToastUtil.show(this, msg);
                linearEmptyview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that ClickUtil.isRealClick rejects are ignored; other taps hide the
                        // empty view and reload.
                        if (!ClickUtil.isRealClick()) {
                            return;
                        }
                        linearEmptyview.setVisibility(View.GONE);
                        onRefresh();
                    }
                });
            } else {
                //暂无转让记录
                textEmptyview.setText("暂无转让记录");
                // Any other code, including -6 from an empty response, shows the no-records text
                // and image and is not tappable.
                imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.non_spent_empty));
                linearEmptyview.setClickable(false);
            }
        }

    }

}
