/*
 * Describes a three-level category tree. Each top-level entry has a code, a description, a
 * selection flag and a list of second-level entries. Each second-level entry has its own code,
 * description and list of third-level entries. Each third-level entry has a code, a description
 * and an image_url but no children. Every level implements Serializable, so a whole tree with its
 * nested lists can go through Java serialization.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import java.io.Serializable;
import java.util.List;

public class MallCategory implements Serializable {

    private int category_code;
    private String describe;
    /**
     * Only the top level has a selection flag; its accessors keep the spelling isSelsected and
     * setSelsected.
     */
    private boolean isSelsected;
    private List<SubCategoriesBean> sub_categories;

    public boolean isSelsected() {
        return isSelsected;
    }

    public void setSelsected(boolean selsected) {
        isSelsected = selsected;
    }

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

    public List<SubCategoriesBean> getSub_categories() {
        return sub_categories;
    }

    public void setSub_categories(List<SubCategoriesBean> sub_categories) {
        this.sub_categories = sub_categories;
    }

    public static class SubCategoriesBean implements Serializable {

        private int category_code;
        private String describe;
        /**
         * Uses the same name, sub_categories, as the top level, but holds third-level beans
         * instead of second-level ones.
         */
        private List<ThirdCategoryBean> sub_categories;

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

        public List<ThirdCategoryBean> getSub_categories() {
            return sub_categories;
        }

        public void setSub_categories(List<ThirdCategoryBean> sub_categories) {
            this.sub_categories = sub_categories;
        }

        /**
         * The leaf of the tree: it adds image_url and has no list of its own.
         */
        public static class ThirdCategoryBean implements Serializable{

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
}
