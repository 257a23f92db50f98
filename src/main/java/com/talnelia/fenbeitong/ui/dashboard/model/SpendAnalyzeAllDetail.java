/*
 * Holds an overall spend-analysis reply: a summary, chart items wrapped in AnalyzeBean, form
 * items, and budget entries. The entries use the same BudgetInfoBean type that BudgetInfoAdapter
 * renders. Each field stays null until its setter runs.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import java.util.List;

public class SpendAnalyzeAllDetail {

    private DashboardSummaryItem summary;
    private AnalyzeBean analyze;
    private List<DashboardFormItem> items;
    private List<SpendAnalyzeCompanyResult.SpendAnalyzeCategory.BudgetInfoBean> budget_info;

    public List<SpendAnalyzeCompanyResult.SpendAnalyzeCategory.BudgetInfoBean> getBudget_info() {
        return budget_info;
    }

    public void setBudget_info(List<SpendAnalyzeCompanyResult.SpendAnalyzeCategory.BudgetInfoBean> budget_info) {
        this.budget_info = budget_info;
    }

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

    public AnalyzeBean getAnalyze() {
        return analyze;
    }

    public void setAnalyze(AnalyzeBean analyze) {
        this.analyze = analyze;
    }

    /**
     * The chart list sits one level down, so reading it takes getAnalyze().getItems(), and both
     * levels may be null.
     */
    public static class AnalyzeBean {

        private List<DashboardChartItem> items;

        public List<DashboardChartItem> getItems() {
            return items;
        }

        public void setItems(List<DashboardChartItem> items) {
            this.items = items;
        }
    }
}
