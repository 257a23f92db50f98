package com.talnelia.fenbeitong.ui.Index.model;

/**
 * Answer of the online customer service call: the page to open.
 */
public class ImUrlResult {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
