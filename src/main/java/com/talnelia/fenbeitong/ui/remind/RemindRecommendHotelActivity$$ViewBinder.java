/*
 * Binds RemindRecommendHotelActivity's form views and its swipe layout by id, and routes clicks on
 * the action bar's right-hand view to onViewClicked through a debounced listener. Every lookup is
 * required, and unbind nulls the five fields that bind assigns.
 */
package com.talnelia.fenbeitong.ui.remind;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class RemindRecommendHotelActivity$$ViewBinder<T extends RemindRecommendHotelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    // The explicit casts match each field's declared type. castView reports a mismatch using the
    // quoted description.
    target.textView5 = (TextView) finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.switch_nearby, "field 'switchNearby'");
    target.switchNearby = (SwitchCompat) finder.castView(view, R.id.switch_nearby, "field 'switchNearby'");
    view = finder.findRequiredView(source, R.id.edit_nearby, "field 'editNearby'");
    target.editNearby = (EditText) finder.castView(view, R.id.edit_nearby, "field 'editNearby'");
    view = finder.findRequiredView(source, R.id.linear_nearby, "field 'linearNearby'");
    target.linearNearby = (LinearLayout) finder.castView(view, R.id.linear_nearby, "field 'linearNearby'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // actionbar_right gets a listener but no field, so unbind has nothing to clear for it. The id
    // must still be present in the hierarchy, or bind throws.
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onViewClicked'");
    // The debounce means a rapid double tap on the action bar view calls onViewClicked, and so
    // saveSettings, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the five fields set in bind. The listener on actionbar_right stays on that
    // view.
    target.textView5 = null;
    target.switchNearby = null;
    target.editNearby = null;
    target.linearNearby = null;
    target.swipeRefreshLayout = null;
  }
}
