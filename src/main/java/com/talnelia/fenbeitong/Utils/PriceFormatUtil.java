package com.talnelia.fenbeitong.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts for display. All rounding is half up (四舍五入).
 */
public class PriceFormatUtil {

    private static String format(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        // valueOf keeps the decimal the double prints as, so 2.675 rounds to 2.68.
        return format.format(Double.isNaN(value) || Double.isInfinite(value) ? 0 : new BigDecimal(Double.toString(value)));
    }

    /** Always two decimals: 10 gives "10.00". */
    public static String twoDecimalFormat(double price) {
        return format("0.00", price);
    }

    /** Always two decimals: 10 gives "10.00". */
    public static String twoDecimalPlaces(double price) {
        return format("0.00", price);
    }

    /** Two decimals for a BigDecimal amount; null (no amount set) gives "". */
    public static String twoDecimalPlaces(BigDecimal price) {
        return price == null ? "" : twoDecimalPlaces(price.doubleValue());
    }

    /** Always one decimal: 10 gives "10.0". */
    public static String oneDecimalPlaces(double price) {
        return format("0.0", price);
    }

    /** At most two decimals, trailing zeros dropped: 10.50 gives "10.5", 10.00 gives "10". */
    public static String DecimalFormat(double price) {
        return format("0.##", price);
    }

    /** As DecimalFormat, for amounts given as text; text that is no number comes back as it is. */
    public static String PriceFormat(String price) {
        if (price == null || price.trim().isEmpty()) {
            return "0";
        }
        try {
            return DecimalFormat(Double.parseDouble(price.trim()));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static String PriceFormat(double price) {
        return DecimalFormat(price);
    }

    /** Two decimals with thousands grouping: 12345.6 gives "12,345.60". */
    public static String twoDecimalFormatWithThousandSeparator(double price) {
        return format("#,##0.00", price);
    }

    /** Thousands grouping, at most two decimals: 10000 gives "10,000". */
    public static String addThousandSeparator(double amount) {
        return format("#,##0.##", amount);
    }

    public static String addThousandSeparator(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return "";
        }
        try {
            return addThousandSeparator(Double.parseDouble(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
