/*
 * Plain holder for a campaign and its cities. Each field has a getter and setter with no checks,
 * so any value, null lists included, passes through unchanged.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import java.util.List;

/**
 * A hotel campaign: title, description, banner image, time left in milliseconds and the cities
 * it runs in.
 */
public class HotelCampaignInfo {

    private String campaign_title;
    private String campaign_desc;
    private String campaign_image;
    /**
     * A long, so durations past 2,147,483,647 ms (about 24.8 days), which would overflow an int,
     * still fit.
     */
    private long campaign_last_millis;
    /**
     * Null until something sets it, so code that walks the cities must check for null first.
     */
    private List<CampaignCitysBean> campaign_citys;

    public String getCampaign_title() {
        return campaign_title;
    }

    public void setCampaign_title(String campaign_title) {
        this.campaign_title = campaign_title;
    }

    public String getCampaign_desc() {
        return campaign_desc;
    }

    public void setCampaign_desc(String campaign_desc) {
        this.campaign_desc = campaign_desc;
    }

    public String getCampaign_image() {
        return campaign_image;
    }

    public void setCampaign_image(String campaign_image) {
        this.campaign_image = campaign_image;
    }

    public long getCampaign_last_millis() {
        return campaign_last_millis;
    }

    public void setCampaign_last_millis(long campaign_last_millis) {
        this.campaign_last_millis = campaign_last_millis;
    }

    public List<CampaignCitysBean> getCampaign_citys() {
        return campaign_citys;
    }

    public void setCampaign_citys(List<CampaignCitysBean> campaign_citys) {
        this.campaign_citys = campaign_citys;
    }

    /**
     * One city of the campaign. select is a flag stored with the city, and nothing in this class
     * limits how many cities have it set.
     */
    public static class CampaignCitysBean {

        private String id;
        private String name;
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
