/*
 * Holds one employee, with the departments the employee belongs to held both as Org objects and as
 * a list of names, and lets Android pass it between components as a Parcelable. writeToParcel and
 * the protected Parcel constructor must handle the five fields in the same order: id, name,
 * orgUnitIds, orgUnitNames, orgs. The nested Org repeats the pattern for its own id and name. The
 * outer class writes and reads its Org list through Org's own parcel methods and CREATOR.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An employee a rule applies to, with the departments (org units) the employee belongs to.
 */
public class RuleEmployee implements Parcelable {

    private String id;
    private String name;
    /**
     * A single String beside the two lists; the class neither splits it nor checks it against
     * orgs.
     */
    private String orgUnitIds;
    /**
     * Both lists start empty rather than null, so a new instance can be looped over at once; the
     * setters and the Parcel constructor replace them with whatever they are given.
     */
    private List<String> orgUnitNames = new ArrayList<>();
    private List<Org> orgs = new ArrayList<>();

    public RuleEmployee() {
    }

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

    public String getOrgUnitIds() {
        return orgUnitIds;
    }

    public void setOrgUnitIds(String orgUnitIds) {
        this.orgUnitIds = orgUnitIds;
    }

    public List<String> getOrgUnitNames() {
        return orgUnitNames;
    }

    public void setOrgUnitNames(List<String> orgUnitNames) {
        this.orgUnitNames = orgUnitNames;
    }

    public List<Org> getOrgs() {
        return orgs;
    }

    public void setOrgs(List<Org> orgs) {
        this.orgs = orgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.orgUnitIds);
        dest.writeStringList(this.orgUnitNames);
        // writeTypedList writes each Org through Org.writeToParcel, so Org must stay Parcelable.
        dest.writeTypedList(this.orgs);
    }

    protected RuleEmployee(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.orgUnitIds = in.readString();
        this.orgUnitNames = in.createStringArrayList();
        // Org.CREATOR rebuilds each Org; this read comes last to match writeTypedList being the
        // last write.
        this.orgs = in.createTypedArrayList(Org.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling;
     * createFromParcel delegates to the protected constructor above.
     */
    public static final Parcelable.Creator<RuleEmployee> CREATOR = new Parcelable.Creator<RuleEmployee>() {
        @Override
        public RuleEmployee createFromParcel(Parcel source) {
            return new RuleEmployee(source);
        }

        @Override
        public RuleEmployee[] newArray(int size) {
            return new RuleEmployee[size];
        }
    };

    /**
     * A department of the employee.
     */
    public static class Org implements Parcelable {

        private String id;
        private String name;

        public Org() {
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
        }

        protected Org(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<Org> CREATOR = new Parcelable.Creator<Org>() {
            @Override
            public Org createFromParcel(Parcel source) {
                return new Org(source);
            }

            @Override
            public Org[] newArray(int size) {
                return new Org[size];
            }
        };
    }
}
