/*
 * Shows one personal wallet bill entry: it reads the bill id from the launching intent, requests
 * the bill from the server, and turns the response into a header (icon, type label, signed amount)
 * plus a list of label/value rows. loadBill shows the refresh indicator and sends the request. On
 * success, renderBill fills the shared billDetails list through one of the add*Details helpers and
 * hands the list to the adapter, and onFinish hides the indicator. The business type code sets the
 * header and decides whether order rows are built. The order type code picks both those rows and
 * the orderType that the look-order button later uses to open the matching order screen.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.card.CardOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.MovieOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseRefundDetailActivity;
import com.talnelia.fenbeitong.ui.order.TakeawayOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.ui.wallet.adapter.ConsumeBillDetailAdapter;
import com.talnelia.fenbeitong.ui.wallet.model.BillDetailBean;
import com.talnelia.fenbeitong.ui.wallet.model.PersonFbbFlowInfo;
import com.talnelia.fenbeitong.ui.wallet.model.RequestConsumeBillBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 消费账单详情
 */

public class ConsumeBillDetailActivity extends BaseRefreshActivity {
	/**
	 * Id of the bill to show, read once from the intent extra and sent unchanged with every
	 * request.
	 */
	private String billId;
	@Bind(R.id.actionbar_title)
	TextView actionbarTitle;
	@Bind(R.id.actionbar_right)
	Button actionbarRight;
	@Bind(R.id.list)
	ListView list;
	@Bind(R.id.iv_type_icon)
	ImageView ivTypeIcon;
	@Bind(R.id.tv_businessType)
	TextView tvBusinessType;
	@Bind(R.id.tv_amount)
	TextView tvAmount;
	@Bind(R.id.view_line)
	View viewLine;
	@Bind(R.id.btn_look_order)
	Button btnLookOrder;

	private ConsumeBillDetailAdapter adapter;
	/**
	 * Rows shown in the list; every add*Details helper appends to it, so it must be emptied before
	 * each reload or rows would repeat.
	 */
	private List<BillDetailBean> billDetails;
	/**
	 * Order id taken from the last response; the look-order button opens nothing while it is
	 * empty.
	 */
	private String orderId;
	/**
	 * Set only when renderBill matches a known order type code in its second switch; grant, revoke
	 * and activity entries never assign it.
	 */
	private OrderType orderType;

	/**
	 * Maps order type codes from the response to the order detail screen opened in onViewClicked;
	 * each constant is assigned in renderBill's second switch.
	 */
	private enum OrderType {
		CAR,
		Air,
		HOTEL,
		TRAIN,
		MALL,
		REBACK_MALL,
		INTERAIR,
		DIANZI_CARD,
		TAKEAWAY,
		MOVIE_TICKET,
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consume_bill_detail);
		// Binding must come before initViews, which reads the bound views.
		ButterKnife.bind(this);
		// Arguments are read before initViews because initViews triggers the first load, which
		// sends billId.
		loadArguments();
		initViews();
	}

	@Override
	protected void refresh() {
        // The adapter and the backing list are both emptied so the reload rebuilds the rows from
        // scratch instead of appending to the old ones.
        adapter.clear();
		if(!ListUtil.isEmpty(billDetails)) {
			billDetails.clear();;
		}
		loadBill();
	}

	private void loadArguments() {
		// Expects the extra that newIntent stores under this key; an intent with no extras makes
		// getExtras() return null and this call fails.
		billId = (String) getIntent().getExtras().get("extras_id");
		billDetails = new ArrayList<>();
	}

	/**
	 * Builds the intent that launches this screen, storing the bill id under the key that
	 * loadArguments reads.
	 */
	public static Intent newIntent(Context context, String billId) {
		Intent intent = new Intent(context, ConsumeBillDetailActivity.class);
		intent.putExtra("extras_id", billId);
		return intent;
	}

	private void initViews() {
		initSwipeRefreshLayout(R.id.swipe_refresh_layout);
		actionbarRight.setVisibility(View.GONE);
		actionbarTitle.setText("流水详情");
		// The adapter is created and attached before loadBill so the success callback finds it set
		// when it calls update.
		adapter = new ConsumeBillDetailAdapter(this);
		list.setAdapter(adapter);
		loadBill();
	}

	private void loadBill() {
		// Shows the refresh indicator; the listener's onFinish hides it again.
		startRefresh();
		RequestConsumeBillBean requestConsumeBillBean = new RequestConsumeBillBean();
		requestConsumeBillBean.setId(billId);
		ApiRequestFactory.queryPersonalFBBillDetail(this, requestConsumeBillBean, new ApiRequestListener() {
			@Override
			public void onSuccess(Object response) {
				PersonFbbFlowInfo personFbbFlowInfo = (PersonFbbFlowInfo) response;
				renderBill(personFbbFlowInfo);
			}

			@Override
			public void onFailure(long code, String failureMsg, @Nullable String failureMsgDisplay) {
				// Shows the raw failure message, not the display variant, and leaves any rows
				// already on screen untouched.
				ToastUtil.show(ConsumeBillDetailActivity.this, failureMsg);
			}

			@Override
			public void onFinish() {
				stopRefresh();
			}
		});
	}

	/**
	 * Fills the header and rows from one response in two passes. The first switch, on business
	 * type, sets the amount text and button visibility. For codes 2, 4, 5 and 6 it also builds the
	 * rows itself and sets created. Codes 1 and 3 leave created false, so the second switch, on
	 * order type, builds the order rows and sets orderType. Example: business type 3 with order
	 * type 7 shows "+" before the amount and makes the button visible. It then adds air rows whose
	 * time row carries the refund label, and finally its icon and label are replaced by the refund
	 * ones.
	 */
	private void renderBill(PersonFbbFlowInfo info) {
		// set when the business type already filled in the details, so no order details are added
		boolean created = false;
		// An exception in either switch or in a helper is caught here, which ends rendering early
		// and skips adapter.update for that response.
		try {
			orderId = info.getOrderId();
			switch (info.getBusinessType()) {
				// Codes 1 and 3 differ here only in the sign prefix: 1 prints the formatted amount
				// as is, and 3 prepends a plus sign.
				case 1:
					tvAmount.setText("" + PriceFormatUtil.twoDecimalFormat(info.getAmount()));
					btnLookOrder.setVisibility(View.VISIBLE);
					break;
				case 2:
					tvAmount.setText("+" + PriceFormatUtil.twoDecimalFormat(info.getAmount()));
					btnLookOrder.setVisibility(View.GONE);
					addCompanyGrantDetails(info, R.drawable.welfare_icon_detail, "发放");
					created = true;
					break;
				case 3:
					tvAmount.setText("+" + PriceFormatUtil.twoDecimalFormat(info.getAmount()));
					btnLookOrder.setVisibility(View.VISIBLE);
					break;
				case 4:
					tvAmount.setText("" + PriceFormatUtil.twoDecimalFormat(info.getAmount()));
					btnLookOrder.setVisibility(View.GONE);
					addCompanyRefundDetails(info, R.drawable.reback_icon_detail, "撤回");
					created = true;
					break;
				case 5:
					tvAmount.setText("+" + PriceFormatUtil.twoDecimalFormat(info.getAmount()));
					tvBusinessType.setText("发放");
					addActivityDetails(info, R.drawable.welfare_icon_detail, false);
					btnLookOrder.setVisibility(View.GONE);
					created = true;
					break;
				// Code 6 uses the activity helper with the revoke flag and prints the amount with
				// no prefix; it does not set the type label.
				case 6:
					tvAmount.setText(PriceFormatUtil.twoDecimalFormat(info.getAmount()));
					addActivityDetails(info, R.drawable.reback_icon_detail, true);
					btnLookOrder.setVisibility(View.GONE);
					created = true;
					break;
				default:
					break;
			}
			// Only entries that the first switch did not build reach this switch. An order type
			// code outside the listed ones adds no rows and does not assign orderType.
			if (!created) {
				switch (info.getOrderType()) {
					case 3:
						tvBusinessType.setText("消费");
						orderType = OrderType.CAR;
						addTaxiDetails(info, R.drawable.spent_dc_icon_detail);
						break;
					case 7:
						tvBusinessType.setText("消费");
						orderType = OrderType.Air;
						addAirDetails(info, R.drawable.spent_jp_icon_detail);
						break;
					case 11:
						tvBusinessType.setText("消费");
						orderType = OrderType.HOTEL;
						addHotelDetails(info, R.drawable.spent_jd_iicon_detail);
						break;
					case 15:
						tvBusinessType.setText("消费");
						orderType = OrderType.TRAIN;
						addTrainDetails(info, R.drawable.spent_hcp_icon_detail);
						break;
					case 20:
						tvBusinessType.setText("消费");
						orderType = OrderType.MALL;
						addMallDetails(info, R.drawable.spent_sc_icon_detail);
						break;
					// Codes 20 and 21 share the mall rows but set different orderType values, so
					// the button opens a purchase screen for 20 and a refund screen for 21.
					case 21:
						tvBusinessType.setText("消费");
						orderType = OrderType.REBACK_MALL;
						addMallDetails(info, R.drawable.spent_sc_icon_detail);
						break;
					// Code 40 reuses the air rows; only orderType tells it apart from code 7.
					case 40:
						tvBusinessType.setText("消费");
						orderType = OrderType.INTERAIR;
						addAirDetails(info, R.drawable.spent_jp_icon_detail);
						break;
					case 50:
						tvBusinessType.setText("消费");
						orderType = OrderType.TAKEAWAY;
						addTakeawayDetails(info, R.drawable.spent_wm_icon);
						break;
					case 123:
						tvBusinessType.setText("消费");
						orderType = OrderType.DIANZI_CARD;
						addEcardDetails(info, R.drawable.spent_dzkq_icon);
						break;
					case 124:
						tvBusinessType.setText("消费");
						orderType = OrderType.MOVIE_TICKET;
						addMovieTicketDetails(info, R.drawable.spent_dyp_icon);
						break;
					default:
						break;
				}
			}
			// This override runs after the order helpers, which set their own icon, so a business
			// type 3 entry ends with the refund icon and label whatever its order type.
			if (info.getBusinessType() == 3) {
				ivTypeIcon.setImageResource(R.drawable.refund_icon_detail);
				tvBusinessType.setText("退款");
			}
			// Hands the filled list to the adapter in one call, after every row for this response
			// has been added.
			adapter.update(billDetails);
		}catch (Exception e){

		}
	}

	/**
	 * Adds three rows for an activity entry, and isYichehui picks the revoke labels when true.
	 * When the response has no activity block, nothing is added and the header icon is left
	 * unchanged.
	 */
	private void addActivityDetails(PersonFbbFlowInfo info, int res, boolean isYichehui) {
		PersonFbbFlowInfo.CommonJsonBean.FbbActBean fbbAct = info.getCommonJson().getFbbAct();
		if(fbbAct != null){
			ivTypeIcon.setImageResource(res);
			billDetails.add(new BillDetailBean(isYichehui ? "撤回" : "发放", fbbAct.getActivityTitle()));
			billDetails.add(new BillDetailBean((isYichehui ? "撤回时间" : "发放时间"), info.getCreateTime()));
			billDetails.add(new BillDetailBean((isYichehui ? "撤回说明" : "活动说明"), fbbAct.getDescription()));
		}
	}

	/**
	 * Adds the show name, the booking people and a time row, whose label switches to the refund
	 * label for business type 3. Passenger entries are concatenated with no separator, unlike the
	 * one-line-per-person text built by the air, hotel, train, taxi and mall helpers.
	 */
	private void addMovieTicketDetails(PersonFbbFlowInfo info, int type) {
		PersonFbbFlowInfo.CommonJsonBean.TicketBean ticket = info.getCommonJson().getTicket();
		if(ticket != null){
			ivTypeIcon.setImageResource(type);
			StringBuilder names = new StringBuilder();
			for (PersonFbbFlowInfo.CommonJsonBean.TicketBean.PassagerListTicketBean passagerListTicketBean : ticket.getPassagerList()) {
				names.append(passagerListTicketBean.getPassagerName() + " " + maskPhone(passagerListTicketBean.getPassagerPhone()));
			}
			billDetails.add(new BillDetailBean("电影票",ticket.getShowName()));
			billDetails.add(new BillDetailBean("预订人", names.toString()));
			billDetails.add(new BillDetailBean(info.getBusinessType() == 3 ? "退款时间" : "预订时间", info.getCreateTime()));
		}
	}

	/**
	 * Follows the same three-row layout as the movie helper, using the shop name; a missing
	 * takeaway block adds nothing.
	 */
	private void addTakeawayDetails(PersonFbbFlowInfo info, int type) {
		PersonFbbFlowInfo.CommonJsonBean.TakeAwayBean takeaway = info.getCommonJson().getTakeaway();
		if(takeaway != null){
			ivTypeIcon.setImageResource(type);
			StringBuilder names = new StringBuilder();
			for (PersonFbbFlowInfo.CommonJsonBean.TakeAwayBean.PassagerListTakeawayBean passagerListTakeawayBean : takeaway.getPassagerList()) {
				names.append(passagerListTakeawayBean.getPassagerName() + " " + maskPhone(passagerListTakeawayBean.getPassagerPhone()));
			}
			billDetails.add(new BillDetailBean("外卖",takeaway.getShopName()));
			billDetails.add(new BillDetailBean("预订人", names.toString()));
			billDetails.add(new BillDetailBean(info.getBusinessType() == 3 ? "退款时间" : "预订时间", info.getCreateTime()));
        }
	}

    /**
     * Unlike the movie and takeaway helpers, this one does not check for a missing block, so a
     * null ecard throws here and renderBill's catch ends rendering.
     */
    private void addEcardDetails(PersonFbbFlowInfo info, int type) {
	    PersonFbbFlowInfo.CommonJsonBean.Ecard ecard = info.getCommonJson().getEcard();
		ivTypeIcon.setImageResource(type);
		StringBuilder names = new StringBuilder();
		for (PersonFbbFlowInfo.CommonJsonBean.Ecard.PassagerList passagerListBeanXXXXX : ecard.getPassagerList()) {
			names.append(passagerListBeanXXXXX.getPassagerName() + " " + maskPhone(passagerListBeanXXXXX.getPassagerPhone()));
		}
		billDetails.add(new BillDetailBean("卡券", ecard.getMessage()));
		billDetails.add(new BillDetailBean("预订人", names.toString()));
        billDetails.add(new BillDetailBean(info.getBusinessType() == 3 ? "退款时间" : "预订时间", info.getCreateTime()));
    }

	/**
	 * Adds the order rows before the recipient row. Each recipient is followed by a newline, so
	 * two recipients give "name1 abc defg hijk\nname2 abc defg hijk\n" with a trailing newline.
	 */
	private void addMallDetails(PersonFbbFlowInfo info, int type) {
		PersonFbbFlowInfo.CommonJsonBean.MallBean mallBean = info.getCommonJson().getMall();
		ivTypeIcon.setImageResource(type);
		billDetails.add(new BillDetailBean("商城", mallBean.getMessage()));
		billDetails.add(new BillDetailBean("收货地址", mallBean.getAddress()));
		billDetails.add(new BillDetailBean(info.getBusinessType() == 3 ? "退款时间" : "预订时间", info.getCreateTime()));
		StringBuilder names = new StringBuilder();
		for (PersonFbbFlowInfo.CommonJsonBean.MallBean.PassagerListBeanXXXX passagerListBeanXXXX : mallBean.getPassagerList()) {
			names.append(passagerListBeanXXXX.getPassagerName() + " " + maskPhone(passagerListBeanXXXX.getPassagerPhone()) + "\n");
		}
		billDetails.add(new BillDetailBean("收货人", names.toString()));
	}

	/**
	 * Adds the route, the train number, the time and one line per passenger, in that order; the
	 * time label follows the same refund rule as the other order helpers.
	 */
	private void addTrainDetails(PersonFbbFlowInfo info, int type) {
		PersonFbbFlowInfo.CommonJsonBean.TrainBean trainBean = info.getCommonJson().getTrain();
		ivTypeIcon.setImageResource(type);
		billDetails.add(new BillDetailBean("火车", trainBean.getStartCityName() + "-" + trainBean.getEndCityName()));
		billDetails.add(new BillDetailBean("车次", trainBean.getTrainCode()));
		billDetails.add(new BillDetailBean(info.getBusinessType() == 3 ? "退款时间" : "预订时间", info.getCreateTime()));
		StringBuilder names = new StringBuilder();
		for (PersonFbbFlowInfo.CommonJsonBean.TrainBean.PassagerListBeanXX passagerListBeanXX : trainBean.getPassagerList()) {
			names.append(passagerListBeanXX.getPassagerName() + " " + maskPhone(passagerListBeanXX.getPassagerPhone()) + "\n");
		}
		billDetails.add(new BillDetailBean("乘车人", names.toString()));
	}

	/**
	 * Adds the hotel name, the address, the time and the guests, one per line.
	 */
	private void addHotelDetails(PersonFbbFlowInfo info, int type) {
		PersonFbbFlowInfo.CommonJsonBean.HotelBean hotelBean = info.getCommonJson().getHotel();
		ivTypeIcon.setImageResource(type);
		billDetails.add(new BillDetailBean("酒店", hotelBean.getHotelName()));
		billDetails.add(new BillDetailBean("地址", hotelBean.getHotelAddress()));
		billDetails.add(new BillDetailBean(info.getBusinessType() == 3 ? "退款时间" : "预订时间", info.getCreateTime()));
		StringBuilder names = new StringBuilder();
		for (PersonFbbFlowInfo.CommonJsonBean.HotelBean.PassagerListBeanX passagerListBeanX : hotelBean.getPassagerList()) {
			names.append(passagerListBeanX.getPassagerName() + " " + maskPhone(passagerListBeanX.getPassagerPhone()) + "\n");
		}
		billDetails.add(new BillDetailBean("入住人", names.toString()));
	}

	/**
	 * Shared by order type codes 7 and 40; the route row joins the start and end city names with a
	 * hyphen.
	 */
	private void addAirDetails(PersonFbbFlowInfo info, int type) {
		PersonFbbFlowInfo.CommonJsonBean.AirBean airBean = info.getCommonJson().getAir();
		ivTypeIcon.setImageResource(type);
		billDetails.add(new BillDetailBean("机票", airBean.getStartCityName() + "-" + airBean.getEndCityName()));
		billDetails.add(new BillDetailBean("航班号", airBean.getFlightNo()));
		billDetails.add(new BillDetailBean(info.getBusinessType() == 3 ? "退款时间" : "预订时间", info.getCreateTime()));
		StringBuilder names = new StringBuilder();
		for (PersonFbbFlowInfo.CommonJsonBean.AirBean.PassagerListBean passagerListBean : airBean.getPassagerList()) {
			names.append(passagerListBean.getPassagerName() + " " + maskPhone(passagerListBean.getPassagerPhone()) + "\n");
		}
		billDetails.add(new BillDetailBean("乘机人", names.toString()));
	}

	/**
	 * Adds the message, the departure-to-arrival route, the time and the riders, one per line.
	 */
	private void addTaxiDetails(PersonFbbFlowInfo info, int type) {
		PersonFbbFlowInfo.CommonJsonBean.TaxiBean taxiBean = info.getCommonJson().getTaxi();
		ivTypeIcon.setImageResource(type);
		billDetails.add(new BillDetailBean("打车", taxiBean.getMessage()));
		billDetails.add(new BillDetailBean("行程", taxiBean.getDepartureAddr() + "-" + taxiBean.getArrivalAddr()));
		billDetails.add(new BillDetailBean(info.getBusinessType() == 3 ? "退款时间" : "预订时间", info.getCreateTime()));
		StringBuilder names = new StringBuilder();
		for (PersonFbbFlowInfo.CommonJsonBean.TaxiBean.PassagerListBeanXXX passagerListBeanXXX : taxiBean.getPassagerList()) {
			names.append(passagerListBeanXXX.getPassagerName() + " " + maskPhone(passagerListBeanXXX.getPassagerPhone()) + "\n");
		}
		billDetails.add(new BillDetailBean("乘车人", names.toString()));
	}

	/**
	 * Builds the four rows for a company grant and sets the header label to title. Its own catch
	 * shows the exception message as a toast, so rows added before a failure stay in the list and
	 * renderBill still reaches adapter.update.
	 */
	private void addCompanyGrantDetails(PersonFbbFlowInfo info, int res, String title) {
		try {
			PersonFbbFlowInfo.CommonJsonBean.CompanyInfoBean companyInfo = info.getCommonJson().getCompanyInfo();
			ivTypeIcon.setImageResource(res);
			tvBusinessType.setText(title);
			billDetails.add(new BillDetailBean("公司", companyInfo.getCompanyName()));
			billDetails.add(new BillDetailBean("发放人", companyInfo.getOperatorName()));
			billDetails.add(new BillDetailBean("发放时间", info.getCreateTime()));
			billDetails.add(new BillDetailBean("发放详情", companyInfo.getComment()));
		} catch (Exception e) {
			ToastUtil.show(this, e.getMessage());
		}
	}

	/**
	 * Mirrors addCompanyGrantDetails with the revoke labels, and its catch behaves the same way.
	 */
	private void addCompanyRefundDetails(PersonFbbFlowInfo info, int res, String title) {
		try {
			PersonFbbFlowInfo.CommonJsonBean.CompanyInfoBean companyInfo = info.getCommonJson().getCompanyInfo();
			ivTypeIcon.setImageResource(res);
			tvBusinessType.setText(title);
			billDetails.add(new BillDetailBean("公司", companyInfo.getCompanyName()));
			billDetails.add(new BillDetailBean("撤回人", companyInfo.getOperatorName()));
			billDetails.add(new BillDetailBean("撤回时间", info.getCreateTime()));
			billDetails.add(new BillDetailBean("撤回详情", companyInfo.getComment()));
		} catch (Exception e) {
			ToastUtil.show(this, e.getMessage());
		}
	}

	/**
	 * Splits a phone number into groups of three, four and the rest, separated by spaces; for
	 * example, "abcdefghijk" becomes "abc defg hijk". Empty input gives an empty string, and
	 * non-empty input shorter than seven characters makes substring throw.
	 */
	private String maskPhone(String phone) {
		if(StringUtil.isEmpty(phone)) {
			return "";
		}
		return phone.substring(0,3) + " " + phone.substring(3,7) + " " + phone.substring(7,phone.length());
	}

    /**
     * Handles both clicks wired by the view binder, told apart by view id.
     */
    @OnClick({R.id.actionbar_back, R.id.btn_look_order})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.actionbar_back:
			finish();
			break;
		case R.id.btn_look_order:
			// Nothing opens until a response has supplied a non-empty order id and renderBill has
			// matched an order type.
			if (!StringUtil.isEmpty(orderId) && orderType != null) {
				// Each order type opens its own detail screen with the same order id, reached
				// through that screen's own factory method.
				switch (orderType) {
					case Air:
						startActivity(FlightOrderDetailActivity.newOrderIntent(this, orderId));
						break;
					case CAR:
						startActivity(CarOrderDetailActivity.newIntent(this, orderId));
						break;
					case HOTEL:
						startActivity(HotelOrderDetailActivity.buildIntent(this, orderId));
						break;
					case TRAIN:
						startActivity(TrainOrderDetailActivity.newIntent(this, orderId));
						break;
					case MALL:
						startActivity(PurchaseOrderDetailActivity.newIntent(this, orderId));
						break;
					case REBACK_MALL:
						startActivity(PurchaseRefundDetailActivity.newIntent(this, orderId));
						break;
                    case INTERAIR:
                        startActivity(InternationalFlightOrderDetailActivity.createIntent(this, orderId));
                        break;
                    case DIANZI_CARD:
                        startActivity(CardOrderDetailActivity.newIntent(this, orderId));
                        break;
					case TAKEAWAY:
						startActivity(TakeawayOrderDetailActivity.createIntent(this, orderId));
						break;
					case MOVIE_TICKET:
						startActivity(MovieOrderDetailActivity.createIntent(this, orderId));
					default:
						break;
				}
			}
			break;
		}
	}
}
