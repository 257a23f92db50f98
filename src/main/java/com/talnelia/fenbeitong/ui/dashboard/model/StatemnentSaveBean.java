/*
 * Wraps a single total-saving value, held as text rather than a number; it is null until set.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

public class StatemnentSaveBean {

    private String totalSaving;

    public String getTotalSaving() {
        return totalSaving;
    }

    public void setTotalSaving(String totalSaving) {
        this.totalSaving = totalSaving;
    }
}
