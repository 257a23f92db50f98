/*
 * Connects an InternationalFilterAirTicketView to its layout by view id. bind looks up each
 * required view in source and casts it into the target's field. For the cancel, clear, confirm and
 * direct-flight views it also installs a click listener that forwards to target.onClick. unbind
 * nulls the same six fields so the target stops holding the views.
 */
package com.talnelia.fenbeitong.view.compound;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

// Generated code from Butter Knife. Do not modify!
public class InternationalFilterAirTicketView$$ViewBinder<T extends InternationalFilterAirTicketView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and method in the error Butter Knife raises when the
    // id is missing from source.
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click is reset on the
    // main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tvClear, "field 'tvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.tvOk, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDirectFlight, "field 'ivDirectFlight' and method 'onClick'");
    target.ivDirectFlight = finder.castView(view, R.id.ivDirectFlight, "field 'ivDirectFlight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llLeft and llRight get no listener; the target fills them itself.
    view = finder.findRequiredView(source, R.id.llLeft, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.llLeft, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.llRight, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.llRight, "field 'llRight'");
  }

  /**
   * Only the field references are cleared; listeners set in bind stay attached to the views.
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
