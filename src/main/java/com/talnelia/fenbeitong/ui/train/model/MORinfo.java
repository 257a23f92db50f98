/*
 * Holds a user name and password pair. Being Serializable, it can be put whole into a Bundle or
 * Intent extra. The two-argument constructor fills both fields at once.
 */
package com.talnelia.fenbeitong.ui.train.model;

import java.io.Serializable;

public class MORinfo implements Serializable {
    private String user_name;//12306 帐号
    private String user_pwd;//12306 密码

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

    public MORinfo() {
    }

    public MORinfo(String user_name, String user_pwd) {
        this.user_name = user_name;
        this.user_pwd = user_pwd;
    }
}
