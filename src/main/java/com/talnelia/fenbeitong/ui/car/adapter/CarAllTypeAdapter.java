/*
 * Shows vendor price options grouped under car-type section headers. Headers show the type name,
 * and each item shows the vendor, a formatted price, an optional tip (dispatch fee) row and a
 * selection state. convert picks the price layout first: a tip layout for code "50" when tipping
 * is enabled, otherwise a split-size price. It then styles the row as selected, unselected or
 * unavailable. Tapping the tip row calls the listener set through setTIpListener, if one is set.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.ui.car.model.CarTypeAllModel;

import java.util.List;

/**
 * BaseSectionQuickAdapter uses convertHead for header entries and convert for the others, with
 * separate layouts passed to the constructor.
 */
public class CarAllTypeAdapter extends BaseSectionQuickAdapter<CarTypeAllModel, BaseViewHolder> {

    /**
     * Optional. When it is null, taps on the tip row do nothing.
     */
    private AllCarVendorListener mTIpListener;

    /**
     * Both layouts must contain the ids used below, because convert and convertHead look them up
     * without checking.
     */
    public CarAllTypeAdapter(int layoutResId, int sectionHeadResId, List<CarTypeAllModel> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Header rows show only the car type name.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, CarTypeAllModel item) {
        helper.setText(R.id.car_name, item.getCarTypeName());
    }

    /**
     * Every visible property is set on each call, because BaseViewHolder rows are recycled and
     * could otherwise keep the state of another item.
     */
    @Override
    protected void convert(final BaseViewHolder helper, CarTypeAllModel item) {
        helper.setText(R.id.car_vendor_name, item.getPriceListBean().getVendor_name());
        // The tip layout needs both code "50" and tipping_enable "1". Putting the literal first
        // means a null code simply fails the test.
        if ("50".equals(item.getPriceListBean().getCode()) && item.getPriceListBean().getTipping_enable().equals("1")) {
            helper.getView(R.id.ll_car_tip_cost).setVisibility(View.VISIBLE);
            Spannable priceTip = new SpannableString(item.getPriceListBean().getPrice_str());
            // The whole price string is drawn at 24sp, with no small part for decimals.
            priceTip.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 24)), 0, item.getPriceListBean().getPrice_str().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.text_price, priceTip);
            // A tip of "0" hides the amount and its unit and shows just the fee label. Any other
            // value shows "+调度费" followed by the tip amount.
            if (item.getPriceListBean().getTip().equals("0")) {
                helper.getView(R.id.tv_tip).setVisibility(View.GONE);
                helper.getView(R.id.tv_unit).setVisibility(View.GONE);
                helper.setText(R.id.tv_tip_text, "调度费");
            } else {
                helper.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_unit).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_tip_text, "+调度费");
                helper.setText(R.id.tv_tip, item.getPriceListBean().getTip());
            }
        } else {
            helper.getView(R.id.ll_car_tip_cost).setVisibility(View.GONE);
            // Splits the size at the first dot. For "25.50" the index is 2, so "25" (0 to 2) is
            // drawn at 24sp and ".50" (2 to 5) at 12sp.
            if (item.getPriceListBean().getPrice_str().contains(".")) {
                Spannable span = new SpannableString(item.getPriceListBean().getPrice_str());
                int index = item.getPriceListBean().getPrice_str().indexOf(".");
                //大字体
                span.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 24)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //小字体
                span.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 12)), index, item.getPriceListBean().getPrice_str().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.text_price, span);
            } else {
                // With no dot, the price keeps the text size from the layout.
                helper.setText(R.id.text_price, item.getPriceListBean().getPrice_str());
            }
        }
        // There are three mutually exclusive looks: available and chosen (orange), available and
        // not chosen (dark grey), and unavailable (light grey with the reason shown).
        if (item.getPriceListBean().isAvailable()) {
            helper.getView(R.id.break_rule_message).setVisibility(View.GONE);
            if (item.getPriceListBean().isChooise()) {
                //选择
                helper.setBackgroundRes(R.id.rl_root, R.drawable.car_type_select_bg);
                helper.setTextColor(R.id.car_vendor_name, mContext.getResources().getColor(R.color.color_ff8e22));
                helper.setTextColor(R.id.text_price, mContext.getResources().getColor(R.color.color_ff8e22));
                helper.setTextColor(R.id.tv_yu, mContext.getResources().getColor(R.color.color_ff8e22));
                helper.setTextColor(R.id.textView13, mContext.getResources().getColor(R.color.color_ff8e22));
                helper.setTextColor(R.id.tv_tip_text, mContext.getResources().getColor(R.color.color_ff8e22));
                helper.setTextColor(R.id.tv_unit, mContext.getResources().getColor(R.color.color_ff8e22));
                helper.setImageResource(R.id.iv_tip, R.drawable.arrow_car_tip_selected);
                helper.setImageResource(R.id.car_vendor_chooise, R.drawable.ic_selected_state);
            } else {
                //未选择
                helper.setBackgroundRes(R.id.rl_root, R.drawable.car_type_bg);
                helper.setTextColor(R.id.car_vendor_name, mContext.getResources().getColor(R.color.color_333333));
                helper.setTextColor(R.id.text_price, mContext.getResources().getColor(R.color.color_333333));
                helper.setTextColor(R.id.tv_yu, mContext.getResources().getColor(R.color.color_333333));
                helper.setTextColor(R.id.textView13, mContext.getResources().getColor(R.color.color_333333));
                helper.setTextColor(R.id.tv_tip_text, mContext.getResources().getColor(R.color.color_333333));
                helper.setTextColor(R.id.tv_unit, mContext.getResources().getColor(R.color.color_333333));
                helper.setImageResource(R.id.iv_tip, R.drawable.arrow_car_tip_normal);
                helper.setImageResource(R.id.car_vendor_chooise, R.drawable.ic_normal_state);
            }

        } else {
            //不可选择
            helper.getView(R.id.break_rule_message).setVisibility(View.VISIBLE);
            // Unavailable rows use the unselected background and icons whatever isChooise returns.
            helper.setBackgroundRes(R.id.rl_root, R.drawable.car_type_bg);
            helper.setTextColor(R.id.car_vendor_name, mContext.getResources().getColor(R.color.color_cccccc));
            helper.setTextColor(R.id.text_price, mContext.getResources().getColor(R.color.color_cccccc));
            helper.setTextColor(R.id.tv_yu, mContext.getResources().getColor(R.color.color_cccccc));
            helper.setTextColor(R.id.textView13, mContext.getResources().getColor(R.color.color_cccccc));
            helper.setTextColor(R.id.tv_tip_text, mContext.getResources().getColor(R.color.color_cccccc));
            helper.setTextColor(R.id.tv_unit, mContext.getResources().getColor(R.color.color_cccccc));
            helper.setImageResource(R.id.iv_tip, R.drawable.arrow_car_tip_normal);
            helper.setImageResource(R.id.car_vendor_chooise, R.drawable.ic_normal_state);
            // The reason text comes from the price bean and is shown only in this branch.
            helper.setText(R.id.break_rule_message, item.getPriceListBean().getAvailable_message());
        }

        // The listener is attached again on every bind, replacing the one from an earlier item. It
        // is attached even when the tip row is hidden.
        helper.getView(R.id.ll_car_tip_cost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mTIpListener!=null){
                    mTIpListener.showAllCarTip();
                }
            }
        });
    }

    /**
     * Can be called at any time; the click handler reads the field when the tap happens.
     */
    public void setTIpListener(AllCarVendorListener TIpListener) {
        this.mTIpListener = TIpListener;
    }

    /**
     * A callback with no arguments, so the receiver is not told which item's tip row was tapped.
     */
    public interface AllCarVendorListener {
        void showAllCarTip();
    }
}
