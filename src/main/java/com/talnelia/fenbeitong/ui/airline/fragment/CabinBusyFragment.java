/*
 * Shows the cabin choices for one flight inside FlightDetailActivity, filtered into an economy tab
 * (service class "3") or a business tab (every other class), and starts booking from a tapped row.
 * fetchData picks one of three requests: rescheduling, round trip or one way. The listener built
 * in requestData hands the result to showResult/bindData or showBackSeats/fillBackSeats; these
 * post the filtering to uiHandler and then send message 1, so an empty list turns into the
 * no-price error view. Each finished request moves expireTime ten minutes ahead, and both
 * fill-order paths show an expired dialog past it. Chosen seats and reasons go into the shared
 * BookingState singleton for the order screens to read.
 */
package com.talnelia.fenbeitong.ui.airline.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.airline.TripPriceRequester;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketFillInOrderActivity;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketFillInOrderForPersonActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightCommitReschedulingActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightDetailActivity;
import com.talnelia.fenbeitong.ui.airline.adapter.CabinAdapter;
import com.talnelia.fenbeitong.ui.airline.adapter.CabinReturnAdapter;
import com.talnelia.fenbeitong.ui.airline.model.BackSeatItems;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.RecommendFlightRequest;
import com.talnelia.fenbeitong.ui.airline.model.RecommendFlightResult;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.airline.model.SeatItems;
import com.talnelia.fenbeitong.ui.airline.view.WrapContentHeightViewPager;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.approval.model.JourneyListCreate;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.internationalairline.view.ListViewForScrollView;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.ui.remark.MultiReasonActivity;
import com.talnelia.fenbeitong.ui.remark.model.Reason;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.LoadingFooter;
import com.talnelia.fenbeitong.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the list fragment for seat items and as the refresh callback of the one-way
 * CabinAdapter, so a refresh asked for by that adapter reloads page one.
 */
public class CabinBusyFragment extends BaseAirlineListFragment<SeatItems> implements CabinAdapter.RefreshCallback {

  /**
   * Selects which seats a fragment instance keeps: ECO_CABIN keeps service class "3" and
   * BUSINESS_CABIN keeps every other class.
   */
  public enum CabinCategory {
    ECO_CABIN, BUSINESS_CABIN
  }

  /**
   * Called when the economy tab receives a non-empty seat list that holds no class "3" seat.
   */
  public interface EcoCabinListener {
    void onEcoCabinMissing();
  }

  /**
   * Both views are borrowed from the host FlightDetailActivity in onCreate rather than inflated
   * here.
   */
  SwipeRefreshLayout refreshLayout;
  ObservableScrollView scrollView;

  WrapContentHeightViewPager viewPager;

  /**
   * Read from the fragment arguments; a null value matches neither filter branch, so no seats
   * would be listed.
   */
  private CabinCategory cabinCategory;
  private EcoCabinListener ecoCabinListener;
  /**
   * Reset to false before each fill and set by the filter loop; after the loop it decides whether
   * ecoCabinListener is told.
   */
  private boolean ecoCabinFound;

  /**
   * Area ids of the last response, reused for the trip-price request and the approval journey.
   */
  private String departureAreaId;
  private String arrivalAreaId;

  /**
   * Guards bookSeat against a second booking check while one is still running.
   */
  private boolean bookingInProgress;

  private double lowestPrice;
  private TextView emptyViewTip;
  private boolean recommendEnabled;
  private Flight outboundFlight;
  private Flight returnFlight;
  private ArrayList<String> vendorIds;
  /**
   * Recommended flights and their vendor ids from the last successful recommendation response;
   * recommendViews holds the header rows built from them so they can be removed before redrawing.
   */
  private ArrayList<Flight> recommendFlights = new ArrayList<>();
  private ArrayList<String> recommendVendorIds = new ArrayList<>();
  private ArrayList<View> recommendViews = new ArrayList<>();
  /**
   * Filled lazily from BookingState.getInstance() in several methods, since any of them may run
   * first.
   */
  private BookingState airTicketBooking;

  /**
   * Stamped when a seat request finishes; expireTime is this plus 600000 ms and is compared with
   * the clock before opening an order screen.
   */
  private long lastUpdateTime;
  private long expireTime;
  /**
   * Set false in onCreate and true in each request's onFinish.
   */
  private boolean dataLoaded;
  private CabinAdapter oneWayAdapter;
  private CabinReturnAdapter roundTripAdapter;

  private boolean changeMode;
  private ArrayList<FlightOrderDetail.PassengerListBean> passengerList;
  private String orderId;
  private View noMoreFooter;
  /**
   * Built in onItemClick for one-way bookings with search type 1; goToFillOrder later reads its
   * price result, and onDestroyView cancels it.
   */
  private TripPriceRequester journeySearchRequest;

  /**
   * Holds the seat whose booking check returned reasons, until MultiReasonActivity returns and
   * handleReasonResult passes it to goToFillOrder.
   */
  private SeatInfo pendingSeat; // while booking check has reasons

  /**
   * Swipe-to-refresh and the CabinAdapter callback both arrive here and restart from the first
   * page.
   */
  @Override
  public void onRefresh() {
    reloadFirstPage();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      // Every argument is optional at this level, but outboundFlight is dereferenced by
      // createAdapter and fetchData, so a missing flight fails there.
      outboundFlight = args.getParcelable("bundle_key_flight");
      vendorIds = args.getStringArrayList("bundle_key_vendor_id");
      lowestPrice = args.getDouble("bundle_key_lowest_price");
      cabinCategory = (CabinCategory) args.getSerializable("bundle_key_cabin_category");
      recommendEnabled = args.getBoolean("bundle_key_recommend");
      changeMode = args.getBoolean("bundle_key_is_change");
      passengerList = args.getParcelableArrayList("bundle_key_passenger_list");
      orderId = args.getString("bundle_key_order_id");
    }

    // The host must be a FlightDetailActivity; the cast fails for any other activity.
    FlightDetailActivity activity = (FlightDetailActivity) getActivity();
    refreshLayout = activity.getSwipeRefreshLayout();
    // Registers an empty listener, so the host's callbacks do nothing for this fragment.
    activity.setListener(new FlightDetailActivity.Listener() {

    });
    scrollView = activity.getScrollView();

    dataLoaded = false;
    // Flags the list for a first load and leaves dataLoaded false until a request finishes.
    setNeedRefresh(true);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(getLayoutId(), null);
    listView = (ListViewForScrollView) rootView.findViewById(R.id.list_view);
    bindViews(rootView);

    // createHeaderView returns null here, so a blank View is used as the single header; this is
    // why headerCount is 1 and why onItemClick subtracts 1 from the position.
    View convertView = createHeaderView(inflater);
    if (convertView == null) {
      convertView = new View(getActivity());
    }
    headerCount = 1;
    // Inflated for use as a list footer.
    noMoreFooter = LayoutInflater.from(getContext()).inflate(R.layout.footview_nomore, null);
    loadingFooter = new LoadingFooter(getActivity());

    listView.addHeaderView(convertView);

    // The adapter type depends on the booking mode at this moment: CabinReturnAdapter for round
    // trips, CabinAdapter otherwise.
    adapter = createAdapter();
    listView.setAdapter(adapter);
    if (emptyView != null) listView.setEmptyView(emptyView);
    listView.setVisibility(View.VISIBLE);
    listView.setOnItemClickListener(this);
    loadingFooter.setState(LoadingFooter.State.Idle);

    // The root view is added to a pager only when one has been set.
    if (viewPager != null) {
      viewPager.addPageView(rootView, 1);
    }

    return rootView;
  }

  @Override
  protected void requestData(String pageNo, final boolean isRefresh) {
    if (isRefresh) {
      showLoading();
    }
    requestListener = new ApiRequestListener() {

      @Override
      public void onSuccess(Object result) {
        // The response type follows the booking mode, so a one-way response is cast to SeatItems
        // and any other to BackSeatItems.
        if (airTicketBooking.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
          showResult((SeatItems) result, isRefresh);
        } else {
          showBackSeats((BackSeatItems) result, isRefresh);
        }
      }

      @Override
      public void onFailure(long errorCode, String msg, String orgJson) {
        onRequestFailed(msg, isRefresh, errorCode);
      }

      @Override
      public void onFinish() {
        // Stamps both the update and expiry time on the adapter for the current mode, which the
        // adapters use to judge stale prices.
        lastUpdateTime = System.currentTimeMillis();
        // prices expire after 10 minutes
        expireTime = lastUpdateTime + 600000L;
        if (airTicketBooking.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
          oneWayAdapter.setUpdateTime(lastUpdateTime);
          oneWayAdapter.setExpireTime(expireTime);
        } else {
          roundTripAdapter.setUpdateTime(lastUpdateTime);
          roundTripAdapter.setExpireTime(expireTime);
        }
        dataLoaded = true;
      }
    };
    fetchData(pageNo);
  }

  /**
   * A refresh first sets hasMore to true, but fillBackSeats sets it back to false for any response
   * it accepts. For example, a refresh with three seats ends with hasMore false, and the footer
   * goes Idle and then TheEnd.
   */
  public void showBackSeats(final BackSeatItems items, final boolean isRefresh) {
    if (isRefresh) {
      hasMore = true;
    }
    listView.setVisibility(View.VISIBLE);

    fillBackSeats(items, isRefresh);

    // Skips footer and expiry updates once the fragment is detached; showResult does the same for
    // one-way results.
    if (isAdded()) {
      loadingFooter.setState(LoadingFooter.State.Idle);
      if (!hasMore) {
        loadingFooter.setState(LoadingFooter.State.TheEnd);
      }
      lastUpdateTime = System.currentTimeMillis();
      expireTime = lastUpdateTime + 600000L;
      roundTripAdapter.setExpireTime(expireTime);
    }
  }

  /**
   * Returns early for a null response, null seat list or detached fragment, which leaves the list
   * as it was and sends no empty check.
   */
  protected void fillBackSeats(final BackSeatItems items, final boolean isRefresh) {
    if (items == null || items.getSeatItems() == null) return;
    if (!isAdded()) return;
    FlightDetailActivity activity = (FlightDetailActivity) getActivity();
    // The taxes are appended to the host only once. A tax within ±0.0001 of zero counts as none
    // and is passed as null: 0.00005 gives null, while 50 is formatted to two decimals.
    if (!activity.isPriceAppended()) {
      String fuelTax, airportTax;
      if (items.getFuel_tax() < 0.0001 && items.getFuel_tax() > -0.0001) {
        fuelTax = null;
      } else {
        fuelTax = PriceFormatUtil.twoDecimalPlaces(items.getFuel_tax());
      }
      if (items.getAirport_tax() < 0.0001 && items.getAirport_tax() > -0.0001) {
        airportTax = null;
      } else {
        airportTax = PriceFormatUtil.twoDecimalPlaces(items.getAirport_tax());
      }

      activity.appendPriceInfo(airportTax, fuelTax);
    }

    departureAreaId = items.getDeparture_area_id();
    arrivalAreaId = items.getArrival_area_id();

    if (airTicketBooking == null) {
      airTicketBooking = BookingState.getInstance();
    }
    // Unlike bindData, the round-trip path also stores the depart and arrival codes in the shared
    // state, next to the passenger limit and the whole response.
    airTicketBooking.setDepartCode(departureAreaId);
    airTicketBooking.setArrivalCode(arrivalAreaId);
    airTicketBooking.setPassengersLimit(items.getLimit_person());
    airTicketBooking.setBackSeatItems(items);
    // The whole seat list arrives in one response, so there is never a next page to load.
    hasMore = false;
    ecoCabinFound = false;

    // Filtering and adapter updates run on uiHandler's looper. The empty-check message sent at the
    // end is queued behind this runnable's own work, so it sees the newly loaded data.
    uiHandler.post(new Runnable() {
      @Override
      public void run() {
        ArrayList<Object> seatItems = new ArrayList<>();

        for (BackSeatItems.SeatItemsBean seatsBean : items.getSeatItems()) {
          // Each seat row is a go/return pair; its service class alone decides the tab. Class "3"
          // goes to economy and all others to business.
          if (cabinCategory == CabinCategory.ECO_CABIN && "3".equals(seatsBean.getService_class())) {
            seatItems.add(seatsBean);
            if (!ecoCabinFound) ecoCabinFound = true;
          } else if (cabinCategory == CabinCategory.BUSINESS_CABIN && !"3".equals(seatsBean.getService_class())) {
            seatItems.add(seatsBean);
          }
        }

        BaseListAdapter adapter = (BaseListAdapter) getAdapter();
        // A refresh replaces the rows and a later page appends to them; with hasMore false, only
        // refreshes reach here in practice.
        if (isRefresh) {
          adapter.clear();
        }
        adapter.loadMore(seatItems);

        // Old recommendation headers are removed first so a redraw does not add a second copy of
        // each.
        if (recommendFlights.size() > 0) {
          removeRecommendHeaders();
          showRecommendFlights(recommendFlights);
        } else {
          removeRecommendHeaders();
        }

        // Tells the listener only when the server returned seats but none of them were economy; an
        // empty response goes to the no-price view through message 1 instead.
        if (cabinCategory == CabinCategory.ECO_CABIN && items.getSeatItems().size() > 0
            && !ecoCabinFound && ecoCabinListener != null) {
          ecoCabinListener.onEcoCabinMissing();
        }

        // Message 1 makes uiHandler show the no-price error if the adapter ended up empty, and
        // hides the spinner.
        uiHandler.sendEmptyMessage(1);
      }
    });
  }

  @Override
  public void showResult(SeatItems items, boolean isRefresh) {
    if (isRefresh) {
      hasMore = true;
    }
    listView.setVisibility(View.VISIBLE);

    // bindData sets hasMore to false for any non-null response, so the check below sets the footer
    // to TheEnd.
    bindData(items, isRefresh);

    if (isAdded()) {
      loadingFooter.setState(LoadingFooter.State.Idle);
      if (!hasMore) {
        loadingFooter.setState(LoadingFooter.State.TheEnd);
      }
      lastUpdateTime = System.currentTimeMillis();
      // Restarts the ten-minute price window from the moment the one-way list is shown.
      expireTime = lastUpdateTime + 600000L;
      oneWayAdapter.setExpireTime(expireTime);
    }
  }

  @Override
  public void onRequestFailed(String err, boolean isRefresh, final long errCode) {
    // The error view is shown and the list hidden before the detached check, so these two changes
    // happen even when the rest is skipped.
    emptyViewTip = (TextView) rootView.findViewById(R.id.emptyview_tip);
    emptyView.setVisibility(View.VISIBLE);
    listView.setVisibility(View.GONE);

    if (isDetached()) return;
    if (!isRefresh) {
      loadingFooter.setState(LoadingFooter.State.Idle, 500);
    }
    if (!hasMore) {
      loadingFooter.setState(LoadingFooter.State.TheEnd, 500);
    }
    // Without the empty-view text or image, or without a host, no error text is set and the
    // spinner is not hidden here.
    if (emptyText == null || emptyImage == null || getHost() == null) {
      return;
    }
    // Code -1 (load failed), -5 (timeout) and every other code, including the -6 sent by uiHandler
    // for an empty list, make the empty view a tap-to-retry target. Only -2 (no network) turns
    // tapping off; -2 and -5 also show err as a toast.
    if (errCode == -1) {
      emptyText.setText("加载失败");
      emptyViewTip.setVisibility(View.VISIBLE);
      emptyViewTip.setText("请轻触屏幕重试");
      emptyImage
              .setImageDrawable(getResources().getDrawable(R.drawable.pic_failure));
      emptyView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // isRealClick filters repeated taps; the empty view is hidden before reloading so the
          // spinner and list can show again.
          if (ClickUtil.isRealClick()) {
            emptyView.setVisibility(View.GONE);
            reloadFirstPage();
          }
        }
      });
    } else if (errCode == -2) {
      emptyText.setText("网络异常");
      emptyViewTip.setVisibility(View.VISIBLE);
      emptyViewTip.setText("请检查您的网络");
      emptyImage.setImageDrawable(
              getResources().getDrawable(R.drawable.pic_no_network));
      ToastUtil.show(getActivity(), err);
      emptyView.setClickable(false);
    } else if (errCode == -5) {
      emptyText.setText("连接超时");
      emptyViewTip.setVisibility(View.VISIBLE);
      emptyViewTip.setText("请轻触屏幕重试");
      emptyImage.setImageDrawable(
              getResources().getDrawable(R.drawable.pic_overtime));
      ToastUtil.show(getActivity(), err);
      emptyView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (ClickUtil.isRealClick()) {
            emptyView.setVisibility(View.GONE);
            reloadFirstPage();
          }
        }
      });

    } else {
      emptyText.setText("未查询到价格信息");
      emptyViewTip.setVisibility(View.VISIBLE);
      emptyViewTip.setText("请轻触屏幕重试");
      emptyImage
              .setImageDrawable(getResources().getDrawable(R.drawable.pic_search_empty));
      emptyView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (ClickUtil.isRealClick()) {
            emptyView.setVisibility(View.GONE);
            reloadFirstPage();
          }
        }
      });
    }
    hideLoading();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_cabin_list;
  }

  @Override
  protected View createHeaderView(LayoutInflater inflater) {
    return null;
  }

  @Override
  protected void bindViews(View view) {
    // Sets up the empty view with its default icon and pull-to-refresh hint; onRequestFailed later
    // replaces the text and image.
    initEmptyView(R.drawable.ic_noflightorder, "暂无可选舱位，下拉刷新");
  }

  @Override
  protected BaseAdapter createAdapter() {
    if (airTicketBooking == null) {
      airTicketBooking = BookingState.getInstance();
    }
    if (airTicketBooking.getBookingMode() == AirTicketSearchFragment.BookingMode.ROUNDTRIP) {
      // Both adapters get the outbound departure time, lowest price, change mode, order id and
      // passengers; the round-trip adapter also gets the return flight from the shared state.
      roundTripAdapter = new CabinReturnAdapter(getContext(), outboundFlight.getDeparture_time(), lowestPrice, outboundFlight,
          airTicketBooking.getReturnFlight(), changeMode, orderId, passengerList);
      // The round-trip adapter's refresh callback also goes through reloadFirstPage, the same path
      // as onRefresh.
      roundTripAdapter.setRefreshCallback(new CabinReturnAdapter.RefreshCallback() {

        @Override
        public void onRefresh() {
          reloadFirstPage();
        }
      });
      return roundTripAdapter;
    } else {
      oneWayAdapter = new CabinAdapter(getContext(), outboundFlight.getDeparture_time(), lowestPrice,
          outboundFlight, changeMode, orderId, passengerList);
      oneWayAdapter.setRefreshCallback(this);
      return oneWayAdapter;
    }
  }

  @Override
  protected void fetchData(String page) {
    if (airTicketBooking == null) {
      airTicketBooking = BookingState.getInstance();
    }
    // Rescheduling uses its own endpoint, keyed by order id, departure date and flight number. It
    // skips the vendor ids, search type and recommendations.
    if (changeMode) {
      ApiRequestFactory.getEndorseCabinFlightList(
          this,
          orderId,
          DateUtil.getYYYY_MM_ddString(outboundFlight.getDeparture_time()),
          outboundFlight.getFlight_no(),
          requestListener);

    } else {
      // When the shared state says the return leg is being chosen, both legs are requested
      // together; the same vendor id list is passed for each leg.
      if (airTicketBooking.isBookingForReturn()) {
        returnFlight = airTicketBooking.getReturnFlight();
        ApiRequestFactory.pullCabinsByFlighNoForRound(this,
            outboundFlight,
            returnFlight,
            vendorIds,
            vendorIds,
            airTicketBooking.getSearchType() + "",
            requestListener);
      } else {
        ApiRequestFactory.pullCabinsByFlighNo(
            this,
            outboundFlight,
            vendorIds,
            airTicketBooking.getSearchType() + "",
            requestListener);
      }
      // Recommendations are only fetched for one-way bookings with search type 1 and the recommend
      // argument on. Old ones are cleared only while the list is empty, so a reload keeps showing
      // the previous set until new ones arrive.
      if (airTicketBooking.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY
          && airTicketBooking.getSearchType() == 1
          && recommendEnabled) {
        if (getAdapter().getCount() == 0) {
          recommendFlights.clear();
          recommendVendorIds.clear();
        }
        loadRecommendFlights(outboundFlight);
      }
    }
  }

  @Override
  protected void bindData(final SeatItems items, final boolean isRefresh) {
    // Unlike fillBackSeats, this does not check isAdded before using the host activity.
    if (items == null || items.getSeatItems() == null) return;

    FlightDetailActivity activity = (FlightDetailActivity) getActivity();
    if (!activity.isPriceAppended()) {
      String fuelTax, airportTax;
      if (items.getFuel_tax() < 0.0001 && items.getFuel_tax() > -0.0001) {
        fuelTax = null;
      } else {
        fuelTax = PriceFormatUtil.twoDecimalPlaces(items.getFuel_tax());
      }
      if (items.getAirport_tax() < 0.0001 && items.getAirport_tax() > -0.0001) {
        airportTax = null;
      } else {
        airportTax = PriceFormatUtil.twoDecimalPlaces(items.getAirport_tax());
      }

      activity.appendPriceInfo(airportTax, fuelTax);
    }

    departureAreaId = items.getDeparture_area_id();
    arrivalAreaId = items.getArrival_area_id();

    if (airTicketBooking == null) {
      airTicketBooking = BookingState.getInstance();
    }
    // Stores the passenger limit and the full one-way response in the shared state for the order
    // screens.
    airTicketBooking.setPassengersLimit(items.getLimit_person());
    airTicketBooking.setSeatItems(items);
    hasMore = false;
    ecoCabinFound = false;

    uiHandler.post(new Runnable() {
      @Override
      public void run() {
        ArrayList<Object> seatItems = new ArrayList<>();

        for (SeatInfo seat : items.getSeatItems()) {
          // Each seat is linked to the outbound flight before filtering, so seats in either tab
          // carry their flight.
          seat.setFlight(outboundFlight);

          if (cabinCategory == CabinCategory.ECO_CABIN && "3".equals(seat.getService_class())) {
            seatItems.add(seat);
            if (!ecoCabinFound) ecoCabinFound = true;
          } else if (cabinCategory == CabinCategory.BUSINESS_CABIN && !"3".equals(seat.getService_class())) {
            seatItems.add(seat);
          }
        }
        //对列表进行排序，从低到高
        for (int i = 0; i < seatItems.size(); i++) {
          for (int j = i + 1; j < seatItems.size(); j++) {
            if (((SeatInfo) seatItems.get(j)).getPrice_info().getSale_price() < ((SeatInfo) seatItems.get(i)).getPrice_info().getSale_price()) {
              seatItems.add(i, seatItems.remove(j));
              seatItems.add(j, seatItems.remove(i + 1));
            }
          }
        }

        BaseListAdapter adapter = (BaseListAdapter) getAdapter();
        if (isRefresh) {
          adapter.clear();
        }
        adapter.loadMore(seatItems);

        // In the one-way path this missing-economy check runs before the recommendation headers
        // are redrawn; the round-trip path runs it after.
        if (cabinCategory == CabinCategory.ECO_CABIN && items.getSeatItems().size() > 0
            && !ecoCabinFound && ecoCabinListener != null) {
          ecoCabinListener.onEcoCabinMissing();
        }

        if (recommendFlights.size() > 0) {
          removeRecommendHeaders();
          showRecommendFlights(recommendFlights);
        } else {
          removeRecommendHeaders();
        }

        uiHandler.sendEmptyMessage(1);
      }
    });
  }

  /**
   * Asks for flights on the same route and departure time, sending this flight's minimum price as
   * the selected price. The result only fills recommendFlights and recommendVendorIds.
   */
  private void loadRecommendFlights(Flight flight) {
    RecommendFlightRequest requestData = new RecommendFlightRequest();
    requestData.setStart_code(flight.getStarting_code());
    requestData.setEnd_code(flight.getDestination_code());
    requestData.setSelect_price(flight.getMin_price());
    requestData.setTime(flight.getDeparture_time());
    ApiRequestFactory.getRecommendFlight(this, requestData, new ApiRequestListener() {
      @Override
      public void onSuccess(Object data) {
        RecommendFlightResult result = (RecommendFlightResult) data;
        handleRecommendResult(result);
      }

      public void handleRecommendResult(RecommendFlightResult result) {
        // A response without both the flight list and the vendor ids is ignored, and so is a
        // failure, so the previous recommendations stay in place.
        if (result.getRecommend() != null && result.getVendor_ids() != null) {
          recommendFlights.clear();
          recommendFlights.addAll(result.getRecommend());

          recommendVendorIds.clear();
          recommendVendorIds.addAll(result.getVendor_ids());

          // The seat and recommendation requests complete in either order. Headers are drawn here
          // only if seats are already listed; otherwise bindData draws them once its seats
          // arrive.
          if (getAdapter().getCount() > 0) {
            removeRecommendHeaders();
            showRecommendFlights(recommendFlights);
          } else {
            removeRecommendHeaders();
          }
        }
      }

      @Override
      public void onFailure(long code, String msg, @Nullable String orgJson) {
      }

      @Override
      public void onFinish() {
      }
    });
  }

  /**
   * Each recommended flight becomes its own list header below the blank header. The list is walked
   * from the last flight to the first, and addHeaderView appends, so the headers appear in reverse
   * order of the response.
   */
  private void showRecommendFlights(List<Flight> flights) {
    if (ListUtil.isEmpty(flights)) return;
    for (int i = flights.size() - 1; i >= 0; i--) {
      final Flight flight = flights.get(i);
      View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_recommended_flight, null);
      ((TextView) convertView.findViewById(R.id.tv_recommend_name)).setText(DateUtil.getHHMM(flight.getDeparture_time()));
      ImageView ivStop = (ImageView) convertView.findViewById(R.id.iv_stop);
      // The icon shows whether the flight has an intermediate stop.
      if (flight.is_middle_stop()) {
        ivStop.setImageResource(R.drawable.icon_stop);
      } else {
        ivStop.setImageResource(R.drawable.icon_non_stop);
      }
      ((TextView) convertView.findViewById(R.id.tv_recommend_name_end)).setText(DateUtil.getHHMM(flight.getArrived_time()));
      ((TextView) convertView.findViewById(R.id.tv_recommend_star)).setText(flight.getStarting_airport()
          + flight.getStarting_terminal()
          + " - "
          + flight.getDestination_airport()
          + flight.getDestination_terminal());
      ((TextView) convertView.findViewById(R.id.tv_recommend_address)).setText(flight.getAirline_name()
          + flight.getFlight_no()
          + " "
          + flight.getPlane_type());
      ((TextView) convertView.findViewById(R.id.tv_recommend_price)).setText(
          getActivity().getResources().getString(R.string.rmb_price_non_yuan, PriceFormatUtil.oneDecimalPlaces(flight.getMin_price())));
      ((ImageView) convertView.findViewById(R.id.btn_recommend_book)).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Stores the recommended flight as the outbound flight in the shared state, then opens a
          // new detail screen for it with the recommendation vendor ids and this screen's lowest
          // price.
          airTicketBooking.setOutboundFlight(flight);
          getActivity().startActivity(FlightDetailActivity.createIntent(getActivity(), flight, recommendVendorIds, lowestPrice, false));
        }
      });
      convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
      listView.addHeaderView(convertView);
      recommendViews.add(convertView);
    }
  }

  /**
   * Takes every tracked recommendation view out of the list's headers; the views stay in
   * recommendViews.
   */
  private void removeRecommendHeaders() {
    if (recommendViews.size() == 0) return;
    for (View view : recommendViews) {
      listView.removeHeaderView(view);
    }
  }

  private Handler uiHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Only message 1 is handled: it is sent after a fill, and an empty adapter for the current
      // mode is shown as the no-price error with code -6.
      if (msg.what == 1) {
        if (airTicketBooking == null) {
          airTicketBooking = BookingState.getInstance();
        }
        if (airTicketBooking.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
          if (ListUtil.isEmpty(oneWayAdapter.getData())) {
            onRequestFailed("未查询到价格信息", false, -6);

          }
        } else {
          if (ListUtil.isEmpty(roundTripAdapter.getData())) {
            onRequestFailed("未查询到价格信息", false, -6);
          }
        }
        hideLoading();
      }
    }
  };

  @Override
  public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
    // Rescheduling goes straight to the commit screen. The item is read from the fragment's own
    // adapter, so position - 1 skips the blank header added in onCreateView.
    if (changeMode) {
      startActivity(FlightCommitReschedulingActivity.createIntent(getContext(),
          outboundFlight,
          passengerList,
          (SeatInfo) getAdapter().getItem(position - 1),
          orderId));
    } else if (airTicketBooking.getSearchType() == 1) {
      if (airTicketBooking.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
        journeySearchRequest = new TripPriceRequester.Builder()
            .setContext(getActivity())
            .setStartCityId(departureAreaId)
            .setArrivalCityId(arrivalAreaId)
            .setStartTime(DateUtil.getYYYYMMDDHHMMSSDate(BookingState.getInstance().getDepartDate()))
            .setEndTime(DateUtil.getYYYYMMDDHHMMSSDate(BookingState.getInstance().getDepartDate()))
            .setClientVersion(DeviceInfo.versionName)
            .setTripType(TripPriceRequester.TripType.FLIGHT)
            .build(new TripPriceRequester.TripPriceListener() {
              @Override
              public void onSuccess(String tripPriceResult) {
                bookSeat(parent, view, position, id);
              }

              @Override
              public void onFailure(String tripPriceResult) {
                // Picks the seat by booking mode: the row itself for one way, or the outbound seat
                // of a go/return pair otherwise.
                SeatInfo seatInfo = (airTicketBooking.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY)
                    ? (SeatInfo) parent.getItemAtPosition(position)
                    : ((BackSeatItems.SeatItemsBean) parent.getItemAtPosition(position)).getGo_seat_item();
                showApprovalDialog(seatInfo);
              }
            });
      } else {
        bookSeat(parent, view, position, id);
      }
    } else if (airTicketBooking.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
      checkOngoingOrderForOneWay((SeatInfo) parent.getItemAtPosition(position));
    } else {
      checkOngoingOrderForRoundTrip((BackSeatItems.SeatItemsBean) parent.getItemAtPosition(position));
    }

  }

  private void checkOngoingOrderForOneWay(final SeatInfo seatInfo) {
    ApiRequestFactory.onGoingOrderForPerson(this, new ApiRequestListener() {
      @Override
      public void onSuccess(Object result) {
        OnGoingOrder onGoingOrder = (OnGoingOrder) result;
        handleOngoingOrder(onGoingOrder);
      }

      public void handleOngoingOrder(OnGoingOrder onGoingOrder) {
        // With a positive unpaid count, only the first listed unpaid order is offered; if the list
        // is empty, nothing happens and no order screen opens. With no unpaid orders, booking
        // continues.
        if (onGoingOrder.getWait_person_pay_order_count() > 0) {
          if (!ListUtil.isEmpty(onGoingOrder.getWait_person_pay_order_list())) {
            showUnpaidOrderDialog(onGoingOrder.getWait_person_pay_order_list().get(0).getOrder_id());
          }
        } else {
          goToFillOrder(seatInfo);
        }
      }

      // A failed check is ignored, so the tap has no visible effect.
      @Override
      public void onFailure(long code, String msg, String orgJson) {

      }

      @Override
      public void onFinish() {

      }
    });
  }

  private void checkOngoingOrderForRoundTrip(final BackSeatItems.SeatItemsBean seatItem) {
    ApiRequestFactory.onGoingOrderForPerson(this, new ApiRequestListener() {
      @Override
      public void onSuccess(Object result) {
        OnGoingOrder onGoingOrder = (OnGoingOrder) result;
        handleOngoingOrder(onGoingOrder);
      }

      // Same unpaid-order check as the one-way path, continuing to the round-trip fill-in screen.
      public void handleOngoingOrder(OnGoingOrder onGoingOrder) {
        if (onGoingOrder.getWait_person_pay_order_count() > 0) {
          if (!ListUtil.isEmpty(onGoingOrder.getWait_person_pay_order_list())) {
            showUnpaidOrderDialog(onGoingOrder.getWait_person_pay_order_list().get(0).getOrder_id());
          }
        } else {
          goToFillOrderRoundTrip(seatItem);
        }
      }

      @Override
      public void onFailure(long code, String msg, String orgJson) {

      }

      @Override
      public void onFinish() {

      }
    });
  }

  private void showApprovalDialog(final SeatInfo seatInfo) {
    DialogUtil.build2BtnTitleDialog(getActivity(),
        "无可用申请单",
        "请提交申请单，若已提交申请等待审批结果",
        "取消",
        "创建申请单",
        true,
        new DialogUtil.DialogListener2Btn() {
          // The positive callback does nothing; only the negative callback opens the approval
          // form.
          @Override
          public void onPositiveClick(View target) {
          }

          @Override
          public void onNegativeClick(View target) {
            startApprovalCreate(seatInfo);
          }
        }).show();
  }

  /**
   * Builds a single flight journey from the shared depart city, arrival city and date, plus the
   * area ids and airports of the current flight, then opens the approval screen with it as a
   * travel expense.
   */
  private void startApprovalCreate(SeatInfo seatInfo) {
    if (airTicketBooking == null) {
      airTicketBooking = BookingState.getInstance();
    }
    AirlineCityModel departCity = airTicketBooking.getDepartCity();
    AirlineCityModel arrivalCity = airTicketBooking.getArrivalCity();
    Calendar departDate = airTicketBooking.getDepartDate();

    // The sale price is truncated to whole units for the estimate: 1234.8 becomes 1234.
    int estimateAmount = (int) seatInfo.getPrice_info().getSale_price();
    List<Journey> journeys = new JourneyListCreate.Builder()
        .setItemType(Journey.FLIGHT)
        .setStart_city_name(departCity.getName())
        .setStart_city_id(departureAreaId)
        .setArrival_city_name(arrivalCity.getName())
        .setArrival_city_id(arrivalAreaId)
        .setStart_time(DateUtil.getYYYY_MM_ddString(departDate))
        .setEstimated_amount(estimateAmount)
        .setStation(outboundFlight.getStarting_airport(),
            outboundFlight.getStarting_terminal(),
            outboundFlight.getDestination_airport(),
            outboundFlight.getDestination_terminal())
        .createJourneyList();
    startActivity(ApprovalCreateJourneyActivity.newIntentWithAddList(getActivity(), journeys, Constants.ExpenseType.TRAVEL));
  }


  /**
   * isRealClick filters repeated taps, and bookingInProgress blocks a second booking while a check
   * is still running. For one-way bookings the flag is cleared in the request's onFinish, or at
   * once when the row has no priced seat.
   */
  private void bookSeat(final AdapterView<?> parent, final View view, int position, long id) {
    if (!ClickUtil.isRealClick()) return;
    if (bookingInProgress) return;
    AnalyticsHelper.trackEvent(getContext(), "Air_Book_Click");

    bookingInProgress = true;
    // The order button and check spinner are looked up inside the tapped row. If either is
    // missing, the NullPointerException is swallowed and the row keeps its current look.
    final View button = view.findViewById(R.id.tv_order);
    final View progressView = view.findViewById(R.id.pbCheck);
    try {
      button.setVisibility(View.INVISIBLE);
      progressView.setVisibility(View.VISIBLE);
    } catch (NullPointerException ignored) {
    }
    pendingSeat = null;
    if (airTicketBooking.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
      final SeatInfo seatInfo = (SeatInfo) parent.getItemAtPosition(position);
      // A row without price info skips the check: the button is restored and the flag cleared at
      // once, with no order screen.
      if (seatInfo != null && seatInfo.getPrice_info() != null) {
        // The booking check gets the departure time, the lowest price and this seat's sale price.
        // An empty reason list lets the booking go on; otherwise the user must pick reasons first.
        ApiRequestFactory.flightBookingCheck(this, outboundFlight.getDeparture_time(), lowestPrice,
            seatInfo.getPrice_info().getSale_price(), new ApiRequestListener() {
              @Override
              public void onSuccess(Object result) {
                List<CheckReason> reasons = (List<CheckReason>) result;
                handleCheckReasons(reasons);

              }

              public void handleCheckReasons(List<CheckReason> reasons) {
                if (ListUtil.isEmpty(reasons)) {
                  goToFillOrder(seatInfo);
                } else {
                  // The seat is remembered before the reason screen opens, so handleReasonResult
                  // can resume with it.
                  pendingSeat = seatInfo;
                  showCheckReasons(reasons);
                }
              }

              @Override
              public void onFailure(long code, String msg, @Nullable String orgJson) {
                // On failure only a toast is shown; onFinish still restores the row and clears the
                // flag.
                ToastUtil.show(getActivity(), msg);
              }

              @Override
              public void onFinish() {
                try {
                  button.setVisibility(View.VISIBLE);
                  progressView.setVisibility(View.GONE);
                } catch (NullPointerException ignored) {
                }
                bookingInProgress = false;
              }
            }
        );
      } else {
        try {
          button.setVisibility(View.VISIBLE);
          progressView.setVisibility(View.GONE);
        } catch (NullPointerException ignored) {
        }
        bookingInProgress = false;
      }
    } else {
      // Round-trip rows are not checked against policy here; the row is restored and the pair goes
      // straight to the order screen.
      BackSeatItems.SeatItemsBean goBackSeatInfo = (BackSeatItems.SeatItemsBean) parent.getItemAtPosition(position);
      try {
        button.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
      } catch (NullPointerException ignored) {
      }

      bookingInProgress = false;
      goToFillOrderRoundTrip(goBackSeatInfo);
    }
  }

  private void goToFillOrderRoundTrip(BackSeatItems.SeatItemsBean goBackSeatInfo) {
    // Once the ten-minute window has passed, the adapter for the current mode shows its expired
    // dialog instead. Before any load, expireTime is 0, so this branch is taken too.
    if (System.currentTimeMillis() >= expireTime) {
      if (airTicketBooking.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
        oneWayAdapter.showExpiredDialog();
      } else {
        roundTripAdapter.showExpiredDialog();
      }
    } else {
      if (airTicketBooking == null) {
        airTicketBooking = BookingState.getInstance();
      }
      airTicketBooking.setBackSeatItemsBean(goBackSeatInfo);
      try {
        // Search type 1 stores both legs of the pair and opens the order screen with no trip-price
        // result. Other types store only the outbound leg and open the personal order screen.
        if (airTicketBooking.getSearchType() == 1) {
          airTicketBooking.setReturnSeatInfo(airTicketBooking.getBackSeatItemsBean().getBack_seat_item());
          airTicketBooking.setOutboundSeatInfo(airTicketBooking.getBackSeatItemsBean().getGo_seat_item());
          getContext().startActivity(AirTicketFillInOrderActivity.newIntent(getContext(), outboundFlight.getDeparture_time(), null));
        } else {
          airTicketBooking.setOutboundSeatInfo(airTicketBooking.getBackSeatItemsBean().getGo_seat_item());
          getContext().startActivity(AirTicketFillInOrderForPersonActivity.createIntent(getContext()));
        }
      } catch (NullPointerException ignored) {
        getActivity().finish();
      }

    }
  }

  /**
   * Shares the expiry rule with goToFillOrderRoundTrip. In the round-trip branch, the seats come
   * from the pair already in the shared state, not from seatInfo.
   */
  private void goToFillOrder(SeatInfo seatInfo) {
    if (System.currentTimeMillis() >= expireTime) {
      if (airTicketBooking.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
        oneWayAdapter.showExpiredDialog();
      } else {
        roundTripAdapter.showExpiredDialog();
      }
    } else {
      if (airTicketBooking == null) {
        airTicketBooking = BookingState.getInstance();
      }
      try {
        if (airTicketBooking.getSearchType() == 1) {
          if (airTicketBooking.getBookingMode() == AirTicketSearchFragment.BookingMode.ROUNDTRIP) {
            airTicketBooking.setReturnSeatInfo(airTicketBooking.getBackSeatItemsBean().getBack_seat_item());
            airTicketBooking.setOutboundSeatInfo(airTicketBooking.getBackSeatItemsBean().getGo_seat_item());
            // Both search type 1 branches pass the price result held by journeySearchRequest to
            // the order screen.
            getContext().startActivity(AirTicketFillInOrderActivity.newIntent(getContext(), outboundFlight.getDeparture_time(), journeySearchRequest.getPriceResult()));
          } else {
            airTicketBooking.setOutboundSeatInfo(seatInfo);
            getContext().startActivity(AirTicketFillInOrderActivity.newIntent(getContext(), outboundFlight.getDeparture_time(), journeySearchRequest.getPriceResult()));
          }

        } else {
          airTicketBooking.setOutboundSeatInfo(seatInfo);
          getContext().startActivity(AirTicketFillInOrderForPersonActivity.createIntent(getContext()));
        }
      } catch (NullPointerException ignored) {

      }
    }
  }

  /**
   * Turns each check result into a Reason whose remarks all start unselected, then opens the
   * multi-reason picker with request code 102.
   */
  private void showCheckReasons(List<CheckReason> reasons) {
    ArrayList<Reason> reasonList = new ArrayList<>();
    for (CheckReason checkReason : reasons) {
      Reason reason = new Reason();
      reason.setType(checkReason.getType());
      reason.setTitle(checkReason.getCheck_reason());
      ArrayList<Remark> remarkList = new ArrayList<>();
      for (String iReason : checkReason.getReasons()) {
        remarkList.add(new Remark(iReason, false));
      }
      reason.setRemarks(remarkList);
      reasonList.add(reason);
    }
    startActivityForResult(
        MultiReasonActivity.createIntent(getActivity(), MultiReasonActivity.ReasonType.REASON_BOOKING, reasonList),
        102);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled pickers are ignored, so pendingSeat stays set and no order screen opens.
    if (resultCode != Activity.RESULT_OK) return;
    switch (requestCode) {
      case 102:
        handleReasonResult(data);
        break;
      default:
        break;
    }

  }

  /**
   * Turns each picked reason back into a CheckReason holding the selected remark's reason and
   * detail. These are then stored as return or outbound reasons in the shared state.
   */
  private void handleReasonResult(Intent data) {
    ArrayList<Reason> reasons = data.getParcelableArrayListExtra("result_key_reasons");
    ArrayList<CheckReason> checkReasons = new ArrayList<>();
    for (Reason reason : reasons) {
      CheckReason checkReason = new CheckReason();
      checkReason.setType(reason.getType());
      checkReason.setReason(reason.getSelectedRemark().getReason());
      checkReason.setComment(reason.getSelectedRemark().getDetail());
      checkReasons.add(checkReason);
    }
    try {
      if (airTicketBooking == null) {
        airTicketBooking = BookingState.getInstance();
      }
      // Reasons go to the return leg only for a round trip that is choosing its return flight;
      // every other case stores them as outbound reasons.
      if (airTicketBooking.getBookingMode() == AirTicketSearchFragment.BookingMode.ROUNDTRIP) {
        if (airTicketBooking.isBookingForReturn()) {
          airTicketBooking.setReturnReasons(checkReasons);
        } else {
          airTicketBooking.setOutboundReasons(checkReasons);
        }
      } else {
        airTicketBooking.setOutboundReasons(checkReasons);
      }
    } catch (NullPointerException ignored) {
      getActivity().finish();
    }
    // Continues the booking that was paused when the check returned reasons.
    goToFillOrder(pendingSeat);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancels any trip-price request started by onItemClick once this view goes away.
    if (journeySearchRequest != null) {
      journeySearchRequest.cancelRequest();
    }
  }

  @Override
  public void showLoading() {
    loading = true;
    if (!refreshLayout.isRefreshing() && refreshLayout != null) {
      // The spinner is turned on through a posted call, so it starts on a later pass of the UI
      // loop.
      refreshLayout.post(() -> refreshLayout.setRefreshing(true));
    }
  }

  @Override
  public void hideLoading() {
    loading = false;
    if (refreshLayout.isRefreshing()) {
      // Clears the spinner at once and again on a later pass of the UI loop.
      refreshLayout.post(() -> refreshLayout.setRefreshing(false));
      refreshLayout.setRefreshing(false);
    }
  }

  /**
   * Resets the paging to page "1" and cursor "0" and then requests as a refresh. Swipe refresh,
   * both adapter callbacks and the retry taps all end up here.
   */
  public void reloadFirstPage() {
    page = "1";
    cursor = "0";
    requestData(page, true);
  }

  /**
   * The negative callback opens the unpaid order's detail screen; the positive callback does
   * nothing.
   */
  private void showUnpaidOrderDialog(final String orderId) {
    DialogUtil.build2BtnTitleDialog(
        getContext(),
        getString(R.string.not_pay_order_title),
        getString(R.string.not_pay_order_content),
        getString(R.string.cancel),
        getString(R.string.pay),
        false,
        new DialogUtil.DialogListener2Btn() {
          @Override
          public void onPositiveClick(View target) {
          }

          @Override
          public void onNegativeClick(View target) {
            openOrderDetail(orderId);
          }
        }
    ).show();
  }

  private void openOrderDetail(String orderId) {
    startActivity(new Intent(getActivity(), CarOrderDetailActivity.class).putExtra("order_id", orderId));
  }
}
