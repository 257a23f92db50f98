/*
 * Holds one configurable form field and the user's answer. It and its nested StrVal2Bean are
 * Parcelable, so a field can move between screens in a parcel. The outer writeToParcel writes
 * seven fields and the Parcel constructor reads them back in the same order, with StrVal2Bean
 * nested through writeParcelable.
 */
package com.talnelia.fenbeitong.ui.customfields.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One custom field of an order form, as the company set it up. strVal1 is the title, strVal2 the
 * prompt and options; intVal2 0 is a text field, else a choice; isChecked 1 means the field is
 * required; intVal1 99 fields are never shown. customField is the value the user gave.
 */
public class CustomFieldResult implements Parcelable {

    private String itemCode;
    private String strVal1;
    private StrVal2Bean strVal2;
    private int intVal1;
    private int intVal2;
    /**
     * An int rather than a boolean, so under the class comment's rule any value but 1 counts as
     * not required, including the default 0.
     */
    private int isChecked;
    /**
     * Null until the user gives a value; it is the only field that holds user input, and it is
     * written last in the parcel.
     */
    private String customField;

    /**
     * No-arg constructor for building a field by hand; CREATOR uses the Parcel constructor
     * instead.
     */
    public CustomFieldResult() {
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getStrVal1() {
        return strVal1;
    }

    public void setStrVal1(String strVal1) {
        this.strVal1 = strVal1;
    }

    public StrVal2Bean getStrVal2() {
        return strVal2;
    }

    public void setStrVal2(StrVal2Bean strVal2) {
        this.strVal2 = strVal2;
    }

    public int getIntVal1() {
        return intVal1;
    }

    public void setIntVal1(int intVal1) {
        this.intVal1 = intVal1;
    }

    public int getIntVal2() {
        return intVal2;
    }

    public void setIntVal2(int intVal2) {
        this.intVal2 = intVal2;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public String getCustomField() {
        return customField;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemCode);
        dest.writeString(this.strVal1);
        // writeParcelable stores StrVal2Bean's class name with its data, so the reader passes
        // StrVal2Bean's class loader. A null strVal2 round-trips as null.
        dest.writeParcelable(this.strVal2, flags);
        dest.writeInt(this.intVal1);
        dest.writeInt(this.intVal2);
        dest.writeInt(this.isChecked);
        dest.writeString(this.customField);
    }

    /**
     * Reads in write order: two strings, the nested bean, three ints, then one string. Swapping
     * two of the int reads would silently exchange intVal1, intVal2 and isChecked, because all
     * three share the int type.
     */
    protected CustomFieldResult(Parcel in) {
        this.itemCode = in.readString();
        this.strVal1 = in.readString();
        this.strVal2 = in.readParcelable(StrVal2Bean.class.getClassLoader());
        this.intVal1 = in.readInt();
        this.intVal2 = in.readInt();
        this.isChecked = in.readInt();
        this.customField = in.readString();
    }

    public static final Parcelable.Creator<CustomFieldResult> CREATOR = new Parcelable.Creator<CustomFieldResult>() {
        @Override
        public CustomFieldResult createFromParcel(Parcel source) {
            return new CustomFieldResult(source);
        }

        @Override
        public CustomFieldResult[] newArray(int size) {
            return new CustomFieldResult[size];
        }
    };

    /**
     * The prompt of a text field and the options of a choice field.
     */
    public static class StrVal2Bean implements Parcelable {

        private String prompt;
        /**
         * writeStringList and createStringArrayList keep a null list null, and a list read back is
         * a new ArrayList.
         */
        private List<String> options;

        public StrVal2Bean() {
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.prompt);
            dest.writeStringList(this.options);
        }

        /**
         * Reads prompt first, then options, mirroring writeToParcel.
         */
        protected StrVal2Bean(Parcel in) {
            this.prompt = in.readString();
            this.options = in.createStringArrayList();
        }

        public static final Parcelable.Creator<StrVal2Bean> CREATOR = new Parcelable.Creator<StrVal2Bean>() {
            @Override
            public StrVal2Bean createFromParcel(Parcel source) {
                return new StrVal2Bean(source);
            }

            @Override
            public StrVal2Bean[] newArray(int size) {
                return new StrVal2Bean[size];
            }
        };
    }
}
