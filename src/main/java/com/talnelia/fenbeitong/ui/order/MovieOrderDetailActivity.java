/*
 * Shows one movie order: it takes an order id from its launching Intent, fetches that order's
 * details and fills the bound views from the result. Each fetch, whether from onCreate, the base
 * class's refresh hook or a successful cancellation, goes through loadOrderDetail. That method
 * stores the response in orderDetail, then renders it through showOrderDetail and
 * updateStatusViews. The numeric status decides the status image, whether cancel and pay are
 * offered, whether the ticket code block shows and whether the price breakdown can be opened.
 * Clicks arrive in onViewClicked, which reads orderDetail to copy codes, show prices, cancel or
 * pay.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.order.model.MovieOrderDetail;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

/**
 * startRefresh and stopRefresh from BaseRefreshActivity bracket each network call here, and its
 * refresh hook is overridden below.
 */
public class MovieOrderDetailActivity extends BaseRefreshActivity {

    @Bind(R.id.iv_order_detail_status)
    ImageView ivOrderDetailStatus;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_left_time)
    TextView tvLeftTime;
    @Bind(R.id.tv_customer_booking)
    TextView tvCustomerBooking;
    @Bind(R.id.tv_num_of_grab_vote)
    TextView tvNumOfGrabVote;
    @Bind(R.id.tv_order_supplement)
    TextView tvOrderSupplement;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.tv_order_price_detail)
    TextView tvOrderPriceDetail;
    @Bind(R.id.tv_order_price_person)
    TextView tvOrderPricePerson;
    @Bind(R.id.tv_order_price_company)
    TextView tvOrderPriceCompany;
    @Bind(R.id.ll_person_pay)
    LinearLayout llPersonPay;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.iv_price_detail)
    ImageView ivPriceDetail;
    @Bind(R.id.ll_price_detail)
    LinearLayout llPriceDetail;
    @Bind(R.id.tv_go2refund)
    TextView tvGo2refund;
    @Bind(R.id.tv_go2change)
    TextView tvGo2change;
    @Bind(R.id.tv_cancel_approval_order)
    TextView tvCancelApprovalOrder;
    @Bind(R.id.tv_go2costdetail)
    TextView tvGo2costdetail;
    @Bind(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @Bind(R.id.tv_congirm_purchase)
    TextView tvCongirmPurchase;
    @Bind(R.id.ll_refund_change_approvel)
    LinearLayout llRefundChangeApprovel;
    @Bind(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @Bind(R.id.tv_pay_order)
    TextView tvPayOrder;
    @Bind(R.id.ll_cancle_or_pay_order)
    LinearLayout llCancleOrPayOrder;
    @Bind(R.id.tv_rebook)
    TextView tvRebook;
    @Bind(R.id.tv_check_in_num)
    TextView tvCheckInNum;
    @Bind(R.id.tv_copy_check_in_num)
    TextView tvCopyCheckInNum;
    @Bind(R.id.tv_card_password)
    TextView tvCardPassword;
    @Bind(R.id.tv_copy_card_password)
    TextView tvCopyCardPassword;
    @Bind(R.id.ll_verification_code)
    LinearLayout llVerificationCode;
    @Bind(R.id.ll_movie_num)
    LinearLayout llMovieNum;
    @Bind(R.id.fl_movie_info)
    FrameLayout flMovieInfo;
    @Bind(R.id.tv_movie_name)
    TextView tvMovieName;
    @Bind(R.id.tv_movie_time)
    TextView tvMovieTime;
    @Bind(R.id.tv_cinema)
    TextView tvCinema;
    @Bind(R.id.tv_movie_seat_num)
    TextView tvMovieSeatNum;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_order_type)
    TextView tvOrderType;
    @Bind(R.id.ll_order_grab_type)
    LinearLayout llOrderGrabType;
    @Bind(R.id.tv_booking_time)
    TextView tvBookingTime;
    @Bind(R.id.tv_order_book_date)
    TextView tvOrderBookDate;
    @Bind(R.id.ll_book_date)
    LinearLayout llBookDate;
    @Bind(R.id.tv_order_book_info_type)
    TextView tvOrderBookInfoType;
    @Bind(R.id.tv_order_book_info)
    TextView tvOrderBookInfo;
    @Bind(R.id.ll_order_book_info)
    LinearLayout llOrderBookInfo;
    @Bind(R.id.tv_order_remark_type)
    TextView tvOrderRemarkType;
    @Bind(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @Bind(R.id.ll_order_remark)
    LinearLayout llOrderRemark;
    @Bind(R.id.tv_spu_attentions)
    TextView tvSpuAttentions;
    @Bind(R.id.iv_tel)
    ImageView ivTel;
    @Bind(R.id.ll_tel)
    LinearLayout llTel;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Order key taken from the launching Intent. Every fetch and the cancel request send it, while
     * pay and the copy actions read values from orderDetail instead.
     */
    private String orderId;
    /**
     * Null until the first successful fetch and replaced by each later one; a failed fetch leaves
     * the previous value and screen unchanged.
     */
    private MovieOrderDetail orderDetail;
    private ClipboardManager clipboardManager;

    /**
     * The extra key written here is the one onCreate reads, so the two must change together.
     */
    public static Intent createIntent(Context context, String orderId){
        Intent returnIntent = new Intent(context, MovieOrderDetailActivity.class);
        returnIntent.putExtra("order_id", orderId);
        return returnIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_order_detail);
        // Binding looks up every required id in the layout set on the line above, so it cannot
        // move before setContentView.
        ButterKnife.bind(this);
        initActionBar("订单详情","");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);

        // Read before the first fetch below, which sends this id.
        orderId = getIntent().getStringExtra("order_id");
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        loadOrderDetail();
    }

    @Override
    protected void refresh() {
        loadOrderDetail();
    }

    private void loadOrderDetail(){
        // Shows the refresh indicator for the duration of the request; onFinish below turns it
        // off.
        startRefresh();
        ApiRequestFactory.getMovieOrderDetail(this, orderId, new ApiRequestListener<MovieOrderDetail>() {
            @Override
            public void onSuccess(MovieOrderDetail detail) {
                onDetailLoaded(detail);
            }

            public void onDetailLoaded(MovieOrderDetail detail){
                // Stored before rendering because showOrderDetail and updateStatusViews read the
                // field rather than taking the detail as an argument.
                orderDetail = detail;
                showOrderDetail();
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String httpMsg) {
                // Only the server message is shown; the screen keeps whatever it displayed last.
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void showOrderDetail(){
        // Guards the render so llDetail stays hidden until a detail is available.
        if (orderDetail != null){
            llDetail.setVisibility(View.VISIBLE);

            tvOrderStatus.setText(orderDetail.getOrderStatus().getValue());
            tvPayOrder.setText("立即支付");
            updateStatusViews(orderDetail.getOrderStatus().getKey());
            // An empty tip hides the supplement row instead of leaving a blank line.
            if (StringUtil.isEmpty(orderDetail.getUserTip())){
                tvOrderSupplement.setVisibility(View.GONE);
            }else {
                tvOrderSupplement.setVisibility(View.VISIBLE);
                tvOrderSupplement.setText(orderDetail.getUserTip());
            }

            tvOrderPrice.setText(orderDetail.getTotalPrice());
            // Each ticket code row shows only when its own code is present, while
            // updateStatusViews decides by status whether their container shows at all. For
            // example, status 80 with no print code but a verify code shows the container with
            // only the verification row.
            if (StringUtil.isEmpty(orderDetail.getTakePrintCode())){
                llMovieNum.setVisibility(View.GONE);
            }else {
                llMovieNum.setVisibility(View.VISIBLE);
                tvCheckInNum.setText(orderDetail.getTakePrintCode());
            }
            if (StringUtil.isEmpty(orderDetail.getTakeVerifyCode())){
                llVerificationCode.setVisibility(View.GONE);
            }else {
                llVerificationCode.setVisibility(View.VISIBLE);
                tvCardPassword.setText(orderDetail.getTakeVerifyCode());
            }

            tvMovieName.setText(orderDetail.getShowName());
            tvMovieTime.setText(DateUtil.getYYYYMMDDHHmmCHWith0Date(orderDetail.getShowBeginTime()));
            tvCinema.setText(orderDetail.getShowPlace() + " " + orderDetail.getShowRegion());
            tvMovieSeatNum.setText(orderDetail.getShowSeat());

            tvOrderId.setText(orderDetail.getOrderId());
            tvOrderBookDate.setText(DateUtil.getYYYYMMDDHHmmCHWith0Date(orderDetail.getReserveTime()));
            tvOrderBookInfo.setText(orderDetail.getUserName());
            tvSpuAttentions.setText(orderDetail.getOrderDec());
        }
    }

    /**
     * Maps the status key to the image and to the visibility of the status-dependent controls. A
     * status outside the listed cases leaves the image as it was, though the three visibility
     * checks below still run for it.
     */
    private void updateStatusViews(int status){
        switch (status){
            case 1:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;

            case 2:
            // Both share the image used for status 1.
            case 20:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;

            case 80:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                break;

            case 81:
            case 82:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                break;

            case 83:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_failed);
                break;
        }

        // Cancel and pay buttons are only offered in status 1
        if (status == 1){
            llCancleOrPayOrder.setVisibility(View.VISIBLE);
        } else {
            llCancleOrPayOrder.setVisibility(View.GONE);
        }

        if (status == 80){
            // The code block needs status 80 plus at least one of the two codes; with both empty
            // it stays hidden even at that status.
            if (StringUtil.isEmpty(orderDetail.getTakeVerifyCode()) && StringUtil.isEmpty(orderDetail.getTakePrintCode())){
                flMovieInfo.setVisibility(View.GONE);
            } else {
                flMovieInfo.setVisibility(View.VISIBLE);
            }
        } else {
            flMovieInfo.setVisibility(View.GONE);
        }

        // The price breakdown is locked for statuses 1, 81 and 82: disabling llPriceDetail keeps
        // its taps from reaching onViewClicked, and the arrow and detail text are hidden. Status
        // 80, for example, takes the else branch and enables it.
        if (status == 1 || status == 81 || status == 82){
            llPriceDetail.setEnabled(false);
            ivPriceDetail.setVisibility(View.GONE);
            tvOrderPriceDetail.setVisibility(View.GONE);
        } else {
            llPriceDetail.setEnabled(true);
            ivPriceDetail.setVisibility(View.VISIBLE);
            tvOrderPriceDetail.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_copy_card_password, R.id.tv_copy_check_in_num, R.id.ll_price_detail, R.id.tv_cancel_order, R.id.tv_pay_order, R.id.ll_tel})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the six ids wired in the binder all land here.
        switch (view.getId()) {
            case R.id.tv_copy_check_in_num:
                ClipData mClipData;
                // Copies the value held in orderDetail rather than the text shown in tvCheckInNum;
                // the label string only names the clip.
                mClipData = ClipData.newPlainText("KEY_COPY_PRINT_CODE", orderDetail.getTakePrintCode());
                clipboardManager.setPrimaryClip(mClipData);
                ToastUtil.show(this, "取票码已复制到粘贴板");
                break;
            case R.id.tv_copy_card_password:
                ClipData mClipData2;
                mClipData2 = ClipData.newPlainText("KEY_COPY_VERIFY_CODE", orderDetail.getTakeVerifyCode());
                clipboardManager.setPrimaryClip(mClipData2);
                ToastUtil.show(this, "验证码已复制到粘贴板");
                break;
            case R.id.ll_price_detail:
                HotelOrderDetailPriceDialog detailPriceDialog = new HotelOrderDetailPriceDialog(this);
                detailPriceDialog.showMoviePrices(orderDetail);
                detailPriceDialog.show();
                break;
            case R.id.tv_cancel_order:
                // Nothing is cancelled until the positive button is pressed; the negative callback
                // is empty, so declining does nothing.
                DialogUtil.build2BtnDialog(this, "确认取消订单吗", "取消订单", "再看看", true,
                        new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                cancelOrder();
                            }

                            @Override
                            public void onNegativeClick(View view) {

                            }
                        }).show();
                break;
            case R.id.tv_pay_order:
                // Hands payment to the cashier screen with the movie product code and the order id
                // taken from orderDetail.
                startActivity(PrivateCashierV2Activity.newIntent(this, Constants.ProductType.MOVIE.getCode(),
                        orderDetail.getOrderId()));
                break;
            case R.id.ll_tel:
                DialogUtil.showServiceDialog(this);
                break;
        }
    }

    /**
     * Sends both the stored orderId and the supplier order id read from orderDetail, so it relies
     * on a loaded detail. On success it refetches the order, letting the new status redraw the
     * screen through the normal load path. On failure only a toast appears and the screen keeps
     * its state.
     */
    private void cancelOrder(){
        startRefresh();
        ApiRequestFactory.cancelMovieOrder(this, orderId, orderDetail.getSupplierOrderId(), new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                onCancelSucceeded(baseBean);
            }

            public void onCancelSucceeded(BaseBean baseBean){
                loadOrderDetail();
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String httpMsg) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                // Stops the indicator started at the top of cancelOrder; the refetch begun on
                // success calls startRefresh itself.
                stopRefresh();
            }
        });
    }
}
