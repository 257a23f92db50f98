/*
 * Carries a single int flag, whether_go_and_back, with a getter and setter; it stays 0 until set.
 */
package com.talnelia.fenbeitong.ui.airline.model;

public class QueryAirConfig {


    /**
     * whether_go_and_back : 0
     */

    private int whether_go_and_back;

    public int getWhether_go_and_back() {
        return whether_go_and_back;
    }

    public void setWhether_go_and_back(int whether_go_and_back) {
        this.whether_go_and_back = whether_go_and_back;
    }
}
