/*
 * Plain result bean with three int counts, a message string and a flag, each behind a getter and
 * setter. Nothing here computes or checks the values, so is_over is not derived from the counts
 * and must be set by whoever fills the bean.
 */
package com.talnelia.fenbeitong.ui.train.model;

public class CheckAccountContactCountResult {
    private int limit_count;
    private int from_count;
    private int to_count;
    //提示语
    private String err_msg;
    private boolean is_over;

    public int getLimit_count() {
        return limit_count;
    }

    public void setLimit_count(int limit_count) {
        this.limit_count = limit_count;
    }

    public int getFrom_count() {
        return from_count;
    }

    public void setFrom_count(int from_count) {
        this.from_count = from_count;
    }

    public int getTo_count() {
        return to_count;
    }

    public void setTo_count(int to_count) {
        this.to_count = to_count;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public boolean isIs_over() {
        return is_over;
    }

    public void setIs_over(boolean is_over) {
        this.is_over = is_over;
    }
}
