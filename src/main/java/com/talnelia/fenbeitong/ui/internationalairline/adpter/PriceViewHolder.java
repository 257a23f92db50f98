/*
 * Holds the seven views of one cabin price row, each tied by its annotation to the layout id that
 * PriceViewHolder$$ViewBinder reads. It extends InternationalAirlineBaseAdapter.BaseViewHolder.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;

public class PriceViewHolder extends InternationalAirlineBaseAdapter.BaseViewHolder {
    @Bind(R.id.cabin_name)
    TextView cabinName;
    @Bind(R.id.see_detail)
    LinearLayout seeDetail;
    @Bind(R.id.order_little_ticket_num)
    LinearLayout orderLittleTicketNum;
    @Bind(R.id.order_tickets)
    TextView orderTickets;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.surplus)
    TextView surplus;
    /**
     * Typed as View, so the layout may use any widget for this id.
     */
    @Bind(R.id.line)
    View line;


    /**
     * The constructor only hands itemView to the base class.
     */
    public PriceViewHolder(View itemView) {
        super(itemView);
    }
}
