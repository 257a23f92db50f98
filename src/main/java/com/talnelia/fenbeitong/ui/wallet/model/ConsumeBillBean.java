/*
 * Holds one date's group of consumption flow entries plus an id, with plain getters and setters
 * and no parceling.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

import java.util.List;

public class ConsumeBillBean {

    private String date;
    private long id;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<PersonFbbFlowInfo> getPersonFbbFlowList() {
        return personFbbFlowList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private List<PersonFbbFlowInfo> personFbbFlowList;

    public void setPersonFbbFlowList(List<PersonFbbFlowInfo> personFbbFlowList) {
        this.personFbbFlowList = personFbbFlowList;
    }

    /**
     * One more than the number of entries, e.g. 3 entries give 4; a null list throws
     * NullPointerException.
     */
    public int getItemCount() {
        return personFbbFlowList.size() + 1;
    }

    @Override
    public String toString() {
        // id is left out.
        return "ConsumeBillBean{" +
                "date='" + date + '\'' +
                ", personFbbFlowList=" + personFbbFlowList +
                '}';
    }
}
