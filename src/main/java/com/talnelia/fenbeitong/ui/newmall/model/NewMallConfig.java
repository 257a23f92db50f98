/*
 * Groups three lists for the mall home page, namely banners, hot categories and channels, and all
 * three use the same item type. Each item carries a title and an image along with a target, which
 * is described by an int type code, a URL and a numeric id. Nothing here chooses between the URL
 * and the id or checks the type code, so that decision belongs to whoever reads the item. Any list
 * that is never set stays null.
 */
package com.talnelia.fenbeitong.ui.newmall.model;

import java.util.List;

/**
 * Mall home configuration: banners, hot categories and channels. target_type: 2 web page, 3 search,
 * 4 categories, 5 operation page.
 */
public class NewMallConfig {
    /**
     * The three lists share ItemMallConfigBean, so a banner, a hot category and a channel all take
     * the same fields.
     */
    private List<ItemMallConfigBean> banner;
    private List<ItemMallConfigBean> hot_category;
    private List<ItemMallConfigBean> channel;

    public List<ItemMallConfigBean> getBanner() {
        return banner;
    }

    public void setBanner(List<ItemMallConfigBean> banner) {
        this.banner = banner;
    }

    public List<ItemMallConfigBean> getHot_category() {
        return hot_category;
    }

    public void setHot_category(List<ItemMallConfigBean> hot_category) {
        this.hot_category = hot_category;
    }

    public List<ItemMallConfigBean> getChannel() {
        return channel;
    }

    public void setChannel(List<ItemMallConfigBean> channel) {
        this.channel = channel;
    }

    /**
     * A single entry of any of the three lists. Both target_url and target_id are present on every
     * item regardless of target_type.
     */
    public static class ItemMallConfigBean {
        private long id;
        private String title;
        private String image_src;
        /**
         * An int code, and the class does not check it against the values listed in the class
         * comment. An item that is never set reads 0, which is not one of the listed values.
         */
        private int target_type;
        private String target_url;
        /**
         * A long that defaults to 0 when the item has no id target.
         */
        private long target_id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage_src() {
            return image_src;
        }

        public void setImage_src(String image_src) {
            this.image_src = image_src;
        }

        public int getTarget_type() {
            return target_type;
        }

        public void setTarget_type(int target_type) {
            this.target_type = target_type;
        }

        public String getTarget_url() {
            return target_url;
        }

        public void setTarget_url(String target_url) {
            this.target_url = target_url;
        }

        public long getTarget_id() {
            return target_id;
        }

        public void setTarget_id(long target_id) {
            this.target_id = target_id;
        }
    }
}
