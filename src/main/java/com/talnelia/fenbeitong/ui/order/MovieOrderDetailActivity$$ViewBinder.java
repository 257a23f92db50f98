/*
 * Connects MovieOrderDetailActivity's view fields to the views in its layout and wires six of
 * those views to the activity's single click handler. bind resolves each id through the Finder
 * against the given source, casts the view to the field's declared type and stores it straight
 * into the activity's field. unbind then sets every one of those fields back to null.
 * onViewClicked in the activity tells clicks apart only by view id, so it is reached only from the
 * views given a listener here. bind has to run after the layout holding these ids is inflated,
 * because a single absent id makes it throw.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The bound T accepts MovieOrderDetailActivity or a subclass. Fields are written directly, which
 * works because this binder is in the activity's package and those fields have package access.
 */
public class MovieOrderDetailActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.MovieOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local holds each looked-up view in turn; click listeners are attached through it
    // right after the matching cast, before the next lookup overwrites it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // description names the field in that error. A layout id that no longer matches therefore
    // fails here at bind time, not later as a NullPointerException on the field.
    view = finder.findRequiredView(source, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
    // castView converts to the field's declared type, ImageView here, and reports the same
    // description if the view in the layout has an incompatible class.
    target.ivOrderDetailStatus = finder.castView(view, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_left_time, "field 'tvLeftTime'");
    target.tvLeftTime = finder.castView(view, R.id.tv_left_time, "field 'tvLeftTime'");
    view = finder.findRequiredView(source, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
    target.tvCustomerBooking = finder.castView(view, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
    view = finder.findRequiredView(source, R.id.tv_num_of_grab_vote, "field 'tvNumOfGrabVote'");
    target.tvNumOfGrabVote = finder.castView(view, R.id.tv_num_of_grab_vote, "field 'tvNumOfGrabVote'");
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
    // For views that also take clicks, the description names both the field and onViewClicked, so
    // a missing id reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.ll_price_detail, "field 'llPriceDetail' and method 'onViewClicked'");
    target.llPriceDetail = finder.castView(view, R.id.ll_price_detail, "field 'llPriceDetail'");
    // DebouncingOnClickListener forwards a click to doClick but drops further clicks arriving
    // right after it, which keeps a quick double tap from opening the price dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each listener passes the clicked view itself; apart from that the anonymous listeners
        // are identical, and the activity separates the six sources only through view.getId().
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
    view = finder.findRequiredView(source, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    target.llRefundChangeApprovel = finder.castView(view, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    // Cancel and pay sit inside llCancleOrPayOrder, bound a few lookups below. The activity shows
    // or hides that container by order status rather than toggling these two buttons one by one.
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Pay is debounced like the others; its handler starts the cashier screen, so rapid repeat
    // taps are collapsed here before they can launch it twice.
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
    view = finder.findRequiredView(source, R.id.tv_check_in_num, "field 'tvCheckInNum'");
    target.tvCheckInNum = finder.castView(view, R.id.tv_check_in_num, "field 'tvCheckInNum'");
    // Only the two copy buttons get listeners; tvCheckInNum and tvCardPassword are bound without
    // one. The copied value is taken from the loaded order data, not from the text these views
    // display.
    view = finder.findRequiredView(source, R.id.tv_copy_check_in_num, "field 'tvCopyCheckInNum' and method 'onViewClicked'");
    target.tvCopyCheckInNum = finder.castView(view, R.id.tv_copy_check_in_num, "field 'tvCopyCheckInNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card_password, "field 'tvCardPassword'");
    target.tvCardPassword = finder.castView(view, R.id.tv_card_password, "field 'tvCardPassword'");
    view = finder.findRequiredView(source, R.id.tv_copy_card_password, "field 'tvCopyCardPassword' and method 'onViewClicked'");
    target.tvCopyCardPassword = finder.castView(view, R.id.tv_copy_card_password, "field 'tvCopyCardPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_verification_code, "field 'llVerificationCode'");
    target.llVerificationCode = finder.castView(view, R.id.ll_verification_code, "field 'llVerificationCode'");
    view = finder.findRequiredView(source, R.id.ll_movie_num, "field 'llMovieNum'");
    target.llMovieNum = finder.castView(view, R.id.ll_movie_num, "field 'llMovieNum'");
    view = finder.findRequiredView(source, R.id.fl_movie_info, "field 'flMovieInfo'");
    target.flMovieInfo = finder.castView(view, R.id.fl_movie_info, "field 'flMovieInfo'");
    view = finder.findRequiredView(source, R.id.tv_movie_name, "field 'tvMovieName'");
    target.tvMovieName = finder.castView(view, R.id.tv_movie_name, "field 'tvMovieName'");
    view = finder.findRequiredView(source, R.id.tv_movie_time, "field 'tvMovieTime'");
    target.tvMovieTime = finder.castView(view, R.id.tv_movie_time, "field 'tvMovieTime'");
    view = finder.findRequiredView(source, R.id.tv_cinema, "field 'tvCinema'");
    target.tvCinema = finder.castView(view, R.id.tv_cinema, "field 'tvCinema'");
    view = finder.findRequiredView(source, R.id.tv_movie_seat_num, "field 'tvMovieSeatNum'");
    target.tvMovieSeatNum = finder.castView(view, R.id.tv_movie_seat_num, "field 'tvMovieSeatNum'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.ll_order_grab_type, "field 'llOrderGrabType'");
    target.llOrderGrabType = finder.castView(view, R.id.ll_order_grab_type, "field 'llOrderGrabType'");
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
    view = finder.findRequiredView(source, R.id.tv_spu_attentions, "field 'tvSpuAttentions'");
    target.tvSpuAttentions = finder.castView(view, R.id.tv_spu_attentions, "field 'tvSpuAttentions'");
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'ivTel'");
    target.ivTel = finder.castView(view, R.id.iv_tel, "field 'ivTel'");
    // The listener goes on the llTel row; ivTel is bound just before it but gets no listener of
    // its own.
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
    // The same id is also passed to initSwipeRefreshLayout in onCreate, which runs after this
    // bind.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // The order mirrors bind; a field added there needs a matching line here, or its view
    // reference outlives unbind.
    target.ivOrderDetailStatus = null;
    target.tvOrderStatus = null;
    target.tvLeftTime = null;
    target.tvCustomerBooking = null;
    target.tvNumOfGrabVote = null;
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
    target.tvCheckInNum = null;
    target.tvCopyCheckInNum = null;
    target.tvCardPassword = null;
    target.tvCopyCardPassword = null;
    target.llVerificationCode = null;
    target.llMovieNum = null;
    target.flMovieInfo = null;
    target.tvMovieName = null;
    target.tvMovieTime = null;
    target.tvCinema = null;
    target.tvMovieSeatNum = null;
    target.tvOrderId = null;
    target.tvOrderType = null;
    target.llOrderGrabType = null;
    target.tvBookingTime = null;
    target.tvOrderBookDate = null;
    target.llBookDate = null;
    target.tvOrderBookInfoType = null;
    target.tvOrderBookInfo = null;
    target.llOrderBookInfo = null;
    target.tvOrderRemarkType = null;
    target.tvOrderRemark = null;
    target.llOrderRemark = null;
    target.tvSpuAttentions = null;
    target.ivTel = null;
    target.llTel = null;
    target.llDetail = null;
    target.swipeRefreshLayout = null;
  }
}
