/*
 * Pages through car types, one page per CarType. instantiateItem inflates a page, rounds and
 * styles the price, and sets the shared coupon text. It also shows the dynamic-price block when
 * there is one, then adds the page to the container. getItemPosition always returns POSITION_NONE,
 * so notifyDataSetChanged rebuilds every page. This is how changes to the list or to couponStr
 * reach the pages that are already shown.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.talnelia.fenbeitong.ui.car.model.CarType;
import com.talnelia.fenbeitong.view.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CarTypeViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<CarType> carTypeList;
    /**
     * One coupon text is shared by all pages. It is read only when a page is created, so call
     * notifyDataSetChanged after setCouponStr.
     */
    private String couponStr;

    public CarTypeViewPagerAdapter(Context context, List<CarType> carTypeList) {
        this.carTypeList = carTypeList;
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void setCouponStr(String couponStr) {
        this.couponStr = couponStr;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_car_type, container, false);
        CarType carType = carTypeList.get(position);
        ViewHolder holder = new ViewHolder(view);
        holder.textName.setText(carType.getName());
        // The price string must be numeric, or Double.valueOf throws a NumberFormatException.
        double priceAll = Double.valueOf(carType.getPrice()).doubleValue();
        // The price is rounded up to two decimals: "23.451" becomes 23.46, and "23.5" stays 23.5
        // because a double drops trailing zeros.
        BigDecimal bigDecimal = BigDecimal.valueOf(priceAll).setScale(2, RoundingMode.CEILING);//预估总价
        priceAll = bigDecimal.doubleValue();
        String strPrice = String.valueOf(priceAll);
        // The check looks at the raw price string. "30" goes through Integer.parseInt and shows
        // "30", while "30.0" is shown from the rounded double.
        if (carType.getPrice().contains(".")) {
            SpannableString spanString = new SpannableString(strPrice);
            // Text before the dot is drawn at 28sp, and the dot and the digits after it at 14sp.
            // For example, "23.46" shows a large "23" and a small ".46".
            int dotIndex = strPrice.indexOf(".");
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 28));
            spanString.setSpan(span1, 0, dotIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 14));
            spanString.setSpan(span2, dotIndex, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.textPrice.setText(spanString);
        } else {
            holder.textPrice.setText("" + Integer.parseInt(carType.getPrice()));
        }
        if (!StringUtil.isEmpty(couponStr)) {
            holder.textCoupon.setText(couponStr);
        } else {
            // Setting the text to empty leaves the coupon view blank when no coupon string is set.
            holder.textCoupon.setText("");
        }
        // The dynamic-price block appears only for a non-empty value other than "0".
        if (!StringUtil.isEmpty(carType.getDynamic_price()) && !carType.getDynamic_price().equals("0")) {
            holder.linearMulti.setVisibility(View.VISIBLE);
            holder.textMulti.setText("" + carType.getDynamic_price());
        } else {
            holder.linearMulti.setVisibility(View.GONE);
        }
        // Every branch shows llPrice and hides noSerVice.
        if (priceAll == 0) {
            holder.llPrice.setVisibility(View.VISIBLE);
            holder.noSerVice.setVisibility(View.GONE);
        } else if (carType.getDuration() == -1) {
            holder.llPrice.setVisibility(View.VISIBLE);
            holder.noSerVice.setVisibility(View.GONE);
        } else if (carType.getDuration() == -2) {
            holder.llPrice.setVisibility(View.VISIBLE);
            holder.noSerVice.setVisibility(View.GONE);
        } else {
            holder.llPrice.setVisibility(View.VISIBLE);
            holder.noSerVice.setVisibility(View.GONE);
        }
        // The page must be added to the container and returned, because isViewFromObject compares
        // the returned object with the view by identity.
        container.addView(view);
        return view;
    }

    private void setPriceText() {
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return carTypeList != null ? carTypeList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate pages on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    /**
     * The field names must match the generated binder, which assigns them by id.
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
