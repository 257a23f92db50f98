package com.talnelia.fenbeitong.ui.costcenter.model;

/**
 * Switches a cost centre project on (state 1) or off (state 0).
 */
public class CostCenterUpdateStateRequest {

    private String id;
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
