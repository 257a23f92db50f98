/*
 * Carries an id plus employee assignments in one of two shapes chosen at construction: partial
 * lists of employees and org units to add and employees to delete, or one full list of employee
 * ids.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.ArrayList;
import java.util.List;

public class TravelRuleEmployeeParam {
    private String id;
    private List<String> addEmployeeIds;
    private List<String> addOrgUnitIds;
    private List<String> deleteEmployeeIds;
    private List<String> fullEmployeeIds;

    /**
     * With isPartial true only the add and delete lists are allocated and fullEmployeeIds stays
     * null; with false only fullEmployeeIds exists and the other three stay null, so callers must
     * match the mode before adding through a getter.
     */
    public TravelRuleEmployeeParam(boolean isPartial) {
        if (isPartial) {
            addEmployeeIds = new ArrayList<>();
            addOrgUnitIds = new ArrayList<>();
            deleteEmployeeIds = new ArrayList<>();
        } else {
            fullEmployeeIds = new ArrayList<>();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getAddEmployeeIds() {
        return addEmployeeIds;
    }

    public void setAddEmployeeIds(List<String> addEmployeeIds) {
        this.addEmployeeIds = addEmployeeIds;
    }

    public List<String> getAddOrgUnitIds() {
        return addOrgUnitIds;
    }

    public void setAddOrgUnitIds(List<String> addOrgUnitIds) {
        this.addOrgUnitIds = addOrgUnitIds;
    }

    public List<String> getDeleteEmployeeIds() {
        return deleteEmployeeIds;
    }

    public void setDeleteEmployeeIds(List<String> deleteEmployeeIds) {
        this.deleteEmployeeIds = deleteEmployeeIds;
    }

    public List<String> getFullEmployeeIds() {
        return fullEmployeeIds;
    }

    public void setFullEmployeeIds(List<String> fullEmployeeIds) {
        this.fullEmployeeIds = fullEmployeeIds;
    }
}
