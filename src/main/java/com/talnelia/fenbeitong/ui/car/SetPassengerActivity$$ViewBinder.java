/*
 * Connects SetPassengerActivity to its layout: bind looks up three required views by id and casts
 * them into the activity's name, phone and list fields. It also gives the confirm button and the
 * contact and organization rows debounced click listeners, each forwarding to the activity's
 * single onClick. unbind clears only the three fields.
 */
package com.talnelia.fenbeitong.ui.car;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SetPassengerActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.car.SetPassengerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView rejects a layout that lacks the id, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.text_passenger_name, "field 'textPassengerName'");
    target.textPassengerName = finder.castView(view, R.id.text_passenger_name, "field 'textPassengerName'");
    view = finder.findRequiredView(source, R.id.text_passenger_phone, "field 'textPassengerPhone'");
    target.textPassengerPhone = finder.castView(view, R.id.text_passenger_phone, "field 'textPassengerPhone'");
    view = finder.findRequiredView(source, R.id.list_passengers, "field 'listPassengers'");
    target.listPassengers = finder.castView(view, R.id.list_passengers, "field 'listPassengers'");
    // The three clickable views are not stored; they share target.onClick, which tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_contact, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_organization, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Listeners set in bind stay attached; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.textPassengerName = null;
    target.textPassengerPhone = null;
    target.listPassengers = null;
  }
}
