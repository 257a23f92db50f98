/*
 * Process-wide holder for three String keys, so one screen can store a key and a later one read
 * it; ReplacePhoneActivity sets password_key here.
 */
package com.talnelia.fenbeitong.ui.login.model;

public class KeyBean {
    private static KeyBean instance;

    private KeyBean() {
    }

    /**
     * Creates the instance lazily with no locking and returns that same object afterwards, so
     * stored keys last until they are overwritten or the process ends.
     */
    public static KeyBean getInstance() {
        if (null == instance) {
            instance = new KeyBean();
        }
        return instance;
    }

    public String getPassword_key() {
        return password_key;
    }

    public void setPassword_key(String password_key) {
        this.password_key = password_key;
    }

    private String password_key;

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

    private String old_phone_key;
    private String new_phone_key;
}
