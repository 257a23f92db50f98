/*
 * One row of a sectioned list: the SectionEntity constructor marks it as a header with its text,
 * while item rows carry a car type name and one price list entry, both set after construction.
 */
package com.talnelia.fenbeitong.ui.car.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CarTypeAllModel extends SectionEntity {
    private String carTypeName;
    private PreCarEstimateResult.PriceInfoBean.PriceListBean mPriceListBean;

    public CarTypeAllModel(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public PreCarEstimateResult.PriceInfoBean.PriceListBean getPriceListBean() {
        return mPriceListBean;
    }

    public void setPriceListBean(PreCarEstimateResult.PriceInfoBean.PriceListBean priceListBean) {
        mPriceListBean = priceListBean;
    }
}
