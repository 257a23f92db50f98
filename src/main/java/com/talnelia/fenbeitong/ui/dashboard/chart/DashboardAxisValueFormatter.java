/*
 * Formats chart axis values as whole numbers of at least two digits.
 */
package com.talnelia.fenbeitong.ui.dashboard.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class DashboardAxisValueFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The value is truncated to an int, so 12.7 gives "12" and 3 gives "03". The check uses
        // the float value, so 9.5 prints "9" without the leading zero.
        return value > 9 ? (int) value + "" : "0" + (int) value;
    }
}
