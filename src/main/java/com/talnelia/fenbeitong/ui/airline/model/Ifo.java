/*
 * Wraps a list of selected id strings, which the constructor or setter stores as given, without
 * copying or checking for null.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import java.util.List;

public class Ifo {
    private List<String> selected_ids;

    public Ifo() {

    }

    public Ifo(List<String> selected_ids) {
        this.selected_ids = selected_ids;
    }

    public List<String> getSelected_ids() {
        return selected_ids;
    }

    public void setSelected_ids(List<String> selected_ids) {
        this.selected_ids = selected_ids;
    }
}
