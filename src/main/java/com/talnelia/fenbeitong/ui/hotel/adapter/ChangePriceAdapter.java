/*
 * Lists settlement price changes by date, showing each date beside its old and new price. Both
 * prices are formatted to two decimals and prefixed with a currency sign. The caller supplies the
 * row layout, which must contain the three text views bound here.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.hotel.model.HotelErrorResult;

import java.util.List;

public class ChangePriceAdapter extends BaseQuickAdapter<HotelErrorResult.MsgDataBean.ChangePriceListBean, BaseViewHolder> {

    public ChangePriceAdapter(int layoutResId, List<HotelErrorResult.MsgDataBean.ChangePriceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelErrorResult.MsgDataBean.ChangePriceListBean item) {
        bindChangePrice(helper, item);
    }

    protected void bindChangePrice(BaseViewHolder holder, HotelErrorResult.MsgDataBean.ChangePriceListBean bean){
        holder.setText(R.id.tv_data, bean.getDate());
        // Old and new values go through the same PriceFormatUtil.twoDecimalFormat call, so the two
        // columns always share one number format.
        holder.setText(R.id.tv_old_price, "￥" + PriceFormatUtil.twoDecimalFormat(bean.getOld_settlement_price()));
        holder.setText(R.id.tv_new_price,"￥" + PriceFormatUtil.twoDecimalFormat(bean.getSettlement_price()) );
    }

}
