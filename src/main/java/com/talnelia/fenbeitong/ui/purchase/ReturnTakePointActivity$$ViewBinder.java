/*
 * Connects ReturnTakePointActivity's layout to its code. bind looks up the description text view
 * and stores it in the activity's textPointDesc field. It then attaches debounced click listeners
 * to the take-address row, the send-address row and the commit button, and all three forward to
 * the activity's single onClick. unbind clears only the text-view field and leaves the listeners
 * on the views.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ReturnTakePointActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.purchase.ReturnTakePointActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The description string passed to findRequiredView is what ButterKnife's error message names
    // when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.text_point_desc, "field 'textPointDesc'");
    target.textPointDesc = finder.castView(view, R.id.text_point_desc, "field 'textPointDesc'");
    view = finder.findRequiredView(source, R.id.linear_address_take, "method 'onClick'");
    // The view is used only for its click here, so it is never stored on the target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_address_send, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.textPointDesc = null;
  }
}
