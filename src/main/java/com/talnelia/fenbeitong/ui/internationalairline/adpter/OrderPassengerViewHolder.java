/*
 * Holds the nine text views of one passenger entry, each tied by its annotation to a layout id
 * that OrderPassengerViewHolder$$ViewBinder reads. Unlike the flight and option holders, it
 * extends InternationalAirlineBaseAdapter.BaseViewHolder.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;

/**
 * 乘客信息ViewHolder
 */
public class OrderPassengerViewHolder extends InternationalAirlineBaseAdapter.BaseViewHolder {

    /**
     * Field names are camelCase while several ids use underscores, such as cert_valid_date and
     * phone_num.
     */
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.cardNum)
    TextView cardNum;
    @Bind(R.id.cert_valid_date)
    TextView certValidDate;
    @Bind(R.id.birth_date)
    TextView birthDate;
    @Bind(R.id.nationality)
    TextView nationality;
    @Bind(R.id.gender)
    TextView gender;
    @Bind(R.id.phone_num)
    TextView phoneNum;
    @Bind(R.id.passenger)
    TextView passenger;
    @Bind(R.id.cardtype)
    TextView cardType;

    public OrderPassengerViewHolder(View itemView) {
        super(itemView);
    }
}
