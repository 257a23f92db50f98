/*
 * Holds one insured person's policy with two nested Parcelable types: StatusBean, and
 * InsuranceLinkBean, which in turn holds a list of HeadersBean. Each type writes its own fields
 * and reads them back in the same order, so the whole tree can be passed between components in one
 * Parcel. Insurant writes its two nested objects with writeParcelable, which also records each
 * object's class. InsuranceLinkBean writes its header list with writeTypedList, which does not,
 * and the reading side mirrors each choice.
 */
package com.talnelia.fenbeitong.ui.insurance.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One insured person's policy: dates, status and the link to the policy file.
 */
public class Insurant implements Parcelable {

    private String insurant_name;
    private String start_date;
    private String end_date;
    private String policy_number;
    /**
     * Either nested object may be null, and parceling keeps that null.
     */
    private StatusBean status;
    private InsuranceLinkBean insurance_link;

    public Insurant() {
    }

    public String getInsurant_name() {
        return insurant_name;
    }

    public void setInsurant_name(String insurant_name) {
        this.insurant_name = insurant_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getPolicy_number() {
        return policy_number;
    }

    public void setPolicy_number(String policy_number) {
        this.policy_number = policy_number;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public InsuranceLinkBean getInsurance_link() {
        return insurance_link;
    }

    public void setInsurance_link(InsuranceLinkBean insurance_link) {
        this.insurance_link = insurance_link;
    }

    /**
     * An int key and a string value, parceled in that order.
     */
    public static class StatusBean implements Parcelable {
        private int key;
        private String value;

        public StatusBean() {
        }

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The int goes first and the string second; the Parcel constructor reads them in that
            // same order.
            dest.writeInt(this.key);
            dest.writeString(this.value);
        }

        protected StatusBean(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
        }

        public static final Creator<StatusBean> CREATOR = new Creator<StatusBean>() {
            @Override
            public StatusBean createFromParcel(Parcel source) {
                return new StatusBean(source);
            }

            @Override
            public StatusBean[] newArray(int size) {
                return new StatusBean[size];
            }
        };
    }

    /**
     * Where the policy file is downloaded from, with the headers the request must carry.
     */
    public static class InsuranceLinkBean implements Parcelable {
        private String url;
        /**
         * Each entry is one header name and value. Duplicates and order are kept as received,
         * since this is a plain list.
         */
        private List<HeadersBean> headers;

        public InsuranceLinkBean() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<HeadersBean> getHeaders() {
            return headers;
        }

        public void setHeaders(List<HeadersBean> headers) {
            this.headers = headers;
        }

        /**
         * One header as a name and value pair, parceled as two strings with the name first.
         */
        public static class HeadersBean implements Parcelable {
            private String name;
            private String value;

            public HeadersBean() {
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.value);
            }

            protected HeadersBean(Parcel in) {
                this.name = in.readString();
                this.value = in.readString();
            }

            public static final Creator<HeadersBean> CREATOR = new Creator<HeadersBean>() {
                @Override
                public HeadersBean createFromParcel(Parcel source) {
                    return new HeadersBean(source);
                }

                @Override
                public HeadersBean[] newArray(int size) {
                    return new HeadersBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            // writeTypedList writes no class name for each item, so the reader must name the type,
            // which is HeadersBean.CREATOR in the constructor below.
            dest.writeTypedList(this.headers);
        }

        protected InsuranceLinkBean(Parcel in) {
            this.url = in.readString();
            // A null header list written above comes back as null here, not as an empty list.
            this.headers = in.createTypedArrayList(HeadersBean.CREATOR);
        }

        public static final Creator<InsuranceLinkBean> CREATOR = new Creator<InsuranceLinkBean>() {
            @Override
            public InsuranceLinkBean createFromParcel(Parcel source) {
                return new InsuranceLinkBean(source);
            }

            @Override
            public InsuranceLinkBean[] newArray(int size) {
                return new InsuranceLinkBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.insurant_name);
        dest.writeString(this.start_date);
        dest.writeString(this.end_date);
        dest.writeString(this.policy_number);
        // writeParcelable writes the class name before the object, and writes a null marker when
        // status or insurance_link is unset. flags are passed on to each nested writeToParcel.
        dest.writeParcelable(this.status, flags);
        dest.writeParcelable(this.insurance_link, flags);
    }

    /**
     * The four strings must be read before the two nested objects, in the order writeToParcel
     * wrote them.
     */
    protected Insurant(Parcel in) {
        this.insurant_name = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
        this.policy_number = in.readString();
        // readParcelable needs a class loader to find the class named in the Parcel, so the nested
        // class's own loader is given. A null written above reads back as null.
        this.status = in.readParcelable(StatusBean.class.getClassLoader());
        this.insurance_link = in.readParcelable(InsuranceLinkBean.class.getClassLoader());
    }

    public static final Creator<Insurant> CREATOR = new Creator<Insurant>() {
        @Override
        public Insurant createFromParcel(Parcel source) {
            return new Insurant(source);
        }

        @Override
        public Insurant[] newArray(int size) {
            return new Insurant[size];
        }
    };
}
