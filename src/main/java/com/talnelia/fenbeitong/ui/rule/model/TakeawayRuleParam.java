/*
 * Holds the data for saving a takeaway rule. It refers to locations only by their string ids,
 * while TakeawayRule carries full location beans, and it reuses TakeawayRule.TimeRangeListBean for
 * the time windows. It is not Parcelable, so it only carries data through its getters and setters.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.List;

public class TakeawayRuleParam {

    private String name;
    private int id;
    /**
     * Ids only, so the caller pulls each location's id out of TakeawayRule's location beans when
     * building this object.
     */
    private List<String> takeawayLocationIds;
    private List<TakeawayRule.TimeRangeListBean> timeRangeList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getTakeawayLocationIds() {
        return takeawayLocationIds;
    }

    public void setTakeawayLocationIds(List<String> takeawayLocationIds) {
        this.takeawayLocationIds = takeawayLocationIds;
    }

    public List<TakeawayRule.TimeRangeListBean> getTimeRangeList() {
        return timeRangeList;
    }

    public void setTimeRangeList(List<TakeawayRule.TimeRangeListBean> timeRangeList) {
        this.timeRangeList = timeRangeList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
