/*
 * Maps the nested price-limit data of a hotel rule. Low season and busy season entries use the
 * same BusySeasonPriceListBean type, so a low season entry also has a dateRanges field, which the
 * data may leave null. Each entry links one price to a list of area names. The price is kept as
 * text and is not checked or converted here, so any arithmetic on it needs parsing first. Every
 * list can be null if the server leaves it out, and nothing here supplies a default.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.List;

/**
 * The price limits of a hotel price rule: the low season and busy season prices, each for a list
 * of areas (busy season prices also for date ranges).
 */
public class HotelPriceRuleInfo {

    private PriceLimitInfoBean priceLimitInfo;

    public PriceLimitInfoBean getPriceLimitInfo() {
        return priceLimitInfo;
    }

    public void setPriceLimitInfo(PriceLimitInfoBean priceLimitInfo) {
        this.priceLimitInfo = priceLimitInfo;
    }

    public static class PriceLimitInfoBean {

        private List<BusySeasonPriceListBean> lowSeasonPriceList;
        private List<BusySeasonPriceListBean> busySeasonPriceList;

        public List<BusySeasonPriceListBean> getLowSeasonPriceList() {
            return lowSeasonPriceList;
        }

        public void setLowSeasonPriceList(List<BusySeasonPriceListBean> lowSeasonPriceList) {
            this.lowSeasonPriceList = lowSeasonPriceList;
        }

        public List<BusySeasonPriceListBean> getBusySeasonPriceList() {
            return busySeasonPriceList;
        }

        public void setBusySeasonPriceList(List<BusySeasonPriceListBean> busySeasonPriceList) {
            this.busySeasonPriceList = busySeasonPriceList;
        }

        public static class BusySeasonPriceListBean {

            private List<String> areaNames;
            private String price;
            private List<String> dateRanges;

            public List<String> getAreaNames() {
                return areaNames;
            }

            public void setAreaNames(List<String> areaNames) {
                this.areaNames = areaNames;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public List<String> getDateRanges() {
                return dateRanges;
            }

            public void setDateRanges(List<String> dateRanges) {
                this.dateRanges = dateRanges;
            }
        }
    }
}
