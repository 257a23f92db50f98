/*
 * Wires the employee detail screen's layout views into the fields of an EmployeeDetailActivity,
 * and later clears those fields again. bind looks up each id through the supplied Finder on
 * source, casts the view to the type of the matching field and stores it on target. For the back
 * button, the right action bar button, and the information and role tabs, it also installs a click
 * listener that passes the clicked view to target.onClick. unbind sets each field that bind
 * assigned back to null. bind has to run after the layout with these ids is set on source, or the
 * first lookup fails.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

// Generated code from Butter Knife. Do not modify!
public class EmployeeDetailActivity$$ViewBinder<T extends EmployeeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills target in one pass, top to bottom. Every lookup is required, so the first id missing
   * from source stops the bind with an exception, and the fields after it stay unset. The
   * description strings given to each call are used only in those error messages, to name the
   * field, and where present the method, that needed the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that needs both a field and a click listener, so the listener is
    // set on the same instance that was just stored on target.
    View view;
    // The description names both the field and onClick because this one view serves both. A layout
    // without actionbar_back fails here, before any field is assigned.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    // castView casts the found view to the declared type of actionbarBack, an ImageButton in the
    // activity. If the view at this id has a different type, the failure reports the field name
    // instead of giving a bare cast error.
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // Clicks go through Butter Knife's DebouncingOnClickListener. It drops a click that arrives
    // before clicks are enabled again on the main thread, so a fast double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        // Every listener installed in bind calls the same target.onClick, and that method tells
        // the views apart with view.getId(). target is the final parameter captured by this
        // anonymous class.
        target.onClick(clickedView);
      }
    });
    // Same pattern for the right action bar button. In the activity's onClick, this id opens the
    // edit screen when the role check passes.
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    // A separate listener instance per view, with the same debouncing and the same forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // Views without a listener are looked up and cast in one expression. The (View) cast only
    // fixes the argument type, and castView's result takes the type of tvEmployeeAvatar, which the
    // activity declares as an ImageView.
    target.tvEmployeeAvatar = finder.castView((View) finder.findRequiredView(source, R.id.tv_employee_avatar, "field 'tvEmployeeAvatar'"), R.id.tv_employee_avatar, "field 'tvEmployeeAvatar'");
    target.tvEmployeeName = finder.castView((View) finder.findRequiredView(source, R.id.tv_employee_name, "field 'tvEmployeeName'"), R.id.tv_employee_name, "field 'tvEmployeeName'");
    target.tvEmployeeDeparment = finder.castView((View) finder.findRequiredView(source, R.id.tv_employee_deparment, "field 'tvEmployeeDeparment'"), R.id.tv_employee_deparment, "field 'tvEmployeeDeparment'");
    // line1 and line2 are declared as plain View, so there is no castView step and the found view
    // is stored as it is.
    target.line1 = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // The information tab needs a click listener, so it goes through view in the same way as the
    // action bar buttons.
    view = finder.findRequiredView(source, R.id.ll_information, "field 'llInformation' and method 'onClick'");
    target.llInformation = finder.castView(view, R.id.ll_information, "field 'llInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // line2 is the underline that the activity recolors, together with line1, whenever the tab
    // selection changes.
    target.line2 = (View) finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvEmployeePhoneNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_employee_phone_num, "field 'tvEmployeePhoneNum'"), R.id.tv_employee_phone_num, "field 'tvEmployeePhoneNum'");
    // The container that the activity empties and refills with one inflated certificate row per
    // entry on each bind.
    target.llAnotherId = finder.castView((View) finder.findRequiredView(source, R.id.ll_another_id, "field 'llAnotherId'"), R.id.ll_another_id, "field 'llAnotherId'");
    // llLeft is the panel the activity shows with the information tab, and llRight, bound below,
    // is the panel shown with the role tab.
    target.llLeft = finder.castView((View) finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'"), R.id.ll_left, "field 'llLeft'");
    target.tvCarAuthority = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_authority, "field 'tvCarAuthority'"), R.id.tv_car_authority, "field 'tvCarAuthority'");
    target.tvCarRule = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_rule, "field 'tvCarRule'"), R.id.tv_car_rule, "field 'tvCarRule'");
    target.tvCanExcessiveCar = finder.castView((View) finder.findRequiredView(source, R.id.tv_can_excessive_car, "field 'tvCanExcessiveCar'"), R.id.tv_can_excessive_car, "field 'tvCanExcessiveCar'");
    target.llCarMore = finder.castView((View) finder.findRequiredView(source, R.id.ll_car_more, "field 'llCarMore'"), R.id.ll_car_more, "field 'llCarMore'");
    target.tvPurchaseAuthority = finder.castView((View) finder.findRequiredView(source, R.id.tv_purchase_authority, "field 'tvPurchaseAuthority'"), R.id.tv_purchase_authority, "field 'tvPurchaseAuthority'");
    target.llRight = finder.castView((View) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'"), R.id.ll_right, "field 'llRight'");
    target.tvInformation = finder.castView((View) finder.findRequiredView(source, R.id.tv_information, "field 'tvInformation'"), R.id.tv_information, "field 'tvInformation'");
    target.tvRole = finder.castView((View) finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'"), R.id.tv_role, "field 'tvRole'");
    // The activity makes this view visible only after a non-null employee response arrives.
    target.llEmployeeDetail = finder.castView((View) finder.findRequiredView(source, R.id.ll_employee_detail, "field 'llEmployeeDetail'"), R.id.ll_employee_detail, "field 'llEmployeeDetail'");
    // The role tab is the last of the four ids given a listener. They are the same four ids listed
    // in the activity's @OnClick.
    view = finder.findRequiredView(source, R.id.ll_role, "field 'llRole' and method 'onClick'");
    target.llRole = finder.castView(view, R.id.ll_role, "field 'llRole'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // llTitle is hidden by the activity when the stored user role id is 3.
    target.llTitle = finder.castView((View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    target.tvPurchaseRule = finder.castView((View) finder.findRequiredView(source, R.id.tv_purchase_rule, "field 'tvPurchaseRule'"), R.id.tv_purchase_rule, "field 'tvPurchaseRule'");
    target.tvCanExcessivePurchase = finder.castView((View) finder.findRequiredView(source, R.id.tv_can_excessive_purchase, "field 'tvCanExcessivePurchase'"), R.id.tv_can_excessive_purchase, "field 'tvCanExcessivePurchase'");
    target.llPurchaseMore = finder.castView((View) finder.findRequiredView(source, R.id.ll_purchase_more, "field 'llPurchaseMore'"), R.id.ll_purchase_more, "field 'llPurchaseMore'");
    target.tvDinnerAuthority = finder.castView((View) finder.findRequiredView(source, R.id.tv_dinner_authority, "field 'tvDinnerAuthority'"), R.id.tv_dinner_authority, "field 'tvDinnerAuthority'");
    target.tvDinnerRule = finder.castView((View) finder.findRequiredView(source, R.id.tv_dinner_rule, "field 'tvDinnerRule'"), R.id.tv_dinner_rule, "field 'tvDinnerRule'");
    target.tvCanExcessiveDinner = finder.castView((View) finder.findRequiredView(source, R.id.tv_can_excessive_dinner, "field 'tvCanExcessiveDinner'"), R.id.tv_can_excessive_dinner, "field 'tvCanExcessiveDinner'");
    target.llDinnerMore = finder.castView((View) finder.findRequiredView(source, R.id.ll_dinner_more, "field 'llDinnerMore'"), R.id.ll_dinner_more, "field 'llDinnerMore'");
    target.tvFlightAuthority = finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_authority, "field 'tvFlightAuthority'"), R.id.tv_flight_authority, "field 'tvFlightAuthority'");
    target.tvFlightCanOrderForOther = finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_can_order_for_other, "field 'tvFlightCanOrderForOther'"), R.id.tv_flight_can_order_for_other, "field 'tvFlightCanOrderForOther'");
    target.tvFlightIsNeedApproval = finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_is_need_approval, "field 'tvFlightIsNeedApproval'"), R.id.tv_flight_is_need_approval, "field 'tvFlightIsNeedApproval'");
    target.tvFlightRule = finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_rule, "field 'tvFlightRule'"), R.id.tv_flight_rule, "field 'tvFlightRule'");
    target.tvFlightCanExcessive = finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_can_excessive, "field 'tvFlightCanExcessive'"), R.id.tv_flight_can_excessive, "field 'tvFlightCanExcessive'");
    // Each *Excessive container is shown or hidden by the activity depending on whether the
    // matching policy has a rule limit.
    target.llFlightExcessive = finder.castView((View) finder.findRequiredView(source, R.id.ll_flight_excessive, "field 'llFlightExcessive'"), R.id.ll_flight_excessive, "field 'llFlightExcessive'");
    target.llFlightMore = finder.castView((View) finder.findRequiredView(source, R.id.ll_flight_more, "field 'llFlightMore'"), R.id.ll_flight_more, "field 'llFlightMore'");
    target.tvHotelAuthority = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_authority, "field 'tvHotelAuthority'"), R.id.tv_hotel_authority, "field 'tvHotelAuthority'");
    target.tvHotelCanOrderForOther = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_can_order_for_other, "field 'tvHotelCanOrderForOther'"), R.id.tv_hotel_can_order_for_other, "field 'tvHotelCanOrderForOther'");
    target.tvHotelIsNeedApproval = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_is_need_approval, "field 'tvHotelIsNeedApproval'"), R.id.tv_hotel_is_need_approval, "field 'tvHotelIsNeedApproval'");
    target.tvHotelRule = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_rule, "field 'tvHotelRule'"), R.id.tv_hotel_rule, "field 'tvHotelRule'");
    target.tvHotelCanExcessive = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_can_excessive, "field 'tvHotelCanExcessive'"), R.id.tv_hotel_can_excessive, "field 'tvHotelCanExcessive'");
    target.llHotelExcessive = finder.castView((View) finder.findRequiredView(source, R.id.ll_hotel_excessive, "field 'llHotelExcessive'"), R.id.ll_hotel_excessive, "field 'llHotelExcessive'");
    target.llHotelMore = finder.castView((View) finder.findRequiredView(source, R.id.ll_hotel_more, "field 'llHotelMore'"), R.id.ll_hotel_more, "field 'llHotelMore'");
    target.tvTrainAuthority = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_authority, "field 'tvTrainAuthority'"), R.id.tv_train_authority, "field 'tvTrainAuthority'");
    target.tvTrainCanOrderForOther = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_can_order_for_other, "field 'tvTrainCanOrderForOther'"), R.id.tv_train_can_order_for_other, "field 'tvTrainCanOrderForOther'");
    target.tvTrainIsNeedApproval = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_is_need_approval, "field 'tvTrainIsNeedApproval'"), R.id.tv_train_is_need_approval, "field 'tvTrainIsNeedApproval'");
    target.tvTrainRule = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_rule, "field 'tvTrainRule'"), R.id.tv_train_rule, "field 'tvTrainRule'");
    target.tvTrainCanExcessive = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_can_excessive, "field 'tvTrainCanExcessive'"), R.id.tv_train_can_excessive, "field 'tvTrainCanExcessive'");
    target.llTrainExcessive = finder.castView((View) finder.findRequiredView(source, R.id.ll_train_excessive, "field 'llTrainExcessive'"), R.id.ll_train_excessive, "field 'llTrainExcessive'");
    target.llTrainMore = finder.castView((View) finder.findRequiredView(source, R.id.ll_train_more, "field 'llTrainMore'"), R.id.ll_train_more, "field 'llTrainMore'");
    target.llCarExcessive = finder.castView((View) finder.findRequiredView(source, R.id.ll_car_excessive, "field 'llCarExcessive'"), R.id.ll_car_excessive, "field 'llCarExcessive'");
    target.llPurchaseExcessive = finder.castView((View) finder.findRequiredView(source, R.id.ll_purchase_excessive, "field 'llPurchaseExcessive'"), R.id.ll_purchase_excessive, "field 'llPurchaseExcessive'");
    // swipeRefreshLayout is bound here like any other view. The activity also passes the same id
    // to initSwipeRefreshLayout in onCreate.
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.llDiningExcessive = finder.castView((View) finder.findRequiredView(source, R.id.ll_dining_excessive, "field 'llDiningExcessive'"), R.id.ll_dining_excessive, "field 'llDiningExcessive'");
    target.tvCarAllowShuttle = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_allow_shuttle, "field 'tvCarAllowShuttle'"), R.id.tv_car_allow_shuttle, "field 'tvCarAllowShuttle'");
    target.tvPurchaseApply = finder.castView((View) finder.findRequiredView(source, R.id.tv_purchase_apply, "field 'tvPurchaseApply'"), R.id.tv_purchase_apply, "field 'tvPurchaseApply'");
    target.tvInternationalFlightAuthority = finder.castView((View) finder.findRequiredView(source, R.id.tv_international_flight_authority, "field 'tvInternationalFlightAuthority'"), R.id.tv_international_flight_authority, "field 'tvInternationalFlightAuthority'");
    target.tvInterFlightCanOrderForOther = finder.castView((View) finder.findRequiredView(source, R.id.tv_inter_flight_can_order_for_other, "field 'tvInterFlightCanOrderForOther'"), R.id.tv_inter_flight_can_order_for_other, "field 'tvInterFlightCanOrderForOther'");
    target.tvInterFlightIsNeedApproval = finder.castView((View) finder.findRequiredView(source, R.id.tv_inter_flight_is_need_approval, "field 'tvInterFlightIsNeedApproval'"), R.id.tv_inter_flight_is_need_approval, "field 'tvInterFlightIsNeedApproval'");
    target.tvInterFlightRule = finder.castView((View) finder.findRequiredView(source, R.id.tv_inter_flight_rule, "field 'tvInterFlightRule'"), R.id.tv_inter_flight_rule, "field 'tvInterFlightRule'");
    target.tvInterFlightCanExcessive = finder.castView((View) finder.findRequiredView(source, R.id.tv_inter_flight_can_excessive, "field 'tvInterFlightCanExcessive'"), R.id.tv_inter_flight_can_excessive, "field 'tvInterFlightCanExcessive'");
    target.llInterFlightExcessive = finder.castView((View) finder.findRequiredView(source, R.id.ll_inter_flight_excessive, "field 'llInterFlightExcessive'"), R.id.ll_inter_flight_excessive, "field 'llInterFlightExcessive'");
    target.llInterFlightMore = finder.castView((View) finder.findRequiredView(source, R.id.ll_inter_flight_more, "field 'llInterFlightMore'"), R.id.ll_inter_flight_more, "field 'llInterFlightMore'");
    // The order-for-employee text views are filled by the activity from each policy's flag for
    // booking on behalf of other employees.
    target.tvFlightCanOrderForEmployee = finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_can_order_for_employee, "field 'tvFlightCanOrderForEmployee'"), R.id.tv_flight_can_order_for_employee, "field 'tvFlightCanOrderForEmployee'");
    target.tvIntelFlightCanOrderForEmployee = finder.castView((View) finder.findRequiredView(source, R.id.tv_intel_flight_can_order_for_employee, "field 'tvIntelFlightCanOrderForEmployee'"), R.id.tv_intel_flight_can_order_for_employee, "field 'tvIntelFlightCanOrderForEmployee'");
    target.tvHotelCanOrderForEmployee = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_can_order_for_employee, "field 'tvHotelCanOrderForEmployee'"), R.id.tv_hotel_can_order_for_employee, "field 'tvHotelCanOrderForEmployee'");
    target.tvTrainCanOrderForEmployee = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_can_order_for_employee, "field 'tvTrainCanOrderForEmployee'"), R.id.tv_train_can_order_for_employee, "field 'tvTrainCanOrderForEmployee'");
    target.tvHotelCanPersonalPay = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_can_personal_pay, "field 'tvHotelCanPersonalPay'"), R.id.tv_hotel_can_personal_pay, "field 'tvHotelCanPersonalPay'");
    target.llHotelPersonalPay = finder.castView((View) finder.findRequiredView(source, R.id.ll_hotel_personal_pay, "field 'llHotelPersonalPay'"), R.id.ll_hotel_personal_pay, "field 'llHotelPersonalPay'");
    target.tvCarCanPersonalPay = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_can_personal_pay, "field 'tvCarCanPersonalPay'"), R.id.tv_car_can_personal_pay, "field 'tvCarCanPersonalPay'");
    target.llCarPersonalPay = finder.castView((View) finder.findRequiredView(source, R.id.ll_car_personal_pay, "field 'llCarPersonalPay'"), R.id.ll_car_personal_pay, "field 'llCarPersonalPay'");
    target.tvTakeawayAuthority = finder.castView((View) finder.findRequiredView(source, R.id.tv_takeaway_authority, "field 'tvTakeawayAuthority'"), R.id.tv_takeaway_authority, "field 'tvTakeawayAuthority'");
    target.tvTakeawayRule = finder.castView((View) finder.findRequiredView(source, R.id.tv_takeaway_rule, "field 'tvTakeawayRule'"), R.id.tv_takeaway_rule, "field 'tvTakeawayRule'");
    target.tvCanExcessiveTakeaway = finder.castView((View) finder.findRequiredView(source, R.id.tv_can_excessive_takeaway, "field 'tvCanExcessiveTakeaway'"), R.id.tv_can_excessive_takeaway, "field 'tvCanExcessiveTakeaway'");
    target.llTakeawayExcessive = finder.castView((View) finder.findRequiredView(source, R.id.ll_takeaway_excessive, "field 'llTakeawayExcessive'"), R.id.ll_takeaway_excessive, "field 'llTakeawayExcessive'");
    target.tvTakeawayCanPersonalPay = finder.castView((View) finder.findRequiredView(source, R.id.tv_takeaway_can_personal_pay, "field 'tvTakeawayCanPersonalPay'"), R.id.tv_takeaway_can_personal_pay, "field 'tvTakeawayCanPersonalPay'");
    target.llTakeawayPersonalPay = finder.castView((View) finder.findRequiredView(source, R.id.ll_takeaway_personal_pay, "field 'llTakeawayPersonalPay'"), R.id.ll_takeaway_personal_pay, "field 'llTakeawayPersonalPay'");
    // This is the last lookup. Once it succeeds, target holds every view this binder assigns.
    target.llTakeawayMore = finder.castView((View) finder.findRequiredView(source, R.id.ll_takeaway_more, "field 'llTakeawayMore'"), R.id.ll_takeaway_more, "field 'llTakeawayMore'");
  }

  /**
   * Drops each view reference that bind stored, in the same order, so target no longer points at
   * the views. The views themselves are left alone, and this method does not remove the listeners
   * set in bind.
   */
  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.actionbarRight = null;
    target.tvEmployeeAvatar = null;
    target.tvEmployeeName = null;
    target.tvEmployeeDeparment = null;
    // The divider views are cleared just like the typed fields.
    target.line1 = null;
    target.llInformation = null;
    target.line2 = null;
    target.tvEmployeePhoneNum = null;
    target.llAnotherId = null;
    target.llLeft = null;
    target.tvCarAuthority = null;
    target.tvCarRule = null;
    target.tvCanExcessiveCar = null;
    target.llCarMore = null;
    target.tvPurchaseAuthority = null;
    target.llRight = null;
    target.tvInformation = null;
    target.tvRole = null;
    target.llEmployeeDetail = null;
    target.llRole = null;
    target.llTitle = null;
    target.tvPurchaseRule = null;
    target.tvCanExcessivePurchase = null;
    target.llPurchaseMore = null;
    target.tvDinnerAuthority = null;
    target.tvDinnerRule = null;
    target.tvCanExcessiveDinner = null;
    target.llDinnerMore = null;
    target.tvFlightAuthority = null;
    target.tvFlightCanOrderForOther = null;
    target.tvFlightIsNeedApproval = null;
    target.tvFlightRule = null;
    target.tvFlightCanExcessive = null;
    target.llFlightExcessive = null;
    target.llFlightMore = null;
    target.tvHotelAuthority = null;
    target.tvHotelCanOrderForOther = null;
    target.tvHotelIsNeedApproval = null;
    target.tvHotelRule = null;
    target.tvHotelCanExcessive = null;
    target.llHotelExcessive = null;
    target.llHotelMore = null;
    target.tvTrainAuthority = null;
    target.tvTrainCanOrderForOther = null;
    target.tvTrainIsNeedApproval = null;
    target.tvTrainRule = null;
    target.tvTrainCanExcessive = null;
    target.llTrainExcessive = null;
    target.llTrainMore = null;
    target.llCarExcessive = null;
    target.llPurchaseExcessive = null;
    // After unbind, any activity code that reads swipeRefreshLayout or the other fields sees null.
    target.swipeRefreshLayout = null;
    target.llDiningExcessive = null;
    target.tvCarAllowShuttle = null;
    target.tvPurchaseApply = null;
    target.tvInternationalFlightAuthority = null;
    target.tvInterFlightCanOrderForOther = null;
    target.tvInterFlightIsNeedApproval = null;
    target.tvInterFlightRule = null;
    target.tvInterFlightCanExcessive = null;
    target.llInterFlightExcessive = null;
    target.llInterFlightMore = null;
    target.tvFlightCanOrderForEmployee = null;
    target.tvIntelFlightCanOrderForEmployee = null;
    target.tvHotelCanOrderForEmployee = null;
    target.tvTrainCanOrderForEmployee = null;
    target.tvHotelCanPersonalPay = null;
    target.llHotelPersonalPay = null;
    target.tvCarCanPersonalPay = null;
    target.llCarPersonalPay = null;
    target.tvTakeawayAuthority = null;
    target.tvTakeawayRule = null;
    target.tvCanExcessiveTakeaway = null;
    target.llTakeawayExcessive = null;
    target.tvTakeawayCanPersonalPay = null;
    target.llTakeawayPersonalPay = null;
    target.llTakeawayMore = null;
  }
}
