/*
 * Renders a sectioned list of MySection entries. Header entries show a subcategory name, and item
 * entries show a third-level category's image and describe text. The base adapter calls
 * convertHead for headers and convert for items, and each one hands off to a protected method. The
 * two layout ids come from the constructor.
 */
package com.talnelia.fenbeitong.ui.newmall.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategory;
import com.talnelia.fenbeitong.ui.purchase.model.MySection;

import java.util.List;

public class MallSectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    private Context context;

    public MallSectionAdapter(Context context, int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        convertItem(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        convertSectionHeader(helper, item);
    }

    protected void convertItem(BaseViewHolder helper, MySection item) {
        // Item entries carry their category in t, while header entries carry text in header
        // instead.
        MallCategory.SubCategoriesBean.ThirdCategoryBean categoryBean = item.t;

        TextView tvTitle = helper.getView(R.id.tv_private_title);
        ImageView imageView = helper.getView(R.id.iv_private_icon);

        // The image URL is parsed into a Uri for Glide. A placeholder shows while the image loads,
        // and a failure image replaces it if loading fails.
        Glide.with(mContext).load(Uri.parse(categoryBean.getImage_url()))
                .placeholder(R.drawable.ic_holder_hotel_small)
                .error(R.drawable.ic_hotel_holder_fail)
                .centerCrop()
                .into(imageView);
        tvTitle.setText(categoryBean.getDescribe());
    }

    protected void convertSectionHeader(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.text_subcategory_name, item.header);
    }
}
