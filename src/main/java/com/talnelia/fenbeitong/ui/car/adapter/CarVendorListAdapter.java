/*
 * Fills item_car_vendor rows from fare estimates and highlights the one vendor whose id matches
 * the id given at construction. That row gets a tick, a different name colour and a "select" icon
 * chosen by vendor id. Prices are split at the decimal point into two text sizes. The waiting-time
 * line treats durations of -1 and -2 as special cases.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

/**
 * 车辆类型
 */

public class CarVendorListAdapter extends BaseQuickAdapter<PreCarEstimateResult.PriceInfoBean.PriceListBean,BaseViewHolder>{
    /**
     * Set only in the constructor; any entry whose vendor id equals it is drawn as selected.
     */
    private int currentVendorId;

    public CarVendorListAdapter(List<PreCarEstimateResult.PriceInfoBean.PriceListBean> ts, int currentVendorId) {
        super(R.layout.item_car_vendor, ts);
        this.currentVendorId = currentVendorId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PreCarEstimateResult.PriceInfoBean.PriceListBean bean){
        // If building the price span throws, the stack trace is printed and text_price is not
        // updated in this pass, while the rest of the row is still bound.
        try {
            if(bean.getPrice_str().contains(".")) {
                SpannableString spannableString = new SpannableString(bean.getPrice_str());
                int index = bean.getPrice_str().indexOf(".");
                // The integer part is drawn at 28sp and the decimals at 14sp. For "45.00" the
                // index is 2, so "45" is large and ".00" is small.
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext ,28)),
                        0,index,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext ,14)),
                        index,bean.getPrice_str().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.text_price, spannableString);
            }else{
                helper.setText(R.id.text_price, bean.getPrice_str());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.text_vendor_name,bean.getVendor_name());
        // The description text is always set, while its visibility is decided separately by
        // StringUtil.isEmpty.
        helper.setText(R.id.text_vendor_desc,""+bean.getDesciption());
        helper.setVisible(R.id.text_vendor_desc,!StringUtil.isEmpty(bean.getDesciption()));
        helper.setVisible(R.id.img_tick,bean.getVendor_id() == currentVendorId);

        // The selected row uses colour c002 and the vendor's select icon; every other row uses
        // c004 and the default icon.
        if(bean.getVendor_id() == currentVendorId){
            helper.setTextColor(R.id.text_vendor_name,mContext.getResources().getColor(R.color.c002));
            helper.setImageResource(R.id.icon_vendor,getVendorIconSelectDrawableRes(bean.getVendor_id()));
        }else {
            helper.setTextColor(R.id.text_vendor_name,mContext.getResources().getColor(R.color.c004));
            helper.setImageResource(R.id.icon_vendor,getVendorIconDefaultDrawableRes(bean.getVendor_id()));
        }

        helper.setVisible(R.id.tag_kuai,bean.isHas_fast());
        helper.setVisible(R.id.tag_sheng,bean.isHas_economize());

        // -1 shows "附近暂无可用车辆" and -2 shows "暂无接驾时间", both in grey with the minutes hidden. Any
        // other value shows minutes, so a duration of 5 becomes "5分钟".
        if(bean.getDuration() == -1){
            helper.setVisible(R.id.waiting_time,false);
            helper.setTextColor(R.id.is_exist_waiting_time, mContext.getResources().getColor(R.color.color_cccccc));
            helper.setText(R.id.is_exist_waiting_time,"附近暂无可用车辆");
        }else if(bean.getDuration() == -2){
            helper.setVisible(R.id.waiting_time,false);
            helper.setTextColor(R.id.is_exist_waiting_time, mContext.getResources().getColor(R.color.color_cccccc));
            helper.setText(R.id.is_exist_waiting_time,"暂无接驾时间");
        }else{
            helper.setVisible(R.id.waiting_time,true);
            helper.setText(R.id.is_exist_waiting_time,"预计等待");
            helper.setTextColor(R.id.is_exist_waiting_time, mContext.getResources().getColor(R.color.color_999999));
            helper.setText(R.id.waiting_time,String.valueOf(bean.getDuration()) + "分钟");
        }
    }


    /**
     * Maps vendor ids 1 to 4 to icons, with id 4 mapping to icon_car_dida. Any other id returns 0.
     */
    private int getVendorIconSelectDrawableRes(int vendorId){
        int resId = 0;

        switch (vendorId) {
            case 1:
                resId = R.drawable.icon_car_didi_select;
                break;
            case 2:
                resId = R.drawable.icon_car_shenzhou_select;
                break;
            case 3:
                resId = R.drawable.icon_car_caocao_select;
                break;
            case 4:
                resId = R.drawable.icon_car_dida;
                break;
        }

        return resId;
    }

    /**
     * Same id mapping as the select variant but with default icons, and any other id again returns
     * 0.
     */
    private int getVendorIconDefaultDrawableRes(int vendorId){
        int resId = 0;

        switch (vendorId) {
            case 1:
                resId = R.drawable.icon_car_didi_default;
                break;
            case 2:
                resId = R.drawable.icon_car_shenzhou_default;
                break;
            case 3:
                resId = R.drawable.icon_car_caocao_default;
                break;
            case 4:
                resId = R.drawable.icon_car_dida_default;
                break;
        }

        return resId;
    }
}
