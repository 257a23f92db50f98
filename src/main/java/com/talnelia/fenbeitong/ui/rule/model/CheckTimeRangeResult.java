/*
 * Holds a limitTimeRange flag together with a list of integer day types; the list stays null until
 * set.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.List;

public class CheckTimeRangeResult {

    private boolean limitTimeRange;
    private List<Integer> dayType;

    public boolean isLimitTimeRange() {
        return limitTimeRange;
    }

    public void setLimitTimeRange(boolean limitTimeRange) {
        this.limitTimeRange = limitTimeRange;
    }

    public List<Integer> getDayType() {
        return dayType;
    }

    public void setDayType(List<Integer> dayType) {
        this.dayType = dayType;
    }
}
