package com.talnelia.fenbeitong.alipay.model;

import java.io.Serializable;

/**
 * The Alipay account bound to the user, and whether it still has to be bound or checked.
 * Cached with ACache and passed in intents, so it is Serializable.
 */
public class AliPayUserInfo implements Serializable {

    private boolean need_bind;
    private boolean need_wait;
    private UserInfo userInfo;

    public boolean isNeed_bind() {
        return need_bind;
    }

    public void setNeed_bind(boolean need_bind) {
        this.need_bind = need_bind;
    }

    public boolean isNeed_wait() {
        return need_wait;
    }

    public void setNeed_wait(boolean need_wait) {
        this.need_wait = need_wait;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfo implements Serializable {

        private String userId;
        private String nickName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
