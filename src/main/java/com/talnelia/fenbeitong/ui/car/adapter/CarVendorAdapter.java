/*
 * Renders each fare estimate as a fixed-width card and forwards taps on its fee area to a
 * listener. Card width depends on how many items the adapter holds. The price is restyled with
 * text-size spans. Entries with code "50" and tipping enabled show an extra fee section. Colours
 * and icons follow the entry's availability and selection flags. The only shared state is the
 * listener set through setChooiseTipListener, which is read when a tap happens.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;

import java.util.List;

/**
 * 车辆类型
 */

public class CarVendorAdapter extends BaseQuickAdapter<PreCarEstimateResult.PriceInfoBean.PriceListBean,BaseViewHolder>{

    /**
     * Stays null until setChooiseTipListener is called; while it is null, taps on the fee area do
     * nothing.
     */
    private CarVendorListener mChooiseTipListener;

    /**
     * The layout passed in must contain every view id that convert looks up, such as rl_root,
     * text_price and ll_car_tip_cost, because the lookups assume they exist.
     */
    public CarVendorAdapter(@LayoutRes int layoutResId, @Nullable List<PreCarEstimateResult.PriceInfoBean.PriceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreCarEstimateResult.PriceInfoBean.PriceListBean bean){

        // With more than two items, three cards share the screen width less 60; otherwise two do.
        // For a width of 1080 that gives (1080-60)/3 = 340 or (1080-60)/2 = 510. The width is set
        // on every bind because holders are reused across positions.
        if(getData().size() >2){
            ViewGroup.LayoutParams rl_root = helper.getView(R.id.rl_root).getLayoutParams();
            rl_root.width = (DensityUtil.getScreenWidth() - 60)/3;
            helper.getView(R.id.rl_root).setLayoutParams(rl_root);
        }else{
            ViewGroup.LayoutParams rl_root = helper.getView(R.id.rl_root).getLayoutParams();
            rl_root.width = (DensityUtil.getScreenWidth() - 60)/2;
            helper.getView(R.id.rl_root).setLayoutParams(rl_root);
        }

        helper.setText(R.id.car_vendor_name,bean.getVendor_name());
        // Only entries with code "50" and tipping_enable "1" show the fee section. Their whole
        // price string gets one 24sp span and is not split at the decimal point.
        if("50".equals(bean.getCode()) && bean.getTipping_enable().equals("1")){
            helper.getView(R.id.ll_car_tip_cost).setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(bean.getPrice_str());
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext ,24)),
                    0,bean.getPrice_str().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.text_price, spannableString);
            // A tip of "0" hides the amount and unit and labels the row "调度费". Any other value
            // shows the amount with the "+调度费" label.
            if(bean.getTip().equals("0")){
                helper.getView(R.id.tv_tip).setVisibility(View.GONE);
                helper.getView(R.id.tv_unit).setVisibility(View.GONE);
                helper.setText(R.id.tv_tip_text, "调度费");
            }else {
                helper.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_unit).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_tip_text, "+调度费");
                helper.setText(R.id.tv_tip,bean.getTip());
            }
        }else {
            // The fee section must be hidden explicitly here, because a reused holder may still
            // show it from an earlier entry.
            helper.getView(R.id.ll_car_tip_cost).setVisibility(View.GONE);
            // The part before the first dot is drawn at 24sp and the dot with its decimals at
            // 12sp. For "23.5" the index is 2, so "23" is large and ".5" is small. A price without
            // a dot keeps the view's default size.
            if(bean.getPrice_str().contains(".")) {
                SpannableString spannableString = new SpannableString(bean.getPrice_str());
                int index = bean.getPrice_str().indexOf(".");
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext ,24)),
                        0,index,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext ,12)),
                        index,bean.getPrice_str().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.text_price, spannableString);
            }else{
                helper.setText(R.id.text_price, bean.getPrice_str());
            }
        }

        // Every branch sets the same text colours and both icons, so a reused card carries no
        // styling over from a previous entry.
        if(bean.isAvailable()){
            helper.getView(R.id.break_rule_message).setVisibility(View.GONE);
            // 可选
            if(bean.isChooise()){
                helper.setBackgroundRes(R.id.rl_root,R.drawable.car_type_select_bg);
                helper.setTextColor(R.id.car_vendor_name,mContext.getResources().getColor(R.color.color_ff8e22));
                helper.setTextColor(R.id.text_price,mContext.getResources().getColor(R.color.color_ff8e22));
                helper.setTextColor(R.id.tv_yu,mContext.getResources().getColor(R.color.color_ff8e22));
                helper.setTextColor(R.id.textView13,mContext.getResources().getColor(R.color.color_ff8e22));
                helper.setTextColor(R.id.tv_tip_text, mContext.getResources().getColor(R.color.color_ff8e22));
                helper.setTextColor(R.id.tv_unit, mContext.getResources().getColor(R.color.color_ff8e22));
                helper.setImageResource(R.id.iv_tip, R.drawable.arrow_car_tip_selected);
                helper.setImageResource(R.id.car_vendor_chooise,R.drawable.ic_selected_state);
            }else {
                helper.setBackgroundRes(R.id.rl_root,R.drawable.car_type_bg);
                helper.setTextColor(R.id.car_vendor_name,mContext.getResources().getColor(R.color.color_333333));
                helper.setTextColor(R.id.text_price,mContext.getResources().getColor(R.color.color_333333));
                helper.setTextColor(R.id.tv_yu,mContext.getResources().getColor(R.color.color_333333));
                helper.setTextColor(R.id.textView13,mContext.getResources().getColor(R.color.color_333333));
                helper.setTextColor(R.id.tv_tip_text, mContext.getResources().getColor(R.color.color_333333));
                helper.setTextColor(R.id.tv_unit, mContext.getResources().getColor(R.color.color_333333));
                helper.setImageResource(R.id.iv_tip, R.drawable.arrow_car_tip_normal);
                helper.setImageResource(R.id.car_vendor_chooise,R.drawable.ic_normal_state);
            }
        }else {
            // 不可选
            helper.getView(R.id.break_rule_message).setVisibility(View.VISIBLE);
            // An unavailable entry uses grey text and the normal icons whatever its selection
            // flag, and it shows the reason text below.
            helper.setTextColor(R.id.car_vendor_name,mContext.getResources().getColor(R.color.color_cccccc));
            helper.setTextColor(R.id.text_price,mContext.getResources().getColor(R.color.color_cccccc));
            helper.setTextColor(R.id.tv_yu,mContext.getResources().getColor(R.color.color_cccccc));
            helper.setTextColor(R.id.textView13,mContext.getResources().getColor(R.color.color_cccccc));
            helper.setTextColor(R.id.tv_tip_text, mContext.getResources().getColor(R.color.color_cccccc));
            helper.setTextColor(R.id.tv_unit, mContext.getResources().getColor(R.color.color_cccccc));
            helper.setImageResource(R.id.iv_tip, R.drawable.arrow_car_tip_normal);
            helper.setImageResource(R.id.car_vendor_chooise,R.drawable.ic_normal_state);
            helper.setText(R.id.break_rule_message,bean.getAvailable_message());
        }

        ((LinearLayout)helper.getView(R.id.ll_car_tip_cost)).setOnClickListener(new View.OnClickListener() {
            // A new click listener is attached on every bind. It reads the field only at tap time,
            // so a listener set after binding still takes effect.
            @Override
            public void onClick(View view){
                if(CarVendorAdapter.this.mChooiseTipListener != null) {
                    CarVendorAdapter.this.mChooiseTipListener.showTipList();
                }
            }
        });

    }

    /**
     * Replaces any earlier listener, and passing null turns the taps off.
     */
    public void setChooiseTipListener(CarVendorListener l) {
        mChooiseTipListener = l;
    }

    /**
     * The callback takes no arguments, so the receiver is not told which card was tapped.
     */
    public interface CarVendorListener{
        void showTipList();
    }
}
