/*
 * Bundles a user name and password with a list of passenger id Strings; all three stay null until
 * set, and the list is stored as given.
 */
package com.talnelia.fenbeitong.ui.train.model;

import java.util.List;

public class AccountContactStatusRequest {
    private String user_name;
    private String user_pwd;
    private List<String> passengers;//乘车人 id

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_pwd() {
        return user_pwd;
    }

    public void setUser_pwd(String user_pwd) {
        this.user_pwd = user_pwd;
    }

    public List<String> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<String> passengers) {
        this.passengers = passengers;
    }
}
