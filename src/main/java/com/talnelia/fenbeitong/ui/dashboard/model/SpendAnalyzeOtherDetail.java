/*
 * Holds a spend detail result: form rows, one summary item and a category scale wrapping chart
 * items. Fields are set and read independently, and getters hand back the stored references, not
 * copies.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import java.util.List;

public class SpendAnalyzeOtherDetail {


    private List<DashboardFormItem> items;

    private CategoryScaleBean category_scale;

    private DashboardSummaryItem summary;

    public DashboardSummaryItem getSummary() {
        return summary;
    }

    public void setSummary(DashboardSummaryItem summary) {
        this.summary = summary;
    }

    public List<DashboardFormItem> getItems() {
        return items;
    }

    public void setItems(List<DashboardFormItem> items) {
        this.items = items;
    }

    public CategoryScaleBean getCategory_scale() {
        return category_scale;
    }

    public void setCategory_scale(CategoryScaleBean category_scale) {
        this.category_scale = category_scale;
    }

    /**
     * Wraps the chart list in its own object; a null category_scale and a null list inside it are
     * separate cases for readers.
     */
    public static class CategoryScaleBean {

        private List<DashboardChartItem> items;

        public List<DashboardChartItem> getItems() {
            return items;
        }

        public void setItems(List<DashboardChartItem> items) {
            this.items = items;
        }
    }
}
