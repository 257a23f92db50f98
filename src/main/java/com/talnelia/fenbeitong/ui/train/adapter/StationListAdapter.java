/*
 * Fills a list of train stops, one row per Station, and reuses row views through a ViewHolder kept
 * in the row's tag. Each row shows the stop's number, name, arrival, departure and stopover time.
 * All five texts are tinted with one color when the stop name equals the request's origin or
 * destination station, and with another color otherwise. Both colors are read once, in the
 * constructor.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.train.model.Station;
import com.talnelia.fenbeitong.ui.train.model.StationListRequest;

public class StationListAdapter extends BaseListAdapter<Station> {

    private int normalColor;
    private int highlightColor;
    /**
     * Holds the origin and destination station names that each row's name is compared against.
     */
    private StationListRequest request;

    public StationListAdapter(Context context, StationListRequest request) {
        super(context);
        this.request = request;

        highlightColor = context.getResources().getColor(R.color.c002);
        normalColor = context.getResources().getColor(R.color.c005);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is stored as the tag; a recycled row hands back its existing holder instead.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_station_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindHolder(holder, position);
        return convertView;
    }

    private void bindHolder(ViewHolder holder, int position) {
        Station station = list.get(position);

        holder.textArrivalTime.setText(station.getArrive_time());
        holder.textIndex.setText(station.getStation_no());
        holder.textLeaveTime.setText(station.getStart_time());
        holder.textStationName.setText(station.getStation_name());
        holder.textStayDuration.setText(station.getStopover_time());
        // Both branches set every color because a recycled row may still carry the highlight of a
        // previous stop; getStation_name must not return null here, since equals is called on it.
        if (station.getStation_name().equals(request.getFrom_station())
                || station.getStation_name().equals(request.getTo_station())) {
            holder.textStationName.setTextColor(highlightColor);
            holder.textArrivalTime.setTextColor(highlightColor);
            holder.textIndex.setTextColor(highlightColor);
            holder.textLeaveTime.setTextColor(highlightColor);
            holder.textStayDuration.setTextColor(highlightColor);
        } else {
            holder.textStationName.setTextColor(normalColor);
            holder.textArrivalTime.setTextColor(normalColor);
            holder.textIndex.setTextColor(normalColor);
            holder.textLeaveTime.setTextColor(normalColor);
            holder.textStayDuration.setTextColor(normalColor);
        }
    }


    static class ViewHolder {
        @Bind(R.id.text_index)
        TextView textIndex;
        @Bind(R.id.text_station_name)
        TextView textStationName;
        @Bind(R.id.text_arrival_time)
        TextView textArrivalTime;
        @Bind(R.id.text_leave_time)
        TextView textLeaveTime;
        @Bind(R.id.text_stay_duration)
        TextView textStayDuration;

        /**
         * Binding fills all five fields from the inflated row, so the holder can only be used
         * after this constructor has run.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
