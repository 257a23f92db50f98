/*
 * Declares the thirteen view fields of one flight-list row. Each field is annotated with the
 * layout id that InternationalAirlineViewHolder$$ViewBinder looks up and assigns to it. The fields
 * are package-private, so the binder in the same package writes them directly.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.adapter.HolderListAdapter;

public class InternationalAirlineViewHolder extends HolderListAdapter.BaseViewHolder {
    @Bind(R.id.tvDepartureTime)
    TextView tvDepartureTime;
    @Bind(R.id.trannumAndStopnum_pic)
    ImageView trannumAndStopnum_pic;
    @Bind(R.id.stopAndTrain)
    TextView stopAndTrain;
    @Bind(R.id.tvArriviationTime)
    TextView tvArriviationTime;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvDepartureTerminal)
    TextView tvDepartureTerminal;
    @Bind(R.id.tvArriviationTerminal)
    TextView tvArriviationTerminal;
    @Bind(R.id.tvFlightNo)
    TextView tvFlightNo;
    @Bind(R.id.duration)
    TextView duration;
    @Bind(R.id.llTagContainer)
    LinearLayout llTagContainer;
    /**
     * Typed as View rather than TextView, so any widget class under this id satisfies the binding.
     */
    @Bind(R.id.tvIsShare)
    View tvIsShare;
    @Bind(R.id.nextDay)
    TextView nextDay;
    @Bind(R.id.ivFlightCompanyIcon)
    ImageView ivFlightCompanyIcon;

    /**
     * The constructor assigns none of the annotated fields itself. It only passes itemView on to
     * the base holder.
     */
    public InternationalAirlineViewHolder(View itemView) {
        super(itemView);
    }
}
