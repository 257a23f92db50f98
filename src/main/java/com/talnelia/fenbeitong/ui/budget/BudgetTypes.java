/*
 * Defines the three budget categories (individual, department and project), each pairing a numeric
 * code from 1 to 3 with a Chinese display label.
 */
package com.talnelia.fenbeitong.ui.budget;

public interface BudgetTypes {

  enum BudgetCategory {
    INDIVIDUAL(1, "个人预算"),
    DEPARTMENT(2, "部门预算"),
    PROJECT(3, "项目预算");

    private int code;
    private String label;

    BudgetCategory(int code, String label) {
      this.code = code;
      this.label = label;
    }

    public int getCode() {
      return code;
    }

    public String getLabel() {
      return label;
    }
  }

}
