/*
 * Wires ShowApprovalPartnersActivity to its layout. bind looks up the partner RecyclerView and
 * stores it in the target's field, and it routes back-button clicks to target.onClick. unbind
 * clears that field again.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ShowApprovalPartnersActivity$$ViewBinder<T extends ShowApprovalPartnersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_show_partners, "field 'recyclerviewShowPartners'");
    target.recyclerviewShowPartners = finder.castView(view, R.id.recyclerview_show_partners, "field 'recyclerviewShowPartners'");
    // The back button is looked up only to attach its listener and is never stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerviewShowPartners = null;
  }
}
