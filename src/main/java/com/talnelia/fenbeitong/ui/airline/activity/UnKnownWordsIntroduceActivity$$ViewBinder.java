/*
 * Looks up UnKnownWordsIntroduceActivity's title and message text views and wires its close button
 * to onViewClicked through a debounced listener. unbind clears the two text fields.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

// Generated code from Butter Knife. Do not modify!
public class UnKnownWordsIntroduceActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.airline.activity.UnKnownWordsIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both text views are required lookups, so a layout missing either id fails binding.
    view = finder.findRequiredView(source, R.id.sup_title, "field 'supTitle'");
    target.supTitle = finder.castView(view, R.id.sup_title, "field 'supTitle'");
    view = finder.findRequiredView(source, R.id.sub_msg, "field 'subMsg'");
    target.subMsg = finder.castView(view, R.id.sub_msg, "field 'subMsg'");
    // The close button is looked up only to attach the listener. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the two text fields hold views, so only these two are nulled.
    target.supTitle = null;
    target.subMsg = null;
  }
}
