/*
 * Shows recommended hotels with name, star text, business zone, minimum price, score, evaluation
 * text and a cover photo loaded by Glide.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendResult;

import java.util.List;

public class RecommendedHotelAdapter extends BaseQuickAdapter<HotelRecommendResult.RecommendedHotel, BaseViewHolder> {



    public RecommendedHotelAdapter(@Nullable List<HotelRecommendResult.RecommendedHotel> data) {
        super(R.layout.item_recommended_hotel, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRecommendResult.RecommendedHotel item) {
        bindHotel(helper, item);
    }

    protected void bindHotel(BaseViewHolder helper, HotelRecommendResult.RecommendedHotel hotel) {

        // The minimum price goes through PriceFormatUtil.oneDecimalPlaces into the rmb_price_yuan
        // string. The book button is registered as a child click, so taps reach the child click
        // handler set on this adapter rather than a listener made here. Concatenating the score
        // with an empty string turns it into text.
        helper.setText(R.id.tv_recommend_name, hotel.getName())
              .setText(R.id.tv_recommend_star, hotel.getStar_rated_display_name())
              .setText(R.id.tv_recommend_address, hotel.getBusiness_zone())
              .setText(R.id.tv_recommend_price, mContext.getResources().getString(R.string.rmb_price_yuan,PriceFormatUtil.oneDecimalPlaces((hotel.getMin_price()))))
              .addOnClickListener(R.id.btn_recommend_book)
              .setText(R.id.text_score,  "" + hotel.getScore())
               .setText(R.id.text_score_desc, hotel.getEvaluate());

         // Glide crops the cover photo to fill img_photo and fades it in; no placeholder is set.
         Glide.with(mContext).load(hotel.getCover_photo()).crossFade()
                 .centerCrop().into((ImageView)helper.getView(R.id.img_photo));

    }
}
