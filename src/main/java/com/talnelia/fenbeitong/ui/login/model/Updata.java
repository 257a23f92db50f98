/*
 * Data holder with one package-visible String field, type, and its accessors.
 */
package com.talnelia.fenbeitong.ui.login.model;

public class Updata {
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
