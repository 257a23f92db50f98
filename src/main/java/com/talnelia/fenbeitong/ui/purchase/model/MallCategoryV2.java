/*
 * Pairs a flat list of hot categories with the full category tree; both lists hold Serializable
 * beans from MallCategory, so the whole object can be serialized.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import java.io.Serializable;
import java.util.List;

public class MallCategoryV2 implements Serializable {


    /**
     * Hot categories reuse the third-level bean, so each has a code, a description and an
     * image_url but no sub-list.
     */
    private List<MallCategory.SubCategoriesBean.ThirdCategoryBean> hotCategories;
    /**
     * Each element is a top-level MallCategory carrying its own second- and third-level lists.
     */
    private List<MallCategory> allCategories;

    public List<MallCategory.SubCategoriesBean.ThirdCategoryBean> getHotCategories() {
        return hotCategories;
    }

    public void setHotCategories(List<MallCategory.SubCategoriesBean.ThirdCategoryBean> hotCategories) {
        this.hotCategories = hotCategories;
    }

    public List<MallCategory> getAllCategories() {
        return allCategories;
    }

    public void setAllCategories(List<MallCategory> allCategories) {
        this.allCategories = allCategories;
    }

    /**
     * A plain holder with the same three fields as the third-level bean; unlike that bean, it does
     * not implement Serializable.
     */
    public static class HotCategoriesBean {

        private int category_code;
        private String describe;
        private String image_url;

        public int getCategory_code() {
            return category_code;
        }

        public void setCategory_code(int category_code) {
            this.category_code = category_code;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
