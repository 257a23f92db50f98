/*
 * Pairs an id with an OrgDataUpdateResult payload, which is kept under the field name sync_data.
 */
package com.talnelia.fenbeitong.ui.organization.model;

public class SyncResult {

    private String id;
    private OrgDataUpdateResult sync_data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OrgDataUpdateResult getSync_data() {
        return sync_data;
    }

    public void setSync_data(OrgDataUpdateResult sync_data) {
        this.sync_data = sync_data;
    }
}
