/*
 * Pairs a current list of time ranges with an old list, both null until set, so the two can be
 * sent together in one object.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.List;

public class CheckTimeRangeParam {

    private List<CarUsableTimeRange> rangeList;
    private List<CarUsableTimeRange> oldRangeList;

    public List<CarUsableTimeRange> getRangeList() {
        return rangeList;
    }

    public void setRangeList(List<CarUsableTimeRange> rangeList) {
        this.rangeList = rangeList;
    }

    public List<CarUsableTimeRange> getOldRangeList() {
        return oldRangeList;
    }

    public void setOldRangeList(List<CarUsableTimeRange> oldRangeList) {
        this.oldRangeList = oldRangeList;
    }
}
