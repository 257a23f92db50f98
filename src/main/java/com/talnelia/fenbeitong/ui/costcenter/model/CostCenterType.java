/*
 * Holds two flags and derives a numeric category code from them.
 */
package com.talnelia.fenbeitong.ui.costcenter.model;

public class CostCenterType {

    private boolean department;
    private boolean peoject;

    /**
     1:部门; 2:项目; 3:部门和项目
     */
    private int cost_attribution_category;

    public boolean isDepartment() {
        return department;
    }

    public void setDepartment(boolean department) {
        this.department = department;
    }

    public boolean isPeoject() {
        return peoject;
    }

    public void setPeoject(boolean peoject) {
        this.peoject = peoject;
    }

    /**
     * The result comes from the two flags, not from the stored field: both true gives 3, only
     * peoject gives 2, and anything else, including neither flag set, gives 1.
     */
    public int getCost_attribution_category() {
        if (isDepartment() && isPeoject()){
            return 3;
        }else if (isPeoject()){
            return 2;
        }else{
            return 1;
        }
    }

    public void setCost_attribution_category(int cost_attribution_category) {
        this.cost_attribution_category = cost_attribution_category;
    }
}
