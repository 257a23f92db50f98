/*
 * Base list adapter that renders Coupon items into recycled item_coupon rows, each with a
 * ViewHolder stored in the row's tag. getItemView inflates a row and calls bindExtra only when no
 * view is offered for reuse, then always calls bindItem, which by default fills the texts through
 * bindCouponData. Colors, category tags and background drawables are chosen from the protected
 * couponType code, which this class never assigns; subclasses set it and decide when to call
 * bindByType or setBackground. A code outside 3, 7, 11, 15, 20 and 30, including the default -1,
 * leaves those styles untouched.
 */
package com.talnelia.fenbeitong.ui.coupon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.coupon.model.Coupon;
import com.talnelia.fenbeitong.view.RotateTextView;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public abstract class CouponBaseListAdapter extends BaseListAdapter<Coupon> {

    /**
     * The default -1 matches no case in the style switches, so rows keep the layout's own look
     * until a subclass assigns a code.
     */
    protected int couponType = -1;
    /**
     * Stored from the constructor and not read in this class.
     */
    protected boolean selectable;
    /**
     * One builder is shared by every bind. It is created on first use and emptied before each row,
     * so text from an earlier coupon never carries over.
     */
    protected StringBuilder specificationBuilder;

    public CouponBaseListAdapter(Context context, List<Coupon> list, boolean selectable) {
        super(context, list);
        this.selectable=selectable;
    }

    public CouponBaseListAdapter(Context context, boolean selectable) {
        this(context, null, selectable);
    }

    @Override
    public View getItemView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflating with the parent but without attaching gives the row layout params, which
        // setBackgroundHeight later edits.
        if (view == null) {
            view = inflater.inflate(R.layout.item_coupon, parent, false);
            holder = new ViewHolder(view);
            // Runs only on fresh inflation, with the coupon at that position; a recycled row keeps
            // whatever bindExtra set for an earlier coupon.
            bindExtra(holder,getItem(position));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        bindItem(holder, getItem(position));
        return view;
    }

    protected void bindItem(ViewHolder holder, Coupon coupon) {
        bindCouponData(holder,coupon);
    }

    protected void bindExtra(ViewHolder holder,Coupon coupon){

    }

    /**
     * Travel codes 7, 11 and 15, purchase codes 20 and 30, and car code 3 each pick a styling
     * routine; any other code does nothing.
     */
    protected void bindByType(ViewHolder holder,Coupon coupon){
        switch (couponType) {
            case 7:
            case 11:
            case 15:
                setTravelStyle(holder);
                break;
            case 20:
            case 30:
                setPurchaseStyle(holder);
                break;
            case 3:
                setCarStyle(holder);
                break;
        }
    }

    protected void bindCouponData(ViewHolder holder,Coupon coupon){
        setBackgroundForQuantity(coupon.getQuantity(),holder);

        // An empty type value becomes an empty string; the category value is set without that
        // check.
        holder.mRtvType.setText(StringUtil.isEmpty(coupon.getType().getValue())?"":coupon.getType().getValue());
        holder.mTvCatagory.setText(coupon.getCategory().getValue());
        holder.mTvTitle.setText(StringUtil.isEmpty(coupon.getTitle())?"":coupon.getTitle());
        String quantityString = context.getResources().getString(R.string.coupon_quantity);
        int quantity = coupon.getQuantity();
        // The quantity resource is a format string filled with the int count. The validity text
        // below is formatted the same way, with an empty string when the validity is empty.
        holder.mTvQuantity.setText(String.format(quantityString,quantity));
        String validPeriodString = context.getResources().getString(R.string.coupon_valid_period);
        holder.mTvValidPeriod.setText(String.format(validPeriodString,StringUtil.isEmpty(coupon.getValidity())?"":coupon.getValidity()));
        String value = PriceFormatUtil.oneDecimalPlaces(coupon.getValue());
        holder.mTvValue.setText(value);

        if(specificationBuilder==null){
            specificationBuilder = new StringBuilder();
        }
        specificationBuilder.delete(0,specificationBuilder.length());
        int count=0;
        int length = coupon.getSpecifications().size();
        for(Coupon.Specification s: coupon.getSpecifications()){
            // Joins the descriptions with CRLF between them. With three specifications, the
            // post-increment compares 0 and then 1 against 2 and appends a break after each; 2
            // then fails the test, so the last description is appended without one. An empty list
            // gives empty text.
            if(count++<length-1) {
                specificationBuilder.append(s.getDesc() + "\r\n");
            }
            else{
                specificationBuilder.append(s.getDesc());
            }
        }

        holder.mTvSpecification.setText(specificationBuilder.toString());
    }

    /**
     * Sets the single-coupon drawable for the code without touching the row height.
     */
    protected void setBackground(ViewHolder holder){
        switch (couponType){
            case 3:
                holder.mRlCouponBg.setBackgroundResource(R.drawable.bg_car_one);
                break;
            case 7:
            case 11:
            case 15:
                holder.mRlCouponBg.setBackgroundResource(R.drawable.bg_travel_one);
                break;
            case 20:
            case 30:
                holder.mRlCouponBg.setBackgroundResource(R.drawable.bg_purchase_one);
                break;
        }
    }

    /**
     * Quantity 1 selects the single drawable at 122 dp, and any other count, zero included,
     * selects the double drawable at 130 dp. For example, code 11 with quantity 2 gives
     * bg_travel_double at 130 dp.
     */
    protected void setBackgroundForQuantity(int quantity,ViewHolder holder){
        switch(couponType){
            case 3:
                if (quantity == 1) {
                    setBackgroundHeight(holder,R.drawable.bg_car_one,122);
                }
                else{
                    setBackgroundHeight(holder,R.drawable.bg_car_double,130);
                }
                break;
            case 7:
            case 11:
            case 15:
                if(quantity==1){
                    setBackgroundHeight(holder, R.drawable.bg_travel_one, 122);
                }
                else{
                    setBackgroundHeight(holder,R.drawable.bg_travel_double,130);
                }
                break;
            case 20:
            case 30:
                if(quantity==1){
                    setBackgroundHeight(holder, R.drawable.bg_purchase_one, 122);
                }
                else{
                    setBackgroundHeight(holder,R.drawable.bg_purchase_double,130);
                }
                break;
        }
    }

    protected void setTravelStyle(ViewHolder holder) {
        setTextColor(holder, R.color.coupon_pht_text_color);
        int tagRes = -1;
        switch (couponType) {
            case 7:
                tagRes = R.drawable.tag_plane;
                break;
            case 11:
                tagRes = R.drawable.tag_hotel;
                break;
            case 15:
                tagRes = R.drawable.tag_train;
                break;
        }
        // Skips the tag drawable when the code is not one of the three travel codes.
        if (tagRes != -1) {
            holder.mTvCatagory.setCompoundDrawablesWithIntrinsicBounds(tagRes, 0, 0, 0);
        }
    }

    protected void setCarStyle(ViewHolder holder) {
        setTextColor(holder, R.color.coupon_car_text_color);
        holder.mTvCatagory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tag_car, 0, 0, 0);
    }

    /**
     * Code 20 maps to tag_purchase and code 30 to tag_meal, and both share one text color.
     */
    protected void setPurchaseStyle(ViewHolder holder) {
        int tagRes = -1;
        switch (couponType) {
            case 20:
                tagRes = R.drawable.tag_purchase;
                break;
            case 30:
                tagRes = R.drawable.tag_meal;
                break;
        }
        setTextColor(holder, R.color.coupon_purchase_text_color);
        holder.mTvCatagory.setCompoundDrawablesWithIntrinsicBounds(tagRes, 0, 0, 0);
    }

    private void setTextColor(ViewHolder holder, int color) {
        // The parameter arrives as a color resource id and is replaced by the resolved color
        // before it is applied to four text views.
        color = context.getResources().getColor(color);
        holder.mTvCatagory.setTextColor(color);
        holder.mTvValueUnit.setTextColor(color);
        holder.mTvValue.setTextColor(color);
        holder.mTvSpecification.setTextColor(color);
    }

    private void setBackgroundHeight(ViewHolder holder, int background, int height) {
        ViewGroup.LayoutParams param = holder.mRlCouponBg.getLayoutParams();
        // The height is given in dp and converted to pixels before the existing layout params are
        // reassigned.
        param.height = DensityUtil.dip2px(context, height);
        holder.mRlCouponBg.setLayoutParams(param);
        holder.mRlCouponBg.setBackgroundResource(background);
    }

    /**
     * Binds its views in the constructor; clickListener is not bound and is not assigned anywhere
     * in this class.
     */
    public class ViewHolder {
        @Bind(R.id.rl_coupon_bg)
        RelativeLayout mRlCouponBg;
        @Bind(R.id.rtv_type)
        RotateTextView mRtvType;
        @Bind(R.id.tv_category)
        TextView mTvCatagory;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_quantity)
        TextView mTvQuantity;
        @Bind(R.id.tv_valid_period)
        TextView mTvValidPeriod;
        @Bind(R.id.tv_value_unit)
        TextView mTvValueUnit;
        @Bind(R.id.tv_value)
        TextView mTvValue;
        @Bind(R.id.tv_specification)
        TextView mTvSpecification;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.ll_right_part)
        LinearLayout mLLRightPart;

        CouponClickListener clickListener;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Carries the coupon that a click refers to; subclasses supply onClick.
     */
    public abstract class CouponClickListener implements View.OnClickListener{
        public Coupon coupon;
        public CouponClickListener(Coupon coupon){
            this.coupon =coupon;
        }
    }
}
