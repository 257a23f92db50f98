package com.talnelia.fenbeitong.ui.companion.model;

import java.util.List;

/**
 * The ids of the travellers to load.
 */
public class PassengerListRequest {

    private List<String> id_list;

    public List<String> getId_list() {
        return id_list;
    }

    public void setId_list(List<String> id_list) {
        this.id_list = id_list;
    }
}
