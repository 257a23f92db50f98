/*
 * Shows purchasable SKUs as list rows with an image, short description, price, gift label,
 * positive-rating percentage and llNoPurcahse layout. getItemView reuses rows through a tagged
 * ViewHolder, and bindView reads the PurchaseItem.SkusBean at the position and fills every view.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.PurchaseItem;

import java.text.NumberFormat;

/**
 * Declared with a raw base type, so items arrive as Object and are cast in bindView. The list must
 * hold only SkusBean entries, or the cast throws ClassCastException.
 */
public class PurchaseListAdapter extends BaseListAdapter {

    public PurchaseListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_purchase_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, position);
        return convertView;
    }

    private void bindView(ViewHolder holder, int position) {
        PurchaseItem.SkusBean skusBean = (PurchaseItem.SkusBean)list.get(position);
        // Glide shows the placeholder until the image loads, then crops the image to fill the
        // view.
        Glide.with(context).load(skusBean.getImage_path())
                .placeholder(R.drawable.ic_holder_hotel_small)
                .centerCrop()
                .into(holder.imgPurchase);
        // A remain of exactly zero shows llNoPurcahse; any other value hides it.
        if (skusBean.getRemain() == 0) {
            holder.llNoPurcahse.setVisibility(View.VISIBLE);
        } else {
            holder.llNoPurcahse.setVisibility(View.GONE);
        }
        holder.tvPurchaseName.setText(skusBean.getShort_description());
        holder.tvPurchasePrice.setText(String.valueOf(skusBean.getSale_price()));
        if (skusBean.isHas_gift()) {
            holder.tvHasPremiums.setVisibility(View.VISIBLE);
        } else {
            holder.tvHasPremiums.setVisibility(View.GONE);
        }
        // The rating is positive_count times 100, formatted in the default locale with at most two
        // fraction digits and followed by a fixed label. For example, 0.5 gives 50 and 1 gives
        // 100.
        NumberFormat num = NumberFormat.getNumberInstance();
        num.setMaximumFractionDigits(2);
        holder.tvGoodOpinion.setText(num.format(skusBean.getEvaluation().getPositive_count() * 100.0) + "%好评");
    }

    static class ViewHolder {
        @Bind(R.id.img_purchase)
        ImageView imgPurchase;
        @Bind(R.id.tv_purchase_name)
        TextView tvPurchaseName;
        @Bind(R.id.tv_has_premiums)
        TextView tvHasPremiums;
        @Bind(R.id.tv_purchase_price)
        TextView tvPurchasePrice;
        @Bind(R.id.tv_good_opinion)
        TextView tvGoodOpinion;
        @Bind(R.id.ll_no_purcahse)
        LinearLayout llNoPurcahse;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
