/*
 * Collects the parameters of a search request: text, region codes, brand and category filters,
 * sorting, paging and an aggregation flag. Each setter stores the value in its field and also
 * passes it, keyed by the field name, to a method inherited from BaseRequestBean: changeEntry for
 * single values converted to text, changeList for the brand names and changeListInteger for the
 * category codes. Only setter calls reach those inherited methods, so a field left at its default
 * is never passed on.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import com.talnelia.fenbeitong.ui.base.BaseRequestBean;

import java.util.List;

/**
 * 请求类
 */

public class SearchPurchaseRequest extends BaseRequestBean {

    //查询语句
    private String query;
    //省份编码
    private int province;
    //城市编码
    private int city;
    //国家
    private int country;
    //乡镇
    private int town;
    //采购内容
    private boolean check_purchase;
    //品牌
    private List<String> brand_names;
    //类目编码
    private List<Integer> category_codes;
    //排序方式
    private int sort_by;
    //升序降序
    private String order;
    //分页大小
    private int page_size;
    //页数
    private int page_num;
    //是否需要聚合信息
    private boolean need_aggregate;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
        // query is passed on unchanged, so a null query reaches changeEntry as null, whereas the
        // numeric setters always pass a string.
        changeEntry("query", query);
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
        // String.valueOf turns the int into its decimal text; for example, setProvince(11) passes
        // "11" under the key "province".
        changeEntry("province", String.valueOf(province));
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
        changeEntry("city", String.valueOf(city));
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
        changeEntry("country", String.valueOf(country));
    }

    public int getTown() {
        return town;
    }

    public void setTown(int town) {
        this.town = town;
        changeEntry("town", String.valueOf(town));
    }

    public boolean isCheck_purchase() {
        return check_purchase;
    }

    public void setCheck_purchase(boolean check_purchase) {
        this.check_purchase = check_purchase;
        // Booleans are passed as the text "true" or "false".
        changeEntry("check_purchase", String.valueOf(check_purchase));
    }

    public List<String> getBrand_name() {
        return brand_names;
    }

    /**
     * The method names are singular, but the field and key are brand_names; the field holds the
     * caller's list itself.
     */
    public void setBrand_name(List<String> brand_names) {
        this.brand_names = brand_names;
        changeList("brand_names", brand_names);
    }

    public List<Integer> getCategory_code() {
        return category_codes;
    }

    /**
     * The integer codes go through changeListInteger rather than changeList, under the key
     * category_codes.
     */
    public void setCategory_code(List<Integer> category_codes) {
        this.category_codes = category_codes;
        changeListInteger("category_codes", category_codes);
    }

    public int getSort_by() {
        return sort_by;
    }

    public void setSort_by(int sort_by) {
        this.sort_by = sort_by;
        changeEntry("sort_by", String.valueOf(sort_by));
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
        changeEntry("order", order);
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
        changeEntry("page_size", String.valueOf(page_size));
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
        changeEntry("page_num", String.valueOf(page_num));
    }

    public boolean isNeed_aggregat() {
        return need_aggregate;
    }

    /**
     * The method names read need_aggregat, but the field and the key are need_aggregate.
     */
    public void setNeed_aggregat(boolean need_aggregat) {
        this.need_aggregate = need_aggregat;
        changeEntry("need_aggregate", String.valueOf(need_aggregat));
    }
}
