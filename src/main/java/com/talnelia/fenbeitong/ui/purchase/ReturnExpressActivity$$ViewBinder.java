/*
 * Connects the return-courier screen's views to fields of the activity and sends clicks on the
 * commit button and the action bar title to the activity's onClick. bind finds each required view
 * by id, casts it and stores it on the target; unbind clears the six stored fields. The title view
 * gets a listener but no field.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ReturnExpressActivity$$ViewBinder<T extends ReturnExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.textJdName = finder.castView(finder.findRequiredView(source, R.id.text_jd_name, "field 'textJdName'"), R.id.text_jd_name, "field 'textJdName'");
    target.textJdAddress = finder.castView(finder.findRequiredView(source, R.id.text_jd_address, "field 'textJdAddress'"), R.id.text_jd_address, "field 'textJdAddress'");
    target.editExpressCompany = finder.castView(finder.findRequiredView(source, R.id.edit_express_company, "field 'editExpressCompany'"), R.id.edit_express_company, "field 'editExpressCompany'");
    target.editExpressPrice = finder.castView(finder.findRequiredView(source, R.id.edit_express_price, "field 'editExpressPrice'"), R.id.edit_express_price, "field 'editExpressPrice'");
    target.expressNumber = finder.castView(finder.findRequiredView(source, R.id.express_number, "field 'expressNumber'"), R.id.express_number, "field 'expressNumber'");
    // The commit button is both stored as a field and given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // Debouncing lets one click through until the listener re-arms, so a double tap submits once
    // from here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title has only a listener, and its clicks reach onClick, where the switch has no case
    // for them.
    view = finder.findRequiredView(source, R.id.actionbar_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * The listeners set in bind stay on the views; only the fields are nulled.
   */
  @Override public void unbind(T target) {
    target.textJdName = null;
    target.textJdAddress = null;
    target.editExpressCompany = null;
    target.editExpressPrice = null;
    target.expressNumber = null;
    target.btnCommit = null;
  }
}
