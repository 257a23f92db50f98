/*
 * Binds the views of ApprovalCreateJourneyActivity's layout to its fields and sends their clicks
 * to its onClick. bind looks up each view by id in the given source, casts it into the matching
 * field on the target, and attaches a debouncing click listener to the clickable ones. The
 * frame_add_journey view gets a listener but no field. unbind only sets the fields back to null
 * and leaves the listeners on the views.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ApprovalCreateJourneyActivity$$ViewBinder<T extends ApprovalCreateJourneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it always holds the view found last, so each listener
    // must be attached before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.recycler_journey, "field 'recyclerJourney'");
    target.recyclerJourney = finder.castView(view, R.id.recycler_journey, "field 'recyclerJourney'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // ButterKnife's debouncing listener drops a second click that comes in before the first has
    // been handled, so a double tap does not add two journeys or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_flight, "field 'llAddFlight' and method 'onClick'");
    target.llAddFlight = finder.castView(view, R.id.ll_add_flight, "field 'llAddFlight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_train, "field 'llAddTrain' and method 'onClick'");
    target.llAddTrain = finder.castView(view, R.id.ll_add_train, "field 'llAddTrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_hotel, "field 'llAddHotel' and method 'onClick'");
    target.llAddHotel = finder.castView(view, R.id.ll_add_hotel, "field 'llAddHotel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_car, "field 'llAddCar' and method 'onClick'");
    target.llAddCar = finder.castView(view, R.id.ll_add_car, "field 'llAddCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_intel_flight, "field 'llAddIntelFlight' and method 'onClick'");
    target.llAddIntelFlight = finder.castView(view, R.id.ll_add_intel_flight, "field 'llAddIntelFlight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // This view is bound only for its click, so there is no field to assign here or to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.frame_add_journey, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds these views; the click
   * listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.recyclerJourney = null;
    target.btnNext = null;
    target.llAddFlight = null;
    target.llAddTrain = null;
    target.llAddHotel = null;
    target.llAddCar = null;
    target.llAddIntelFlight = null;
    target.swipeRefreshLayout = null;
  }
}
