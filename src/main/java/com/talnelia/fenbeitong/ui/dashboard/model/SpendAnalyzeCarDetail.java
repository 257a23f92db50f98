/*
 * Holds one spend-detail reply: a summary, a breakdown as chart items inside TypeScaleBean, form
 * items, a list of DashboardFormLongItem under top_items, and a series of TimeRangeBean points.
 * Each field is null until set, and nothing here links the lists to one another.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import java.util.List;

public class SpendAnalyzeCarDetail {

    private DashboardSummaryItem summary;
    private TypeScaleBean type_scale;
    private List<DashboardFormItem> items;
    private List<TimeRangeBean> time_range;
    private List<DashboardFormLongItem> top_items;

    public List<DashboardFormLongItem> getTop_items() {
        return top_items;
    }

    public void setTop_items(List<DashboardFormLongItem> top_items) {
        this.top_items = top_items;
    }

    public DashboardSummaryItem getSummary() {
        return summary;
    }

    public void setSummary(DashboardSummaryItem summary) {
        this.summary = summary;
    }

    public TypeScaleBean getType_scale() {
        return type_scale;
    }

    public void setType_scale(TypeScaleBean type_scale) {
        this.type_scale = type_scale;
    }

    public List<DashboardFormItem> getItems() {
        return items;
    }

    public void setItems(List<DashboardFormItem> items) {
        this.items = items;
    }

    public List<TimeRangeBean> getTime_range() {
        return time_range;
    }

    public void setTime_range(List<TimeRangeBean> time_range) {
        this.time_range = time_range;
    }

    /**
     * Wraps the chart list one level deep, so callers read getType_scale().getItems() and must
     * check both levels for null.
     */
    public static class TypeScaleBean {

        private List<DashboardChartItem> items;

        public List<DashboardChartItem> getItems() {
            return items;
        }

        public void setItems(List<DashboardChartItem> items) {
            this.items = items;
        }
    }

    /**
     * One point of the time series. x_name is the axis label text. value is an int that is 0 when
     * unset, so it cannot hold a fractional amount.
     */
    public static class TimeRangeBean {

        private String x_name;
        private int value;

        public String getX_name() {
            return x_name;
        }

        public void setX_name(String x_name) {
            this.x_name = x_name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
