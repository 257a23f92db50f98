/*
 * Models a monthly bill as one summary object plus a list of title/content rows. The summary nests
 * a state object that pairs an int key with display text, so readers walk bill, then summary, then
 * state. No field is given a default, so summary, items and state are null and key is 0 until
 * assigned. Callers must null-check each level before stepping down to the next.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import java.util.List;

public class MonthBillDetail {

    /**
     * Null until setSummary runs; getSummary returns the same object, so edits made through it
     * change this bill.
     */
    private SummaryBean summary;
    /**
     * Kept by reference: the list passed to setItems is the one getItems returns, not a copy.
     */
    private List<ItemsBean> items;

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class SummaryBean {

        private String title;
        private String content;
        /**
         * Field and accessor names keep the snake_case form, such as getSub_content and
         * getBill_time_range; when renaming, keep each field and its two accessors matching.
         */
        private String sub_content;
        private String bill_time_range;
        private String already_back;
        private String rest;
        private String desc_link;
        private StateBean state;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSub_content() {
            return sub_content;
        }

        public void setSub_content(String sub_content) {
            this.sub_content = sub_content;
        }

        public String getBill_time_range() {
            return bill_time_range;
        }

        public void setBill_time_range(String bill_time_range) {
            this.bill_time_range = bill_time_range;
        }

        public String getAlready_back() {
            return already_back;
        }

        public void setAlready_back(String already_back) {
            this.already_back = already_back;
        }

        public String getRest() {
            return rest;
        }

        public void setRest(String rest) {
            this.rest = rest;
        }

        public String getDesc_link() {
            return desc_link;
        }

        public void setDesc_link(String desc_link) {
            this.desc_link = desc_link;
        }

        public StateBean getState() {
            return state;
        }

        public void setState(StateBean state) {
            this.state = state;
        }

        public static class StateBean {

            /**
             * An int, so an unset key reads as 0 rather than null; code that must tell "no state"
             * from key 0 has to check getState() for null instead.
             */
            private int key;
            private String value;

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

    public static class ItemsBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
