/*
 * Shows one image per Product in a RecyclerView, loading each product's image URL with Glide into
 * the row's ivProductImage view.
 */
package com.talnelia.fenbeitong.ui.purchase.dialog;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.purchase.model.Product;

import java.util.List;

public class ProductImageAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
    public ProductImageAdapter(List<Product> data) {
        super(R.layout.item_product_image, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        bindImage(helper, item);
    }

    protected void bindImage(BaseViewHolder helper, Product product) {
        // Loads the URL string as it is. The placeholder shows until the load finishes, and no
        // error image or crop is set.
        Glide.with(mContext)
                .load(product.getImage_url())
                .placeholder(R.drawable.place_holder_restaurant)
                .placeholder(R.drawable.place_holder_restaurant)
                .into((ImageView) helper.getView(R.id.ivProductImage));
    }
}
