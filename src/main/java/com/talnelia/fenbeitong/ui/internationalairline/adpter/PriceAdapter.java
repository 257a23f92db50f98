/*
 * Shows the fare rows of an international flight and starts booking from them. Each row shows
 * cabin, price and seat availability. The row's book buttons and the detail dialog's order button
 * all run createApplication, which reads the trip from the shared InternationalBookingHolder and
 * builds a TripPriceRequester. On success the fill-in-order screen opens with the fare and the
 * request's price result. On failure a dialog offers to create a travel application prefilled from
 * the same trip. The city, trip type, return date and request fields are written by
 * createApplication and read by those later callbacks, so it must run first.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.content.Context;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.airline.TripPriceRequester;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.approval.model.JourneyListCreate;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InterAirTicketFillInOrderActivity;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.TgwInfoDialog;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirlineResults;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.Calendar;
import java.util.List;

public class PriceAdapter extends InternationalAirlineBaseAdapter {
    /**
     * Fetched lazily from the InternationalBookingHolder singleton on the first booking attempt.
     */
    private InternationalBookingHolder searchManager;
    private InterCityListModel.CityListBean fromCity;
    private InterCityListModel.CityListBean toCity;
    private TripPriceRequester request;
    /**
     * 1 for a one-way booking and 2 otherwise; passed to both the price request and the journey
     * built for an application.
     */
    private int tripType;
    /**
     * Assigned only when the booking mode is not one-way.
     */
    private Calendar backDate;

    public PriceAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_flight_price;
    }

    @Override
    protected void bindItem(Object item, BaseViewHolder viewHolder, int position) {
        bindPrice((InternationalFlightDetailResult.PriceInfoBean) item, (PriceViewHolder) viewHolder, position);
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    protected PriceViewHolder newViewHolder(View view) {
        return new PriceViewHolder(view);
    }


    protected void bindPrice(final InternationalFlightDetailResult.PriceInfoBean priceInfo, PriceViewHolder holder, int position) {
        // An empty cabin name leaves the label's current text unchanged.
        if (!StringUtil.isEmpty(priceInfo.getCabin_name())) {
            holder.cabinName.setText(priceInfo.getCabin_name());
        }
        holder.price.setText(priceInfo.getPrice());

        // More than 5 seats shows the plain booking background. From 1 to 5 seats a counter
        // appears with its own background, so 3 seats reads "剩余3张". Zero or fewer seats shows the
        // unavailable background.
        if (priceInfo.getMax_seats() > 5) {
            holder.orderLittleTicketNum.setBackgroundResource(R.drawable.pre_book);
            holder.surplus.setVisibility(View.GONE);
            holder.orderTickets.setClickable(true);
        } else if (priceInfo.getMax_seats() <= 5 && priceInfo.getMax_seats() > 0) {
            holder.surplus.setVisibility(View.VISIBLE);
            holder.orderLittleTicketNum.setBackgroundResource(R.drawable.pre_book_surplus);
            holder.surplus.setText("剩余" + priceInfo.getMax_seats() + "张");
            holder.orderTickets.setClickable(true);
        } else {
            holder.surplus.setVisibility(View.GONE);
            holder.orderLittleTicketNum.setBackgroundResource(R.drawable.unbook);
            holder.orderTickets.setClickable(false);
        }

        holder.orderTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createApplication(priceInfo);
            }
        });

        holder.orderLittleTicketNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createApplication(priceInfo);
            }
        });

        // Attaching a click listener makes an Android View clickable again, so clickability is set
        // from the seat count only after both listeners are in place. With 0 seats neither button
        // responds.
        holder.orderTickets.setClickable(priceInfo.getMax_seats() > 0);
        holder.orderLittleTicketNum.setClickable(priceInfo.getMax_seats() > 0);

        holder.seeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrderDialog(priceInfo);
            }
        });

        // The divider is hidden under the last row only.
        if (getData().size() - 1 == position) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    private void createApplication(final InternationalFlightDetailResult.PriceInfoBean priceInfo) {
        {
            if (searchManager == null) {
                searchManager = InternationalBookingHolder.getInstance();
            }

            fromCity = searchManager.getDepartCity();
            toCity = searchManager.getArrivalCity();
            // The trip type comes from the singleton's booking mode, while cities and dates come
            // from searchManager, which holds the same instance once fetched.
            if (InternationalBookingHolder.getInstance().getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY) {
                tripType = 1;
            } else {
                tripType = 2;
                backDate = searchManager.getReturnDate();
            }
            // The request is kept in a field because startFillInOrder later reads its price
            // result. Success and failure each lead to a different screen.
            request = new TripPriceRequester.Builder()
                    .setContext(context)
                    .setStartCityId(fromCity.getId())
                    .setArrivalCityId(toCity.getId())
                    .setStartTime(DateUtil.getYYYYMMDDHHMMSSDate(searchManager.getDepartDate()))
                    .setVoyageType(tripType)
                    .setBackTime(DateUtil.getYYYYMMDDHHMMSSDate(backDate))
                    .setClientVersion(DeviceInfo.versionName)
                    .setTripType(TripPriceRequester.TripType.INTERfLIGHT)
                    .build(new TripPriceRequester.TripPriceListener() {
                        @Override
                        public void onSuccess(String priceId) {
                            startFillInOrder(priceInfo);
                        }

                        @Override
                        public void onFailure(String msg) {
                            showNoApprovalDialog(priceInfo);
                        }
                    });
        }
    }

    private void showNoApprovalDialog(final InternationalFlightDetailResult.PriceInfoBean priceInfo) {
        DialogUtil.DialogListener2Btn listener = new DialogUtil.DialogListener2Btn() {

            @Override
            public void onPositiveClick(View view) {
                //取消事件
            }

            // Only the negative callback acts, and it opens journey creation for this fare.
            @Override
            public void onNegativeClick(View view) {
                //确定事件
                startJourneyCreate(priceInfo);
            }
        };
        DialogUtil.build2BtnTitleDialog(context,
                "无可用申请单",
                "请提交申请单，若已提交申请等待审批结果",
                "取消",
                "创建申请单", true, listener).show();
    }

    private void startJourneyCreate(InternationalFlightDetailResult.PriceInfoBean priceInfo) {
        // Uses fromCity, toCity, tripType and backDate as left by the last createApplication call.
        int finalTripType = tripType;
        Calendar departDate = searchManager.getDepartDate();
        InternationalAirlineResults.FlightsBeanX outboundFlight = InternationalBookingHolder.getInstance().getOutboundFlight();
        // Double.parseDouble throws NumberFormatException if the price text is not a number. The
        // station airports come from the holder's outbound flight, not from the fare.
        List<Journey> justJourney =
                new JourneyListCreate.Builder()
                        .setItemType(Journey.INTER_FLIGHT)
                        .setStart_city_name(fromCity.getName())
                        .setStart_city_id(fromCity.getId())
                        .setArrival_city_name(toCity.getName())
                        .setArrival_city_id(toCity.getId())
                        .setStart_time(DateUtil.getYYYY_MM_ddString(departDate))
                        .setEstimated_amount(Double.parseDouble(priceInfo.getPrice()))
                        .setTriType(finalTripType)
                        .setBack_start_time(DateUtil.getYYYY_MM_ddString(backDate))
                        .setStation(outboundFlight.getDep_airport_name(),
                                outboundFlight.getDep_airport_code(),
                                outboundFlight.getArr_airport_name(),
                                outboundFlight.getArr_airport_code())
                        .createJourneyList();
        // Opens the application form with this single journey under the travel expense type.
        context.startActivity(
                ApprovalCreateJourneyActivity.newIntentWithAddList(context,
                        justJourney,
                        Constants.ExpenseType.TRAVEL));
    }

    public void showOrderDialog(final InternationalFlightDetailResult.PriceInfoBean priceInfo) {
        final TgwInfoDialog dialog = new TgwInfoDialog(context);
        dialog.bindPriceInfo(priceInfo);
        // Ordering from the detail dialog goes through the same price request as the row buttons.
        dialog.setOrderListener(new TgwInfoDialog.OrderClickListener() {
            @Override
            public void onOrderClick() {
                createApplication(priceInfo);
            }
        });
        dialog.show();
    }

    public void startFillInOrder(InternationalFlightDetailResult.PriceInfoBean priceInfo) {
        // request is only set after createApplication has run, as happens before its success
        // callback calls this.
        context.startActivity(InterAirTicketFillInOrderActivity.newIntent(context, priceInfo, priceInfo.getTgq_info(), request.getPriceResult()));
    }
}
