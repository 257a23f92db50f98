/*
 * Shows a paged list of notification messages for one message-type filter and, when a row is
 * tapped, opens the detail screen that matches that message. fetchData and parseData override
 * hooks of BaseRecyclerListFragment and share its inherited pageIndex and hasMore fields:
 * fetchData asks for a page, and parseData advances or stops paging based on the size of the
 * returned page. changeMessageType swaps the filter, clears the rows and resets paging before it
 * reloads. The click handler picks a screen in steps: first the item type, then the setting,
 * apply, view or order type. Combinations that match no branch start nothing.
 */
package com.talnelia.fenbeitong.ui.MsgCenter.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MsgCenter.activity.MsgCenterActivity;
import com.talnelia.fenbeitong.ui.MsgCenter.adapter.MessageAdapter;
import com.talnelia.fenbeitong.ui.MsgCenter.model.Message;
import com.talnelia.fenbeitong.ui.MsgCenter.model.MsgResponse;
import com.talnelia.fenbeitong.ui.approval.MidTravelApprovalDetailActivityNew;
import com.talnelia.fenbeitong.ui.approval.MyApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.approval.PurchaseApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.DiningOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.RecyclerHorizontalDivider;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class MsgCenterFragment extends BaseRecyclerListFragment<MsgResponse, Message> {

	/**
	 * The filter sent with every fetch. It starts as MsgCenterActivity's ALL type, and only
	 * changeMessageType replaces it.
	 */
	private int msgType = MsgCenterActivity.MsgType.ALL.getType();

	/**
	 * Each constant pairs a display title, an icon, an item layout and the numeric code that the
	 * click handler compares with Message.getItemType(). The four codes (4, 8, 2, 32) are
	 * distinct, so at most one branch matches a message.
	 */
	public enum MessageType {

		APPROVE("审批通知", 4, R.drawable.ic_msg_center_approve_round, R.layout.item_msg_center_approve),
		ORDER("订单通知", 8, R.drawable.ic_msg_center_order_round, R.layout.item_msg_center_order),
		CONSUME("消费通知", 2, R.drawable.ic_msg_center_consume_round, R.layout.item_msg_center_consume),
		SYSTEM("系统通知", 32, R.drawable.ic_msg_center_system_round, R.layout.item_msg_center_system);

		String title;
		int value;
		int iconRes;
		int layoutRes;

		MessageType(String title, int value, int iconRes, int layoutRes) {
			this.title = title;
			this.value = value;
			this.iconRes = iconRes;
			this.layoutRes = layoutRes;
		}

		public int getValue() {
			return value;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_base_recycler_list;
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(getActivity());
	}

	@Override
	protected BaseQuickAdapter createAdapter() {
		// The adapter starts with null data, so the list is empty until a fetched page is added.
		return new MessageAdapter(null);
	}

	@Override
	protected void initViews(View view) {
		setLoadMoreEnabled(true);
		setEmptyView(R.drawable.ic_msg_center_empty_msg, "暂无通知");
		footer.setLoadingText("没有更多了");
		// The 10 dp value is converted to pixels for the current screen density before it is
		// handed to the divider.
		recyclerView.addItemDecoration(new RecyclerHorizontalDivider(0, DensityUtil.dip2px(getContext(), 10.0F), 0, 0));
		// The click is caught through an item touch listener on the RecyclerView.
		// adapter.getItem(position) supplies the tapped Message, which is cast directly with no
		// null check.
		recyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				Message mMessage = (Message) adapter.getItem(position);
				if (MessageType.APPROVE.getValue() == mMessage.getItemType()) {
					// Before-stage approvals open only for apply types 51 to 54 combined with view
					// types 1 to 3, and the view type is passed on. For example, apply_type 52,
					// view_type 2 and apply_status 0 opens MyApprovalDetailActivity with view type
					// 2, while apply_type 55 or view_type 4 falls through and opens nothing.
					if (mMessage.getSetting_type() == Constants.ApprovalStage.BEFORE.getCode()) {
						switch (mMessage.getApply_type()) {
							case 51:
							case 52:
							case 53:
							case 54:
								switch (mMessage.getView_type()) {
									case 1:
									case 2:
									case 3:
										// An apply_status of -1 suppresses navigation here, and
										// the same check guards every other approval-detail launch
										// in the mid stage.
										if (mMessage.getApply_status() != -1)
											startActivity(MyApprovalDetailActivity.newIntent(getActivity(), mMessage.getApply_id(), mMessage.getView_type()));
										break;
								}
								break;
						}
					} else if (mMessage.getSetting_type() == Constants.ApprovalStage.MID.getCode()) {
						// In the mid stage, view types 2 and 3 both open the mid-travel approval
						// screen with the same fixed second argument of 2. View type 1 instead
						// opens an order detail chosen by order type.
						if (mMessage.getView_type() == 2) {
							if (mMessage.getApply_status() != -1)
								startActivity(MidTravelApprovalDetailActivityNew.createIntent(getActivity(), mMessage.getApply_id(), 2));
						} else if (mMessage.getView_type() == 1) {
							// The order type selects one of seven order-detail screens, each given
							// only the order id. Any other order type opens nothing.
							if (mMessage.getOrder_type() == Constants.ProductType.PLANE.getCode()) {
								startActivity(FlightOrderDetailActivity.newOrderIntent(getActivity(), mMessage.getOrder_id()));
							} else if (mMessage.getOrder_type() == Constants.ProductType.HOTEL.getCode()) {
								startActivity(HotelOrderDetailActivity.buildIntent(getActivity(), mMessage.getOrder_id()));
							} else if (mMessage.getOrder_type() == Constants.ProductType.TRAIN.getCode()) {
								startActivity(TrainOrderDetailActivity.newIntent(getActivity(), mMessage.getOrder_id()));
							} else if (mMessage.getOrder_type() == Constants.ProductType.CAR.getCode()) {
								startActivity(CarOrderDetailActivity.newIntent(getActivity(), mMessage.getOrder_id()));
							} else if (mMessage.getOrder_type() == Constants.ProductType.PURCHASE.getCode()) {
								startActivity(PurchaseOrderDetailActivity.newIntent(getActivity(), mMessage.getOrder_id()));
							} else if (mMessage.getOrder_type() == Constants.ProductType.DINNER.getCode()) {
								startActivity(DiningOrderDetailActivity.createIntent(getContext(), mMessage.getOrder_id()));
							} else if (mMessage.getOrder_type() == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
								startActivity(InternationalFlightOrderDetailActivity.createIntent(getContext(), mMessage.getOrder_id()));
							}
						} else if (mMessage.getView_type() == 3) {
							if (mMessage.getApply_status() != -1)
								startActivity(MidTravelApprovalDetailActivityNew.createIntent(getActivity(), mMessage.getApply_id(), 2));
						}
					} else if (mMessage.getSetting_type() == Constants.ApprovalStage.APPROVAL.getCode()) {
						// In the approval stage, only purchase orders navigate. They open the
						// purchase approval screen with the apply id and view type. Every other
						// order type in this stage is ignored.
						if (mMessage.getOrder_type() == Constants.ProductType.PURCHASE.getCode())
							startActivity(PurchaseApprovalDetailActivity.createIntent(getContext(), mMessage.getApply_id(), mMessage.getView_type()));
					}
				} else if (MessageType.CONSUME.getValue() == mMessage.getItemType()) {
					if (mMessage.getOrder_type() == Constants.ProductType.PLANE.getCode()) {
						startActivity(FlightOrderDetailActivity.newOrderIntent(getActivity(), mMessage.getOrder_id()));
					} else if (mMessage.getOrder_type() == Constants.ProductType.HOTEL.getCode()) {
						startActivity(HotelOrderDetailActivity.buildIntent(getActivity(), mMessage.getOrder_id()));
					} else if (mMessage.getOrder_type() == Constants.ProductType.TRAIN.getCode()) {
						startActivity(TrainOrderDetailActivity.newIntent(getActivity(), mMessage.getOrder_id()));
					} else if (mMessage.getOrder_type() == Constants.ProductType.CAR.getCode()) {
						startActivity(CarOrderDetailActivity.newIntent(getActivity(), mMessage.getOrder_id()));
					} else if (mMessage.getOrder_type() == Constants.ProductType.PURCHASE.getCode()) {
						startActivity(PurchaseOrderDetailActivity.newIntent(getActivity(), mMessage.getOrder_id()));
					} else if (mMessage.getOrder_type() == Constants.ProductType.DINNER.getCode()) {
						startActivity(DiningOrderDetailActivity.createIntent(getActivity(), mMessage.getOrder_id()));
					} else if (mMessage.getOrder_type() == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
						startActivity(InternationalFlightOrderDetailActivity.createIntent(getContext(), mMessage.getOrder_id()));
					}
				} else if (MessageType.ORDER.getValue() == mMessage.getItemType()) {
					if (mMessage.getOrder_type() == Constants.ProductType.PLANE.getCode()) {
						startActivity(FlightOrderDetailActivity.newOrderIntent(getActivity(), mMessage.getOrder_id()));
					} else if (mMessage.getOrder_type() == Constants.ProductType.HOTEL.getCode()) {
						startActivity(HotelOrderDetailActivity.buildIntent(getActivity(), mMessage.getOrder_id()));
					} else if (mMessage.getOrder_type() == Constants.ProductType.TRAIN.getCode()) {
						startActivity(TrainOrderDetailActivity.newIntent(getActivity(), mMessage.getOrder_id()));
					} else if (mMessage.getOrder_type() == Constants.ProductType.CAR.getCode()) {
						startActivity(CarOrderDetailActivity.newIntent(getActivity(), mMessage.getOrder_id()));
					} else if (mMessage.getOrder_type() == Constants.ProductType.PURCHASE.getCode()) {
						startActivity(PurchaseOrderDetailActivity.newIntent(getActivity(), mMessage.getOrder_id()));
					} else if (mMessage.getOrder_type() == Constants.ProductType.DINNER.getCode()) {
						startActivity(DiningOrderDetailActivity.createIntent(getActivity(), mMessage.getOrder_id()));
					} else if (mMessage.getOrder_type() == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
						startActivity(InternationalFlightOrderDetailActivity.createIntent(getContext(), mMessage.getOrder_id()));
					}
				} else if (MessageType.SYSTEM.getValue() == mMessage.getItemType()) {
					// System notifications navigate only when they carry a non-empty redirect URL,
					// which opens in the web screen with an empty title argument.
					if (!StringUtil.isEmpty(mMessage.getRedirect_url()))
						startActivity(WebAtivity.newIntent(getActivity(), "", mMessage.getRedirect_url()));
				}
			}
		});
	}

	/**
	 * The request carries the current msgType filter, so it always fetches whatever category was
	 * last set by changeMessageType.
	 */
	@Override
	protected void fetchData(boolean isRefresh, ApiRequestListener<MsgResponse> listener) {
		// pageIndex is the page to request, except that a refresh always asks for page 1. Only
		// parseData and changeMessageType change it.
		ApiRequestFactory.getNotifyMessage(this, msgType, isRefresh ? 1 : pageIndex, listener);
	}

	@Override
	protected List<Message> parseData(MsgResponse response, boolean isRefresh) {
		List<Message> messages = null;
		if (null != response && null != response.getList()) {
			// Resetting before the increment makes the page after a refresh always 2, even if
			// earlier loads had already advanced pageIndex further.
			if (isRefresh) {
				pageIndex = 1;
			}
			// a page shorter than 20 items is the last one
			if (response.getList().size() < 20) {
				hasMore = false;
			} else {
				hasMore = true;
				pageIndex++;
			}
			messages = response.getList();
		}
		return messages;
	}

	/**
	 * The order matters: rows are cleared and the filter, pageIndex and hasMore are reset before
	 * startRefreshing and load run. That way, anything those calls request sees the new filter
	 * starting from page 1, with no stale rows left from the previous category.
	 */
	public void changeMessageType(int msgType) {
		adapter.setNewData(null);
		this.msgType = msgType;
		pageIndex = 1;
		hasMore = true;
		startRefreshing();
		load();
	}

}
