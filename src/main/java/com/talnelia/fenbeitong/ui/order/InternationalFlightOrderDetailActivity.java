/*
 * Shows one business international flight order, identified by the id in its launch intent, and
 * lets the user pay, cancel, view rules and price detail, or call service. Each onResume and each
 * pull-to-refresh runs loadOrderDetail. A successful load stores the result in orderDetail and
 * then calls bindOrderDetail. That method sets the status header, prices, flight segment cards,
 * passengers, reasons and custom fields, and it decides which action bars stay visible. Click
 * handlers, dialogs and the pay flow all read the stored orderDetail, so they expect at least one
 * successful load. Pay results either reload the order, show a notice dialog, or restart the
 * flight search from InternationalBookingHolder with reselectFlight.
 */
package com.talnelia.fenbeitong.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.TwoButtonDialog;
import com.talnelia.fenbeitong.ui.airline.model.PayResponse;
import com.talnelia.fenbeitong.ui.approval.MidTravelApprovalDetailActivityNew;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.FlightTimelineDialog;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.InternationalPayDialog;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.LuggageRemarkDialog;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.TgqInfoDialog;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirTicketSearch;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;
import com.talnelia.fenbeitong.ui.order.model.InternationalFlightOrderDetail;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 因公国际机票订单详情
 */
public class InternationalFlightOrderDetailActivity extends BaseRefreshActivity
{
    /**
     * Replaced on each successful load and read by every click handler and dialog. It is null
     * until the first response arrives, so those paths expect a detail to have loaded already.
     */
    private InternationalFlightOrderDetail orderDetail;

    /**
     * Defaults to true when the launching intent omits the flag. The one-argument createIntent
     * does omit it, which leaves the cancel/pay bar and the phone row subject only to the other
     * rules.
     */
    private boolean showActionButtons = true;

    public static final String EXTRA_ORDER_ID = "order_id";

    private String orderId;

    /**
     * Set from the InternationalBookingHolder singleton on each bind. reselectFlight reads the
     * search cities and dates back from it.
     */
    private InternationalBookingHolder reselectParams;

    /**
     * Holds segment count minus one, so the value is 1 exactly when the order has two segments.
     * reselectFlight uses that value to decide whether to pass a return date.
     */
    private int lastSegmentIndex;

    public static Intent createIntent( Context context, String orderId )
    {
        Intent intent = new Intent( context, InternationalFlightOrderDetailActivity.class );
        intent.putExtra( EXTRA_ORDER_ID, orderId );
        return intent;
    }

    /**
     * Adds the show-buttons flag on top of the order id. Passing false hides the cancel/pay bar
     * and the phone row after every bind.
     */
    public static Intent createIntent( Context context, String orderId, boolean isShow )
    {
        Intent intent = createIntent( context, orderId );
        intent.putExtra( "extra_key_is_show_btn", isShow );
        return intent;
    }

    @Bind( R.id.iv_order_detail_status )
    ImageView ivOrderDetailStatus;

    @Bind( R.id.tv_order_status )
    TextView tvOrderStatus;

    @Bind( R.id.tv_left_time )
    TextView tvLeftTime;

    @Bind( R.id.tv_customer_booking )
    TextView tvCustomerBooking;

    @Bind( R.id.tv_order_supplement )
    TextView tvOrderSupplement;

    @Bind( R.id.tv_order_price )
    TextView tvOrderPrice;

    @Bind( R.id.tv_order_price_detail )
    TextView tvOrderPriceDetail;

    @Bind( R.id.tv_order_price_person )
    TextView tvOrderPricePerson;

    @Bind( R.id.tv_order_price_company )
    TextView tvOrderPriceCompany;

    @Bind( R.id.ll_person_pay )
    LinearLayout llPersonPay;

    @Bind( R.id.iv_price_detail )
    ImageView ivPriceDetail;

    @Bind( R.id.ll_price_detail )
    LinearLayout llPriceDetail;

    /**
     * 去退款
     */
    @Bind( R.id.tv_go2refund )
    TextView tvGo2refund;

    /**
     * 去改签
     */
    @Bind( R.id.tv_go2change )
    TextView tvGo2change;

    /**
     * 取消审批中订单
     */
    @Bind( R.id.tv_cancel_approval_order )
    TextView tvCancelApprovalOrder;

    @Bind( R.id.tv_go2costdetail )
    TextView tvGo2costdetail;

    @Bind( R.id.tv_take_photo )
    TextView tvTakePhoto;

    /**
     * 确认出票
     */
    @Bind( R.id.tv_congirm_purchase )
    TextView tvCongirmPurchase;

    @Bind( R.id.ll_refund_change_approvel )
    LinearLayout llRefundChangeApprovel;

    @Bind( R.id.tv_cancel_order )
    TextView tvCancelOrder;

    @Bind( R.id.tv_pay_order )
    TextView tvPayOrder;

    @Bind( R.id.ll_cancle_or_pay_order )
    LinearLayout llCancleOrPayOrder;

    @Bind( R.id.recycler_international_flight )
    RecyclerView recyclerInternationalFlight;

    /**
     * 联票提示
     */
    @Bind( R.id.ll_Linkage_tip )
    LinearLayout llLinkageTip;

    /**
     * 行李规则
     */
    @Bind( R.id.tv_baggage_rule )
    TextView tvBaggageRule;

    /**
     * 退改签规则
     */
    @Bind( R.id.tv_refund_change_rule )
    TextView tvRefundChangeRule;

    /**
     * 乘机人类型
     */
    @Bind( R.id.tv_passenger_type )
    TextView tvPassengerType;

    /**
     * 乘客列表
     */
    @Bind( R.id.ll_order_passenger )
    LinearLayout llOrderPassenger;

    @Bind( R.id.tv_order_contact )
    TextView tvOrderContact;

    @Bind( R.id.tv_order_id )
    TextView tvOrderId;

    @Bind( R.id.tv_booking_time )
    TextView tvBookingTime;

    @Bind( R.id.tv_order_book_date )
    TextView tvOrderBookDate;

    @Bind( R.id.ll_book_date )
    LinearLayout llBookDate;

    @Bind( R.id.tv_order_book_info_type )
    TextView tvOrderBookInfoType;

    @Bind( R.id.tv_order_book_info )
    TextView tvOrderBookInfo;

    @Bind( R.id.ll_order_book_info )
    LinearLayout llOrderBookInfo;

    @Bind( R.id.tv_order_approval_id )
    TextView tvOrderApprovalId;

    @Bind( R.id.iv_approval_right )
    ImageView ivApprovalRight;

    @Bind( R.id.ll_order_approval )
    LinearLayout llOrderApproval;

    @Bind( R.id.tv_order_cost_center )
    TextView tvOrderCostCenter;

    @Bind( R.id.tv_reason_left )
    TextView tvReasonLeft;

    @Bind( R.id.tv_order_reason )
    TextView tvOrderReason;

    @Bind( R.id.tv_order_reason_comment )
    TextView tvOrderReasonComment;

    @Bind( R.id.rl_order_reason )
    RelativeLayout rlOrderReason;

    /**
     * 查看全部调查信息
     */
    @Bind( R.id.tv_show_all_control_information )
    TextView tvShowAllControlInformation;

    @Bind( R.id.tv_exceed_left )
    TextView tvExceedLeft;

    @Bind( R.id.tv_order_exceed_reason )
    TextView tvOrderExceedReason;

    /**
     * 超标原因
     */
    @Bind( R.id.tv_order_exceed_comment )
    TextView tvOrderExceedComment;

    /**
     * 超标原因
     */
    @Bind( R.id.rl_exceed_reason )
    RelativeLayout rlExceedReason;

    @Bind( R.id.ll_check_reason )
    LinearLayout llCheckReason;

    @Bind( R.id.iv_tel )
    ImageView ivTel;

    @Bind( R.id.ll_tel )
    LinearLayout llTel;

    @Bind( R.id.ll_detail )
    LinearLayout llDetail;

    @Bind( R.id.swipe_refresh_layout )
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 退票相关控件
     */
    @Bind( R.id.tv_refund_amount )
    TextView tvRefundAmount;
    @Bind( R.id.tv_refund_fee )
    TextView tvRefundFee;
    @Bind( R.id.tv_refund_total_amount )
    TextView tvRefundTotalAmount;
    @Bind( R.id.ll_order_refund )
    LinearLayout llOrderRefund;

    /**
     * 改期相关控件
     */
    @Bind( R.id.tv_change_amount )
    TextView tvChangeAmount;

    @Bind( R.id.tv_change_fee )
    TextView tvChangeFee;

    @Bind( R.id.tv_change_total_amount )
    TextView tvChangeTotalAmount;

    @Bind( R.id.ll_order_change )
    LinearLayout llOrderChange;

    @Bind( R.id.tv_order_change_title )
    TextView tvOrderChangeTitle;

    @Bind( R.id.ll_luggage_refund_change_rule )
    LinearLayout llLuggageRefundChangeRule;

    @Bind( R.id.tv_change_name )
    TextView tvChangeName;

    @Bind( R.id.ll_order_custom_field )
    LinearLayout llOrderCustomField;

    /**
     * Shared title for the notice dialogs that the pay flow opens.
     */
    private final String tipTitle = "订单提示";

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_international_flight_order_detail );
        // Binding must follow setContentView, because the view lookups search the layout that was
        // just set.
        ButterKnife.bind( this );

        initActionBar( "订单详情（因公）", "" );

        // No detail is loaded here. onResume follows onCreate and starts the first load, so
        // loading here as well would send the request twice.
        loadArguments();
        setupViews();
        initSwipeRefreshLayout( R.id.swipe_refresh_layout );
    }

    private void loadArguments()
    {
        orderId = getIntent().getStringExtra( EXTRA_ORDER_ID );
        // Falls back to true when the extra is absent, matching the field's default value.
        showActionButtons = getIntent().getBooleanExtra( "extra_key_is_show_btn", true );

        // An empty id only shows a toast. The activity stays open, and onResume still requests the
        // detail with that id.
        if ( StringUtil.isEmpty( orderId ) )
        {
            ToastUtil.show( this, getString( R.string.get_order_failed ) );
        }
    }

    private void setupViews()
    {

    }

    @Override
    protected void refresh()
    {
        // Pull-to-refresh and resume both run the same full reload and rebind.
        loadOrderDetail();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Reloading on every resume means that returning from approval, pay or any other screen
        // shows the current order state without further calls.
        loadOrderDetail();
    }

    /**
     * 订单详情
     */
    private void loadOrderDetail()
    {
        // startRefresh and the onFinish stopRefresh bracket the request, so the spinner stops
        // after both success and failure.
        startRefresh();
        ApiRequestFactory.getInternationalFlightOrderDetail( this, orderId, new ApiRequestListener<InternationalFlightOrderDetail>()
        {
            @Override public void onSuccess( InternationalFlightOrderDetail data )
            {
                handleDetail( data );
            }

            private void handleDetail( InternationalFlightOrderDetail data )
            {
                // The field must be set before binding, because bindOrderDetail, initSegmentList
                // and createPassengerView read orderDetail rather than the detail parameter.
                orderDetail = data;
                bindOrderDetail( data );
            }

            @Override public void onFailure( long code, String msg, @Nullable String data )
            {
                ToastUtil.show( InternationalFlightOrderDetailActivity.this, msg );
            }

            @Override public void onFinish()
            {
                stopRefresh();
            }
        } );
    }

    /**
     * Pushes one detail into the views in a fixed order. updateStatusView runs first, and the
     * manual, showActionButtons and can_process checks run after it, so their GONE settings for
     * the action bars win over the status defaults. A null detail or a null segment list returns
     * early and leaves the previously bound views as they were.
     */
    private void bindOrderDetail( InternationalFlightOrderDetail detail )
    {
        if ( detail == null || detail.getSegment_info_list() == null )
        {
            return;
        }

        // With apply info present, the refund/change bar is shown, the refund and change links are
        // hidden and the cost-detail link is shown. Without it, only the cost-detail link is
        // hidden.
        if ( detail.getDuring_apply_info() != null )
        {
            llRefundChangeApprovel.setVisibility( View.VISIBLE );
            tvGo2refund.setVisibility( View.GONE );
            tvGo2change.setVisibility( View.GONE );
            tvGo2costdetail.setVisibility( View.VISIBLE );
        }
        else
        {
            tvGo2costdetail.setVisibility( View.GONE );
        }

        llDetail.setVisibility( View.VISIBLE );

        //用作重新选择使用
        lastSegmentIndex = detail.getSegment_info_list().size() - 1;
        // The holder is only captured here. It is read later, when the pay flow asks to reselect a
        // flight.
        reselectParams = InternationalBookingHolder.getInstance();

        tvOrderStatus.setText( detail.getStatus().getValue() );

        //状态说明
        final String status_tips = detail.getStatus_tips();
        // Status tips show only when non-empty; otherwise the line is hidden, so a tip from an
        // earlier load does not linger.
        if ( !StringUtil.isEmpty( status_tips ) )
        {
            tvOrderSupplement.setVisibility( View.VISIBLE );
            tvOrderSupplement.setText( status_tips );
        }
        else
        {
            tvOrderSupplement.setVisibility( View.GONE );
        }

        //更新状态
        int order_status = detail.getStatus().getKey();
        // Runs before the manual and can_process checks below, so those checks can still hide bars
        // that this call made visible.
        updateStatusView( order_status );

        tvOrderPrice.setText( detail.getTotal_price_str() );

        tvOrderId.setText( orderId );

        tvOrderBookDate.setText( detail.getCreate_time() );

        //预定人信息
        if ( StringUtil.isEmpty( detail.getUser_phone() ) )
        {
            tvOrderBookInfo.setText( detail.getUser_name() );
        }
        else
        {
            // A user name with a phone shows both, separated by two spaces; for example "Wang" and
            // "138" give "Wang  138".
            tvOrderBookInfo.setText( detail.getUser_name() + "  " + detail.getUser_phone() );
        }

        //联系人
        tvOrderContact.setText( detail.getContact_name() + "  " + detail.getContact_phone() );

        //乘机人
        List<InternationalFlightOrderDetail.PassengerListBean> passengers = detail.getPassenger_list();
        // Old rows are removed before new ones are added, because each reload would otherwise
        // append the passengers again. createPassengerView's divider check also relies on the
        // container starting empty.
        if ( !ListUtil.isEmpty( passengers ) )
        {
            llOrderPassenger.removeAllViews();
            llOrderPassenger.setVisibility( View.VISIBLE );
            addPassengerViews( passengers );
        }
        else
        {
            llOrderPassenger.setVisibility( View.GONE );
        }

        // A new adapter is built on every bind, so the segment cards always reflect the latest
        // orderDetail.
        initSegmentList();

        // One segment hides the combined-ticket tip, and two or more segments show it.
        if ( orderDetail.getSegment_info_list().size() == 1 )
        {
            llLinkageTip.setVisibility( View.GONE );
        }
        else
        {
            llLinkageTip.setVisibility( View.VISIBLE );
        }

        llOrderRefund.setVisibility( View.GONE );

        // Runs after updateStatusView, so this is the visibility of the change panel that stays.
        // Only status 1821 with endorse price info shows it, with the three amounts formatted to
        // two decimals and prefixed "¥". Status 1821 without price info shows only the title.
        if ( detail.getStatus().getKey() == 1821 )
        {
            tvOrderChangeTitle.setVisibility( View.VISIBLE );
            llOrderChange.setVisibility( View.VISIBLE );
            tvChangeName.setText( "升舱费" );
            if ( detail.getEndorse_price_info() != null )
            {
                tvChangeFee.setText( "¥" + PriceFormatUtil.twoDecimalFormat( detail.getEndorse_price_info().getEndorse_cost() ) );
                tvChangeAmount.setText( "¥" + PriceFormatUtil.twoDecimalFormat( detail.getEndorse_price_info().getEndorse_price() ) );
                tvChangeTotalAmount.setText( "¥" + PriceFormatUtil.twoDecimalFormat( detail.getEndorse_price_info().getEndorse_total_price() ) );
            }
            else
            {
                llOrderChange.setVisibility( View.GONE );
            }
        }
        else
        {
            tvOrderChangeTitle.setVisibility( View.GONE );
            llOrderChange.setVisibility( View.GONE );
        }

        llOrderApproval.setVisibility( View.GONE );

        // An empty reason sets both reason and comment to "无". Otherwise the reason is shown, and
        // the comment falls back to "无" when it is empty.
        if ( StringUtil.isEmpty( detail.getRemark_reason() ) )
        {
            tvOrderReason.setText( "无" );
            tvOrderReasonComment.setText( "无" );
        }
        else
        {
            tvOrderReason.setText( detail.getRemark_reason() );
            if ( StringUtil.isEmpty( detail.getRemark_detail() ) )
            {
                tvOrderReasonComment.setText( "无" );
            }
            else
            {
                tvOrderReasonComment.setText( detail.getRemark_detail() );
            }
        }

        // Rows are rebuilt only for a non-empty list. An empty list leaves the container as it is.
        if ( !ListUtil.isEmpty( detail.getCustom_remark() ) )
        {
            llOrderCustomField.removeAllViews();
            addCustomFields( detail.getCustom_remark() );
        }

        tvOrderCostCenter.setText( detail.getCost_attribution_name() );

        // Manual orders hide the price-detail entry, the cancel/pay bar, the reason row and the
        // show-all link.
        if ( orderDetail.isIs_manual() )
        {
            //客户预定
            tvCustomerBooking.setVisibility( View.VISIBLE );
            //隐藏价格明细
            tvOrderPriceDetail.setVisibility( View.GONE );
            ivPriceDetail.setVisibility( View.GONE );
            //取消或支付订单布局
            llCancleOrPayOrder.setVisibility( View.GONE );
            rlOrderReason.setVisibility( View.GONE );
            tvShowAllControlInformation.setVisibility( View.GONE );
        }
        else if ( orderDetail.getStatus().getKey() == 1800 && orderDetail.isIs_manual() )
        {
            tvGo2refund.setVisibility( View.GONE );
            tvGo2change.setVisibility( View.GONE );
        }

        // Applied after the status switch, so false keeps the cancel/pay bar hidden even for
        // status 1100, where updateStatusView shows it.
        if ( !showActionButtons )
        {
            llCancleOrPayOrder.setVisibility( View.GONE );
            llTel.setVisibility( View.GONE );
        }

        // When the order cannot be processed, both action bars are hidden regardless of status.
        // The cancel handler checks the same flag as well.
        if ( !orderDetail.isCan_process() )
        {
            llCancleOrPayOrder.setVisibility( View.GONE );
            llRefundChangeApprovel.setVisibility( View.GONE );
        }

        llDetail.setVisibility( View.VISIBLE );
    }

    /**
     * Adds one inflated row per custom field in list order. The caller clears the container first.
     */
    private void addCustomFields( ArrayList<CustomFieldBean> orderCustomFields )
    {
        LayoutInflater inflater = getLayoutInflater();

        for ( int i = 0; i < orderCustomFields.size(); i++ )
        {
            CustomFieldBean field = orderCustomFields.get( i );
            llOrderCustomField.addView( createCustomFieldView( inflater, field ) );
        }
    }

    private View createCustomFieldView( LayoutInflater inflater, CustomFieldBean customField )
    {
        View view = inflater.inflate( R.layout.item_layout_order_custom_field, null );

        TextView tvCustomTitle = ( TextView ) view.findViewById( R.id.tv_panel_custom_title );
        TextView tvCustomContent = ( TextView ) view.findViewById( R.id.tv_panel_custom_content );

        tvCustomTitle.setText( customField.getCustom_field_title() );
        tvCustomContent.setText( customField.getCustom_field_content() );

        return view;
    }

    /**
     * The adapter reads orderDetail's segment list directly, and every convert call also reads
     * orderDetail for the segment count and status. Because of that, the field and the list must
     * not be swapped while this adapter is showing.
     */
    private void initSegmentList()
    {
        recyclerInternationalFlight.setLayoutManager( new LinearLayoutManager( this ) );
        recyclerInternationalFlight.setAdapter( new BaseQuickAdapter<InternationalFlightOrderDetail.SegmentInfoListBean, BaseViewHolder>( R.layout
                .layout_international_flight_order_full_detail, orderDetail.getSegment_info_list() )
        {
            @Override protected void convert( final BaseViewHolder helper, InternationalFlightOrderDetail
                    .SegmentInfoListBean segment_info_listBean )
            {
                final InternationalFlightOrderDetail.SegmentInfoListBean bean = segment_info_listBean;

                // Only the first card shows the flight tip.
                if ( helper.getPosition() == 0 )
                {
                    helper.getView( R.id.tv_flight_tip ).setVisibility( View.VISIBLE );
                }
                else
                {
                    helper.getView( R.id.tv_flight_tip ).setVisibility( View.GONE );
                }

                // With a single segment the outbound/return badge and the dashed line are hidden.
                // Status 1811 or 1821 below turns the badge back on, so on those statuses the
                // badge shows even for a single segment.
                if ( orderDetail.getSegment_info_list().size() == 1 )
                {
                    helper.getView( R.id.tv_is_goto ).setVisibility( View.GONE );
                    helper.getView( R.id.view_dash_line ).setVisibility( View.GONE );
                }
                else
                {
                    helper.getView( R.id.tv_is_goto ).setVisibility( View.VISIBLE );
                    helper.getView( R.id.view_dash_line ).setVisibility( View.VISIBLE );
                }


                final TextView tvInterFlightTitle = ( TextView ) helper.getView( R.id.inter_flight_title );


                // Status 1811 or 1821 hides the per-card detail link. Any other status shows it.
                if ( orderDetail.getStatus().getKey() == 1811 || orderDetail.getStatus().getKey() == 1821 )
                {
                    helper.getView( R.id.tv_show_flight_detail ).setVisibility( View.GONE );
                    helper.getView( R.id.tv_is_goto ).setVisibility( View.VISIBLE );
                }
                else
                {
                    helper.getView( R.id.tv_show_flight_detail ).setVisibility( View.VISIBLE );
                }


                // trip_type 1 gets the "去程" label on an orange background. Any other value gets
                // "回程".
                if ( bean.getTrip_type() == 1 )
                {
                    helper.setText( R.id.tv_is_goto, "去程" );
                    helper.getView( R.id.tv_is_goto ).setBackgroundResource( R.drawable.btn_orange_enable );
                }
                else
                {
                    helper.setText( R.id.tv_is_goto, "回程" );
                    helper.getView( R.id.tv_is_goto ).setBackgroundResource( R.drawable.btn_c51a35b_enable );
                }


                if ( !StringUtil.isEmpty( bean.getDep_date() ) )
                {
                    // The arrow image is embedded by putting its resource id, as a decimal string,
                    // into the img src. The ImageGetter below parses that string back into the id.
                    tvInterFlightTitle.setText( Html.fromHtml
                            ( bean.getDep_city_name() + "  <img src='" + R.drawable.arrow_flight_from_city_to_city +
                                            "'>" + "  " +
                                            bean.getArr_city_name(),
                                    new Html.ImageGetter() //复写ImageGetter用于获取图片
                                    {
                                        @Override
                                        public Drawable getDrawable( String source )
                                        {
                                            int id = Integer.parseInt( source );
                                            Drawable d = getResources().getDrawable( id );
                                            // The bounds are set to the drawable's own size,
                                            // because a drawable with empty bounds draws nothing
                                            // inside the text.
                                            d.setBounds( 0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight() );

                                            return d;
                                        }
                                    }, null ) );

                    // The departure date is set only when present, and the title is built the same
                    // way in both branches.
                    helper.setText( R.id.tvBoardDate, bean.getDep_date() );
                }
                else
                {
                    tvInterFlightTitle.setText( Html.fromHtml
                            ( bean.getDep_city_name() + "  <img src='" + R.drawable.arrow_flight_from_city_to_city +
                                            "'>" + "  " +
                                            bean.getArr_city_name(),
                                    new Html.ImageGetter() //复写ImageGetter用于获取图片
                                    {
                                        @Override
                                        public Drawable getDrawable( String source )
                                        {
                                            int id = Integer.parseInt( source );
                                            Drawable d = getResources().getDrawable( id );
                                            d.setBounds( 0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight() );

                                            return d;
                                        }
                                    }, null ) );
                }

                if ( !StringUtil.isEmpty( bean.getArr_date() ) )
                {
                    helper.setText( R.id.tvArrviationDate, bean.getArr_date() );
                }

                // A nonzero day offset shows, for example, "+1天". Zero uses INVISIBLE rather than
                // GONE, so the label keeps its space and the times stay aligned.
                if ( bean.getDays() != 0 )
                {
                    helper.setText( R.id.tv_during_day, "+" + bean.getDays() + "天" );
                    helper.getView( R.id.tv_during_day ).setVisibility( View.VISIBLE );
                }
                else
                {
                    helper.getView( R.id.tv_during_day ).setVisibility( View.INVISIBLE );
                }

                helper.setText( R.id.tvDuration, bean.getDuration() );
                helper.setText( R.id.tvDepartureTime, bean.getDep_time() );
                helper.setText( R.id.tvArriviationTime, bean.getArr_time() );


                // The label is made visible and the default background restored on every bind,
                // because a recycled holder may still carry the no-stop state set by the 0/0
                // branch below.
                helper.setVisible( R.id.tv_transfer_count, true );
                helper.setBackgroundRes( R.id.iv_transfer_bg, R.drawable.arrow_flight_order_02 );

                // The label depends on the stop and transfer counts. For example, 0 stops and 2
                // transfers give "2转", 1 and 2 give "停 2转", 2 and 1 give "2停 +转", and 0 and 1 give
                // "转". A pair of 0 and 0 hides the label and uses the plain arrow.
                if ( bean.getMiddle_stop_count() == 0 && bean.getTransfer_count() > 1 )
                {
                    helper.setText( R.id.tv_transfer_count, bean.getTransfer_count() + "转" );
                }
                else if ( bean.getMiddle_stop_count() == 1 && bean.getTransfer_count() > 1 )
                {
                    helper.setText( R.id.tv_transfer_count, "停 " + bean.getTransfer_count() + "转" );
                }
                else if ( bean.getMiddle_stop_count() > 1 && bean.getTransfer_count() == 1 )
                {
                    helper.setText( R.id.tv_transfer_count, bean.getMiddle_stop_count() + "停 +转" );
                }
                else if ( bean.getMiddle_stop_count() > 1 && bean.getTransfer_count() == 0 )
                {
                    helper.setText( R.id.tv_transfer_count, bean.getMiddle_stop_count() + "停" );
                }
                else if ( bean.getMiddle_stop_count() == 0 && bean.getTransfer_count() == 1 )
                {
                    helper.setText( R.id.tv_transfer_count, "转" );
                }
                else if ( bean.getMiddle_stop_count() == 0 && bean.getTransfer_count() == 0 )
                {
                    helper.setVisible( R.id.tv_transfer_count, false );
                    helper.setBackgroundRes( R.id.iv_transfer_bg, R.drawable.arrow_flight_order_01 );
                }
                else
                {
                    // This is reached for the pairs the chain above does not match. For example, 1
                    // and 1 give "停 转", 1 and 0 give "停", and 2 and 2 give "2停2转".
                    if ( bean.getMiddle_stop_count() == 1 && bean.getTransfer_count() == 1 )
                    {
                        helper.setText( R.id.tv_transfer_count, "停 转" );
                    }
                    else
                    {
                        if ( bean.getMiddle_stop_count() == 1 && bean.getTransfer_count() == 0 )
                        {
                            helper.setText( R.id.tv_transfer_count, "停" );
                        }
                        else
                        {
                            helper.setText( R.id.tv_transfer_count, bean.getMiddle_stop_count() + "停" + bean.getTransfer_count() + "转" );
                        }
                    }
                }

                helper.setText( R.id.tvDepartureTerminal, bean.getDep_airport() + StringUtil.nullFormat( bean.getDep_terminal() ) );
                helper.setText( R.id.tvArriviationTerminal, bean.getArr_airport() + StringUtil.nullFormat( bean.getArr_terminal() ) );

                StringBuilder sbFlightInfo = new StringBuilder();
                // Only the first flight is named. When the segment has more than one flight, "等"
                // is appended, so the flight list must hold at least one entry.
                if ( bean.getFlight_info_list().size() > 1 )
                {
                    sbFlightInfo.append( StringUtil.nullFormat( bean.getFlight_info_list().get( 0 ).getAirline_name() ) ).append( bean.getFlight_info_list().get( 0 )
                            .getFlight_no() ).append( "等" );
                }
                else
                {
                    sbFlightInfo.append( StringUtil.nullFormat( bean.getFlight_info_list().get( 0 ).getAirline_name() ) ).append( bean.getFlight_info_list().get( 0 )
                            .getFlight_no() );
                }

                helper.setText( R.id.tv_flight_desc, bean.getCabin_msg() + "|" + sbFlightInfo.toString() );


                // Every card opens the same dialog, which always covers the whole order rather
                // than the card that was tapped.
                helper.getView( R.id.tv_show_flight_detail ).setOnClickListener( new View.OnClickListener()
                {
                    @Override public void onClick( View view )
                    {
                        showFlightDetailDialog();
                    }
                } );
            }
        } );
    }

    /**
     * Converts the first segment into the dialog's outbound bean, plus the second segment into the
     * return bean when there are exactly two. The return bean stays empty otherwise, and the first
     * argument to bindFlightSummary is false.
     */
    private void showFlightDetailDialog()
    {

        InternationalFlightOrderDetail.SegmentInfoListBean goSeg = orderDetail.getSegment_info_list().get( 0 );
        InternationalFlightOrderDetail.SegmentInfoListBean backSeg = null;

        if ( orderDetail.getSegment_info_list().size() == 2 )
        {
            backSeg = orderDetail.getSegment_info_list().get( 1 );
        }

        InternationalFlightDetailResult.BackSegmentsBean backBean = new InternationalFlightDetailResult.BackSegmentsBean();
        InternationalFlightDetailResult.GoSegmentsBean goBean = new InternationalFlightDetailResult.GoSegmentsBean();

        goBean.setArr_city_name( goSeg.getArr_city_name() );
        goBean.setDep_city_name( goSeg.getDep_city_name() );
        goBean.setDuration( goSeg.getDuration() );

        // The dates are written back into the order's own segment detail beans, derived from their
        // timestamps. Running this again on another click gives the same values.
        for ( int i = 0; i < goSeg.getSegment_detail_info_list().size(); i++ )
        {
            goSeg.getSegment_detail_info_list().get( i ).setArr_date( DateUtil.getYYYY_MM_ddString( goSeg.getSegment_detail_info_list().get( i ).getArr_timestamp() ) );
            goSeg.getSegment_detail_info_list().get( i ).setDep_date( DateUtil.getYYYY_MM_ddString( goSeg.getSegment_detail_info_list().get( i ).getDep_timestamp() ) );
        }

        goBean.setSegments( goSeg.getSegment_detail_info_list() );


        if ( backSeg != null )
        {
            backBean.setArr_city_name( backSeg.getArr_city_name() );
            backBean.setDuration( backSeg.getDuration() );
            backBean.setDep_city_name( backSeg.getDep_city_name() );

            for ( int i = 0; i < backSeg.getSegment_detail_info_list().size(); i++ )
            {
                backSeg.getSegment_detail_info_list().get( i ).setArr_date( DateUtil.getYYYY_MM_ddString( backSeg.getSegment_detail_info_list().get( i ).getArr_timestamp
                        () ) );
                backSeg.getSegment_detail_info_list().get( i ).setDep_date( DateUtil.getYYYY_MM_ddString( backSeg.getSegment_detail_info_list().get( i ).getDep_timestamp
                        () ) );
            }

            backBean.setSegments( backSeg.getSegment_detail_info_list() );
        }


        FlightTimelineDialog dialog = new FlightTimelineDialog( this );
        // Cabin message and segment tips come from the first segment only, even when the order has
        // a return segment.
        dialog.bindFlightSummary( orderDetail.getSegment_info_list().size() == 2, backBean, goBean, orderDetail.getSegment_info_list().get( 0 ).getCabin_msg(),
                orderDetail.getTotal_price_str(),
                orderDetail.getSegment_info_list().get( 0 ).getSegment_tips(), this );
        dialog.show();
    }

    /**
     * 添加乘机人列表
     */
    private void addPassengerViews( List<InternationalFlightOrderDetail.PassengerListBean> passengers )
    {
        LayoutInflater inflater = getLayoutInflater();

        for ( int i = 0; i < passengers.size(); i++ )
        {
            InternationalFlightOrderDetail.PassengerListBean passenger = passengers.get( i );
            llOrderPassenger.addView( createPassengerView( inflater, passenger ) );
        }
    }

    /**
     * 乘机人创建
     */
    private View createPassengerView( LayoutInflater inflater, InternationalFlightOrderDetail.PassengerListBean passenger )
    {
        // The row is inflated before it is added, so the container's child count at this point
        // equals the passenger's index.
        View view = inflater.inflate( R.layout.inter_layout_order_passenger, null );

        LinearLayout llAppend = ( LinearLayout ) view.findViewById( R.id.ll_line );

        TextView tvPassengerName = ( TextView ) view.findViewById( R.id.tv_detail_infoname );
        // Chinese and English names are joined with a vertical bar, for example "张三  |  ZHANG
        // SAN".
        tvPassengerName.setText( passenger.getName() + "  |  " + passenger.getEn_name() );

        //手机号
        if ( !TextUtils.isEmpty( passenger.getPhone() ) )
        {
            TextView tvPhone = ( TextView ) view.findViewById( R.id.tv_detail_infophonenum );
            tvPhone.setText( passenger.getPhone() );
        }
        else
        {
            TextView tvPhone = ( TextView ) view.findViewById( R.id.tv_detail_infophonenum );
            tvPhone.setText( "无" );
        }

        //证件类型
        if ( passenger.getIdentity_type_name() != null )
        {
            //证件类型
            TextView tvCert = ( TextView ) view.findViewById( R.id.tv_detail_info_cert );
            tvCert.setText( passenger.getIdentity_type_name() );
            //证件编号
            TextView tvCertId = ( TextView ) view.findViewById( R.id.tv_detail_info_cert_id );
            tvCertId.setText( passenger.getIdentity_no() );
        }

        // The ticket number row shows only when a ticket number exists.
        if ( TextUtils.isEmpty( passenger.getTicket_no() ) )
        {
            view.findViewById( R.id.ll_detail_policynum ).setVisibility( View.GONE );
        }
        else
        {
            view.findViewById( R.id.ll_detail_policynum ).setVisibility( View.VISIBLE );
            TextView tvPolicyNum = ( TextView ) view.findViewById( R.id.tv_detail_policynum );
            tvPolicyNum.setText( passenger.getTicket_no() );
        }

        TextView tvRcRecord = ( TextView ) view.findViewById( R.id.tv_detail_rc_record );
        if ( StringUtil.isEmpty( passenger.getTicket_tips() ) )
        {
            tvRcRecord.setVisibility( View.GONE );
        }
        else
        {
            tvRcRecord.setVisibility( View.VISIBLE );
            tvRcRecord.setText( passenger.getTicket_tips() );
        }

        // The divider shows for each row except the last. With three passengers, the indices 0 and
        // 1 are below 2 and show it, and index 2 hides it. This relies on the container having
        // been cleared before the passengers were added.
        if ( llOrderPassenger.getChildCount() < orderDetail.getPassenger_list().size() - 1 )
        {
            llAppend.setVisibility( View.VISIBLE );
        }
        else
        {
            llAppend.setVisibility( View.GONE );
        }

        return view;
    }

    /**
     * @param order_status 根据状态来隐藏一些view
     */
    private void updateStatusView( int order_status )
    {
        // Sets the status icon and the default visibility of the action bars for each known
        // status. A case that does not touch a view leaves whatever an earlier bind set, and
        // unknown statuses change nothing.
        switch ( order_status )
        {
            case 1050:
                llCancleOrPayOrder.setVisibility( View.GONE );
                tvCancelApprovalOrder.setVisibility( View.VISIBLE );
                ivOrderDetailStatus.setImageResource( R.drawable.order_details_status_underway );
                break;
            case 1100:
                tvCancelApprovalOrder.setVisibility( View.GONE );
                llCancleOrPayOrder.setVisibility( View.VISIBLE );
                ivOrderDetailStatus.setImageResource( R.drawable.order_details_status_underway );
                break;
            case 1700:
                tvCancelApprovalOrder.setVisibility( View.GONE );
                llCancleOrPayOrder.setVisibility( View.GONE );
                ivOrderDetailStatus.setImageResource( R.drawable.order_details_status_underway );
                break;
            case 1400:
                tvCancelApprovalOrder.setVisibility( View.GONE );
                llCancleOrPayOrder.setVisibility( View.GONE );
                ivOrderDetailStatus.setImageResource( R.drawable.order_details_status_canceled );
                break;
            case 1211:
                tvCancelApprovalOrder.setVisibility( View.GONE );
                llCancleOrPayOrder.setVisibility( View.GONE );
                ivOrderDetailStatus.setImageResource( R.drawable.order_details_status_canceled );
                break;
            case 1801:
                tvCancelApprovalOrder.setVisibility( View.GONE );
                llCancleOrPayOrder.setVisibility( View.GONE );
                ivOrderDetailStatus.setImageResource( R.drawable.order_details_status_failed );
                break;
            // Status 1800 leaves the cancel/pay bar as it was set before.
            case 1800:
                tvCancelApprovalOrder.setVisibility( View.GONE );
                ivOrderDetailStatus.setImageResource( R.drawable.order_details_status_succeed );
                break;
            case 1822://改签处理失败

                ivOrderDetailStatus.setImageResource( R.drawable.order_details_status_failed );

                llOrderChange.setVisibility( View.VISIBLE );

                break;
            case 1820:
                llOrderChange.setVisibility( View.VISIBLE );
                break;
            case 1821://已改签

                // The price-detail row is disabled and its arrow hidden, so no price dialog can
                // open for this status.
                llPriceDetail.setEnabled( false );
                tvOrderPriceDetail.setVisibility( View.GONE );
                ivPriceDetail.setVisibility( View.GONE );
                llOrderChange.setVisibility( View.VISIBLE );
                llLuggageRefundChangeRule.setVisibility( View.GONE );
                ivOrderDetailStatus.setImageResource( R.drawable.order_details_status_succeed );
                break;
            case 1811://已退票

                llPriceDetail.setEnabled( false );
                tvOrderPriceDetail.setVisibility( View.GONE );
                ivPriceDetail.setVisibility( View.GONE );
                llOrderRefund.setVisibility( View.VISIBLE );
                ivOrderDetailStatus.setImageResource( R.drawable.order_details_status_succeed );
                llLuggageRefundChangeRule.setVisibility( View.GONE );
                break;
            case 1900:
                ivOrderDetailStatus.setImageResource( R.drawable.order_details_status_refund );
                break;
            default:
                break;
        }
    }

    @OnClick( { R.id.tv_cancel_order, R.id.tv_pay_order, R.id.tv_baggage_rule, R.id.tv_refund_change_rule, R.id
            .ll_price_detail, R.id.ll_tel, R.id.tv_cancel_approval_order, R.id.tv_go2costdetail, R.id.tv_show_all_control_information } )
    public void onViewClicked( View view )
    {
        // Passes the view to the base class handler first, then dispatches on the view id.
        super.onClick( view );
        switch ( view.getId() )
        {
            case R.id.ll_tel:
                DialogUtil.showServiceDialog( this );
                break;
            // Reveals the reason comment, hides the exceed and check reasons, shows custom fields
            // only when the list is non-empty, and then hides the link itself.
            case R.id.tv_show_all_control_information://显示更多
            {

                //预定原因、说明描述
                tvOrderReasonComment.setVisibility( View.VISIBLE );
                //超标原因、说明描述
                rlExceedReason.setVisibility( View.GONE );
                //预定审批
                llCheckReason.setVisibility( View.GONE );
                //自定义选项
                if ( ListUtil.isEmpty( orderDetail.getCustom_remark() ) )
                {
                    llOrderCustomField.setVisibility( View.GONE );

                }
                else
                {
                    llOrderCustomField.setVisibility( View.VISIBLE );
                }

                tvShowAllControlInformation.setVisibility( View.GONE );
            }
            break;
            case R.id.tv_baggage_rule://行李规则

                // An empty luggage list does nothing. Otherwise the list is wrapped in a fresh
                // TgqInfoBean, because the dialog only accepts that type.
                if ( !ListUtil.isEmpty( orderDetail.getLuggage_info_list() ) )
                {
                    LuggageRemarkDialog luggageDialog = new LuggageRemarkDialog( this );
                    InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean tgqInfo = new InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean();
                    tgqInfo.setLuggage_remark( orderDetail.getLuggage_info_list() );
                    luggageDialog.setLuggageRemarkOnly( tgqInfo );
                    luggageDialog.show();
                }
                break;
            case R.id.tv_refund_change_rule://退改签

                showStipulateDialog();
                break;

            case R.id.ll_price_detail:

                showPriceDetailDialog();

                break;

            // There is no break here, so the approval-cancel button runs the same code as the
            // plain cancel button.
            case R.id.tv_cancel_approval_order:

            case R.id.tv_cancel_order:
                // Nothing happens when the order cannot be processed. Status 1050 shows the
                // approval-specific warning, and any other status shows the generic confirmation;
                // both end in cancelOrder.
                if ( orderDetail.isCan_process() )
                {
                    if ( orderDetail.getStatus().getKey() == 1050 )
                    {
                        //审批中订单提示

                        DialogUtil.build2BtnDialog( this, getResources().getString( R.string.cancle_mid_approval_order_msg ), "取消订单", "不取消", false,
                                new DialogUtil.DialogListener2Btn()
                                {
                                    @Override
                                    public void onPositiveClick( View view )
                                    {
                                        cancelOrder();
                                    }

                                    @Override
                                    public void onNegativeClick( View view )
                                    {

                                    }
                                } ).show();

                    }
                    else
                    {
                        showCancelConfirmDialog();
                    }
                }
                break;
            case R.id.tv_go2costdetail:

                // Opens approval detail only when both the apply info and its apply object exist.
                // Otherwise the tap is ignored.
                if ( orderDetail.getDuring_apply_info() != null )
                {
                    if ( orderDetail.getDuring_apply_info().getApply() != null )
                    {
                        startActivity( MidTravelApprovalDetailActivityNew.createIntent( this, orderDetail.getDuring_apply_info().getApply().getId(), 1 ) );
                    }

                }

                break;
            case R.id.tv_pay_order:

                showPayDialog();

                break;
        }
    }

    /**
     * Cancelling the dialog reloads the order, since the state may have changed. A failed payment
     * only shows a toast and leaves the dialog open, so the user can retry.
     */
    private void showPayDialog()
    {
        final InternationalPayDialog payDialog = new InternationalPayDialog( this );
        payDialog.setOrderInfoPlain( orderId, orderDetail.getTotal_price_str() );
        payDialog.setCancelListener( new InternationalPayDialog.PayCancelListener()
        {
            @Override public void onCancel( Dialog dialog )
            {
                dialog.dismiss();
                loadOrderDetail();
            }
        } );
        payDialog.setResultListener( new InternationalPayDialog.PayResultListener()
        {
            @Override public void onPaySuccess( Dialog dialog, PayResponse payResponse )
            {
                handlePayResponse( dialog, payResponse );
            }

            @Override public void onPayFailure( Dialog dialog, long code, String errorMsg, String data )
            {
                ToastUtil.show( InternationalFlightOrderDetailActivity.this, errorMsg );
            }
        } );
        payDialog.show();
    }

    /**
     * 支付请求响应
     */
    private void handlePayResponse( Dialog dialog, PayResponse response )
    {
        handlePayResult( dialog, response );
    }

    /**
     * Dispatches on the response code. Code 0 closes the dialog and reloads. Codes 201004 and
     * 201007 close it and offer choices, using the order id in the response data, so data must be
     * present for those codes. Code 201002 keeps the pay dialog open under the notice. Any other
     * code closes it and offers a reselect.
     */
    private void handlePayResult( Dialog dialog, PayResponse response )
    {
        int code = response.getCode();

        if ( code == 0 )
        {
            //支付成功
            dialog.dismiss();
            ToastUtil.show( InternationalFlightOrderDetailActivity.this, "支付成功" );
            loadOrderDetail();
        }
        else if ( code == 201004 )
        {
            //重新选择 | 查看详情
            dialog.dismiss();
            showReselectOrDetailDialog( response.getMsg(), response.getData().getOrder_id() );
        }
        else if ( code == 201007 )
        {
            //查看详情 | 联系客服
            dialog.dismiss();
            showViewDetailOrContactDialog( response.getMsg(), response.getData().getOrder_id() );
        }
        else if ( code == 201002 )
        {
            //知道了
            showKnownNoticeDialog( response.getMsg() );
        }
        else
        {
            dialog.dismiss();
            showOrderNoticeDialog( "订单处理失败" );
        }
    }

    /**
     * 重新选择
     */
    private void showOrderNoticeDialog( String msg )
    {
        // The only button leads to reselectFlight, so after this notice the user's path is to
        // start a new search.
        SingleButtonDialog dialog = new SingleButtonDialog( this );
        dialog.setTitleText( tipTitle );
        dialog.setPromptText( msg );
        dialog.setButtonText( "重新选择" );
        dialog.setOnButtonClickListener( new SingleButtonDialog.SingleButtonClickListener()
        {
            @Override
            public void onButtonClick( Dialog dialog )
            {
                dialog.dismiss();
                reselectFlight();
            }
        } );
        dialog.show();

    }

    /**
     * This dialog cannot be dismissed by the back button or an outside tap, so the user must
     * choose either to reload the order or to contact service.
     */
    private void showViewDetailOrContactDialog( String msg, String data )
    {
        final TwoButtonDialog dialog = new TwoButtonDialog( this );
        dialog.setTitleText( tipTitle );
        dialog.setPromptText( msg );
        dialog.setCancelable( false );
        dialog.setCanceledOnTouchOutside( false );
        dialog.setLeftButtonText( "查看详情" );
        dialog.setRightButtonText( "联系客服" );
        dialog.setOnButtonClickListener( new TwoButtonDialog.TwoButtonClickListener()
        {
            @Override
            public void onLeftButtonClick( Dialog dialog )
            {
                dialog.dismiss();
                loadOrderDetail();
            }

            @Override
            public void onRightButtonClick( Dialog dialog )
            {
                dialog.dismiss();
                DialogUtil.showServiceDialog( InternationalFlightOrderDetailActivity.this );
            }
        } );
        dialog.show();
    }

    /**
     * This dialog is also non-cancelable. The left button restarts the search, and the right
     * button reloads this order.
     */
    private void showReselectOrDetailDialog( String msg, String data )
    {
        //重新选择 | 查看详情
        final TwoButtonDialog dialog = new TwoButtonDialog( this );
        dialog.setTitleText( tipTitle );
        dialog.setPromptText( msg );
        dialog.setCancelable( false );
        dialog.setCanceledOnTouchOutside( false );
        dialog.setLeftButtonText( "重新选择" );
        dialog.setRightButtonText( "查看详情" );
        dialog.setOnButtonClickListener( new TwoButtonDialog.TwoButtonClickListener()
        {
            @Override
            public void onLeftButtonClick( Dialog dialog )
            {
                dialog.dismiss();
                reselectFlight();
            }

            @Override
            public void onRightButtonClick( Dialog dialog )
            {
                dialog.dismiss();
                loadOrderDetail();
            }
        } );
        dialog.show();
    }

    /**
     * Starts the international search screen with the cities, mode and departure date saved in the
     * booking holder, and adds the return date only for a two-segment order. CLEAR_TOP removes the
     * screens above the search screen when it is already in the task. A NullPointerException, for
     * example when reselectParams was never set because no detail loaded, finishes this activity
     * instead.
     */
    public void reselectFlight()
    {
        try
        {
            Intent intent = new Intent( this, InternationalAirTicketSearch.class );
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

            intent.putExtra( "extra_key_airline_reselection_depart_city", reselectParams.getDepartCity() );
            intent.putExtra( "extra_key_airline_reselection_arrival_city", reselectParams.getArrivalCity() );
            intent.putExtra( "extra_key_airline_reselection_booking_mode", reselectParams.getBookingMode() );
            intent.putExtra( "extra_key_airline_reselection_depart_date", reselectParams.getDepartDate() );
            if ( lastSegmentIndex == 1 )
            {
                intent.putExtra( "extra_key_airline_reselection_return_date", reselectParams.getReturnDate() );
            }
            startActivity( intent );
        }
        catch ( NullPointerException e )
        {
            finish();
        }
    }

    /**
     * Dismissing this notice is all its button does. The pay dialog that opened it stays
     * underneath.
     */
    private void showKnownNoticeDialog( String msg )
    {
        //知道了
        SingleButtonDialog dialog = new SingleButtonDialog( this );
        dialog.setTitleText( tipTitle );
        dialog.setPromptText( msg );
        dialog.setButtonText( "知道了" );
        dialog.setOnButtonClickListener( new SingleButtonDialog.SingleButtonClickListener()
        {
            @Override
            public void onButtonClick( Dialog dialog )
            {
                dialog.dismiss();
            }
        } );
        dialog.show();
    }

    private void showCancelConfirmDialog()
    {
        DialogUtil.build2BtnDialog( this, "是否取消订单", getString( R.string.cancel_dialog_positive ), "不取消", true, new DialogUtil.DialogListener2Btn()
        {
            @Override
            public void onPositiveClick( View view )
            {
                cancelOrder();
            }

            @Override
            public void onNegativeClick( View view )
            {

            }
        } ).show();
    }

    /**
     * The success path shows the server message and hides the cancel/pay bar at once. onFinish
     * reloads the order whatever the result, and that reload also stops the refresh started here.
     */
    private void cancelOrder()
    {
        startRefresh();
        ApiRequestFactory.cancelInternationalFlightOrder( this, orderId, new ApiRequestListener<BaseBean>()
        {
            @Override public void onSuccess( BaseBean data )
            {
                handleCancelResult( data );
            }

            private void handleCancelResult( BaseBean data )
            {
                ToastUtil.show( InternationalFlightOrderDetailActivity.this, data.getMsg() );
                llCancleOrPayOrder.setVisibility( View.GONE );
            }

            @Override public void onFailure( long code, String msg, String data )
            {
                ToastUtil.show( InternationalFlightOrderDetailActivity.this, msg );
            }

            @Override public void onFinish()
            {
                loadOrderDetail();
            }
        } );
    }

    /**
     * Shows the refund and change rules from the last loaded detail, passing them to the dialog
     * without any checks.
     */
    private void showStipulateDialog()
    {
        final TgqInfoDialog tgqInfoDialog = new TgqInfoDialog( this );
        tgqInfoDialog.showStipulateInfo( orderDetail.getStipulate_info() );
        tgqInfoDialog.show();
    }

    /**
     * An empty price list shows a toast instead of the dialog.
     */
    private void showPriceDetailDialog()
    {
        if ( ListUtil.isEmpty( orderDetail.getPrice_detail() ) )
        {
            ToastUtil.show( this, "暂无费用明细" );
        }
        else
        {
            new InternationalFlightPriceDetailDialog( this, orderDetail.getPrice_detail(), orderDetail.getTotal_price_str(), 0.0 ).show();
        }
    }
}
