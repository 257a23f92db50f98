/*
 * Lists flights as rows showing flight number, route and times. Rows are reused through a
 * ViewHolder kept in each view's tag. Each bind rebuilds all three texts from the bean.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.car.model.FlightInfoBean;

import java.util.List;

/**
 * 航班信息列表
 */

public class FlightInfoListAdapter extends BaseListAdapter<FlightInfoBean> {

    public FlightInfoListAdapter(Context context, List<FlightInfoBean> list){
        super(context, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent){
        ViewHolder holder = null;
        // A new row is inflated and tagged with its holder. A reused row takes its holder from the
        // tag.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_flight_info_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        refreshView(holder, getItem(position));
        return convertView;
    }

    /**
     * The route is the first departure area name, " 一 ", then the first arrival area name. Missing
     * or empty lists leave their side blank, so with no departure areas the text is " 一 B".
     */
    private void refreshView(ViewHolder holder, FlightInfoBean bean) {
        StringBuffer addressBuffer = new StringBuffer();
        List<FlightInfoBean.DepFbAreaInfosBean> dep_fb_area_infos = bean.getDep_fb_area_infos();
        if (null != dep_fb_area_infos && !dep_fb_area_infos.isEmpty()) {
            addressBuffer.append(dep_fb_area_infos.get(0).getFb_area_name());
        }
        addressBuffer.append(" 一 ");
        List<FlightInfoBean.ArrFbAreaInfosBean> arr_fb_area_infos = bean.getArr_fb_area_infos();
        if (null != arr_fb_area_infos && !arr_fb_area_infos.isEmpty()) {
            addressBuffer.append(arr_fb_area_infos.get(0).getFb_area_name());
        }
        StringBuffer timeBuffer = new StringBuffer();
        // The variable named date holds the arrival time and the one named time holds the
        // departure time, so the text reads departure then arrival.
        String date = bean.getArr_time();
        String time = bean.getDep_time();
        String dateAndTime = date;
        // If formatting throws, the buffer keeps whatever was already appended. A failure on the
        // departure time gives an empty text, and a failure on the arrival time gives "08:30 一 ".
        try {
            timeBuffer.append(DateUtil.getTimeStampHHMM(time));
            timeBuffer.append(" 一 ");
            timeBuffer.append(DateUtil.getTimeStampHHMM(dateAndTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvFlightInfoAddress.setText(addressBuffer.toString());
        holder.tvFlightInfoTime.setText(timeBuffer.toString());
        // An empty flight number still sets "", which clears text left over from a reused row.
        if (!TextUtils.isEmpty(bean.getFlight_no())) {
            holder.tvFlightNo.setText(bean.getFlight_no());
        } else {
            holder.tvFlightNo.setText("");
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_flight_no)
        TextView tvFlightNo;
        @Bind(R.id.tv_flight_info_address)
        TextView tvFlightInfoAddress;
        @Bind(R.id.tv_flight_info_time)
        TextView tvFlightInfoTime;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
