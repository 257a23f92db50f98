/*
 * Models an order as a tree of small nested beans for the bill, the customer, the status, the
 * product and a list of name and content rows. None of the nested objects is created here, so each
 * level stays null until it is set. A reader therefore has to check every step, for example
 * getProduct(), then getProduct_detail(), then getSale_price(). Prices and times are kept as text,
 * with no parsing or formatting.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;

/**
 * A be-more order: product, count, bill, status and the order's info rows.
 */
public class BemoreOrder {
    private String id;
    private String create_time;
    /**
     * The count defaults to 0 when it is not set.
     */
    private int count;
    /**
     * The order total lives here as order_bill.total_price. This is a different field from the
     * product's sale_price under product.product_detail.
     */
    private OrderBillBean order_bill;
    private OrderCustomerBean order_customer;
    /**
     * Each entry is a plain pair of a label (name) and its text (content), kept in the order of
     * the list.
     */
    private List<OrderInfosBean> order_infos;
    private OrderStatusBean order_status;
    private ProductBean product;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public OrderBillBean getOrder_bill() {
        return order_bill;
    }

    public void setOrder_bill(OrderBillBean order_bill) {
        this.order_bill = order_bill;
    }

    public OrderCustomerBean getOrder_customer() {
        return order_customer;
    }

    public void setOrder_customer(OrderCustomerBean order_customer) {
        this.order_customer = order_customer;
    }

    public List<OrderInfosBean> getOrder_infos() {
        return order_infos;
    }

    public void setOrder_infos(List<OrderInfosBean> order_infos) {
        this.order_infos = order_infos;
    }

    public OrderStatusBean getOrder_status() {
        return order_status;
    }

    public void setOrder_status(OrderStatusBean order_status) {
        this.order_status = order_status;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Holds one row of order information. Nothing here limits which names may appear or forbids
     * duplicates.
     */
    public static class OrderInfosBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class OrderBillBean {
        private String total_price;

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }

    public static class OrderCustomerBean {
        private String user_name;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }

    /**
     * The status is free text rather than a code, and cancel_reason sits beside it. Nothing here
     * links the two, so cancel_reason can be set whatever the status is.
     */
    public static class OrderStatusBean {
        private String status;
        private String cancel_reason;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCancel_reason() {
            return cancel_reason;
        }

        public void setCancel_reason(String cancel_reason) {
            this.cancel_reason = cancel_reason;
        }
    }

    /**
     * Holds the product's name together with two more nested levels, a detail object that carries
     * the sale price and a list of images. Both levels start as null.
     */
    public static class ProductBean {
        private String name;
        private ProductDetailBean product_detail;
        /**
         * Each image is wrapped in its own ProductImagesBean. To reach the first image's text a
         * reader calls getProduct_images().get(0).getImage(), after checking that the list is
         * neither null nor empty.
         */
        private List<ProductImagesBean> product_images;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ProductDetailBean getProduct_detail() {
            return product_detail;
        }

        public void setProduct_detail(ProductDetailBean product_detail) {
            this.product_detail = product_detail;
        }

        public List<ProductImagesBean> getProduct_images() {
            return product_images;
        }

        public void setProduct_images(List<ProductImagesBean> product_images) {
            this.product_images = product_images;
        }

        public static class ProductDetailBean {
            private String sale_price;

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }
        }

        public static class ProductImagesBean {
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
