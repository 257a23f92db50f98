/*
 * Fills a grid of service entries, each showing an image loaded with Glide and the entry's name.
 */
package com.talnelia.fenbeitong.ui.Index.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.Index.model.IndexInfo;
import com.talnelia.fenbeitong.view.StringUtil;

public class ServiceGridAdapter extends BaseQuickAdapter<IndexInfo.IndexBannerBean, BaseViewHolder> {

    public ServiceGridAdapter() {
        super(R.layout.item_service_grid);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexInfo.IndexBannerBean bean) {
        bindGridItem(holder, bean);
    }

    protected void bindGridItem(BaseViewHolder holder, IndexInfo.IndexBannerBean entity) {
        // An empty image address skips the load, so a recycled cell keeps whatever image it showed
        // before.
        if (!StringUtil.isEmpty(entity.getImage_src())) {
            // fitCenter scales the whole image inside the view without cropping, unlike the banner
            // grid's centerCrop, and crossFade fades it in over the previous content.
            Glide.with(mContext)
                    .load(Uri.parse(entity.getImage_src()))
                    .crossFade()
                    .fitCenter()
                    .into((ImageView) holder.getView(R.id.iv_private_icon));
        }
        holder.setText(R.id.tv_private_title, entity.getName());
    }
}
