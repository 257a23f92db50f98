/*
 * Describes one product category of the card catalogue: its code and name plus the SPU entries
 * listed under it. Neither class validates ids or statuses; they only store values. CardSection
 * wraps the inner SpuInfoBean to build sectioned lists.
 */
package com.talnelia.fenbeitong.ui.card.model;

import java.util.List;

public class CardResult {

    /**
     * category_code : string
     * category_name : string
     * spu_list : [{"id":"string","spu_name":"string","spu_picture_url":"string","spu_attentions":"string","spu_benefits":"string","spu_status":0,"supply_id":"string","category_id":"string","supply_name":"string"}]
     */

    private String category_code;
    private String category_name;
    /**
     * This stays null if never set, so callers that iterate it must check first.
     */
    private List<SpuInfoBean> spu_list;

    /*------------------------------*
     *            Set/Get           *
     *------------------------------*/

    public String getCategory_code() {
        return category_code;
    }

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<SpuInfoBean> getSpu_list() {
        return spu_list;
    }

    public void setSpu_list(List<SpuInfoBean> spu_list) {
        this.spu_list = spu_list;
    }

    /**
     * Represents one product entry. category_id and supply_id are plain strings, and nothing here
     * ties category_id to the outer category_code.
     */
    public static class SpuInfoBean {
        /**
         * id : string
         * spu_name : string
         * spu_picture_url : string
         * spu_attentions : string
         * spu_benefits : string
         * spu_status : 0
         * supply_id : string
         * category_id : string
         * supply_name : string
         */

        private String id;
        private String spu_name;
        private String spu_picture_url;
        private String spu_attentions;
        private String spu_benefits;
        /**
         * An int that defaults to 0 when never set; no meaning for its values is defined in this
         * class.
         */
        private int spu_status;
        private String supply_id;
        private String category_id;
        private String supply_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpu_name() {
            return spu_name;
        }

        public void setSpu_name(String spu_name) {
            this.spu_name = spu_name;
        }

        public String getSpu_picture_url() {
            return spu_picture_url;
        }

        public void setSpu_picture_url(String spu_picture_url) {
            this.spu_picture_url = spu_picture_url;
        }

        public String getSpu_attentions() {
            return spu_attentions;
        }

        public void setSpu_attentions(String spu_attentions) {
            this.spu_attentions = spu_attentions;
        }

        public String getSpu_benefits() {
            return spu_benefits;
        }

        public void setSpu_benefits(String spu_benefits) {
            this.spu_benefits = spu_benefits;
        }

        public int getSpu_status() {
            return spu_status;
        }

        public void setSpu_status(int spu_status) {
            this.spu_status = spu_status;
        }

        public String getSupply_id() {
            return supply_id;
        }

        public void setSupply_id(String supply_id) {
            this.supply_id = supply_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getSupply_name() {
            return supply_name;
        }

        public void setSupply_name(String supply_name) {
            this.supply_name = supply_name;
        }
    }
}
