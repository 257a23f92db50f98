/*
 * Binds one busy-season price row per item. The row's area names are joined by commas into the
 * city text, and the price is shown after a yuan sign. The date-range line appears only when the
 * adapter was built with rule type 2 and the row has date ranges. The rule type is fixed at
 * construction, so one adapter instance serves a single rule type.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.model.HotelPriceRuleInfo;

public class BusySeasonPriceAdapter extends BaseQuickAdapter {

      /**
       * Set once in the constructor; only the value 2 turns on the date line in bindBusySeason.
       */
      int ruleType;

    public BusySeasonPriceAdapter(int layoutResId,int ruleType) {
        super(layoutResId);
        this.ruleType=ruleType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object data) {
        // Items must be BusySeasonPriceListBean; any other item type fails this cast.
        bindBusySeason(helper,(HotelPriceRuleInfo.PriceLimitInfoBean.BusySeasonPriceListBean)data);
    }

    protected void bindBusySeason(BaseViewHolder helper,HotelPriceRuleInfo.PriceLimitInfoBean.BusySeasonPriceListBean busySeasonPriceList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < busySeasonPriceList.getAreaNames().size(); j++) {
            stringBuilder.append(busySeasonPriceList.getAreaNames().get(j) + ",");
        }
        // Trims the trailing comma: names ["A","B"] build "A,B," and show "A,B", and an empty list
        // shows "".
        helper.setText(R.id.tv_city, stringBuilder.length() > 0 ? stringBuilder.substring(0,stringBuilder.length()-1) : "");
        helper.setText(R.id.tv_hotel_price,"￥"+busySeasonPriceList.getPrice());

      if (busySeasonPriceList.getDateRanges() != null) {
          for (int k = 0; k < busySeasonPriceList.getDateRanges().size(); k++) {
              Log.d("BusySeasonPrice",busySeasonPriceList.getAreaNames()+busySeasonPriceList.getDateRanges().get(k)+"type"+ruleType);

          }
      }

                if (ruleType == 2) {
                    StringBuilder sb = new StringBuilder();
                    if (busySeasonPriceList.getDateRanges() != null) {
                        for (int j = 0; j < busySeasonPriceList.getDateRanges().size(); j++) {
                            sb.append(busySeasonPriceList.getDateRanges().get(j) + ",");
                        }
                        // Visibility is set explicitly in every branch because a recycled row may
                        // still carry the state of the item it showed before.
                        helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_date,sb.length() > 0 ? sb.substring(0,sb.length()-1) : "");
                    }else{
                        helper.getView(R.id.tv_date).setVisibility(View.GONE);
                    }

                } else {
                    helper.getView(R.id.tv_date).setVisibility(View.GONE);
                }

    }

}
