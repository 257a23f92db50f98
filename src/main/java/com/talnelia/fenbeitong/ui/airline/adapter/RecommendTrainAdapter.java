/*
 * Lists recommended trains using BaseQuickAdapter. Each RecommendTrain shows departure and arrival
 * stations and a price line built from the rmb_price_from string, with the minimum price formatted
 * to one decimal place. The whole price text is colored, and taps on the price view are reported
 * through the adapter's child-click mechanism rather than handled here.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.airline.model.RecommendTrainResult;

import java.util.List;

public class RecommendTrainAdapter extends BaseQuickAdapter<RecommendTrainResult.RecommendTrain, BaseViewHolder> {

    public RecommendTrainAdapter(List<RecommendTrainResult.RecommendTrain> data) {
        super(R.layout.item_recommend_train,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendTrainResult.RecommendTrain recommendTrain) {
        bindTrainItem(helper, recommendTrain);
    }

    protected void bindTrainItem(BaseViewHolder helper, RecommendTrainResult.RecommendTrain train) {
        String price = helper.getConvertView().getResources().getString(R.string.rmb_price_from,PriceFormatUtil.oneDecimalPlaces(train.getMin_price()));
        SpannableString spannableString = new SpannableString(price);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(helper.getConvertView().getResources().getColor(R.color.color_666666));
        // The span runs from 0 to the full length, so the entire formatted price, prefix included,
        // takes color_666666.
        spannableString.setSpan(foregroundColorSpan, 0, price.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // addOnClickListener registers the price view so taps on it reach the adapter's item-child
        // click callback.
        helper.setText(R.id.tvDepartStation,train.getFrom_station_name())
                .setText(R.id.tvArrivalStation,train.getTo_station_name())
                .setText(R.id.tvRecommendPrice,spannableString)
                .addOnClickListener(R.id.tvRecommendPrice);
    }

}
