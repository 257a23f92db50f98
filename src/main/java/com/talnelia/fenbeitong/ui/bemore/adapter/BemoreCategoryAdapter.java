package com.talnelia.fenbeitong.ui.bemore.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.c_2;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreCategory;

import java.util.List;

public class BemoreCategoryAdapter extends BaseQuickAdapter<BemoreCategory, c_2> {

    /**
     * The items must be BemoreCategory, because convert receives each item as that type.
     */
    public BemoreCategoryAdapter(List data) {
        super(R.layout.item_bemore_category, data);
    }

    @Override
    protected void convert(c_2 helper, BemoreCategory bemoreCategory) {
        bindCategory(helper, bemoreCategory);
    }

    /**
     * Shows the first classification name and the image. The image URL must not be null for
     * Uri.parse.
     */
    protected void bindCategory(c_2 holder, BemoreCategory bemoreCategory) {
        holder.a(R.id.text_name, bemoreCategory.getFirst_classification());
        g_2.b(mContext)
                .a(Uri.parse(bemoreCategory.getImage()))
                .c()
                .b()
                .a((ImageView) holder.b(R.id.img_pic));
    }

}
