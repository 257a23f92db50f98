/*
 * Holds a list of PassengerListBean entries, each pairing a passenger id with an int key and a
 * String value.
 */
package com.talnelia.fenbeitong.ui.train.model;

import java.util.List;

public class AccountContactStatusResult {
    private List<PassengerListBean> passenger_list;

    public List<PassengerListBean> getPassenger_list() {
        return passenger_list;
    }

    public void setPassenger_list(List<PassengerListBean> passenger_list) {
        this.passenger_list = passenger_list;
    }

    /**
     * One entry per passenger; key is an int that starts at 0 until set, which differs from the 1
     * noted on the field, and value is a String.
     */
    public static class PassengerListBean {
        private String passenger_id;
        private int key;//1 为未通过核验
        private String value;

        public String getPassenger_id() {
            return passenger_id;
        }

        public void setPassenger_id(String passenger_id) {
            this.passenger_id = passenger_id;
        }

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
