package com.talnelia.fenbeitong.ui.airline.model;

import java.util.List;

/**
 * Body of the contact name check: the vendor and the names to check, sent as JSON.
 */
public class ContactCheckRequest {

    private int vendor_id;
    private List<String> passengernames;

    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    public List<String> getPassengernames() {
        return passengernames;
    }

    public void setPassengernames(List<String> passengernames) {
        this.passengernames = passengernames;
    }
}
