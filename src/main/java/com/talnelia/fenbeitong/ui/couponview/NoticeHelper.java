/*
 * Static helpers that fill shared notice and coupon views by looking up child views by id.
 * showTopNotice reveals a notice banner, makes it open a web page when a URL is given, and
 * animates it in on a later handler pass. bindCouponView maps a coupon's category key to a
 * background, an icon tag and a colour. It then hands these to fillCouponView, which writes the
 * coupon's type, category, title, validity, value and specifications into the card.
 */
package com.talnelia.fenbeitong.ui.couponview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.coupon.model.Coupon;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;

public class NoticeHelper {
    public static void showTopNotice(final Context context,final FrameLayout layout, String notice, @Nullable final  String url){
        // An empty notice leaves the layout exactly as it was, including its visibility.
        if(!StringUtil.isEmpty(notice)){
            layout.setVisibility(View.VISIBLE);
            TextView textView=(TextView)layout.findViewById(R.id.text_top_notice);
            ImageView imageView=(ImageView)layout.findViewById(R.id.img_top_notice);
            LinearLayout linearLayout=(LinearLayout)layout.findViewById(R.id.linear_top_notice);
            textView.setText(notice);
            // Without a URL only the arrow image is hidden, and no click listener is set or
            // removed on the row.
            if(StringUtil.isEmpty(url)){
                imageView.setVisibility(View.GONE);
            }else{
                imageView.setVisibility(View.VISIBLE);
                linearLayout.setClickable(true);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The web screen opens with an empty title and the URL exactly as given.
                        context.startActivity(WebAtivity.newIntent(context,"",url));
                    }
                });
            }

            // The animation is posted instead of run inline, so the layout's height is read on a
            // later message, after the view made visible above has had a chance to be laid out.
            DeviceInfo.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    AnimatorUtil.showTopNotice(layout, true, layout.getHeight());
                }
            });
        }
    }

    /**
     * Shows the text view with the string, or collapses it with GONE when the string is empty, so
     * it takes no space.
     */
    public static void setTextOrHide(TextView textView, String str){
        if(!StringUtil.isEmpty(str)){
            textView.setVisibility(View.VISIBLE);
            textView.setText(str);
        }else{
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Plane, train and hotel share the travel background and colour and differ only in their tag
     * icon. Meal reuses the purchase background and colour. Any other key leaves the view
     * untouched.
     */
    public static void bindCouponView(Coupon coupon,View view){
        switch(coupon.getCategory().getKey()){
            case 7: // plane
                fillCouponView(coupon,view,R.drawable.colortag_travel,R.drawable.tag_plane,R.color.coupon_pht_text_color);
                break;
            case 15: // train
                fillCouponView(coupon,view,R.drawable.colortag_travel,R.drawable.tag_train,R.color.coupon_pht_text_color);
                break;
            case 11: // hotel
                fillCouponView(coupon,view,R.drawable.colortag_travel,R.drawable.tag_hotel,R.color.coupon_pht_text_color);
                break;
            case 3: // car
                fillCouponView(coupon,view,R.drawable.colortag_car,R.drawable.tag_car,R.color.coupon_car_text_color);
                break;
            case 20: // purchase
                fillCouponView(coupon,view,R.drawable.colortag_purchase,R.drawable.tag_purchase,R.color.coupon_purchase_text_color);
                break;
            case 30: // meal
                fillCouponView(coupon,view,R.drawable.colortag_purchase,R.drawable.tag_meal,R.color.coupon_purchase_text_color);
                break;
        }
    }


    /**
     * Every lookup is by id inside view, so the card layout must contain all of these ids.
     */
    private static void fillCouponView(Coupon coupon,View view,int iv_type_bg,int tag,int color_id) {

        ImageView iv_type_bg_view=(ImageView)view.findViewById(R.id.iv_type_bg);
        iv_type_bg_view.setImageResource(iv_type_bg);
        TextView rtv_type=(TextView)view.findViewById(R.id.rtv_type);
        // An empty type value is written as "" instead of the raw value.
        rtv_type.setText(StringUtil.isEmpty(coupon.getType().getValue())?"":coupon.getType().getValue());
        int color=view.getContext().getResources().getColor(color_id);
        TextView tv_category=(TextView)view.findViewById(R.id.tv_category);
        tv_category.setCompoundDrawablesWithIntrinsicBounds(tag,0,0,0);
        tv_category.setTextColor(color);
        tv_category.setText(coupon.getCategory().getValue());
        TextView tv_title = (TextView)view.findViewById(R.id.tv_title);
        tv_title.setText(coupon.getTitle());
        TextView tv_valid_period = (TextView)view.findViewById(R.id.tv_valid_period);

        String str = view.getContext().getResources().getString(R.string.coupon_valid_period);
        // The validity fills the coupon_valid_period format string, and an empty validity becomes
        // "".
        tv_valid_period.setText(String.format(str,StringUtil.isEmpty(coupon.getValidity())?"":coupon.getValidity()));
        TextView tv_value_unit = (TextView)view.findViewById(R.id.tv_value_unit);
        tv_value_unit.setTextColor(color);
        TextView tv_value=(TextView)view.findViewById(R.id.tv_value);

        // The coupon value is formatted by PriceFormatUtil.oneDecimalPlaces and drawn in the
        // category colour, as is its unit.
        tv_value.setText(PriceFormatUtil.oneDecimalPlaces(coupon.getValue()));
        tv_value.setTextColor(color);
        StringBuilder stringBuilder = new StringBuilder("");

        // Joins the specification descriptions with " / " between them and none after the last.
        // For example, three descriptions A, B and C give "A / B / C", one gives "A", and none
        // gives "".
        int size = coupon.getSpecifications().size();
        int i = 0;
        for(Coupon.Specification specification : coupon.getSpecifications()){
            if(i < size-1){
                stringBuilder.append(specification.getDesc()+" / ");
            }else {
                stringBuilder.append(specification.getDesc());
            }
            i++;
        }


        TextView tv_specification = (TextView)view.findViewById(R.id.tv_specification);

        tv_specification.setText(stringBuilder.toString());

        TextView tv_description=(TextView)view.findViewById(R.id.tv_description);
        // The description is always cleared, so a reused view shows no text left over from an
        // earlier coupon.
        tv_description.setText("");

    }
}
