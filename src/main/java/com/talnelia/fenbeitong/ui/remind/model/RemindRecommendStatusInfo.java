package com.talnelia.fenbeitong.ui.remind.model;

/**
 * One reminder switch: whether it is on and the text that tells what it does.
 */
public class RemindRecommendStatusInfo {
    private boolean status;
    private String info;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
