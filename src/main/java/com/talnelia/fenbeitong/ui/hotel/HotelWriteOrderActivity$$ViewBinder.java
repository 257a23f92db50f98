/*
 * Connects HotelWriteOrderActivity to the views of its order form for ButterKnife. bind first lets
 * ServiceBaseActivity$$ViewBinder do its part, then finds each id in source through finder,
 * assigns the result to a field of target, and gives clickable views a DebouncingOnClickListener
 * that calls target.onClick with the view. unbind lets the base binder clear its part, then sets
 * each field assigned here back to null. Every lookup uses findRequiredView, so a layout lacking
 * any of these ids stops bind with an exception instead of leaving a field null.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aigestudio.wheelpicker.view.WheelCurvedPicker;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.activity.ServiceBaseActivity$$ViewBinder;

/**
 * T lets a subclass of HotelWriteOrderActivity be bound with this binder; target then still
 * exposes every field used below.
 */
public class HotelWriteOrderActivity$$ViewBinder<T extends HotelWriteOrderActivity> extends ServiceBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before any lookup here, so the base binder's views are set before this class's own;
    // leaving it out would leave the inherited fields unbound.
    super.bind(finder, target, source);

    // A single scratch variable serves every lookup; each setOnClickListener call right after a
    // lookup acts on the view just found, so moving a listener block away from its lookup would
    // attach it to the wrong view.
    View view;
    // The quoted description only feeds the exception message when the id is absent, naming the
    // field or method that needed it; castView then gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.text_contact_name, "field 'textContactName'");
    target.textContactName = finder.castView(view, R.id.text_contact_name, "field 'textContactName'");
    view = finder.findRequiredView(source, R.id.text_contact_phone, "field 'textContactPhone'");
    target.textContactPhone = finder.castView(view, R.id.text_contact_phone, "field 'textContactPhone'");
    view = finder.findRequiredView(source, R.id.wheel_room_num, "field 'wheelRoomNum'");
    target.wheelRoomNum = finder.castView(view, R.id.wheel_room_num, "field 'wheelRoomNum'");
    // The room count wheel and bottom panel are kept as fields, as are the arrival time ones
    // below; rel_choose_room_num, text_cancel_choose_room_num, text_confirm_choose_room_num and
    // their arrival time counterparts are bound only for clicks further down and kept in no field.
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
    // viewPageBg is kept as a plain View, so the lookup result is assigned directly with no
    // castView call; flButtonPanel and viewHotelTypeLine below are handled the same way.
    target.viewPageBg = finder.findRequiredView(source, R.id.view_page_bg, "field 'viewPageBg'");
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'");
    target.textTopNotice = finder.castView(view, R.id.text_top_notice, "field 'textTopNotice'");
    view = finder.findRequiredView(source, R.id.text_remark, "field 'textRemark'");
    target.textRemark = finder.castView(view, R.id.text_remark, "field 'textRemark'");
    view = finder.findRequiredView(source, R.id.tv_cost_center_name, "field 'tvCostCenterName'");
    target.tvCostCenterName = finder.castView(view, R.id.tv_cost_center_name, "field 'tvCostCenterName'");
    // A description naming both a field and method 'onClick' marks a view that fills a field and
    // also gets a click listener; its error message names both uses.
    view = finder.findRequiredView(source, R.id.ll_cost_center, "field 'llCostCenter' and method 'onClick'");
    target.llCostCenter = finder.castView(view, R.id.ll_cost_center, "field 'llCostCenter'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // reset after the first one, so a fast double tap on this view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this binder calls this same onClick and passes only the clicked view,
        // so the activity can tell the sources apart only through that view, for example by its
        // id.
        target.onClick(v);
      }
    });
    // switchInsurance gets no listener here, so any reaction to toggling it is not wired by this
    // binder.
    view = finder.findRequiredView(source, R.id.switch_insurance, "field 'switchInsurance'");
    target.switchInsurance = finder.castView(view, R.id.switch_insurance, "field 'switchInsurance'");
    view = finder.findRequiredView(source, R.id.linear_insurance_person, "field 'linearInsurancePerson' and method 'onClick'");
    target.linearInsurancePerson = finder.castView(view, R.id.linear_insurance_person, "field 'linearInsurancePerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // textInsurancePerson and progressbarInsurance are plain fields; in this group only
    // linearInsurancePerson above receives clicks.
    view = finder.findRequiredView(source, R.id.text_insurance_person, "field 'textInsurancePerson'");
    target.textInsurancePerson = finder.castView(view, R.id.text_insurance_person, "field 'textInsurancePerson'");
    view = finder.findRequiredView(source, R.id.progressbar_insurance, "field 'progressbarInsurance'");
    target.progressbarInsurance = finder.castView(view, R.id.progressbar_insurance, "field 'progressbarInsurance'");
    view = finder.findRequiredView(source, R.id.linear_insurance, "field 'linearInsurance'");
    target.linearInsurance = finder.castView(view, R.id.linear_insurance, "field 'linearInsurance'");
    // textInsuranceRetry is both stored and clickable, sharing the debounced route to onClick with
    // linearInsurancePerson and iv_insurance_detail.
    view = finder.findRequiredView(source, R.id.text_insurance_retry, "field 'textInsuranceRetry' and method 'onClick'");
    target.textInsuranceRetry = finder.castView(view, R.id.text_insurance_retry, "field 'textInsuranceRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_insurance_amount, "field 'textInsuranceAmount'");
    target.textInsuranceAmount = finder.castView(view, R.id.text_insurance_amount, "field 'textInsuranceAmount'");
    view = finder.findRequiredView(source, R.id.text_insurance_desc, "field 'textInsuranceDesc'");
    target.textInsuranceDesc = finder.castView(view, R.id.text_insurance_desc, "field 'textInsuranceDesc'");
    view = finder.findRequiredView(source, R.id.llPassengers, "field 'llPassengers'");
    target.llPassengers = finder.castView(view, R.id.llPassengers, "field 'llPassengers'");
    // mNestedScrollView and the later mTvRemark4HaiTian fields are named differently from their
    // ids; the quoted name matches the Java field, not the id.
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.flButtonPanel = finder.findRequiredView(source, R.id.flButtonPanel, "field 'flButtonPanel'");
    view = finder.findRequiredView(source, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
    target.mTvRemark4HaiTian = finder.castView(view, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
    view = finder.findRequiredView(source, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
    target.mLlRemark4HaiTian = finder.castView(view, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
    // btnWriteOrderNext is stored and clickable; because of the debouncing, two taps in quick
    // succession produce one onClick call for it.
    view = finder.findRequiredView(source, R.id.btn_write_order_next, "field 'btnWriteOrderNext' and method 'onClick'");
    target.btnWriteOrderNext = finder.castView(view, R.id.btn_write_order_next, "field 'btnWriteOrderNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_approval, "field 'tvApproval'");
    target.tvApproval = finder.castView(view, R.id.tv_approval, "field 'tvApproval'");
    view = finder.findRequiredView(source, R.id.iv_more_approval, "field 'ivMoreApproval'");
    target.ivMoreApproval = finder.castView(view, R.id.iv_more_approval, "field 'ivMoreApproval'");
    // In the approval group only llApproval is clickable; tvApproval and ivMoreApproval above are
    // stored without listeners.
    view = finder.findRequiredView(source, R.id.ll_approval, "field 'llApproval' and method 'onClick'");
    target.llApproval = finder.castView(view, R.id.ll_approval, "field 'llApproval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_custom, "field 'recyclerCustom'");
    target.recyclerCustom = finder.castView(view, R.id.recycler_custom, "field 'recyclerCustom'");
    // ll_special and img_add_companion keep their underscore names as fields, and both get the
    // shared click listener.
    view = finder.findRequiredView(source, R.id.ll_special, "field 'll_special' and method 'onClick'");
    target.ll_special = finder.castView(view, R.id.ll_special, "field 'll_special'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_special, "field 'tv_special'");
    target.tv_special = finder.castView(view, R.id.tv_special, "field 'tv_special'");
    view = finder.findRequiredView(source, R.id.img_add_companion, "field 'img_add_companion' and method 'onClick'");
    target.img_add_companion = finder.castView(view, R.id.img_add_companion, "field 'img_add_companion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewHotelTypeLine, like viewPageBg, is a plain View assigned without castView.
    target.viewHotelTypeLine = finder.findRequiredView(source, R.id.view_hotel_type_line, "field 'viewHotelTypeLine'");
    view = finder.findRequiredView(source, R.id.iv_hotel_type_icon, "field 'ivHotelTypeIcon'");
    target.ivHotelTypeIcon = finder.castView(view, R.id.iv_hotel_type_icon, "field 'ivHotelTypeIcon'");
    view = finder.findRequiredView(source, R.id.tv_hotel_type_msg, "field 'tvHotelTypeMsg'");
    target.tvHotelTypeMsg = finder.castView(view, R.id.tv_hotel_type_msg, "field 'tvHotelTypeMsg'");
    view = finder.findRequiredView(source, R.id.ll_hotel_type, "field 'llHotelType'");
    target.llHotelType = finder.castView(view, R.id.ll_hotel_type, "field 'llHotelType'");
    // The campaign views tvCampaignDesc, llHotelCampaign and iv_campaign are the last fields
    // bound; none gets a listener.
    view = finder.findRequiredView(source, R.id.tv_campaign_desc, "field 'tvCampaignDesc'");
    target.tvCampaignDesc = finder.castView(view, R.id.tv_campaign_desc, "field 'tvCampaignDesc'");
    view = finder.findRequiredView(source, R.id.ll_hotel_campaign, "field 'llHotelCampaign'");
    target.llHotelCampaign = finder.castView(view, R.id.ll_hotel_campaign, "field 'llHotelCampaign'");
    view = finder.findRequiredView(source, R.id.iv_campaign, "field 'iv_campaign'");
    target.iv_campaign = finder.castView(view, R.id.iv_campaign, "field 'iv_campaign'");
    // From here on each view is found only to attach a listener and is stored in no field, so
    // unbind has nothing to clear for these; the required lookup still fails bind if the id is
    // absent.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_choose_room_num, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_choose_arrival_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cancel and confirm for the room count and for the arrival time are four separate views that
    // all reach the same onClick, so the view passed in is the only thing telling them apart.
    view = finder.findRequiredView(source, R.id.text_cancel_choose_room_num, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm_choose_room_num, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel_choose_arrival_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm_choose_arrival_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_guest_notice and text_guest_title each get their own listener but land in the same
    // handler.
    view = finder.findRequiredView(source, R.id.img_guest_notice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_guest_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_remark, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_insurance_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The listener bodies are identical across views; adding a clickable view means a lookup plus
    // one more such block, and dropping a layout id means deleting both.
    view = finder.findRequiredView(source, R.id.linear_choose_contact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each field bind assigned, in the same order, so the activity no longer holds these
   * views; the listeners set in bind are not removed here and still refer to target.
   */
  @Override
  public void unbind(T target) {
    // Like bind, the base binder goes first, here clearing its own fields before this class clears
    // the ones it set.
    super.unbind(target);

    // Code in the activity that runs after unbind reads null from these fields, so it must not use
    // them without a check.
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
    target.textRemark = null;
    target.tvCostCenterName = null;
    target.llCostCenter = null;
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
    target.mTvRemark4HaiTian = null;
    target.mLlRemark4HaiTian = null;
    target.btnWriteOrderNext = null;
    target.tvApproval = null;
    target.ivMoreApproval = null;
    target.llApproval = null;
    target.recyclerCustom = null;
    target.ll_special = null;
    target.tv_special = null;
    target.img_add_companion = null;
    target.viewHotelTypeLine = null;
    target.ivHotelTypeIcon = null;
    target.tvHotelTypeMsg = null;
    target.llHotelType = null;
    target.tvCampaignDesc = null;
    target.llHotelCampaign = null;
    target.iv_campaign = null;
  }
}
