/*
 * Request body holding a list of selected id strings, set by constructor or setter; the list
 * reference is stored as given, not copied.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import java.util.List;

public class AddPassenger2LatestRequest {
    private List<String> selected_ids;

    public AddPassenger2LatestRequest() {
    }

    public AddPassenger2LatestRequest(List<String> selected_ids) {
        this.selected_ids = selected_ids;
    }

    public List<String> getSelected_ids() {
        return selected_ids;
    }

    public void setSelected_ids(List<String> selected_ids) {
        this.selected_ids = selected_ids;
    }
}
