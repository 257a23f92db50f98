/*
 * Shows purchased product rows with an image, name, optional seven-day-return tag, price and
 * quantity. Several product values have two possible sources. bindProduct uses the preferred field
 * and falls back to the other one when the preferred field is empty or zero.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class PurchaseProductAdapter extends BaseQuickAdapter {

    public PurchaseProductAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindProduct(helper, (Product) item);
    }

    protected void bindProduct(BaseViewHolder helper, Product item) {
        // The pic field is preferred, and image_url is used when pic is empty.
        String url = StringUtil.isEmpty(item.getPic()) ? item.getImage_url() : item.getPic();
        // A zero price falls back to sale_price, and a zero count falls back to amount. For
        // example, price 0 with sale_price 39.9 displays as 39.90 with thousand separators.
        double price = item.getPrice() == 0 ? item.getSale_price() : item.getPrice();
        int count = item.getCount() == 0 ? item.getAmount() : item.getCount();
        // The same placeholder drawable is used while loading and after a failed load.
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.ic_holder_hotel_small)
                .error(R.drawable.ic_holder_hotel_small)
                .into((ImageView) helper.getView(R.id.ivImage));
        boolean show7Return = false;
        // Only the exact value "1" shows the tag. A null flag throws inside the try, so the tag
        // stays hidden, and any other value hides it as well.
        try {
            show7Return = item.getIs_seven_days_return().equals("1");
        } catch (Exception e) {
            // missing flag: no seven-day return shown
        }
        helper.setText(R.id.tvProductName, item.getName())
                .setVisible(R.id.tv7Return, show7Return)
                .setText(R.id.tvProductPrice, mContext.getString(R.string.money_unit, PriceFormatUtil.twoDecimalFormatWithThousandSeparator(price)))
                .setText(R.id.tvProductCount, mContext.getString(R.string.product_count, count));
    }

}
