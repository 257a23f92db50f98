/*
 * Product holder that can travel between Android components as a Parcelable. The three strings go
 * into the Parcel directly, while the detail bean and the two lists of nested beans go through
 * Java serialization, which is why every nested bean implements Serializable. writeToParcel and
 * the Parcel constructor must handle the six fields in the same order: id, name, image, detail,
 * images, messages.
 */
package com.talnelia.fenbeitong.ui.bemore.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One be-more product: name, cover image, details with price and tags, gallery images and the
 * messages the buyer must fill in when ordering.
 */
public class BemoreItem implements Parcelable {
    private String id;
    private String name;
    private String image;
    private ProductDetailBean product_detail;
    private List<ProductImagesBean> product_images;
    private List<ProductNecessaryMessagesBean> product_necessary_messages;

    public BemoreItem() {
    }

    /**
     * The casts are unchecked because readSerializable returns a plain Serializable. A change of
     * order or type in writeToParcel shows up here as a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    protected BemoreItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        // A null written for a missing detail or list is read back as null, so the rebuilt item
        // has the same null fields.
        product_detail = (ProductDetailBean) in.readSerializable();
        product_images = (List<ProductImagesBean>) in.readSerializable();
        product_necessary_messages = (List<ProductNecessaryMessagesBean>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeSerializable(product_detail);
        // Each list is copied into an ArrayList because the List interface is not Serializable and
        // the stored list's own type may not be. An ArrayList serializes as long as its elements
        // do, and the nested beans implement Serializable.
        dest.writeSerializable(product_images == null ? null : new ArrayList<>(product_images));
        dest.writeSerializable(product_necessary_messages == null ? null : new ArrayList<>(product_necessary_messages));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BemoreItem> CREATOR = new Creator<BemoreItem>() {
        @Override
        public BemoreItem createFromParcel(Parcel in) {
            return new BemoreItem(in);
        }

        @Override
        public BemoreItem[] newArray(int size) {
            return new BemoreItem[size];
        }
    };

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public List<ProductNecessaryMessagesBean> getProduct_necessary_messages() {
        return product_necessary_messages;
    }

    public void setProduct_necessary_messages(List<ProductNecessaryMessagesBean> product_necessary_messages) {
        this.product_necessary_messages = product_necessary_messages;
    }

    /**
     * Serialized as a whole into the Parcel, so all its fields must stay serializable. Declaring
     * tags as an ArrayList rather than a List keeps that field's type Serializable.
     */
    public static class ProductDetailBean implements Serializable {
        private String short_description;
        private String description;
        /**
         * A double; unit is a separate string, and nothing here formats or rounds the price.
         */
        private double sale_price;
        private String unit;
        private ArrayList<TagsBean> tags;

        public String getShort_description() {
            return short_description;
        }

        public void setShort_description(String short_description) {
            this.short_description = short_description;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getSale_price() {
            return sale_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public ArrayList<TagsBean> getTags() {
            return tags;
        }

        public void setTags(ArrayList<TagsBean> tags) {
            this.tags = tags;
        }
    }

    /**
     * Must stay Serializable because it is written inside ProductDetailBean's tags list. Without
     * the interface, writeToParcel would throw when it serializes the detail.
     */
    public static class TagsBean implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Serializable for the same reason as TagsBean, since it is written inside the copied
     * product_images list.
     */
    public static class ProductImagesBean implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * Written inside the copied product_necessary_messages list, so it must stay Serializable.
     */
    public static class ProductNecessaryMessagesBean implements Serializable {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
