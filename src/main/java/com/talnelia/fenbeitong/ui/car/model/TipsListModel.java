package com.talnelia.fenbeitong.ui.car.model;

import java.util.List;

/**
 * The tip amounts a rule allows (-1: tips not allowed) and whether tipping is enabled ("1").
 */
public class TipsListModel {

    private List<Integer> list;
    private String tipping_enable;

    public List<Integer> getList() {
        return list;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }

    public String getTipping_enable() {
        return tipping_enable;
    }

    public void setTipping_enable(String tipping_enable) {
        this.tipping_enable = tipping_enable;
    }
}
