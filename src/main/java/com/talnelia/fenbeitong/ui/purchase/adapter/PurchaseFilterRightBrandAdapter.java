/*
 * Lists the brand names of a purchase filter as rows, each with a label and a checkbox. Each
 * checkbox writes its state into its BrandNamesBean and tells the registered
 * OnFilterChangedListener, so the bean list holds the current brand selection. A separate list of
 * already selected brand names can force rows to show as checked.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.PurchaseItem;

import java.util.List;

public class PurchaseFilterRightBrandAdapter extends BaseListAdapter<PurchaseItem.AggregationBean.BrandNamesBean> {

    /**
     * A raw list whose elements are compared with equals against brand name strings; it may be
     * null.
     */
    private List selectedBrands;

    public PurchaseFilterRightBrandAdapter(Context context, List<PurchaseItem.AggregationBean.BrandNamesBean> result, List selectedBrands) {
        super(context, result);
        this.selectedBrands = selectedBrands;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        PurchaseFilterRightBrandAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_purchase_filter_right, parent, false);
            holder = new PurchaseFilterRightBrandAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PurchaseFilterRightBrandAdapter.ViewHolder) convertView.getTag();
        }
        bindView(holder, position);
        return convertView;
    }

    private void bindView(ViewHolder holder, int position) {
        final PurchaseItem.AggregationBean.BrandNamesBean brandNamesBean = list.get(position);
        holder.textFilterInfoName.setText(brandNamesBean.getBrand_name());
        // The listener is replaced on every bind, so a reused checkbox reports only to the bean at
        // its current position. Because it is attached before the setChecked calls below, each of
        // those calls that changes the box state also updates this bean and notifies the listener.
        holder.checkboxFilterInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                brandNamesBean.setSelected(isChecked);
                listener.onFilterChanged();
            }
        });
        holder.checkboxFilterInfo.setChecked(brandNamesBean.isSelected());
        // A match by name checks the box even if the bean was not selected. For example, when
        // selectedBrands holds the bean's brand name, the box turns on, the bean becomes selected
        // and onFilterChanged runs.
        if (selectedBrands != null) {
            for (int i = 0; i < selectedBrands.size(); i++) {
                if (selectedBrands.get(i).equals(brandNamesBean.getBrand_name())) {
                    holder.checkboxFilterInfo.setChecked(true);
                }
            }
        }

    }

    static class ViewHolder {
        @Bind(R.id.text_filter_info_name)
        TextView textFilterInfoName;
        @Bind(R.id.checkbox_filter_info)
        AppCompatCheckBox checkboxFilterInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnFilterChangedListener listener;

    /**
     * Set this before rows are bound, because the checkbox callback calls the listener directly.
     */
    public void setListener(OnFilterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnFilterChangedListener {
        void onFilterChanged();
    }
}
