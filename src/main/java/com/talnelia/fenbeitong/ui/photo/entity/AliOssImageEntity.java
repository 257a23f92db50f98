package com.talnelia.fenbeitong.ui.photo.entity;

/**
 * One uploaded picture as the upload server answers it: its url.
 */
public class AliOssImageEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
