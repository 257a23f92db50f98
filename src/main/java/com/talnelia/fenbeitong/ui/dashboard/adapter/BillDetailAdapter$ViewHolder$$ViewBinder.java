/*
 * Wires the ten views of one bill-detail row into the fields of a BillDetailAdapter.ViewHolder,
 * and releases them again. bind finds each view by resource id inside source through the
 * ButterKnife Finder and casts it to the field's type. unbind nulls the same fields.
 * ButterKnife.bind in the ViewHolder constructor dispatches to this binder, so every field is set
 * before bindItem reads it.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class BillDetailAdapter$ViewHolder$$ViewBinder<T extends BillDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the row layout, and castView throws if
        // the view has a different class. The quoted field name is used in that error message.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvEmployeeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_employee_name, "field 'tvEmployeeName'"), R.id.tv_employee_name, "field 'tvEmployeeName'");
        target.tvTotalAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvServiceAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_amount, "field 'tvServiceAmount'"), R.id.tv_service_amount, "field 'tvServiceAmount'");
        target.ivBillTye = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bill_tye, "field 'ivBillTye'"), R.id.iv_bill_tye, "field 'ivBillTye'");
        target.tvBillTitleDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bill_title_date, "field 'tvBillTitleDate'"), R.id.tv_bill_title_date, "field 'tvBillTitleDate'");
        target.llBillTitleDate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bill_title_date, "field 'llBillTitleDate'"), R.id.ll_bill_title_date, "field 'llBillTitleDate'");
        target.llBillDetailContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bill_detail_content, "field 'llBillDetailContent'"), R.id.ll_bill_detail_content, "field 'llBillDetailContent'");
        // viewLine is stored as a plain View, so it needs no castView step.
        target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llContentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content_layout, "field 'llContentLayout'"), R.id.ll_content_layout, "field 'llContentLayout'");
    }

    @Override
    public void unbind(T target) {
        // Drops every reference the holder has to the row views. After this, the fields are null
        // and the holder cannot be bound to an item again.
        target.tvTitle = null;
        target.tvEmployeeName = null;
        target.tvTotalAmount = null;
        target.tvServiceAmount = null;
        target.ivBillTye = null;
        target.tvBillTitleDate = null;
        target.llBillTitleDate = null;
        target.llBillDetailContent = null;
        target.viewLine = null;
        target.llContentLayout = null;
    }
}
