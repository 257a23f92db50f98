/*
 * Carries the list of uploaded invoice pictures for an order, each picture known only by its url.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;
import java.util.ArrayList;

/**
 * Invoice pictures uploaded for an order.
 */
public class UploadInvoiceBean {
    /**
     * Null until it is set or parsed from JSON.
     */
    private ArrayList<ImgsBean> imgs;

    public ArrayList<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public static class ImgsBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
