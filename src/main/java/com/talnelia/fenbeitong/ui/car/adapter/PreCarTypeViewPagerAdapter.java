/*
 * Shows one page per car-type price estimate in a ViewPager, each filled from the price entry that
 * the type's positionIndex selects. instantiateItem inflates and binds a page through ViewHolder,
 * destroyItem removes it, and getItemPosition makes every page rebuild when the data is reported
 * changed. couponStr is read when a page is built and the tip listener when its row is clicked, so
 * a new coupon needs a refresh to show.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class PreCarTypeViewPagerAdapter extends PagerAdapter {
    private List<PreCarEstimateResult.PriceInfoBean> carTypeList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Coupon text shared by every page; when null or empty, the extra-info row is hidden unless a
     * dynamic price is present.
     */
    private String couponStr;
    private ChooiseTipListener mChooiseTipListener;

    public PreCarTypeViewPagerAdapter(Context context,
                                      List<PreCarEstimateResult.PriceInfoBean> carTypeList) {
        this.carTypeList = carTypeList;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setCouponStr(String couponStr) {
        this.couponStr = couponStr;
    }

    /**
     * Holds the views of one page; the constructor fills every field through ButterKnife, so each
     * ID must exist in item_car_type.
     */
    static class ViewHolder {
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_price)
        TextView textPrice;
        @Bind(R.id.text_coupon)
        TextView textCoupon;
        @Bind(R.id.text_multi)
        TextView textMulti;
        @Bind(R.id.linear_multi)
        LinearLayout linearMulti;
        @Bind(R.id.ll_price)
        LinearLayout llPrice;
        @Bind(R.id.no_service)
        TextView noSerVice;
        @Bind(R.id.emty_tip)
        View mView;
        @Bind(R.id.ll_car_tip_cost)
        LinearLayout llCarTipCost;
        @Bind(R.id.tv_tip)
        TextView tvTip;
        @Bind(R.id.tv_unit)
        TextView tvUnit;
        @Bind(R.id.tv_tip_text)
        TextView tvTipText;
        @Bind(R.id.ll_addInfo)
        LinearLayout llAddInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = inflater.inflate(R.layout.item_car_type, container, false);
        // Picks the price entry to show: the element of this car type's price_list at its
        // positionIndex, so positionIndex must be a valid index into that list.
        PreCarEstimateResult.PriceInfoBean.PriceListBean pListBean = carTypeList.get(position).getPrice_list().get(carTypeList.get(position).getPositionIndex());
        ViewHolder holder = new ViewHolder(convertView);
        holder.textName.setText(carTypeList.get(position).getName());
        try {
            // The tip row is shown only for vendor id 4 with tipping_enable equal to "1"; the
            // price is then set as plain text, without the split sizing below.
            if (pListBean.getVendor_id() == 4 && carTypeList.get(position).getTipping_enable().equals("1")) {
                holder.llCarTipCost.setVisibility(View.VISIBLE);
                holder.textPrice.setText(pListBean.getPrice_str());
                // A tip of "0" hides the tip amount and unit and shows the label alone; any other
                // value is shown with its unit and the label gains a leading plus.
                if (carTypeList.get(position).getTip().equals("0")) {
                    holder.tvTip.setVisibility(View.GONE);
                    holder.tvTipText.setText("调度费");
                    holder.tvUnit.setVisibility(View.GONE);
                } else {
                    holder.tvTip.setVisibility(View.VISIBLE);
                    holder.tvUnit.setVisibility(View.VISIBLE);
                    holder.tvTipText.setText("+调度费");
                    holder.tvTip.setText(carTypeList.get(position).getTip());
                }

            } else {
                holder.llCarTipCost.setVisibility(View.GONE);
                // Splits the price at the first dot: for "35.50" the index is 2, so "35" gets a
                // 28sp size span and ".50" a 14sp one; a price with no dot is set unchanged.
                if (pListBean.getPrice_str().contains(".")) {
                    Spannable spannable = new SpannableString(pListBean.getPrice_str());
                    int index = pListBean.getPrice_str().indexOf(".");
                    spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 28)), 0, index,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 14)), index, pListBean.getPrice_str().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.textPrice.setText(spannable);
                } else {
                    holder.textPrice.setText(pListBean.getPrice_str());
                }
            }
        } catch (NullPointerException e) {
            // missing price or tip data leaves the fields as inflated
        }
        // The extra-info row is hidden only when there is no coupon text and the dynamic price is
        // zero; otherwise the coupon text, or an empty string, is shown, and the multiplier row
        // appears only for a non-zero dynamic price.
        if (StringUtil.isEmpty(couponStr) && pListBean.getDynamic_price() == 0) {
            holder.llAddInfo.setVisibility(View.GONE);
        } else {
            if (!StringUtil.isEmpty(couponStr)) {
                holder.textCoupon.setText(couponStr);
            } else {
                holder.textCoupon.setText("");
            }
            if (pListBean.getDynamic_price() == 0) {
                holder.linearMulti.setVisibility(View.GONE);
            } else {
                holder.linearMulti.setVisibility(View.VISIBLE);
                holder.textMulti.setText(pListBean.getDynamic_price() + "");
            }
        }
        if (pListBean.getPrice() == 0) {
            holder.llPrice.setVisibility(View.VISIBLE);
            holder.noSerVice.setVisibility(View.GONE);
        } else if (pListBean.getDuration() == -1) {
            holder.llPrice.setVisibility(View.VISIBLE);
            holder.noSerVice.setVisibility(View.GONE);
        } else if (pListBean.getDuration() == -2) {
            holder.llPrice.setVisibility(View.VISIBLE);
            holder.noSerVice.setVisibility(View.GONE);
        } else {
            holder.llPrice.setVisibility(View.VISIBLE);
            holder.noSerVice.setVisibility(View.GONE);
        }
        // The handler reads mChooiseTipListener at click time, not at bind time, so a listener set
        // later still receives taps on pages already built.
        holder.llCarTipCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChooiseTipListener != null) {
                    mChooiseTipListener.showTipList();
                }
            }
        });
        // The page must be added to the container here and the same view returned, because
        // isViewFromObject matches pages by identity with this return value.
        container.addView(convertView);
        return convertView;
    }

    public ChooiseTipListener getChooiseTipListener() {
        return mChooiseTipListener;
    }

    public void setChooiseTipListener(ChooiseTipListener chooiseTipListener) {
        mChooiseTipListener = chooiseTipListener;
    }

    @Override
    public int getCount() {
        return carTypeList != null ? carTypeList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-instantiate every page after
        // notifyDataSetChanged, so changes to the list, positionIndex or couponStr appear on
        // refresh.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface ChooiseTipListener {
        void showTipList();
    }
}
