/*
 * Renders a flat, mixed list as a RecyclerView of city headers, date headers with optional
 * weather, and trip cards. getItemViewType picks the row kind from each element's class, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then casts the element back
 * and fills the holder. Trip cards go through bindTripChild, which shows one of three content
 * blocks by business_type, hands off to a binder for that type, sets the added/changed badge and
 * installs a click handler that opens the matching detail screen. The shuttle flag is read at bind
 * time, so it affects only rows bound after it is set.
 */
package com.talnelia.fenbeitong.ui.attention.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.attention.CarTravelDetailActivity;
import com.talnelia.fenbeitong.ui.attention.FlightTravelDetailActivity;
import com.talnelia.fenbeitong.ui.attention.HotelTravelDetailActivity;
import com.talnelia.fenbeitong.ui.attention.TrainTravelDetailActivity;
import com.talnelia.fenbeitong.ui.attention.model.TripChildListBean;
import com.talnelia.fenbeitong.ui.attention.model.TripDateInfo;
import com.talnelia.fenbeitong.ui.attention.model.TripLocationInfo;
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.car.ShuttleActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class TravelAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Row kind codes returned by getItemViewType, set to 1, 2 and 3 in the constructor. They must
     * stay distinct because onCreateViewHolder compares against them in order.
     */
    private int viewTypeLocation;
    private int viewTypeDate;
    private int viewTypeTrip;
    private List<Object> items;
    /**
     * Defaults to false. Together with trip_type 1 it decides whether domestic flight rows show
     * the shuttle link.
     */
    private boolean shuttleEnabled;

    /**
     * The list reference is stored as given, not copied. Later changes the caller makes to it
     * appear on the next count or bind once the adapter is notified.
     */
    public TravelAttentionAdapter(Context context, List<Object> items) {
        viewTypeLocation = 1;
        viewTypeDate = 2;
        viewTypeTrip = 3;
        this.context = context;
        this.items = items;
    }

    /**
     * Only rows bound after this call see the new value. Rows already on screen keep their link
     * until they are bound again.
     */
    public void setShuttleEnabled(boolean shuttleEnabled) {
        this.shuttleEnabled = shuttleEnabled;
    }

    @Override
    public int getItemViewType(int position) {

        // Checks the element class in order. Any element that is neither a location nor a date is
        // treated as a trip row, so onBindViewHolder later reads it as a TripChildListBean.
        return items.get(position) instanceof TripLocationInfo ? viewTypeLocation
                : items.get(position) instanceof TripDateInfo ? viewTypeDate :
                items.get(position) instanceof TripChildListBean ? viewTypeTrip :
                        viewTypeTrip;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // viewType comes from getItemViewType, which returns only the three codes, so one of the
        // branches below sets the holder.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v;
        if (viewType == viewTypeLocation) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params and leaves attaching it to RecyclerView.
            v = inflater.inflate(R.layout.item_attention_travel_location, parent, false);
            viewHolder = new TripLocationViewHolder(v);
        } else if (viewType == viewTypeDate) {
            v = inflater.inflate(R.layout.item_attention_travel_date, parent, false);
            viewHolder = new TripDateViewHolder(v);
        } else if (viewType == viewTypeTrip) {
            v = inflater.inflate(R.layout.item_attention_travel_content, parent, false);
            viewHolder = new TripViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Dispatch is on the holder class. It matches the element because both follow from the
        // view type of the same position.
        if (holder instanceof TripLocationViewHolder) {
            TripLocationInfo item = (TripLocationInfo) items.get(position);
            TripLocationViewHolder locationViewHolder = (TripLocationViewHolder) holder;
            locationViewHolder.tvTravelCity.setText(item.getCity());
        } else if (holder instanceof TripDateViewHolder) {
            TripDateInfo item = (TripDateInfo) items.get(position);
            ((TripDateViewHolder) holder).tvTravelDate.setText(DateUtil.getMMDDCHWith0Date(DateUtil.getCalendarFromString_YYYY_MM_DD(item.getDate())));
            ((TripDateViewHolder) holder).tvTravelWeek.setText(DateUtil.getWeek(DateUtil.getMillsFromYYYY_MM_DD(item.getDate())));
            // Weather is optional: an empty value hides the view. The else branch must set VISIBLE
            // again because the holder may be reused from a row where the view was hidden.
            if (StringUtil.isEmpty(item.getWeather())) {
                ((TripDateViewHolder) holder).tvWeather.setVisibility(View.GONE);
            } else {
                ((TripDateViewHolder) holder).tvWeather.setVisibility(View.VISIBLE);
                ((TripDateViewHolder) holder).tvWeather.setText(item.getWeather());
            }


        } else {
            // Every other holder is a TripViewHolder, so the element at this position is read as a
            // trip.
            final TripChildListBean item = (TripChildListBean) items.get(position);
            bindTripChild(item, (TripViewHolder) holder);
        }
    }

    /**
     * Each branch sets all three content blocks' visibility, so a reused holder never keeps a
     * block from an earlier type. Any business_type other than 1, 2, 3 and 7 falls into the car
     * branch.
     */
    private void bindTripChild(final TripChildListBean item, final TripViewHolder holder) {
        // business_type: 1 机票, 2 国际机票, 3 火车, 4/5/6 用车, 7 酒店
        if (item.getBusiness_type() == 1) {
            holder.rlContentFlightTrain.setVisibility(View.VISIBLE);
            holder.rlHotel.setVisibility(View.GONE);
            holder.rlCar.setVisibility(View.GONE);
            bindFlight(item, holder);
        } else if (item.getBusiness_type() == 2) {
            holder.rlContentFlightTrain.setVisibility(View.VISIBLE);
            holder.rlHotel.setVisibility(View.GONE);
            holder.rlCar.setVisibility(View.GONE);
            bindInternationalFlight(item, holder);
            // The second type always shows the shuttle link and hides the seat line. This
            // overrides whatever the shared flight/train block showed for the holder's previous
            // row.
            holder.tvShuttle.setVisibility(View.VISIBLE);
            holder.tvTrainSeatNum.setVisibility(View.GONE);
        } else if (item.getBusiness_type() == 3) {
            holder.rlContentFlightTrain.setVisibility(View.VISIBLE);
            holder.rlHotel.setVisibility(View.GONE);
            holder.rlCar.setVisibility(View.GONE);
            bindTrain(item, holder);
            // Trains never show the shuttle link but do show the seat line that bindTrain fills.
            holder.tvShuttle.setVisibility(View.GONE);
            holder.tvTrainSeatNum.setVisibility(View.VISIBLE);
        } else if (item.getBusiness_type() == 7) {
            holder.rlContentFlightTrain.setVisibility(View.GONE);
            holder.rlHotel.setVisibility(View.VISIBLE);
            holder.rlCar.setVisibility(View.GONE);
            bindHotel(item, holder);
        } else {
            // Car rows are bound inline. trip_type 1 gives the first label and any other value the
            // second, the same rule the other binders use.
            holder.tvIsPersonal.setText(item.getTrip_type() == 1 ? "(因公)" : "(因私)");
            holder.rlContentFlightTrain.setVisibility(View.GONE);
            holder.rlHotel.setVisibility(View.GONE);
            holder.rlCar.setVisibility(View.VISIBLE);
            holder.ivTripType.setImageResource(R.drawable.icon_ctrip_car);
            // Types 5 and 6 get the first title. Type 4, or any other type reaching this branch,
            // gets the second.
            if (item.getBusiness_type() == 5 || item.getBusiness_type() == 6) {
                holder.tvTripType.setText("用车—接送机");
            } else {
                holder.tvTripType.setText("用车—预约");
            }
            // Route and pickup time come only from the taxi part of common_json; when that part is
            // absent, these three texts are not touched.
            if (item.getCommon_json() != null && item.getCommon_json().getTaxi() != null) {
                holder.tvCarArrive.setText(item.getCommon_json().getTaxi().getArrival_site_name());
                holder.tvCarStart.setText(item.getCommon_json().getTaxi().getStart_site_name());
                // For an estimate_time of 09:30 the text reads 预计09:30上车.
                holder.tvGetOnTime.setText("预计" + item.getCommon_json().getTaxi().getEstimate_time() + "上车");
            }
        }
        // States 1 and 2 pick the added and changed badge images. Every other state hides the
        // badge, so a reused holder loses any earlier one.
        if (item.getState() == 1) {
            holder.ivLabelTripAdd.setVisibility(View.VISIBLE);
            holder.ivLabelTripAdd.setImageResource(R.drawable.label_trip_add);
        } else if (item.getState() == 2) {
            holder.ivLabelTripAdd.setVisibility(View.VISIBLE);
            holder.ivLabelTripAdd.setImageResource(R.drawable.label_trip_change);
        } else {
            holder.ivLabelTripAdd.setVisibility(View.GONE);
        }
        // Each bind replaces the previous listener with one that captures this row's item, so a
        // click opens the trip currently shown. Types outside the switch, such as 0 or 8, do
        // nothing on click.
        holder.rlTripItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getBusiness_type()) {
                    case 1:
                    case 2:
                        // Domestic and international flights share one detail screen, keyed by the
                        // trip id.
                        context.startActivity(FlightTravelDetailActivity.newIntent(context, item.getId()));
                        break;
                    case 3:
                        context.startActivity(TrainTravelDetailActivity.newIntent(context, item.getId()));
                        break;
                    case 4:
                    case 5:
                    case 6:
                        context.startActivity(CarTravelDetailActivity.createIntent(context, item.getId()));
                        break;
                    case 7:
                        context.startActivity(HotelTravelDetailActivity.buildIntent(context, item.getId()));
                        break;
                }
            }
        });

    }

    private void bindHotel(final TripChildListBean item, TripViewHolder holder) {
        holder.ivTripType.setImageResource(R.drawable.icon_ctrip_hotel);
        holder.tvTripType.setText("酒店");
        holder.tvIsPersonal.setText(item.getTrip_type() == 1 ? "(因公)" : "(因私)");
        // The formatted date has 月 turned into a slash and 日 removed, so a value of 03月05日 becomes
        // 03/05.
        String start_date = DateUtil.getMMDDCHWith0Date(item.getStart_date()).replace("月", "/").replace("日", "");
        String end_date = DateUtil.getMMDDCHWith0Date(item.getEnd_time()).replace("月", "/").replace("日", "");
        holder.tvHotelCheckTime.setText(start_date + "入住 " + end_date + "离店");

        if (item.getCommon_json() != null && item.getCommon_json().getHotel() != null) {
            holder.tvHotelName.setText(item.getCommon_json().getHotel().getHotel_name());
            holder.tvHotelDesc.setText(item.getCommon_json().getHotel().getRoom_type() + " " + item.getCommon_json().getHotel().getRoom_number());
        }
        // The link depends on a global user preference, not on the row, so all hotel rows show or
        // hide it together.
        if (UserPrefs.getInstance().isPublicTaxi()) {
            holder.tvGoToHotel.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoToHotel.setVisibility(View.GONE);
        }

        holder.tvGoToHotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click runs later and the link can be visible even when the row had no hotel
                // data, so the handler checks again and does nothing in that case.
                if (item.getCommon_json() == null || item.getCommon_json().getHotel() == null) {
                    return;
                }
                // Passes true, plus the hotel name and arrival city taken from the same hotel
                // record checked above.
                context.startActivity(CarActivity.actIntent(context,
                        true, item.getCommon_json().getHotel().getHotel_name(),
                        item.getCommon_json().getHotel().getArrival_city()));
            }
        });
    }

    /**
     * Both times come straight from the item and are always set. Station names, train number and
     * seat line need the train part of common_json. For example, a train_number of G101 shows as
     * G101次列车.
     */
    private void bindTrain(TripChildListBean item, TripViewHolder holder) {
        holder.ivTripType.setImageResource(R.drawable.icon_ctrip_train);
        holder.tvTripType.setText("火车");
        holder.tvIsPersonal.setText(item.getTrip_type() == 1 ? "(因公)" : "(因私)");
        holder.tvArriveTime.setText(DateUtil.getHhMm(item.getEnd_time()));
        holder.tvStartTime.setText(DateUtil.getHhMm(item.getStart_time()));
        holder.ivTravelType.setImageResource(R.drawable.icon_train_route_dark);
        if (item.getCommon_json() != null && item.getCommon_json().getTrain() != null) {
            holder.tvStartCity.setText(item.getCommon_json().getTrain().getStart_site_name());
            holder.tvArriveCity.setText(item.getCommon_json().getTrain().getArrival_site_name());
            holder.tvTrainNum.setText(item.getCommon_json().getTrain().getTrain_number() + "次列车");
            holder.tvTrainSeatNum.setText(item.getCommon_json().getTrain().getSeat_type() + " " + item.getCommon_json().getTrain().getSeat_name());
        }
    }

    /**
     * Uses the same block as domestic flights but reads the intl_air part. The shuttle link and
     * seat line are set by the caller after this returns.
     */
    private void bindInternationalFlight(TripChildListBean item, TripViewHolder holder) {
        holder.ivTripType.setImageResource(R.drawable.icon_ctrip_international);
        holder.tvTripType.setText("国际机票");
        holder.ivTravelType.setImageResource(R.drawable.icon_airplane_route_dark);
        holder.tvIsPersonal.setText(item.getTrip_type() == 1 ? "(因公)" : "(因私)");
        holder.tvArriveTime.setText(DateUtil.getHhMm(item.getEnd_time()));
        holder.tvStartTime.setText(DateUtil.getHhMm(item.getStart_time()));
        if (item.getCommon_json() != null && item.getCommon_json().getIntl_air() != null) {
            // Carrier and flight number are concatenated with no separator, so carrier XX with
            // number 123 shows as XX123; airport name and terminal are joined the same way.
            holder.tvTrainNum.setText(item.getCommon_json().getIntl_air().getAirline_company() + item.getCommon_json().getIntl_air().getFlight_number());
            holder.tvStartCity.setText(item.getCommon_json().getIntl_air().getStart_airport_name() + item.getCommon_json().getIntl_air().getStart_airport_terminal());
            holder.tvArriveCity.setText(item.getCommon_json().getIntl_air().getArrival_airport_name() + item.getCommon_json().getIntl_air().getArrival_airport_terminal());
        }
    }

    private void bindFlight(final TripChildListBean item, final TripViewHolder holder) {

        // The shuttle link needs both trip_type 1 and the adapter flag. Every path sets the
        // visibility, which keeps reused holders consistent.
        if (item.getTrip_type() == 1) {
            if (shuttleEnabled) {
                holder.tvShuttle.setVisibility(View.VISIBLE);
            } else {
                holder.tvShuttle.setVisibility(View.GONE);
            }
        } else {
            holder.tvShuttle.setVisibility(View.GONE);
        }

        // Domestic flights never show the seat line.
        holder.tvTrainSeatNum.setVisibility(View.GONE);

        holder.ivTripType.setImageResource(R.drawable.icon_ctrip_plane);
        holder.tvTripType.setText("机票");
        holder.ivTravelType.setImageResource(R.drawable.icon_airplane_route_dark);
        holder.tvIsPersonal.setText(item.getTrip_type() == 1 ? "(因公)" : "(因私)");
        holder.tvArriveTime.setText(DateUtil.getHhMm(item.getEnd_time()));
        holder.tvStartTime.setText(DateUtil.getHhMm(item.getStart_time()));
        // The handler records an analytics event and then opens ShuttleActivity. It uses nothing
        // from the item, so every flight row gets the same behaviour.
        holder.tvShuttle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(context, "Car_Air_Triplist_Click");
                context.startActivity(new Intent(
                        context, ShuttleActivity.class));
            }
        });
        if (item.getCommon_json() != null && item.getCommon_json().getAir() != null) {
            holder.tvTrainNum.setText(item.getCommon_json().getAir().getAirline_company() + item.getCommon_json().getAir().getFlight_number());
            holder.tvStartCity.setText(item.getCommon_json().getAir().getStart_airport_name() + item.getCommon_json().getAir().getStart_airport_terminal());
            holder.tvArriveCity.setText(item.getCommon_json().getAir().getArrival_airport_name() + item.getCommon_json().getAir().getArrival_airport_terminal());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data is loaded.
        return items == null ? 0 : items.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated city field from the row view before
     * onBindViewHolder sets any text.
     */
    static class TripLocationViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_travel_city)
        TextView tvTravelCity;

        TripLocationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Date row holder. The weather view is hidden or shown on each bind depending on whether
     * weather text is present.
     */
    static class TripDateViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_travel_date)
        TextView tvTravelDate;
        @Bind(R.id.tv_travel_week)
        TextView tvTravelWeek;
        @Bind(R.id.tv_weather)
        TextView tvWeather;

        TripDateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Serves every trip kind. The flight/train, car and hotel blocks live in one layout, and
     * bindTripChild shows only one of them per row.
     */
    static class TripViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_trip_type)
        ImageView ivTripType;
        @Bind(R.id.tv_trip_type)
        TextView tvTripType;
        @Bind(R.id.tv_is_personal)
        TextView tvIsPersonal;

        @Bind(R.id.line)
        View line;
        @Bind(R.id.tv_start_city)
        TextView tvStartCity;
        @Bind(R.id.tv_start_time)
        TextView tvStartTime;
        @Bind(R.id.tv_train_num)
        TextView tvTrainNum;
        @Bind(R.id.tv_train_seat_num)
        TextView tvTrainSeatNum;
        @Bind(R.id.iv_travel_type)
        ImageView ivTravelType;
        @Bind(R.id.tv_arrive_city)
        TextView tvArriveCity;
        @Bind(R.id.tv_arrive_time)
        TextView tvArriveTime;
        @Bind(R.id.rl_content_flight_train)
        RelativeLayout rlContentFlightTrain;
        @Bind(R.id.iv_label_trip_add)
        ImageView ivLabelTripAdd;
        @Bind(R.id.tv_shuttle)
        TextView tvShuttle;
        @Bind(R.id.tv_get_on_time)
        TextView tvGetOnTime;
        @Bind(R.id.tv_car_start)
        TextView tvCarStart;
        @Bind(R.id.ll_start)
        LinearLayout llStart;
        @Bind(R.id.tv_car_arrive)
        TextView tvCarArrive;
        @Bind(R.id.rl_car)
        RelativeLayout rlCar;
        @Bind(R.id.tv_hotel_name)
        TextView tvHotelName;
        @Bind(R.id.tv_hotel_check_time)
        TextView tvHotelCheckTime;
        @Bind(R.id.tv_go_to_hotel)
        TextView tvGoToHotel;
        @Bind(R.id.tv_hotel_desc)
        TextView tvHotelDesc;
        @Bind(R.id.rl_hotel)
        RelativeLayout rlHotel;
        @Bind(R.id.rl_trip_item)
        RelativeLayout rlTripItem;

        TripViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
