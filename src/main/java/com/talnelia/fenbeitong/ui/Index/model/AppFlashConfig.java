package com.talnelia.fenbeitong.ui.Index.model;

/**
 * One splash page setting from /common/flash_screen_page/config: the picture and the page it links to.
 */
public class AppFlashConfig {
    private String image_url;
    private String url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
