/*
 * Carries the server's verdict on a dinner order: error details, whether a rule or the budget is
 * exceeded along with the matching messages, per-order and per-day limits, the company and
 * employee shares, the requested price, and the use date and time window. It is a Parcelable so it
 * can pass between screens. The nested err_msg_info crosses the parcel as fastjson text instead of
 * as a Parcelable. Nothing is computed here; every value is set by callers or read back from a
 * parcel.
 */
package com.talnelia.fenbeitong.ui.meals.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;

public class CheckDinnerEntity  implements Parcelable {
    /**
     * Goes into the parcel as a JSON string and is parsed back into this same class.
     * ErrMsgInfoBean therefore has to be a type fastjson can both write and rebuild.
     */
    private BreakRuleNewResponse.ErrMsgInfoBean err_msg_info;
    /**
     * err_type and err_code are plain ints with no meaning fixed in this class. A new instance
     * holds 0 for both.
     */
    private int err_type;
    private int err_code;
    private String err_msg;
    private boolean is_exceed;
    private String exceed_msg;
    /**
     * The two limits and employee_pay_amount are whole numbers, while company_pay_amount and
     * request_price are doubles. The parcel methods use writeInt or writeDouble to match each
     * field, so changing a field's type means changing both methods.
     */
    private int single_limit_amount;
    private int day_limit_amount;
    private double company_pay_amount;
    private int employee_pay_amount;
    private boolean is_over_budget;
    private String over_budget_msg;
    private double request_price;

    /**
     * The use date and the begin and end times are plain strings. This class checks no format on
     * them.
     */
    private String use_date;
    private String use_begin_time;
    private String use_end_time;

    public BreakRuleNewResponse.ErrMsgInfoBean getErr_msg_info() {
        return err_msg_info;
    }

    public void setErr_msg_info(BreakRuleNewResponse.ErrMsgInfoBean err_msg_info) {
        this.err_msg_info = err_msg_info;
    }

    public int getErr_type() {
        return err_type;
    }

    public void setErr_type(int err_type) {
        this.err_type = err_type;
    }

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    /**
     * Returns the same field as isIs_exceed. Both getter names exist side by side and read the one
     * value.
     */
    public boolean is_exceed() {
        return is_exceed;
    }

    public void setIs_exceed(boolean is_exceed) {
        this.is_exceed = is_exceed;
    }

    public String getExceed_msg() {
        return exceed_msg;
    }

    public void setExceed_msg(String exceed_msg) {
        this.exceed_msg = exceed_msg;
    }

    public int getSingle_limit_amount() {
        return single_limit_amount;
    }

    public void setSingle_limit_amount(int single_limit_amount) {
        this.single_limit_amount = single_limit_amount;
    }

    public int getDay_limit_amount() {
        return day_limit_amount;
    }

    public void setDay_limit_amount(int day_limit_amount) {
        this.day_limit_amount = day_limit_amount;
    }

    public double getCompany_pay_amount() {
        return company_pay_amount;
    }

    public void setCompany_pay_amount(double company_pay_amount) {
        this.company_pay_amount = company_pay_amount;
    }

    public int getEmployee_pay_amount() {
        return employee_pay_amount;
    }

    public void setEmployee_pay_amount(int employee_pay_amount) {
        this.employee_pay_amount = employee_pay_amount;
    }

    /**
     * Returns the same field as isIs_over_budget. Either name gives the identical result.
     */
    public boolean is_over_budget() {
        return is_over_budget;
    }

    public void setIs_over_budget(boolean is_over_budget) {
        this.is_over_budget = is_over_budget;
    }

    public String getOver_budget_msg() {
        return over_budget_msg;
    }

    public void setOver_budget_msg(String over_budget_msg) {
        this.over_budget_msg = over_budget_msg;
    }

    public double getRequest_price() {
        return request_price;
    }

    public void setRequest_price(double request_price) {
        this.request_price = request_price;
    }

    public boolean isIs_exceed() {
        return is_exceed;
    }

    public boolean isIs_over_budget() {
        return is_over_budget;
    }

    public String getUse_date() {
        return use_date;
    }

    public void setUse_date(String use_date) {
        this.use_date = use_date;
    }

    public String getUse_begin_time() {
        return use_begin_time;
    }

    public void setUse_begin_time(String use_begin_time) {
        this.use_begin_time = use_begin_time;
    }

    public String getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(String use_end_time) {
        this.use_end_time = use_end_time;
    }

    public CheckDinnerEntity() {
    }

    @Override
    public String toString() {
        // Leaves out err_msg_info and the three use_* fields, so the text shows only the error,
        // limit, exceed and amount values.
        return "CheckDinnerEntity{" +
                "err_type=" + err_type +
                ", err_code=" + err_code +
                ", err_msg='" + err_msg + '\'' +
                ", is_exceed=" + is_exceed +
                ", exceed_msg='" + exceed_msg + '\'' +
                ", single_limit_amount=" + single_limit_amount +
                ", day_limit_amount=" + day_limit_amount +
                ", company_pay_amount=" + company_pay_amount +
                ", employee_pay_amount=" + employee_pay_amount +
                ", is_over_budget=" + is_over_budget +
                ", over_budget_msg='" + over_budget_msg + '\'' +
                ", request_price=" + request_price +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // err_msg_info is written first as JSON text, and the Parcel constructor parses it back
        // first with the same class.
        dest.writeString(JSON.toJSONString(this.err_msg_info));
        dest.writeInt(this.err_type);
        dest.writeInt(this.err_code);
        dest.writeString(this.err_msg);
        // Each flag is one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.is_exceed ? (byte) 1 : (byte) 0);
        dest.writeString(this.exceed_msg);
        dest.writeInt(this.single_limit_amount);
        dest.writeInt(this.day_limit_amount);
        dest.writeDouble(this.company_pay_amount);
        dest.writeInt(this.employee_pay_amount);
        dest.writeByte(this.is_over_budget ? (byte) 1 : (byte) 0);
        dest.writeString(this.over_budget_msg);
        // request_price is written as a double and comes right before the three use_* strings. The
        // constructor must read them in that same place.
        dest.writeDouble(this.request_price);
        dest.writeString(this.use_date);
        dest.writeString(this.use_begin_time);
        dest.writeString(this.use_end_time);
    }

    /**
     * Reads the sixteen values in exactly the order writeToParcel writes them. A mismatch in
     * order, or in the int, double, byte or string choice for any field, shifts every value read
     * after it.
     */
    protected CheckDinnerEntity(Parcel in) {
        this.err_msg_info = JSON.parseObject(in.readString(), BreakRuleNewResponse.ErrMsgInfoBean.class);
        this.err_type = in.readInt();
        this.err_code = in.readInt();
        this.err_msg = in.readString();
        this.is_exceed = in.readByte() != 0;
        this.exceed_msg = in.readString();
        this.single_limit_amount = in.readInt();
        this.day_limit_amount = in.readInt();
        this.company_pay_amount = in.readDouble();
        this.employee_pay_amount = in.readInt();
        this.is_over_budget = in.readByte() != 0;
        this.over_budget_msg = in.readString();
        this.request_price = in.readDouble();
        // The use date and the time window come last in both methods, after request_price.
        this.use_date = in.readString();
        this.use_begin_time = in.readString();
        this.use_end_time = in.readString();
    }

    public static final Creator<CheckDinnerEntity> CREATOR = new Creator<CheckDinnerEntity>() {
        @Override
        public CheckDinnerEntity createFromParcel(Parcel source) {
            return new CheckDinnerEntity(source);
        }

        @Override
        public CheckDinnerEntity[] newArray(int size) {
            return new CheckDinnerEntity[size];
        }
    };
}
