/*
 * Shows a list of AddressBean entries as rows with one text label each. getItemView inflates
 * item_address_level only for a new row, keeps a ViewHolder in the view's tag, and hands it to
 * bindView, which writes the bean's name into the label.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.AddressBean;

import java.util.List;

public class ChooseAddressLevelAdapter extends BaseListAdapter<AddressBean> {

    public ChooseAddressLevelAdapter(Context context, List<AddressBean> result) {
        super(context, result);
    }

    public ChooseAddressLevelAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so a view and holder are built;
        // otherwise the holder stored in the tag is reused and the id lookups are skipped.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_address_level, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, position);
        return convertView;
    }

    private void bindView(ViewHolder holder, int position) {
        // position indexes the base adapter's list directly, so it must lie within that list's
        // bounds.
        AddressBean bean = list.get(position);
        holder.tvAddressItem.setText(bean.getName());
    }

    static class ViewHolder {
        @Bind(R.id.tv_address_item)
        TextView tvAddressItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
