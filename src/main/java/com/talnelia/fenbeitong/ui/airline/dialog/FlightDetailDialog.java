/*
 * Renders one or two flights (outbound and optional return) plus an optional total price inside an
 * AlertDialog whose content view is inflated once in the constructor. Callers first hand in
 * flights through setGoFlight and setBackFlight. They then call hideGoSection (outbound only) or
 * showBothFlights, and optionally showPrice. The fill methods read the flight fields at call time,
 * so setters must come first. Tax figures and the price label come from the BookingState singleton
 * held in airlineManager. The inflated view is only attached to the window in onCreate.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.Calendar;

public class FlightDetailDialog extends android.support.v7.app.AlertDialog {
  LinearLayout container;
  ImageView shareIcon;

  ImageView goOutOrInIcon;
  ImageView goCompanyIcon;// 航空公司图标
  TextView goCompanyAndNo;//航空公司以及航班号
  TextView goRealCarrier;//是否有共享航班
  ImageView goCarrierIcon;
  TextView goCarrierCompanyAndNo;
  RelativeLayout goBaseInfo;
  TextView goDate;//星期日期
  TextView goDepartureCity;//起始地
  TextView goDepartureTime;//起飞时间
  TextView goDepartureTerminal;//起飞航站楼
  TextView goDuration;//持续时间
  TextView goMiddleStopLabel;//是否经停
  TextView goStopCity;//经停城市
  TextView goArrivalCity;
  TextView goArrivalTime;
  TextView goDateSpan;
  TextView goArrivalTerminal;
  TextView goFlightInfo;// 飞机信息
  View goViewLine;

  ImageView backChangeIcon;
  ImageView backOutOrInIcon;
  TextView backDate;//返程日期
  LinearLayout backLayout;
  ImageView backCompanyIcon;// 航空公司图标
  TextView backCompanyAndNo;//航空公司以及航班号
  TextView backRealCarrier;//是否有共享航班
  ImageView backCarrierIcon;
  TextView backCarrierCompanyAndNo;
  RelativeLayout backBaseInfo;
  TextView backDepartureCity;//起始地
  TextView backDepartureTime;//起飞时间
  TextView backDepartureTerminal;//起飞航站楼
  TextView backDuration;//持续时间
  TextView backMiddleStopLabel;//是否经停
  TextView backStopCity;//经停城市
  TextView backArrivalCity;
  TextView backArrivalTime;
  TextView backDateSpan;
  TextView backArrivalTerminal;
  TextView backFlightInfo;// 飞机信息
  View backViewLine;

  TextView allPrice;// 总价格
  LinearLayout priceLayout;
  ImageView goChangeIcon;

  TextView priceLabel;

  private View dialogView;

  /**
   * Singleton booking state; supplies the outbound and return seat info for the tax suffix and
   * decides the price label in showPrice.
   */
  private BookingState airlineManager;


  /**
   * Read by fillGoFlight; while null, the outbound section is left untouched.
   */
  private Flight goFlight;

  private Flight backFlight;

  /**
   * Inflates and binds all views eagerly, so the fill and price methods can run before show(); the
   * view becomes visible only after onCreate calls setContentView.
   */
  public FlightDetailDialog(@NonNull Context context) {
    super(context);
    LayoutInflater mLayoutInflater = LayoutInflater.from(context);
    dialogView = mLayoutInflater.inflate(R.layout.dialog_flight_detail, null);
    airlineManager = BookingState.getInstance();
    initViews();
  }

  /**
   * Same setup as the other constructor, but with an explicit theme resource.
   */
  public FlightDetailDialog(@NonNull Context context, @StyleRes int themeResId) {
    super(context, themeResId);
    LayoutInflater mLayoutInflater = LayoutInflater.from(context);
    dialogView = mLayoutInflater.inflate(R.layout.dialog_flight_detail, null);
    airlineManager = BookingState.getInstance();
    initViews();
  }

  /**
   * Looks up every child of the inflated layout by id; ids prefixed with back_ belong to the
   * return section, the rest to the outbound section and the shared price row.
   */
  private void initViews() {

    goOutOrInIcon = dialogView.findViewById(R.id.tvOutOrIn);
    goCompanyIcon = dialogView.findViewById(R.id.ivFlightCompanyIcon);// 航空公司图标
    goCompanyAndNo = dialogView.findViewById(R.id.tvFlightComAndNo);//航空公司以及航班号
    goRealCarrier = dialogView.findViewById(R.id.tvRealCarrier);
    goCarrierIcon = dialogView.findViewById(R.id.ivCarrierCompanyIcon);
    goCarrierCompanyAndNo = dialogView.findViewById(R.id.tvCarrierComAndNo);
    goBaseInfo = dialogView.findViewById(R.id.llBaseInfo);
    goDepartureCity = dialogView.findViewById(R.id.tv_departureCity);//起始地
    goDepartureTime = dialogView.findViewById(R.id.tv_departureTime);//起飞时间
    goDepartureTerminal = dialogView.findViewById(R.id.tv_departure_terminal);//起飞航站楼
    goDuration = dialogView.findViewById(R.id.tv_duration);//持续时间
    goMiddleStopLabel = dialogView.findViewById(R.id.tvIsMiddleStop);//是否经停
    goStopCity = dialogView.findViewById(R.id.tv_stop_city);//经停城市
    goArrivalCity = dialogView.findViewById(R.id.tv_arrivalCity);
    goArrivalTime = dialogView.findViewById(R.id.tv_arrival_time);
    goDateSpan = dialogView.findViewById(R.id.tvDateSpan);// 到达是否多一天
    goArrivalTerminal = dialogView.findViewById(R.id.tv_arrival_terminal);
    goFlightInfo = dialogView.findViewById(R.id.tvFlightInfo);// 飞机信息
    goViewLine = dialogView.findViewById(R.id.go_view_line);

    backOutOrInIcon = dialogView.findViewById(R.id.back_tvOutOrIn);
    backDate = dialogView.findViewById(R.id.back_date);//返程日期
    backCompanyIcon = dialogView.findViewById(R.id.back_ivFlightCompanyIcon);// 航空公司图标
    backCompanyAndNo = dialogView.findViewById(R.id.back_tvFlightComAndNo);//航空公司以及航班号
    backRealCarrier = dialogView.findViewById(R.id.back_tvRealCarrier);
    backCarrierIcon = dialogView.findViewById(R.id.back_ivCarrierCompanyIcon);
    backCarrierCompanyAndNo = dialogView.findViewById(R.id.back_tvCarrierComAndNo);
    backBaseInfo = dialogView.findViewById(R.id.back_llBaseInfo);
    backDepartureCity = dialogView.findViewById(R.id.back_tv_departureCity);//起始地
    backDepartureTime = dialogView.findViewById(R.id.back_tv_departureTime);//起飞时间
    backDepartureTerminal = dialogView.findViewById(R.id.back_tv_departure_terminal);//起飞航站楼
    backDuration = dialogView.findViewById(R.id.back_tv_duration);//持续时间
    backMiddleStopLabel = dialogView.findViewById(R.id.back_tvIsMiddleStop);//是否经停
    backStopCity = dialogView.findViewById(R.id.back_tv_stop_city);//经停城市
    backArrivalCity = dialogView.findViewById(R.id.back_tv_arrivalCity);
    backArrivalTime = dialogView.findViewById(R.id.back_tv_arrival_time);
    backDateSpan = dialogView.findViewById(R.id.back_tvDateSpan);// 到达是否多一天
    backArrivalTerminal = dialogView.findViewById(R.id.back_tv_arrival_terminal);
    backFlightInfo = dialogView.findViewById(R.id.back_tvFlightInfo);// 飞机信息
    backLayout = dialogView.findViewById(R.id.ll_back_layout);
    backViewLine = dialogView.findViewById(R.id.back_view_line);
    goChangeIcon = dialogView.findViewById(R.id.iv_change_icon);
    backChangeIcon = dialogView.findViewById(R.id.iv_change_back_icon);
    allPrice = dialogView.findViewById(R.id.all_price);// 总价格

    goDate = dialogView.findViewById(R.id.go_date);// 去程的日期


    priceLabel = dialogView.findViewById(R.id.tv_price);
    priceLayout = dialogView.findViewById(R.id.ll_price);
    shareIcon = dialogView.findViewById(R.id.iv_share_icon);
    container = dialogView.findViewById(R.id.ll_container);
  }


  /**
   * 隐藏返程部分，只显示去程航班
   */
  public void hideGoSection() {
    // Hides the outbound marker, the whole return layout, the outbound divider and the share icon,
    // then fills only the outbound flight; the return flight is not filled even if one was set.
    goOutOrInIcon.setVisibility(View.GONE);
    backLayout.setVisibility(View.GONE);
    goViewLine.setVisibility(View.GONE);
    shareIcon.setVisibility(View.GONE);
    fillGoFlight();
  }

  /**
   * Fills both sections; each fill method returns early when its flight is null, leaving that
   * section as inflated.
   */
  public void showBothFlights() {
    shareIcon.setVisibility(View.VISIBLE);
    fillGoFlight();
    fillBackFlight();
  }

  /**
   * Also shows the divider under the return section so the price row is separated from the
   * flights.
   */
  public void showPrice(double price) {
    priceLayout.setVisibility(View.VISIBLE);
    backViewLine.setVisibility(View.VISIBLE);
    // With no booking state the label keeps its layout text; otherwise it reads 往返总价 for round
    // trips and 票价 for one-way.
    if (airlineManager != null) {
      if (airlineManager.isBookingForReturn()) {
        priceLabel.setText("往返总价");
      } else {
        priceLabel.setText("票价");
      }
    }
    // The amount is formatted by PriceFormatUtil.twoDecimalPlaces and prefixed with ￥.
    allPrice.setText("￥" + PriceFormatUtil.twoDecimalPlaces(price));
  }


  /**
   * Fills the outbound header, times, terminals, duration, day span, stop info and
   * aircraft/meal/tax line from goFlight.
   */
  private void fillGoFlight() {
    if (goFlight == null) {
      return;
    }

    // Date shown is derived from the departure timestamp only.
    goDate.setText(DateUtil.getMMddWeek(goFlight.getDeparture_time()));

    Glide.with(getContext())
      .load(goFlight.getAirline_logo_url())
      .into(goCompanyIcon);

    goCompanyAndNo.setText(goFlight.getAirline_name() + " " + goFlight.getFlight_no());
    // For a code-share flight, shows the real-carrier label, the change icon and the operating
    // airline name plus share number; otherwise all carrier views are hidden.
    if (goFlight.isCode_share()) {
      goRealCarrier.setVisibility(View.VISIBLE);
      goChangeIcon.setVisibility(View.VISIBLE);
      goCarrierIcon.setVisibility(View.GONE);
      goCarrierCompanyAndNo.setVisibility(View.VISIBLE);
      Glide.with(getContext())
        .load(goFlight.getShare_airline_logo_url())
        .into(goCarrierIcon);
      goCarrierCompanyAndNo.setText(goFlight.getShare_airline_name() + " " + goFlight.getShare_num());
    } else {
      goRealCarrier.setVisibility(View.GONE);
      goCarrierIcon.setVisibility(View.GONE);
      goCarrierCompanyAndNo.setVisibility(View.GONE);
      goChangeIcon.setVisibility(View.GONE);
    }
    // Timestamps are epoch milliseconds; their difference gives the travel duration below.
    goDepartureTime.setText(DateUtil.getHHMM(goFlight.getDeparture_time()));
    goArrivalTime.setText(DateUtil.getHHMM(goFlight.getArrived_time()));
    goDepartureTerminal.setText(goFlight.getStarting_airport() + goFlight.getStarting_terminal());
    goArrivalTerminal.setText(goFlight.getDestination_airport() + goFlight.getDestination_terminal());
    long duration = goFlight.getArrived_time() - goFlight.getDeparture_time();
    goDuration.setText(DateUtil.getTravelDuration(duration));

    // 到达是否多一天
    Calendar fromCalender = DateUtil.getGMT8CalenderInstance();
    fromCalender.setTimeInMillis(goFlight.getDeparture_time());
    Calendar toCalendar = DateUtil.getGMT8CalenderInstance();
    toCalendar.setTimeInMillis(goFlight.getArrived_time());
    //      计算是否跨天
    int dateSpanDays = 0;
    // Counts calendar days between departure and arrival. Same year: departure on day 100 at 23:30
    // and arrival on day 101 at 01:10 gives 101 − 100 = 1, shown as +1天. Across a year end, the
    // days left in the departure year are added to the arrival day, e.g. day 365 of a 365-day year
    // to day 1 gives 365 − 365 + 1 = 1.
    if (fromCalender.get(Calendar.YEAR) == toCalendar.get(Calendar.YEAR)) {
      dateSpanDays = toCalendar.get(Calendar.DAY_OF_YEAR) - fromCalender.get(Calendar.DAY_OF_YEAR);
    } else {
      // 处理跨年 例如 2012-12-30  2013-01-01
      dateSpanDays = fromCalender.getActualMaximum(Calendar.DAY_OF_YEAR) - fromCalender.get(Calendar.DAY_OF_YEAR)
        + toCalendar.get(Calendar.DAY_OF_YEAR);
    }
    // A same-day arrival hides the badge.
    if (dateSpanDays == 0) {
      goDateSpan.setVisibility(View.GONE);
    } else {
      goDateSpan.setVisibility(View.VISIBLE);
      goDateSpan.setText("+" + dateSpanDays + "天");
    }

    // 是否经停
    if (goFlight.is_middle_stop()) {
      // The stop label and stop city are shown or hidden together.
      goMiddleStopLabel.setVisibility(View.VISIBLE);
      goStopCity.setVisibility(View.VISIBLE);
      goStopCity.setText("·" + goFlight.getStop_info());
    } else {
      goMiddleStopLabel.setVisibility(View.GONE);
      goStopCity.setVisibility(View.GONE);
    }

    // Builds "type(size) | meal" with each part optional, then strips the trailing separator.
    StringBuilder builder = new StringBuilder();

    // The emptiness test uses the full plane type, but the short type and short size are what get
    // appended.
    if (!StringUtil.isEmpty(goFlight.getPlane_type())) {
      builder
        .append(goFlight.getPlane_type_short())
        .append("(")
        .append(goFlight.getPlane_size_short())
        .append(")")
        .append(" | ");
    }

    if (!StringUtil.isEmpty(goFlight.getMeal())) {
      builder.append(goFlight.getMeal())
        .append(" | ");
    }


    // Every appended part ends with " | ", so removing the last three characters turns "X(Y) | M |
    // " into "X(Y) | M".
    if (builder.length() > 0) {
      builder.replace(builder.length() - " | ".length(), builder.length(), "");
    }

    // Neither part present: the fallback text is shown, and taxes may still be appended after it.
    if (builder.length() == 0) {
      builder.append("暂无机型信息");
    }

    goFlightInfo.setText(builder.toString());


    // Any exception while reading the outbound seat price info or appending taxes is swallowed,
    // leaving the info line without tax figures.
    SeatInfo info = airlineManager.getOutboundSeatInfo();
    try {
      appendTaxes(info.getPrice_info().getAirport_tax(), info.getPrice_info().getFuel_tax(), goFlightInfo);
    } catch (Exception e) {
    }
  }

  /**
   * Appends non-zero airport and fuel taxes to the view's current text, airport first. For
   * example, airport 50 and fuel 0 append only " | 机建¥" plus the formatted 50. Because it reads
   * the existing text, each call appends again.
   */
  public void appendTaxes(double airport_tax, double fuel_tax, TextView view) {
    String fuel_tax_str = null;
    String airport_tax_str = null;
    // Values within ±0.0001 count as zero and are omitted, which avoids showing tiny
    // floating-point residues.
    if (!(fuel_tax < 0.0001 && fuel_tax > -0.0001)) {
      fuel_tax_str = PriceFormatUtil.twoDecimalPlaces(fuel_tax);
    }

    if (!(airport_tax < 0.0001 && airport_tax > -0.0001)) {
      airport_tax_str = PriceFormatUtil.twoDecimalPlaces(airport_tax);
    }

    String tips = view.getText().toString();
    if (airport_tax_str != null) {
      tips += " | 机建¥" + airport_tax_str;
    }

    if (fuel_tax_str != null) {
      tips += " | 燃油¥" + fuel_tax_str;
    }
    view.setText(tips);
  }


  /**
   * Same steps as fillGoFlight for backFlight, using the back_ views and the return seat item from
   * the booking state.
   */
  private void fillBackFlight() {

    if (backFlight == null) {
      return;
    }

    backDate.setText(DateUtil.getMMddWeek(backFlight.getDeparture_time()));

    Glide.with(getContext())
      .load(backFlight.getAirline_logo_url())
      .into(backCompanyIcon);

    backCompanyAndNo.setText(backFlight.getAirline_name() + " " + backFlight.getFlight_no());
    if (backFlight.isCode_share()) {
      backRealCarrier.setVisibility(View.VISIBLE);
      backCarrierIcon.setVisibility(View.GONE);
      backCarrierCompanyAndNo.setVisibility(View.VISIBLE);
      backChangeIcon.setVisibility(View.VISIBLE);
      Glide.with(getContext())
        .load(backFlight.getShare_airline_logo_url())
        .into(backCarrierIcon);
      backCarrierCompanyAndNo.setText(backFlight.getShare_airline_name() + " " + backFlight.getShare_num());
    } else {
      backRealCarrier.setVisibility(View.GONE);
      backCarrierIcon.setVisibility(View.GONE);
      backCarrierCompanyAndNo.setVisibility(View.GONE);
      backChangeIcon.setVisibility(View.GONE);
    }
    backDepartureTime.setText(DateUtil.getHHMM(backFlight.getDeparture_time()));
    backArrivalTime.setText(DateUtil.getHHMM(backFlight.getArrived_time()));
    backDepartureTerminal.setText(backFlight.getStarting_airport() + backFlight.getStarting_terminal());
    backArrivalTerminal.setText(backFlight.getDestination_airport() + backFlight.getDestination_terminal());
    long duration = backFlight.getArrived_time() - backFlight.getDeparture_time();
    backDuration.setText(DateUtil.getTravelDuration(duration));

    // 到达是否多一天
    Calendar fromCalender = DateUtil.getGMT8CalenderInstance();
    fromCalender.setTimeInMillis(backFlight.getDeparture_time());
    Calendar toCalendar = DateUtil.getGMT8CalenderInstance();
    toCalendar.setTimeInMillis(backFlight.getArrived_time());
    //计算是否跨天
    int dateSpanDays = 0;
    // Same day-span rule as the outbound section: same year subtracts day-of-year; a year change
    // adds the days remaining in the departure year.
    if (fromCalender.get(Calendar.YEAR) == toCalendar.get(Calendar.YEAR)) {
      dateSpanDays = toCalendar.get(Calendar.DAY_OF_YEAR) - fromCalender.get(Calendar.DAY_OF_YEAR);
    } else {
      // 处理跨年 例如 2012-12-30  2013-01-01
      dateSpanDays = fromCalender.getActualMaximum(Calendar.DAY_OF_YEAR) - fromCalender.get(Calendar.DAY_OF_YEAR)
        + toCalendar.get(Calendar.DAY_OF_YEAR);
    }
    if (dateSpanDays == 0) {
      backDateSpan.setVisibility(View.GONE);
    } else {
      backDateSpan.setVisibility(View.VISIBLE);
      backDateSpan.setText("+" + dateSpanDays + "天");
    }

    // 是否经停
    if (backFlight.is_middle_stop()) {
      backMiddleStopLabel.setVisibility(View.VISIBLE);
      backStopCity.setVisibility(View.VISIBLE);
      backStopCity.setText("·" + backFlight.getStop_info());
    } else {
      backMiddleStopLabel.setVisibility(View.GONE);
      backStopCity.setVisibility(View.GONE);
    }

    StringBuilder builder = new StringBuilder();

    if (!StringUtil.isEmpty(backFlight.getPlane_type())) {
      builder.append(backFlight.getPlane_type_short())
        .append("(")
        .append(backFlight.getPlane_size_short())
        .append(")")
        .append(" | ");
    }

    if (!StringUtil.isEmpty(backFlight.getMeal())) {
      builder.append(backFlight.getMeal())
        .append(" | ");
    }


    if (builder.length() > 0) {
      builder.replace(builder.length() - " | ".length(), builder.length(), "");
    }

    if (builder.length() == 0) {
      builder.append("暂无机型信息");
    }

    backFlightInfo.setText(builder.toString());

    // Unlike the outbound path, this lookup and the tax append are not wrapped in a try block.
    SeatInfo backSeatInfo = airlineManager.getBackSeatItemsBean().getBack_seat_item();
    appendTaxes(backSeatInfo.getPrice_info().getAirport_tax(), backSeatInfo.getPrice_info().getFuel_tax(), backFlightInfo);

  }

  /**
   * Must be called before hideGoSection or showBothFlights; setting it later does not refresh the
   * views.
   */
  public void setGoFlight(Flight goFlight) {
    this.goFlight = goFlight;
  }

  public void setBackFlight(Flight backFlight) {
    this.backFlight = backFlight;
  }

  /**
   * Attaches the view inflated in the constructor as the dialog content.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(dialogView);

  }

}
