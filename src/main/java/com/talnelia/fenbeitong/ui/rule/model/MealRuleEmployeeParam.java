/*
 * Pairs a meal rule id with the ids of all the employees it applies to, as text.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.ArrayList;

/**
 * The full list of employees a meal rule applies to.
 */
public class MealRuleEmployeeParam {

    private String id;
    /**
     * Not initialised, so it stays null until setFullEmployeeIds is called.
     */
    private ArrayList<String> fullEmployeeIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<String> getFullEmployeeIds() {
        return fullEmployeeIds;
    }

    public void setFullEmployeeIds(ArrayList<String> fullEmployeeIds) {
        this.fullEmployeeIds = fullEmployeeIds;
    }
}
