/*
 * Assigns a PriceViewHolder's seven views from the source by id, and nulls them on unbind. These
 * are a cabin name, two LinearLayout sections, the ticket, price and surplus texts, and a line
 * view. Every lookup is required, so a layout missing any of these ids fails at bind time rather
 * than at first use.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class PriceViewHolder$$ViewBinder<T extends PriceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.cabinName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cabin_name, "field 'cabinName'"), R.id.cabin_name, "field 'cabinName'");
        // seeDetail and orderLittleTicketNum are both cast to LinearLayout. The layout must
        // therefore use a LinearLayout, or a subclass of it, for see_detail and
        // order_little_ticket_num, or the cast check fails.
        target.seeDetail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.see_detail, "field 'seeDetail'"), R.id.see_detail, "field 'seeDetail'");
        target.orderLittleTicketNum = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.order_little_ticket_num, "field 'orderLittleTicketNum'"), R.id.order_little_ticket_num, "field 'orderLittleTicketNum'");
        target.orderTickets = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_tickets, "field 'orderTickets'"), R.id.order_tickets, "field 'orderTickets'");
        target.price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
        target.surplus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.surplus, "field 'surplus'"), R.id.surplus, "field 'surplus'");
        // line is a plain View, so no cast is checked and any widget with this id is accepted.
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind(T target) {
        target.cabinName = null;
        target.seeDetail = null;
        target.orderLittleTicketNum = null;
        target.orderTickets = null;
        target.price = null;
        target.surplus = null;
        target.line = null;
    }
}
