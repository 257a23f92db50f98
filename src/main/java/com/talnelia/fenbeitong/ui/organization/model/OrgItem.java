/*
 * One node of the organization tree. isStaff tells whether the node is a staff member or a
 * department, and fatherId, read from the JSON key parent_id, links it to its parent. It holds
 * fields from the server plus display and selection flags, and sameStaffs holds a nested list of
 * items. Being Parcelable, it is written field by field in writeToParcel and read back in the same
 * order by the Parcel constructor through CREATOR.
 */
package com.talnelia.fenbeitong.ui.organization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrgItem implements Parcelable {

    private String name;
    /**
     * fastjson maps the JSON key is_staff to this field, and parent_id to fatherId below.
     */
    @JSONField(name = "is_staff")
    private boolean isStaff;
    @JSONField(name = "parent_id")
    private String fatherId;
    private String id;
    private int staff_count;
    private int role_id;
    private String avatar;
    private String role_name;
    private String unit_name;

    private boolean isCurrentLevel;//当前层级的数据
    private boolean isSelect;
    /**
     * The name is pinned so the key stays is_manager, whatever accessor name fastjson would derive
     * from is_manager().
     */
    @JSONField(name = "is_manager")
    private boolean is_manager;

    private boolean isPersonLineShow;
    private boolean isRootSelect;//是否为最根条目。
    /**
     * isShowLine, isAllSelectStaff and isShowEmpty are not written to the Parcel, so after an item
     * is unparceled they come back as false.
     */
    private boolean isShowLine;
    private boolean isAllSelectStaff;
    private boolean isShowEmpty = false;

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    public boolean isShowEmpty() {
        return isShowEmpty;
    }

    public void setShowEmpty(boolean showEmpty) {
        isShowEmpty = showEmpty;
    }

    public boolean isAllSelectStaff() {
        return isAllSelectStaff;
    }

    public void setAllSelectStaff(boolean allSelectStaff) {
        isAllSelectStaff = allSelectStaff;
    }

    /**
     * Nested items are parceled recursively with the same CREATOR. A null list is written as null
     * and read back as null.
     */
    private List<OrgItem> sameStaffs;

    public boolean isPersonLineShow() {
        return isPersonLineShow;
    }

    public void setPersonLineShow(boolean personLineShow) {
        isPersonLineShow = personLineShow;
    }

    public boolean isRootSelect() {
        return isRootSelect;
    }

    public void setRootSelect(boolean rootSelect) {
        isRootSelect = rootSelect;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public boolean is_manager() {
        return is_manager;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public int getStaff_count() {
        return staff_count;
    }

    public void setStaff_count(int staff_count) {
        this.staff_count = staff_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public OrgItem() {
    }

    /**
     * Every field not passed here keeps its Java default: 0 for the counts, false for the flags,
     * null for avatar, role_name, unit_name and sameStaffs.
     */
    public OrgItem(String name, boolean isStaff, String fatherId, String id) {
        this.name = name;
        this.isStaff = isStaff;
        this.fatherId = fatherId;
        this.id = id;
    }

    public OrgItem(String name, boolean isStaff, String fatherId, String id, String unit_name) {
        this.name = name;
        this.isStaff = isStaff;
        this.fatherId = fatherId;
        this.id = id;
        this.unit_name = unit_name;
    }

    /**
     * Reads must follow writeToParcel exactly: name, isStaff, fatherId, id, staff_count, role_id,
     * avatar, role_name, five flag bytes, sameStaffs, and unit_name last. Any byte other than zero
     * counts as true.
     */
    protected OrgItem(Parcel in) {
        name = in.readString();
        isStaff = in.readByte() != 0;
        fatherId = in.readString();
        id = in.readString();
        staff_count = in.readInt();
        role_id = in.readInt();
        avatar = in.readString();
        role_name = in.readString();
        isCurrentLevel = in.readByte() != 0;
        isPersonLineShow = in.readByte() != 0;
        isSelect = in.readByte() != 0;
        isRootSelect = in.readByte() != 0;
        is_manager = in.readByte() != 0;
        // Each nested OrgItem goes back through createFromParcel, so the depth of nesting is
        // limited only by the data.
        sameStaffs = in.createTypedArrayList(CREATOR);
        unit_name = in.readString();
    }


    public static final Creator<OrgItem> CREATOR = new Creator<OrgItem>() {
        @Override
        public OrgItem createFromParcel(Parcel in) {
            return new OrgItem(in);
        }

        @Override
        public OrgItem[] newArray(int size) {
            return new OrgItem[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStaff() {
        return isStaff;
    }

    public void setStaff(boolean staff) {
        isStaff = staff;
    }

    public String getFatherId() {
        return fatherId;
    }

    public void setFatherId(String fatherId) {
        this.fatherId = fatherId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCurrentLevel() {
        return isCurrentLevel;
    }

    public void setCurrentLevel(boolean currentLevel) {
        isCurrentLevel = currentLevel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<OrgItem> getSameStaffs() {
        return sameStaffs;
    }

    public void setSameStaffs(List<OrgItem> sameStaffs) {
        this.sameStaffs = sameStaffs;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    /**
     * Only part of the state appears here. role_id, unit_name, is_manager and the line, root and
     * empty flags are left out, and sameStaffs is printed through each element's own toString.
     */
    @Override
    public String toString() {
        return "OrgItem{" +
                "name='" + name + '\'' +
                ", isStaff=" + isStaff +
                ", fatherId='" + fatherId + '\'' +
                ", id='" + id + '\'' +
                ", staff_count=" + staff_count +
                ", avatar='" + avatar + '\'' +
                ", role_name='" + role_name + '\'' +
                ", isCurrentLevel=" + isCurrentLevel +
                ", isSelect=" + isSelect +
                ", sameStaffs=" + sameStaffs +
                '}';
    }

    /**
     * 0 because the item holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (isStaff ? 1 : 0));
        dest.writeString(fatherId);
        dest.writeString(id);
        dest.writeInt(staff_count);
        dest.writeInt(role_id);
        dest.writeString(avatar);
        dest.writeString(role_name);
        dest.writeByte((byte) (isCurrentLevel ? 1 : 0));
        dest.writeByte((byte) (isPersonLineShow ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isRootSelect ? 1 : 0));
        dest.writeByte((byte) (is_manager ? 1 : 0));
        dest.writeTypedList(sameStaffs);
        dest.writeString(unit_name);
    }
}
