package com.talnelia.fenbeitong.ui.singleconfig.model;

import java.util.ArrayList;

/**
 * The ids of the employees one kind of message (item_code) is sent to.
 */
public class SaveMessageEmployeeRequest {

    private String item_code;
    private ArrayList<String> receiver_list;

    public String getItem_code() {
        return item_code;
    }

    public void setItem_code(String item_code) {
        this.item_code = item_code;
    }

    public ArrayList<String> getReceiver_list() {
        return receiver_list;
    }

    public void setReceiver_list(ArrayList<String> receiver_list) {
        this.receiver_list = receiver_list;
    }
}
