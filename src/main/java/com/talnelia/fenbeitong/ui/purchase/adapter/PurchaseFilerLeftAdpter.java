/*
 * Renders the left column of a purchase filter, one row per AggregationBean, with row 0 as the
 * brand entry and row 1 as the category entry. getItemView reuses rows through a tagged
 * ViewHolder. bindView sets the label, icon, text colour and background from the bean's selected
 * flag. A red dot marks a row when any brand name or any third-level category inside that bean is
 * selected.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.PurchaseItem;

public class PurchaseFilerLeftAdpter extends BaseListAdapter<PurchaseItem.AggregationBean> {

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        PurchaseFilerLeftAdpter.ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_purchase_filter_left, parent, false);
            holder = new PurchaseFilerLeftAdpter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PurchaseFilerLeftAdpter.ViewHolder) convertView.getTag();
        }
        bindView(holder, position);
        return convertView;
    }

    private void bindView(PurchaseFilerLeftAdpter.ViewHolder holder, int position) {
        PurchaseItem.AggregationBean aggregationBean = list.get(position);

        // Only positions 0 and 1 get a label and icon: 0 uses the brand name with ic_brand, and 1
        // uses the category name with ic_class.
        if (position == 0) {
            holder.textFilterItemName.setText(aggregationBean.getBrand_name());
            holder.ivLeftAdapter.setImageResource(R.drawable.ic_brand);
        } else if (position == 1) {
            holder.textFilterItemName.setText(aggregationBean.getCategories_name());
            holder.ivLeftAdapter.setImageResource(R.drawable.ic_class);
        }
        if (aggregationBean.isSelected()) {
            holder.textFilterItemName.setTextColor(context.getResources().getColor(R.color.c002));
            holder.linearBrandLeftItem.setBackgroundResource(R.color.c003);
            // A selected row swaps the icon chosen above for its selected variant and uses c002
            // text on a c003 background. An unselected row uses c004 text on a transparent
            // background.
            if (position == 0) {
                holder.ivLeftAdapter.setImageResource(R.drawable.ic_brand_selected);
            } else if (position == 1) {
                holder.ivLeftAdapter.setImageResource(R.drawable.ic_class_selected);
            }
        } else {
            holder.textFilterItemName.setTextColor(context.getResources().getColor(R.color.c004));
            holder.linearBrandLeftItem.setBackgroundResource(R.color.transparent);
        }
        boolean isSelected = false;
        // Scans the bean's brand names; the first selected one is enough to show the dot.
        for (PurchaseItem.AggregationBean.BrandNamesBean brandNamesBean : aggregationBean.getBrand_names()) {
            if (brandNamesBean.isSelected()) {
                isSelected = true;
                break;
            }
        }
        PurchaseItem.AggregationBean.CategoriesBean categoriesBean = new PurchaseItem.AggregationBean.CategoriesBean();

        // Walks the categories, their sub-categories and those sub-categories' own sub-categories,
        // and only the deepest level's selected flag counts. The break leaves only the innermost
        // loop, so the outer loops keep going, but the result is unchanged. For example, one
        // selected brand or one selected third-level category makes isSelected true.
        for (int i = 0; i < aggregationBean.getCategories().size(); i++) {
            for (int j = 0; j < aggregationBean.getCategories().get(i).getSub_categories().size(); j++) {
                for (int k = 0; k < aggregationBean.getCategories().get(i).getSub_categories().get(j).getSub_categories().size(); k++) {
                    if (aggregationBean.getCategories().get(i).getSub_categories().get(j).getSub_categories().get(k).isSelected()) {
                        isSelected = true;
                        break;
                    }
                }
            }
        }
        // GONE rather than INVISIBLE, so the hidden dot takes no space in the row.
        if (isSelected) {
            holder.imageRedCircle.setVisibility(View.VISIBLE);
        } else {
            holder.imageRedCircle.setVisibility(View.GONE);
        }

    }

    protected PurchaseFilerLeftAdpter() {
        super(null);
    }

    /**
     * Holds the row's views so a reused row skips the lookups; ButterKnife fills the fields in the
     * constructor.
     */
    static class ViewHolder {
        @Bind(R.id.iv_left_adapter)
        ImageView ivLeftAdapter;
        @Bind(R.id.text_filter_item_name)
        TextView textFilterItemName;
        @Bind(R.id.image_red_circle)
        ImageView imageRedCircle;
        @Bind(R.id.linear_brand_left_item)
        LinearLayout linearBrandLeftItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
