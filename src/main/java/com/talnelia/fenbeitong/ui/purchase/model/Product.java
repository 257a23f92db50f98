/*
 * Holds one product line and moves it between Android screens through a Parcel. An instance is
 * built in one of three ways: by the JSON library through the no-argument constructor and the
 * setters, from a ProductDetail through the two detail constructors, or from a Parcel through
 * CREATOR. The Parcel constructor must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.db.annotation.Id;

/**
 * A product in the cart or on an order: id is the cart line, sku_id the product (also the key in
 * the local cart store). A remain of -1 means unlimited stock.
 */
public class Product implements Parcelable {
    private String id;
    @Id
    private String sku_id;
    private String name;
    private String image_url;
    private String pic;
    private int amount;
    private int count;
    private double price;
    private double sale_price;
    private int remain;
    private int status;
    private int stock_state_id;
    private int vendor_id;
    /**
     * The annotation fixes the JSON key as "isfb_product", whatever name the library would
     * otherwise derive from the isIsfb_product accessor.
     */
    @JSONField(name = "isfb_product")
    private boolean isfb_product;
    private boolean checked;
    private int order_type;
    private String is_seven_days_return;

    /**
     * The JSON library needs this constructor to create an instance before it fills the fields
     * through the setters.
     */
    public Product() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStock_state_id() {
        return stock_state_id;
    }

    public void setStock_state_id(int stock_state_id) {
        this.stock_state_id = stock_state_id;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    public boolean isIsfb_product() {
        return isfb_product;
    }

    public void setIsfb_product(boolean isfb_product) {
        this.isfb_product = isfb_product;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getIs_seven_days_return() {
        return is_seven_days_return;
    }

    public void setIs_seven_days_return(String is_seven_days_return) {
        this.is_seven_days_return = is_seven_days_return;
    }

    /**
     * A cart line for the product shown in detail: its sku, name, main image, price, stock and
     * vendor.
     */
    public Product(ProductDetail detail) {
        // String.valueOf turns the detail's sku id into the text key that the cart store uses.
        this.sku_id = String.valueOf(detail.getSku_id());
        // The display name comes from the short description.
        this.name = detail.getShort_description();
        // A detail without an image gives a null image_url instead of throwing.
        this.image_url = detail.getImage() != null ? detail.getImage().getMain_path() : null;
        // Only sale_price is copied here, so price stays 0. id, pic, amount, count, checked and
        // order_type keep their defaults (null, 0 or false) unless the three-argument constructor
        // or a setter sets them.
        this.sale_price = detail.getSale_price();
        this.remain = detail.getRemain();
        this.status = detail.getStatus();
        this.stock_state_id = detail.getStock_state_id();
        this.vendor_id = detail.getVender_id();
        this.isfb_product = detail.isIsfb_product();
        this.is_seven_days_return = detail.getIs_seven_days_return();
    }

    /**
     * Copies the detail fields first, then sets the quantity and order type. For example, new
     * Product(detail, 2, orderType) gives a line with amount 2 and checked still false.
     */
    public Product(ProductDetail detail, int amount, int orderType) {
        this(detail);
        this.amount = amount;
        this.order_type = orderType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format. A new field must go in at the same position here
        // and in the Parcel constructor, or every later field will be read from the wrong bytes.
        dest.writeString(this.id);
        dest.writeString(this.sku_id);
        dest.writeString(this.name);
        dest.writeString(this.image_url);
        dest.writeString(this.pic);
        dest.writeInt(this.amount);
        dest.writeInt(this.count);
        dest.writeDouble(this.price);
        dest.writeDouble(this.sale_price);
        dest.writeInt(this.remain);
        dest.writeInt(this.status);
        dest.writeInt(this.stock_state_id);
        dest.writeInt(this.vendor_id);
        // Each boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isfb_product ? (byte) 1 : (byte) 0);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.order_type);
        dest.writeString(this.is_seven_days_return);
    }

    /**
     * CREATOR uses this constructor to rebuild an instance, reading in the same order that
     * writeToParcel wrote.
     */
    protected Product(Parcel in) {
        this.id = in.readString();
        this.sku_id = in.readString();
        this.name = in.readString();
        this.image_url = in.readString();
        this.pic = in.readString();
        this.amount = in.readInt();
        this.count = in.readInt();
        this.price = in.readDouble();
        this.sale_price = in.readDouble();
        this.remain = in.readInt();
        this.status = in.readInt();
        this.stock_state_id = in.readInt();
        this.vendor_id = in.readInt();
        this.isfb_product = in.readByte() != 0;
        this.checked = in.readByte() != 0;
        this.order_type = in.readInt();
        this.is_seven_days_return = in.readString();
    }

    /**
     * Android looks for a public static field with exactly this name when it unparcels a Product,
     * so the field must not be renamed.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
