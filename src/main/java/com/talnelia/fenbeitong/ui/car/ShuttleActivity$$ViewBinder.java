/*
 * Binds the views of a ShuttleActivity layout to the activity's fields and sends clicks from many
 * of those views to one handler, the activity's onViewClicked. bind looks up each view by its
 * resource id through the ButterKnife Finder and stores it, cast to the field's declared type
 * where needed. Each clickable view gets its own DebouncingOnClickListener, which passes the
 * clicked View on. onViewClicked therefore has to tell the sources apart from that View, for
 * example by its id. unbind clears the same fields once the activity no longer needs them, but it
 * leaves the click listeners attached to the views.
 */
package com.talnelia.fenbeitong.ui.car;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.SwipeRefreshLayoutWithListView;

/**
 * The generic bound lets this binder fill any ShuttleActivity subclass, and it sets the inherited
 * fields directly, so those fields must not be private.
 */
public class ShuttleActivity$$ViewBinder<T extends ShuttleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Goes through the layout in one fixed pass: find the view, cast it, store it, then attach a
   * forwarding listener where a click handler is declared. Any required id that is not found stops
   * the whole bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so the listener is
    // attached to the same instance that was just stored.
    View view;
    // The description string is used only in ButterKnife's error messages, naming which field or
    // method needed the missing view.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // The debouncing base class drops a repeat click that arrives before it re-enables itself, so
    // a double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in bind, so the listener captures it and calls the activity that was
        // bound, not whatever object is current later.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression, with no local variable.
    target.textPickup = finder.castView(finder.findRequiredView(source, R.id.text_pickup, "field 'textPickup'"), R.id.text_pickup, "field 'textPickup'");
    // This field and viewLineDropoff are plain View fields, so no cast is needed and
    // findRequiredView's result is stored as it is.
    target.viewLinePickup = finder.findRequiredView(source, R.id.view_line_pickup, "field 'viewLinePickup'");
    target.textDropoff = finder.castView(finder.findRequiredView(source, R.id.text_dropoff, "field 'textDropoff'"), R.id.text_dropoff, "field 'textDropoff'");
    target.viewLineDropoff = finder.findRequiredView(source, R.id.view_line_dropoff, "field 'viewLineDropoff'");
    // The field is filled from R.id.text_fight_number; the id and the field name differ, so
    // renaming either one means updating this line.
    target.textFlightNumber = finder.castView(finder.findRequiredView(source, R.id.text_fight_number, "field 'textFlightNumber'"), R.id.text_fight_number, "field 'textFlightNumber'");
    // Besides being stored, this row is clickable, so a tap on the flight number row also reaches
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.linear_flight_number, "field 'linearFlightNumber' and method 'onViewClicked'");
    target.linearFlightNumber = finder.castView(view, R.id.linear_flight_number, "field 'linearFlightNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textDepartureTime = finder.castView(finder.findRequiredView(source, R.id.text_departure_time, "field 'textDepartureTime'"), R.id.text_departure_time, "field 'textDepartureTime'");
    target.textDepartureLocation = finder.castView(finder.findRequiredView(source, R.id.text_departure_location, "field 'textDepartureLocation'"), R.id.text_departure_location, "field 'textDepartureLocation'");
    target.textDestinationLocation = finder.castView(finder.findRequiredView(source, R.id.text_destination_location, "field 'textDestinationLocation'"), R.id.text_destination_location, "field 'textDestinationLocation'");
    view = finder.findRequiredView(source, R.id.text_cost, "field 'textCost' and method 'onViewClicked'");
    target.textCost = finder.castView(view, R.id.text_cost, "field 'textCost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_remark, "field 'textRemark' and method 'onViewClicked'");
    target.textRemark = finder.castView(view, R.id.text_remark, "field 'textRemark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textPassengerPhone = finder.castView(finder.findRequiredView(source, R.id.text_passenger_phone, "field 'textPassengerPhone'"), R.id.text_passenger_phone, "field 'textPassengerPhone'");
    target.textInsuranceName = finder.castView(finder.findRequiredView(source, R.id.text_insurance_name, "field 'textInsuranceName'"), R.id.text_insurance_name, "field 'textInsuranceName'");
    target.textInsuranceDesc = finder.castView(finder.findRequiredView(source, R.id.text_insurance_desc, "field 'textInsuranceDesc'"), R.id.text_insurance_desc, "field 'textInsuranceDesc'");
    target.textEstimateNotice = finder.castView(finder.findRequiredView(source, R.id.text_estimate_notice, "field 'textEstimateNotice'"), R.id.text_estimate_notice, "field 'textEstimateNotice'");
    target.progressbarEstimate = finder.castView(finder.findRequiredView(source, R.id.progressbar_estimate, "field 'progressbarEstimate'"), R.id.progressbar_estimate, "field 'progressbarEstimate'");
    // This is cast to the support-library ViewPager that the activity declares.
    target.viewpagerCartype = finder.castView(finder.findRequiredView(source, R.id.viewpager_cartype, "field 'viewpagerCartype'"), R.id.viewpager_cartype, "field 'viewpagerCartype'");
    target.textVendorName = finder.castView(finder.findRequiredView(source, R.id.text_vendor_name, "field 'textVendorName'"), R.id.text_vendor_name, "field 'textVendorName'");
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearDepartureTimeDelay = finder.castView(finder.findRequiredView(source, R.id.linear_departure_time_delay, "field 'linearDepartureTimeDelay'"), R.id.linear_departure_time_delay, "field 'linearDepartureTimeDelay'");
    target.textDepartureTimeDelay = finder.castView(finder.findRequiredView(source, R.id.text_departure_time_delay, "field 'textDepartureTimeDelay'"), R.id.text_departure_time_delay, "field 'textDepartureTimeDelay'");
    target.textFightArrTimeTips = finder.castView(finder.findRequiredView(source, R.id.text_fight_arr_time_tips, "field 'textFightArrTimeTips'"), R.id.text_fight_arr_time_tips, "field 'textFightArrTimeTips'");
    target.relActionbarInclude = finder.castView(finder.findRequiredView(source, R.id.rel_actionbar_include, "field 'relActionbarInclude'"), R.id.rel_actionbar_include, "field 'relActionbarInclude'");
    view = finder.findRequiredView(source, R.id.actionbar_back_include, "field 'actionbarBackInclude' and method 'onViewClicked'");
    target.actionbarBackInclude = finder.castView(view, R.id.actionbar_back_include, "field 'actionbarBackInclude'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbarTitleInclude = finder.castView(finder.findRequiredView(source, R.id.actionbar_title_include, "field 'actionbarTitleInclude'"), R.id.actionbar_title_include, "field 'actionbarTitleInclude'");
    // relActicon is bound from R.id.rel_actionbar, while relActionbarInclude above comes from a
    // separate id.
    target.relActicon = finder.castView(finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActicon'"), R.id.rel_actionbar, "field 'relActicon'");
    // The cast target is the project's SwipeRefreshLayoutWithListView, so the layout must use that
    // class at this id.
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // From here on, views only carry the click handler; none of them is kept in a field, so the
    // activity can only identify them from the View passed to onViewClicked.
    view = finder.findRequiredView(source, R.id.linear_pickup, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_dropoff, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_departure_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_departure_location, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_destination_location, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_setpassenger, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_insurance, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind filled, so the activity does not keep references to views after
   * they are gone. Views bound only for clicks have no field, so nothing here touches them.
   */
  @Override
  public void unbind(T target) {
    target.actionbarBack = null;
    target.textPickup = null;
    target.viewLinePickup = null;
    target.textDropoff = null;
    target.viewLineDropoff = null;
    target.textFlightNumber = null;
    target.linearFlightNumber = null;
    target.textDepartureTime = null;
    target.textDepartureLocation = null;
    target.textDestinationLocation = null;
    target.textCost = null;
    target.textRemark = null;
    target.textPassengerPhone = null;
    target.textInsuranceName = null;
    target.textInsuranceDesc = null;
    target.textEstimateNotice = null;
    target.progressbarEstimate = null;
    target.viewpagerCartype = null;
    target.textVendorName = null;
    target.btnCall = null;
    target.linearDepartureTimeDelay = null;
    target.textDepartureTimeDelay = null;
    target.textFightArrTimeTips = null;
    target.relActionbarInclude = null;
    target.actionbarBackInclude = null;
    target.actionbarTitleInclude = null;
    target.relActicon = null;
    target.swipeRefreshLayout = null;
  }
}
