package com.talnelia.fenbeitong.ui.remark.model;

import java.util.List;

/**
 * The reasons offered for going over a rule's limit.
 */
public class OverProofReasonResult {

    private List<String> items;

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
