/*
 * Models a bill as a summary block plus a charge-off block that holds a list of items. StateBean,
 * an int key with a text value, is shared by the summary and by every charge-off item, so both
 * report state in the same shape. All types are plain holders with no checks, and unset lists and
 * objects stay null.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import java.util.List;

public class BillItem {

    private SummaryBean summary;
    /**
     * The item list is wrapped in its own object, so reaching an item takes
     * getCharge_off().getItems(), and either step can return null.
     */
    private ChargeOffBean charge_off;

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public ChargeOffBean getCharge_off() {
        return charge_off;
    }

    public void setCharge_off(ChargeOffBean charge_off) {
        this.charge_off = charge_off;
    }

    public static class SummaryBean {

        private String title;
        private String content;
        private String tag;
        /**
         * A String kept exactly as given; nothing here checks its form.
         */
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

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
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
    }

    /**
     * Declared at BillItem level rather than inside SummaryBean, so ChargeOffBean.ItemsBean can
     * use the same type.
     */
    public static class StateBean {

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

    public static class ChargeOffBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Each item carries its own id, which the summary does not have.
         */
        public static class ItemsBean {

            private String id;
            private String title;
            private String content;
            private StateBean state;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public StateBean getState() {
                return state;
            }

            public void setState(StateBean state) {
                this.state = state;
            }
        }
    }
}
