/*
 * Mutable request holder made of a product string, an int count and a list of OrderInfosBean, each
 * pairing a message with the content entered for it.
 */
package com.talnelia.fenbeitong.ui.bemore.model;

import java.util.List;

/**
 * Body of the be-more order call: product, count and one content per required message.
 */
public class BemoreCreateOrderRequest {
    private String product;
    /**
     * An int that reads 0 until set; nothing here ties it to the size of order_infos.
     */
    private int count;
    /**
     * Stored by reference. BemoreWriteOrderAdapter writes content into OrderInfosBean objects, so
     * if this same list is set here, its edits are what the request carries.
     */
    private List<OrderInfosBean> order_infos;

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<OrderInfosBean> getOrder_infos() {
        return order_infos;
    }

    public void setOrder_infos(List<OrderInfosBean> order_infos) {
        this.order_infos = order_infos;
    }

    public static class OrderInfosBean {
        private String message;
        private String content;

        public OrderInfosBean() {
        }

        public OrderInfosBean(String message, String content) {
            this.message = message;
            this.content = content;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
