/*
 * A fuller hotel detail model that also carries nested value types for facility groups, campaigns,
 * transport text, map coordinates and two date strings, all of them Parcelable. The outer
 * writeToParcel writes each nested object through that object's own Parcelable code, and the
 * protected constructor reads everything back in the same order through CREATOR. Top-level lists
 * use typed lists rebuilt with each element's CREATOR, while the facilities inside one group use
 * the untyped writeList and readList pair, which records each item's class. Getters and setters
 * only store and return fields, with no checks.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The nested types below are static, so each one can be created and parceled without an outer
 * instance.
 */
public class HotelDetailV2 implements Parcelable{

    /**
     * Written with writeParcelable, which records the class as well, so this field may be null and
     * is restored with TransportBean's class loader.
     */
    private TransportBean transport;
    /**
     * A flat facility list kept apart from the grouped detail_facility list below, where each
     * group holds its own FacilityBean list.
     */
    private List<DetailFacilityBean.FacilityBean> facility;
    private List<DetailFacilityBean> detail_facility;
    private List<HotelRoomItem> room_list;
    private List<CampaignInfo> campaign_info;
    private String lng;
    private String lat;
    /**
     * Numeric status passed through as it is; no code here gives its values a meaning.
     */
    private int status;
    private String brand_name;
    private String district_code;
    private String code;
    private String name;
    private String star_rated;
    private String star_rated_display_name;
    private String evaluate;
    private String address;
    private String business_zone;//商圈
    private String cover_photo;
    private String introduce;
    private String tel;
    /**
     * Plain int count stored as given; no code ties it to the size of room_list.
     */
    private int room_count;
    /**
     * Photo entries whose parcel code lives in Photos; they are read back with Photos.CREATOR.
     */
    private List<Photos> photos;
    private HotelDetailBean hotel_detail;
    private String city_code;
    private String city_name;
    /**
     * baidu carries its own lng and lat strings, while soso has no fields, so only its class name
     * passes through a parcel.
     */
    private BaiduBean baidu;
    private SosoBean soso;
    /**
     * Free text that goes into the parcel right after status rather than at its place among the
     * fields.
     */
    private String surroundings;

    public String getSurroundings() {
        return surroundings;
    }

    public void setSurroundings(String surroundings) {
        this.surroundings = surroundings;
    }

    public List<CampaignInfo> getCampaign_info() {
        return campaign_info;
    }

    public void setCampaign_info(List<CampaignInfo> campaign_info) {
        this.campaign_info = campaign_info;
    }

    /**
     * Leaves all objects and lists null and both ints 0.
     */
    public HotelDetailV2() {
    }

    public TransportBean getTransport() {
        return transport;
    }

    public void setTransport(TransportBean transport) {
        this.transport = transport;
    }

    public List<DetailFacilityBean.FacilityBean> getFacility() {
        return facility;
    }

    public void setFacility(List<DetailFacilityBean.FacilityBean> facility) {
        this.facility = facility;
    }

    public List<DetailFacilityBean> getDetail_facility() {
        return detail_facility;
    }

    public void setDetail_facility(List<DetailFacilityBean> detail_facility) {
        this.detail_facility = detail_facility;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<HotelRoomItem> getRoom_list() {
        return room_list;
    }

    public void setRoom_list(List<HotelRoomItem> room_list) {
        this.room_list = room_list;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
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

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStar_rated() {
        return star_rated;
    }

    public void setStar_rated(String star_rated) {
        this.star_rated = star_rated;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusiness_zone() {
        return business_zone;
    }

    public void setBusiness_zone(String business_zone) {
        this.business_zone = business_zone;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getRoom_count() {
        return room_count;
    }

    public void setRoom_count(int room_count) {
        this.room_count = room_count;
    }

    public String getStar_rated_display_name() {
        return star_rated_display_name;
    }

    public void setStar_rated_display_name(String star_rated_display_name) {
        this.star_rated_display_name = star_rated_display_name;
    }

    public List<Photos> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photos> photos) {
        this.photos = photos;
    }

    public HotelDetailBean getHotel_detail() {
        return hotel_detail;
    }

    public void setHotel_detail(HotelDetailBean hotel_detail) {
        this.hotel_detail = hotel_detail;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public BaiduBean getBaidu() {
        return baidu;
    }

    public void setBaidu(BaiduBean baidu) {
        this.baidu = baidu;
    }

    public SosoBean getSoso() {
        return soso;
    }

    public void setSoso(SosoBean soso) {
        this.soso = soso;
    }

    /**
     * Zero: none of the fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence, not the field order, is the wire format: surroundings follows status, and
        // district_code comes after room_count, so the constructor must follow this order exactly.
        dest.writeParcelable(this.transport, flags);
        // The typed lists are rebuilt with their element classes' CREATORs, and a null list reads
        // back as null.
        dest.writeTypedList(this.facility);
        dest.writeTypedList(this.detail_facility);
        dest.writeTypedList(this.room_list);
        dest.writeTypedList(this.campaign_info);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeInt(this.status);
        dest.writeString(this.surroundings);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.star_rated);
        dest.writeString(this.star_rated_display_name);
        dest.writeString(this.evaluate);
        dest.writeString(this.address);
        dest.writeString(this.business_zone);
        dest.writeString(this.cover_photo);
        dest.writeString(this.introduce);
        dest.writeString(this.tel);
        dest.writeInt(this.room_count);
        dest.writeString(this.district_code);
        // writeParcelable stores the class name before the contents, which lets readParcelable
        // return null or pick the right class.
        dest.writeParcelable(this.hotel_detail, flags);
        dest.writeTypedList(this.photos);
        dest.writeString(this.brand_name);
        dest.writeString(this.city_code);
        dest.writeString(this.city_name);
        dest.writeParcelable(this.baidu, flags);
        dest.writeParcelable(this.soso, flags);
    }

    protected HotelDetailV2(Parcel in) {
        // Each readParcelable call passes the nested class's loader so the recorded class name can
        // be resolved when the parcel crosses processes.
        this.transport = in.readParcelable(TransportBean.class.getClassLoader());
        this.facility = in.createTypedArrayList(DetailFacilityBean.FacilityBean.CREATOR);
        this.detail_facility = in.createTypedArrayList(DetailFacilityBean.CREATOR);
        this.room_list = in.createTypedArrayList(HotelRoomItem.CREATOR);
        this.campaign_info = in.createTypedArrayList(CampaignInfo.CREATOR);
        this.lng = in.readString();
        this.lat = in.readString();
        this.status = in.readInt();
        // Read at this point because writeToParcel writes surroundings straight after status.
        this.surroundings = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.star_rated = in.readString();
        this.star_rated_display_name = in.readString();
        this.evaluate = in.readString();
        this.address = in.readString();
        this.business_zone = in.readString();
        this.cover_photo = in.readString();
        this.introduce = in.readString();
        this.tel = in.readString();
        this.room_count = in.readInt();
        // On the wire district_code follows room_count, matching the writer.
        this.district_code = in.readString();
        this.hotel_detail = in.readParcelable(HotelDetailBean.class.getClassLoader());
        this.photos = in.createTypedArrayList(Photos.CREATOR);
        this.brand_name = in.readString();
        this.city_code = in.readString();
        this.city_name = in.readString();
        this.baidu = in.readParcelable(BaiduBean.class.getClassLoader());
        this.soso = in.readParcelable(SosoBean.class.getClassLoader());
    }

    /**
     * Parcel code finds this field by name, so it must stay public, static and named CREATOR.
     */
    public static final Creator<HotelDetailV2> CREATOR = new Creator<HotelDetailV2>() {
        @Override
        public HotelDetailV2 createFromParcel(Parcel source) {
            return new HotelDetailV2(source);
        }

        @Override
        public HotelDetailV2[] newArray(int size) {
            // Returns an array of nulls sized for Parcel's array reads.
            return new HotelDetailV2[size];
        }
    };

    /**
     * A named group of facilities with an int code; its inner list goes through writeList, which
     * tags each element with its class name, so the read side finds each item's class by that
     * name.
     */
    public static class DetailFacilityBean implements Parcelable{

        private String name;
        private int code;
        private List<FacilityBean> facility;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public List<FacilityBean> getFacility() {
            return facility;
        }

        public void setFacility(List<FacilityBean> facility) {
            this.facility = facility;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeInt(this.code);
            // Untyped list write: each FacilityBean goes in as a tagged Parcelable value, not
            // through a typed list.
            dest.writeList(this.facility);
        }

        public DetailFacilityBean() {
        }

        protected DetailFacilityBean(Parcel in) {
            this.name = in.readString();
            this.code = in.readInt();
            // readList fills this fresh list, so after reading, facility always refers to a list
            // and not to null.
            this.facility = new ArrayList<FacilityBean>();
            // FacilityBean's class loader lets readList resolve the class named in each element's
            // tag.
            in.readList(this.facility, FacilityBean.class.getClassLoader());
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each group in
         * detail_facility.
         */
        public static final Creator<DetailFacilityBean> CREATOR = new Creator<DetailFacilityBean>() {
            @Override
            public DetailFacilityBean createFromParcel(Parcel source) {
                return new DetailFacilityBean(source);
            }

            @Override
            public DetailFacilityBean[] newArray(int size) {
                return new DetailFacilityBean[size];
            }
        };

        /**
         * One facility entry made of a name, an int code and an image string, written and read in
         * that order.
         */
        public static class FacilityBean implements Parcelable {

            private String name;
            private int code;
            private String image;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeInt(this.code);
                // The constructor below reads name, code and image in this same order.
                dest.writeString(this.image);
            }

            public FacilityBean() {
            }

            protected FacilityBean(Parcel in) {
                this.name = in.readString();
                this.code = in.readInt();
                this.image = in.readString();
            }

            /**
             * Used directly by createTypedArrayList for the outer flat facility list, and found by
             * class name when readList rebuilds a group's items.
             */
            public static final Creator<FacilityBean> CREATOR = new Creator<FacilityBean>() {
                @Override
                public FacilityBean createFromParcel(Parcel source) {
                    return new FacilityBean(source);
                }

                @Override
                public FacilityBean[] newArray(int size) {
                    return new FacilityBean[size];
                }
            };
        }
    }

    /**
     * One campaign entry with an id, a title text, a short text and an int type, which pass
     * through the parcel in field order.
     */
    public static class CampaignInfo implements Parcelable{

        private String campaign_id;
        private String campaign_title_desc;
        private String campaign_short_desc;
        /**
         * Stored and returned as given; no code here lists valid type values.
         */
        private int campaign_type;

        public String getCampaign_id() {
            return campaign_id;
        }

        public void setCampaign_id(String campaign_id) {
            this.campaign_id = campaign_id;
        }

        public String getCampaign_title_desc() {
            return campaign_title_desc;
        }

        public void setCampaign_title_desc(String campaign_title_desc) {
            this.campaign_title_desc = campaign_title_desc;
        }

        public String getCampaign_short_desc() {
            return campaign_short_desc;
        }

        public void setCampaign_short_desc(String campaign_short_desc) {
            this.campaign_short_desc = campaign_short_desc;
        }

        public int getCampaign_type() {
            return campaign_type;
        }

        public void setCampaign_type(int campaign_type) {
            this.campaign_type = campaign_type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.campaign_id);
            dest.writeString(this.campaign_title_desc);
            dest.writeString(this.campaign_short_desc);
            dest.writeInt(this.campaign_type);
        }

        public CampaignInfo() {
        }

        protected CampaignInfo(Parcel in) {
            this.campaign_id = in.readString();
            this.campaign_title_desc = in.readString();
            this.campaign_short_desc = in.readString();
            this.campaign_type = in.readInt();
        }

        /**
         * Lets the outer constructor rebuild campaign_info with createTypedArrayList.
         */
        public static final Creator<CampaignInfo> CREATOR = new Creator<CampaignInfo>() {
            @Override
            public CampaignInfo createFromParcel(Parcel source) {
                return new CampaignInfo(source);
            }

            @Override
            public CampaignInfo[] newArray(int size) {
                return new CampaignInfo[size];
            }
        };
    }

    /**
     * Holds a single description string, which is also its whole parcel content.
     */
    public static class TransportBean implements Parcelable{

        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.desc);
        }

        public TransportBean() {
        }

        protected TransportBean(Parcel in) {
            this.desc = in.readString();
        }

        public static final Creator<TransportBean> CREATOR = new Creator<TransportBean>() {
            @Override
            public TransportBean createFromParcel(Parcel source) {
                return new TransportBean(source);
            }

            @Override
            public TransportBean[] newArray(int size) {
                return new TransportBean[size];
            }
        };
    }

    /**
     * Has no fields and no no-argument constructor, and its parcel code writes and reads nothing,
     * so within HotelDetailV2 only whether soso was null or present survives a round trip.
     */
    public static class SosoBean implements Parcelable {
        /**
         * The only constructor; it takes a Parcel and reads nothing from it.
         */
        protected SosoBean(Parcel in) {
        }

        public static final Creator<SosoBean> CREATOR = new Creator<SosoBean>() {
            @Override
            public SosoBean createFromParcel(Parcel in) {
                return new SosoBean(in);
            }

            @Override
            public SosoBean[] newArray(int size) {
                return new SosoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes no bytes, which matches the constructor, since it reads none.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    /**
     * A longitude and latitude pair kept as strings and written lng first, then lat.
     */
    public static class BaiduBean implements Parcelable {

        private String lng;
        private String lat;

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.lng);
            dest.writeString(this.lat);
        }

        public BaiduBean() {
        }

        protected BaiduBean(Parcel in) {
            // Reads lng before lat to match writeToParcel.
            this.lng = in.readString();
            this.lat = in.readString();
        }

        public static final Creator<BaiduBean> CREATOR = new Creator<BaiduBean>() {
            @Override
            public BaiduBean createFromParcel(Parcel source) {
                return new BaiduBean(source);
            }

            @Override
            public BaiduBean[] newArray(int size) {
                return new BaiduBean[size];
            }
        };
    }

    /**
     * Two date strings kept as text; no parsing or format checks happen here.
     */
    public static class HotelDetailBean implements Parcelable {

        private String establishment_date;
        private String renovation_date;

        public HotelDetailBean() {
        }

        /**
         * Reads establishment_date and then renovation_date, the same order writeToParcel uses
         * below.
         */
        protected HotelDetailBean(Parcel in) {
            this.establishment_date = in.readString();
            this.renovation_date = in.readString();
        }

        public static final Creator<HotelDetailBean> CREATOR = new Creator<HotelDetailBean>() {
            @Override
            public HotelDetailBean createFromParcel(Parcel in) {
                return new HotelDetailBean(in);
            }

            @Override
            public HotelDetailBean[] newArray(int size) {
                return new HotelDetailBean[size];
            }
        };

        public String getEstablishment_date() {
            return establishment_date;
        }

        public void setEstablishment_date(String establishment_date) {
            this.establishment_date = establishment_date;
        }

        public String getRenovation_date() {
            return renovation_date;
        }

        public void setRenovation_date(String renovation_date) {
            this.renovation_date = renovation_date;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the Parcel constructor above, or the two dates swap on
            // reading.
            dest.writeString(this.establishment_date);
            dest.writeString(this.renovation_date);
        }
    }
}
