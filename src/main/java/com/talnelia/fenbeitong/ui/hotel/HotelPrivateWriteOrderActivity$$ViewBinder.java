/*
 * Looks up views in the hotel order screen's layout by resource ID, stores them in the target
 * activity's fields, and attaches click listeners that all forward to the activity's single
 * onClick(View). Every lookup is required, so bind can only run once the layout holding all these
 * IDs is in place. unbind runs later and drops the stored view references. The parent binder
 * handles the fields of ServiceBaseActivity, so both methods delegate to it first and then handle
 * the 39 fields set for this screen.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.activity.ServiceBaseActivity$$ViewBinder;

/**
 * The generic bound on T lets one binder serve this activity or any subclass of it. Extending the
 * ServiceBaseActivity binder means inherited fields are bound through the super calls rather than
 * repeated here.
 */
public class    HotelPrivateWriteOrderActivity$$ViewBinder<T extends HotelPrivateWriteOrderActivity> extends ServiceBaseActivity$$ViewBinder<T> {
  /**
   * The finder decides how views are found in source. Every lookup uses findRequiredView, so bind
   * stops with an exception at the first ID it cannot find, leaving the target only partly bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This call runs first so the base activity's views are bound before this screen's fields.
    // Dropping it would leave every inherited field null.
    super.bind(finder, target, source);

    // One local is reused for each lookup. After a field is cast and stored, the same reference is
    // the view that receives any click listener.
    View view;
    // The quoted description only feeds the error message when the ID is missing. It does not
    // change what gets bound.
    view = finder.findRequiredView(source, R.id.text_contact_name, "field 'textContactName'");
    // castView casts the found view to the field's declared type. If the layout widget and the
    // field type disagree, it fails here with an error naming the field, instead of a bare
    // ClassCastException later.
    target.textContactName = finder.castView(view, R.id.text_contact_name, "field 'textContactName'");
    view = finder.findRequiredView(source, R.id.text_contact_phone, "field 'textContactPhone'");
    target.textContactPhone = finder.castView(view, R.id.text_contact_phone, "field 'textContactPhone'");
    view = finder.findRequiredView(source, R.id.wheel_room_num, "field 'wheelRoomNum'");
    target.wheelRoomNum = finder.castView(view, R.id.wheel_room_num, "field 'wheelRoomNum'");
    view = finder.findRequiredView(source, R.id.rel_choose_room_num_bottom, "field 'relChooseRoomNumBottom'");
    target.relChooseRoomNumBottom = finder.castView(view, R.id.rel_choose_room_num_bottom, "field 'relChooseRoomNumBottom'");
    view = finder.findRequiredView(source, R.id.text_room_count, "field 'textRoomCount'");
    target.textRoomCount = finder.castView(view, R.id.text_room_count, "field 'textRoomCount'");
    view = finder.findRequiredView(source, R.id.wheel_choose_arrival_time, "field 'wheelChooseArrivalTime'");
    target.wheelChooseArrivalTime = finder.castView(view, R.id.wheel_choose_arrival_time, "field 'wheelChooseArrivalTime'");
    view = finder.findRequiredView(source, R.id.rel_choose_arrival_time_bottom, "field 'relChooseArrivalTimeBottom'");
    target.relChooseArrivalTimeBottom = finder.castView(view, R.id.rel_choose_arrival_time_bottom, "field 'relChooseArrivalTimeBottom'");
    view = finder.findRequiredView(source, R.id.text_arrival_time, "field 'textArrivalTime'");
    target.textArrivalTime = finder.castView(view, R.id.text_arrival_time, "field 'textArrivalTime'");
    view = finder.findRequiredView(source, R.id.text_plan_name, "field 'textPlanName'");
    target.textPlanName = finder.castView(view, R.id.text_plan_name, "field 'textPlanName'");
    view = finder.findRequiredView(source, R.id.text_plan_breakfast, "field 'textPlanBreakfast'");
    target.textPlanBreakfast = finder.castView(view, R.id.text_plan_breakfast, "field 'textPlanBreakfast'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_cancel_rule, "field 'textCancelRule'");
    target.textCancelRule = finder.castView(view, R.id.text_cancel_rule, "field 'textCancelRule'");
    view = finder.findRequiredView(source, R.id.view_page_bg, "field 'viewPageBg'");
    // Assigned without castView because the field is declared as a plain View, so any widget under
    // this ID fits without a cast.
    target.viewPageBg = view;
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'");
    target.textTopNotice = finder.castView(view, R.id.text_top_notice, "field 'textTopNotice'");
    view = finder.findRequiredView(source, R.id.switch_insurance, "field 'switchInsurance'");
    target.switchInsurance = finder.castView(view, R.id.switch_insurance, "field 'switchInsurance'");
    // This description names both the field and the onClick method, so a missing view reports both
    // uses. The castView call below names only the field, because only the cast can fail there.
    view = finder.findRequiredView(source, R.id.linear_insurance_person, "field 'linearInsurancePerson' and method 'onClick'");
    target.linearInsurancePerson = finder.castView(view, R.id.linear_insurance_person, "field 'linearInsurancePerson'");
    // In ButterKnife, DebouncingOnClickListener uses one flag shared by every debounced view. A
    // click clears the flag, and a task posted to the main thread sets it again. Any second tap
    // before that task runs is dropped, whether it lands on this row or on any other button bound
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every listener in this binder calls the same onClick, so the activity must tell the
        // sources apart, for example by v.getId(). A view wired here without a matching case in
        // onClick does nothing when tapped.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_insurance_person, "field 'textInsurancePerson'");
    target.textInsurancePerson = finder.castView(view, R.id.text_insurance_person, "field 'textInsurancePerson'");
    view = finder.findRequiredView(source, R.id.progressbar_insurance, "field 'progressbarInsurance'");
    target.progressbarInsurance = finder.castView(view, R.id.progressbar_insurance, "field 'progressbarInsurance'");
    view = finder.findRequiredView(source, R.id.linear_insurance, "field 'linearInsurance'");
    target.linearInsurance = finder.castView(view, R.id.linear_insurance, "field 'linearInsurance'");
    // Like linearInsurancePerson, this view is both stored in a field and used as a click source.
    // It therefore needs both the castView and the listener.
    view = finder.findRequiredView(source, R.id.text_insurance_retry, "field 'textInsuranceRetry' and method 'onClick'");
    target.textInsuranceRetry = finder.castView(view, R.id.text_insurance_retry, "field 'textInsuranceRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_insurance_amount, "field 'textInsuranceAmount'");
    target.textInsuranceAmount = finder.castView(view, R.id.text_insurance_amount, "field 'textInsuranceAmount'");
    view = finder.findRequiredView(source, R.id.text_insurance_desc, "field 'textInsuranceDesc'");
    target.textInsuranceDesc = finder.castView(view, R.id.text_insurance_desc, "field 'textInsuranceDesc'");
    view = finder.findRequiredView(source, R.id.llPassengers, "field 'llPassengers'");
    target.llPassengers = finder.castView(view, R.id.llPassengers, "field 'llPassengers'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    view = finder.findRequiredView(source, R.id.flButtonPanel, "field 'flButtonPanel'");
    target.flButtonPanel = view;
    // This is one of five views that are both stored and clickable. The fourteen clickable views
    // from actionbar_back onward have no field.
    view = finder.findRequiredView(source, R.id.btn_write_order_next, "field 'btnWriteOrderNext' and method 'onClick'");
    target.btnWriteOrderNext = finder.castView(view, R.id.btn_write_order_next, "field 'btnWriteOrderNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_special, "field 'll_special' and method 'onClick'");
    target.ll_special = finder.castView(view, R.id.ll_special, "field 'll_special'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_special, "field 'tv_special'");
    target.tv_special = finder.castView(view, R.id.tv_special, "field 'tv_special'");
    view = finder.findRequiredView(source, R.id.recycler_guest, "field 'recycler_guest'");
    target.recycler_guest = finder.castView(view, R.id.recycler_guest, "field 'recycler_guest'");
    view = finder.findRequiredView(source, R.id.text_total_price_after_discount, "field 'textTotalPriceAfterDiscount'");
    target.textTotalPriceAfterDiscount = finder.castView(view, R.id.text_total_price_after_discount, "field 'textTotalPriceAfterDiscount'");
    view = finder.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown'");
    target.ivArrowDown = finder.castView(view, R.id.iv_arrow_down, "field 'ivArrowDown'");
    view = finder.findRequiredView(source, R.id.ll_details_charges_list, "field 'llDetailsChargesList'");
    target.llDetailsChargesList = finder.castView(view, R.id.ll_details_charges_list, "field 'llDetailsChargesList'");
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.viewShadow = view;
    view = finder.findRequiredView(source, R.id.btn_hotel_create_order, "field 'btnHotelCreateOrder' and method 'onClick'");
    target.btnHotelCreateOrder = finder.castView(view, R.id.btn_hotel_create_order, "field 'btnHotelCreateOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like viewPageBg, flButtonPanel and viewShadow, this field is a plain View, so it is assigned
    // directly without castView.
    view = finder.findRequiredView(source, R.id.view_hotel_type_line, "field 'viewHotelTypeLine'");
    target.viewHotelTypeLine = view;
    view = finder.findRequiredView(source, R.id.iv_hotel_type_icon, "field 'ivHotelTypeIcon'");
    target.ivHotelTypeIcon = finder.castView(view, R.id.iv_hotel_type_icon, "field 'ivHotelTypeIcon'");
    view = finder.findRequiredView(source, R.id.tv_hotel_type_msg, "field 'tvHotelTypeMsg'");
    target.tvHotelTypeMsg = finder.castView(view, R.id.tv_hotel_type_msg, "field 'tvHotelTypeMsg'");
    view = finder.findRequiredView(source, R.id.ll_hotel_type, "field 'llHotelType'");
    target.llHotelType = finder.castView(view, R.id.ll_hotel_type, "field 'llHotelType'");
    // From here on, views are looked up only to attach a listener. No field holds them, so unbind
    // never touches them, and their listeners stay attached after unbind.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_choose_room_num, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_choose_arrival_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel and confirm texts for both choices each get their own listener. onClick therefore
    // receives four distinct IDs from this group of four lookups.
    view = finder.findRequiredView(source, R.id.text_cancel_choose_room_num, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm_choose_room_num, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel_choose_arrival_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm_choose_arrival_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image and the title next to it use separate IDs, so onClick must handle either ID for
    // taps in this area.
    view = finder.findRequiredView(source, R.id.img_guest_notice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_guest_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add_companion, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_insurance_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_choose_contact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This last lookup only forwards clicks. The ll_details_charges_list and iv_arrow_down views
    // are stored above as fields, so the activity's handler can reach them through those fields.
    view = finder.findRequiredView(source, R.id.ll_details_charges, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the references that bind stored, so the activity no longer holds these views once
   * unbind is called. Listeners set in bind are not removed, and any field read after this returns
   * null.
   */
  @Override public void unbind(T target) {
    // The parent clears its own fields first. This method then clears the 39 fields set above, in
    // the same order bind assigned them.
    super.unbind(target);

    // Each field assigned in bind has a matching null here. A new field added to bind needs a line
    // here too, or it keeps its view after unbind.
    target.textContactName = null;
    target.textContactPhone = null;
    target.wheelRoomNum = null;
    target.relChooseRoomNumBottom = null;
    target.textRoomCount = null;
    target.wheelChooseArrivalTime = null;
    target.relChooseArrivalTimeBottom = null;
    target.textArrivalTime = null;
    target.textPlanName = null;
    target.textPlanBreakfast = null;
    target.textDate = null;
    target.textCancelRule = null;
    target.viewPageBg = null;
    target.frameTopNotice = null;
    target.textTopNotice = null;
    target.switchInsurance = null;
    target.linearInsurancePerson = null;
    target.textInsurancePerson = null;
    target.progressbarInsurance = null;
    target.linearInsurance = null;
    target.textInsuranceRetry = null;
    target.textInsuranceAmount = null;
    target.textInsuranceDesc = null;
    target.llPassengers = null;
    target.mNestedScrollView = null;
    target.flButtonPanel = null;
    target.btnWriteOrderNext = null;
    target.ll_special = null;
    target.tv_special = null;
    target.recycler_guest = null;
    target.textTotalPriceAfterDiscount = null;
    target.ivArrowDown = null;
    target.llDetailsChargesList = null;
    target.viewShadow = null;
    target.btnHotelCreateOrder = null;
    target.viewHotelTypeLine = null;
    target.ivHotelTypeIcon = null;
    target.tvHotelTypeMsg = null;
    target.llHotelType = null;
  }
}
