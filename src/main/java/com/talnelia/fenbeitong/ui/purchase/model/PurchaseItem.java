/*
 * Holds one page of product listing data (paging counters, a filter aggregation and a list of
 * SKUs) as a tree of Parcelable beans, so the whole tree can be passed between Android components.
 * The aggregation branches into brand options and a three-level category tree (CategoriesBean,
 * SubCategoriesBean, ThirdCategoryBean), and each level carries a doc_count. Each SKU carries an
 * EvaluationBean. Every type writes its fields in a fixed order in writeToParcel and reads them
 * back in the same order in its protected Parcel constructor, which its static CREATOR calls.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PurchaseItem implements Parcelable {


    /**
     * Android uses this creator to rebuild a PurchaseItem from a Parcel; createFromParcel simply
     * delegates to the protected Parcel constructor, and newArray returns a typed array of the
     * requested size with every slot null.
     */
    public static final Creator<PurchaseItem> CREATOR = new Creator<PurchaseItem>() {
        @Override
        public PurchaseItem createFromParcel(Parcel in) {
            return new PurchaseItem(in);
        }

        @Override
        public PurchaseItem[] newArray(int size) {
            return new PurchaseItem[size];
        }
    };

    /**
     * The three paging counters are stored as given and default to 0; nothing here checks them
     * against each other or against the size of skus.
     */
    private int total;
    private int page_size;
    private int cur_page;
    private AggregationBean aggregation;
    private List<SkusBean> skus;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getCur_page() {
        return cur_page;
    }

    public void setCur_page(int cur_page) {
        this.cur_page = cur_page;
    }

    public AggregationBean getAggregation() {
        return aggregation;
    }

    public void setAggregation(AggregationBean aggregation) {
        this.aggregation = aggregation;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel form holds no file descriptors; every nested bean
        // in this file returns 0 as well.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out as total, page_size, cur_page, aggregation, skus. A Parcel carries no
        // field names, so the constructor below must read them in exactly this order; swapping two
        // writeInt calls would silently swap the two counters on the receiving side.
        dest.writeInt(this.total);
        dest.writeInt(this.page_size);
        dest.writeInt(this.cur_page);
        // writeParcelable records the concrete class name before the body, or a null marker, which
        // is why the reader needs a class loader; a null aggregation comes back as null.
        dest.writeParcelable(this.aggregation, 0);
        // writeTypedList writes the count and then each element without its class name, pairing
        // with createTypedArrayList(SkusBean.CREATOR); a null list is written as count -1 and read
        // back as null.
        dest.writeTypedList(this.skus);
    }

    /**
     * Leaves the counters at 0 and aggregation and skus null until the setters fill them.
     */
    public PurchaseItem() {
    }

    protected PurchaseItem(Parcel in) {
        this.total = in.readInt();
        this.page_size = in.readInt();
        this.cur_page = in.readInt();
        // The class loader lets readParcelable resolve the class name stored by writeParcelable
        // back to AggregationBean.
        this.aggregation = in.readParcelable(AggregationBean.class.getClassLoader());
        this.skus = in.createTypedArrayList(SkusBean.CREATOR);
    }

    @Override
    public String toString() {
        // Counters are printed directly, while aggregation and the SKU elements use their own
        // toString; neither nested class overrides it, so they print in Object's default
        // class-name-and-hash form.
        return "PurchaseItem{" +
                "total=" + total +
                ", page_size=" + page_size +
                ", cur_page=" + cur_page +
                ", aggregation=" + aggregation +
                ", skus=" + skus +
                '}';
    }

    /**
     * Filter options that come with a page: the category tree, the brand list, a fixed label for
     * each and an overall selection flag. Only the two lists are marshalled; the labels and the
     * flag exist only on the in-memory object.
     */
    public static class AggregationBean implements Parcelable {

        public static final Creator<AggregationBean> CREATOR = new Creator<AggregationBean>() {
            @Override
            public AggregationBean createFromParcel(Parcel in) {
                return new AggregationBean(in);
            }

            @Override
            public AggregationBean[] newArray(int size) {
                return new AggregationBean[size];
            }
        };

        /**
         * Both labels start null and stay null until their setters run; neither is part of the
         * parcel form.
         */
        private String categories_name;
        private String brand_name;
        /**
         * writeToParcel does not include this flag, so a copy rebuilt from a Parcel always starts
         * with it false.
         */
        private boolean isSelected;
        private List<CategoriesBean> categories;
        private List<BrandNamesBean> brand_names;

        public String getCategories_name() {
            return categories_name;
        }

        // the argument is ignored; the label is always the fixed text
        public void setCategories_name(String categories_name) {
            // Even a null argument stores the fixed text, so after any call to this setter
            // getCategories_name no longer returns null.
            this.categories_name = "商品分类";
        }

        public String getBrand_name() {
            return brand_name;
        }

        // the argument is ignored; the label is always the fixed text
        public void setBrand_name(String brand_name) {
            // As with the category label, any argument, null included, leaves brand_name holding
            // the fixed text.
            this.brand_name = "品牌";
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesBean> categories) {
            this.categories = categories;
        }

        public List<BrandNamesBean> getBrand_names() {
            return brand_names;
        }

        public void setBrand_names(List<BrandNamesBean> brand_names) {
            this.brand_names = brand_names;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList marshals each element through writeValue, which stores the element's class
            // name alongside it. That is why the constructor reads with readList and a class
            // loader rather than a typed CREATOR, and the two sides must be changed together.
            dest.writeList(this.categories);
            dest.writeList(this.brand_names);
        }

        public AggregationBean() {
        }

        protected AggregationBean(Parcel in) {
            // readList appends into an existing list, so an empty ArrayList is created first. As a
            // result both lists are non-null after unmarshalling, and a null list written as count
            // -1 comes back empty rather than null.
            this.categories = new ArrayList<CategoriesBean>();
            in.readList(this.categories, CategoriesBean.class.getClassLoader());
            this.brand_names = new ArrayList<BrandNamesBean>();
            in.readList(this.brand_names, BrandNamesBean.class.getClassLoader());
        }

        /**
         * One brand filter option with its doc_count; unlike the category levels, it carries its
         * selection flag through the parcel.
         */
        public static class BrandNamesBean implements Parcelable {

            private String brand_name;
            private int doc_count;
            private boolean isSelected ;

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }


            public static final Creator<BrandNamesBean> CREATOR = new Creator<BrandNamesBean>() {
                @Override
                public BrandNamesBean createFromParcel(Parcel in) {
                    return new BrandNamesBean(in);
                }

                @Override
                public BrandNamesBean[] newArray(int size) {
                    return new BrandNamesBean[size];
                }
            };

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public int getDoc_count() {
                return doc_count;
            }

            public void setDoc_count(int doc_count) {
                this.doc_count = doc_count;
            }

            public BrandNamesBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.brand_name);
                dest.writeInt(this.doc_count);
                // The flag travels as a single byte, 1 for true and 0 for false; the constructor
                // treats any non-zero byte as true.
                dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            }

            protected BrandNamesBean(Parcel in) {
                this.brand_name = in.readString();
                this.doc_count = in.readInt();
                this.isSelected = in.readByte() != 0;
            }

        }

        /**
         * Top level of the category tree: a code, a description, a doc_count, a selection flag and
         * its SubCategoriesBean children.
         */
        public static class CategoriesBean implements Parcelable {

            private int category_code;
            private String describe;
            private int doc_count;
            private boolean isSelected;
            private List<SubCategoriesBean> sub_categories;

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public int getCategory_code() {
                return category_code;
            }

            public void setCategory_code(int category_code) {
                this.category_code = category_code;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public int getDoc_count() {
                return doc_count;
            }

            public void setDoc_count(int doc_count) {
                this.doc_count = doc_count;
            }

            public List<SubCategoriesBean> getSub_categories() {
                return sub_categories;
            }

            public void setSub_categories(List<SubCategoriesBean> sub_categories) {
                this.sub_categories = sub_categories;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes category_code, describe, doc_count and then the child list; isSelected is
                // not written, so categories rebuilt from a Parcel are always unselected.
                dest.writeInt(this.category_code);
                dest.writeString(this.describe);
                dest.writeInt(this.doc_count);

                // This uses writeList rather than writeTypedList to match the readList call in the
                // constructor; each child carries its class name in the stream.
                dest.writeList(this.sub_categories);
            }

            public CategoriesBean() {
            }

            protected CategoriesBean(Parcel in) {
                this.category_code = in.readInt();
                this.describe = in.readString();
                this.doc_count = in.readInt();
                // The list is created before readList fills it, so sub_categories is non-null
                // after unmarshalling even when a null list was written.
                this.sub_categories = new ArrayList<SubCategoriesBean>();
                in.readList(this.sub_categories, SubCategoriesBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<CategoriesBean> CREATOR = new Parcelable.Creator<CategoriesBean>() {
                @Override
                public CategoriesBean createFromParcel(Parcel source) {
                    return new CategoriesBean(source);
                }

                @Override
                public CategoriesBean[] newArray(int size) {
                    return new CategoriesBean[size];
                }
            };

            /**
             * Second category level: code, description and doc_count plus its ThirdCategoryBean
             * children; this level has no selection flag.
             */
            public static class SubCategoriesBean implements Parcelable {

                private int category_code;
                private String describe;
                private int doc_count;
                private List<ThirdCategoryBean> sub_categories;

                public int getCategory_code() {
                    return category_code;
                }

                public void setCategory_code(int category_code) {
                    this.category_code = category_code;
                }

                public String getDescribe() {
                    return describe;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public int getDoc_count() {
                    return doc_count;
                }

                public void setDoc_count(int doc_count) {
                    this.doc_count = doc_count;
                }

                public List<ThirdCategoryBean> getSub_categories() {
                    return sub_categories;
                }

                public void setSub_categories(List<ThirdCategoryBean> sub_categories) {
                    this.sub_categories = sub_categories;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.category_code);
                    dest.writeString(this.describe);
                    dest.writeInt(this.doc_count);
                    // This typed list pairs with createTypedArrayList on the read side; unlike the
                    // two levels above, a null child list here is read back as null rather than as
                    // an empty list.
                    dest.writeTypedList(this.sub_categories);
                }

                public SubCategoriesBean() {
                }

                protected SubCategoriesBean(Parcel in) {
                    this.category_code = in.readInt();
                    this.describe = in.readString();
                    this.doc_count = in.readInt();
                    this.sub_categories = in.createTypedArrayList(ThirdCategoryBean.CREATOR);
                }

                public static final Creator<SubCategoriesBean> CREATOR = new Creator<SubCategoriesBean>() {
                    @Override
                    public SubCategoriesBean createFromParcel(Parcel source) {
                        return new SubCategoriesBean(source);
                    }

                    @Override
                    public SubCategoriesBean[] newArray(int size) {
                        return new SubCategoriesBean[size];
                    }
                };

                /**
                 * Leaf category level: code, description, doc_count and a selection flag. Only the
                 * first three are marshalled, so the flag is false on any copy rebuilt from a
                 * Parcel.
                 */
                public static class ThirdCategoryBean implements Parcelable{

                    private int category_code;
                    private String describe;
                    private int doc_count;
                    private boolean isSelected;

                    public boolean isSelected() {
                        return isSelected;
                    }

                    public void setSelected(boolean selected) {
                        isSelected = selected;
                    }

                    public int getCategory_code() {
                        return category_code;
                    }

                    public void setCategory_code(int category_code) {
                        this.category_code = category_code;
                    }

                    public String getDescribe() {
                        return describe;
                    }

                    public void setDescribe(String describe) {
                        this.describe = describe;
                    }

                    public int getDoc_count() {
                        return doc_count;
                    }

                    public void setDoc_count(int doc_count) {
                        this.doc_count = doc_count;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // These three values are the whole parcel form; any added field must be
                        // written here and read at the same position in the constructor below.
                        dest.writeInt(this.category_code);
                        dest.writeString(this.describe);
                        dest.writeInt(this.doc_count);
                    }

                    public ThirdCategoryBean() {
                    }

                    protected ThirdCategoryBean(Parcel in) {
                        this.category_code = in.readInt();
                        this.describe = in.readString();
                        this.doc_count = in.readInt();
                    }

                    public static final Creator<ThirdCategoryBean> CREATOR = new Creator<ThirdCategoryBean>() {
                        @Override
                        public ThirdCategoryBean createFromParcel(Parcel source) {
                            return new ThirdCategoryBean(source);
                        }

                        @Override
                        public ThirdCategoryBean[] newArray(int size) {
                            return new ThirdCategoryBean[size];
                        }
                    };
                }
            }
        }
    }

    /**
     * One product entry with its status, texts, image path, nested evaluation, two prices, a gift
     * flag and remain; all ten fields are part of the parcel form.
     */
    public static class SkusBean implements Parcelable {

        private long sku_id;
        private int status;
        private String brand_name;
        private String short_description;
        private String image_path;
        private EvaluationBean evaluation;
        private double sale_price;
        private double settlement_price;
        private boolean has_gift;
        private int remain;

        public long getSku_id() {
            return sku_id;
        }

        public void setSku_id(long sku_id) {
            this.sku_id = sku_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getShort_description() {
            return short_description;
        }

        public void setShort_description(String short_description) {
            this.short_description = short_description;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public EvaluationBean getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(EvaluationBean evaluation) {
            this.evaluation = evaluation;
        }

        public double getSale_price() {
            return sale_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public double getSettlement_price() {
            return settlement_price;
        }

        public void setSettlement_price(double settlement_price) {
            this.settlement_price = settlement_price;
        }

        public boolean isHas_gift() {
            return has_gift;
        }

        public void setHas_gift(boolean has_gift) {
            this.has_gift = has_gift;
        }

        public int getRemain() {
            return remain;
        }

        public void setRemain(int remain) {
            this.remain = remain;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is long id, int status, three strings, the evaluation, two doubles, the
            // gift byte and then remain. The constructor must match it exactly, because each read
            // consumes bytes by type and one mismatch shifts every value that follows.
            dest.writeLong(this.sku_id);
            dest.writeInt(this.status);
            dest.writeString(this.brand_name);
            dest.writeString(this.short_description);
            dest.writeString(this.image_path);
            // This forwards the caller's flags to the evaluation, whereas PurchaseItem passes 0
            // for its aggregation; EvaluationBean's writeToParcel does not consult flags either
            // way.
            dest.writeParcelable(this.evaluation, flags);
            dest.writeDouble(this.sale_price);
            dest.writeDouble(this.settlement_price);
            dest.writeByte(this.has_gift ? (byte) 1 : (byte) 0);
            dest.writeInt(this.remain);
        }

        public SkusBean() {
        }

        protected SkusBean(Parcel in) {
            this.sku_id = in.readLong();
            this.status = in.readInt();
            this.brand_name = in.readString();
            this.short_description = in.readString();
            this.image_path = in.readString();
            // A null evaluation is written as a null marker by writeParcelable and read back here
            // as null.
            this.evaluation = in.readParcelable(EvaluationBean.class.getClassLoader());
            this.sale_price = in.readDouble();
            this.settlement_price = in.readDouble();
            // Any non-zero byte reads as true, matching the 1 or 0 written above.
            this.has_gift = in.readByte() != 0;
            this.remain = in.readInt();
        }

        public static final Creator<SkusBean> CREATOR = new Creator<SkusBean>() {
            @Override
            public SkusBean createFromParcel(Parcel source) {
                return new SkusBean(source);
            }

            @Override
            public SkusBean[] newArray(int size) {
                return new SkusBean[size];
            }
        };

        /**
         * Holds an int rate and three counts typed as double, written and read back in that order.
         */
        public static class EvaluationBean implements Parcelable {

            private int rate;
            private double positive_count;
            private double mix_count;
            private double opposite_count;

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public double getPositive_count() {
                return positive_count;
            }

            public void setPositive_count(double positive_count) {
                this.positive_count = positive_count;
            }

            public double getMix_count() {
                return mix_count;
            }

            public void setMix_count(double mix_count) {
                this.mix_count = mix_count;
            }

            public double getOpposite_count() {
                return opposite_count;
            }

            public void setOpposite_count(double opposite_count) {
                this.opposite_count = opposite_count;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.rate);
                dest.writeDouble(this.positive_count);
                dest.writeDouble(this.mix_count);
                dest.writeDouble(this.opposite_count);
            }

            public EvaluationBean() {
            }

            protected EvaluationBean(Parcel in) {
                this.rate = in.readInt();
                this.positive_count = in.readDouble();
                this.mix_count = in.readDouble();
                this.opposite_count = in.readDouble();
            }

            public static final Parcelable.Creator<EvaluationBean> CREATOR = new Parcelable.Creator<EvaluationBean>() {
                @Override
                public EvaluationBean createFromParcel(Parcel source) {
                    return new EvaluationBean(source);
                }

                @Override
                public EvaluationBean[] newArray(int size) {
                    return new EvaluationBean[size];
                }
            };
        }
    }
}
