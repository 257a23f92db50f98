/*
 * Looks up the four views of the add-self row by id and assigns them to ServiceBaseActivity's
 * fields. It also sends debounced clicks on the row container to the activity's onClick. bind must
 * run before any of those fields are used. unbind clears the same four fields.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

// Generated code from Butter Knife. Do not modify!
public class ServiceBaseActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.airline.activity.ServiceBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if the layout lacks any of these ids, binding fails instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.ivAddSelf, "field 'mIvAddSelf'");
    target.mIvAddSelf = finder.castView(view, R.id.ivAddSelf, "field 'mIvAddSelf'");
    view = finder.findRequiredView(source, R.id.tvAddSelf, "field 'mTvAddSelf'");
    target.mTvAddSelf = finder.castView(view, R.id.tvAddSelf, "field 'mTvAddSelf'");
    view = finder.findRequiredView(source, R.id.pbarAddSelf, "field 'mPbarAddSelf'");
    target.mPbarAddSelf = finder.castView(view, R.id.pbarAddSelf, "field 'mPbarAddSelf'");
    // One lookup fills the container field and also gives the view that gets the click listener,
    // as the description string notes.
    view = finder.findRequiredView(source, R.id.clAddSelf, "field 'mClAddSelf' and method 'onClick'");
    target.mClAddSelf = finder.castView(view, R.id.clAddSelf, "field 'mClAddSelf'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // let through. This helps stop addSelfPassenger from starting twice on a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views. The click listener set in
    // bind stays on the view.
    target.mIvAddSelf = null;
    target.mTvAddSelf = null;
    target.mPbarAddSelf = null;
    target.mClAddSelf = null;
  }
}
