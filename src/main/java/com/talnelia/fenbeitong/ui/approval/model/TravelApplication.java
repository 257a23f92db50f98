/*
 * Holds one int flag, whether_travel_statistics, whose is-prefixed getter returns the int rather
 * than a boolean.
 */
package com.talnelia.fenbeitong.ui.approval.model;

public class TravelApplication {
    private int whether_travel_statistics;

    public int isWhether_travel_statistics() {
        return whether_travel_statistics;
    }

    public void setWhether_travel_statistics(int whether_travel_statistics) {
        this.whether_travel_statistics = whether_travel_statistics;
    }
}
