/*
 * Shows the user's transferable tickets and hands the tapped one back to the details screen.
 * onCreate binds the views, reads the user ids and builds an adapter over a shared tickets list,
 * then asks the server for one page of up to 1000 tickets. A non-empty result fills the list. An
 * empty result or a failure switches to an empty-state panel whose text, image and tap behaviour
 * depend on an error code. Tapping a ticket posts it on the default EventBus and closes this
 * screen, so the details screen must already be registered to receive it.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.wallet.adapter.EffectiveTicketAdapter;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;
import com.talnelia.fenbeitong.ui.wallet.model.TransferFBJBean;
import com.talnelia.fenbeitong.ui.wallet.model.TransferFenBeiEffectiveTicketBean;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * 转让分贝券列表
 */
public class TransferFenBeiTicketListActivity extends BaseRefreshActivity {

	@Bind(R.id.ticket_list_view)
	RecyclerView ticketListView;
	@Bind(R.id.swipe_refresh_layout)
	SwipeRefreshLayout mSwipeLayout;
	@Bind(R.id.img_emptyview)
	ImageView imgEmptyview;
	@Bind(R.id.text_emptyview)
	TextView textEmptyview;
	@Bind(R.id.emptyview_tip)
	TextView emptyviewTip;
	@Bind(R.id.linear_emptyview)
	LinearLayout linearEmptyview;

	private EffectiveTicketAdapter adapter;
	/**
	 * The adapter wraps this same instance, and the code edits it in place before calling
	 * notifyDataSetChanged, so it must not be replaced with a new list.
	 */
	private List<FenBeiEffectiveTicketBean> tickets;
	private String userId;
	private String companyId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_walleat_tranfer);
		ButterKnife.bind(this);

		initSwipeRefreshLayout(R.id.swipe_refresh_layout);
		loadUserInfo();
		// The list and the adapter must exist before loadTickets, whose callback adds to both.
		initRecyclerView();
		loadTickets();
	}

	@Override
	protected void refresh() {
		// The list is cleared first because loadTickets appends, and without clearing a refresh
		// would show every ticket twice.
		if (!ListUtil.isEmpty(tickets)) {
			tickets.clear();
			adapter.notifyDataSetChanged();
		}
		loadTickets();
	}

	private void loadUserInfo() {
		this.userId = UserPrefs.getInstance().getUserId();
		this.companyId = UserPrefs.getInstance().getUserComId();
	}

	private void initRecyclerView() {
		tickets = new ArrayList<>();
		adapter = new EffectiveTicketAdapter(R.layout.item_ticket_list, tickets);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
		ticketListView.setAdapter(adapter);
		ticketListView.setLayoutManager(linearLayoutManager);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// position indexes the tickets list directly, which holds because the adapter
				// displays that same list in order.
				FenBeiEffectiveTicketBean clickedTicket = tickets.get(position);
				// The subscriber uses the posting thread mode, so delivery happens inside this
				// call, before finish runs.
				EventBus.getDefault().post(clickedTicket);
				finish();
			}
		});
	}

	/**
	 * 加载分贝券数据
	 */
	private void loadTickets() {
		// startRefresh shows the spinner, and onFinish hides it again after either success or
		// failure.
		startRefresh();
		TransferFBJBean requestBean = new TransferFBJBean();
		requestBean.setPageNo(1);
		// Only this single page is requested, so at most 1000 tickets can be listed.
		requestBean.setPageSize(1000);
		ApiRequestFactory.getTransferEffectiveTicket(this, requestBean, new ApiRequestListener<TransferFenBeiEffectiveTicketBean>() {
			@Override
			public void onSuccess(TransferFenBeiEffectiveTicketBean response) {
				onTicketsLoaded(response);
			}

			public void onTicketsLoaded(TransferFenBeiEffectiveTicketBean response) {
				if (!ListUtil.isEmpty(response.getDataList())) {//有券
					tickets.addAll(response.getDataList());
					adapter.notifyDataSetChanged();
					linearEmptyview.setVisibility(View.GONE);
					ticketListView.setVisibility(View.VISIBLE);
				} else {//无券
					// -6 matches none of the error codes in showEmptyState, so it lands in the
					// no-ticket branch.
					showEmptyState("", -6);
				}
			}

			@Override
			public void onFailure(long errCode, String errMessage, @Nullable String failureLog) {
				ToastUtil.show(TransferFenBeiTicketListActivity.this, errMessage);
				// The server's code picks the panel, and any code other than -1, -2 or -5 shows
				// the no-ticket panel.
				showEmptyState(errMessage, errCode);
			}

			@Override
			public void onFinish() {
				stopRefresh();
			}
		});
	}

	@OnClick(R.id.ib_back)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ib_back:
				finish();
				break;
		}
	}

	/**
	 * 展示异常情况页面
	 *
	 * @param message 错误信息
	 * @param code    错误码
	 */
	public void showEmptyState(String message, long code) {
		// Stops the spinner here too, since this method runs on the empty-success path as well as
		// on failures.
		stopRefresh();
		linearEmptyview.setVisibility(View.VISIBLE);
		ticketListView.setVisibility(View.GONE);
		{
			// Load failure: tapping the panel hides it and reloads through the base class's
			// onRefresh.
			if (code == -1) {//加载失败
				textEmptyview.setText("加载失败");
				emptyviewTip.setVisibility(View.VISIBLE);
				emptyviewTip.setText("请轻触屏幕重试");
				imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_failure_new));
				linearEmptyview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						linearEmptyview.setVisibility(View.GONE);
						TransferFenBeiTicketListActivity.this.onRefresh();
					}
				});
			} else if (code == -2) {//网络异常
				// A network error shows a check-your-network hint and turns the panel's clickable
				// flag off instead of offering tap-to-retry.
				textEmptyview.setText("网络异常");
				emptyviewTip.setVisibility(View.VISIBLE);
				emptyviewTip.setText("请检查您的网络");
				imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_no_network_new));
				linearEmptyview.setClickable(false);
			} else if (code == -5) {//连接超时
				textEmptyview.setText("连接超时");
				emptyviewTip.setVisibility(View.VISIBLE);
				emptyviewTip.setText("请轻触屏幕重试");
				imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_overtime_new));
				ToastUtil.show(this, message);
				linearEmptyview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Unlike the load-failure retry, this one reloads only when
						// ClickUtil.isRealClick agrees.
						if (ClickUtil.isRealClick()) {
							linearEmptyview.setVisibility(View.GONE);
							TransferFenBeiTicketListActivity.this.onRefresh();
						}
					}
				});
			} else {//无分贝券
				// This branch is also reached from the empty-success path with code -6.
				textEmptyview.setText("暂无分贝券");
				imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.icon_fenbei_ticket_empty));
				linearEmptyview.setClickable(false);
			}
		}
	}
}
