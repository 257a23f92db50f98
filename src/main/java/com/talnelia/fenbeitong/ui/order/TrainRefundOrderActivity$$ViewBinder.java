/*
 * Connects the refund-choice activity to its layout. bind fetches four views by id into the
 * activity's fields and gives the two option rows a debouncing click listener that forwards to
 * onViewClicked. unbind nulls the four fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

// Generated code from Butter Knife. Do not modify!
public class TrainRefundOrderActivity$$ViewBinder<T extends TrainRefundOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_return_ticket, "field 'llReturnTicket' and method 'onViewClicked'");
    target.llReturnTicket = finder.castView(view, R.id.ll_return_ticket, "field 'llReturnTicket'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the current one has
    // finished, so a fast double tap starts the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_refund_fee, "field 'llRefundFee' and method 'onViewClicked'");
    target.llRefundFee = finder.castView(view, R.id.ll_refund_fee, "field 'llRefundFee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two views get no listener; the activity only changes their text and visibility.
    view = finder.findRequiredView(source, R.id.ll_refund_content, "field 'll_refund_content'");
    target.ll_refund_content = finder.castView(view, R.id.ll_refund_content, "field 'll_refund_content'");
    view = finder.findRequiredView(source, R.id.tv_top_text, "field 'tv_top_text'");
    target.tv_top_text = finder.castView(view, R.id.tv_top_text, "field 'tv_top_text'");
  }

  @Override public void unbind(T target) {
    target.llReturnTicket = null;
    target.llRefundFee = null;
    target.ll_refund_content = null;
    target.tv_top_text = null;
  }
}
