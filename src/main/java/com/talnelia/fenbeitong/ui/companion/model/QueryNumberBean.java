package com.talnelia.fenbeitong.ui.companion.model;

/**
 * Whether an id number or phone number already belongs to a saved traveller.
 */
public class QueryNumberBean {

    private boolean is_exist;

    public boolean is_exist() {
        return is_exist;
    }

    public void setIs_exist(boolean is_exist) {
        this.is_exist = is_exist;
    }
}
