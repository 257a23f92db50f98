/*
 * Holds an int id with a user name and password; unlike MORinfo it is not Serializable and has
 * only the default constructor, so its fields are set one by one.
 */
package com.talnelia.fenbeitong.ui.train.model;

public class MORinfoAccount {
    private int id;
    private String user_name;
    private String user_pwd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
}
