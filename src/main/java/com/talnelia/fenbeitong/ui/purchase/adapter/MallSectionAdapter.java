/*
 * Shows mall categories as a sectioned list: convertHead draws each section header's text and
 * convert draws each third-level category's image and description. Both cast the SectionEntity to
 * MySection, so the data list may hold only MySection entries, whether header or item. The
 * constructor's Context is kept for the Glide image loads.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategory;
import com.talnelia.fenbeitong.ui.purchase.model.MySection;

import java.util.List;

public class MallSectionAdapter extends BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> {

    /**
     * Context given at construction, used only to start Glide loads in bindItem.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, SectionEntity item) {
        // Throws ClassCastException if an entry is some other SectionEntity subtype.
        bindItem(helper, (MySection) item);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        bindHeader(helper, (MySection) item);
    }

    /**
     * layoutResId is inflated for item rows and sectionHeadResId for header rows; data is a raw
     * list whose elements must be MySection.
     */
    public MallSectionAdapter(Context context, int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
    }

    // 实现 head的布局填充
    protected void bindHeader(BaseViewHolder helper, MySection item) {

        helper.setText(R.id.text_subcategory_name, item.header);
    }

    protected void bindItem(BaseViewHolder helper, MySection item) {

        // For non-header entries the category payload is carried in item.t.
        final MallCategory.SubCategoriesBean.ThirdCategoryBean category = item.t;

        TextView text_name = (TextView) helper.getView(R.id.text_name);


        ImageView img_icon = (ImageView) helper.getView(R.id.img_icon);
        // The URL is parsed into a Uri before loading. A placeholder shows while loading, a
        // failure image replaces it on error, and centerCrop fills the icon bounds.
        Glide.with(context).load(Uri.parse(category.getImage_url())).placeholder(R.drawable.ic_holder_hotel_small).error(R.drawable.ic_hotel_holder_fail).centerCrop().into(img_icon);

        text_name.setText(category.getDescribe());
    }


}
