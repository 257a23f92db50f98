/*
 * Connects the views of ApplyAfterSaleAddressActivity to its fields and its click handler. bind
 * looks up each view by id in source through the finder, casts it to the field's type and stores
 * it on target. The commit button and the two address rows also get a listener that forwards to
 * target.onClick, which switches on the clicked view's id. unbind later clears only the fields, so
 * bind must run before any field is read.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ApplyAfterSaleAddressActivity$$ViewBinder<T extends ApplyAfterSaleAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every id used here must exist in the view hierarchy that source holds.
    view = finder.findRequiredView(source, R.id.text_type_name, "field 'textTypeName'");
    target.textTypeName = finder.castView(view, R.id.text_type_name, "field 'textTypeName'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
    view = finder.findRequiredView(source, R.id.text_take_name, "field 'textTakeName'");
    target.textTakeName = finder.castView(view, R.id.text_take_name, "field 'textTakeName'");
    view = finder.findRequiredView(source, R.id.text_take_address, "field 'textTakeAddress'");
    target.textTakeAddress = finder.castView(view, R.id.text_take_address, "field 'textTakeAddress'");
    view = finder.findRequiredView(source, R.id.text_send_name, "field 'textSendName'");
    target.textSendName = finder.castView(view, R.id.text_send_name, "field 'textSendName'");
    view = finder.findRequiredView(source, R.id.text_send_address, "field 'textSendAddress'");
    target.textSendAddress = finder.castView(view, R.id.text_send_address, "field 'textSendAddress'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread turn, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two address rows are not kept as fields; they only receive the shared click forwarder.
    view = finder.findRequiredView(source, R.id.linear_address_take, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_address_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTypeName = null;
    target.textDesc = null;
    target.textTakeName = null;
    target.textTakeAddress = null;
    target.textSendName = null;
    target.textSendAddress = null;
    target.btnCommit = null;
  }
}
