package com.talnelia.fenbeitong.ui.Index.model;

import java.util.List;

/**
 * Home page configuration from /stereo/open/config/index: the extra service entries shown under
 * the main services and the banners at the bottom. Each entry opens its url in the web page.
 */
public class IndexInfo {
    private List<IndexBannerBean> service_list;
    private List<IndexBannerBean> banner_list;

    public List<IndexBannerBean> getService_list() {
        return service_list;
    }

    public void setService_list(List<IndexBannerBean> service_list) {
        this.service_list = service_list;
    }

    public List<IndexBannerBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<IndexBannerBean> banner_list) {
        this.banner_list = banner_list;
    }

    public static class IndexBannerBean {
        private String name;
        private String image_src;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage_src() {
            return image_src;
        }

        public void setImage_src(String image_src) {
            this.image_src = image_src;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
