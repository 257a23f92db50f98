/*
 * Binds banner entries from the index model into a grid of images, each loaded with Glide from the
 * entry's image address, cropped to fill the cell and drawn with rounded corners once the bitmap
 * arrives.
 */
package com.talnelia.fenbeitong.ui.Index.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.Index.model.IndexInfo;

public class BannerGridAdapter extends BaseQuickAdapter<IndexInfo.IndexBannerBean, BaseViewHolder> {
    public BannerGridAdapter() {
        // Each cell inflates item_service_bottom_grid, which must contain the iv_private_icon view
        // used below.
        super(R.layout.item_service_bottom_grid);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexInfo.IndexBannerBean bean) {
        loadBanner(holder, bean);
    }

    protected void loadBanner(final BaseViewHolder holder, IndexInfo.IndexBannerBean bean) {
        final ImageView icon = (ImageView) holder.getView(R.id.iv_private_icon);
        // Requesting a Bitmap lets the custom target wrap it in a rounded drawable, and the
        // holder_banner placeholder fills the view until the load completes.
        Glide.with(mContext)
                .load(Uri.parse(bean.getImage_src()))
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.holder_banner)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(icon) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Show the loaded bitmap with rounded corners
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        // The radius is in pixels, so the corners look smaller on denser screens.
                        circularBitmapDrawable.setCornerRadius(6);
                        // Setting the drawable here replaces the target's default step of showing
                        // the plain bitmap.
                        icon.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
