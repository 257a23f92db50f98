/*
 * Centred dialog that lists departure and arrival train stations as comma-separated names. The
 * constructor stores both lists and immediately writes them into the two text views. One
 * StringBuilder is reused for both lists and is cleared before each one, so the arrival text never
 * contains start stations.
 */
package com.talnelia.fenbeitong.ui.approval.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;

import java.util.List;

public class ShowTrainStationDialog extends BaseCenterDialog {

    @Bind(R.id.tv_train_start_stations)
    TextView tvTrainStartStations;

    @Bind(R.id.tv_train_arrival_stations)
    TextView tvTrainArrivalStations;

    private List<FenbeiCity.StationListBean> startStations;
    private List<FenbeiCity.StationListBean> arrivalStations;

    /**
     * This single buffer is shared by both appendStations calls.
     */
    private StringBuilder stationText = new StringBuilder();

    public ShowTrainStationDialog(Context context, List<FenbeiCity.StationListBean> startStations, List<FenbeiCity.StationListBean> arrivalStations) {
        super(context);
        this.startStations = startStations;
        this.arrivalStations = arrivalStations;
        fillStations();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_show_train_station;
    }

    private void fillStations() {
        appendStations(stationText, tvTrainStartStations, startStations);
        appendStations(stationText, tvTrainArrivalStations, arrivalStations);
    }

    /**
     * A null list leaves its text view untouched, while an empty list sets empty text. Names A, B
     * and C become "A, B, C", because the last name gets no trailing separator.
     */
    private void appendStations(StringBuilder builder, TextView textView, List<FenbeiCity.StationListBean> stations) {
        if (stations != null) {
            // Clears text left over from the previous list before building this one.
            if (builder.length() != 0) {
                builder.delete(0, builder.length());
            }
            for (int i = 0; i < stations.size(); i++) {
                if (i == stations.size() - 1) {
                    builder.append(stations.get(i).getName());
                } else {
                    builder.append(stations.get(i).getName()).append(", ");
                }
            }
            textView.setText(builder.toString());
        }
    }

    @Override
    protected void initDialog() {

    }

}
