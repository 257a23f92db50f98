/*
 * Carries the shipping details for an after-sale service: the service id, the send date, the
 * express company with its express code, and the freight paid.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

/**
 * Body of the after-sale express submission.
 */
public class AfterSaleExpressRequest {
    private String afs_service_id;
    /**
     * A plain string; this class neither formats nor checks it.
     */
    private String deliver_date;
    private String express_code;
    private String express_company;
    /**
     * A float that stays 0 until set, so a request sent without it reports no freight.
     */
    private float freight_money;

    public String getAfs_service_id() {
        return afs_service_id;
    }

    public void setAfs_service_id(String afs_service_id) {
        this.afs_service_id = afs_service_id;
    }

    public String getDeliver_date() {
        return deliver_date;
    }

    public void setDeliver_date(String deliver_date) {
        this.deliver_date = deliver_date;
    }

    public String getExpress_code() {
        return express_code;
    }

    public void setExpress_code(String express_code) {
        this.express_code = express_code;
    }

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public float getFreight_money() {
        return freight_money;
    }

    public void setFreight_money(float freight_money) {
        this.freight_money = freight_money;
    }
}
