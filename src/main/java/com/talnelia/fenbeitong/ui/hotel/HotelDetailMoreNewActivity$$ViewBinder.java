/*
 * Connects HotelDetailMoreNewActivity to its layout. bind finds each required view by id in
 * source, casts it to its field's type and stores it on target, and it makes the phone row call
 * target.onViewClicked(); unbind clears the fields again. Every lookup is required, so a layout
 * lacking any of these ids makes bind throw.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HotelDetailMoreNewActivity$$ViewBinder<T extends HotelDetailMoreNewActivity> implements ViewBinder<T> {
  /**
   * recyclerFacility is cast to RecyclerView here, so a view of another type under that id fails
   * at bind time rather than later in populateViews.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.text_tel, "field 'textTel'");
    target.textTel = finder.castView(view, R.id.text_tel, "field 'textTel'");
    view = finder.findRequiredView(source, R.id.text_room_num, "field 'textRoomNum'");
    target.textRoomNum = finder.castView(view, R.id.text_room_num, "field 'textRoomNum'");
    view = finder.findRequiredView(source, R.id.text_open_date, "field 'textOpenDate'");
    target.textOpenDate = finder.castView(view, R.id.text_open_date, "field 'textOpenDate'");
    view = finder.findRequiredView(source, R.id.text_decoration_date, "field 'textDecorationDate'");
    target.textDecorationDate = finder.castView(view, R.id.text_decoration_date, "field 'textDecorationDate'");
    view = finder.findRequiredView(source, R.id.text_hotel_desc, "field 'textHotelDesc'");
    target.textHotelDesc = finder.castView(view, R.id.text_hotel_desc, "field 'textHotelDesc'");
    view = finder.findRequiredView(source, R.id.recycler_facility, "field 'recyclerFacility'");
    target.recyclerFacility = finder.castView(view, R.id.recycler_facility, "field 'recyclerFacility'");
    view = finder.findRequiredView(source, R.id.text_traffic, "field 'textTraffic'");
    target.textTraffic = finder.castView(view, R.id.text_traffic, "field 'textTraffic'");
    view = finder.findRequiredView(source, R.id.linear_facility, "field 'linearFacility'");
    target.linearFacility = finder.castView(view, R.id.linear_facility, "field 'linearFacility'");
    view = finder.findRequiredView(source, R.id.linear_traffic, "field 'linearTraffic'");
    target.linearTraffic = finder.castView(view, R.id.linear_traffic, "field 'linearTraffic'");
    view = finder.findRequiredView(source, R.id.text_room_count_name, "field 'textRoomCountName'");
    target.textRoomCountName = finder.castView(view, R.id.text_room_count_name, "field 'textRoomCountName'");
    // linear_hotel_tel gets no field, only a click listener, which is why unbind does not touch
    // it. The listener passes no view because onViewClicked takes none, and debouncing keeps a
    // fast double tap from starting the dialer twice.
    view = finder.findRequiredView(source, R.id.linear_hotel_tel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears only the twelve fields set in bind; the phone row's listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.textName = null;
    target.textAddress = null;
    target.textTel = null;
    target.textRoomNum = null;
    target.textOpenDate = null;
    target.textDecorationDate = null;
    target.textHotelDesc = null;
    target.recyclerFacility = null;
    target.textTraffic = null;
    target.linearFacility = null;
    target.linearTraffic = null;
    target.textRoomCountName = null;
  }
}
