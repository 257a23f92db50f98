package com.talnelia.fenbeitong.ui.hotel.model;

/**
 * A place of one site type in a city (a business zone, station, scenic spot...), as listed on the
 * site search page.
 */
public class SearchSiteBean {

    private int siteType;
    private int siteValue;
    private String siteName;

    public int getSiteType() {
        return siteType;
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
    }

    public int getSiteValue() {
        return siteValue;
    }

    public void setSiteValue(int siteValue) {
        this.siteValue = siteValue;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
