/*
 * Connects DiningOrderInvoiceActivity to its layout. bind stores the back button and the six
 * invoice-title text views in the activity's fields and routes back-button clicks to
 * onViewClicked. unbind clears all seven fields. The text views are only stored and get no
 * listeners.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class DiningOrderInvoiceActivity$$ViewBinder<T extends DiningOrderInvoiceActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Holds the back button, so the same lookup feeds both the field and its click listener.
        View view;
        // Each required lookup fails with its description string if the layout lacks the id, and
        // each castView fails if the view is not the declared type.
        view = (View) finder.findRequiredView(source, R.id.actionbar_back,
                "field 'actionbarBack' and method 'onViewClicked'");
        target.actionbarBack = (ImageButton) finder.castView(view, R.id.actionbar_back,
                "field 'actionbarBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument, so the clicked view is dropped; this is the
                // activity's only clickable bound view.
                target.onViewClicked();
            }
        });
        target.tvCompanyCode = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_company_code, "field 'tvCompanyCode'"),
                R.id.tv_company_code, "field 'tvCompanyCode'");
        target.tvComAdd = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_com_add, "field 'tvComAdd'"),
                R.id.tv_com_add, "field 'tvComAdd'");
        target.tvComMobile = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_com_mobile, "field 'tvComMobile'"),
                R.id.tv_com_mobile, "field 'tvComMobile'");
        target.tvBankName = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_bank_name, "field 'tvBankName'"),
                R.id.tv_bank_name, "field 'tvBankName'");
        target.tvBankAccount = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_bank_account, "field 'tvBankAccount'"),
                R.id.tv_bank_account, "field 'tvBankAccount'");
        target.tvCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_company_name, "field 'tvCompanyName'"),
                R.id.tv_company_name, "field 'tvCompanyName'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields does not detach the back button's listener, which still refers to
        // the activity.
        target.actionbarBack = null;
        target.tvCompanyCode = null;
        target.tvComAdd = null;
        target.tvComMobile = null;
        target.tvBankName = null;
        target.tvBankAccount = null;
        target.tvCompanyName = null;
    }
}
