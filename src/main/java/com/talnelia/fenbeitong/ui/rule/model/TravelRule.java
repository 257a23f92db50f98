/*
 * Models a business-trip travel rule that can cross Android component boundaries as a Parcelable,
 * together with its air, hotel and train policy sections, each a nested Parcelable of its own.
 * writeToParcel flattens the id, name, the three policies, the company info and the employee count
 * in that order, and the Parcel constructor reads them back in the same order, so the two must
 * change together. Each nested policy follows the same pattern with its own CREATOR. Two rules
 * count as equal when their bizTripRuleId matches, whatever the other fields hold.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.account.model.UserInfo;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

import java.util.ArrayList;
import java.util.List;

public class TravelRule implements Parcelable {

    /**
     * Entry point Android uses to rebuild a TravelRule; createFromParcel hands the Parcel to the
     * protected constructor, which must consume exactly what writeToParcel produced.
     */
    public static final Creator<TravelRule> CREATOR = new Creator<TravelRule>() {
        @Override
        public TravelRule createFromParcel(Parcel in) {
            return new TravelRule(in);
        }

        @Override
        public TravelRule[] newArray(int size) {
            return new TravelRule[size];
        }
    };

    private String bizTripRuleId;
    private String ruleName;
    private AirPolicy airPolicy;
    private HotelPolicy hotelPolicy;
    private TrainPolicy trainPolicy;
    /**
     * Written with writeParcelable, so CompanyBean has to be Parcelable for this class to compile.
     */
    private UserInfo.CompanyBean companyInfo;
    /**
     * Primitive, so it travels as a plain int and reads 0 when never set.
     */
    private int employeeCount;


    public String getBizTripRuleId() {
        return bizTripRuleId;
    }

    public void setBizTripRuleId(String bizTripRuleId) {
        this.bizTripRuleId = bizTripRuleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public AirPolicy getAirPolicy() {
        return airPolicy;
    }

    public void setAirPolicy(AirPolicy airPolicy) {
        this.airPolicy = airPolicy;
    }

    public HotelPolicy getHotelPolicy() {
        return hotelPolicy;
    }

    public void setHotelPolicy(HotelPolicy hotelPolicy) {
        this.hotelPolicy = hotelPolicy;
    }

    public TrainPolicy getTrainPolicy() {
        return trainPolicy;
    }

    public void setTrainPolicy(TrainPolicy trainPolicy) {
        this.trainPolicy = trainPolicy;
    }

    public UserInfo.CompanyBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(UserInfo.CompanyBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    public int getEmployeeCount() {
        return employeeCount;
    }

    public void setEmployeeCount(int employeeCount) {
        this.employeeCount = employeeCount;
    }

    public static class TrainPolicy implements Parcelable {
        private boolean trainSeatFlag;
        /**
         * Parcelled with writeTypedList and rebuilt with KeyValueResponse.CREATOR, so the elements
         * are written as their contents without per-item class names.
         */
        private List<KeyValueResponse> trainSeatTypes;

        public TrainPolicy() {
        }

        public boolean isTrainSeatFlag() {
            return trainSeatFlag;
        }

        public void setTrainSeatFlag(boolean trainSeatFlag) {
            this.trainSeatFlag = trainSeatFlag;
        }


        public List<KeyValueResponse> getTrainSeatTypes() {
            return trainSeatTypes;
        }

        public void setTrainSeatTypes(List<KeyValueResponse> trainSeatTypes) {
            this.trainSeatTypes = trainSeatTypes;
        }


        public static final Creator<TrainPolicy> CREATOR = new Creator<TrainPolicy>() {
            @Override
            public TrainPolicy createFromParcel(Parcel in) {
                return new TrainPolicy(in);
            }

            @Override
            public TrainPolicy[] newArray(int size) {
                return new TrainPolicy[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans go over as a single 1 or 0 byte and come back as true for any nonzero byte.
            dest.writeByte((byte) (this.trainSeatFlag ? 1 : 0));
            dest.writeTypedList(this.trainSeatTypes);

        }

        /**
         * Mirrors writeToParcel field by field, flag byte first and then the typed list; a null
         * list written by writeTypedList comes back null from createTypedArrayList.
         */
        protected TrainPolicy(Parcel in) {
            this.trainSeatFlag = in.readByte() != 0;
            this.trainSeatTypes = in.createTypedArrayList(KeyValueResponse.CREATOR);
        }


    }

    public static class HotelPolicy implements Parcelable {
        private boolean levelFlag;
        /**
         * Concrete ArrayList, matching the list the Parcel constructor allocates and fills.
         */
        private ArrayList<Integer> level;
        private boolean firstTierFlag;
        /**
         * Each tier is a flag plus a double price; the two are stored and parcelled independently,
         * so a price keeps its value even while its flag is false.
         */
        private double firstTierPrice;
        private boolean secondTierFlag;
        private double secondTierPrice;
        private boolean otherTierFlag;
        private double otherTierPrice;

        public boolean isLevelFlag() {
            return levelFlag;
        }

        public void setLevelFlag(boolean levelFlag) {
            this.levelFlag = levelFlag;
        }

        public ArrayList<Integer> getLevel() {
            return level;
        }

        public void setLevel(ArrayList<Integer> level) {
            this.level = level;
        }

        public boolean isFirstTierFlag() {
            return firstTierFlag;
        }

        public void setFirstTierFlag(boolean firstTierFlag) {
            this.firstTierFlag = firstTierFlag;
        }

        public double getFirstTierPrice() {
            return firstTierPrice;
        }

        public void setFirstTierPrice(double firstTierPrice) {
            this.firstTierPrice = firstTierPrice;
        }

        public boolean isSecondTierFlag() {
            return secondTierFlag;
        }

        public void setSecondTierFlag(boolean secondTierFlag) {
            this.secondTierFlag = secondTierFlag;
        }

        public double getSecondTierPrice() {
            return secondTierPrice;
        }

        public void setSecondTierPrice(double secondTierPrice) {
            this.secondTierPrice = secondTierPrice;
        }

        public boolean isOtherTierFlag() {
            return otherTierFlag;
        }

        public void setOtherTierFlag(boolean otherTierFlag) {
            this.otherTierFlag = otherTierFlag;
        }

        public double getOtherTierPrice() {
            return otherTierPrice;
        }

        public void setOtherTierPrice(double otherTierPrice) {
            this.otherTierPrice = otherTierPrice;
        }

        public HotelPolicy() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (this.levelFlag ? 1 : 0));
            // writeList writes each Integer with a type tag, unlike the typed lists used for
            // KeyValueResponse, and must be read back with readList at the same position.
            dest.writeList(level);
            dest.writeByte((byte) (this.firstTierFlag ? 1 : 0));
            dest.writeDouble(this.firstTierPrice);
            dest.writeByte((byte) (this.secondTierFlag ? 1 : 0));
            dest.writeDouble(this.secondTierPrice);
            dest.writeByte((byte) (this.otherTierFlag ? 1 : 0));
            dest.writeDouble(this.otherTierPrice);
        }

        protected HotelPolicy(Parcel in) {
            this.levelFlag = in.readByte() != 0;
            // The list is created before readList fills it, so level is never null on an instance
            // built from a Parcel, even though the default constructor leaves it null.
            this.level = new ArrayList<>();
            in.readList(this.level, Integer.class.getClassLoader());
            this.firstTierFlag = in.readByte() != 0;
            this.firstTierPrice = in.readDouble();
            this.secondTierFlag = in.readByte() != 0;
            this.secondTierPrice = in.readDouble();
            this.otherTierFlag = in.readByte() != 0;
            this.otherTierPrice = in.readDouble();
        }

        public static final Creator<HotelPolicy> CREATOR = new Creator<HotelPolicy>() {
            @Override
            public HotelPolicy createFromParcel(Parcel source) {
                return new HotelPolicy(source);
            }

            @Override
            public HotelPolicy[] newArray(int size) {
                return new HotelPolicy[size];
            }
        };
    }

    public static class AirPolicy implements Parcelable {
        private boolean airCabinFlag;
        /**
         * Same typed-list round trip as the train seat types, using KeyValueResponse.CREATOR on
         * the way back.
         */
        private List<KeyValueResponse> airCabinTypes;
        private boolean airPriceFlag;
        /**
         * airUnitPrice and airDiscount are doubles beside their own flags; like the hotel prices,
         * they are kept and parcelled whatever their flags say.
         */
        private double airUnitPrice;
        private boolean airDiscountFlag;
        private double airDiscount;

        public boolean isAirCabinFlag() {
            return airCabinFlag;
        }

        public void setAirCabinFlag(boolean airCabinFlag) {
            this.airCabinFlag = airCabinFlag;
        }

        public List<KeyValueResponse> getAirCabinTypes() {
            return airCabinTypes;
        }

        public void setAirCabinTypes(List<KeyValueResponse> airCabinTypes) {
            this.airCabinTypes = airCabinTypes;
        }

        public boolean isAirPriceFlag() {
            return airPriceFlag;
        }

        public void setAirPriceFlag(boolean airPriceFlag) {
            this.airPriceFlag = airPriceFlag;
        }

        public double getAirUnitPrice() {
            return airUnitPrice;
        }

        public void setAirUnitPrice(double airUnitPrice) {
            this.airUnitPrice = airUnitPrice;
        }

        public boolean isAirDiscountFlag() {
            return airDiscountFlag;
        }

        public void setAirDiscountFlag(boolean airDiscountFlag) {
            this.airDiscountFlag = airDiscountFlag;
        }

        public double getAirDiscount() {
            return airDiscount;
        }

        public void setAirDiscount(double airDiscount) {
            this.airDiscount = airDiscount;
        }


        public AirPolicy() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here is flag, list, flag, price, flag, discount; the Parcel constructor below
            // reads the same six values in the same order.
            dest.writeByte((byte) (this.airCabinFlag ? 1 : 0));
            dest.writeTypedList(this.airCabinTypes);
            dest.writeByte((byte) (this.airPriceFlag ? 1 : 0));
            dest.writeDouble(this.airUnitPrice);
            dest.writeByte((byte) (this.airDiscountFlag ? 1 : 0));
            dest.writeDouble(this.airDiscount);
        }

        protected AirPolicy(Parcel in) {
            this.airCabinFlag = in.readByte() != 0;
            this.airCabinTypes = in.createTypedArrayList(KeyValueResponse.CREATOR);
            this.airPriceFlag = in.readByte() != 0;
            this.airUnitPrice = in.readDouble();
            this.airDiscountFlag = in.readByte() != 0;
            this.airDiscount = in.readDouble();
        }

        public static final Creator<AirPolicy> CREATOR = new Creator<AirPolicy>() {
            @Override
            public AirPolicy createFromParcel(Parcel source) {
                return new AirPolicy(source);
            }

            @Override
            public AirPolicy[] newArray(int size) {
                return new AirPolicy[size];
            }
        };
    }

    /**
     * Leaves every section null and employeeCount at 0 until setters fill them.
     */
    public TravelRule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bizTripRuleId);
        dest.writeString(this.ruleName);
        // writeParcelable records each object's class name before its contents, which is why the
        // reading side passes a class loader; a null section is written as null and reads back as
        // null.
        dest.writeParcelable(this.airPolicy, flags);
        dest.writeParcelable(this.hotelPolicy, flags);
        dest.writeParcelable(this.trainPolicy, flags);
        dest.writeParcelable(this.companyInfo, flags);
        dest.writeInt(this.employeeCount);
    }

    /**
     * Reads in write order: two strings, four nested Parcelables, then the int; adding a field on
     * only one side shifts every later read.
     */
    protected TravelRule(Parcel in) {
        this.bizTripRuleId = in.readString();
        this.ruleName = in.readString();
        // The nested class's loader lets readParcelable find that class's CREATOR from the name
        // written by writeParcelable.
        this.airPolicy = in.readParcelable(AirPolicy.class.getClassLoader());
        this.hotelPolicy = in.readParcelable(HotelPolicy.class.getClassLoader());
        this.trainPolicy = in.readParcelable(TrainPolicy.class.getClassLoader());
        this.companyInfo = in.readParcelable(UserInfo.CompanyBean.class.getClassLoader());
        this.employeeCount = in.readInt();
    }

    /**
     * Identity rests on bizTripRuleId alone: two rules with id "r1" but different names or
     * policies are equal, and two rules whose ids are both null are equal too.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TravelRule)) return false;
        TravelRule rule = (TravelRule) obj;
        return bizTripRuleId != null ? bizTripRuleId.equals(rule.bizTripRuleId) : rule.bizTripRuleId == null;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals by hashing only bizTripRuleId, with 0 for a null id, so
        // hash-based collections group rules the same way equals does.
        return bizTripRuleId != null ? bizTripRuleId.hashCode() : 0;
    }
}
