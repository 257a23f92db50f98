/*
 * Names a rule type and the string ids of the rules to delete under it.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.ArrayList;

public class DeleteRuleParam {
    private int rule_type;
    private ArrayList<String> rule_ids;

    public DeleteRuleParam() {
        // Starts with an empty id list so callers can add ids at once; setRule_ids can still
        // replace it, including with null.
        this.rule_ids = new ArrayList<String>();
    }

    public int getRule_type() {
        return rule_type;
    }

    public void setRule_type(int rule_type) {
        this.rule_type = rule_type;
    }

    public ArrayList<String> getRule_ids() {
        return rule_ids;
    }

    public void setRule_ids(ArrayList<String> rule_ids) {
        this.rule_ids = rule_ids;
    }
}
