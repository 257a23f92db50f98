/*
 * Holds three independent booking-permission flags and an optional tips string as a plain mutable
 * bean. Each getter returns the last value set; the flags start false and tips starts null until a
 * setter runs.
 */
package com.talnelia.fenbeitong.ui.companion.model;

public class EmployeepermissionBean {
    boolean self_reserve;
    boolean other_reserve;
    boolean non_enterprise_reserve;

    public boolean isSelf_reserve() {
        return self_reserve;
    }

    public void setSelf_reserve(boolean self_reserve) {
        this.self_reserve = self_reserve;
    }

    public boolean isOther_reserve() {
        return other_reserve;
    }

    public void setOther_reserve(boolean other_reserve) {
        this.other_reserve = other_reserve;
    }

    public boolean isNon_enterprise_reserve() {
        return non_enterprise_reserve;
    }

    public void setNon_enterprise_reserve(boolean non_enterprise_reserve) {
        this.non_enterprise_reserve = non_enterprise_reserve;
    }

    String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
