/*
 * Plain holder of four String keys with a no-arg constructor, so each key stays null until a
 * setter fills it. ReplacePhoneActivity reads only password_key from it, after a successful
 * checkPwd request.
 */
package com.talnelia.fenbeitong.ui.login.model;

public class CheckPwdBean {
    private String password_setup_key;

    public String getPassword_setup_key() {
        return password_setup_key;
    }

    public void setPassword_setup_key(String password_setup_key) {
        this.password_setup_key = password_setup_key;
    }

    public String getPassword_key() {
        return password_key;
    }

    public void setPassword_key(String password_key) {
        this.password_key = password_key;
    }

    public String getOld_phone_key() {
        return old_phone_key;
    }

    public void setOld_phone_key(String old_phone_key) {
        this.old_phone_key = old_phone_key;
    }

    public String getNew_phone_key() {
        return new_phone_key;
    }

    public void setNew_phone_key(String new_phone_key) {
        this.new_phone_key = new_phone_key;
    }

    /**
     * These three fields are declared after their accessors. Together with password_setup_key
     * above they make four, and toString prints only these three.
     */
    private String password_key;
    private String old_phone_key;
    private String new_phone_key;

    public CheckPwdBean() {
    }

    @Override
    public String toString() {
        return "CheckPwdBean{" +
                "password_key='" + password_key + '\'' +
                ", old_phone_key='" + old_phone_key + '\'' +
                ", new_phone_key='" + new_phone_key + '\'' +
                '}';
    }
}
