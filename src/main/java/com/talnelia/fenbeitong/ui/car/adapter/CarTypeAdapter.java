/*
 * Shows car-type names in a BaseQuickAdapter list. A chosen item is drawn in a different colour at
 * 16sp, and any other item at 14sp. A count badge next to each name appears only when its count is
 * positive.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;

import java.util.List;

public class CarTypeAdapter extends BaseQuickAdapter<PreCarEstimateResult.PriceInfoBean, BaseViewHolder> {

    public CarTypeAdapter(int layoutResId, List<PreCarEstimateResult.PriceInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreCarEstimateResult.PriceInfoBean item) {
        helper.setText(R.id.cartype_name, item.getName());
        // The TextView is fetched directly because the helper does not set text size.
        TextView tv = (TextView) helper.getView(R.id.cartype_name);
        if (item.isChooise()) {
            helper.setTextColor(R.id.cartype_name, mContext.getResources().getColor(R.color.color_ff8e22));
            tv.setTextSize(16);
        } else {
            helper.setTextColor(R.id.cartype_name, mContext.getResources().getColor(R.color.c004));
            tv.setTextSize(14);
        }
        // Appending "" turns the int count into text. Passing the int alone would be treated as a
        // resource id.
        helper.setText(R.id.choosee_count, item.getChooseCount() + "");
        // A count of 0 hides the badge, while 3 shows "3".
        helper.setVisible(R.id.choosee_count, item.getChooseCount() > 0 ? true : false);
    }

}
