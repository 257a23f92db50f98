/*
 * Pairs a user id with an avatar URL; both strings go through plain accessors with no checks, so
 * null values are kept as given.
 */
package com.talnelia.fenbeitong.ui.account.model;

/**
 * Body of the user avatar update call.
 */
public class UploadIcon {
    private String user_id;
    private String avatar_url;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }
}
