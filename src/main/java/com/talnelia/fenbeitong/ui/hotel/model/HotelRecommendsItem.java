/*
 * A city's recommended places arrive as a list of these groups, each holding its own sites. type
 * and typeName label the group. more only flags that further sites exist beyond those held, with
 * no count.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import java.util.List;

/**
 * One group of recommended places in a city (business zones, stations...), with its sites and
 * whether more sites can be listed than are shown.
 */
public class HotelRecommendsItem {

    private int type;
    private String typeName;
    private boolean more;
    private List<SitesBean> sites;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public List<SitesBean> getSites() {
        return sites;
    }

    public void setSites(List<SitesBean> sites) {
        this.sites = sites;
    }

    /**
     * One site in the group: siteType and siteValue are integers kept as given, and siteName is
     * the text. It has the same three fields as SearchSiteBean but is a separate type, so the two
     * can't be swapped without copying the values.
     */
    public static class SitesBean {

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
}
