/*
 * Shows existing bookings that clash with a new one, each row holding a name, a summary and a
 * destination. bookingType is set in the constructor or through setBookingType and picks the
 * format. Plane and train rows show status, start date, code and a departure-to-arrival pair.
 * Hotel rows show status and a date range, with the code as the destination.
 */
package com.talnelia.fenbeitong.ui.dialog.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;

import java.util.List;

/**
 * 重复预订列表适配器，支持机票、火车和酒店
 */
public class DoubleBookingAdapter extends BaseQuickAdapter<DoubleBookingInfo, BaseViewHolder> {

    /**
     * Must be non-null before rows bind, since switching on a null enum throws
     * NullPointerException. Any type other than PLANE, TRAIN or HOTEL gives an empty summary and a
     * null destination.
     */
    Constants.ProductType bookingType;

    public DoubleBookingAdapter(List<DoubleBookingInfo> data, Constants.ProductType bookingType) {
        super(R.layout.item_double_booking_dialog, data);
        this.bookingType = bookingType;
    }

    /**
     * Affects only rows bound afterwards; rows already on screen keep their text until the adapter
     * redraws them.
     */
    public void setBookingType(Constants.ProductType bookingType) {
        this.bookingType = bookingType;
    }


    @Override
    protected void convert(BaseViewHolder helper, DoubleBookingInfo item) {
        bindBooking(helper, item);
    }

    protected void bindBooking(BaseViewHolder helper, DoubleBookingInfo item) {
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvContent, buildSummary(item))
                .setText(R.id.tvDestination, buildDestination(item));
    }

    /**
     * One builder is reused for every row and cleared at the start of each buildSummary call. The
     * String it returns is the only thing a row keeps.
     */
    StringBuilder summaryBuilder;

    private String buildSummary(DoubleBookingInfo item) {
        if (summaryBuilder == null) {
            summaryBuilder = new StringBuilder();
        } else {
            summaryBuilder.delete(0, summaryBuilder.length());
        }
        switch (bookingType) {
            case PLANE:
                summaryBuilder.append(item.getStatus())
                        .append(" / ")
                        .append(DateUtil.getMMdd(item.getStart_date()))
                        .append(" / ")
                        .append(item.getCode());
                break;
            case TRAIN:
                summaryBuilder.append(item.getStatus())
                        .append(" / ")
                        .append(DateUtil.getMMdd(item.getStart_date()))
                        .append(" / ")
                        .append(item.getCode());
                break;
            case HOTEL:
                summaryBuilder.append(item.getStatus())
                        .append(" / ")
                        .append(DateUtil.getMMdd(item.getStart_date()))
                        .append(" - ")
                        .append(DateUtil.getMMdd(item.getEnd_date()));
                break;
        }
        return summaryBuilder.toString();
    }

    private SpannableString buildDestination(DoubleBookingInfo item) {
        SpannableString spannableString = null;
        switch (bookingType) {
            case PLANE:
            case TRAIN:
                if (item.getDep() != null && item.getArr() != null) {
                    // The single space between departure and arrival is the slot for the arrow
                    // image. With "Beijing" and "Shanghai" the text is "Beijing Shanghai", and the
                    // span covers index 7 to 8, exactly the space. If either side is null, no text
                    // is built and null is returned.
                    spannableString = new SpannableString(item.getDep() + " " + item.getArr());
                    spannableString.setSpan(new ImageSpan(mContext, R.drawable.icon_arrow_with_line),
                            item.getDep().length(), item.getDep().length() + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                break;
            case HOTEL:
                spannableString = new SpannableString(item.getCode());
                break;
        }
        return spannableString;

    }
}
