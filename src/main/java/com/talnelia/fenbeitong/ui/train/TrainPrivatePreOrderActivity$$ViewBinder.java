/*
 * Connects the pre-order screen's layout to its activity: bind looks up each required view by
 * resource id in the source, casts it to the field's declared type and stores it on the target.
 * Three views (create-order button, action-bar back and price-details row) also get click
 * listeners, and each forwards the clicked view to the target's single onClick, which tells them
 * apart by id. unbind is meant to run after bind and sets every view field back to null.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.PayView;

/**
 * The type bound T is the activity or a subclass of it, so every field assigned below must be
 * reachable from this package, which is why the activity's bound fields are not private.
 */
public class TrainPrivatePreOrderActivity$$ViewBinder<T extends TrainPrivatePreOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail on
   * that id instead of leaving a null field. The quoted description names the field or method, and
   * the finder uses it when the view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: the finder locates the view, then castView converts it to the
    // field's widget type, reporting the same id and description if the cast fails.
    target.tvTrainPreOrderTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_train_pre_order_time, "field 'tvTrainPreOrderTime'"), R.id.tv_train_pre_order_time, "field 'tvTrainPreOrderTime'");
    target.tvTrainPreOrderTrainNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_train_pre_order_train_num, "field 'tvTrainPreOrderTrainNum'"), R.id.tv_train_pre_order_train_num, "field 'tvTrainPreOrderTrainNum'");
    target.tvTrainPreOrderStart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_train_pre_order_start, "field 'tvTrainPreOrderStart'"), R.id.tv_train_pre_order_start, "field 'tvTrainPreOrderStart'");
    target.tvTrainPreOrderArrive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_train_pre_order_arrive, "field 'tvTrainPreOrderArrive'"), R.id.tv_train_pre_order_arrive, "field 'tvTrainPreOrderArrive'");
    target.tvTrainPreOrderContactName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_train_pre_order_contact_name, "field 'tvTrainPreOrderContactName'"), R.id.tv_train_pre_order_contact_name, "field 'tvTrainPreOrderContactName'");
    target.tvTrainPreOrderContactPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_train_pre_order_contact_phone, "field 'tvTrainPreOrderContactPhone'"), R.id.tv_train_pre_order_contact_phone, "field 'tvTrainPreOrderContactPhone'");
    target.tvTrainPreOrderInfoNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_train_pre_order_info_num, "field 'tvTrainPreOrderInfoNum'"), R.id.tv_train_pre_order_info_num, "field 'tvTrainPreOrderInfoNum'");
    target.tvTrainPreOrderTicketPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_train_pre_order_ticket_price, "field 'tvTrainPreOrderTicketPrice'"), R.id.tv_train_pre_order_ticket_price, "field 'tvTrainPreOrderTicketPrice'");
    target.textBookTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_book_tips, "field 'textBookTips'"), R.id.text_book_tips, "field 'textBookTips'");
    // This view both fills a field and receives a click handler, so it is found once into the
    // shared local and reused for the cast and for the listener.
    view = (View) finder.findRequiredView(source, R.id.btn_train_create_order, "field 'btnTrainCreateOrder' and method 'onClick'");
    target.btnTrainCreateOrder = (Button) finder.castView(view, R.id.btn_train_create_order, "field 'btnTrainCreateOrder'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on the create-order button reaches onClick once rather than starting two submissions.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The activity's onClick switches on p0's id, so this button, the back button and the
          // price-details row share one handler.
          target.onClick(p0 );
        }
      });
    target.trainPayView = (PayView) finder.castView((View) finder.findRequiredView(source, R.id.train_pay_view, "field 'trainPayView'"), R.id.train_pay_view, "field 'trainPayView'");
    target.frameTopNotice = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'"), R.id.frame_top_notice, "field 'frameTopNotice'");
    target.llPassengers = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_passengers, "field 'llPassengers'"), R.id.ll_passengers, "field 'llPassengers'");
    target.tvTrainPreOrderTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_train_pre_order_total_price, "field 'tvTrainPreOrderTotalPrice'"), R.id.tv_train_pre_order_total_price, "field 'tvTrainPreOrderTotalPrice'");
    target.pbSaveProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_save_progress, "field 'pbSaveProgress'"), R.id.pb_save_progress, "field 'pbSaveProgress'");
    target.llTrainPreOrder = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_train_pre_order, "field 'llTrainPreOrder'"), R.id.ll_train_pre_order, "field 'llTrainPreOrder'");
    target.llTrainInsurance = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_train_insurance, "field 'llTrainInsurance'"), R.id.ll_train_insurance, "field 'llTrainInsurance'");
    target.mTvInsuranceNotice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_insurance_notice, "field 'mTvInsuranceNotice'"), R.id.tv_insurance_notice, "field 'mTvInsuranceNotice'");
    target.tvTrainPreOrderSeatType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_train_pre_order_seat_type, "field 'tvTrainPreOrderSeatType'"), R.id.tv_train_pre_order_seat_type, "field 'tvTrainPreOrderSeatType'");
    target.ivArrowDown = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown'"), R.id.iv_arrow_down, "field 'ivArrowDown'");
    target.ll_price_info = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_price_info, "field 'll_price_info'"), R.id.ll_price_info, "field 'll_price_info'");
    // The field is a plain View, so no cast step is needed after the lookup.
    target.viewShadow = (View) finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    // The back button and price-details row are bound for clicks only. They have no fields, and
    // the local view holds them just long enough to attach listeners.
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0 );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_details_charges, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0 );
        }
      });
  }

  /**
   * Only the fields set in bind are cleared, and the click listeners attached in bind stay on
   * their views.
   */
  @Override public void unbind(T target) {
    target.tvTrainPreOrderTime = null;
    target.tvTrainPreOrderTrainNum = null;
    target.tvTrainPreOrderStart = null;
    target.tvTrainPreOrderArrive = null;
    target.tvTrainPreOrderContactName = null;
    target.tvTrainPreOrderContactPhone = null;
    target.tvTrainPreOrderInfoNum = null;
    target.tvTrainPreOrderTicketPrice = null;
    target.textBookTips = null;
    target.btnTrainCreateOrder = null;
    target.trainPayView = null;
    target.frameTopNotice = null;
    target.llPassengers = null;
    target.tvTrainPreOrderTotalPrice = null;
    target.pbSaveProgress = null;
    target.llTrainPreOrder = null;
    target.llTrainInsurance = null;
    target.mTvInsuranceNotice = null;
    target.tvTrainPreOrderSeatType = null;
    target.ivArrowDown = null;
    target.ll_price_info = null;
    target.viewShadow = null;
  }
}
