package com.talnelia.fenbeitong.ui.newmall.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.g_2;
import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategory;
import com.talnelia.fenbeitong.ui.purchase.model.MySection;

import java.util.List;

/**
 * Sectioned list. Header entries show item.header, and other entries show a third-level category's
 * image and name.
 */
public class MallSectionAdapter extends b_2<MySection, c_2> {

    private Context context;

    /**
     * The raw List is expected to hold MySection entries, since convert and convertHead receive
     * them as MySection.
     */
    public MallSectionAdapter(Context context, int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
    }

    @Override
    protected void convert(c_2 helper, MySection item) {
        convertItem(helper, item);
    }

    @Override
    protected void convertHead(c_2 helper, MySection item) {
        convertSectionHeader(helper, item);
    }

    protected void convertItem(c_2 helper, MySection item) {
        // Only non-header entries reach here, and for those item.t carries the category.
        MallCategory.SubCategoriesBean.ThirdCategoryBean categoryBean = item.t;

        TextView tvTitle = helper.b(R.id.tv_private_title);
        ImageView imageView = helper.b(R.id.iv_private_icon);

        // The image URL is parsed as a Uri, so getImage_url must not return null.
        g_2.b(mContext).a(Uri.parse(categoryBean.getImage_url()))
                .a(R.drawable.ic_holder_hotel_small)
                .b(R.drawable.ic_hotel_holder_fail)
                .a()
                .a(imageView);
        tvTitle.setText(categoryBean.getDescribe());
    }

    protected void convertSectionHeader(c_2 helper, MySection item) {
        helper.a(R.id.text_subcategory_name, item.header);
    }
}
