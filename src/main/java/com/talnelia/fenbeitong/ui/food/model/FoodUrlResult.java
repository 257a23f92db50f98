/*
 * A plain holder for a business code and a URL string, with getters and setters.
 */
package com.talnelia.fenbeitong.ui.food.model;

public class FoodUrlResult {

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
