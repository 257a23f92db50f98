/*
 * Binds the 12306 account screen's views to its activity. It looks up the current-account text and
 * the account list by id and casts each into the target's field. Clicks on the back button and the
 * sign-out text are routed to the target's onViewClicked. bind must run before the activity reads
 * those fields, and unbind clears them again.
 */
package com.talnelia.fenbeitong.ui.train;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TrainChangeAccountActivity$$ViewBinder<T extends TrainChangeAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is absent from the layout, and the quoted field
    // name is used in that error message.
    view = finder.findRequiredView(source, R.id.tv_current_account, "field 'tvCurrentAccount'");
    target.tvCurrentAccount = finder.castView(view, R.id.tv_current_account, "field 'tvCurrentAccount'");
    view = finder.findRequiredView(source, R.id.recycler_already_exist_account, "field 'recyclerAlreadyExistAccount'");
    target.recyclerAlreadyExistAccount = finder.castView(view, R.id.recycler_already_exist_account, "field 'recyclerAlreadyExistAccount'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sing_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the two view fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvCurrentAccount = null;
    target.recyclerAlreadyExistAccount = null;
  }
}
