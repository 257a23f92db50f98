/*
 * Builds a grab-ticket train order from a default train and seat passed in by newIntent, and sends
 * it for pre-ordering. onCreate reads the extras, loads the company's cost-attribution category
 * and the reason setting, then fills default fee, approval, contact and cost attribution and asks
 * the server which seats can be grabbed for the chosen train codes. Each row opens a picker with
 * startActivityForResult, and onActivityResult writes the result into both the labels and the
 * shared bookRequest. Submitting copies the remaining state into bookRequest, checks the required
 * fields, runs CostCenterChecker and posts the pre-order before opening the commit screen. The
 * ACache keys for cost center and contact carry choices from one order to the next.
 */
package com.talnelia.fenbeitong.ui.train;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.activity.EditContactInfoActivity;
import com.talnelia.fenbeitong.ui.airline.activity.ServiceBaseActivity;
import com.talnelia.fenbeitong.ui.airline.model.AirlineCommunicator;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.airline.model.ReasonSettingResponse;
import com.talnelia.fenbeitong.ui.approval.SelectApprovalFormActivity;
import com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem;
import com.talnelia.fenbeitong.ui.companion.EditCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterDialg;
import com.talnelia.fenbeitong.ui.costcenter.check.CostCenterChecker;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterType;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.coupon.activity.CouponSelectActivity;
import com.talnelia.fenbeitong.ui.hotel.model.TripPriResult;
import com.talnelia.fenbeitong.ui.insurance.SelectInsuranceActivity;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.train.model.BookTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.GrabFeeListBean;
import com.talnelia.fenbeitong.ui.train.model.RouteInfo;
import com.talnelia.fenbeitong.ui.train.model.SearchTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.SeatInfo;
import com.talnelia.fenbeitong.ui.train.model.TrainGrabSeatsRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainItem;
import com.talnelia.fenbeitong.ui.train.model.TrainPreOrderResult;
import com.talnelia.fenbeitong.ui.train.model.TrainSeatItem;
import com.talnelia.fenbeitong.ui.train.view.TrainChooseSeatTypeView;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Relies on inherited members such as initSwipeRefreshLayout, startRefresh/stopRefresh,
 * isRealClick, mTvAddSelf and setAddSelfVisible, and overrides the base hooks refresh,
 * getServiceType and onPassengerSelected.
 */
public class TrainWriteGrabVotesOrderActivity extends ServiceBaseActivity {
  @Bind(R.id.tv_grab_start_date) TextView tvGrabStartDate;
  @Bind(R.id.tv_train_code_multiple) TextView tvTrainCodeMultiple;
  @Bind(R.id.tv_grab_train_code) TextView tvGrabTrainCode;
  @Bind(R.id.tv_train_seat_type_multiple) TextView tvTrainSeatTypeMultiple;
  @Bind(R.id.tv_grab_train_seat_type) TextView tvGrabTrainSeatType;
  @Bind(R.id.iv_add_passenger) ImageView ivAddPassenger;
  @Bind(R.id.ll_grab_approval) LinearLayout llGrabApproval;
  @Bind(R.id.ll_grab_cost_center) LinearLayout llGrabCostCenter;
  @Bind(R.id.ll_grab_reason) LinearLayout llGrabReason;
  @Bind(R.id.btn_grab_next) Button btnGrabNext;
  @Bind(R.id.ll_grab_passengers) LinearLayout llGrabPassengers;
  @Bind(R.id.tv_grab_contact) TextView tvGrabContact;
  @Bind(R.id.tv_grab_approval) TextView tvGrabApproval;
  @Bind(R.id.tv_grab_cost_center) TextView tvGrabCostCenter;
  @Bind(R.id.tv_grab_reason) TextView tvGrabReason;
  @Bind(R.id.tv_grab_start) TextView tvGrabStart;
  @Bind(R.id.tv_grab_arrival) TextView tvGrabArrival;
  @Bind(R.id.train_choose_seat_view) TrainChooseSeatTypeView trainChooseSeatView;
  @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
  @Bind(R.id.iv_more_application) ImageView ivMoreApplication;
  @Bind(R.id.fl_detail) FrameLayout flDetail;
  @Bind(R.id.tv_grab_contact_num) TextView tvGrabContactNum;
  @Bind(R.id.tv_grab_insurance) TextView tvGrabInsurance;
  @Bind(R.id.iv_more_insurance) ImageView ivMoreInsurance;
  @Bind(R.id.ll_grab_insurance) LinearLayout llGrabInsurance;
  @Bind(R.id.tv_grab_coupon) TextView tvGrabCoupon;
  @Bind(R.id.iv_more_coupon) ImageView ivMoreCoupon;
  @Bind(R.id.ll_grab_coupon) LinearLayout llGrabCoupon;
  @Bind(R.id.tv_grab_train_fee) TextView tvGrabTrainFee;
  @Bind(R.id.tv_grab_train_dicount) TextView tvGrabTrainDicount;
  @Bind(R.id.tv_train_grab_fee_tip) TextView tvTrainGrabFeeTip;
  @Bind(R.id.ll_grab_train_fee) LinearLayout llGrabTrainFee;
  @Bind(R.id.linear_top_notice) LinearLayout linearTopNotice;
  @Bind(R.id.frame_top_notice) FrameLayout frameTopNotice;
  @Bind(R.id.text_top_notice) TextView textTopNotice;
  @Bind(R.id.img_top_notice) ImageView imgTopNotice;
  /**
   * Extra trains chosen on the search screen, not including the default train; it is created empty
   * in readIntentExtras so it can be passed back to that screen before any pick has been made.
   */
  private ArrayList<TrainItem> trainList;
  /**
   * Passed through unchanged as the request's check info; it may be null when the caller supplied
   * none.
   */
  private ArrayList<CheckReason> checkReasons;
  /**
   * Reused for every seat query: after loadGrabRequest fills it, only its train codes are changed,
   * by setTrainList.
   */
  private TrainGrabSeatsRequest grabSeatsRequest;
  private SearchTrainRequest searchRequest;
  // 选中车次
  private TrainItem selectedTrain;
  // 选中的座位
  private TrainSeatItem selectedSeat;
  /**
   * Built up piece by piece as pickers return, then completed by buildBookRequest at submit time;
   * callbacks that run earlier write cost attribution, grab fee and approval straight into it.
   */
  private BookTrainRequest bookRequest = new BookTrainRequest();
  // 选中乘车人
  private ArrayList<PassengerResponse> passengers3 = new ArrayList<>();
  /**
   * Filled in fillOrderDetails from the cached contact, or from the user's own name and phone.
   */
  private AirlineCommunicator contact = new AirlineCommunicator();
  /**
   * Stays null until a reason is chosen, directly or through an approval; a null value blocks
   * submission when needReason is set.
   */
  private Remark remark;
  // 车次集合
  private ArrayList<String> trainCodes;
  // 选中车次日期
  private Calendar trainCalendar;
  // 可抢座位列表
  private ArrayList<TrainSeatItem> seatList;
  /**
   * Set only when a pre-order succeeds.
   */
  private TrainPreOrderResult preOrderResult;
  // 是否需要填写事由
  private boolean needReason = false;
  // 是否是第一次请求仓位
  private boolean firstSeatLoad = true;
  // 可抢票车次
  private ArrayList<String> trainCodeList = new ArrayList<>();
  // 多选选中的座位集合
  private ArrayList<TrainSeatItem> multiSeatList;
  private SeatInfo seatInfo = new SeatInfo();
  // 选中的保险
  private ArrayList<Insurance> insurances;
  // 抢票费
  private GrabFeeListBean grabFee;
  /**
   * Decides whether the approval row is enabled and which approvals the approval picker lists.
   */
  private TripPriResult tripPreResult;
  /**
   * Holds only the most recent seat request, so onDestroy can cancel it.
   */
  private RequestCall seatsCall;
  /**
   * Defaults to 1 when the extra is missing, and is sent in both the seat query and the order.
   */
  private int orderType;
  /**
   * Stays 0 until loadCostCenterType succeeds. On a click, 1 opens the department picker, 2 opens
   * the cost-center list, and any other value shows the dialog.
   */
  private int costCategory;

  /**
   * The extra keys written here must match the ones readIntentExtras reads; checkReasons may be
   * null.
   */
  public static Intent newIntent(Context context, SearchTrainRequest searchRequest,
      ArrayList<TrainSeatItem> mSeatlist, TrainSeatItem trainSeatItem, TrainItem trainItem,
      @Nullable ArrayList<CheckReason> checkReasons, TripPriResult triPreResult, int orderType) {
    Intent intent = new Intent(context, TrainWriteGrabVotesOrderActivity.class);
    intent.putExtra("search_train_request", searchRequest);
    intent.putExtra("seat_list", mSeatlist);
    intent.putExtra("train_item", trainItem);
    intent.putExtra("train_seat_item", trainSeatItem);
    intent.putParcelableArrayListExtra("extra_key_train_check_reasons", checkReasons);
    intent.putExtra("extra_key_tri_pre_result", triPreResult);
    intent.putExtra("order_type", orderType);
    return intent;
  }

  /**
   * readIntentExtras must run before loadGrabRequest, which reads selectedTrain, selectedSeat and
   * searchRequest at once. ButterKnife.bind must come before the swipe layout is used.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_train_write_grab_votes);
    ButterKnife.bind(this);
    initSwipeRefreshLayout(R.id.swipe_refresh_layout);
    // Pulling to refresh is turned off, so only startRefresh/stopRefresh show the indicator;
    // refresh() is empty to match.
    swipeRefreshLayout.setEnabled(false);
    initActionBar("填写抢票订单", "");
    loadCostCenterType();
    readIntentExtras();
    loadGrabRequest();
  }

  /**
   * Restores the cached cost attribution only when its category fits the company's. For example,
   * category 2 with a cached category 1 leaves both label and request unchanged, while category 3
   * accepts any cached value. Without a cache, categories 1 and 3 default to the user's org unit
   * as category 1 and cache it. Both this callback and fillOrderDetails write the cost
   * attribution, and whichever returns later sets the final value.
   */
  private void loadCostCenterType() {
    ApiRequestFactory.queryCostCenterType(this,
        1,
        new ApiRequestListener<CostCenterType>() {
          @Override public void onSuccess(CostCenterType costCenterType) {
            costCategory = costCenterType.getCost_attribution_category();
            if (ACache.get(DeviceInfo.getContext()).getAsObject("train_cost_center") != null) {
              CostAttribution costAttribution =
                  (CostAttribution) ACache.get(DeviceInfo.getContext())
                      .getAsObject("train_cost_center");
              if (costCategory == 1 && costAttribution.getCategory() == 1) {
                tvGrabCostCenter.setText(costAttribution.getName());
                costAttribution.setCategory(costAttribution.getCategory());
                costAttribution.setName(costAttribution.getName());
                bookRequest.setCost_attribution(costAttribution);
              } else if (costCategory == 2 && costAttribution.getCategory() == 2) {
                tvGrabCostCenter.setText(costAttribution.getName());
                costAttribution.setCategory(costAttribution.getCategory());
                costAttribution.setName(costAttribution.getName());
                bookRequest.setCost_attribution(costAttribution);
              } else if (costCategory == 3) {
                tvGrabCostCenter.setText(costAttribution.getName());
                costAttribution.setCategory(costAttribution.getCategory());
                costAttribution.setName(costAttribution.getName());
                bookRequest.setCost_attribution(costAttribution);
              }
            } else if (costCategory == 1 || costCategory == 3) {
              if (!StringUtil.isEmpty(UserPrefs.getInstance().getUserOrgUnitName())) {
                tvGrabCostCenter.setText(UserPrefs.getInstance().getUserOrgUnitName());
                CostAttribution costAttribution = new CostAttribution();
                costAttribution.setCategory(1);
                costAttribution.setName(UserPrefs.getInstance().getUserOrgUnitName());
                costAttribution.setId(UserPrefs.getInstance().getUserOrgUnitId());
                bookRequest.setCost_attribution(costAttribution);
                ACache.get(DeviceInfo.getContext()).put("train_cost_center", costAttribution);
              }
            }
          }

          // On failure costCategory stays 0, so the cost-center row falls through to the dialog.
          @Override public void onFailure(long errorCode, String message, String aDebug) {

          }

          @Override public void onFinish() {

          }
        });
  }

  /**
   * Sends two requests at once: the reason setting, whose success sets needReason and then fills
   * the form, and the grab-seat query for the default train and seat. Both share the refresh
   * indicator. fillOrderDetails runs only if the reason-setting request succeeds.
   */
  private void loadGrabRequest() {
    startRefresh();
    ApiRequestFactory.getServiceFillInOrderReasonSetting(this,
        new ApiRequestListener<ReasonSettingResponse>() {
          @Override public void onSuccess(ReasonSettingResponse s) {
            needReason = s.getOrder_reason_train() == 1;
            fillOrderDetails();
          }

          @Override public void onFailure(long errorCode, String message, @Nullable String aDebug) {
            ToastUtil.show(TrainWriteGrabVotesOrderActivity.this, message);
          }

          @Override public void onFinish() {
            stopRefresh();
          }
        });
    if (grabSeatsRequest == null) {
      grabSeatsRequest = new TrainGrabSeatsRequest();
    }
    if (trainCodes == null) {
      trainCodes = new ArrayList<>();
    } else {
      trainCodes.clear();
    }
    // trainCodeList starts empty and this method runs once from onCreate, so the first query asks
    // for the default train code alone.
    trainCodeList.add(selectedTrain.getTrain_code());
    grabSeatsRequest.setTrain_codes(trainCodeList);
    grabSeatsRequest.setOrder_type(orderType);
    grabSeatsRequest.setFrom_station_chinese_name(searchRequest.getFrom_station_chinesename());
    grabSeatsRequest.setTo_station_chinese_name(searchRequest.getTo_station_chinesename());
    grabSeatsRequest.setTrain_date(searchRequest.getTrain_date());
    grabSeatsRequest.setClient_type("Android");
    grabSeatsRequest.setClient_version("2.4.0");
    // The default seat type is sent as the main seat, so later seat queries stay tied to it.
    grabSeatsRequest.setMain_seat_no(selectedSeat.getSeat_type());
    requestGrabSeats(grabSeatsRequest);
  }

  /**
   * The search request is read as Serializable and the rest as Parcelable; getIntExtra supplies 1
   * when order_type is absent.
   */
  private void readIntentExtras() {
    searchRequest =
        (SearchTrainRequest) getIntent().getSerializableExtra("search_train_request");
    selectedSeat = getIntent().getParcelableExtra("train_seat_item");
    selectedTrain = getIntent().getParcelableExtra("train_item");
    checkReasons = getIntent().getParcelableArrayListExtra("extra_key_train_check_reasons");
    tripPreResult = getIntent().getParcelableExtra("extra_key_tri_pre_result");
    orderType = getIntent().getIntExtra("order_type", 1);
    if (trainList == null) {
      trainList = new ArrayList<>();
    }
  }

  @Override public void refresh() {
  }

  /**
   * buildBookRequest runs first so the checks see current state. The checks run in order:
   * passengers, cost attribution, contact name, then reason when needReason is set; the first one
   * that fails shows a toast and stops. Only the checker's success callback goes on to
   * submitPreOrder, and costCategory is passed to it as the request code.
   */
  private void submitOrder() {
    buildBookRequest();
    if (ListUtil.isEmpty(bookRequest.getPassengers())) {
      ToastUtil.show(TrainWriteGrabVotesOrderActivity.this, "请选择乘车人");
      return;
    }
    if (bookRequest.getCost_attribution() == null) {
      ToastUtil.show(TrainWriteGrabVotesOrderActivity.this, "请选择费用归属");
      return;
    }
    if (StringUtil.isEmpty(bookRequest.getContact_name())) {
      ToastUtil.show(TrainWriteGrabVotesOrderActivity.this, "请选择联系人");
      return;
    }
    if (needReason && remark == null) {
      ToastUtil.show(TrainWriteGrabVotesOrderActivity.this, "请填写事由");
      return;
    }
    new CostCenterChecker.Builder().setContext(this)
        .setType(Constants.ProductType.TRAIN)
        .setCostAttribution(bookRequest.getCost_attribution())
        .setRequestCode(costCategory)
        .build(new CostCenterChecker.CheckListener() {
          @Override public void onSuccessCheckCheck(String name) {
            submitPreOrder();
          }
        });
  }

  /**
   * Sets the form defaults once the reason setting is known: the coupon row is hidden, the reason
   * hint reflects needReason, and the grab fee comes from the train config. The approval row
   * follows tripPreResult. The contact comes from cache or the user profile. A cached cost
   * attribution is checked again with the server: on success its name and category are refreshed,
   * and on failure only the cache entry is removed, so the request keeps any value set earlier.
   */
  private void fillOrderDetails() {
    llGrabCoupon.setVisibility(View.GONE);
    if (passengers3 == null) {
      passengers3 = new ArrayList<>();
    }
    if (contact == null) {
      contact = new AirlineCommunicator();
    }
    flDetail.setVisibility(View.VISIBLE);
    if (needReason) {
      tvGrabReason.setHint("必填");
    } else {
      tvGrabReason.setHint("选填");
    }
    if (UserPrefs.getInstance().getTrainConfig() != null) {
      grabFee = UserPrefs.getInstance().getTrainConfig().getGrab_fee_def();
      if (grabFee != null) {
        tvGrabTrainFee.setText(grabFee.getName()
            + " "
            + getString(R.string.rmb)
            + PriceFormatUtil.DecimalFormat(grabFee.getPrice())
            + "/份");
        tvGrabTrainDicount.setText(getString(R.string.rmb) + PriceFormatUtil.DecimalFormat(
            grabFee.getOrig()));
        // setFlags replaces all paint flags, so anti-aliasing is set again next to strike-through
        // for the original price.
        tvGrabTrainDicount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (grabFee.isSpeed_up()) {
          tvTrainGrabFeeTip.setVisibility(View.VISIBLE);
        } else {
          tvTrainGrabFeeTip.setVisibility(View.GONE);
        }
        bookRequest.setGrab_fee(grabFee);
      }
    }
    mTvAddSelf.setText("增加自己为乘车人");
    // With no tripPreResult, the approval row keeps its layout defaults.
    if (tripPreResult != null) {
      if (!tripPreResult.isVerifyFlag()) {
        tvGrabApproval.setText("无需审批");
        llGrabApproval.setEnabled(false);
        ivMoreApplication.setVisibility(View.GONE);
      } else {
        llGrabApproval.setEnabled(true);
        ivMoreApplication.setVisibility(View.VISIBLE);
        if (!ListUtil.isEmpty(tripPreResult.getApply())) {
          // Exactly one applicable approval is applied straight away; with two or more, the label
          // only prompts the user to choose.
          if (tripPreResult.getApply().size() == 1) {
            applyApproval(tripPreResult.getApply().get(0));
          } else if (tripPreResult.getApply().size() > 1) {
            tvGrabApproval.setHint("请选择");
          }
        }
      }
    }
    // The cached contact is used only when both name and phone are present; otherwise both fields
    // come from the user profile together.
    if (ACache.get(DeviceInfo.getContext()).getAsString("communitor_name") != null
        && ACache.get(DeviceInfo.getContext()).getAsString("communitor_phone") != null) {
      tvGrabContact.setText(ACache.get(DeviceInfo.getContext()).getAsString("communitor_name"));
      tvGrabContactNum.setText(ACache.get(DeviceInfo.getContext()).getAsString("communitor_phone"));

      contact.setName(ACache.get(DeviceInfo.getContext()).getAsString("communitor_name"));
      contact.setTel(ACache.get(DeviceInfo.getContext()).getAsString("communitor_phone"));
    } else {
      tvGrabContact.setText(UserPrefs.getInstance().getUserRealComName());
      tvGrabContactNum.setText(UserPrefs.getInstance().getUserPhone());

      contact.setName(UserPrefs.getInstance().getUserRealComName());
      contact.setTel(UserPrefs.getInstance().getUserPhone());
    }
    tvGrabStart.setText(searchRequest.getFrom_station_chinesename());
    tvGrabArrival.setText(searchRequest.getTo_station_chinesename());
    tvGrabStartDate.setText(DateUtil.getMMdd(searchRequest.getTrain_date()));
    tvGrabTrainSeatType.setText(selectedSeat.getSeat_type() + "（默认）");
    // The default train and seat labels are marked with a default suffix; setTrainList and
    // setSeatList later rebuild these labels.
    tvGrabTrainCode.setText(selectedTrain.getTrain_code() + "（默认）");
    if (ACache.get(DeviceInfo.getContext()).getAsObject("train_cost_center") != null) {
      final CostAttribution costAttribution =
          (CostAttribution) ACache.get(DeviceInfo.getContext()).getAsObject("train_cost_center");
      // The cached attribution is checked by category and id; the same object is updated and put
      // into the request, while the cache itself is only written when the check fails and the
      // entry is removed.
      ApiRequestFactory.judgeCostCenter(this,
          costAttribution.getCategory(),
          costAttribution.getId(),
          new ApiRequestListener<CostAttribution>() {
            @Override public void onSuccess(CostAttribution s) {
              tvGrabCostCenter.setText(s.getName());
              costAttribution.setCategory(s.getCategory());
              costAttribution.setName(s.getName());
              bookRequest.setCost_attribution(costAttribution);
            }

            @Override public void onFailure(long errorCode, String message, @Nullable String aDebug) {
              ACache.get(DeviceInfo.getContext()).remove("train_cost_center");
            }

            @Override public void onFinish() {

            }
          });
    } else {
      if (!StringUtil.isEmpty(UserPrefs.getInstance().getUserOrgUnitName())) {
        tvGrabCostCenter.setText(UserPrefs.getInstance().getUserOrgUnitName());
        CostAttribution costAttribution = new CostAttribution();
        costAttribution.setCategory(1);
        costAttribution.setName(UserPrefs.getInstance().getUserOrgUnitName());
        costAttribution.setId(UserPrefs.getInstance().getUserOrgUnitId());
        bookRequest.setCost_attribution(costAttribution);
        ACache.get(DeviceInfo.getContext()).put("train_cost_center", bookRequest.getCost_attribution());
      }
    }
    NoticeHelper.showTopNotice(this, frameTopNotice,
        OperationNoticeManager.getInstance().getTrainNotice().getGrab_tips().getGrab_order_create(),
        null);
  }

  /**
   * Shows the approval id and sets it as use_apply. When the approval has both a cost-attribution
   * id and name, those replace the current cost attribution. Its reason, with any detail, becomes
   * the remark; an approval without a reason clears both the remark and its label.
   */
  private void applyApproval(MyApprovalItem.DataBean mItem) {
    tvGrabApproval.setText(mItem.getId());
    if (!StringUtil.isEmpty(mItem.getCost_attribution_id())
        && !StringUtil.isEmpty(mItem.getCost_attribution_name())) {
      tvGrabCostCenter.setText(mItem.getCost_attribution_name());
      CostAttribution costAttribution = new CostAttribution();
      costAttribution.setCategory(mItem.getCost_attribution_category());
      costAttribution.setName(mItem.getCost_attribution_name());
      costAttribution.setId(mItem.getCost_attribution_id());
      bookRequest.setCost_attribution(costAttribution);
    }
    if (!StringUtil.isEmpty(mItem.getApply_reason())) {
      // This local shadows the field; setRemark stores it into this.remark.
      Remark remark = new Remark(mItem.getApply_reason(), true);
      remark.setDetail(mItem.getApply_reason_desc());
      setRemark(remark);
    } else {
      remark = null;
      tvGrabReason.setText(null);
    }
    bookRequest.setUse_apply(mItem.getId());
  }

  @OnClick({
      R.id.ll_grab_coupon, R.id.ll_grab_train_fee, R.id.ll_grab_train_code,
      R.id.ll_grab_train_seat_type, R.id.rl_train_grab_contacts, R.id.ll_grab_insurance,
      R.id.ll_grab_approval, R.id.ll_grab_cost_center, R.id.ll_grab_reason, R.id.btn_grab_next,
      R.id.ll_add_passenger
  }) public void onViewClicked(View view) {
    // super.onClick runs first, and the row is handled only when the inherited isRealClick flag is
    // set afterwards.
    super.onClick(view);
    if (isRealClick) {
      switch (view.getId()) {
        case R.id.ll_grab_coupon:
          Intent intent = new Intent(this, CouponSelectActivity.class);
          intent.putParcelableArrayListExtra("COUPONS", preOrderResult.getCoupon_list());
          startActivityForResult(intent, 105);
          break;
        case R.id.ll_grab_train_fee:
          startActivityForResult(SpeedGrabTrainActivity.createIntent(this, grabFee), 106);
          break;
        case R.id.ll_grab_train_code:
          // The current extra trains and the default train are passed so the search screen can
          // show what is already selected; its result comes back under request code 101.
          startActivityForResult(TrainSearchResultActivity.createIntent(this, searchRequest,
              null,
              null, true, trainList, selectedTrain),
              101);
          break;
        case R.id.ll_grab_train_seat_type:
          if (StringUtil.isEmpty(tvGrabTrainCode.getText().toString())) {
            ToastUtil.show(TrainWriteGrabVotesOrderActivity.this, "请先选择车次");
            return;
          }
          // The picker is filled from the latest seat query; on confirm, the chosen seats replace
          // any earlier extra seats and hide the multiple marker.
          trainChooseSeatView.setDefaultSeatItem(selectedSeat);
          trainChooseSeatView.setSeatItems(seatList);
          trainChooseSeatView.show();
          trainChooseSeatView.setConfirmgrabSeatListener(
              new TrainChooseSeatTypeView.ConfirmGrabSeatListener() {
                @Override public void onConfirm(ArrayList<TrainSeatItem> mAlllist) {
                  tvTrainSeatTypeMultiple.setVisibility(View.GONE);
                  setSeatList(mAlllist);
                }
              });
          break;
        case R.id.ll_add_passenger:
          selectCompanions();
          break;
        case R.id.rl_train_grab_contacts:
          openContactEditor(contact);
          break;
        case R.id.ll_grab_insurance:
          // Insurance is per passenger, so at least one passenger must be selected first.
          if (ListUtil.isEmpty(passengers3)) {
            ToastUtil.show(TrainWriteGrabVotesOrderActivity.this, "请先选择乘车人");
            return;
          }
          showInsuranceSelect(passengers3);
          break;
        case R.id.ll_grab_approval:
          startActivityForResult(SelectApprovalFormActivity.createIntent(this,
              tripPreResult.getApply()), 103);
          break;
        case R.id.ll_grab_cost_center:
          // The cost picker depends on the company category loaded in loadCostCenterType; results
          // return under 304 (department) or 305 (cost center).
          if (costCategory == 1) {
            startActivityForResult(OrganizationActivity.newIntent(this,
                OrganizationActivity.SelectType.DEPARTMENT, true, null, "请选择部门"),
                304);
          } else if (costCategory == 2) {
            startActivityForResult(new Intent(this, ChooseCostCenterActivity.class),
                305);
          } else {
            showCostCenterDialog();
          }
          break;
        case R.id.ll_grab_reason:
          startActivityForResult(RemarkActivity.createIntent(this, RemarkActivity.RemarkType.REMARK_TRAIN, remark),
              102);
          break;
        case R.id.btn_grab_next:
          submitOrder();
          break;
        default:
          break;
      }
    }
  }

  /**
   * The departure time in milliseconds is built from the train's start date and start time; the
   * current insurances are passed in so the picker can show them as selected. The result returns
   * under 104.
   */
  private void showInsuranceSelect(ArrayList<PassengerResponse> mPassengers) {
    startActivityForResult(SelectInsuranceActivity.createIntent(this, Constants.ProductType.TRAIN,
        mPassengers,
        insurances, DateUtil.getMillis(
            selectedTrain.getTrain_start_date() + " " + selectedTrain.getStart_time()), 0.0),
        104);
  }

  /**
   * Posts the bookRequest as it stands; failure only shows the server message, and the indicator
   * stops in either case.
   */
  private void submitPreOrder() {
    startRefresh();
    ApiRequestFactory.trainGrabPreOrder(this, bookRequest,
        new ApiRequestListener<TrainPreOrderResult>() {
          @Override public void onSuccess(TrainPreOrderResult trainPreOrderResult) {
            handlePreOrderResult(trainPreOrderResult);
          }

          @Override public void onFailure(long errorCode, String message, String aDebug) {
            ToastUtil.show(TrainWriteGrabVotesOrderActivity.this, message);
          }

          @Override public void onFinish() {
            stopRefresh();
          }
        });
  }

  /**
   * The commit screen gets the same bookRequest and passenger list that this screen built.
   */
  private void handlePreOrderResult(TrainPreOrderResult trainPreOrderResult) {
    preOrderResult = trainPreOrderResult;
    startActivity(
        TrainCommitGrabVotesOrderActivity.createIntent(this, searchRequest, bookRequest, passengers3,
            preOrderResult));
  }

  private void selectCompanions() {
    // TRAIN is a static member, so reading it through the null local does not throw. The companion
    // picker gets the limit 5 and the current passengers.
    Constants.TravelerRole role = null;
    startActivityForResult(
        SelectCompanionActivity.createIntent(this, role.TRAIN, 5, passengers3, false,
            false),
        32);
  }

  /**
   * Keeps the confirmed seats for submission and lists them after the default seat, separated by
   * spaces. For example, default X and picks [Y, Z] give "X(默认) Y Z".
   */
  private void setSeatList(ArrayList<TrainSeatItem> mAlllist) {
    multiSeatList = mAlllist;
    StringBuilder builder = new StringBuilder();
    builder.append(selectedSeat.getSeat_type() + "(默认)" + " ");
    for (int i = 0; i < mAlllist.size(); i++) {
      if (i != mAlllist.size() - 1) {
        builder.append(mAlllist.get(i).getSeat_type()).append(" ");
      } else {
        builder.append(mAlllist.get(i).getSeat_type());
      }
    }
    tvGrabTrainSeatType.setText(builder.toString());
  }

  private void openContactEditor(AirlineCommunicator contact) {
    // The result returns under request code 8 and is handled by handleContactResult.
    startActivityForResult(EditContactInfoActivity.newIntent(this, true, contact), 8);
  }

  private void showCostCenterDialog() {
    new ChooseCostCenterDialg(this).show();
  }

  /**
   * Only RESULT_OK results are handled; each request code matches a startActivityForResult call in
   * this class.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 32:
          ArrayList<PassengerResponse> passengers =
              data.getParcelableArrayListExtra("extra_key_selected_companions");
          // handleCompanionResult reads the extras itself.
          handleCompanionResult(data);
          break;
        case 8:
          handleContactResult(data);
          break;
        case 102:
          setRemark((Remark) data.getParcelableExtra("car_remark"));
          break;
        case 103:
          if (data != null) {
            // true applies the returned approval; false clears use_apply and shows that no
            // approval is used.
            boolean hasApproval = data.getBooleanExtra("result_key_no_use_approval", false);
            if (hasApproval) {
              applyApproval((MyApprovalItem.DataBean) data.getParcelableExtra(
                  "result_key_approval_form_id"));
            } else {
              bookRequest.setUse_apply("");
              tvGrabApproval.setText("不使用");
            }
          }
          break;
        case 101:
          // The returned list replaces trainList even when empty; only a non-empty list rebuilds
          // the code label and queries seats again.
          trainList = data.getParcelableArrayListExtra("train_grab_list");
          if (!ListUtil.isEmpty(trainList)) {
            setTrainList(trainList);
            tvTrainCodeMultiple.setVisibility(View.GONE);
          }
          break;
        case 104:
          if (data != null) {
            ArrayList<Insurance> mlist =
                data.getParcelableArrayListExtra("extra_key_insurance_info");
            ArrayList<PassengerResponse> mPassList =
                data.getParcelableArrayListExtra("extra_key_all_ticket_info");
            // The label is built before the passenger list is replaced; the list is refilled in
            // place because passengers3 is the same object passed to other screens.
            showInsurance(mlist);
            passengers3.clear();
            passengers3.addAll(mPassList);
          }
          break;
        case 106:
          if (data != null) {
            // The chosen fee is shown in the same format as the default one in fillOrderDetails
            // and replaces the fee in the request.
            grabFee = data.getParcelableExtra("train_grab_speed");
            tvGrabTrainFee.setText(grabFee.getName()
                + " "
                + getString(R.string.rmb)
                + PriceFormatUtil.DecimalFormat(grabFee.getPrice())
                + "/份");
            tvGrabTrainDicount.setText(getString(R.string.rmb) + PriceFormatUtil.DecimalFormat(
                grabFee.getOrig()));
            tvGrabTrainDicount.getPaint()
                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (grabFee.isSpeed_up()) {
              tvTrainGrabFeeTip.setVisibility(View.VISIBLE);
            } else {
              tvTrainGrabFeeTip.setVisibility(View.GONE);
            }
            bookRequest.setGrab_fee(grabFee);
          }
          break;
        case 304:
          if (data != null) {
            OrgItem orgItem = data.getParcelableExtra("organization_item");
            tvGrabCostCenter.setText(orgItem.getName());
            CostAttribution costAttribution = new CostAttribution();
            costAttribution.setId(orgItem.getId());
            costAttribution.setName(orgItem.getName());
            // A department pick is always stored as category 1, and a cost-center pick below as
            // category 2.
            costAttribution.setCategory(1);
            bookRequest.setCost_attribution(costAttribution);
          }
          break;
        case 305:
          CostCenterItem costCenterItem = data.getParcelableExtra("cost_center");
          tvGrabCostCenter.setText(costCenterItem.getName());
          CostAttribution costAttribution = new CostAttribution();
          costAttribution.setCategory(2);
          costAttribution.setId(costCenterItem.getId());
          costAttribution.setName(costCenterItem.getName());
          bookRequest.setCost_attribution(costAttribution);
          break;
      }
    }
  }

  /**
   * Stores a non-null list and labels it one category per entry, for example [A with 2 passengers,
   * B with 1] gives "A x 2份  B x 1份". If any entry has no passengers, the label is cleared and the
   * loop stops, though the list has already been stored.
   */
  private void showInsurance(ArrayList<Insurance> insurances) {
    if (insurances != null) {
      this.insurances = insurances;
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < insurances.size(); i++) {
        Insurance insurance = insurances.get(i);
        if (insurance.getPassenger_ids().size() == 0) {
          tvGrabInsurance.setText("");
          return;
        }
        builder.append(insurance.getCategory_name())
            .append(" x ")
            .append(insurance.getPassenger_ids().size());
        if (i == insurances.size() - 1) {
          builder.append("份");
        } else {
          builder.append("份  ");
        }
      }
      tvGrabInsurance.setText(builder.toString());
    }
  }

  /**
   * A null contact in the result changes nothing. Otherwise the old cached pair is removed and the
   * new contact is cached, so the next order uses it by default.
   */
  private void handleContactResult(Intent data) {
    AirlineCommunicator contact = data.getParcelableExtra("extra_key_contact");
    if (contact != null) {
      this.contact = contact;
      tvGrabContact.setText(this.contact.getName());
      tvGrabContactNum.setText(this.contact.getTel());
      ACache.get(DeviceInfo.getContext()).remove("communitor_name");
      ACache.get(DeviceInfo.getContext()).remove("communitor_phone");
      saveContactToCache();
      setContact(contact);
    }
  }

  private void saveContactToCache() {
    ACache.get(this).put("communitor_name", contact.getName());
    ACache.get(this).put("communitor_phone", contact.getTel());
  }

  public void setContact(AirlineCommunicator contact) {
    this.contact = contact;
  }

  /**
   * The full ticket list from the picker takes priority over the selected companions when both are
   * present; the row views are then rebuilt from scratch.
   */
  private void handleCompanionResult(Intent data) {
    passengers3 = data.getParcelableArrayListExtra("extra_key_selected_companions");
    ArrayList<PassengerResponse> mPasslist =
        data.getParcelableArrayListExtra("extra_key_all_ticket_info");
    if (mPasslist != null) {
      passengers3 = data.getParcelableArrayListExtra("extra_key_all_ticket_info");
    }
    refreshPassengerViews();
  }

  /**
   * Each row gets its index so the last one can hide its divider; the add-self entry shows only
   * when no passengers remain.
   */
  private void refreshPassengerViews() {
    llGrabPassengers.removeAllViews();
    for (int i = 0; i < passengers3.size(); i++) {
      llGrabPassengers.addView(createPassengerView(passengers3.get(i), i));
    }
    setAddSelfVisible(passengers3.size() <= 0);
  }

  /**
   * Builds one passenger row. The delete button removes every entry whose id matches, then removes
   * the row. The divider is hidden only if the row is last when it is built. A passenger missing
   * an id type or number gets the missing-ID hint instead of card details. Passengers from the
   * organization show tags but no edit arrow; the others get an arrow that opens the companion
   * editor.
   */
  private View createPassengerView(final PassengerResponse passenger, int index) {
    final View itemView = View.inflate(this, R.layout.item_companion_new, null);
    ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_checkbox);
    ivDelete.setImageResource(R.drawable.ic_delete_companion);
    ivDelete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        for (int i = 0; i < passengers3.size(); i++) {
          if (passengers3.get(i).getId().equals(passenger.getId())) {
            passengers3.remove(i);
          }
        }
        llGrabPassengers.removeView(itemView);
        setAddSelfVisible(passengers3.size() <= 0);
      }
    });
    if (index == passengers3.size() - 1) {
      itemView.findViewById(R.id.line_view).setVisibility(View.GONE);
    } else {
      itemView.findViewById(R.id.line_view).setVisibility(View.VISIBLE);
    }
    ImageView ivProfile = (ImageView) itemView.findViewById(R.id.iv_profile);
    ivProfile.setImageResource(R.drawable.ic_staff_holder);
    TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
    tvName.setText(passenger.getName());
    TextView tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
    if (!StringUtil.isEmpty(passenger.getUnit_name())) {
      tvDesc.setText(passenger.getUnit_name());
      tvDesc.setVisibility(View.VISIBLE);
    } else {
      tvDesc.setVisibility(View.GONE);
    }
    View lack_of_idCard_panel = itemView.findViewById(R.id.llLackOfIDCardHintPanel);
    View user_idCard_panel = itemView.findViewById(R.id.llIDCardPanel);
    if (passenger.getId_type() == null || StringUtil.isEmpty(passenger.getId_number())) {
      user_idCard_panel.setVisibility(View.GONE);
      lack_of_idCard_panel.setVisibility(View.VISIBLE);
    } else {
      user_idCard_panel.setVisibility(View.VISIBLE);
      lack_of_idCard_panel.setVisibility(View.GONE);
      TextView tvCardType = (TextView) itemView.findViewById(R.id.tv_card_type);
      TextView tvCardNum = (TextView) itemView.findViewById(R.id.tv_card_num);
      tvCardType.setText(passenger.getId_type().getValue());
      tvCardNum.setText(passenger.getId_number());
    }
    View llArrow = itemView.findViewById(R.id.ll_arrow);
    View tvEmployee = itemView.findViewById(R.id.tvTagEmployee);
    View tvTagFromOrganization = itemView.findViewById(R.id.tvTagFromOrganization);
    if (passenger.is_orgnazation()) {
      llArrow.setVisibility(View.GONE);
      tvEmployee.setVisibility(View.VISIBLE);
      tvTagFromOrganization.setVisibility(View.VISIBLE);
    } else {
      llArrow.setVisibility(View.VISIBLE);
      tvTagFromOrganization.setVisibility(View.GONE);
      if (passenger.is_employee()) {
        tvEmployee.setVisibility(View.VISIBLE);
      } else {
        tvEmployee.setVisibility(View.GONE);
      }
      llArrow.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // The arrow uses ClickUtil's click check because it is not routed through onViewClicked.
          if (ClickUtil.isRealClick()) {
            Constants.TravelerRole role = null;
            Intent intent =
                EditCompanionActivity.newIntent(TrainWriteGrabVotesOrderActivity.this, true, 921,
                    role.PLANE, passenger, null, false);
            startActivityForResult(intent, 100);
          }
        }
      });
    }
    return itemView;
  }

  /**
   * Rebuilds the code label and the query codes from the picked trains, then asks for seats again.
   * For example, default G1 with picks [G2, G3] gives the label "G1(默认) G2,G3" and train codes
   * [G2, G3, G1].
   */
  private void setTrainList(ArrayList<TrainItem> trainList) {
    StringBuilder builder = new StringBuilder();
    if (trainCodes == null) {
      trainCodes = new ArrayList<>();
    } else {
      trainCodes.clear();
    }
    builder.append(selectedTrain.getTrain_code() + "(默认)" + " ");
    for (int i = 0; i < trainList.size(); i++) {
      trainCodes.add(trainList.get(i).getTrain_code());
      if (i != trainList.size() - 1) {
        builder.append(trainList.get(i).getTrain_code()).append(",");
      } else {
        builder.append(trainList.get(i).getTrain_code());
      }
    }
    tvGrabTrainCode.setText(builder.toString());
    if (grabSeatsRequest == null) {
      grabSeatsRequest = new TrainGrabSeatsRequest();
    }
    trainCodeList.clear();
    trainCodeList.addAll(trainCodes);
    trainCodeList.add(selectedTrain.getTrain_code());
    grabSeatsRequest.setTrain_codes(trainCodeList);
    requestGrabSeats(grabSeatsRequest);
  }

  /**
   * Each call replaces seatsCall, so only the latest request can be cancelled in onDestroy.
   */
  private void requestGrabSeats(TrainGrabSeatsRequest grabSeatsRequest) {
    startRefresh();
    seatsCall = ApiRequestFactory.getTrainGrabSeats(this, grabSeatsRequest,
        new ApiRequestListener<List<TrainSeatItem>>() {
          @Override public void onSuccess(List<TrainSeatItem> trainSeatItems) {
            handleSeats(trainSeatItems);
          }

          @Override public void onFailure(long errorCode, String message, String aDebug) {
            ToastUtil.show(TrainWriteGrabVotesOrderActivity.this, message);
          }

          @Override public void onFinish() {
            stopRefresh();
          }
        });
  }

  /**
   * The cast needs the listener to deliver an ArrayList. On the first load, only seats matching
   * the default type are marked checked. Later loads reset the seat label to the default and empty
   * the extra seats, so seats picked for an earlier train set are not submitted.
   */
  private void handleSeats(List<TrainSeatItem> trainSeatItems) {
    this.seatList = (ArrayList<TrainSeatItem>) trainSeatItems;
    if (firstSeatLoad) {
      for (int i = 0; i < seatList.size(); i++) {
        if (seatList.get(i).getSeat_type().equals(selectedSeat.getSeat_type())) {
          seatList.get(i).setCheked(true);
        } else {
          seatList.get(i).setCheked(false);
        }
      }
      firstSeatLoad = false;
    } else {
      tvGrabTrainSeatType.setText(selectedSeat.getSeat_type() + "（默认）");
      if (multiSeatList != null) {
        multiSeatList.clear();
      }
    }
  }

  /**
   * remark must be non-null; the label shows the reason alone, or "reason;detail" when there is
   * detail.
   */
  private void setRemark(Remark remark) {
    this.remark = remark;
    if (StringUtil.isEmpty(remark.getDetail())) {
      tvGrabReason.setText(remark.getReason());
    } else {
      tvGrabReason.setText(remark.getReason() + ";" + remark.getDetail());
    }
  }

  /**
   * Multi codes and extra seats are cleared when empty. An earlier submit's insurance stays in
   * bookRequest. The single seatInfo instance is rewritten on each call.
   */
  private void buildBookRequest() {
    if (bookRequest == null) {
      bookRequest = new BookTrainRequest();
    }
    // Passenger ids are taken again from passengers3 on every submit, so deletions and picker
    // results are included.
    bookRequest.setPassengers(getPassengerIds());
    bookRequest.setContact_name(contact.getName());
    bookRequest.setContact_phone(contact.getTel());
    bookRequest.setCheck_info(checkReasons);
    // When remark is null, the reason fields already in bookRequest are left as they are.
    if (remark != null) {
      bookRequest.setRemark_reason(remark.getReason());
      bookRequest.setRemark_detail(remark.getDetail());
    }
    ArrayList<RouteInfo> routeInfos = new ArrayList<>();
    RouteInfo routeInfo;
    // Each extra train becomes its own route entry, while the default train is always sent
    // separately as route_info.
    if (!ListUtil.isEmpty(trainList)) {
      for (int i = 0; i < trainList.size(); i++) {
        routeInfo = buildRouteInfo(trainList.get(i));
        routeInfos.add(routeInfo);
      }
      bookRequest.setMulti_train_codes(routeInfos);
    } else {
      bookRequest.setMulti_train_codes(null);
    }
    bookRequest.setOrder_type(orderType);
    routeInfo = buildRouteInfo(selectedTrain);
    bookRequest.setRoute_info(routeInfo);
    seatInfo.setSeat_type(selectedSeat.getSeat_type());
    seatInfo.setSeat_price(selectedSeat.getSeat_price());
    seatInfo.setService_fee(selectedSeat.getService_fee());
    seatInfo.setSeat_no(selectedSeat.getSeat_no());
    bookRequest.setSeat_info(seatInfo);
    if (!ListUtil.isEmpty(multiSeatList)) {
      bookRequest.setMulti_seat_no(multiSeatList);
    } else {
      bookRequest.setMulti_seat_no(null);
    }
    if (insurances != null) {
      bookRequest.setInsurance_info(insurances);
    }
  }

  /**
   * Copies the train's route fields and works out its end date in GMT+8. For example, start time
   * 22:00, arrive time 06:30 and arrive_days "1" put the calendar at the start date at 06:30 and
   * then move it one day on. arrive_days must parse as an integer. Each call overwrites the shared
   * trainCalendar field.
   */
  private RouteInfo buildRouteInfo(TrainItem selectedTrain) {
    RouteInfo routeInfo;
    routeInfo = new RouteInfo();
    routeInfo.setTrain_code(selectedTrain.getTrain_code());
    routeInfo.setFrom_station_name(selectedTrain.getFrom_station_name());
    routeInfo.setFrom_station_code(selectedTrain.getFrom_station_code());
    routeInfo.setTo_station_name(selectedTrain.getTo_station_name());
    routeInfo.setTo_station_code(selectedTrain.getTo_station_code());
    routeInfo.setStart_time(selectedTrain.getStart_time());
    routeInfo.setArrive_time(selectedTrain.getArrive_time());
    routeInfo.setRun_time(selectedTrain.getRun_time());
    routeInfo.setArrive_days(selectedTrain.getArrive_days());
    routeInfo.setTrain_start_date(selectedTrain.getTrain_start_date());
    trainCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
    long millis =
        DateUtil.getMillis(selectedTrain.getTrain_start_date() + " " + selectedTrain.getArrive_time());
    trainCalendar.setTimeInMillis(millis);
    trainCalendar.add(Calendar.DAY_OF_MONTH, Integer.valueOf(selectedTrain.getArrive_days()));
    routeInfo.setTrain_end_date(DateUtil.getNormalDate(trainCalendar));
    routeInfo.setTrain_no(selectedTrain.getTrain_no());
    routeInfo.setTrain_type(selectedTrain.getTrain_type());
    return routeInfo;
  }

  private List<String> getPassengerIds() {
    // The list is sized to the passenger count and keeps the same order as passengers3.
    List<String> list = new ArrayList<>(passengers3.size());
    for (PassengerResponse passenger : passengers3) {
      list.add(String.valueOf(passenger.getId()));
    }
    return list;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancels only the latest seat request, so its callbacks do not touch views after the screen
    // is destroyed.
    if (seatsCall != null) {
      seatsCall.cancel();
    }
  }

  @Override public void onBackPressed() {
    // Back first closes an open seat picker; the screen only finishes once the picker is closed.
    if (trainChooseSeatView.isShowing()) {
      trainChooseSeatView.dismiss();
    } else {
      super.onBackPressed();
    }
  }

  @Override protected Constants.TravelerRole getServiceType() {
    Constants.TravelerRole role = null;
    // Reads the static TRAIN member through a null local, which Java allows without throwing.
    return role.TRAIN;
  }

  @Override protected void onPassengerSelected(PassengerResponse passenger) {
    if (passengers3 == null) {
      passengers3 = new ArrayList<>();
    }
    // The row is built with index 0, so its divider is hidden only when this passenger is the only
    // one in the list.
    passengers3.add(passenger);
    llGrabPassengers.addView(createPassengerView(passenger, 0));
  }
}
