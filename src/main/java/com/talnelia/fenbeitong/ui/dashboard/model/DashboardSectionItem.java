/*
 * Holds one titled group of dashboard form items. Both fields start null, and the setter stores
 * the caller's list reference rather than a copy.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import java.util.List;

public class DashboardSectionItem {

    private String title;
    private List<DashboardFormItem> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DashboardFormItem> getItems() {
        return items;
    }

    public void setItems(List<DashboardFormItem> items) {
        this.items = items;
    }
}
