/*
 * Binds product categories into a quick-adapter list. Each row shows the category's first
 * classification as its name and loads its image with Glide into the row's picture view, scaled
 * with fitCenter.
 */
package com.talnelia.fenbeitong.ui.bemore.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreCategory;

import java.util.List;

public class BemoreCategoryAdapter extends BaseQuickAdapter<BemoreCategory, BaseViewHolder> {

    /**
     * The data list is raw-typed; its elements must be BemoreCategory, or convert fails with a
     * cast error.
     */
    public BemoreCategoryAdapter(List data) {
        super(R.layout.item_bemore_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BemoreCategory bemoreCategory) {
        bindCategory(helper, bemoreCategory);
    }

    /**
     * Kept separate from convert so subclasses can override how a row is bound.
     */
    protected void bindCategory(BaseViewHolder holder, BemoreCategory bemoreCategory) {
        holder.setText(R.id.text_name, bemoreCategory.getFirst_classification());
        Glide.with(mContext)
                .load(Uri.parse(bemoreCategory.getImage()))
                .crossFade()
                .fitCenter()
                .into((ImageView) holder.getView(R.id.img_pic));
    }

}
