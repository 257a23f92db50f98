/*
 * Wraps a list of ReceiverListBean entries; the list stays null until set, and the getter hands
 * back the stored list rather than a copy.
 */
package com.talnelia.fenbeitong.ui.singleconfig.model;

import java.util.ArrayList;

/**
 * The employees who receive one kind of message.
 */
public class ReceiverListBeanResult {

    private ArrayList<ReceiverListBean> receiver_list;

    public ArrayList<ReceiverListBean> getReceiver_list() {
        return receiver_list;
    }

    public void setReceiver_list(ArrayList<ReceiverListBean> receiver_list) {
        this.receiver_list = receiver_list;
    }
}
