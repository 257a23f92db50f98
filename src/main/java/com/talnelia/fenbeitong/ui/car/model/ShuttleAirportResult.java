/*
 * Wraps the list of ShuttleAirport entries; the list is stored and returned as given, and stays
 * null until set.
 */
package com.talnelia.fenbeitong.ui.car.model;

import java.util.List;

public class ShuttleAirportResult {

    private List<ShuttleAirport> airport_list;

    public List<ShuttleAirport> getAirport_list() {
        return airport_list;
    }

    public void setAirport_list(List<ShuttleAirport> airport_list) {
        this.airport_list = airport_list;
    }
}
