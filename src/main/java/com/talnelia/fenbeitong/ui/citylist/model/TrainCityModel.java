/*
 * Describes a train city or station for the same lists as other City types, grouping by the
 * initial of en_name and showing ch_name.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;

public class TrainCityModel implements City, Serializable {
    private String code;//城市或车站代码
    private String ch_name;
    private String en_name;//拼音
    private String station_spell;//简拼

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCh_name() {
        return ch_name;
    }

    public void setCh_name(String ch_name) {
        this.ch_name = ch_name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getStation_spell() {
        return station_spell;
    }

    public void setStation_spell(String station_spell) {
        this.station_spell = station_spell;
    }

    /**
     * Upper-cased first letter of en_name, as the list sections use.
     */
    @Override
    public String getSortString() {
        // For example en_name "shanghai" gives "S"; null or "" gives "#", and station_spell plays
        // no part.
        return en_name == null || en_name.length() == 0 ? "#" : en_name.substring(0, 1).toUpperCase();
    }

    @Override
    public String getName() {
        // Shows ch_name, so an item with only en_name set has a null name.
        return ch_name;
    }
}
