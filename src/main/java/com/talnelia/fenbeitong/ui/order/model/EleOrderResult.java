/*
 * Pairs a business_code string with a url in a plain holder that has getters, setters, no
 * Parcelable support and no checks on either value.
 */
package com.talnelia.fenbeitong.ui.order.model;

public class EleOrderResult {

    private String business_code;
    private String url;

    public String getBusiness_code() {
        return business_code;
    }

    public void setBusiness_code(String business_code) {
        this.business_code = business_code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
