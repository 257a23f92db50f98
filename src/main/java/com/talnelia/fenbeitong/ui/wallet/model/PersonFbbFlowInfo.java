/*
 * Models one flow record: an id, an order id, two integer type codes, an amount, a creation time
 * and a nested CommonJsonBean with details for each kind of business it may involve. Every class
 * here implements Parcelable in the same pattern: writeToParcel writes the fields in declaration
 * order, a protected constructor taking a Parcel reads them back in that order, and a public
 * static CREATOR calls that constructor. Parcelling a record recurses through CommonJsonBean into
 * its category beans and then into their passenger lists, so any change to a nested class's fields
 * must be mirrored in that class's own pair of methods.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Top-level record and the only class in this file that is not nested; all the others are reached
 * from it through commonJson.
 */
public class PersonFbbFlowInfo implements Parcelable {

    private String id;
    private String orderId;
    /**
     * Neither code is interpreted in this class; both travel through parcelling as ints, and an
     * unset code reads 0.
     */
    private int businessType;
    private int orderType;
    /**
     * A double, so a value such as 0.1 is held as the nearest binary fraction; writeDouble and
     * readDouble keep its exact bits across parcelling.
     */
    private double amount;
    /**
     * Creation time stays a string; nothing here parses it or assumes a format.
     */
    private String createTime;
    /**
     * May be null; writeParcelable and readParcelable carry a null through as null.
     */
    private CommonJsonBean commonJson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public CommonJsonBean getCommonJson() {
        return commonJson;
    }

    public void setCommonJson(CommonJsonBean commonJson) {
        this.commonJson = commonJson;
    }

    /**
     * Leaves every field at its default: null references, 0 for both ints and 0.0 for amount.
     */
    public PersonFbbFlowInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, orderId, businessType,
     * orderType, amount, createTime, then commonJson. Reading an int where a string was written
     * would shift every later field and corrupt the whole record.
     */
    protected PersonFbbFlowInfo(Parcel in) {
        this.id = in.readString();
        this.orderId = in.readString();
        this.businessType = in.readInt();
        this.orderType = in.readInt();
        this.amount = in.readDouble();
        this.createTime = in.readString();
        // The class loader of CommonJsonBean lets readParcelable resolve the class name stored in
        // the parcel. A null written by writeParcelable comes back as null.
        this.commonJson = in.readParcelable(CommonJsonBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Every class in this file returns 0 here, since none holds file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirror of the Parcel constructor; keep the two in step whenever a field is added,
        // removed or reordered.
        dest.writeString(this.id);
        dest.writeString(this.orderId);
        dest.writeInt(this.businessType);
        dest.writeInt(this.orderType);
        dest.writeDouble(this.amount);
        dest.writeString(this.createTime);
        // writeParcelable stores the class name before the fields, which is why the reader passes
        // a class loader. The flags are forwarded so nested beans see the same write context.
        dest.writeParcelable(this.commonJson, flags);
    }

    /**
     * Android uses this public static CREATOR to rebuild a PersonFbbFlowInfo from a parcel, for
     * example from an Intent extra or a Bundle.
     */
    public static final Creator<PersonFbbFlowInfo> CREATOR = new Creator<PersonFbbFlowInfo>() {
        @Override
        public PersonFbbFlowInfo createFromParcel(Parcel source) {
            return new PersonFbbFlowInfo(source);
        }

        @Override
        public PersonFbbFlowInfo[] newArray(int size) {
            // Returns an array of the requested size with null slots for the framework to fill.
            return new PersonFbbFlowInfo[size];
        }
    };

    /**
     * Groups the per-business details of one record: ten single beans, each possibly null, plus
     * intlAir, the only list among its fields.
     */
    public static class CommonJsonBean implements Parcelable {

        private CompanyInfoBean companyInfo;
        private FbbActBean fbbAct;
        private TaxiBean taxi;
        private AirBean air;
        /**
         * Because it is a list rather than a single bean, it is parcelled with writeTypedList and
         * createTypedArrayList instead of writeParcelable.
         */
        private List<IntlAirBean> intlAir;
        private HotelBean hotel;
        private TrainBean train;
        private MallBean mall;
        private TakeAwayBean takeaway;
        private Ecard ecard;
        private TicketBean ticket;

        public CompanyInfoBean getCompanyInfo() {
            return companyInfo;
        }

        public void setCompanyInfo(CompanyInfoBean companyInfo) {
            this.companyInfo = companyInfo;
        }

        public FbbActBean getFbbAct() {
            return fbbAct;
        }

        public void setFbbAct(FbbActBean fbbAct) {
            this.fbbAct = fbbAct;
        }

        public TaxiBean getTaxi() {
            return taxi;
        }

        public void setTaxi(TaxiBean taxi) {
            this.taxi = taxi;
        }

        public AirBean getAir() {
            return air;
        }

        public void setAir(AirBean air) {
            this.air = air;
        }

        public List<IntlAirBean> getIntlAir() {
            return intlAir;
        }

        public void setIntlAir(List<IntlAirBean> intlAir) {
            this.intlAir = intlAir;
        }

        public HotelBean getHotel() {
            return hotel;
        }

        public void setHotel(HotelBean hotel) {
            this.hotel = hotel;
        }

        public TrainBean getTrain() {
            return train;
        }

        public void setTrain(TrainBean train) {
            this.train = train;
        }

        public MallBean getMall() {
            return mall;
        }

        public void setMall(MallBean mall) {
            this.mall = mall;
        }

        public TakeAwayBean getTakeaway() {
            return takeaway;
        }

        public void setTakeaway(TakeAwayBean takeaway) {
            this.takeaway = takeaway;
        }

        public Ecard getEcard() {
            return ecard;
        }

        public void setEcard(Ecard ecard) {
            this.ecard = ecard;
        }

        public TicketBean getTicket() {
            return ticket;
        }

        public void setTicket(TicketBean ticket) {
            this.ticket = ticket;
        }

        /**
         * Leaves every category null until a setter fills it.
         */
        public CommonJsonBean() {
        }

        /**
         * Reads the ten single beans with readParcelable and the intlAir list with
         * createTypedArrayList, in the order writeToParcel writes them; the list sits fifth,
         * between air and hotel.
         */
        protected CommonJsonBean(Parcel in) {
            this.companyInfo = in.readParcelable(CompanyInfoBean.class.getClassLoader());
            this.fbbAct = in.readParcelable(FbbActBean.class.getClassLoader());
            this.taxi = in.readParcelable(TaxiBean.class.getClassLoader());
            this.air = in.readParcelable(AirBean.class.getClassLoader());
            // IntlAirBean.CREATOR builds each element. A null list written by writeTypedList comes
            // back as null, not as an empty list.
            this.intlAir = in.createTypedArrayList(IntlAirBean.CREATOR);
            this.hotel = in.readParcelable(HotelBean.class.getClassLoader());
            this.train = in.readParcelable(TrainBean.class.getClassLoader());
            this.mall = in.readParcelable(MallBean.class.getClassLoader());
            this.takeaway = in.readParcelable(TakeAwayBean.class.getClassLoader());
            // Each readParcelable gets the loader of the class it expects, but the class name
            // stored in the parcel decides which class is built.
            this.ecard = in.readParcelable(Ecard.class.getClassLoader());
            this.ticket = in.readParcelable(TicketBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Worked case: a record with only taxi set writes null markers for companyInfo and
            // fbbAct, then the TaxiBean class name, its message, both addresses and its passenger
            // list, then a null marker for air, the intlAir list or its null marker, and null
            // markers for hotel through ticket. The reader must walk the same path.
            dest.writeParcelable(this.companyInfo, flags);
            dest.writeParcelable(this.fbbAct, flags);
            dest.writeParcelable(this.taxi, flags);
            dest.writeParcelable(this.air, flags);
            // writeTypedList writes the element count and each element's data without class names,
            // so the reader has to name IntlAirBean.CREATOR itself. For two legs that is the count
            // 2 followed by each leg's start and end city.
            dest.writeTypedList(this.intlAir);
            dest.writeParcelable(this.hotel, flags);
            dest.writeParcelable(this.train, flags);
            dest.writeParcelable(this.mall, flags);
            dest.writeParcelable(this.takeaway, flags);
            dest.writeParcelable(this.ecard, flags);
            dest.writeParcelable(this.ticket, flags);
        }

        /**
         * PersonFbbFlowInfo reaches this CREATOR through readParcelable, which looks it up by name
         * instead of calling it directly.
         */
        public static final Creator<CommonJsonBean> CREATOR = new Creator<CommonJsonBean>() {
            @Override
            public CommonJsonBean createFromParcel(Parcel source) {
                return new CommonJsonBean(source);
            }

            @Override
            public CommonJsonBean[] newArray(int size) {
                return new CommonJsonBean[size];
            }
        };

        /**
         * Company name, operator name and a free-text comment, all strings parcelled in that
         * order.
         */
        public static class CompanyInfoBean implements Parcelable {

            private String companyName;
            private String operatorName;
            private String comment;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public void setOperatorName(String operatorName) {
                this.operatorName = operatorName;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public CompanyInfoBean() {
            }

            /**
             * Reads companyName, operatorName, comment in write order. Swapping two of these
             * string reads would raise no error and would silently put each value in the wrong
             * field.
             */
            protected CompanyInfoBean(Parcel in) {
                this.companyName = in.readString();
                this.operatorName = in.readString();
                this.comment = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same three strings in the same order as the constructor reads them.
                dest.writeString(this.companyName);
                dest.writeString(this.operatorName);
                dest.writeString(this.comment);
            }

            /**
             * Found by name when CommonJsonBean reads its companyInfo with readParcelable.
             */
            public static final Creator<CompanyInfoBean> CREATOR = new Creator<CompanyInfoBean>() {
                @Override
                public CompanyInfoBean createFromParcel(Parcel source) {
                    return new CompanyInfoBean(source);
                }

                @Override
                public CompanyInfoBean[] newArray(int size) {
                    return new CompanyInfoBean[size];
                }
            };
        }

        /**
         * Title and description of an activity entry, two strings parcelled title first.
         */
        public static class FbbActBean implements Parcelable {

            private String activityTitle;
            private String description;

            public String getActivityTitle() {
                return activityTitle;
            }

            public void setActivityTitle(String activityTitle) {
                this.activityTitle = activityTitle;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public FbbActBean() {
            }

            /**
             * Title then description, matching writeToParcel below.
             */
            protected FbbActBean(Parcel in) {
                this.activityTitle = in.readString();
                this.description = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order here is the contract for the Parcel constructor above.
                dest.writeString(this.activityTitle);
                dest.writeString(this.description);
            }

            /**
             * Found by name when CommonJsonBean reads fbbAct.
             */
            public static final Creator<FbbActBean> CREATOR = new Creator<FbbActBean>() {
                @Override
                public FbbActBean createFromParcel(Parcel source) {
                    return new FbbActBean(source);
                }

                @Override
                public FbbActBean[] newArray(int size) {
                    return new FbbActBean[size];
                }
            };
        }

        /**
         * Taxi detail: a message, departure and arrival addresses, and a list of
         * PassagerListBeanXXX passengers.
         */
        public static class TaxiBean implements Parcelable {

            private String message;
            private String departureAddr;
            private String arrivalAddr;
            /**
             * Every passenger class in this file has the same two string fields, but each is its
             * own type, so one category's passengers cannot be put in another category's list.
             */
            private List<PassagerListBeanXXX> passagerList;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getDepartureAddr() {
                return departureAddr;
            }

            public void setDepartureAddr(String departureAddr) {
                this.departureAddr = departureAddr;
            }

            public String getArrivalAddr() {
                return arrivalAddr;
            }

            public void setArrivalAddr(String arrivalAddr) {
                this.arrivalAddr = arrivalAddr;
            }

            public List<PassagerListBeanXXX> getPassagerList() {
                return passagerList;
            }

            public void setPassagerList(List<PassagerListBeanXXX> passagerList) {
                this.passagerList = passagerList;
            }

            public TaxiBean() {
            }

            /**
             * Three strings, then the passenger list built by PassagerListBeanXXX.CREATOR.
             */
            protected TaxiBean(Parcel in) {
                this.message = in.readString();
                this.departureAddr = in.readString();
                this.arrivalAddr = in.readString();
                // The list is read last because writeToParcel writes it last; a null list comes
                // back as null.
                this.passagerList = in.createTypedArrayList(PassagerListBeanXXX.CREATOR);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same four fields in the order the constructor reads them.
                dest.writeString(this.message);
                dest.writeString(this.departureAddr);
                dest.writeString(this.arrivalAddr);
                dest.writeTypedList(this.passagerList);
            }

            /**
             * Found by name when CommonJsonBean reads taxi.
             */
            public static final Creator<TaxiBean> CREATOR = new Creator<TaxiBean>() {
                @Override
                public TaxiBean createFromParcel(Parcel source) {
                    return new TaxiBean(source);
                }

                @Override
                public TaxiBean[] newArray(int size) {
                    return new TaxiBean[size];
                }
            };

            /**
             * One taxi passenger: a name and a phone, both strings.
             */
            public static class PassagerListBeanXXX implements Parcelable {

                private String passagerName;
                private String passagerPhone;

                public String getPassagerName() {
                    return passagerName;
                }

                public void setPassagerName(String passagerName) {
                    this.passagerName = passagerName;
                }

                public String getPassagerPhone() {
                    return passagerPhone;
                }

                public void setPassagerPhone(String passagerPhone) {
                    this.passagerPhone = passagerPhone;
                }

                public PassagerListBeanXXX() {
                }

                /**
                 * Name first, phone second, matching writeToParcel; either may be null, and a null
                 * string reads back as null.
                 */
                protected PassagerListBeanXXX(Parcel in) {
                    this.passagerName = in.readString();
                    this.passagerPhone = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Order here must stay name then phone.
                    dest.writeString(this.passagerName);
                    dest.writeString(this.passagerPhone);
                }

                /**
                 * Used by TaxiBean's createTypedArrayList; renaming or removing it breaks
                 * unparcelling of the taxi list.
                 */
                public static final Creator<PassagerListBeanXXX> CREATOR = new Creator<PassagerListBeanXXX>() {
                    @Override
                    public PassagerListBeanXXX createFromParcel(Parcel source) {
                        return new PassagerListBeanXXX(source);
                    }

                    @Override
                    public PassagerListBeanXXX[] newArray(int size) {
                        return new PassagerListBeanXXX[size];
                    }
                };
            }
        }

        /**
         * Flight detail: start and end city names, flight number, and a list of PassagerListBean
         * passengers.
         */
        public static class AirBean implements Parcelable {

            private String startCityName;
            private String endCityName;
            private String flightNo;
            /**
             * Held by reference; edits to the caller's list show here.
             */
            private List<PassagerListBean> passagerList;

            public String getStartCityName() {
                return startCityName;
            }

            public void setStartCityName(String startCityName) {
                this.startCityName = startCityName;
            }

            public String getEndCityName() {
                return endCityName;
            }

            public void setEndCityName(String endCityName) {
                this.endCityName = endCityName;
            }

            public String getFlightNo() {
                return flightNo;
            }

            public void setFlightNo(String flightNo) {
                this.flightNo = flightNo;
            }

            public List<PassagerListBean> getPassagerList() {
                return passagerList;
            }

            public void setPassagerList(List<PassagerListBean> passagerList) {
                this.passagerList = passagerList;
            }

            public AirBean() {
            }

            /**
             * Reads startCityName, endCityName, flightNo, then the list, mirroring writeToParcel.
             */
            protected AirBean(Parcel in) {
                this.startCityName = in.readString();
                this.endCityName = in.readString();
                this.flightNo = in.readString();
                // PassagerListBean.CREATOR must match the element type written by writeTypedList
                // below.
                this.passagerList = in.createTypedArrayList(PassagerListBean.CREATOR);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Three strings then the passenger list, the order the constructor expects.
                dest.writeString(this.startCityName);
                dest.writeString(this.endCityName);
                dest.writeString(this.flightNo);
                dest.writeTypedList(this.passagerList);
            }

            public static final Creator<AirBean> CREATOR = new Creator<AirBean>() {
                @Override
                public AirBean createFromParcel(Parcel source) {
                    return new AirBean(source);
                }

                @Override
                public AirBean[] newArray(int size) {
                    return new AirBean[size];
                }
            };

            /**
             * Air passenger with a name and a phone; the same shape as the other passenger classes
             * but its own type.
             */
            public static class PassagerListBean implements Parcelable {

                private String passagerName;
                private String passagerPhone;

                public String getPassagerName() {
                    return passagerName;
                }

                public void setPassagerName(String passagerName) {
                    this.passagerName = passagerName;
                }

                public String getPassagerPhone() {
                    return passagerPhone;
                }

                public void setPassagerPhone(String passagerPhone) {
                    this.passagerPhone = passagerPhone;
                }

                public PassagerListBean() {
                }

                /**
                 * Name first, phone second, matching writeToParcel.
                 */
                protected PassagerListBean(Parcel in) {
                    this.passagerName = in.readString();
                    this.passagerPhone = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.passagerName);
                    dest.writeString(this.passagerPhone);
                }

                /**
                 * Used by AirBean's createTypedArrayList to build each air passenger.
                 */
                public static final Creator<PassagerListBean> CREATOR = new Creator<PassagerListBean>() {
                    @Override
                    public PassagerListBean createFromParcel(Parcel source) {
                        return new PassagerListBean(source);
                    }

                    @Override
                    public PassagerListBean[] newArray(int size) {
                        return new PassagerListBean[size];
                    }
                };
            }
        }

        /**
         * International air leg with only start and end city names; CommonJsonBean holds a list of
         * these.
         */
        public static class IntlAirBean implements Parcelable {

            private String startCityName;
            private String endCityName;

            public String getStartCityName() {
                return startCityName;
            }

            public void setStartCityName(String startCityName) {
                this.startCityName = startCityName;
            }

            public String getEndCityName() {
                return endCityName;
            }

            public void setEndCityName(String endCityName) {
                this.endCityName = endCityName;
            }

            public IntlAirBean() {
            }

            /**
             * Two strings, start city first, matching writeToParcel.
             */
            protected IntlAirBean(Parcel in) {
                this.startCityName = in.readString();
                this.endCityName = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order here must stay start city then end city.
                dest.writeString(this.startCityName);
                dest.writeString(this.endCityName);
            }

            /**
             * Named directly in CommonJsonBean's createTypedArrayList call, so that call builds
             * the list's elements only through this creator.
             */
            public static final Creator<IntlAirBean> CREATOR = new Creator<IntlAirBean>() {
                @Override
                public IntlAirBean createFromParcel(Parcel source) {
                    return new IntlAirBean(source);
                }

                @Override
                public IntlAirBean[] newArray(int size) {
                    return new IntlAirBean[size];
                }
            };
        }

        /**
         * Hotel detail: hotel name, address and a list of PassagerListBeanX guests.
         */
        public static class HotelBean implements Parcelable {

            private String hotelName;
            private String hotelAddress;
            private List<PassagerListBeanX> passagerList;

            public String getHotelName() {
                return hotelName;
            }

            public void setHotelName(String hotelName) {
                this.hotelName = hotelName;
            }

            public String getHotelAddress() {
                return hotelAddress;
            }

            public void setHotelAddress(String hotelAddress) {
                this.hotelAddress = hotelAddress;
            }

            public List<PassagerListBeanX> getPassagerList() {
                return passagerList;
            }

            public void setPassagerList(List<PassagerListBeanX> passagerList) {
                this.passagerList = passagerList;
            }

            public HotelBean() {
            }

            /**
             * Two strings, then the guest list, in the same order as writeToParcel.
             */
            protected HotelBean(Parcel in) {
                this.hotelName = in.readString();
                this.hotelAddress = in.readString();
                this.passagerList = in.createTypedArrayList(PassagerListBeanX.CREATOR);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.hotelName);
                dest.writeString(this.hotelAddress);
                // Written last, so it must also be read last.
                dest.writeTypedList(this.passagerList);
            }

            public static final Creator<HotelBean> CREATOR = new Creator<HotelBean>() {
                @Override
                public HotelBean createFromParcel(Parcel source) {
                    return new HotelBean(source);
                }

                @Override
                public HotelBean[] newArray(int size) {
                    return new HotelBean[size];
                }
            };

            /**
             * Hotel guest with a name and a phone.
             */
            public static class PassagerListBeanX implements Parcelable {

                private String passagerName;
                private String passagerPhone;

                public String getPassagerName() {
                    return passagerName;
                }

                public void setPassagerName(String passagerName) {
                    this.passagerName = passagerName;
                }

                public String getPassagerPhone() {
                    return passagerPhone;
                }

                public void setPassagerPhone(String passagerPhone) {
                    this.passagerPhone = passagerPhone;
                }

                public PassagerListBeanX() {
                }

                /**
                 * Name first, phone second, matching writeToParcel.
                 */
                protected PassagerListBeanX(Parcel in) {
                    this.passagerName = in.readString();
                    this.passagerPhone = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.passagerName);
                    dest.writeString(this.passagerPhone);
                }

                /**
                 * Used by HotelBean's createTypedArrayList.
                 */
                public static final Creator<PassagerListBeanX> CREATOR = new Creator<PassagerListBeanX>() {
                    @Override
                    public PassagerListBeanX createFromParcel(Parcel source) {
                        return new PassagerListBeanX(source);
                    }

                    @Override
                    public PassagerListBeanX[] newArray(int size) {
                        return new PassagerListBeanX[size];
                    }
                };
            }
        }

        /**
         * Train detail: start and end city names, train code, and a list of PassagerListBeanXX
         * passengers.
         */
        public static class TrainBean implements Parcelable {

            private String startCityName;
            private String endCityName;
            private String trainCode;
            private List<PassagerListBeanXX> passagerList;

            public String getStartCityName() {
                return startCityName;
            }

            public void setStartCityName(String startCityName) {
                this.startCityName = startCityName;
            }

            public String getEndCityName() {
                return endCityName;
            }

            public void setEndCityName(String endCityName) {
                this.endCityName = endCityName;
            }

            public String getTrainCode() {
                return trainCode;
            }

            public void setTrainCode(String trainCode) {
                this.trainCode = trainCode;
            }

            public List<PassagerListBeanXX> getPassagerList() {
                return passagerList;
            }

            public void setPassagerList(List<PassagerListBeanXX> passagerList) {
                this.passagerList = passagerList;
            }

            public TrainBean() {
            }

            /**
             * Three strings, then the list, mirroring writeToParcel.
             */
            protected TrainBean(Parcel in) {
                this.startCityName = in.readString();
                this.endCityName = in.readString();
                this.trainCode = in.readString();
                this.passagerList = in.createTypedArrayList(PassagerListBeanXX.CREATOR);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.startCityName);
                dest.writeString(this.endCityName);
                dest.writeString(this.trainCode);
                // Written last, so it must also be read last.
                dest.writeTypedList(this.passagerList);
            }

            public static final Creator<TrainBean> CREATOR = new Creator<TrainBean>() {
                @Override
                public TrainBean createFromParcel(Parcel source) {
                    return new TrainBean(source);
                }

                @Override
                public TrainBean[] newArray(int size) {
                    return new TrainBean[size];
                }
            };

            /**
             * Train passenger with a name and a phone.
             */
            public static class PassagerListBeanXX implements Parcelable {

                private String passagerName;
                private String passagerPhone;

                public String getPassagerName() {
                    return passagerName;
                }

                public void setPassagerName(String passagerName) {
                    this.passagerName = passagerName;
                }

                public String getPassagerPhone() {
                    return passagerPhone;
                }

                public void setPassagerPhone(String passagerPhone) {
                    this.passagerPhone = passagerPhone;
                }

                public PassagerListBeanXX() {
                }

                /**
                 * Name first, phone second, matching writeToParcel.
                 */
                protected PassagerListBeanXX(Parcel in) {
                    this.passagerName = in.readString();
                    this.passagerPhone = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.passagerName);
                    dest.writeString(this.passagerPhone);
                }

                /**
                 * Used by TrainBean's createTypedArrayList.
                 */
                public static final Creator<PassagerListBeanXX> CREATOR = new Creator<PassagerListBeanXX>() {
                    @Override
                    public PassagerListBeanXX createFromParcel(Parcel source) {
                        return new PassagerListBeanXX(source);
                    }

                    @Override
                    public PassagerListBeanXX[] newArray(int size) {
                        return new PassagerListBeanXX[size];
                    }
                };
            }
        }

        /**
         * Mall detail: a message, an address and a list of PassagerListBeanXXXX entries.
         */
        public static class MallBean implements Parcelable {

            private String message;
            private String address;
            private List<PassagerListBeanXXXX> passagerList;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public List<PassagerListBeanXXXX> getPassagerList() {
                return passagerList;
            }

            public void setPassagerList(List<PassagerListBeanXXXX> passagerList) {
                this.passagerList = passagerList;
            }

            public MallBean() {
            }

            /**
             * Message, address, then the list, matching writeToParcel.
             */
            protected MallBean(Parcel in) {
                this.message = in.readString();
                this.address = in.readString();
                this.passagerList = in.createTypedArrayList(PassagerListBeanXXXX.CREATOR);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.message);
                dest.writeString(this.address);
                // Written last, so it must also be read last.
                dest.writeTypedList(this.passagerList);
            }

            public static final Creator<MallBean> CREATOR = new Creator<MallBean>() {
                @Override
                public MallBean createFromParcel(Parcel source) {
                    return new MallBean(source);
                }

                @Override
                public MallBean[] newArray(int size) {
                    return new MallBean[size];
                }
            };

            /**
             * Mall entry with a name and a phone.
             */
            public static class PassagerListBeanXXXX implements Parcelable {

                private String passagerName;
                private String passagerPhone;

                public String getPassagerName() {
                    return passagerName;
                }

                public void setPassagerName(String passagerName) {
                    this.passagerName = passagerName;
                }

                public String getPassagerPhone() {
                    return passagerPhone;
                }

                public void setPassagerPhone(String passagerPhone) {
                    this.passagerPhone = passagerPhone;
                }

                public PassagerListBeanXXXX() {
                }

                /**
                 * Name first, phone second, matching writeToParcel.
                 */
                protected PassagerListBeanXXXX(Parcel in) {
                    this.passagerName = in.readString();
                    this.passagerPhone = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.passagerName);
                    dest.writeString(this.passagerPhone);
                }

                /**
                 * Used by MallBean's createTypedArrayList.
                 */
                public static final Creator<PassagerListBeanXXXX> CREATOR = new Creator<PassagerListBeanXXXX>() {
                    @Override
                    public PassagerListBeanXXXX createFromParcel(Parcel source) {
                        return new PassagerListBeanXXXX(source);
                    }

                    @Override
                    public PassagerListBeanXXXX[] newArray(int size) {
                        return new PassagerListBeanXXXX[size];
                    }
                };
            }
        }

        /**
         * Takeaway detail: a shop name and a list of PassagerListTakeawayBean entries, stored in
         * CommonJsonBean's takeaway field.
         */
        public static class TakeAwayBean implements Parcelable {

            private String shopName;
            private List<PassagerListTakeawayBean> passagerList;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public List<PassagerListTakeawayBean> getPassagerList() {
                return passagerList;
            }

            public void setPassagerList(List<PassagerListTakeawayBean> passagerList) {
                this.passagerList = passagerList;
            }

            public TakeAwayBean() {
            }

            /**
             * Shop name, then the list, matching writeToParcel.
             */
            protected TakeAwayBean(Parcel in) {
                this.shopName = in.readString();
                this.passagerList = in.createTypedArrayList(PassagerListTakeawayBean.CREATOR);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.shopName);
                // Written last, so it must also be read last.
                dest.writeTypedList(this.passagerList);
            }

            public static final Creator<TakeAwayBean> CREATOR = new Creator<TakeAwayBean>() {
                @Override
                public TakeAwayBean createFromParcel(Parcel source) {
                    return new TakeAwayBean(source);
                }

                @Override
                public TakeAwayBean[] newArray(int size) {
                    return new TakeAwayBean[size];
                }
            };

            /**
             * Takeaway entry with a name and a phone.
             */
            public static class PassagerListTakeawayBean implements Parcelable {

                private String passagerName;
                private String passagerPhone;

                public String getPassagerName() {
                    return passagerName;
                }

                public void setPassagerName(String passagerName) {
                    this.passagerName = passagerName;
                }

                public String getPassagerPhone() {
                    return passagerPhone;
                }

                public void setPassagerPhone(String passagerPhone) {
                    this.passagerPhone = passagerPhone;
                }

                public PassagerListTakeawayBean() {
                }

                /**
                 * Name first, phone second, matching writeToParcel.
                 */
                protected PassagerListTakeawayBean(Parcel in) {
                    this.passagerName = in.readString();
                    this.passagerPhone = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.passagerName);
                    dest.writeString(this.passagerPhone);
                }

                /**
                 * Used by TakeAwayBean's createTypedArrayList.
                 */
                public static final Creator<PassagerListTakeawayBean> CREATOR = new Creator<PassagerListTakeawayBean>() {
                    @Override
                    public PassagerListTakeawayBean createFromParcel(Parcel source) {
                        return new PassagerListTakeawayBean(source);
                    }

                    @Override
                    public PassagerListTakeawayBean[] newArray(int size) {
                        return new PassagerListTakeawayBean[size];
                    }
                };
            }
        }

        /**
         * E-card detail: a message and a list of PassagerList entries.
         */
        public static class Ecard implements Parcelable {

            private String message;
            private List<PassagerList> passagerList;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public List<PassagerList> getPassagerList() {
                return passagerList;
            }

            public void setPassagerList(List<PassagerList> passagerList) {
                this.passagerList = passagerList;
            }

            public Ecard() {
            }

            /**
             * Message, then the list, matching writeToParcel.
             */
            protected Ecard(Parcel in) {
                this.message = in.readString();
                this.passagerList = in.createTypedArrayList(PassagerList.CREATOR);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.message);
                // Written last, so it must also be read last.
                dest.writeTypedList(this.passagerList);
            }

            public static final Creator<Ecard> CREATOR = new Creator<Ecard>() {
                @Override
                public Ecard createFromParcel(Parcel source) {
                    return new Ecard(source);
                }

                @Override
                public Ecard[] newArray(int size) {
                    return new Ecard[size];
                }
            };

            /**
             * Despite its name, each instance is a single entry, not a list: one name and one
             * phone.
             */
            public static class PassagerList implements Parcelable {

                private String passagerName;
                private String passagerPhone;

                public String getPassagerName() {
                    return passagerName;
                }

                public void setPassagerName(String passagerName) {
                    this.passagerName = passagerName;
                }

                public String getPassagerPhone() {
                    return passagerPhone;
                }

                public void setPassagerPhone(String passagerPhone) {
                    this.passagerPhone = passagerPhone;
                }

                public PassagerList() {
                }

                /**
                 * Name first, phone second, matching writeToParcel.
                 */
                protected PassagerList(Parcel in) {
                    this.passagerName = in.readString();
                    this.passagerPhone = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.passagerName);
                    dest.writeString(this.passagerPhone);
                }

                /**
                 * Used by Ecard's createTypedArrayList.
                 */
                public static final Creator<PassagerList> CREATOR = new Creator<PassagerList>() {
                    @Override
                    public PassagerList createFromParcel(Parcel source) {
                        return new PassagerList(source);
                    }

                    @Override
                    public PassagerList[] newArray(int size) {
                        return new PassagerList[size];
                    }
                };
            }
        }

        /**
         * Ticket detail: a show name and a list of PassagerListTicketBean entries.
         */
        public static class TicketBean implements Parcelable {

            private String showName;
            private List<PassagerListTicketBean> passagerList;

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public List<PassagerListTicketBean> getPassagerList() {
                return passagerList;
            }

            public void setPassagerList(List<PassagerListTicketBean> passagerList) {
                this.passagerList = passagerList;
            }

            public TicketBean() {
            }

            /**
             * Show name, then the list, matching writeToParcel.
             */
            protected TicketBean(Parcel in) {
                this.showName = in.readString();
                this.passagerList = in.createTypedArrayList(PassagerListTicketBean.CREATOR);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.showName);
                // Written last, so it must also be read last.
                dest.writeTypedList(this.passagerList);
            }

            public static final Creator<TicketBean> CREATOR = new Creator<TicketBean>() {
                @Override
                public TicketBean createFromParcel(Parcel source) {
                    return new TicketBean(source);
                }

                @Override
                public TicketBean[] newArray(int size) {
                    return new TicketBean[size];
                }
            };

            /**
             * Ticket entry with a name and a phone.
             */
            public static class PassagerListTicketBean implements Parcelable {

                private String passagerName;
                private String passagerPhone;

                public String getPassagerName() {
                    return passagerName;
                }

                public void setPassagerName(String passagerName) {
                    this.passagerName = passagerName;
                }

                public String getPassagerPhone() {
                    return passagerPhone;
                }

                public void setPassagerPhone(String passagerPhone) {
                    this.passagerPhone = passagerPhone;
                }

                public PassagerListTicketBean() {
                }

                /**
                 * Name first, phone second, matching writeToParcel.
                 */
                protected PassagerListTicketBean(Parcel in) {
                    this.passagerName = in.readString();
                    this.passagerPhone = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.passagerName);
                    dest.writeString(this.passagerPhone);
                }

                /**
                 * Used by TicketBean's createTypedArrayList.
                 */
                public static final Creator<PassagerListTicketBean> CREATOR = new Creator<PassagerListTicketBean>() {
                    @Override
                    public PassagerListTicketBean createFromParcel(Parcel source) {
                        return new PassagerListTicketBean(source);
                    }

                    @Override
                    public PassagerListTicketBean[] newArray(int size) {
                        // Returns an array of the requested size with null slots.
                        return new PassagerListTicketBean[size];
                    }
                };
            }
        }
    }
}
