/*
 * Wires the detail screen's views into CardOrderDetailActivity. bind looks up each view by its
 * layout id inside source, casts it to the type of the matching activity field and stores it
 * there. It also attaches debounced click listeners, and each of them forwards to the activity's
 * single onViewClicked handler. unbind later drops the field references. bind must run after the
 * activity's layout is in place, because every lookup is required. The activity's fields are
 * package-private so that this same-package class can assign them directly.
 */
package com.talnelia.fenbeitong.ui.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Typed on T so the same binder serves the activity or any subclass of it. target is the instance
 * whose fields get filled, and source is what finder searches for the views.
 */
public class CardOrderDetailActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.card.CardOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; after each castView it still holds the
    // plain View, which is what the listener code below attaches to.
    View view;
    // Each field takes two calls: findRequiredView fails if the id is absent from source, and
    // castView fails if the view is not the field's type. The quoted text only labels the field or
    // method in that failure's message, so a missing iv_order_detail_status stops bind here with a
    // message naming field 'ivOrderDetailStatus'.
    view = finder.findRequiredView(source, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
    target.ivOrderDetailStatus = finder.castView(view, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_left_time, "field 'tvLeftTime'");
    target.tvLeftTime = finder.castView(view, R.id.tv_left_time, "field 'tvLeftTime'");
    view = finder.findRequiredView(source, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
    target.tvCustomerBooking = finder.castView(view, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
    view = finder.findRequiredView(source, R.id.tv_order_supplement, "field 'tvOrderSupplement'");
    target.tvOrderSupplement = finder.castView(view, R.id.tv_order_supplement, "field 'tvOrderSupplement'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_price_detail, "field 'tvOrderPriceDetail'");
    target.tvOrderPriceDetail = finder.castView(view, R.id.tv_order_price_detail, "field 'tvOrderPriceDetail'");
    view = finder.findRequiredView(source, R.id.tv_order_price_person, "field 'tvOrderPricePerson'");
    target.tvOrderPricePerson = finder.castView(view, R.id.tv_order_price_person, "field 'tvOrderPricePerson'");
    view = finder.findRequiredView(source, R.id.tv_order_price_company, "field 'tvOrderPriceCompany'");
    target.tvOrderPriceCompany = finder.castView(view, R.id.tv_order_price_company, "field 'tvOrderPriceCompany'");
    view = finder.findRequiredView(source, R.id.ll_person_pay, "field 'llPersonPay'");
    target.llPersonPay = finder.castView(view, R.id.ll_person_pay, "field 'llPersonPay'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.iv_price_detail, "field 'ivPriceDetail'");
    target.ivPriceDetail = finder.castView(view, R.id.iv_price_detail, "field 'ivPriceDetail'");
    // The description names both the field and onViewClicked because this view is needed for both.
    // The listener attaches to view, the same object just stored in llPriceDetail.
    view = finder.findRequiredView(source, R.id.ll_price_detail, "field 'llPriceDetail' and method 'onViewClicked'");
    target.llPriceDetail = finder.castView(view, R.id.ll_price_detail, "field 'llPriceDetail'");
    // DebouncingOnClickListener passes a click on to doClick only while its shared enabled flag is
    // set, and it re-enables that flag from a post to the main thread. So a second tap on any of
    // these bound views before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is final in bind, which lets the anonymous listener capture it. The clicked view
        // is passed on so the activity can branch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go2refund, "field 'tvGo2refund'");
    target.tvGo2refund = finder.castView(view, R.id.tv_go2refund, "field 'tvGo2refund'");
    view = finder.findRequiredView(source, R.id.tv_go2change, "field 'tvGo2change'");
    target.tvGo2change = finder.castView(view, R.id.tv_go2change, "field 'tvGo2change'");
    view = finder.findRequiredView(source, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder'");
    target.tvCancelApprovalOrder = finder.castView(view, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder'");
    view = finder.findRequiredView(source, R.id.tv_go2costdetail, "field 'tvGo2costdetail'");
    target.tvGo2costdetail = finder.castView(view, R.id.tv_go2costdetail, "field 'tvGo2costdetail'");
    view = finder.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto'");
    target.tvTakePhoto = finder.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'");
    view = finder.findRequiredView(source, R.id.tv_congirm_purchase, "field 'tvCongirmPurchase'");
    target.tvCongirmPurchase = finder.castView(view, R.id.tv_congirm_purchase, "field 'tvCongirmPurchase'");
    // llRefundChangeApprovel and the text views bound just above it are stored only; none of them
    // gets a listener here.
    view = finder.findRequiredView(source, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    target.llRefundChangeApprovel = finder.castView(view, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    // Cancel gets its own listener object, like every clickable view here. All of them call the
    // same method, so the activity tells them apart only by view id.
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder' and method 'onViewClicked'");
    target.tvPayOrder = finder.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
    target.llCancleOrPayOrder = finder.castView(view, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
    view = finder.findRequiredView(source, R.id.tv_rebook, "field 'tvRebook'");
    target.tvRebook = finder.castView(view, R.id.tv_rebook, "field 'tvRebook'");
    // The card picture, name and content views bound here are filled by the activity from the
    // loaded detail; ivCardPic is also the target of its image load.
    view = finder.findRequiredView(source, R.id.iv_card_pic, "field 'ivCardPic'");
    target.ivCardPic = finder.castView(view, R.id.iv_card_pic, "field 'ivCardPic'");
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tv_card_content, "field 'tvCardContent'");
    target.tvCardContent = finder.castView(view, R.id.tv_card_content, "field 'tvCardContent'");
    // tvBookingTime is a label that the activity sets to fixed text, with tvOrderBookDate holding
    // the formatted creation time.
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_booking_time, "field 'tvBookingTime'");
    target.tvBookingTime = finder.castView(view, R.id.tv_booking_time, "field 'tvBookingTime'");
    view = finder.findRequiredView(source, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
    target.tvOrderBookDate = finder.castView(view, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
    view = finder.findRequiredView(source, R.id.ll_book_date, "field 'llBookDate'");
    target.llBookDate = finder.castView(view, R.id.ll_book_date, "field 'llBookDate'");
    view = finder.findRequiredView(source, R.id.tv_order_book_info_type, "field 'tvOrderBookInfoType'");
    target.tvOrderBookInfoType = finder.castView(view, R.id.tv_order_book_info_type, "field 'tvOrderBookInfoType'");
    view = finder.findRequiredView(source, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
    target.tvOrderBookInfo = finder.castView(view, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
    view = finder.findRequiredView(source, R.id.ll_order_book_info, "field 'llOrderBookInfo'");
    target.llOrderBookInfo = finder.castView(view, R.id.ll_order_book_info, "field 'llOrderBookInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_remark_type, "field 'tvOrderRemarkType'");
    target.tvOrderRemarkType = finder.castView(view, R.id.tv_order_remark_type, "field 'tvOrderRemarkType'");
    view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'tvOrderRemark'");
    target.tvOrderRemark = finder.castView(view, R.id.tv_order_remark, "field 'tvOrderRemark'");
    view = finder.findRequiredView(source, R.id.ll_order_remark, "field 'llOrderRemark'");
    target.llOrderRemark = finder.castView(view, R.id.ll_order_remark, "field 'llOrderRemark'");
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'ivTel'");
    target.ivTel = finder.castView(view, R.id.iv_tel, "field 'ivTel'");
    // The listener goes on the ll_tel row, not on ivTel, so a tap anywhere on that row reaches
    // onViewClicked with ll_tel's id.
    view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onViewClicked'");
    target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    // swipeRefreshLayout is stored here, and the activity also hands the same id to its base
    // class's refresh setup.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.tv_card_password, "field 'tvCardPassword'");
    target.tvCardPassword = finder.castView(view, R.id.tv_card_password, "field 'tvCardPassword'");
    view = finder.findRequiredView(source, R.id.tv_spu_attentions, "field 'tvSpuAttentions'");
    target.tvSpuAttentions = finder.castView(view, R.id.tv_spu_attentions, "field 'tvSpuAttentions'");
    // flCardInfo, llCardPwd and llCardNum are visibility toggles. The activity shows flCardInfo
    // only for status 2, and it hides each card row when its value is empty.
    view = finder.findRequiredView(source, R.id.fl_card_info, "field 'flCardInfo'");
    target.flCardInfo = finder.castView(view, R.id.fl_card_info, "field 'flCardInfo'");
    view = finder.findRequiredView(source, R.id.ll_card_pwd, "field 'llCardPwd'");
    target.llCardPwd = finder.castView(view, R.id.ll_card_pwd, "field 'llCardPwd'");
    view = finder.findRequiredView(source, R.id.ll_card_num, "field 'llCardNum'");
    target.llCardNum = finder.castView(view, R.id.ll_card_num, "field 'llCardNum'");
    // The two copy buttons are looked up only to attach listeners. No field holds them, so unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_copy_card_num, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern for the password copy button; both copy branches in the activity read the
    // loaded order detail.
    view = finder.findRequiredView(source, R.id.tv_copy_card_password, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * unbind sets every field that bind assigned back to null, in the same order. The listeners stay
   * attached to the views, and the views themselves are left as they are.
   */
  @Override
  public void unbind(T target) {
    // Clearing these means the activity no longer reaches the view objects through its fields; any
    // read of them afterwards sees null.
    target.ivOrderDetailStatus = null;
    target.tvOrderStatus = null;
    target.tvLeftTime = null;
    target.tvCustomerBooking = null;
    target.tvOrderSupplement = null;
    target.tvOrderPrice = null;
    target.tvOrderPriceDetail = null;
    target.tvOrderPricePerson = null;
    target.tvOrderPriceCompany = null;
    target.llPersonPay = null;
    target.llPrice = null;
    target.ivPriceDetail = null;
    target.llPriceDetail = null;
    target.tvGo2refund = null;
    target.tvGo2change = null;
    target.tvCancelApprovalOrder = null;
    target.tvGo2costdetail = null;
    target.tvTakePhoto = null;
    target.tvCongirmPurchase = null;
    target.llRefundChangeApprovel = null;
    target.tvCancelOrder = null;
    target.tvPayOrder = null;
    target.llCancleOrPayOrder = null;
    target.tvRebook = null;
    target.ivCardPic = null;
    target.tvCardName = null;
    target.tvCardContent = null;
    target.tvOrderId = null;
    target.tvBookingTime = null;
    target.tvOrderBookDate = null;
    target.llBookDate = null;
    target.tvOrderBookInfoType = null;
    target.tvOrderBookInfo = null;
    target.llOrderBookInfo = null;
    target.tvOrderRemarkType = null;
    target.tvOrderRemark = null;
    target.llOrderRemark = null;
    target.ivTel = null;
    target.llTel = null;
    target.llDetail = null;
    target.swipeRefreshLayout = null;
    target.tvCardNum = null;
    target.tvCardPassword = null;
    target.tvSpuAttentions = null;
    target.flCardInfo = null;
    target.llCardPwd = null;
    target.llCardNum = null;
  }
}
