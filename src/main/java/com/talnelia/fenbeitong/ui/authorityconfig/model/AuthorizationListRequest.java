/*
 * Plain request bean with three settable values and no logic; setters store values unchanged.
 */
package com.talnelia.fenbeitong.ui.authorityconfig.model;

public class AuthorizationListRequest {

    /**
     * A boxed Integer, so it can stay null when unset, while need_apply defaults to 0.
     */
    private Integer personal_pay;
    private String exceed_allow;
    private int need_apply;


    public Integer getPersonal_pay() {
        return personal_pay;
    }

    public void setPersonal_pay(Integer personal_pay) {
        this.personal_pay = personal_pay;
    }

    public String getExceed_allow() {
        return exceed_allow;
    }

    public void setExceed_allow(String exceed_allow) {
        this.exceed_allow = exceed_allow;
    }

    public int getNeed_apply() {
        return need_apply;
    }

    public void setNeed_apply(int need_apply) {
        this.need_apply = need_apply;
    }
}
