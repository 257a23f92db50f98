/*
 * Parcelable holder of 25 int values, one per public_ or company_ area, where the comment on
 * public_takeaway marks that one as a permission. The Parcel constructor and writeToParcel move
 * every field as a readInt/writeInt pair in one fixed order, and CREATOR rebuilds instances from
 * that stream. The two lists must change together, since a field added to one and not the other
 * shifts every later value into the wrong field. The no-arg constructor leaves all values at 0
 * until setters fill them.
 */
package com.talnelia.fenbeitong.ui.login.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthInfoBean implements Parcelable {
    /**
     * Android uses this to rebuild instances: createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<AuthInfoBean> CREATOR = new Parcelable.Creator<AuthInfoBean>() {
        @Override
        public AuthInfoBean createFromParcel(Parcel in) {
            return new AuthInfoBean(in);
        }

        @Override
        public AuthInfoBean[] newArray(int size) {
            return new AuthInfoBean[size];
        }
    };

    /**
     * Declaration order differs from parcel order: public_takeaway is declared last but is read
     * and written eighth, right after public_dinner.
     */
    private int public_air;
    private int public_intl_air;
    private int public_hotel;
    private int public_train;
    private int public_taxi;
    private int public_mall;
    private int public_dinner;
    private int company_org_manage;
    private int company_role_manage;
    private int company_costcenter_manage;
    private int company_auth_manage;
    private int company_apply_config;
    private int company_apply_order;
    private int company_rule_manage;
    private int company_budget_manage;
    private int company_recommend_config;
    private int company_message_receive;
    private int company_message_consume_view;
    private int company_dashboard_view;
    private int company_order_view;
    private int company_info_manage;
    private int company_dashboard_config;
    private int company_bind;
    private int company_message_apply_view;

    /**
     * Parcel slot 8 of 25; toString does not print it.
     */
    private int public_takeaway; // 外卖权限
    /**
     * company_dashboard_config is parcel slot 23 and the last field toString prints; its accessors
     * sit first, apart from the other company_ ones.
     */
    public int getCompany_dashboard_config() {
        return company_dashboard_config;
    }

    public void setCompany_dashboard_config(int company_dashboard_config) {
        this.company_dashboard_config = company_dashboard_config;
    }

    /**
     * public_air is parcel slot 1, the first int read and written.
     */
    public int getPublic_air() {
        return public_air;
    }

    public void setPublic_air(int public_air) {
        this.public_air = public_air;
    }

    /**
     * Parcel slot 2 of 25.
     */
    public int getPublic_intl_air() {
        return public_intl_air;
    }

    public void setPublic_intl_air(int public_intl_air) {
        this.public_intl_air = public_intl_air;
    }

    /**
     * Parcel slot 3 of 25.
     */
    public int getPublic_hotel() {
        return public_hotel;
    }

    public void setPublic_hotel(int public_hotel) {
        this.public_hotel = public_hotel;
    }

    /**
     * Parcel slot 4; its setter comes after the public_takeaway accessors, not directly below this
     * getter.
     */
    public int getPublic_train() {
        return public_train;
    }

    /**
     * Accessors for the slot-8 field, the only field with a declaration comment.
     */
    public int getPublic_takeaway() {
        return public_takeaway;
    }

    public void setPublic_takeaway(int public_takeaway) {
        this.public_takeaway = public_takeaway;
    }

    public void setPublic_train(int public_train) {
        this.public_train = public_train;
    }

    /**
     * Parcel slot 5 of 25.
     */
    public int getPublic_taxi() {
        return public_taxi;
    }

    public void setPublic_taxi(int public_taxi) {
        this.public_taxi = public_taxi;
    }

    /**
     * Parcel slot 6 of 25.
     */
    public int getPublic_mall() {
        return public_mall;
    }

    public void setPublic_mall(int public_mall) {
        this.public_mall = public_mall;
    }

    /**
     * Parcel slot 7, the last public_ field before public_takeaway.
     */
    public int getPublic_dinner() {
        return public_dinner;
    }

    public void setPublic_dinner(int public_dinner) {
        this.public_dinner = public_dinner;
    }

    /**
     * company_org_manage opens the company_ block at parcel slot 9.
     */
    public int getCompany_org_manage() {
        return company_org_manage;
    }

    public void setCompany_org_manage(int company_org_manage) {
        this.company_org_manage = company_org_manage;
    }

    /**
     * Parcel slot 10 of 25.
     */
    public int getCompany_role_manage() {
        return company_role_manage;
    }

    public void setCompany_role_manage(int company_role_manage) {
        this.company_role_manage = company_role_manage;
    }

    /**
     * Parcel slot 11 of 25.
     */
    public int getCompany_costcenter_manage() {
        return company_costcenter_manage;
    }

    public void setCompany_costcenter_manage(int company_costcenter_manage) {
        this.company_costcenter_manage = company_costcenter_manage;
    }

    /**
     * Parcel slot 12 of 25.
     */
    public int getCompany_auth_manage() {
        return company_auth_manage;
    }

    public void setCompany_auth_manage(int company_auth_manage) {
        this.company_auth_manage = company_auth_manage;
    }

    /**
     * Parcel slot 13 of 25.
     */
    public int getCompany_apply_config() {
        return company_apply_config;
    }

    public void setCompany_apply_config(int company_apply_config) {
        this.company_apply_config = company_apply_config;
    }

    /**
     * Parcel slot 14 of 25.
     */
    public int getCompany_apply_order() {
        return company_apply_order;
    }

    public void setCompany_apply_order(int company_apply_order) {
        this.company_apply_order = company_apply_order;
    }

    /**
     * Parcel slot 15 of 25.
     */
    public int getCompany_rule_manage() {
        return company_rule_manage;
    }

    public void setCompany_rule_manage(int company_rule_manage) {
        this.company_rule_manage = company_rule_manage;
    }

    /**
     * Parcel slot 16 of 25.
     */
    public int getCompany_budget_manage() {
        return company_budget_manage;
    }

    public void setCompany_budget_manage(int company_budget_manage) {
        this.company_budget_manage = company_budget_manage;
    }

    /**
     * Parcel slot 17 of 25.
     */
    public int getCompany_recommend_config() {
        return company_recommend_config;
    }

    public void setCompany_recommend_config(int company_recommend_config) {
        this.company_recommend_config = company_recommend_config;
    }

    /**
     * Parcel slot 18 of 25.
     */
    public int getCompany_message_receive() {
        return company_message_receive;
    }

    public void setCompany_message_receive(int company_message_receive) {
        this.company_message_receive = company_message_receive;
    }

    /**
     * Parcel slot 19 of 25.
     */
    public int getCompany_message_consume_view() {
        return company_message_consume_view;
    }

    public void setCompany_message_consume_view(int company_message_consume_view) {
        this.company_message_consume_view = company_message_consume_view;
    }

    /**
     * Parcel slot 20 of 25.
     */
    public int getCompany_dashboard_view() {
        return company_dashboard_view;
    }

    public void setCompany_dashboard_view(int company_dashboard_view) {
        this.company_dashboard_view = company_dashboard_view;
    }

    /**
     * Parcel slot 21 of 25.
     */
    public int getCompany_order_view() {
        return company_order_view;
    }

    public void setCompany_order_view(int company_order_view) {
        this.company_order_view = company_order_view;
    }

    /**
     * Parcel slot 22; in toString it is followed only by company_dashboard_config.
     */
    public int getCompany_info_manage() {
        return company_info_manage;
    }

    public void setCompany_info_manage(int company_info_manage) {
        this.company_info_manage = company_info_manage;
    }

    /**
     * company_bind is parcel slot 24; it is parcelled but not printed by toString.
     */
    public int getCompany_bind() {
        return company_bind;
    }

    public void setCompany_bind(int company_bind) {
        this.company_bind = company_bind;
    }

    /**
     * Parcel slot 25, the last value read and written; toString does not print it either.
     */
    public int getCompany_message_apply_view() {
        return company_message_apply_view;
    }

    public void setCompany_message_apply_view(int company_message_apply_view) {
        this.company_message_apply_view = company_message_apply_view;
    }

    /**
     * Leaves every field at 0 until a setter assigns it.
     */
    public AuthInfoBean() {
    }

    /**
     * Reads 25 ints in exactly writeToParcel's order. A stream written in another order or with a
     * different count silently assigns values to the wrong fields, because every value is a plain
     * int.
     */
    protected AuthInfoBean(Parcel in) {
        public_air = in.readInt();
        public_intl_air = in.readInt();
        public_hotel = in.readInt();
        public_train = in.readInt();
        public_taxi = in.readInt();
        public_mall = in.readInt();
        public_dinner = in.readInt();
        public_takeaway = in.readInt();
        company_org_manage = in.readInt();
        company_role_manage = in.readInt();
        company_costcenter_manage = in.readInt();
        company_auth_manage = in.readInt();
        company_apply_config = in.readInt();
        company_apply_order = in.readInt();
        company_rule_manage = in.readInt();
        company_budget_manage = in.readInt();
        company_recommend_config = in.readInt();
        company_message_receive = in.readInt();
        company_message_consume_view = in.readInt();
        company_dashboard_view = in.readInt();
        company_order_view = in.readInt();
        company_info_manage = in.readInt();
        company_dashboard_config = in.readInt();
        company_bind = in.readInt();
        company_message_apply_view = in.readInt();
    }

    /**
     * 0 because only ints are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted, so the output is always the same 25 ints in slot order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(public_air);
        dest.writeInt(public_intl_air);
        dest.writeInt(public_hotel);
        dest.writeInt(public_train);
        dest.writeInt(public_taxi);
        dest.writeInt(public_mall);
        dest.writeInt(public_dinner);
        dest.writeInt(public_takeaway);
        dest.writeInt(company_org_manage);
        dest.writeInt(company_role_manage);
        dest.writeInt(company_costcenter_manage);
        dest.writeInt(company_auth_manage);
        dest.writeInt(company_apply_config);
        dest.writeInt(company_apply_order);
        dest.writeInt(company_rule_manage);
        dest.writeInt(company_budget_manage);
        dest.writeInt(company_recommend_config);
        dest.writeInt(company_message_receive);
        dest.writeInt(company_message_consume_view);
        dest.writeInt(company_dashboard_view);
        dest.writeInt(company_order_view);
        dest.writeInt(company_info_manage);
        dest.writeInt(company_dashboard_config);
        dest.writeInt(company_bind);
        dest.writeInt(company_message_apply_view);
    }

    /**
     * Prints 22 of the 25 fields in declaration order; public_takeaway, company_bind and
     * company_message_apply_view do not appear.
     */
    @Override
    public String toString() {
        return "AuthInfoBean{" +
                "public_air=" + public_air +
                ", public_intl_air=" + public_intl_air +
                ", public_hotel=" + public_hotel +
                ", public_train=" + public_train +
                ", public_taxi=" + public_taxi +
                ", public_mall=" + public_mall +
                ", public_dinner=" + public_dinner +
                ", company_org_manage=" + company_org_manage +
                ", company_role_manage=" + company_role_manage +
                ", company_costcenter_manage=" + company_costcenter_manage +
                ", company_auth_manage=" + company_auth_manage +
                ", company_apply_config=" + company_apply_config +
                ", company_apply_order=" + company_apply_order +
                ", company_rule_manage=" + company_rule_manage +
                ", company_budget_manage=" + company_budget_manage +
                ", company_recommend_config=" + company_recommend_config +
                ", company_message_receive=" + company_message_receive +
                ", company_message_consume_view=" + company_message_consume_view +
                ", company_dashboard_view=" + company_dashboard_view +
                ", company_order_view=" + company_order_view +
                ", company_info_manage=" + company_info_manage +
                ", company_dashboard_config=" + company_dashboard_config +
                '}';
    }
}
