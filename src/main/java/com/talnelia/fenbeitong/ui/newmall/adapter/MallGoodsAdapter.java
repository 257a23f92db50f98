/*
 * Fills one grid cell from the item_new_mall_adapter layout for each GoodsListBean. convert
 * delegates to convertGoods. convertGoods loads the item's main image with Glide, sets the short
 * description and a price text built by SpanUtil, and makes the cell open the product detail
 * screen. A new click listener replaces the old one on every bind, so the listener refers to the
 * item currently shown.
 */
package com.talnelia.fenbeitong.ui.newmall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.newmall.model.GoodsListBean;
import com.talnelia.fenbeitong.ui.purchase.PurchaseProductDetailActivity;

import java.util.List;

public class MallGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {

    public MallGoodsAdapter(List<GoodsListBean> data) {
        super(R.layout.item_new_mall_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        convertGoods(helper, item);
    }

    protected void convertGoods(BaseViewHolder helper, GoodsListBean goodsListBean) {
        ImageView imageView = helper.getView(R.id.iv_purchase);
        // The placeholder shows until the image arrives, and centerCrop fills the ImageView.
        Glide.with(mContext)
                .load(goodsListBean.getMainPath())
                .placeholder(R.drawable.ic_holder_hotel_small)
                .centerCrop()
                .into(imageView);
        helper.setText(R.id.tv_purchase_name, goodsListBean.getShortDescription());
        helper.setText(R.id.tv_purchase_price, SpanUtil.buildPrice(goodsListBean.getParPrice(), 1.5f));
        helper.getView(R.id.ll_recommend_purchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for this item's SKU, always with the personal trip
                // purpose code.
                mContext.startActivity(PurchaseProductDetailActivity.newIntent(mContext, goodsListBean.getSkuId(), Constants.TripPurpose.PERSONAL.getCode()));
            }
        });
    }
}
