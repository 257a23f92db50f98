/*
 * Holds one row of the project list, the key/value StateBean type it uses, and a selected flag
 * kept alongside the server fields.
 */
package com.talnelia.fenbeitong.ui.costcenter.model;

/**
 * One cost centre project in the paged project list; state key 0 is disabled, 1 enabled.
 * selected is list state only.
 */
public class CostCenterListResult {

    private String id;
    private String name;
    private String code;
    private String begin_date;
    private String end_date;
    /**
     * member_name is a single String, unlike the member lists in CostCenterDetail.
     */
    private String member_name;
    private StateBean state;
    /**
     * false on a new object; only setSelected changes it.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    /**
     * null until set, so getState().getKey() throws on a row without state.
     */
    public StateBean getState() {
        return state;
    }

    public void setState(StateBean state) {
        this.state = state;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Also used by CostCenterDetail for state, expired_state and usable_range; unlike the company
     * KeyValueBean it is not Serializable.
     */
    public static class StateBean {
        private int key;
        private String value;

        /**
         * 0 when never set, which under the key rule above reads as disabled.
         */
        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
