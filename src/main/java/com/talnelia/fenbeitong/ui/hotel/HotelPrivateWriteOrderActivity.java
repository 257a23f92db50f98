/*
 * Lets the user fill in and submit a hotel booking for one room plan: guests, contact phone, room
 * count, latest arrival time and special requests. onCreate reads the intent extras, builds the
 * views and wheel pickers, asks the server for special-request options and sends a first pre-order
 * request whose reply sets the settled total and the charges breakdown. Confirming a new room
 * count resizes the guest rows and prices the order again. Submitting copies the form into the
 * shared orderRequest, checks the guests and contact phone, creates the order and opens the
 * cashier screen. Server error categories are mapped to dialogs; a price-change error writes the
 * new prices into orderRequest and planItem before any retry.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.view.WheelCurvedPicker;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.ContactUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.DoubleUtil;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.app.ActivityHolder;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.activity.ServiceBaseActivity;
import com.talnelia.fenbeitong.ui.airline.adapter.PassengerAdapter;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.model.AirlineCommunicator;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.companion.EditCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;
import com.talnelia.fenbeitong.ui.hotel.adapter.GuestAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailV2;
import com.talnelia.fenbeitong.ui.hotel.model.HotelErrorResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSpecialBean;
import com.talnelia.fenbeitong.ui.hotel.model.PreHotelOrderResult;
import com.talnelia.fenbeitong.ui.hotel.view.HotelChargesDetailsLayout;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.organization.select.OrgPlaceholder;
import com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity;
import com.talnelia.fenbeitong.view.FullyLinearLayoutManager;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The passengers list, mTvAddSelf, isRealClick, setAddSelfVisible and the refresh helpers used
 * below are inherited through ServiceBaseActivity rather than declared in this class.
 */
public class HotelPrivateWriteOrderActivity extends ServiceBaseActivity
{
    /**
     * Dim overlay behind the room-count and arrival-time panels. Its touch listener swallows
     * touches while its alpha is non-zero, so taps do not reach the form under an open panel.
     */
    @Bind( R.id.view_page_bg )
    View viewPageBg;
    @Bind( R.id.wheel_room_num )
    WheelCurvedPicker wheelRoomNum;
    @Bind( R.id.rel_choose_room_num_bottom )
    RelativeLayout relChooseRoomNumBottom;
    @Bind( R.id.wheel_choose_arrival_time )
    WheelCurvedPicker wheelChooseArrivalTime;
    @Bind( R.id.rel_choose_arrival_time_bottom )
    RelativeLayout relChooseArrivalTimeBottom;
    @Bind( R.id.text_contact_name )
    EditText textContactName;
    @Bind( R.id.text_contact_phone )
    TextView textContactPhone;
    @Bind( R.id.text_arrival_time )
    TextView textArrivalTime;
    @Bind( R.id.text_room_count )
    TextView textRoomCount;
    @Bind( R.id.text_plan_name )
    TextView textPlanName;
    @Bind( R.id.text_plan_breakfast )
    TextView textPlanBreakfast;
    @Bind( R.id.text_date )
    TextView textDate;
    @Bind( R.id.text_total_price_after_discount )
    TextView textTotalPriceAfterDiscount;
    @Bind( R.id.btn_hotel_create_order )
    Button btnHotelCreateOrder;
    @Bind( R.id.iv_arrow_down )
    ImageView ivArrowDown;
    @Bind( R.id.ll_details_charges_list )
    HotelChargesDetailsLayout llDetailsChargesList;

    @Bind( R.id.llPassengers )
    LinearLayout llPassengers;

    @Bind( R.id.flButtonPanel )
    View flButtonPanel;
    @Bind( R.id.tv_hotel_type_msg )
    TextView tvHotelTypeMsg;
    @Bind( R.id.ll_hotel_type )
    LinearLayout llHotelType;
    @Bind( R.id.view_hotel_type_line )
    View viewHotelTypeLine;
    @Bind( R.id.iv_hotel_type_icon )
    ImageView ivHotelTypeIcon;
    /**
     * Overlay shown behind the expanded charges list. A touch on it while it is visible closes
     * every open panel and the charges list.
     */
    @Bind( R.id.view_shadow )
    View viewShadow;
    @Bind( R.id.nested_scroll_view )
    NestedScrollView mNestedScrollView;
    @Bind( R.id.linear_insurance )
    LinearLayout linearInsurance;
    @Bind( R.id.switch_insurance )
    SwitchCompat switchInsurance;
    @Bind( R.id.linear_insurance_person )
    LinearLayout linearInsurancePerson;
    @Bind( R.id.text_insurance_desc )
    TextView textInsuranceDesc;
    @Bind( R.id.text_insurance_person )
    TextView textInsurancePerson;
    @Bind( R.id.progressbar_insurance )
    ProgressBar progressbarInsurance;
    @Bind( R.id.text_insurance_retry )
    TextView textInsuranceRetry;
    @Bind( R.id.text_cancel_rule )
    TextView textCancelRule;
    @Bind( R.id.text_insurance_amount )
    TextView textInsuranceAmount;
    @Bind( R.id.text_top_notice )
    TextView textTopNotice;
    @Bind( R.id.frame_top_notice )
    FrameLayout frameTopNotice;

    @Bind( R.id.recycler_guest )
    RecyclerView recycler_guest;
    @Bind( R.id.ll_special )
    LinearLayout ll_special;
    @Bind( R.id.tv_special )
    TextView tv_special;
    @Bind( R.id.btn_write_order_next )
    Button btnWriteOrderNext;

    /**
     * Insurance product. Both fill methods attach insurance_info only when this field and
     * insurancePerson are set and switchInsurance is checked.
     */
    private Insurance insurance;
    /**
     * Insured person picked through request code 104. The same pick also replaces the passenger
     * with the same id in passengers.
     */
    private PassengerResponse insurancePerson;


    /**
     * Holds the value that AnimatorUtil.showFilterLayout returns for the charges list, so the
     * arrow rotation and the back handling agree with what is on screen.
     */
    private boolean chargesExpanded = false;

    /**
     * 输入的入住人信息列表
     */
    private List<HotelCreateOrderRequest.GuestsBean> guests = new ArrayList<>();
    /**
     * Owns the editable guest rows. validateGuests and submitOrder read guests from getData()
     * rather than from the guests field, and adjustGuestCount adds and removes rows through it.
     */
    GuestAdapter guestAdapter;

    /**
     * Packs the booking context under the keys that loadIntentExtras reads back. The detail
     * request is read back with getSerializableExtra; the other single objects are read with
     * getParcelableExtra.
     */
    public static Intent createIntent( Context context, HotelRoomPlanItem planItem,
            HotelDetailRequest detailRequest,
            HotelDetailV2 hotelName, HotelRoomItem roomItem,
            @Nullable ArrayList<PassengerResponse> passengers,
            ArrayList<CheckReason> checkReasons )
    {
        Intent intent = new Intent( context, HotelPrivateWriteOrderActivity.class );
        intent.putExtra( "hotel_room_plan_item", planItem );
        intent.putExtra( "hotel_detail_request", detailRequest );
        intent.putExtra( "hotel_name", hotelName );
        intent.putExtra( "hotel_room_item", roomItem );
        intent.putParcelableArrayListExtra( "extra_key_hotel_companion", passengers );
        intent.putParcelableArrayListExtra( "extra_key_train_check_reasons", checkReasons );
        return intent;

    }

    /**
     * Chosen plan. applyPriceChange overwrites its nightly prices and applyRoomCountToPrices
     * stamps the room count on them, so later fills read those changed values.
     */
    private HotelRoomPlanItem planItem;
    private HotelDetailRequest detailRequest;
    private HotelDetailV2 hotelDetail;
    private HotelRoomItem roomItem;
    private boolean pendingFlag = false;

    /**
     * One request object is reused for the special-request lookup, every pre-order and every
     * create call. Each fill overwrites most fields, but flags such as resubmit and keep_order and
     * fields that a fill does not touch keep their earlier values.
     */
    private HotelCreateOrderRequest orderRequest = new HotelCreateOrderRequest();
    private StringBuilder textBuffer = new StringBuilder();
    private AirlineCommunicator contact;

    private int roomNumPanelHeight;
    private int priceDetailHeight;
    /**
     * Confirmed arrival time. It starts at "14:00", and only the arrival panel's confirm button
     * changes it.
     */
    private String arrivalTime;
    /**
     * Wheel selection that has not been confirmed yet. It stays null until the arrival wheel first
     * reports a selection.
     */
    private String pendingArrivalTime;
    /**
     * Confirmed number of rooms. It drives the guest row count, the price grids and the settlement
     * total.
     */
    private int roomCount;
    /**
     * Room count currently on the room wheel. It is copied into roomCount only after a confirm
     * that passes the stock check.
     */
    private int selectedRoomCount;
    private HotelCreateOrderResult createOrderResult;
    /**
     * Plan total times room count through DoubleUtil.mul. For example, a plan total of 300.0 with
     * 2 rooms gives 600.0.
     */
    private double totalPrice;

    /**
     * Tells the base activity that this screen serves the hotel traveller role.
     */
    @Override
    protected Constants.TravelerRole getServiceType()
    {
        return Constants.TravelerRole.HOTEL;
    }

    /**
     * The order of steps matters here. Views are bound before loadIntentExtras, because that
     * method calls setupViews. loadSpecialRequests fills the basic request fields it sends, and
     * fillPreOrderRequest then sends the first pricing request.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_hotel_private_write_order );

        ButterKnife.bind( this );
        // Registered so that onMessage can close this screen when any OrgPlaceholder event is
        // posted. onDestroy unregisters it.
        EventBus.getDefault().register( this );

        initSwipeRefreshLayout( 0 );
        // Title starts empty; setupViews replaces it with the hotel name once the extras are
        // loaded.
        initActionBar( "", "" );

        loadIntentExtras();

        loadSpecialRequests();

        // Both network calls are asynchronous. This pre-order copies supportsTextRemark and
        // supportsSpecialInvoice as they stand when the request is built, which may be before the
        // special-request reply has arrived.
        fillPreOrderRequest();
    }

    /**
     * passengers may be null here, because createIntent accepts a null list. setupViews replaces a
     * null or empty list with a new empty one.
     */
    private void loadIntentExtras()
    {
        planItem = (HotelRoomPlanItem) getIntent().getParcelableExtra( "hotel_room_plan_item" );
        detailRequest =
                (HotelDetailRequest) getIntent().getSerializableExtra( "hotel_detail_request" );
        hotelDetail = getIntent().getParcelableExtra( "hotel_name" );
        roomItem = getIntent().getParcelableExtra( "hotel_room_item" );
        passengers = getIntent().getParcelableArrayListExtra( "extra_key_hotel_companion" );

        // Called last, because setupViews dereferences planItem, detailRequest and hotelDetail.
        setupViews();
    }

    /**
     * Pull-to-refresh has no action on this screen.
     */
    @Override
    protected void refresh()
    {

    }

    private void setupViews()
    {
        // The listener consumes the touch and closes panels only while the shadow is visible
        // (alpha non-zero). Otherwise it returns false so the touch passes through.
        viewShadow.setOnTouchListener( ( v, event ) ->
        {
            if ( viewShadow.getAlpha() != 0 )
            {
                closePanels();
                return true;
            }
            return false;
        } );
        // Defaults for a single room. They are overridden a few lines below when passengers were
        // passed in.
        roomCount = 1;
        selectedRoomCount = roomCount;
        arrivalTime = "14:00";
        textRoomCount.setText( getString( R.string.room_count, "1" ) );

        initActionBar( hotelDetail.getName(), "" );

        // Plan label is the plan name and the breakfast text joined by "-".
        textPlanName.setText( planItem.getName() + "-" + planItem.getBreakfast() );

        // Subtitle shows the check-in date, the check-out date and the night count taken from the
        // detail request.
        textDate.setText( getString( R.string.hotel_title_sub, detailRequest.getBegin(),
                detailRequest.getEnd(), detailRequest.getDayCount() + "" ) );

        // The room-count panel and the arrival-time panel both open and close with this same
        // height.
        roomNumPanelHeight = getResources().getDimensionPixelSize( R.dimen.hotel_choose_room_num_height );
        priceDetailHeight =
                getResources().getDimensionPixelSize( R.dimen.hotel_price_detail_height );

        String policy = planItem.getPrice().getRule();
        textCancelRule.setText( policy );

        setupWheelPickers();

        // Initial total for the default single room. For example, a plan total of 458.0 times 1
        // gives 458.0.
        totalPrice = DoubleUtil.mul( planItem.getPrice().getTotal_price(), roomCount );

        // If no passengers were passed in, an empty list is created so later adds and loops work.
        // Otherwise one room is booked per passenger and the "add self" entry is hidden.
        if ( ListUtil.isEmpty( passengers ) )
        {
            // updateRoomCount only refreshes the label. roomCount itself was already set to 1
            // above.
            passengers = new ArrayList<>();
            updateRoomCount( 1 );
        } else
        {
            // With 3 passengers and a plan total of 200.0, roomCount becomes 3 and totalPrice
            // becomes 600.0. setupGuestList then creates 3 guest rows.
            roomCount = passengers.size();
            selectedRoomCount = roomCount;
            totalPrice = DoubleUtil.mul( planItem.getPrice().getTotal_price(), roomCount );
            updateRoomCount( passengers.size() );

            setAddSelfVisible( false );
        }

        showTopNotice();

        // Unlike viewShadow, this overlay only blocks touches while visible and does not close the
        // panels itself.
        viewPageBg.setOnTouchListener( new View.OnTouchListener()
        {
            @Override
            public boolean onTouch( View v, MotionEvent event )
            {
                // Returning true consumes the event whenever the overlay has any opacity.
                return viewPageBg.getAlpha() != 0;
            }
        } );

        // Runs only after detailRequest is loaded, because it compares today's date with the
        // check-in date.
        checkEarlyArrivalDialog();

        mTvAddSelf.setText( R.string.add_self_hotel );

        mNestedScrollView.setVisibility( View.VISIBLE );
        // Both fill methods attach insurance_info only while this switch is checked.
        switchInsurance.setVisibility( View.GONE );
        // Must run after roomCount is settled for startup, because it pads the guest list up to
        // roomCount rows.
        setupGuestList();

        // The member badge row is shown only when the plan has a badge image URL; the image is
        // loaded with Glide.
        if ( !StringUtil.isEmpty( planItem.getMember_mark_img() ) )
        {
            llHotelType.setVisibility( View.VISIBLE );
            viewHotelTypeLine.setVisibility( View.VISIBLE );
            Glide.with( getApplicationContext() ).load( planItem.getMember_mark_img() ).into(
                    ivHotelTypeIcon );
            tvHotelTypeMsg.setText( planItem.getMember_rights() );
        } else
        {
            llHotelType.setVisibility( View.GONE );
        }
    }

    /**
     * The frame is made visible only for a non-empty notice. Otherwise it keeps the visibility set
     * in the layout.
     */
    private void showTopNotice()
    {
        String notice =
                OperationNoticeManager.getInstance().getHotelNotice().getPlace_order_top();
        if ( !StringUtil.isEmpty( notice ) )
        {
            frameTopNotice.setVisibility( View.VISIBLE );
            textTopNotice.setText( notice );
        }
    }

    /**
     * Room wheel entries run from the plan's minimum to its maximum, inclusive. For example, min 2
     * and max 5 give four entries, from "2间" to "5间". If max is below min, the wheel gets an empty
     * list.
     */
    private void setupWheelPickers()
    {
        int maxAmount = planItem.getMax_booking_amount();
        final int minAmount = planItem.getMin_booking_amount();
        // A plan that requires more than one room triggers a warning. Its positive button keeps
        // the screen open; its negative button closes it.
        if ( minAmount != 1 )
        {
            DialogUtil.build2BtnDialog( this, "改价格计划需最少预订" + minAmount + "间房", "确定", "重新选择", true,
                    new DialogUtil.DialogListener2Btn()
                    {
                        @Override
                        public void onPositiveClick( View view )
                        {
                        }

                        @Override
                        public void onNegativeClick( View view )
                        {
                            finish();
                        }
                    } ).show();

        }
        List<String> data = new ArrayList<>();
        for ( int i = minAmount; i <= maxAmount; i++ )
        {
            data.add( i + "间" );
        }
        wheelRoomNum.setData( data );
        wheelRoomNum.setOnWheelChangeListener( new com.aigestudio.wheelpicker.core.AbstractWheelPicker.OnWheelChangeListener()
        {
            @Override
            public void onWheelScrolling( float v, float v1 )
            {

            }

            // Wheel index 0 is the minimum amount, so index i maps to i + minAmount rooms. With
            // min 2, index 1 means 3 rooms.
            @Override
            public void onWheelSelected( int i, String s )
            {
                // 列表从最少预订间数开始
                selectedRoomCount = i + minAmount;
            }

            @Override
            public void onWheelScrollStateChanged( int i )
            {

            }
        } );

        // Arrival options come from a string array resource, and each selected string is stored
        // as-is.
        List<String> time = Arrays.asList( getResources().getStringArray( R.array.hotel_time_list ) );
        wheelChooseArrivalTime.setData( time );
        wheelChooseArrivalTime.setOnWheelChangeListener( new com.aigestudio.wheelpicker.core.AbstractWheelPicker.OnWheelChangeListener()
        {
            @Override
            public void onWheelScrolling( float v, float v1 )
            {

            }

            @Override
            public void onWheelSelected( int i, String s )
            {
                // The value stays pending until confirmed. A value picked and then cancelled
                // remains here and is used by the next confirm unless the wheel is moved again.
                pendingArrivalTime = s;
            }

            @Override
            public void onWheelScrollStateChanged( int i )
            {

            }
        } );
    }

    /**
     * Only the room-count label changes. The parameter shadows the roomCount field, which is left
     * untouched.
     */
    private void updateRoomCount( int roomCount )
    {
        textRoomCount.setText( getString( R.string.room_count, roomCount + "" ) );

        getResources().getDimensionPixelSize( R.dimen.margin_write_order_edit );
        getResources().getColor( R.color.cbbb );
        getResources().getColor( R.color.c004 );
    }

    /**
     * A back click first closes any open panel, and every click then goes to the base handler. The
     * switch below runs only when the inherited isRealClick flag is true.
     */
    @Override
    @OnClick( { R.id.actionbar_back, R.id.rel_choose_room_num, R.id.rel_choose_arrival_time,
            R.id.text_cancel_choose_room_num, R.id.text_confirm_choose_room_num,
            R.id.text_cancel_choose_arrival_time, R.id.text_confirm_choose_arrival_time,
            R.id.img_guest_notice, R.id.text_guest_title, R.id.img_add_companion, R.id.iv_insurance_detail,
            R.id.linear_choose_contact, R.id.linear_insurance_person, R.id.text_insurance_retry,
            R.id.iv_add_phone, R.id.ll_special, R.id.btn_write_order_next, R.id.ll_details_charges,
            R.id.btn_hotel_create_order } )
    public void onClick( View view )
    {
        if ( view.getId() == R.id.actionbar_back )
        {
            closePanels();
        }
        super.onClick( view );

        if ( isRealClick )
        {
            switch ( view.getId() )
            {
                // Opening rotates the arrow from 0 to 180 degrees and closing rotates it back.
                // chargesExpanded takes whatever showFilterLayout returns.
                case R.id.ll_details_charges:
                    if ( chargesExpanded )
                    {
                        AnimatorUtil.createRotateAnimator( ivArrowDown, 180, 0 ).start();
                    } else
                    {
                        AnimatorUtil.createRotateAnimator( ivArrowDown, 0, 180 ).start();
                    }
                    chargesExpanded = AnimatorUtil.showFilterLayout( llDetailsChargesList,
                            !chargesExpanded, 0, viewShadow );
                    break;
                case R.id.ll_special:
                    // Result code 1081 is handled in onActivityResult. specialBean is still null
                    // if the special-request reply has not arrived yet.
                    startActivityForResult(
                            HotelSpecialActivity.newIntent( this, specialBean ), 1081 );
                    break;
                case R.id.btn_hotel_create_order:
                    // The total is recomputed from the confirmed roomCount before the fill.
                    // fillOrderRequest sends nothing by itself; submitOrder sends the order only
                    // if validation passes. The analytics event is tracked either way.
                    totalPrice = DoubleUtil.mul( planItem.getPrice().getTotal_price(), roomCount );
                    fillOrderRequest();

                    if ( validateGuests() )
                    {
                        submitOrder( false );
                    }
                    AnalyticsHelper
                            .trackEventWithSupplier( this, "Hotel_Submit_Click",
                                    orderRequest.getVendor_id() + "" );
                    break;
                case R.id.rel_choose_room_num:
                    // The returned flag is kept so that onBackPressed and closePanels know the
                    // panel is open.
                    roomNumPanelShown = AnimatorUtil.showFilterLayout( relChooseRoomNumBottom,
                            true,
                            roomNumPanelHeight, viewPageBg );
                    break;
                case R.id.rel_choose_arrival_time:
                    arrivalPanelShown =
                            AnimatorUtil.showFilterLayout( relChooseArrivalTimeBottom, true,
                                    roomNumPanelHeight, viewPageBg );
                    break;
                case R.id.text_guest_title:

                    DialogUtil.buildHotelGuestNoticeDialog( this ).show();

                    break;
                case R.id.img_guest_notice:

                    DialogUtil.buildHotelGuestNoticeDialog( this ).show();

                    break;
                case R.id.img_add_companion:

                    openCompanionSelector();

                    break;
                case R.id.iv_add_phone:
                    // The contacts picker result arrives with request code 32 and is passed to
                    // handleContactPick.
                    Intent intent = new Intent( Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI );

                    startActivityForResult( intent, 32 );

                    break;
                // "Next" hides the keyboard and prices the order again from the current form
                // values.
                case R.id.btn_write_order_next:
                    AnalyticsHelper.trackEvent( this, "Hotel_Next_Click" );

                    KeyboardUtil.hideInput( this );

                    fillPreOrderRequest();

                    break;
                case R.id.text_cancel_choose_arrival_time:
                    arrivalPanelShown = AnimatorUtil
                            .showFilterLayout( relChooseArrivalTimeBottom, false,
                                    roomNumPanelHeight, viewPageBg );
                    break;
                case R.id.text_confirm_choose_arrival_time:

                    // If the wheel was never moved, pendingArrivalTime is null and the label shows
                    // the current arrivalTime. On a first confirm without scrolling, that is
                    // "14:00".
                    if ( pendingArrivalTime != null )
                    {
                        arrivalTime = pendingArrivalTime;
                    }
                    textArrivalTime.setText( arrivalTime );
                    arrivalPanelShown = AnimatorUtil
                            .showFilterLayout( relChooseArrivalTimeBottom, false,
                                    roomNumPanelHeight, viewPageBg );

                    break;
                case R.id.text_cancel_choose_room_num:

                    roomNumPanelShown = AnimatorUtil
                            .showFilterLayout( relChooseRoomNumBottom, false,
                                    roomNumPanelHeight, viewPageBg );

                    break;
                case R.id.text_confirm_choose_room_num:
                    // Stock check against the plan's remaining rooms. With 2 left and 3 selected,
                    // a dialog appears, the panel stays open and no state changes.
                    if ( selectedRoomCount > planItem.getPrice().getRoom_count() )
                    {
                        DialogUtil.build1BtnDialog( ActivityHolder.getInstance().getCurrentActivity(),
                                "当前价格剩余" + planItem.getPrice().getRoom_count() + "间房，请修改房间数或选择其他房型",
                                "知道了", false, new DialogUtil.DialogListener1Btn()
                                {
                                    @Override
                                    public void onPositiveClick( View view )
                                    {

                                    }
                                } ).show();
                        return;
                    }
                    totalPrice = DoubleUtil.mul( planItem.getPrice().getTotal_price(), selectedRoomCount );

                    // Must run before roomCount is reassigned, because adjustGuestCount compares
                    // the old roomCount with selectedRoomCount to decide how many rows to add or
                    // remove.
                    adjustGuestCount();

                    roomCount = selectedRoomCount;

                    updateRoomCount( selectedRoomCount );
                    roomNumPanelShown = AnimatorUtil.showFilterLayout( relChooseRoomNumBottom,
                            false, roomNumPanelHeight, viewPageBg );

                    // Prices the new room count on the server; the reply refreshes the displayed
                    // total and the charges list.
                    fillPreOrderRequest();
                    break;

                case R.id.linear_insurance_person:
                {
                    // The current insured person, if any, is passed as the preselected companion.
                    // The pick comes back with request code 104.
                    ArrayList<PassengerResponse> selectedPassengers = new ArrayList<>();
                    if ( insurancePerson != null )
                    {
                        selectedPassengers.add( insurancePerson );
                    }

                    Intent data = SelectCompanionActivity.createIntent( this, Constants
                            .TravelerRole.HOTEL, 0, selectedPassengers, true, true );
                    startActivityForResult( data, 104 );
                }
                break;
            }
        }
    }

    /**
     * True while the room-count panel is open. Assigned from showFilterLayout wherever that panel
     * is opened or closed.
     */
    private boolean roomNumPanelShown;
    private boolean arrivalPanelShown;

    /**
     * Back closes the room-count and arrival panels first, then the charges list, and only then
     * leaves the screen.
     */
    @Override
    public void onBackPressed()
    {
        if ( roomNumPanelShown || arrivalPanelShown )
        {
            closePanels();
        } else if ( chargesExpanded )
        {
            AnimatorUtil.createRotateAnimator( ivArrowDown, 180, 0 ).start();
            chargesExpanded = AnimatorUtil.showFilterLayout( llDetailsChargesList, false, 0,
                    viewShadow );
        } else
        {
            super.onBackPressed();
        }
    }

    /**
     * Closes only what is open. Both the back click in onClick and the shadow's touch listener
     * rely on this.
     */
    final void closePanels()
    {
        if ( roomNumPanelShown )
        {
            roomNumPanelShown =
                    AnimatorUtil.showFilterLayout( relChooseRoomNumBottom, false,
                            roomNumPanelHeight, viewPageBg );
        }

        if ( arrivalPanelShown )
        {
            arrivalPanelShown = AnimatorUtil
                    .showFilterLayout( relChooseArrivalTimeBottom, false,
                            roomNumPanelHeight, viewPageBg );
        }

        if ( chargesExpanded )
        {
            AnimatorUtil.createRotateAnimator( ivArrowDown, 180, 0 ).start();
            chargesExpanded = AnimatorUtil.showFilterLayout( llDetailsChargesList, false, 0,
                    viewShadow );
        }
    }

    /**
     * Cleared at the start of every onActivityResult and read in onResume. Android delivers
     * activity results before onResume, so the passenger list is rebuilt when the returning result
     * changed it.
     */
    private boolean passengersChanged;
    /**
     * Options chosen on the special-request screen. Both fill methods replace null with an empty
     * list before sending.
     */
    ArrayList<HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean> selectedSpecialOptions;
    /**
     * Set from the special-request reply. It is sent in orders and decides how the special-request
     * label is built.
     */
    private boolean supportsTextRemark;
    private boolean supportsSpecialInvoice;
    /**
     * Last special-request model, either from the server or as returned by the special-request
     * screen. It is passed back into that screen on the next open.
     */
    HotelSpecialBean specialBean;

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );

        // Reset before the result check, so a cancelled result also leaves the passenger list
        // unrebuilt.
        passengersChanged = false;

        // Cancelled or failed child screens return here, and their data is ignored.
        if ( resultCode != Activity.RESULT_OK )
        {
            return;
        }

        switch ( requestCode )
        {
            case 32:

                handleContactPick( ContactUtil.retrievePhones( this, data ) );

                break;

            // Edited passenger from openEditCompanion. It is merged into passengers, and the
            // insured person's name is refreshed if it is the same passenger.
            case 100:

                PassengerResponse passenger =
                        data.getParcelableExtra( "extra_key_passenger" );

                mergeCompanion( passenger );

                updateInsurancePerson( passenger );

                break;

            // A contact picked elsewhere fills both fields. A missing extra leaves the current
            // contact as it is.
            case 101:
            {
                AirlineCommunicator communicator = data.getParcelableExtra( "extra_key_contact" );
                if ( communicator != null )
                {
                    contact = communicator;
                    textContactName.setText( communicator.getName() );
                    textContactPhone.setText( communicator.getTel() );
                }
            }
            break;

            // The companion selector's result replaces the whole passenger list.
            case 103:

                passengers.clear();
                passengers.addAll( data.getParcelableArrayListExtra( "extra_key_selected_companions" ) );
                passengersChanged = true;

                break;

            // The first selected companion becomes the insured person. Any passenger with the same
            // id is replaced so both views show the same data.
            case 104:
            {
                if ( data == null )
                {
                    break;
                }

                ArrayList<PassengerResponse> passengers =
                        data.getParcelableArrayListExtra( "extra_key_selected_companions" );

                if ( ListUtil.isEmpty( passengers ) )
                {
                    break;
                }

                insurancePerson = passengers.get( 0 );

                // Ids are compared with equals, so a passenger whose id is null would throw here.
                if ( !ListUtil.isEmpty( this.passengers ) )
                {
                    //修改乘机人列表内对应乘机人的信息
                    for ( int i = 0; i < this.passengers.size(); i++ )
                    {
                        if ( this.passengers.get( i ).getId().equals( insurancePerson.getId() ) )
                        {
                            this.passengers.set( i, insurancePerson );
                            passengersChanged = true;
                        }
                    }
                }

                textInsurancePerson.setText( insurancePerson.getName() );
            }
            break;
            case 1081:
                if ( data != null )
                {
                    selectedSpecialOptions = (ArrayList<HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean>) data.getSerializableExtra( "list" );
                    specialBean = (HotelSpecialBean) data.getSerializableExtra( "special" );
                    // The label joins the codeContext of every option whose code is not "-1" (the
                    // placeholder added in onSpecialLoaded), each followed by ";". With options A
                    // and B chosen, the buffer is "A;B;".
                    StringBuffer sb = new StringBuffer();
                    if ( selectedSpecialOptions.size() > 0 )
                    {
                        for ( int i = 0; i < selectedSpecialOptions.size(); i++ )
                        {
                            if ( !selectedSpecialOptions.get( i ).getRequestCode().equals( "-1" ) )
                            {
                                sb.append( selectedSpecialOptions.get( i ).getCodeContext() + ";" );
                            }
                        }
                        // When the first option's text is empty and text remarks are unsupported,
                        // the trailing ";" is trimmed, giving "A;B". Otherwise the first option's
                        // text is appended, as in "A;B;note". If only the placeholder is chosen,
                        // the buffer is empty and the label is left unchanged.
                        if ( StringUtil
                                .isEmpty( selectedSpecialOptions.get( 0 ).getText() ) &&
                                !supportsTextRemark )
                        {
                            if ( !StringUtil.isEmpty( sb.toString() ) )
                            {
                                tv_special.setText(
                                        sb.toString().substring( 0, sb.toString().length() - 1 ) );
                            }

                        } else
                        {
                            tv_special
                                    .setText( sb.toString() + selectedSpecialOptions.get( 0 ).getText() );
                        }
                    }
                }
                break;
        }
    }

    /**
     * Matching relies on PassengerResponse.equals between the stored insured person and the edited
     * one. Nothing changes while the insurance switch is off.
     */
    private void updateInsurancePerson( PassengerResponse updatedPerson )
    {
        if ( switchInsurance.isChecked() && insurancePerson != null
                && updatedPerson != null && insurancePerson.equals( updatedPerson ) )
        {
            //有联系人存在（保险已开启），名字被修改——名字跟着修改
            insurancePerson = updatedPerson;
            textInsurancePerson.setText( insurancePerson.getName() );
        }
    }

    /**
     * 初始化入住人列表，默认至少一个入住人
     */
    private void setupGuestList()
    {
        // One guest row exists per room, so at least one for the default single room.
        if ( guests == null )
        {
            // Guests are added up to roomCount here but never removed; adjustGuestCount handles
            // shrinking later.
            guests = new ArrayList<>();
        }

        while ( guests.size() < roomCount )
        {
            HotelCreateOrderRequest.GuestsBean guest = new HotelCreateOrderRequest.GuestsBean();
            guests.add( guest );
        }

        // The adapter is built over the guests list. After this point, row changes go through
        // guestAdapter rather than the guests field.
        guestAdapter = new GuestAdapter( R.layout.item_hotel_private_guest, guests );
        recycler_guest.setLayoutManager( new FullyLinearLayoutManager( this ) );
        recycler_guest.setAdapter( guestAdapter );
        guestAdapter.notifyDataSetChanged();

    }

    /**
     * 获取特殊要求前填充基础订单信息
     */
    private void fillBasicOrderRequest()
    {
        // Fills only what the special-request lookup sends. The room count is fixed at 1 and the
        // plan total is left unscaled (multiplied by 1.0), whatever the room count chosen later.
        orderRequest.setBed_type( "" );

        orderRequest.setCheck_in_date( detailRequest.getBegin() );
        orderRequest.setCheckout_date( detailRequest.getEnd() );
        orderRequest.setHas_enterprise_price( detailRequest.isHas_enterprise_price() );

        orderRequest.setHotel_address( hotelDetail.getAddress() );
        orderRequest.setHotel_code( hotelDetail.getCode() );
        orderRequest.setHotel_name( hotelDetail.getName() );

        orderRequest.setHotel_phone( hotelDetail.getTel() );

        orderRequest.setPlan_code( planItem.getCode() );
        orderRequest.setPlan_name( planItem.getName() );
        orderRequest.setPrice_rule( planItem.getPrice().getRule() );
        orderRequest.setPolicy_code( planItem.getPolicy_code() );

        orderRequest.setVendor_id( planItem.getVendor_id() );
        orderRequest.setRoom_name( roomItem.getName() );
        orderRequest.setRoom_code( roomItem.getCode() );
        orderRequest.setRoom_count( 1 );
        orderRequest.setGuests( guests );

        orderRequest.setTotal_cash_back( planItem.getPrice().getTotal_cash_back() );
        orderRequest.setTotal_discount( planItem.getPrice().getTotal_discount() );


        orderRequest.setHotel_lat( hotelDetail.getLat() );
        orderRequest.setHotel_lng( hotelDetail.getLng() );
        orderRequest.setCity_name( detailRequest.getCity_name() );
        orderRequest.setCity_code( detailRequest.getCity_code() );
        orderRequest.setStar_rated( hotelDetail.getStar_rated_display_name() + "" );
        orderRequest.setTotal_price( DoubleUtil.mul( planItem.getPrice().getTotal_price(), 1.0 ) );

    }

    /**
     * Copies the whole form into orderRequest and then calls requestPreOrder, so every call of
     * this method triggers a pricing request.
     */
    private void fillPreOrderRequest()
    {
        orderRequest.setBed_type( "" );
        orderRequest.setOrder_type( 2 );

        orderRequest.setCheck_in_date( detailRequest.getBegin() );
        orderRequest.setCheckout_date( detailRequest.getEnd() );
        orderRequest.setHas_enterprise_price( detailRequest.isHas_enterprise_price() );

        // The phone is read from textContactName, the field handleContactPick fills with a picked
        // number, and contact_name is sent as an empty string.
        String contactPhone =
                textContactName.getText().toString().trim();

        orderRequest.setContact_name( "" );
        orderRequest.setContact_phone_no( contactPhone );

        orderRequest.setHotel_address( hotelDetail.getAddress() );
        orderRequest.setHotel_code( hotelDetail.getCode() );
        orderRequest.setHotel_name( hotelDetail.getName() );
        orderRequest.setDistrict_code( hotelDetail.getDistrict_code() );
        orderRequest.setHotel_phone( hotelDetail.getTel() );

        orderRequest.setPlan_code( planItem.getCode() );
        orderRequest.setPlan_name( planItem.getName() );

        // Arrival time is read from the label text rather than from the arrivalTime field.
        orderRequest.setLatest_arrival_time( textArrivalTime.getText().toString() );

        orderRequest.setRoom_count( roomCount );
        orderRequest.setPrice_rule( planItem.getPrice().getRule() );
        // Uses totalPrice as last computed by the caller. The settlement total is scaled here, so
        // 380.0 per room with 2 rooms gives 760.0.
        orderRequest.setTotal_price( totalPrice );

        // The rule tag key is turned into text, and getRule_tag() is dereferenced, so the plan
        // needs a rule tag for this fill to succeed.
        orderRequest.setPrice_rule_tag( planItem.getPrice().getRule_tag().getKey() + "" );

        orderRequest.setPolicy_code( planItem.getPolicy_code() );
        orderRequest.setVendor_id( planItem.getVendor_id() );
        orderRequest.setVendor_name( planItem.getVendor_name() );
        orderRequest.setBreakfast( planItem.getBreakfast() );

        orderRequest.setRoom_name( roomItem.getName() );

        orderRequest.setRoom_code( roomItem.getCode() );
        orderRequest.setGuests( guests );

        orderRequest.setTotal_cash_back( planItem.getPrice().getTotal_cash_back() );
        orderRequest.setTotal_discount( planItem.getPrice().getTotal_discount() );


        orderRequest.setHotel_lat( hotelDetail.getLat() );
        orderRequest.setHotel_lng( hotelDetail.getLng() );

        orderRequest
                .setTotal_settlement_price(
                        planItem.getPrice().getTotal_settlement_price() * roomCount );

        orderRequest.setMember_type( planItem.getMember_type() );
        orderRequest.setCity_name( detailRequest.getCity_name() );

        orderRequest.setWindow_type( planItem.getWindow_type() );

        orderRequest.setCity_code( detailRequest.getCity_code() );
        orderRequest.setStar_rated( hotelDetail.getStar_rated_display_name() );

        // A missing brand leaves brand_name as it was on the reused request.
        if ( hotelDetail.getBrand_name() != null )
        {
            orderRequest.setBrand_name( hotelDetail.getBrand_name() );
        }

        //是否支持文本备注
        orderRequest.setReceiveTextRemark( supportsTextRemark );
        //是否支持特殊发票
        orderRequest.setSupportSpecialInvoice( supportsSpecialInvoice );
        if ( selectedSpecialOptions == null )
        {
            selectedSpecialOptions = new ArrayList<>();
        }
        orderRequest.setSpecial_requests( selectedSpecialOptions );

        // Insurance is sent as a single entry covering only the insured person, or cleared to null
        // when any of the three conditions fails.
        if ( insurance != null && insurancePerson != null
                && switchInsurance.isChecked() )
        {
            HotelCreateOrderRequest.InsuranceInfo ins = new HotelCreateOrderRequest.InsuranceInfo();
            ins.setCategory_code( insurance.getCategory_code() );
            ins.setUnit_price( insurance.getUnit_price() );
            List<String> people = new ArrayList<>();
            people.add( insurancePerson.getId() );
            ins.setPassenger_ids( people );

            List<HotelCreateOrderRequest.InsuranceInfo> list = new ArrayList<>();
            list.add( ins );
            orderRequest.setInsurance_info( list );
        } else
        {
            orderRequest.setInsurance_info( null );
        }

        // Rows are nights and columns are rooms, and every room gets the same nightly price. For 2
        // nights at settlement prices 300 and 320 with 3 rooms: [[300,300,300],[320,320,320]]. The
        // plan's price list needs at least getDayCount() entries.
        double[][] prices = new double[detailRequest.getDayCount()][roomCount];
        for ( int i = 0; i < detailRequest.getDayCount(); i++ )
        {
            for ( int j = 0; j < roomCount; j++ )
            {
                prices[i][j] = planItem.getPrice().getPrice_list().get( i ).getSettlement_price();
            }
        }
        // Same layout, filled with the list price instead of the settlement price.
        double[][] dprices = new double[detailRequest.getDayCount()][roomCount];
        for ( int i = 0; i < detailRequest.getDayCount(); i++ )
        {
            for ( int j = 0; j < roomCount; j++ )
            {
                dprices[i][j] = planItem.getPrice().getPrice_list().get( i ).getPrice();
            }
        }

        orderRequest.setPer_room_night_prices( prices );
        orderRequest.setPer_room_night_prices_raw( dprices );

        requestPreOrder();
    }

    /**
     * 提交订单前填充订单信息
     */
    private void fillOrderRequest()
    {
        // Sets the same fields as fillPreOrderRequest except member_type, window_type and
        // brand_name, which keep their values from the last pre-order fill on the reused request.
        // Unlike that method, it sends no request.
        orderRequest.setBed_type( "" );
        orderRequest.setOrder_type( 2 );

        orderRequest.setCheck_in_date( detailRequest.getBegin() );
        orderRequest.setCheckout_date( detailRequest.getEnd() );
        orderRequest.setHas_enterprise_price( detailRequest.isHas_enterprise_price() );

        String contactPhone =
                textContactName.getText().toString().trim();

        orderRequest.setContact_name( "" );
        orderRequest.setContact_phone_no( contactPhone );

        orderRequest.setHotel_address( hotelDetail.getAddress() );
        orderRequest.setHotel_code( hotelDetail.getCode() );
        orderRequest.setHotel_name( hotelDetail.getName() );
        orderRequest.setDistrict_code( hotelDetail.getDistrict_code() );
        orderRequest.setHotel_phone( hotelDetail.getTel() );

        orderRequest.setPlan_code( planItem.getCode() );
        orderRequest.setPlan_name( planItem.getName() );

        orderRequest.setLatest_arrival_time( textArrivalTime.getText().toString() );

        orderRequest.setRoom_count( roomCount );
        orderRequest.setPrice_rule( planItem.getPrice().getRule() );
        orderRequest.setTotal_price( totalPrice );

        orderRequest.setPrice_rule_tag( planItem.getPrice().getRule_tag().getKey() + "" );

        orderRequest.setPolicy_code( planItem.getPolicy_code() );
        orderRequest.setVendor_id( planItem.getVendor_id() );
        orderRequest.setVendor_name( planItem.getVendor_name() );
        orderRequest.setBreakfast( planItem.getBreakfast() );

        orderRequest.setRoom_name( roomItem.getName() );

        orderRequest.setRoom_code( roomItem.getCode() );
        orderRequest.setGuests( guests );

        orderRequest.setTotal_cash_back( planItem.getPrice().getTotal_cash_back() );
        orderRequest.setTotal_discount( planItem.getPrice().getTotal_discount() );

        orderRequest.setHotel_lat( hotelDetail.getLat() );
        orderRequest.setHotel_lng( hotelDetail.getLng() );

        orderRequest
                .setTotal_settlement_price(
                        planItem.getPrice().getTotal_settlement_price() * roomCount );

        orderRequest.setCity_name( detailRequest.getCity_name() );
        orderRequest.setCity_code( detailRequest.getCity_code() );
        orderRequest.setStar_rated( hotelDetail.getStar_rated_display_name() + "" );

        //是否支持文本备注
        orderRequest.setReceiveTextRemark( supportsTextRemark );
        //是否支持特殊发票
        orderRequest.setSupportSpecialInvoice( supportsSpecialInvoice );
        if ( selectedSpecialOptions == null )
        {
            selectedSpecialOptions = new ArrayList<>();
        }
        orderRequest.setSpecial_requests( selectedSpecialOptions );

        // Insurance selection rules match fillPreOrderRequest, so a pre-order and an order built
        // from the same form carry the same insurance_info.
        if ( insurance != null && insurancePerson != null
                && switchInsurance.isChecked() )
        {
            HotelCreateOrderRequest.InsuranceInfo ins = new HotelCreateOrderRequest.InsuranceInfo();
            ins.setCategory_code( insurance.getCategory_code() );
            ins.setUnit_price( insurance.getUnit_price() );
            List<String> people = new ArrayList<>();
            people.add( insurancePerson.getId() );
            ins.setPassenger_ids( people );

            List<HotelCreateOrderRequest.InsuranceInfo> list = new ArrayList<>();
            list.add( ins );
            orderRequest.setInsurance_info( list );
        } else
        {
            orderRequest.setInsurance_info( null );
        }

        // Nightly price grids are rebuilt from the plan's price list. Any nightly prices that
        // applyPriceChange wrote into planItem are picked up here.
        double[][] prices = new double[detailRequest.getDayCount()][roomCount];
        for ( int i = 0; i < detailRequest.getDayCount(); i++ )
        {
            for ( int j = 0; j < roomCount; j++ )
            {
                prices[i][j] = planItem.getPrice().getPrice_list().get( i ).getSettlement_price();
            }
        }
        double[][] dprices = new double[detailRequest.getDayCount()][roomCount];
        for ( int i = 0; i < detailRequest.getDayCount(); i++ )
        {
            for ( int j = 0; j < roomCount; j++ )
            {
                dprices[i][j] = planItem.getPrice().getPrice_list().get( i ).getPrice();
            }
        }

        orderRequest.setPer_room_night_prices( prices );
        orderRequest.setPer_room_night_prices_raw( dprices );
    }

    /**
     * 验证下单时信息填写是否符合规范
     *
     * @return true为可下单
     */
    private boolean validateGuests()
    {
        // Checks run in order, and the first failure shows a toast or dialog and returns false.
        // The order is: the contact phone is present and valid, every guest has a name, the row
        // count equals roomCount, any guest phone given is valid, and every name passes
        // checkPrivateName.
        boolean res = true;
        // The adapter's rows replace guests, so later fills send exactly what was typed into the
        // rows.
        orderRequest.setGuests( guestAdapter.getData() );
        String contactPhone = textContactName.getText().toString().trim();

        guests = new ArrayList<>();

        if ( orderRequest.getGuests() != null )
        {
            guests = orderRequest.getGuests();
        }
        if ( StringUtil.isEmpty( contactPhone ) )
        {
            ToastUtil.show( this, "请填写联系手机" );
            res = false;
        } else if ( !StringUtil.isPhoneNumberValid( contactPhone ) )
        {
            ToastUtil.show( this, "请填写正确的联系手机" );
            res = false;

        } else if ( guests != null )
        {

            for ( HotelCreateOrderRequest.GuestsBean guest : guests )
            {
                if ( StringUtil.isEmpty( guest.getName() ) )
                {
                    ToastUtil.show( this, "请填写入住人姓名" );
                    res = false;
                    return res;
                }
            }

            // One guest row per room is required. For example, roomCount 2 with a single row fails
            // here.
            if ( orderRequest.getGuests().size() != roomCount )
            {
                ToastUtil.show( this, "每间房都需要一个入住人" );
                return false;
            }

            for ( HotelCreateOrderRequest.GuestsBean guest : guests )
            {
                if ( StringUtil.isEmpty( guest.getName() ) )
                {
                    ToastUtil.show( this, "请填写入住人姓名" );
                    res = false;
                    return res;
                }

                // A guest phone is optional. Only a non-empty one is checked for validity.
                if ( !StringUtil.isEmpty( guest.getPhone_no() ) )
                {
                    if ( !StringUtil.isPhoneNumberValid( guest.getPhone_no() ) )
                    {
                        ToastUtil.show( this, "请填写正确的入住人手机" );
                        return false;
                    }
                }

                int error = StringUtil
                        .checkPrivateName( guest.getName() );
                // Codes 1, 2, 3 and 111 each show their own dialog. Any other non-zero code fails
                // without a dialog.
                if ( error != 0 )
                {
                    switch ( error )
                    {
                        case 1:
                            DialogUtil

                                    .build1BtnTitleUnregularDialog( this, "入住人姓名不能含有标点符号",
                                            "  提示：少数民族姓名中 · 不用输入 ",
                                            "知道了", true, null ).show();

                            break;
                        case 2:
                            DialogUtil

                                    .build1BtnTitleUnregularDialog( this, "入住人姓名含有不支持的标点符号",
                                            "  提示：\n 1.英文名Given name和Surname用/分隔 \n 2.英文名中的标点符号用空格替代", "知道了",
                                            true, null ).show();

                            break;
                        case 3:
                            DialogUtil.build1BtnDialog( this, "入住人姓名不能同时含有中英文", "知道了", true,
                                    null ).show();
                            break;

                        case 111:
                            DialogUtil.build1BtnDialog( this, "入住人姓名不能含有数字", "知道了", true,
                                    null ).show();
                            break;
                    }
                    return false;
                }


            }
        } else
        {
            ToastUtil.show( this, "请填写入住人姓名" );
            res = false;

        }

        return res;
    }

    /**
     * 北京时间当天0-6点入住时，提示常规入住时间并可联系客服预订
     */
    private void checkEarlyArrivalDialog()
    {
        // The hour and date are taken in the GMT+8 zone, not the device zone. DateUtil's date
        // string must match the format of detailRequest.getBegin() for the comparison to hit.
        Calendar cal = Calendar.getInstance( TimeZone.getTimeZone( "GMT+8:00" ) );

        int hour = cal.get( Calendar.HOUR_OF_DAY );

        String today = DateUtil.getYYYY_MM_ddString( cal );

        // Shown only on the check-in day when the hour is 0 to 6 inclusive. At 05:30 the dialog
        // appears; at 07:00 it does not. "Continue" keeps the screen, "reselect" closes it and the
        // third button opens the service dialog.
        if ( DateUtil.getYYYY_MM_ddString( cal ).equals( detailRequest.getBegin() )
                && hour >= 0 && hour <= 6 )
        {
            DialogUtil.build3BtnDialog( this, "此单常规入住时间为" + today + "日14:00以后，如需06:00前入住，请联系客服预订。", "继续提交",
                    "重新选择", "联系客服", true, new DialogUtil.DialogListener3Btn()
                    {
                        @Override
                        public void onBtn1Click( View view )
                        {

                        }

                        @Override
                        public void onBtn2Click( View view )
                        {
                            finish();
                        }

                        @Override
                        public void onBtn3Click( View view )
                        {
                            DialogUtil.showServiceDialog( HotelPrivateWriteOrderActivity.this );
                        }
                    } ).show();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs after any onActivityResult, so edits made on child screens are shown on return.
        refreshPassengerList();
    }

    /**
     * Rebuilds llPassengers from scratch whenever passengersChanged is set. The flag is left set,
     * so later onResume calls rebuild again until onActivityResult clears it.
     */
    private void refreshPassengerList()
    {
        if ( passengersChanged )
        {
            llPassengers.removeAllViews();

            PassengerAdapter adapter =
                    new PassengerAdapter( this, passengers,
                            Constants.TravelerRole.HOTEL, null );
            adapter.setArrowListener( new PassengerAdapter.OnArrowClickListener()
            {
                @Override
                public void onArrowClick( PassengerResponse passenger )
                {
                    openEditCompanion( passenger );
                }
            } );
            adapter.setDeleteListener( new PassengerAdapter.OnDeleteClickListener()
            {
                @Override
                public void onDeleteClick( PassengerResponse passenger )
                {
                    // Deleting sets the flag and rebuilds at once, so the row disappears without
                    // waiting for onResume.
                    passengers.remove( passenger );
                    passengersChanged = true;
                    refreshPassengerList();
                }
            } );
            int count = adapter.getCount();
            for ( int i = 0; i < count; i++ )
            {
                // Each row is a fresh adapter view added straight to the LinearLayout, in adapter
                // order.
                View item = adapter.getView( i, null, null );

                llPassengers.addView( item, i );
            }
            // The add-self entry is visible only when no passengers remain.
            setAddSelfVisible( ListUtil.isEmpty( passengers ) );
        }
    }

    /**
     * The edited passenger comes back with request code 100 and is merged by mergeCompanion.
     */
    private void openEditCompanion( PassengerResponse selectedPassenger )
    {
        Intent i = EditCompanionActivity.newIntent( this, true,
                921, Constants.TravelerRole.HOTEL,
                selectedPassenger, null, false );
        startActivityForResult( i, 100 );
    }

    /**
     * Matches by id, ignoring case. A match has its name, id number and id type copied in place; a
     * new passenger is appended. A null result changes nothing.
     */
    private void mergeCompanion( PassengerResponse selectedPassenger )
    {
        if ( selectedPassenger != null )
        {
            passengersChanged = true;
            PassengerResponse sp = null;
            for ( PassengerResponse p : passengers )
            {
                if ( p.getId().equalsIgnoreCase( selectedPassenger.getId() ) )
                {
                    sp = p;
                    break;
                }
            }
            if ( sp == null )
            {
                passengers.add( selectedPassenger );
            } else
            {
                sp.setName( selectedPassenger.getName() );
                sp.setId_number( selectedPassenger.getId_number() );
                sp.setId_type( selectedPassenger.getId_type() );
            }
        }
    }

    /**
     * Current passengers are passed as preselected, along with roomCount. The result with request
     * code 103 replaces the whole list.
     */
    private void openCompanionSelector()
    {
        Intent i = SelectCompanionActivity
                .createIntent( this, Constants.TravelerRole.HOTEL, roomCount,
                        passengers, false, false );

        startActivityForResult( i, 103 );
    }

    /**
     * A single chosen passenger replaces the whole list and is drawn at once.
     */
    @Override
    protected void onPassengerSelected( PassengerResponse selectedPassenger )
    {
        List<PassengerResponse> selectedPassengers = new ArrayList<>();
        selectedPassengers.add( selectedPassenger );

        passengersChanged = true;
        passengers.clear();
        passengers.addAll( selectedPassengers );

        refreshPassengerList();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Guarded so that a second onDestroy call or an earlier unregister does not throw.
        if ( EventBus.getDefault().isRegistered( this ) )
        {
            EventBus.getDefault().unregister( this );
        }
    }


    /**
     * Shows the refresh indicator and sends orderRequest for pricing. A success updates the total
     * and the charges list; a failure with a body is routed through handleOrderError, and one
     * without a body shows the message as a toast.
     */
    private void requestPreOrder()
    {
        startRefresh();
        ApiRequestFactory.prePrivateHotelOrder( this, orderRequest, new ApiRequestListener()
        {
            @Override
            public void onSuccess( Object object )
            {
                handlePreOrderLoaded( (PreHotelOrderResult) object );
            }


            public void handlePreOrderLoaded( PreHotelOrderResult object )
            {
                stopRefresh();

                PreHotelOrderResult result = object;

                // The displayed total is the server's settled total, not the locally computed
                // totalPrice.
                double price = result.getTotal_settlement_price();

                textTotalPriceAfterDiscount.setText( PriceFormatUtil.twoDecimalFormat( price ) );

                llDetailsChargesList.setTotalPrice( price );
                llDetailsChargesList.setCoupon( null );

                // Charges details are refreshed before the room count is stamped on the nightly
                // prices passed to the charges view.
                updateChargesDetails();
                applyRoomCountToPrices( roomCount );


            }

            @Override
            public void onFailure( long statusCode, String msg, String rawJsonResponse )
            {
                stopRefresh();
                if ( rawJsonResponse != null )
                {
                    // The error body is parsed as HotelErrorResult, and its msg_info is
                    // dereferenced at once.
                    HotelErrorResult result = JSON
                            .parseObject( rawJsonResponse, HotelErrorResult.class );
                    handleOrderError( (int) statusCode, result.getErr_category(),
                            result.getMsg_info().getTitle(),
                            result.getMsg_info().getMsg(), result );
                } else
                {
                    ToastUtil.show( HotelPrivateWriteOrderActivity.this.getBaseContext(), msg );
                }
            }

            @Override
            public void onFinish()
            {
                stopRefresh();

            }
        } );
    }

    /**
     * Maps pre-order error categories to dialogs. Categories 151035, 151090 and 151094 show
     * nothing, and any unknown category shows the message as a toast.
     */
    private void handleOrderError( int httpCode, int errCategory, String title, String msg,
            HotelErrorResult result )
    {
        switch ( errCategory )
        {
            case 151010:
                showConflictDialog( httpCode, title, msg );
                break;
            case 151015:
                showRetryDialog( httpCode, title, msg );
                break;
            case 151020:

                // True when more than one price entry changed. With 3 changed nights it is true;
                // with 1 it is false.
                final boolean pricelistchanged =
                        result.getMsg_data().getChange_price_list().size() > 1;

                // The new prices are written into orderRequest and planItem before the dialog, so
                // a re-price started from its negative button uses them.
                applyPriceChange( result );

                DialogUtil.buildHotelPriceChangeDialog( HotelPrivateWriteOrderActivity.this, result,
                        result.getMsg_data().getOld_settlement_price_avg(),
                        result.getMsg_data().getNew_settlement_price_avg(),
                        result.getMsg_data().getOld_insurance_price(),
                        result.getMsg_data().getNew_insurance_price(),
                        result.getMsg_data().getNew_total_settlement_price_show(), pricelistchanged,
                        false, new DialogUtil.DialogListener2Btn()
                        {
                            @Override
                            public void onPositiveClick( View view )
                            {

                            }

                            @Override
                            public void onNegativeClick( View view )
                            {
                                requestPreOrder();
                            }
                        } ).show();
                break;
            case 151025:
                showRetryDialog( httpCode, title, msg );
                break;
            case 151030:
                showAcknowledgeDialog( httpCode, title, msg );
                break;
            case 151035:
            case 151090:
            case 151094:
                break;
            case 151091:
                showAcknowledgeDialog( httpCode, title, msg );
                break;
            case 151092:
                showConfirmDialog( httpCode, title, msg );
                break;
            case 151093:
                showReselectDialog( httpCode, title, msg );
                break;
            default:
                ToastUtil.show( HotelPrivateWriteOrderActivity.this.getBaseContext(), msg );
                break;
        }
    }


    /**
     * Copies the server's new totals into orderRequest. The insurance unit price is updated only
     * when the new price is non-zero and the request carries insurance.
     */
    private void applyPriceChange(
            HotelErrorResult result )
    {
        orderRequest.setTotal_price( result.getMsg_data().getNew_total_price() );
        orderRequest
                .setTotal_settlement_price( result.getMsg_data().getNew_total_settlement_price() );

        if ( result.getMsg_data().getNew_insurance_price() != 0.0 )
        {
            if ( !ListUtil.isEmpty( orderRequest.getInsurance_info() ) )
            {
                orderRequest.getInsurance_info().get( 0 )
                        .setUnit_price( result.getMsg_data().getNew_insurance_price() );
            }
        }


        // Each entry of all_price_list overwrites the matching planItem night, so the plan's price
        // list must be at least as long. Later fills and the charges view read these new values.
        for ( int i = 0; i < result.getMsg_data().getAll_price_list().size(); i++ )
        {
            HotelErrorResult.MsgDataBean.AllPriceListBean oldPrice =
                    result.getMsg_data().getAll_price_list().get( i );
            planItem.getPrice().getPrice_list().get( i ).setDate( oldPrice.getDate() );
            planItem.getPrice().getPrice_list().get( i ).setPrice( oldPrice.getPrice() );
            planItem.getPrice().getPrice_list().get( i )
                    .setSettlement_price( oldPrice.getSettlement_price() );

        }
        //重新设置间夜价格
        double[][] prices =
                new double[result.getMsg_data().getAll_price_list().size()][orderRequest
                        .getRoom_count()];
        // The grid is sized by the server's night count and the room count already on the request.
        // For 2 nights and 2 rooms at 310 and 330, it becomes [[310,310],[330,330]].
        for ( int i = 0; i < result.getMsg_data().getAll_price_list().size(); i++ )
        {
            for ( int j = 0; j < orderRequest.getRoom_count(); j++ )
            {
                prices[i][j] = planItem.getPrice().getPrice_list().get( i ).getSettlement_price();
            }
        }
        double[][] dprices =
                new double[result.getMsg_data().getAll_price_list().size()][orderRequest
                        .getRoom_count()];
        for ( int i = 0; i < result.getMsg_data().getAll_price_list().size(); i++ )
        {
            for ( int j = 0; j < orderRequest.getRoom_count(); j++ )
            {
                dprices[i][j] = planItem.getPrice().getPrice_list().get( i ).getPrice();
            }
        }
        orderRequest.setPer_room_night_prices( prices );
        orderRequest.setPer_room_night_prices_raw( dprices );

    }

    /**
     * Message text is the HTTP code in brackets followed by the message, for example "[400]" plus
     * the text. Its negative button broadcasts and closes the screen.
     */
    private void showConflictDialog( int httpCode, String title, String msg )
    {
        DialogUtil.build2BtnTitleDialog( this,
                title, "[" + httpCode + "]" + msg, "取消", "去选择", false,
                new DialogUtil.DialogListener2Btn()
                {
                    @Override
                    public void onPositiveClick( View view )
                    {

                    }

                    @Override
                    public void onNegativeClick( View view )
                    {
                        notifyAndFinish();
                    }
                } )
                .show();
    }

    /**
     * Its single button broadcasts OrgPlaceholder and closes the screen.
     */
    private void showRetryDialog( int httpCode, String title, String msg )
    {
        DialogUtil.build1BtnTitleDialog( this,
                title, "[" + httpCode + "]" + msg, "去选择", false,
                new DialogUtil.DialogListener1Btn()
                {
                    @Override
                    public void onPositiveClick( View view )
                    {
                        notifyAndFinish();
                    }
                } )
                .show();
    }

    /**
     * Its single button has no action of its own.
     */
    private void showAcknowledgeDialog( int httpCode, String title, String msg )
    {
        DialogUtil.build1BtnTitleDialog( this,
                title, "[" + httpCode + "]" + msg, "知道了", false,
                new DialogUtil.DialogListener1Btn()
                {
                    @Override
                    public void onPositiveClick( View view )
                    {

                    }
                } )
                .show();
    }

    /**
     * Its single button broadcasts OrgPlaceholder and closes the screen.
     */
    private void showConfirmDialog( int httpCode, String title, String msg )
    {
        DialogUtil.build1BtnTitleDialog( this, title,
                "[" + httpCode + "]" + msg, "确定", false, new DialogUtil.DialogListener1Btn()
                {
                    @Override
                    public void onPositiveClick( View view )
                    {
                        notifyAndFinish();
                    }
                } )
                .show();
    }

    /**
     * Its single button broadcasts OrgPlaceholder and closes the screen.
     */
    private void showFillInDialog( int httpCode, String title, String msg )
    {
        DialogUtil.build1BtnTitleDialog( this, title,
                "[" + httpCode + "]" + msg, "去填写", false, new DialogUtil.DialogListener1Btn()
                {
                    @Override
                    public void onPositiveClick( View view )
                    {
                        notifyAndFinish();
                    }
                } )
                .show();
    }

    /**
     * Uses the overload that takes a separate sub-message; the bracketed code and message come
     * after it. Its button has no action of its own.
     */
    private void showSubMessageDialog( int httpCode, String title, String msg, String subMsg )
    {
        DialogUtil.build1BtnTitleDialog( this,
                title, subMsg,
                "[" + httpCode + "]" + msg, "去填写", false, new DialogUtil.DialogListener1Btn()
                {
                    @Override
                    public void onPositiveClick( View view )
                    {

                    }
                } )
                .show();
    }

    /**
     * Its single button broadcasts OrgPlaceholder and closes the screen.
     */
    private void showReselectDialog( int httpCode, String title, String msg )
    {
        DialogUtil.build1BtnTitleDialog( this,
                title, "[" + httpCode + "]" + msg, "去选择", false, new DialogUtil.DialogListener1Btn()
                {
                    @Override
                    public void onPositiveClick( View view )
                    {
                        notifyAndFinish();
                    }
                } )
                .show();
    }

    /**
     * With ThreadMode.POSTING the event is delivered synchronously on the posting thread, so this
     * screen's own onMessage and any other registered OrgPlaceholder subscribers run before
     * finish() below.
     */
    private void notifyAndFinish()
    {
        EventBus.getDefault().post( new OrgPlaceholder() );
        finish();
    }

    /**
     * Closes this screen on any OrgPlaceholder post, including one from another instance of this
     * screen.
     */
    @Subscribe( threadMode = ThreadMode.POSTING )
    public void onMessage( OrgPlaceholder msg )
    {
        finish();
    }

    private void updateChargesDetails()
    {

        // The charges view gets the night count and the confirmed room count.
        llDetailsChargesList.setPriceInfo( detailRequest.getDayCount(), roomCount );

        // The first insurance entry's unit price is passed as text, or null when the request
        // carries no insurance.
        if ( orderRequest.getInsurance_info() != null && !orderRequest.getInsurance_info()
                .isEmpty() )
        {
            llDetailsChargesList
                    .setCancellationRisk( String.valueOf(
                            orderRequest.getInsurance_info().get( 0 ).getUnit_price() ) );
        } else
        {
            llDetailsChargesList.setCancellationRisk( null );
        }

    }

    /**
     * Stamps the room count on every nightly price item of planItem, then hands the list and the
     * breakfast text to the charges view.
     */
    private void applyRoomCountToPrices( int roomCount )
    {
        List<HotelRoomPlanItem.PriceBean.PriceListBean> priceList =
                planItem.getPrice().getPrice_list();
        for ( HotelRoomPlanItem.PriceBean.PriceListBean priceItem : priceList )
        {
            priceItem.setRoomCount( roomCount );
        }
        llDetailsChargesList.setPriceList( priceList );
        llDetailsChargesList.setBreakFast( planItem.getBreakfast() );
    }

    /**
     * Disables the submit button and shows the refresh indicator until onFinish. The exceeded flag
     * and the adapter's guest rows are set on the reused request before sending.
     */
    private void submitOrder( final boolean exceeded )
    {
        startRefresh();
        btnHotelCreateOrder.setText( "请稍后..." );
        btnHotelCreateOrder.setEnabled( false );

        orderRequest.setExceeded( exceeded );
        orderRequest.setGuests( guestAdapter.getData() );

        ApiRequestFactory.createHotelOrder( this, 2, orderRequest, new ApiRequestListener()
        {
            @Override
            public void onSuccess( Object object )
            {
                onOrderCreated( (HotelCreateOrderResult) object );
            }

            public void onOrderCreated( HotelCreateOrderResult object )
            {
                createOrderResult = object;

                // The cashier screen receives the hotel product code and the new order id; this
                // screen stays open behind it.
                startActivity( PrivateCashierV2Activity
                        .newIntent( HotelPrivateWriteOrderActivity.this,
                                Constants.ProductType.HOTEL.getCode(), object
                                        .getOrder_id() ) );
            }

            @Override
            public void onFailure( long statusCode, String msg, String rawJsonResponse )
            {
                // Status -5 means the body is a list of conflicting bookings. Confirming the
                // dialog sets resubmit and sends again; that flag stays set on the reused request
                // for later submits.
                if ( statusCode == -5L )
                { //弹框是否继续预订（存在冲突订单）
                    final List<DoubleBookingInfo> doubleBookingInfo =
                            JSON.parseArray( rawJsonResponse, DoubleBookingInfo.class );
                    DialogUtil.showDoubleBookingDialog( HotelPrivateWriteOrderActivity.this, msg,
                            doubleBookingInfo,
                            Constants.ProductType.HOTEL,
                            new BaseLayoutDialog.DialogButtonListener()
                            {
                                @Override
                                public void onOkClicked()
                                {
                                    orderRequest.setResubmit( true );
                                    submitOrder( orderRequest.isExceeded() );
                                }

                                @Override
                                public void onCancelClicked()
                                {

                                }
                            } );


                } else
                {
                    // Any other status shows the message as a toast, and a category dialog may
                    // still follow below.
                    ToastUtil.show( HotelPrivateWriteOrderActivity.this.getBaseContext(), msg );
                }

                // These defaults stay in place when there is no body or parsing fails. errCategory
                // then stays 0 and no branch below matches.
                HotelErrorResult result = null;
                int errCategory = 0;
                String title = "", msgButton = "", subMessage = "";
                if ( rawJsonResponse != null )
                {

                    try
                    {

                        result = JSON.parseObject( rawJsonResponse, HotelErrorResult.class );
                        errCategory = result.getErr_category();
                        title = result.getMsg_info().getTitle();
                        msgButton = result.getMsg_info().getMsg();
                        subMessage = result.getMsg_info().getSub_msg();
                    } catch ( Exception e )
                    {
                        subMessage = "";
                    }
                }

                // Categories for order creation mirror the pre-order ones but map differently.
                // 152035 shows the sub-message dialog, 152092 the fill-in dialog, 152093 the
                // confirm dialog and 152094 the reselect dialog.
                if ( errCategory == 152010 )
                {
                    showConflictDialog( (int) statusCode, title, msgButton );
                } else if ( errCategory == 152015 )
                {
                    showRetryDialog( (int) statusCode, title, msgButton );
                } else if ( errCategory == 152020 )
                {
                    // Handled like the pre-order price change, except that the negative button
                    // sets keep_order and submits again instead of re-pricing.
                    final boolean pricelistchanged =
                            result.getMsg_data().getChange_price_list().size() > 1;
                    applyPriceChange( result );
                    DialogUtil.buildHotelPriceChangeDialog( HotelPrivateWriteOrderActivity.this, result,
                            result.getMsg_data().getOld_settlement_price_avg(),
                            result.getMsg_data().getNew_settlement_price_avg(),
                            result.getMsg_data().getOld_insurance_price(),
                            result.getMsg_data().getNew_insurance_price(),
                            result.getMsg_data().getNew_total_settlement_price_show(), pricelistchanged,
                            false, new DialogUtil.DialogListener2Btn()
                            {
                                @Override
                                public void onPositiveClick( View view )
                                {

                                }

                                @Override
                                public void onNegativeClick( View view )
                                {
                                    orderRequest.setKeep_order( true );
                                    submitOrder( orderRequest.isExceeded() );

                                }
                            } ).show();
                } else if ( errCategory == 152025 )
                {
                    showRetryDialog( (int) statusCode, title, msgButton );
                } else if ( errCategory == 152030 )
                {
                    showAcknowledgeDialog( (int) statusCode, title, msgButton );
                } else if ( errCategory == 152035 )
                {
                    showSubMessageDialog( (int) statusCode, title, msgButton, subMessage );
                } else if ( errCategory == 152091 )
                {
                    showAcknowledgeDialog( (int) statusCode, title, msgButton );
                } else if ( errCategory == 152092 )
                {
                    showFillInDialog( (int) statusCode, title, msgButton );
                } else if ( errCategory == 152093 )
                {
                    showConfirmDialog( (int) statusCode, title, msgButton );
                } else if ( errCategory == 152094 )
                {
                    showReselectDialog( (int) statusCode, title, msgButton );
                }

            }

            @Override
            public void onFinish()
            {
                // Runs after success or failure and restores the button so it can be pressed
                // again.
                btnHotelCreateOrder.setEnabled( true );
                btnHotelCreateOrder.setText( "提交订单" );
                stopRefresh();
            }
        } );

    }

    /**
     * Fills the basic request fields first, because the lookup sends orderRequest. A failure is
     * only logged, leaving ll_special with its layout visibility and the support flags false.
     */
    private void loadSpecialRequests()
    {
        fillBasicOrderRequest();

        ApiRequestFactory.getHotelSpecial( this, orderRequest, new ApiRequestListener()
        {
            @Override
            public void onSuccess( Object object )
            {
                onSpecialLoaded( (HotelSpecialBean) object );
            }

            public void onSpecialLoaded( HotelSpecialBean object )
            {
                specialBean = object;
                supportsTextRemark = object.isReceiveTextRemark();
                supportsSpecialInvoice = object.isIsSupportSpecialInvoice();
                // Every category gets a selected "no requirement" option with code "-1". When the
                // server sends no categories, a single category holding only that option is built.
                // Otherwise the option is put first in each category's list.
                if ( ListUtil.isEmpty( specialBean.getSpecialRequestOptions() ) )
                {
                    ArrayList<HotelSpecialBean.SpecialRequestOptionsBean> specialList =
                            new ArrayList<>();
                    ArrayList<HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean> optionList =
                            new ArrayList<>();
                    HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean bean =
                            new HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean();
                    HotelSpecialBean.SpecialRequestOptionsBean listBean =
                            new HotelSpecialBean.SpecialRequestOptionsBean();
                    bean.setSelect( true );
                    bean.setCodeContext( "无要求" );
                    bean.setRequestCode( "-1" );
                    optionList.add( bean );
                    listBean.setOptionList( optionList );
                    specialList.add( listBean );
                    specialBean.setSpecialRequestOptions( specialList );
                } else
                {
                    for ( int i = 0;
                          i < specialBean.getSpecialRequestOptions().size(); i++ )
                    {
                        HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean bean =
                                new HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean();
                        bean.setSelect( true );
                        bean.setCodeContext( "无要求" );
                        bean.setRequestCode( "-1" );
                        specialBean.getSpecialRequestOptions().get( i ).getOptionList().add( 0,
                                bean );
                    }
                }


                // The special-request row is shown when either special invoices or text remarks
                // are supported.
                if ( !object.isIsSupportSpecialInvoice() && !object.isReceiveTextRemark() )
                {
                    //不支持特殊要求
                    ll_special.setVisibility( View.GONE );
                } else
                {
                    ll_special.setVisibility( View.VISIBLE );
                }
            }

            @Override
            public void onFailure( long statusCode, String msg, String rawJsonResponse )
            {

                Log.d( "dev", statusCode + msg + rawJsonResponse );
            }

            @Override
            public void onFinish()
            {

            }
        } );
    }

    /**
     * ContactUtil returns the contact name and its phone numbers, or null. A null result on one
     * device brand below Android M offers the app settings screen; otherwise a toast asks for
     * manual entry.
     */
    private void handleContactPick( Pair<String, List<String>> response )
    {
        if ( response == null )
        {
            if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.M &&
                    Build.BRAND.equalsIgnoreCase( "Meizu" ) )
            {

                DialogUtil.build2BtnDialog(
                        this, "您未开启示例应用的读取联系人权限，请点击权限管理，允许读取联系人权限（不开启可能无法从通讯录中获取联系人）",
                        "去开启", "取消", true,
                        new DialogUtil.DialogListener2Btn()
                        {
                            @Override
                            public void onPositiveClick( View view )
                            {
                                openAppSettings();
                            }

                            @Override
                            public void onNegativeClick( View view )
                            {

                            }
                        } ).show();
                return;
            }

            ToastUtil.show( this, "未取得可用手机号,请手动输入" );
            return;
        }

        String userName = response.first;
        // A one-element array lets the anonymous dialog listener write the chosen number, since
        // locals captured by inner classes must be effectively final.
        final String[] selectedMobile = new String[1];
        final List<String> mobiles =
                response.second;
        if ( mobiles.isEmpty() )
        {
            ToastUtil.show( this, "未取得可用手机号,请手动输入" );
            selectedMobile[0] = "";
        }
        else if ( mobiles.size() == 1 )
        {
            // Only the digits are kept via StringUtil.getNumbers before the number fills the
            // field.
            selectedMobile[0] = StringUtil.getNumbers( mobiles
                    .get( 0 ) );
            phoneValid = isPhoneLengthValid( selectedMobile[0] );
            textContactName.setText( selectedMobile[0] );
        } else
        {
            // Several numbers show a choice dialog, and the tapped entry fills the field the same
            // way.
            showPhoneChoices( userName, selectedMobile, mobiles );
        }
    }

    private boolean phoneValid = false;

    private void showPhoneChoices( String userName, final String[] selectedMobile,
            final List<String> mobiles )
    {

        DialogUtil
                .showPossibleOptions( this, "请选择手机号码", mobiles, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick( DialogInterface dialogInterface, int i )
                    {
                        selectedMobile[0] = StringUtil
                                .getNumbers( mobiles.get( i ) );
                        phoneValid = isPhoneLengthValid( selectedMobile[0] );
                        textContactName.setText( selectedMobile[0] );
                    }
                } );

    }

    /**
     * True only for exactly 11 characters after trimming. An 11-digit string passes and a 10-digit
     * one fails.
     */
    private boolean isPhoneLengthValid( String phone )
    {
        return phone.trim().length() == 11;
    }

    /**
     * Opens the system details page for this package in a new task, so the user can grant the
     * contacts permission.
     */
    private void openAppSettings()
    {
        Intent intent = new Intent();
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        intent.setAction( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );
        intent.setData( Uri.fromParts( "package", getPackageName(), null ) );
        startActivity( intent );
    }


    /**
     * Must run while roomCount still holds the old count. Going from 3 rooms to 1 removes the last
     * two rows; going from 1 to 3 appends two blank rows. Text already typed into the remaining
     * rows is kept.
     */
    private void adjustGuestCount()
    {
        if ( roomCount > selectedRoomCount )
        {
            //如果比原选择的房间数少，减掉多余的guest
            int adjust = roomCount - selectedRoomCount;

            for ( int i = 0; i < adjust; i++ )
            {
                guestAdapter.remove( guestAdapter.getData().size() - 1 );
            }

        } else if ( roomCount < selectedRoomCount )
        {
            //如果比原选择的房间数多，加上list
            int adjust = selectedRoomCount - roomCount;
            List<HotelCreateOrderRequest.GuestsBean> list = new ArrayList<>();
            for ( int i = 0; i < adjust; i++ )
            {
                HotelCreateOrderRequest.GuestsBean guest = new HotelCreateOrderRequest
                        .GuestsBean();
                list.add( guest );
            }
            guestAdapter.addData( list );
            guestAdapter.notifyDataSetChanged();
        }

    }


}
