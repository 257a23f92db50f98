/*
 * Builds rows from item_hotel_order for the hotel orders in the inherited list, reusing recycled
 * rows through a ViewHolder stored in the view tag. bindViewHolder fills the dates, hotel, status,
 * price and guests. Colours and visibility depend on the integer status, on the userType set
 * through setUserType, and on the order's external-order flag. A keyword set through setKeyword
 * makes the guest text pass through highlightKeyword, which colours its first match. Both setters
 * affect only rows bound after the call, and the order's own colour string, when present,
 * overrides the status colour last.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.order.model.HotelOrder;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.Calendar;
import java.util.TimeZone;

public class HotelOrderAdapter extends BaseListAdapter<HotelOrder.ResultsBean> {
    /**
     * When non-empty, the first occurrence of this keyword in the guest text is coloured c002. Set
     * through setKeyword.
     */
    private String keyword;
    /**
     * The value 1 shows the booker row with the employee's name. Any other value, including the
     * default 0, hides that row.
     */
    private int userType;

    public HotelOrderAdapter(Context context) {
        super(context);
    }

	public void setUserType(int userType) {
		this.userType = userType;
	}

	@Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        HotelOrderAdapter.ViewHolder holder;

        // A new row is inflated unattached and tagged with its holder. A recycled row returns its
        // holder from the tag, and both paths then rebind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindViewHolder(holder, position);

        return convertView;
    }

    private void bindViewHolder(ViewHolder holder, int position) {

        // position must be within the list.
        final HotelOrder.ResultsBean order = list.get(position);

        Calendar checkinTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        checkinTime.setTimeInMillis(order.getCheckin_date());
        Calendar checkoutTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        checkoutTime.setTimeInMillis(order.getCheckout_date());

        // Both dates go through DateUtil and are joined with " - ", check-in first.
        holder.textDate.setText(DateUtil.getMMDDCHDate(order.getCheckin_date()) + " - " + DateUtil.getMMDDCHDate(order.getCheckout_date()));
        holder.textHotelAddress.setText(order.getHotel_address());
        holder.textHotelName.setText(order.getHotel_name());

        // Statuses 2200, 2500, 2150 and 2801 use c002. Statuses 2700 and 2301 use c006. Statuses
        // 2802 and 2502 use cff4a27, and all others use c005. Every path sets a colour, so
        // recycled rows are recoloured.
        if (order.getStatus() == 2200 || order.getStatus() == 2500 || order.getStatus() == 2150 || order.getStatus() == 2801) {
            holder.textOrderStatus.setTextColor(context.getResources().getColor(R.color.c002));
        } else if (order.getStatus() == 2700 || order.getStatus() == 2301) {
            holder.textOrderStatus.setTextColor(context.getResources().getColor(R.color.c006));
        } else if (order.getStatus() == 2802 || order.getStatus() == 2502) {
            holder.textOrderStatus.setTextColor(context.getResources().getColor(R.color.cff4a27));
        } else {
            holder.textOrderStatus.setTextColor(context.getResources().getColor(R.color.c005));
        }

	    if (userType == 1) {
		    holder.llOrderBooker.setVisibility(View.VISIBLE);
		    holder.tvOrderBooker.setText(order.getEmployee_name());
	    } else {
		    holder.llOrderBooker.setVisibility(View.GONE);
	    }

        holder.textOrderStatus.setText(order.getStatus_name());
        // The price shows only when it is non-zero and the status is neither 2802 nor 2801. The
        // text is set either way, so it is current whenever the view becomes visible again.
        if (order.getPrice() != 0 && order.getStatus() != 2802 && order.getStatus() != 2801) {
            holder.textPriceTotal.setVisibility(View.VISIBLE);
        } else {
            holder.textPriceTotal.setVisibility(View.GONE);
        }
        holder.textPriceTotal.setText(order.getTotal_price_str());

        // A null or empty guest list gives "". One to three guests are joined with "/". More than
        // three show the first three followed by "...", for example guests A, B, C, D give
        // "A/B/C...".
        String person = "";
        if (order.getGuests() != null) {
            if (order.getGuests().size() == 1) {
                person = order.getGuests().get(0).getName();
            } else if (order.getGuests().size() == 2) {
                person = order.getGuests().get(0).getName() + "/" + order.getGuests().get(1).getName();
            } else if (order.getGuests().size() == 3) {
                person = order.getGuests().get(0).getName() + "/" + order.getGuests().get(1).getName() + "/" + order.getGuests().get(2).getName();
            } else if (order.getGuests().size() == 0) {
                person = "";
            } else {
                person = order.getGuests().get(0).getName() + "/" + order.getGuests().get(1).getName() + "/" + order.getGuests().get(2).getName() + "...";
            }
        }


        // With no keyword, the plain string is shown. Otherwise it is wrapped in a span so the
        // match stands out.
        if (StringUtil.isEmpty(keyword)) {
            holder.textPerson.setText(person);
        } else {
            holder.textPerson.setText(highlightKeyword(person));
        }

        // Only the flag value 1 shows the customer-booking label. Any other value hides it, which
        // also resets a recycled row.
        if (order.getIs_external_order() == 1) {
            holder.tvCustomerBooking.setVisibility(View.VISIBLE);
        } else {
            holder.tvCustomerBooking.setVisibility(View.GONE);
        }

        // Statuses 2301 and 2700 turn the date, address, name, guests and price to cc. The else
        // branch sets colours for the name, guests, date and price.
        if (order.getStatus() == 2301 || order.getStatus() == 2700) {
            holder.textDate.setTextColor(context.getResources().getColor(R.color.cc));
            holder.textHotelAddress.setTextColor(context.getResources().getColor(R.color.cc));
            holder.textHotelName.setTextColor(context.getResources().getColor(R.color.cc));
            holder.textPerson.setTextColor(context.getResources().getColor(R.color.cc));
            holder.textPriceTotal.setTextColor(context.getResources().getColor(R.color.cc));
        } else {
            holder.textHotelName.setTextColor(context.getResources().getColor(R.color.c004));
            holder.textPerson.setTextColor(context.getResources().getColor(R.color.c006));
            holder.textDate.setTextColor(context.getResources().getColor(R.color.c006));
            holder.textPriceTotal.setTextColor(context.getResources().getColor(R.color.c004));
        }

        // Applied last so that it overrides any status colour chosen above. Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        String color = order.getStatus_color();
        if (!StringUtil.isEmpty(color)) {
            holder.textOrderStatus.setTextColor(Color.parseColor(color));
        }

    }

    /**
     * Called only after StringUtil.isEmpty(keyword) returns false. Only the first match is
     * coloured, and a keyword that does not occur leaves the text unstyled. Example: target
     * "A/Bob" with keyword "Bob" gives begin 2, so the span covers indices 2 to 5, the end being
     * exclusive.
     */
    private SpannableString highlightKeyword(String target) {
        int begin = target.indexOf(keyword);

        SpannableString highlightPersion = new SpannableString(target);

        if (begin >= 0) {
            highlightPersion.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c002)), begin, begin + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return highlightPersion;
    }

    /**
     * Holds the row's ten views, which ButterKnife.bind fills in the constructor. The fields are
     * package-private so the binder in this package can assign them.
     */
    static
    class ViewHolder {
        @Bind(R.id.text_date)
        TextView textDate;
        @Bind(R.id.text_order_status)
        TextView textOrderStatus;
        @Bind(R.id.text_hotel_name)
        TextView textHotelName;
        @Bind(R.id.text_hotel_address)
        TextView textHotelAddress;
        @Bind(R.id.text_price_total)
        TextView textPriceTotal;
        @Bind(R.id.text_person)
        TextView textPerson;
        @Bind(R.id.ll_order_item)
        LinearLayout llOrderItem;
        @Bind(R.id.tv_customer_booking)
        TextView tvCustomerBooking;
        @Bind(R.id.tv_order_booker)
        TextView tvOrderBooker;
        @Bind(R.id.ll_order_booker)
        LinearLayout llOrderBooker;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only rows bound after this call use the new keyword. Rows already on screen keep their old
     * text until they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
