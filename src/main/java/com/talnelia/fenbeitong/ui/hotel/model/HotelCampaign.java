/*
 * Holds one campaign's id, image reference and numeric type, set and read through plain accessors
 * with no checks.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

public class HotelCampaign {

    /**
     * campaign_id : 1234
     * campaign_image : http://www.xxx.com
     * campaign_type:1
     */

    String campaign_id;
    /**
     * The fields have no access modifier, so classes in the same package can read or write them
     * directly without going through the accessors.
     */
    String campaign_image;
    /**
     * An int that defaults to 0 when never set; this class gives no meaning to its values.
     */
    int campaign_type;

    public String getCampaign_id() {
        return campaign_id;
    }

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
    }

    public String getCampaign_image() {
        return campaign_image;
    }

    public void setCampaign_image(String campaign_image) {
        this.campaign_image = campaign_image;
    }

    public int getCampaign_type() {
        return campaign_type;
    }

    public void setCampaign_type(int campaign_type) {
        this.campaign_type = campaign_type;
    }
}
