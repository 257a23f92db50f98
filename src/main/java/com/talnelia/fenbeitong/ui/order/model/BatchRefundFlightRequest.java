/*
 * Request holder for a batch flight refund: order id, product id string, reason, reason
 * description, url string and a numeric reason id. Each is set and read through plain accessors,
 * with no validation and no splitting of the comma-joined strings.
 */
package com.talnelia.fenbeitong.ui.order.model;

public class BatchRefundFlightRequest  {

    /**
     * order_id : 订单id
     * product_ids : 产品号列表，退票传产品号，退票改签传产品号,多个产品号用,分隔
     * reason : string,退票改签原因
     * reason_desc : string,其他原因时需传入的原因描述
     * url : 『备注、附件』相关资料图片url，多个url用,分隔
     */

    private String order_id;
    private String product_ids;
    private String reason;
    private String reason_desc;
    private String url;
    /**
     * reason_id is kept alongside the text reason and is not described in the block above. Both
     * are stored independently, and an unset reason_id reads 0.
     */
    private int reason_id;

    public int getReason_id() {
        return reason_id;
    }

    public void setReason_id(int reason_id) {
        this.reason_id = reason_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getProduct_ids() {
        return product_ids;
    }

    public void setProduct_ids(String product_ids) {
        this.product_ids = product_ids;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason_desc() {
        return reason_desc;
    }

    public void setReason_desc(String reason_desc) {
        this.reason_desc = reason_desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
