/*
 * Holds the hotel search filters and mirrors most of them, as strings, into the key/value
 * parameter map of BaseRequestBean. A mirroring setter stores the field and then calls changeEntry
 * with the wire key, turning numbers into text with +"". The remove methods and removeParam delete
 * a key through getParamsMap(). Getters read the fields, while the map holds only what has passed
 * through changeEntry, so the two agree only for values changed through the mirroring setters. The
 * coordinate setters add or remove their key depending on the value given.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import com.talnelia.fenbeitong.ui.base.BaseRequestBean;

import java.math.BigDecimal;

public class HotelSearchRequest extends BaseRequestBean {
    //搜索的关键字
    private String search_txt;
    //用户选择的城市名字
    private String city_name;
    //用户选择的城市code
    private String city_code;
    private String begin;
    private String end;
    // 热门商圈名称
    private String hot_spot;
    // 用户选择的区code
    private String code;
    private String district_code;
    private boolean first_search;
    /**
     * Only stores the field: no search_txt entry goes into the parameter map, unlike keyword,
     * which setKeyword does mirror.
     */
    public String getSearch_txt() {
        return search_txt;
    }

    public void setSearch_txt(String search_txt) {
        this.search_txt = search_txt;
    }

    //卡卷推广
    private String campaign_id;

    public String getCampaign_id() {return campaign_id;}

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
        changeEntry("campaign_id",campaign_id);}
    //区域对象
    private String site_type;

    public String getSite_type() {
        return site_type;
    }

    public void setSite_type(String site_type) {
        this.site_type = site_type;
        changeEntry("site_type",site_type);
    }
    //区域信息
    private String site_value;

    public String getSite_value() {
        return site_value;
    }

    public void setSite_value(String site_value) {
        this.site_value = site_value;
        changeEntry("site_value",site_value);
    }

    public boolean isLocationPoi() {
        return isLocationPoi;
    }

    /**
     * isLocationPoi lives only on the object, starting as false; no shown code puts it into the
     * parameter map.
     */
    public void setLocationPoi(boolean locationPoi) {
        isLocationPoi = locationPoi;
    }
    private int query_flags;
    //用户选择的附近的经纬度
    private BigDecimal lat;
    private BigDecimal lng;
    //用户当前经纬度
    private BigDecimal point_lat;
    private BigDecimal point_lng;
    //查询半径
    private BigDecimal radius;

    public int getQuery_flags() {
        return query_flags;
    }

    /**
     * query_flags goes to the map as decimal text, e.g. 3 becomes "3".
     */
    public void setQuery_flags(int query_flags) {
        this.query_flags = query_flags;
        changeEntry("query_flags",query_flags+"");
    }
    public String getCode() {
        return code;
    }
    /**
     * The +"" conversion passes a null code on as the four-character text null;
     * removeParam("code") is the way to drop the key.
     */
    public void setCode(String code) {
        this.code = code;
        changeEntry("code",code+"");
    }
    public String getDistrict_code() {
        return district_code;
    }
    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
        changeEntry("district_code",district_code+"");
    }
    public boolean isFirst_search() {
        return first_search;
    }
    public void setFirst_search(boolean first_search) {
        this.first_search = first_search;
        changeEntry("first_search",first_search+"");
    }
    private boolean isLocationPoi = false;
    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
        changeEntry("city_name",city_name);
    }
    public int getDayCount() {
        return dayCount;
    }

    /**
     * dayCount is stored on the object only and is never passed to changeEntry.
     */
    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public String getCity_code() {
        return city_code;
    }
    public void setCity_code(String city_code) {
        this.city_code = city_code;
        changeEntry("city_code",city_code);
    }
    public String getBegin() {
        return begin;
    }
    public void setBegin(String begin) {
        this.begin = begin;
        changeEntry("begin",begin);
    }
    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
        changeEntry("end",end);
    }

    public String getKeyword() {
        return keyword;
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        changeEntry("keyword",keyword);
    }
    public String getStar_rated() {
        return star_rated;
    }
    public void setStar_rated(String star_rated) {
        this.star_rated = star_rated;
        changeEntry("star_rated",star_rated);
    }
    /**
     * Drops the star_rated key from the map; the star_rated field keeps its value, so
     * getStar_rated still returns the last one set.
     */
    public void removeStar_rated(){
        getParamsMap().remove("star_rated");
    }
    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
        changeEntry("brands",brands);
    }
    /**
     * Clears the field and the map key together, so getBrands returns null and no brands entry
     * remains in the map.
     */
    public void removeBrands(){
        brands=null;
        getParamsMap().remove("brands");
    }
    public String getHot_spot() {
        return hot_spot;
    }
    public void setHot_spot(String hot_spot) {
        this.hot_spot = hot_spot;
        changeEntry("hot_spot",hot_spot);
    }
    public void removeHot_spot(){
        hot_spot=null;
        getParamsMap().remove("hot_spot");
    }
    /**
     * Writes any key straight through changeEntry without touching a field, so no getter sees keys
     * set this way; removeParam is its counterpart and also backs the coordinate setters below.
     */
    public void setParam(String key,String val) {
        changeEntry(key, val);
    }
    public void removeParam(String key){
        getParamsMap().remove(key);
    }



    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
        changeEntry("sort",sort);
    }

    public int getPrice_from() {
        return price_from;
    }

    public void setPrice_from(int price_from) {
        this.price_from = price_from;
        changeEntry("price_from",price_from+"");
    }

    public int getPrice_to() {
        return price_to;
    }

    public void setPrice_to(int price_to) {
        this.price_to = price_to;
        changeEntry("price_to",price_to+"");
    }

    public int getPage() {
        return page;
    }

    /**
     * page and page_size are converted like the other ints, e.g. page 2 becomes "2".
     */
    public void setPage(int page) {
        this.page = page;
        changeEntry("page",page+"");
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
        changeEntry("page_size",page_size+"");
    }

    public BigDecimal getPoint_lat() {
        return point_lat;
    }

    /**
     * The key is kept only when the integer part is non-zero, because intValue() truncates. For
     * example, 39.91 gives 39 and is sent as "39.91" through toPlainString, which never uses
     * exponent form. A value of null, 0 or 0.4 leaves no point_lat entry and removes any earlier
     * one.
     */
    public void setPoint_lat(BigDecimal point_lat) {
        this.point_lat = point_lat;
        if(point_lat!=null&&point_lat.intValue()!=0) {
            changeEntry("point_lat", point_lat.toPlainString());
        }
        else{
            removeParam("point_lat");
        }
    }

    public BigDecimal getPoint_lng() {
        return point_lng;
    }

    /**
     * Same rule as setPoint_lat, applied to point_lng.
     */
    public void setPoint_lng(BigDecimal point_lng) {
        this.point_lng = point_lng;
        if(point_lng!=null&&point_lng.intValue()!=0) {
            changeEntry("point_lng", point_lng.toPlainString());
        }
        else{
            removeParam("point_lng");
        }
    }

    public BigDecimal getLat() {
        return lat;
    }

    /**
     * Same truncation rule for the chosen latitude: 0.7 gives intValue 0, so the lat key is
     * removed rather than sent.
     */
    public void setLat(BigDecimal lat) {
        this.lat = lat;
        if(lat!=null&&lat.intValue()!=0){
            changeEntry("lat", lat.toPlainString());
        }
        else{
            removeParam("lat");
        }
    }

    public BigDecimal getLng() {
        return lng;
    }

    public void setLng(BigDecimal lng) {
        this.lng = lng;
        if(lng!=null&&lng.intValue()!=0){
            changeEntry("lng", lng.toPlainString());
        }
        else{
            removeParam("lng");
        }
    }

    public BigDecimal getRadius() {
        return radius;
    }
    /**
     * Unlike the coordinate setters, this uses BigDecimal.toString through +"" and never removes
     * the key on null or zero; removeRadius clears both the field and the key.
     */
    public void setRadius(BigDecimal radius) {
        this.radius = radius;
        changeEntry("radius",radius+"");
    }
    public void removeRadius(){
        radius=null;
        getParamsMap().remove("radius");
    }

    //搜索的关键字
    private String keyword;
    private int dayCount;
    //星级限制
    private String star_rated;
    //品牌限制
    private String brands;
    private int price_from;
    private int price_to;
    private int page;
    private int page_size;
    private String sort;

}
