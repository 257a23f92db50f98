/*
 * Holds the views of one flight row in the airline list, such as times, terminals, price, flight
 * number, stop markers, a tag container and the carrier icon. AirlineViewHolder$$ViewBinder fills
 * the annotated fields by id.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;

/**
 * Extends HolderListAdapter.BaseViewHolder, so it can serve as that adapter's row holder.
 */
public class AirlineViewHolder extends HolderListAdapter.BaseViewHolder {
    @Bind(R.id.tvDepartureTime)
    TextView tvDepartureTime;    //出发时间
    @Bind(R.id.tvArriviationTime)
    TextView tvArriviationTime;  //到达时间
    @Bind(R.id.tvPrice)
    TextView tvPrice;            //票价

    @Bind(R.id.tvDepartureTerminal)
    TextView tvDepartureTerminal;//出发航站楼
    @Bind(R.id.tvArriviationTerminal)
    TextView tvArriviationTerminal;//到达航站楼

    @Bind(R.id.tvFlightNo)
    TextView tvFlightNo;         //航班号

    @Bind(R.id.ivIsMiddleStop)
    ImageView ivMiddleStop;      //是否经停标志

    @Bind(R.id.llTagContainer)
    LinearLayout llTagContainer; //标签容器

    /**
     * Declared as a plain View, so the layout may use any view class for this id.
     */
    @Bind(R.id.tvIsShare)
    View tvIsShare;    //共享航班

   @Bind(R.id.tvFlightModel)
    TextView tvFlightModel;    //飞机型号
    @Bind(R.id.tv_flight_endorse_price)
    TextView tvFlightEndorsePrice;    //退改签
    /**
     * Icon view for the flight's airline.
     */
    @Bind(R.id.flight_company_icon)
    ImageView flightCompanyIcon;

    @Bind(R.id.tv_return_totalPrice)
    TextView tvReturnTotalPrice;

    @Bind(R.id.stop_city)
    TextView tvStopCity;
    @Bind(R.id.stopAndTrain)
    TextView tvStopAndTrain;
    /**
     * Passes the row view to the base holder. The annotated fields get their values from the
     * binder.
     */
    public AirlineViewHolder(View view) {
        super(view);
    }
}
