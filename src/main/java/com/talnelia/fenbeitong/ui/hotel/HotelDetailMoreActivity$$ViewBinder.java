/*
 * Connects HotelDetailMoreActivity to its layout. bind looks up each view by resource id in
 * source, casts it to the type of the matching field on target and stores it. It also wires three
 * views to target.onClick(View), and unbind later clears the fields again. Every lookup is
 * required, so bind must run after the activity's content view is set and fails if any id is
 * missing.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T lets the same binder serve HotelDetailMoreActivity or a subclass. It writes the fields
 * directly because they are package-private in the activity.
 */
public class HotelDetailMoreActivity$$ViewBinder<T extends HotelDetailMoreActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls does two steps: findRequiredView throws with the quoted description if the
   * id is absent from source, then castView casts to the field's declared type. The single view
   * local is reused for every pair.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_hotel_name, "field 'textHotelName'");
    target.textHotelName = finder.castView(view, R.id.text_hotel_name, "field 'textHotelName'");
    view = finder.findRequiredView(source, R.id.img_facility_1, "field 'imgFacility1'");
    target.imgFacility1 = finder.castView(view, R.id.img_facility_1, "field 'imgFacility1'");
    view = finder.findRequiredView(source, R.id.text_facility_1, "field 'textFacility1'");
    target.textFacility1 = finder.castView(view, R.id.text_facility_1, "field 'textFacility1'");
    view = finder.findRequiredView(source, R.id.img_facility_2, "field 'imgFacility2'");
    target.imgFacility2 = finder.castView(view, R.id.img_facility_2, "field 'imgFacility2'");
    view = finder.findRequiredView(source, R.id.text_facility_2, "field 'textFacility2'");
    target.textFacility2 = finder.castView(view, R.id.text_facility_2, "field 'textFacility2'");
    view = finder.findRequiredView(source, R.id.img_facility_3, "field 'imgFacility3'");
    target.imgFacility3 = finder.castView(view, R.id.img_facility_3, "field 'imgFacility3'");
    view = finder.findRequiredView(source, R.id.text_facility_3, "field 'textFacility3'");
    target.textFacility3 = finder.castView(view, R.id.text_facility_3, "field 'textFacility3'");
    view = finder.findRequiredView(source, R.id.img_facility_4, "field 'imgFacility4'");
    target.imgFacility4 = finder.castView(view, R.id.img_facility_4, "field 'imgFacility4'");
    view = finder.findRequiredView(source, R.id.text_facility_4, "field 'textFacility4'");
    target.textFacility4 = finder.castView(view, R.id.text_facility_4, "field 'textFacility4'");
    view = finder.findRequiredView(source, R.id.img_facility_5, "field 'imgFacility5'");
    target.imgFacility5 = finder.castView(view, R.id.img_facility_5, "field 'imgFacility5'");
    view = finder.findRequiredView(source, R.id.text_facility_5, "field 'textFacility5'");
    target.textFacility5 = finder.castView(view, R.id.text_facility_5, "field 'textFacility5'");
    // The telephone row is both a field and a click target, so its description names both. The
    // listener forwards the clicked view so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.linear_hotel_telephone, "field 'linearHotelTelephone' and method 'onClick'");
    target.linearHotelTelephone = finder.castView(view, R.id.linear_hotel_telephone, "field 'linearHotelTelephone'");
    // DebouncingOnClickListener suppresses repeat clicks fired in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_hotel_telephone, "field 'textHotelTelephone'");
    target.textHotelTelephone = finder.castView(view, R.id.text_hotel_telephone, "field 'textHotelTelephone'");
    view = finder.findRequiredView(source, R.id.text_hotel_introdution, "field 'textHotelIntrodution'");
    target.textHotelIntrodution = finder.castView(view, R.id.text_hotel_introdution, "field 'textHotelIntrodution'");
    view = finder.findRequiredView(source, R.id.linear_hotel_show_map, "field 'linearShowMap' and method 'onClick'");
    target.linearShowMap = finder.castView(view, R.id.linear_hotel_show_map, "field 'linearShowMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_hotel_telephone_info, "field 'textHotelTelephoneInfo'");
    target.textHotelTelephoneInfo = finder.castView(view, R.id.text_hotel_telephone_info, "field 'textHotelTelephoneInfo'");
    // The back button is bound only for its click, so no field is set and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null, so the activity stops holding the views. The
   * click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.textHotelName = null;
    target.imgFacility1 = null;
    target.textFacility1 = null;
    target.imgFacility2 = null;
    target.textFacility2 = null;
    target.imgFacility3 = null;
    target.textFacility3 = null;
    target.imgFacility4 = null;
    target.textFacility4 = null;
    target.imgFacility5 = null;
    target.textFacility5 = null;
    target.linearHotelTelephone = null;
    target.textHotelTelephone = null;
    target.textHotelIntrodution = null;
    target.linearShowMap = null;
    target.textHotelTelephoneInfo = null;
  }
}
