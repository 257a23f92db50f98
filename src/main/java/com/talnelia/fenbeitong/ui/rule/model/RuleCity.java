/*
 * Describes one selectable city: an id, a display name, a level, and two letter keys used to sort
 * and group cities alphabetically. jianpin and sort can arrive through setters or a Parcel, and
 * compareTo overwrites them on both cities each time it runs. Two cities are equal when their ids
 * are equal.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talnelia.fenbeitong.Utils.FirstLetterUtil;

public class RuleCity implements Parcelable, Comparable<RuleCity> {

    private String id;
    private String name;
    /**
     * Copied into RuleCitySection.newLev when a section wraps this city, and carried inside
     * SingleLevelCity groups.
     */
    private int lev;
    /**
     * Holds the first character of jianpin once compareTo has run, so it can serve as the letter a
     * city is grouped under.
     */
    private String sort;
    private String jianpin;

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

    public int getLev() {
        return lev;
    }

    public void setLev(int lev) {
        this.lev = lev;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getJianpin() {
        return jianpin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public RuleCity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match RuleCity(Parcel): id, name, lev, sort, jianpin.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.lev);
        dest.writeString(this.sort);
        dest.writeString(this.jianpin);
    }

    protected RuleCity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.lev = in.readInt();
        this.sort = in.readString();
        this.jianpin = in.readString();
    }

    public static final Creator<RuleCity> CREATOR = new Creator<RuleCity>() {
        @Override
        public RuleCity createFromParcel(Parcel source) {
            return new RuleCity(source);
        }

        @Override
        public RuleCity[] newArray(int size) {
            return new RuleCity[size];
        }
    };

    /**
     * Orders cities by the first letter of their names, filling in jianpin and sort on both sides.
     */
    @Override
    public int compareTo(RuleCity ruleCity) {
        // Overwrites any jianpin from JSON or a Parcel with the value FirstLetterUtil derives from
        // name. substring(0, 1) needs that value to be at least one character long.
        this.jianpin = FirstLetterUtil.getFirstLetter(this.name);
        this.sort = this.jianpin.substring(0, 1);
        ruleCity.setJianpin(FirstLetterUtil.getFirstLetter(ruleCity.getName()));
        ruleCity.setSort(ruleCity.getJianpin().substring(0, 1));
        String preJianpin = this.jianpin;
        String lastJianpin = ruleCity.getJianpin();
        // Compares only the first char. A city whose key starts with 'B' against one starting with
        // 'S' gives 66 - 83 = -17, so the first sorts earlier. Two cities sharing a first letter
        // compare as 0, whatever follows.
        return preJianpin.charAt(0) - lastJianpin.charAt(0);
    }

    /**
     * Compares only ids through TextUtils.equals, so two cities whose ids are both null count as
     * equal. The argument is cast straight to RuleCity.
     */
    @Override
    public boolean equals(Object obj) {
        return TextUtils.equals(this.id, ((RuleCity) obj).getId());
    }
}
