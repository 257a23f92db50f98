package com.talnelia.fenbeitong.ui.rule.model;

import java.util.ArrayList;

/**
 * Ids of the takeaway rules to delete.
 */
public class DeleteTakeawayRuleParam {

    private ArrayList<Integer> rule_ids;

    public ArrayList<Integer> getRule_ids() {
        return rule_ids;
    }

    public void setRule_ids(ArrayList<Integer> rule_ids) {
        this.rule_ids = rule_ids;
    }
}
