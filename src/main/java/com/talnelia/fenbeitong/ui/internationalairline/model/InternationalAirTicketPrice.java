/*
 * Holds one fare option as a Serializable bean: cabin code, class and name, a seat count, price
 * and tax kept as strings, two keys, the plane type and a nested TgqInfoBean of rule text lists.
 * Every member is a plain getter or setter that stores or returns the field as is, with no checks
 * or copies.
 */
package com.talnelia.fenbeitong.ui.internationalairline.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization includes tgqInfo, since TgqInfoBean also implements Serializable.
 */
public class InternationalAirTicketPrice implements Serializable{

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding or
     * removing members changes it, and instances serialized before such a change fail to
     * deserialize.
     */
    private String cabin;
    private String cabinClass;
    private String cabinName;
    private int maxSeats;
    /**
     * price and tax are strings, so any sum or comparison needs parsing by the caller; maxSeats is
     * 0 until set.
     */
    private String price;
    private String tax;
    private String priceKey;
    private String bookingTagKey;
    private String planeType;
    private TgqInfoBean tgqInfo;

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getCabinName() {
        return cabinName;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public int getMaxSeats() {
        return maxSeats;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getPriceKey() {
        return priceKey;
    }

    public void setPriceKey(String priceKey) {
        this.priceKey = priceKey;
    }

    public String getBookingTagKey() {
        return bookingTagKey;
    }

    public void setBookingTagKey(String bookingTagKey) {
        this.bookingTagKey = bookingTagKey;
    }

    public String getPlaneType() {
        return planeType;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public TgqInfoBean getTgqInfo() {
        return tgqInfo;
    }

    public void setTgqInfo(TgqInfoBean tgqInfo) {
        this.tgqInfo = tgqInfo;
    }

    /**
     * Five lists of text lines; any list left unset is null, and each getter hands back the stored
     * list itself, so changes a caller makes to it show up in this bean.
     */
    public static class TgqInfoBean implements Serializable {

        private List<String> luggageInfo;
        private List<String> refundInfo;
        private List<String> changeInfo;
        private List<String> transInfo;
        private List<String> penaltyInfo;

        public List<String> getLuggageInfo() {
            return luggageInfo;
        }

        public void setLuggageInfo(List<String> luggageInfo) {
            this.luggageInfo = luggageInfo;
        }

        public List<String> getRefundInfo() {
            return refundInfo;
        }

        public void setRefundInfo(List<String> refundInfo) {
            this.refundInfo = refundInfo;
        }

        public List<String> getChangeInfo() {
            return changeInfo;
        }

        public void setChangeInfo(List<String> changeInfo) {
            this.changeInfo = changeInfo;
        }

        public List<String> getTransInfo() {
            return transInfo;
        }

        public void setTransInfo(List<String> transInfo) {
            this.transInfo = transInfo;
        }

        public List<String> getPenaltyInfo() {
            return penaltyInfo;
        }

        public void setPenaltyInfo(List<String> penaltyInfo) {
            this.penaltyInfo = penaltyInfo;
        }
    }
}
