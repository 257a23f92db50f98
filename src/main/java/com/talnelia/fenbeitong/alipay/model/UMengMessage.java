package com.talnelia.fenbeitong.alipay.model;

/**
 * The raw JSON of a Umeng push message; only its custom extra fields are read.
 */
public class UMengMessage {

    private Extra extra;

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public static class Extra {

        /**
         * Number to show on the launcher icon.
         */
        private String badge;

        public String getBadge() {
            return badge;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }
    }
}
