/*
 * Lists a product's gift names, one text row per name, on top of BaseListAdapter.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;

import java.util.List;

/**
 * One row per gift name of a product.
 */
public class GiftAdapter extends BaseListAdapter<String> {

    /**
     * Rows follow the given list in its order.
     */
    public GiftAdapter(Context context, List<String> giftNames) {
        super(context, giftNames);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no row is offered for reuse; a recycled row just gets new text.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_purchase_gift, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_gift_name)).setText(getItem(position));
        return convertView;
    }
}
