/*
 * Formats values from purchase, flight and car-rule data into display strings, and writes delivery
 * and install dates into TextViews. Every date goes through
 * DateUtil.getCalendarFromString_YYYY_MM_DD and then DateUtil.getDisplayWeekDate, so each date
 * string must parse in that helper. The TextView setters choose between the formatted date and the
 * purchase_distribution_time_unknown resource based on the dateHasSet flag. The join helpers turn
 * lists into one string, and openActivities launches several screens in one call.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderResult;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableTimeRange;

import java.util.ArrayList;
import java.util.List;

public class UIUtil {

    /**
     * Badge text for values below 100 is the number itself, and 100 or more becomes "99+". For
     * example, 99 gives "99" and 150 gives "99+"; negative values print as they are.
     */
    public static String getApproveMsgNumString(int approveMsgNum) {
        return approveMsgNum < 100 ? approveMsgNum + "" : "99+";
    }

    /**
     * Negative radii clamp to 0. Meters are divided by 1000.0, so 1500 becomes 1.5 before
     * PriceFormatUtil.twoDecimalPlaces formats it and "km内" is appended.
     */
    public static String getCarLocationRadiusString(int meterRadius) {
        int intMeterRadius = meterRadius < 0 ? 0 : meterRadius;
        return PriceFormatUtil.twoDecimalPlaces(intMeterRadius / 1000.0) + "km内";
    }

    public static String getSmallDistributeDateString(PreOrderResult.SmallMiddleProductDistributeDate smallDateData) {
        return DateUtil.getDisplayWeekDate(DateUtil.getCalendarFromString_YYYY_MM_DD(smallDateData.getDate_str()));
    }

    /**
     * position indexes time_list and must be in range whenever the list is non-empty. With a null
     * or empty list, timeStr stays empty and the result is the week date followed by one space.
     */
    public static String getSmallDistributeDateTimeString(PreOrderResult.SmallMiddleProductDistributeDate smallDateData, int position) {
        String timeStr = "";
        if (smallDateData.getTime_list() != null && smallDateData.getTime_list().size() != 0)
            timeStr = smallDateData.getTime_list().get(position).getTime_range();
        return DateUtil.getDisplayWeekDate(DateUtil.getCalendarFromString_YYYY_MM_DD(smallDateData.getDate_str())) + " " + timeStr;
    }

    public static String getSmallDistributeDateTimeString(String date, String timeStr) {
        return DateUtil.getDisplayWeekDate(DateUtil.getCalendarFromString_YYYY_MM_DD(date)) + " " + timeStr;
    }

    public static String getSmallDistributeTimeString(PreOrderResult.SmallMiddleProductDistributeDate.TimeBean timeBean) {
        return timeBean.getTime_range();
    }

    public static String getBigProductDateStringWithPrefix(String dateStr, boolean isInstall) {
        return (isInstall ? "安装：" : "送货：") + DateUtil.getDisplayWeekDate(DateUtil.getCalendarFromString_YYYY_MM_DD(dateStr));
    }

    public static String getBigProductDateString(String dateStr) {
        return DateUtil.getDisplayWeekDate(DateUtil.getCalendarFromString_YYYY_MM_DD(dateStr));
    }

    /**
     * The TextView gets the plain date and time, while the returned string also has "配送" appended.
     * When dateHasSet is false, both get the same unknown-time resource string with no suffix.
     */
    public static String setSmallProductDistributeTime(Context context,
                                                       TextView tvPurchaseSmallRealDeliveryTime,
                                                       boolean dateHasSet,
                                                       PreOrderResult.SmallMiddleProductDistributeDate smallDate,
                                                       int position) {
        if (dateHasSet) {
            tvPurchaseSmallRealDeliveryTime.setText(UIUtil.getSmallDistributeDateTimeString(smallDate, position));
            String dateStr = UIUtil.getSmallDistributeDateTimeString(smallDate, position);
            return dateStr + "配送";
        } else {
            tvPurchaseSmallRealDeliveryTime.setText(context.getString(R.string.purchase_distribution_time_unknown));
            return context.getString(R.string.purchase_distribution_time_unknown);
        }
    }

    /**
     * The TextView text carries the "送货：" prefix, while the returned text carries the "配送" suffix
     * instead, so the two differ. When the date is unset, the return value is the bare
     * unknown-time string.
     */
    public static String setBigProductDistributeTimeWithPrefix(Context context,
                                                               TextView tvPurchaseBigRealDeliveryTime,
                                                               boolean dateHasSet,
                                                               PreOrderResult.BigProductDistributeDate bigDate) {
        if (dateHasSet) {
            tvPurchaseBigRealDeliveryTime.setText("送货：" + getBigProductDateString(bigDate.getDate_str()));
            return UIUtil.getBigProductDateString(bigDate.getDate_str()) + "配送";
        } else {
            tvPurchaseBigRealDeliveryTime.setText("送货：" + context.getString(R.string.purchase_distribution_time_unknown));
            return context.getString(R.string.purchase_distribution_time_unknown);
        }
    }

    public static void setBigProductDistributeTime(Context context,
                                                   TextView tvPurchaseBigRealDeliveryTime,
                                                   boolean dateHasSet,
                                                   PreOrderResult.BigProductDistributeDate bigDate) {
        if (dateHasSet)
            tvPurchaseBigRealDeliveryTime.setText(UIUtil.getBigProductDateString(bigDate.getDate_str()));
        else
            tvPurchaseBigRealDeliveryTime.setText(context.getString(R.string.purchase_distribution_time_unknown));
    }

    public static void setBigProductInstallTimeWithPrefix(Context context,
                                                          TextView tvPurchaseBigRealDeliveryTime,
                                                          PreOrderResult.BigProductInstallDate bigDate) {
        tvPurchaseBigRealDeliveryTime.setText("安装：" + getBigProductDateString(bigDate.getDate_str()));
    }

    public static void setBigProductInstallTime(Context context,
                                                TextView tvPurchaseBigRealDeliveryTime,
                                                PreOrderResult.BigProductInstallDate bigDate) {
        tvPurchaseBigRealDeliveryTime.setText(UIUtil.getBigProductDateString(bigDate.getDate_str()));
    }

    /**
     * Joins the entries with a newline between them and none at the end; an empty list gives an
     * empty string.
     */
    public static String getExceedContent(Context context, @NonNull List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i < list.size() - 1)
                sb.append("\n");
        }
        return sb.toString();
    }

    public static String getExceedContent(Context context, @NonNull String policy) {
        StringBuilder sb = new StringBuilder();
        // Splits on the literal "$$", with both dollar signs escaped for the regex. String.split
        // drops trailing empty parts, so "a$$b$$" gives "a\nb", while "$$a" keeps an empty first
        // part and gives "\na".
        String[] sa = policy.split("\\$\\$");
        for (int i = 0; i < sa.length; i++) {
            sb.append(sa[i]);
            if (i < sa.length - 1)
                sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Joins passenger names with "/", so passengers A and B give "A/B"; an empty list gives an
     * empty string.
     */
    public static String getPassengerInfo(@NonNull ArrayList<PassengerResponse> passengers) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < passengers.size(); i++) {
            sb.append(passengers.get(i).getName());
            if (i < passengers.size() - 1)
                sb.append("/");
        }
        return sb.toString();
    }

    public static String getTimeRangeString(CarUsableTimeRange timeRange) {
        if (timeRange == null)
            return null;
        // Overnight ranges put "次日" before the end time. For example, begin 22:00 and end 06:00
        // with the overnight flag give "22:00 - 次日06:00".
        return timeRange.getBeginTime() + " - " + (timeRange.isIsOvernight() ? "次日" : "") + timeRange.getEndTime();
    }

    /**
     * Turns a 0–1 fraction into a 10-point discount: 0.85 times 10 is 8.5, which is then formatted
     * to one decimal.
     */
    public static String getFlightRuleDiscount(Double scale) {
        if (scale == null)
            return null;
        return PriceFormatUtil.oneDecimalPlaces(DoubleUtil.mul(scale, 10));
    }

    /**
     * Reverses getFlightRuleDiscount: "8.5" divided by 10.0 at scale 2 gives 0.85. Text that is
     * not a number returns null instead of throwing.
     */
    public static Double convert10To1ForFlightDiscount(String scale) {
        try {
            return DoubleUtil.div(Double.valueOf(scale), 10.0, 2);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Builds one Intent per class in the given order and starts them together. With
     * Context.startActivities the last class ends up on top, with the earlier ones beneath it in
     * the back stack. Null or empty input does nothing.
     */
    public static void openActivities(Context context, Class... classes) {
        if (classes == null || classes.length == 0)
            return;
        Intent[] intents = new Intent[classes.length];
        for (int i = 0, size = classes.length, j = 0; i < size; i++, j++) {
            Class cls = classes[i];
            intents[j] = new Intent(context, cls);
        }
        context.startActivities(intents);
    }
}
