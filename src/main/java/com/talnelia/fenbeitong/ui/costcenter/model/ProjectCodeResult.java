package com.talnelia.fenbeitong.ui.costcenter.model;

/**
 * A project number the server generated for a new cost centre project.
 */
public class ProjectCodeResult {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
