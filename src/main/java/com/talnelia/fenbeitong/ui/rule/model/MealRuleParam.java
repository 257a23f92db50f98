/*
 * Plain holder for a meal rule's values, with only getters and setters and no Parcelable support.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MealRuleParam {

    private String id;
    private String name;
    /**
     * Field names and types match MealRule's, so values copy across one for one. There is no
     * employee_count here.
     */
    private BigDecimal dinner_frequency_limit_price;
    private BigDecimal dinner_everyday_limit_price;
    /**
     * Same nested shape as MealRule's list, an outer list of CarUsableTimeRange groups.
     */
    private List<ArrayList<CarUsableTimeRange>> timeRangeList;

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

    public BigDecimal getDinner_frequency_limit_price() {
        return dinner_frequency_limit_price;
    }

    public void setDinner_frequency_limit_price(BigDecimal dinner_frequency_limit_price) {
        this.dinner_frequency_limit_price = dinner_frequency_limit_price;
    }

    public BigDecimal getDinner_everyday_limit_price() {
        return dinner_everyday_limit_price;
    }

    public void setDinner_everyday_limit_price(BigDecimal dinner_everyday_limit_price) {
        this.dinner_everyday_limit_price = dinner_everyday_limit_price;
    }

    public List<ArrayList<CarUsableTimeRange>> getTimeRangeList() {
        return timeRangeList;
    }

    public void setTimeRangeList(List<ArrayList<CarUsableTimeRange>> timeRangeList) {
        this.timeRangeList = timeRangeList;
    }
}
