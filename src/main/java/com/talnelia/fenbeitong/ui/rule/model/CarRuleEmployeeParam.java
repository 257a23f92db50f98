/*
 * Carries the member assignment for one car rule, named by taxiRuleId, in one of two shapes chosen
 * at construction. The incremental shape lists employees and org units to add and employees to
 * delete; the full shape has one list that replaces the whole membership. Only the lists for the
 * chosen shape are created, and the others stay null unless a setter supplies them.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.ArrayList;
import java.util.List;

public class CarRuleEmployeeParam {

    private int taxiRuleId;
    private List<String> addEmployeeIds;
    private List<String> addOrgUnitIds;
    private List<String> deleteEmployeeIds;
    private List<String> fullEmployeeIds;

    /**
     * 用车规则使用成员，true 为增量修改，false 为全量修改
     *
     * @param incremental 增量修改
     */
    public CarRuleEmployeeParam(boolean incremental) {
        // new CarRuleEmployeeParam(true) gives three empty add and delete lists, and
        // getFullEmployeeIds() returns null. With false, only fullEmployeeIds is an empty list.
        if (incremental) {
            addEmployeeIds = new ArrayList<>();
            addOrgUnitIds = new ArrayList<>();
            deleteEmployeeIds = new ArrayList<>();
        } else {
            fullEmployeeIds = new ArrayList<>();
        }
    }

    public int getTaxiRuleId() {
        return taxiRuleId;
    }

    public void setTaxiRuleId(int taxiRuleId) {
        this.taxiRuleId = taxiRuleId;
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
