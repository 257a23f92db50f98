/*
 * Binds CompanyInfoActivity's annotated view fields and click handlers to views found in the given
 * source, and clears them again on unbind. bind looks up each required id, casts it to the field's
 * declared type and assigns it. For three rows it also attaches a debouncing click listener that
 * calls the matching handler on the target. unbind nulls every field that bind set.
 */
package com.talnelia.fenbeitong.ui.company;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CompanyInfoActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.company.CompanyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below is attached to the view found
    // just before it, so no lookup may be moved between a cast and its setOnClickListener.
    View view;
    // findRequiredView fails with an error carrying the description string if the id is missing
    // from source, so a layout without any of these ids stops at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
    target.linearContent = finder.castView(view, R.id.linear_content, "field 'linearContent'");
    view = finder.findRequiredView(source, R.id.text_company_name, "field 'textCompanyName'");
    target.textCompanyName = finder.castView(view, R.id.text_company_name, "field 'textCompanyName'");
    view = finder.findRequiredView(source, R.id.text_company_code, "field 'textCompanyCode'");
    target.textCompanyCode = finder.castView(view, R.id.text_company_code, "field 'textCompanyCode'");
    view = finder.findRequiredView(source, R.id.text_authorize_name, "field 'textAuthorizeName'");
    target.textAuthorizeName = finder.castView(view, R.id.text_authorize_name, "field 'textAuthorizeName'");
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.linear_base_info, "field 'linearBaseInfo' and method 'onLinearBaseInfoClicked'");
    target.linearBaseInfo = finder.castView(view, R.id.linear_base_info, "field 'linearBaseInfo'");
    // DebouncingOnClickListener drops taps that arrive while a previous tap is still pending, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearBaseInfoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_cooperation_mode, "field 'textCooperationMode'");
    target.textCooperationMode = finder.castView(view, R.id.text_cooperation_mode, "field 'textCooperationMode'");
    view = finder.findRequiredView(source, R.id.text_contract_id, "field 'textContractId'");
    target.textContractId = finder.castView(view, R.id.text_contract_id, "field 'textContractId'");
    view = finder.findRequiredView(source, R.id.text_contract_length, "field 'textContractLength'");
    target.textContractLength = finder.castView(view, R.id.text_contract_length, "field 'textContractLength'");
    view = finder.findRequiredView(source, R.id.linear_contract_info, "field 'linearContractInfo' and method 'onLinearContractInfoClicked'");
    target.linearContractInfo = finder.castView(view, R.id.linear_contract_info, "field 'linearContractInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearContractInfoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_invoice, "field 'recyclerInvoice'");
    target.recyclerInvoice = finder.castView(view, R.id.recycler_invoice, "field 'recyclerInvoice'");
    view = finder.findRequiredView(source, R.id.linear_add_invoice, "field 'linearAddInvoice' and method 'onLinearAddInvoiceClicked'");
    target.linearAddInvoice = finder.castView(view, R.id.linear_add_invoice, "field 'linearAddInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearAddInvoiceClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_company_icon, "field 'ivCompanyIcon'");
    target.ivCompanyIcon = finder.castView(view, R.id.iv_company_icon, "field 'ivCompanyIcon'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // the views themselves.
    target.linearContent = null;
    target.textCompanyName = null;
    target.textCompanyCode = null;
    target.textAuthorizeName = null;
    target.linearBaseInfo = null;
    target.textCooperationMode = null;
    target.textContractId = null;
    target.textContractLength = null;
    target.linearContractInfo = null;
    target.recyclerInvoice = null;
    target.linearAddInvoice = null;
    target.ivCompanyIcon = null;
  }
}
