/*
 * Binds the six view fields of FilterAirTicketView to the views with matching ids in source. It
 * sends clicks on the cancel, clear, ok and direct-flight views to the target's one onClick
 * method. bind must run before the target reads these fields, and unbind sets them back to null.
 */
package com.talnelia.fenbeitong.view.compound;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class FilterAirTicketView$$ViewBinder<T extends FilterAirTicketView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error if the id is absent from source, and this description text
    // goes into that error's message. The same pattern repeats for every required view below.
    view = (View) finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    // The DebouncingOnClickListener wrapper drops rapid repeat clicks, so only one onClick reaches
    // the target for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tvClear, "field 'tvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.tvOk, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivDirectFlight, "field 'ivDirectFlight' and method 'onClick'");
    target.ivDirectFlight = finder.castView(view, R.id.ivDirectFlight, "field 'ivDirectFlight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two column containers only get their fields assigned; no click listener is attached to
    // them.
    view = (View) finder.findRequiredView(source, R.id.llLeft, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.llLeft, "field 'llLeft'");
    view = (View) finder.findRequiredView(source, R.id.llRight, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.llRight, "field 'llRight'");
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvCancel = null;
    target.tvClear = null;
    target.tvOk = null;
    target.ivDirectFlight = null;
    target.llLeft = null;
    target.llRight = null;
  }
}
