/*
 * Renders rows of a savings-order list, one SavingsListBean per row, with the layout id the
 * constructor receives. convert hands off to renderSavings. That method first sets the booker,
 * order amount, saved amount and start time. It then switches on the order type to pick an icon
 * and to fill the title and info texts from the matching part of the item's common JSON.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.dashboard.model.StatemnentSaveListBean;

/**
 * 省钱订单列表的适配器
 */
public class SavingsOrderAdapter extends BaseQuickAdapter<StatemnentSaveListBean.SavingsListBean, BaseViewHolder> {
    /**
     * The layout chosen by the caller must contain every view id that renderSavings writes to.
     */
    public SavingsOrderAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, StatemnentSaveListBean.SavingsListBean item) {
        renderSavings(helper, item);
    }

    protected void renderSavings(BaseViewHolder helper, StatemnentSaveListBean.SavingsListBean stateSaveData) {
        helper.setText(R.id.tv_book_name, "预订人:" + stateSaveData.getEmployeeName());
        helper.setText(R.id.tv_order_amount, "订单金额:￥" + stateSaveData.getOrderAmount());
        helper.setText(R.id.tv_order_save, "￥" + stateSaveData.getSaveAmount());
        // The start time is set before the switch so that case 11 can overwrite it with a
        // start~end date range; the other cases keep this single formatted date.
        helper.setText(R.id.tv_starttime, DateUtil.getMMDDHHmmCHWith0Date(stateSaveData.getStartTime()));
        // Each case needs getCommonJson() and the nested part it reads to be present: taxi for 3,
        // air for 7, hotel for 11, train for 15 and intlAir for 40. A type not listed here sets
        // none of the icon, title or info views.
        switch (stateSaveData.getOrderType()) {
            case 3:
                helper.setImageResource(R.id.iv_order_type, R.drawable.icon_home_car_normal);
                helper.setText(R.id.tv_title, stateSaveData.getCommonJson().getTaxi().getMessage());
                helper.setText(R.id.tv_info, stateSaveData.getCommonJson().getTaxi().getDepartureAddr()
                        + "-" + stateSaveData.getCommonJson().getTaxi().getArrivalAddr());
                break;
            case 7:
                helper.setImageResource(R.id.iv_order_type, R.drawable.icon_home_plane_normal);
                helper.setText(R.id.tv_title, stateSaveData.getStartCityName() + "-" + stateSaveData.getArrivalCityName());
                // Airline name and flight number are joined with no separator between them, so
                // "AB" and "123" give "AB123"; the case for type 40 below does the same.
                helper.setText(R.id.tv_info, stateSaveData.getCommonJson().getAir().getAirlineName() + stateSaveData.getCommonJson().getAir().getFlightNo());

                break;
            case 11:
                helper.setImageResource(R.id.iv_order_type, R.drawable.icon_home_hotel_normal);
                helper.setText(R.id.tv_title, stateSaveData.getCommonJson().getHotel().getHotelName());
                helper.setText(R.id.tv_info, stateSaveData.getCommonJson().getHotel().getHotelAddress());
                helper.setText(R.id.tv_starttime, DateUtil.getYYMMDDCHWithDate(stateSaveData.getStartTime()) + "~" + DateUtil.getYYMMDDCHWithDate(stateSaveData.getEndTime()));

                break;
            case 15:
                helper.setImageResource(R.id.iv_order_type, R.drawable.icon_home_train_normal);
                helper.setText(R.id.tv_title, stateSaveData.getStartCityName() + "-" + stateSaveData.getArrivalCityName());
                helper.setText(R.id.tv_info, stateSaveData.getCommonJson().getTrain().getTrainCode());


                break;
            case 40:
                helper.setImageResource(R.id.iv_order_type, R.drawable.icon_home_international_normal);
                helper.setText(R.id.tv_title, stateSaveData.getStartCityName() + "-" + stateSaveData.getArrivalCityName());
                helper.setText(R.id.tv_info, stateSaveData.getCommonJson().getIntlAir().getAirlineName() + stateSaveData.getCommonJson().getIntlAir().getFlightNo());

                break;
        }

    }
}
