/*
 * Wraps a DashboardFormItem for sectioned lists. The two-argument constructor builds a header row
 * with text; the one-argument constructor builds a content row.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DashboardSection extends SectionEntity<DashboardFormItem> {

    public DashboardSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DashboardSection(DashboardFormItem dashboardFormItem) {
        super(dashboardFormItem);
    }
}
