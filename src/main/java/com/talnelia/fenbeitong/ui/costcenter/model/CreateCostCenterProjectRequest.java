/*
 * Holds the body sent to create or update a cost centre project: plain fields for the project
 * itself, plus three lists that name its managers, its staff members and its departments.
 * ManagerBean carries only an id and a name. MemberBean fills both the member and member_dept
 * lists and is Parcelable, so an entry can travel in an Intent or Bundle. Nothing here checks
 * values; callers fill every field through the setters.
 */
package com.talnelia.fenbeitong.ui.costcenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Body of the create and update cost centre project calls. state 1 on, 0 off; expired_state and
 * usable_range 2 on, 1 off; force_commit re-enables an expired project.
 */
public class CreateCostCenterProjectRequest {

    private String id;
    private String name;
    private String code;
    /**
     * An int, so a request whose state is never set carries 0, which the class comment gives as
     * off.
     */
    private int state;
    private String description;
    private String begin_date;
    private String end_date;
    /**
     * Both fields default to 0 when never set, and 0 is neither of the 2 and 1 values the class
     * comment lists, so an unset request carries a value outside that pair.
     */
    private int expired_state;
    private int usable_range;
    /**
     * Defaults to false, so an expired project is only re-enabled when a caller sets this to true.
     */
    private boolean force_commit;
    /**
     * Uses ManagerBean, which is not Parcelable, while the two member lists use the Parcelable
     * MemberBean.
     */
    private ArrayList<ManagerBean> manager;
    /**
     * Both lists are null until set, and each getter returns the held ArrayList itself, so adding
     * to the returned list changes the request.
     */
    private ArrayList<MemberBean> member;
    private ArrayList<MemberBean> member_dept;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getExpired_state() {
        return expired_state;
    }

    public void setExpired_state(int expired_state) {
        this.expired_state = expired_state;
    }

    public int getUsable_range() {
        return usable_range;
    }

    public void setUsable_range(int usable_range) {
        this.usable_range = usable_range;
    }

    public boolean isForce_commit() {
        return force_commit;
    }

    public void setForce_commit(boolean force_commit) {
        this.force_commit = force_commit;
    }

    public ArrayList<ManagerBean> getManager() {
        return manager;
    }

    public void setManager(ArrayList<ManagerBean> manager) {
        this.manager = manager;
    }

    public ArrayList<MemberBean> getMember() {
        return member;
    }

    public void setMember(ArrayList<MemberBean> member) {
        this.member = member;
    }

    public ArrayList<MemberBean> getMember_dept() {
        return member_dept;
    }

    public void setMember_dept(ArrayList<MemberBean> member_dept) {
        this.member_dept = member_dept;
    }

    /**
     * A plain id and name pair with no parcel support, so unlike MemberBean it cannot be put into
     * an Intent or Bundle as a Parcelable.
     */
    public static class ManagerBean {
        private String member_id;
        private String member_name;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }
    }

    /**
     * A staff member (staff true) or a department the project is open to; selected and showTitle
     * are list state of the member screens.
     */
    public static class MemberBean implements Parcelable {
        private String member_id;
        private String member_name;
        private String dept_name;
        private boolean staff;
        private boolean selected;
        private boolean showTitle;

        /**
         * No-arg constructor for building an entry by hand; CREATOR uses the Parcel constructor
         * below instead.
         */
        public MemberBean() {
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public boolean isStaff() {
            return staff;
        }

        public void setStaff(boolean staff) {
            this.staff = staff;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isShowTitle() {
            return showTitle;
        }

        public void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: three strings, then three
         * bytes. Each boolean comes back true for any non-zero byte, so a staff flag written as 1
         * reads as 1 != 0, which is true. Reordering either side would shift every later field.
         */
        protected MemberBean(Parcel in) {
            member_id = in.readString();
            member_name = in.readString();
            dept_name = in.readString();
            staff = in.readByte() != 0;
            selected = in.readByte() != 0;
            showTitle = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(member_id);
            dest.writeString(member_name);
            dest.writeString(dept_name);
            // Each boolean goes out as a single byte, 1 for true and 0 for false, because the
            // Parcel constructor reads it back with readByte.
            dest.writeByte((byte) (staff ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeByte((byte) (showTitle ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the fields is a file descriptor.
            return 0;
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild a MemberBean from a
         * parcel, including each entry of a typed list.
         */
        public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
            @Override
            public MemberBean createFromParcel(Parcel in) {
                return new MemberBean(in);
            }

            @Override
            public MemberBean[] newArray(int size) {
                return new MemberBean[size];
            }
        };
    }
}
