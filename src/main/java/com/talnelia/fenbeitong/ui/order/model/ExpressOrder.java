/*
 * Holds one express order's id and a city and a name for each of the sender and the consignee. It
 * also holds a status made of an int key and its display text. Every field is stored and returned
 * as given, and the status stays null until it is set.
 */
package com.talnelia.fenbeitong.ui.order.model;

/**
 * An express order of the list.
 */
public class ExpressOrder {
    private String order_id;
    /**
     * Sender and consignee use matching pairs of city and name, and nothing here checks that
     * either pair is complete.
     */
    private String sender_city;
    private String sender_name;
    private String consignee_city;
    private String consignee_name;
    /**
     * The status is a separate object rather than plain text, so reading its key or value needs a
     * null check on the status first.
     */
    private StatusBean status;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getSender_city() {
        return sender_city;
    }

    public void setSender_city(String sender_city) {
        this.sender_city = sender_city;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getConsignee_city() {
        return consignee_city;
    }

    public void setConsignee_city(String consignee_city) {
        this.consignee_city = consignee_city;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    /**
     * A numeric key together with its label. The key defaults to 0 and the label stays null when
     * they are not set.
     */
    public static class StatusBean {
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
