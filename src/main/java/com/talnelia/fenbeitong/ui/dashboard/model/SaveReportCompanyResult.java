/*
 * Holds a company savings-report reply: one DashboardSummaryItem summary plus the
 * DashboardSectionItem list under save_report. Both are null until set.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import java.util.List;

public class SaveReportCompanyResult {

    private DashboardSummaryItem summary;
    private List<DashboardSectionItem> save_report;

    public DashboardSummaryItem getSummary() {
        return summary;
    }

    public void setSummary(DashboardSummaryItem summary) {
        this.summary = summary;
    }

    public List<DashboardSectionItem> getSave_report() {
        return save_report;
    }

    public void setSave_report(List<DashboardSectionItem> save_report) {
        this.save_report = save_report;
    }

}
