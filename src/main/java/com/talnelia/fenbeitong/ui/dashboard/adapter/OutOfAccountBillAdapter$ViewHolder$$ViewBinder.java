/*
 * Finds the four views of an out-of-account bill row by id and stores them in an
 * OutOfAccountBillAdapter.ViewHolder, then nulls them again on unbind. Each lookup is required: a
 * missing id or a view of the wrong class makes bind throw an error that names the field.
 * ButterKnife.bind in the ViewHolder constructor runs bind.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class OutOfAccountBillAdapter$ViewHolder$$ViewBinder<T extends OutOfAccountBillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvItemBillTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_bill_title, "field 'tvItemBillTitle'"), R.id.tv_item_bill_title, "field 'tvItemBillTitle'");
        target.tvItemBillAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_bill_amount, "field 'tvItemBillAmount'"), R.id.tv_item_bill_amount, "field 'tvItemBillAmount'");
        target.tvItemBillStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_bill_status, "field 'tvItemBillStatus'"), R.id.tv_item_bill_status, "field 'tvItemBillStatus'");
        target.llBillItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bill_item, "field 'llBillItem'"), R.id.ll_bill_item, "field 'llBillItem'");
    }

    @Override
    public void unbind(T target) {
        // After this, the holder's fields are null, so bindItem must not run on it.
        target.tvItemBillTitle = null;
        target.tvItemBillAmount = null;
        target.tvItemBillStatus = null;
        target.llBillItem = null;
    }
}
