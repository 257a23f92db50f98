/*
 * Hosts the app's home screen: a four-page pager (service, wallet, order, mine) whose bottom tab
 * icons and labels cross-fade while the user swipes, plus a create-approval panel toggled by
 * events and clicks. On every resume, the current Intent is routed to a detail, list or search
 * screen, based on push extras or a PushSkipType extra. The Intent is then replaced with an empty
 * one so the same route is not replayed. currentPageIndex, written by the page listener, is shared
 * by the fade logic and the wallet tab click. onCreate must bind views before building fragments,
 * adapter and pager, since each step uses the previous one's result.
 */
package com.talnelia.fenbeitong.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.app.ActivityHolder;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.Index.ApprovalFragment;
import com.talnelia.fenbeitong.ui.Index.MineFragment;
import com.talnelia.fenbeitong.ui.Index.ServiceFragment;
import com.talnelia.fenbeitong.ui.Index.WalletFragment;
import com.talnelia.fenbeitong.ui.Index.adapter.IndexFragAdapter;
import com.talnelia.fenbeitong.ui.Index.model.IndexRefresh;
import com.talnelia.fenbeitong.ui.MsgCenter.activity.MsgCenterActivity;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketSearchActivity;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.MidTravelApprovalDetailActivityNew;
import com.talnelia.fenbeitong.ui.approval.MyApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalListActivity;
import com.talnelia.fenbeitong.ui.approval.PurchaseApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.card.CardOrderDetailActivity;
import com.talnelia.fenbeitong.ui.citylist.CityListData;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchActivity;
import com.talnelia.fenbeitong.ui.meals.MealWaitingCheckAliPayActivity;
import com.talnelia.fenbeitong.ui.meals.RestaurantListActivity;
import com.talnelia.fenbeitong.ui.order.AirlineOrderActivity;
import com.talnelia.fenbeitong.ui.order.BemoreOrderActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.DiningOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.DiningOrderListActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.MovieOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.OrderHomeFragmentV2;
import com.talnelia.fenbeitong.ui.order.PurchaseAftermarketOrderListActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderActivity;
import com.talnelia.fenbeitong.ui.order.TakeawayOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.ui.organization.select.ShowCreateApprovalEvent;
import com.talnelia.fenbeitong.ui.train.TrainActivity;
import com.talnelia.fenbeitong.ui.wallet.ConsumeBillDetailActivity;
import com.talnelia.fenbeitong.ui.wallet.FenBeiTicketActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.CustomViewPager;
import com.talnelia.fenbeitong.view.StringUtil;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Built once in the constructor so the very same object can later be passed to unbindService.
     * Android matches an unbind against the exact connection instance used to bind.
     */
    private ServiceConnection serviceConnection;
    /**
     * Tracks whether a binding is live. MessengerServiceConnection sets and clears it, and
     * unbindPushService checks it first because unbindService throws for a connection that is not
     * registered.
     */
    private boolean serviceBound;
    private Messenger serviceMessenger;
    @Bind(R.id.viewpager_index)
    CustomViewPager viewpagerIndex;
    @Bind(R.id.img_service_bg)
    ImageView imgServiceBg;
    @Bind(R.id.img_service)
    ImageView imgService;
    @Bind(R.id.text_service_bg)
    TextView textServiceBg;
    @Bind(R.id.text_service)
    TextView textService;
    @Bind(R.id.img_order_bg)
    ImageView imgOrderBg;
    @Bind(R.id.img_order)
    ImageView imgOrder;
    @Bind(R.id.text_order_bg)
    TextView textOrderBg;
    @Bind(R.id.text_order)
    TextView textOrder;
    @Bind(R.id.img_mine_bg)
    ImageView imgMineBg;
    @Bind(R.id.img_mine)
    ImageView imgMine;
    @Bind(R.id.text_mine_bg)
    TextView textMineBg;
    @Bind(R.id.text_mine)
    TextView textMine;
    @Bind(R.id.img_approval_bg)
    ImageView imgApprovalBg;
    @Bind(R.id.img_approval)
    ImageView imgApproval;
    @Bind(R.id.text_approval_bg)
    TextView textApprovalBg;
    @Bind(R.id.text_approval)
    TextView textApproval;
    /**
     * Badge for the pending approval count, written only by updateApproveCount.
     */
    @Bind(R.id.tvWorkBenchNotifyCount)
    TextView tvWorkBenchNotifyCount;
    @Bind(R.id.img_wallet_bg)
    ImageView imgWalletBg;
    @Bind(R.id.img_wallet)
    ImageView imgWallet;
    @Bind(R.id.text_wallet_bg)
    TextView textWalletBg;
    @Bind(R.id.text_wallet)
    TextView textWallet;
    /**
     * Create-approval panel: ShowCreateApprovalEvent makes it visible and the
     * cancle_create_approval click sets it GONE.
     */
    @Bind(R.id.rl_create_approval)
    RelativeLayout rlCreateApproval;

    private IndexFragAdapter pagerAdapter;
    private PushAgent pushAgent;
    /**
     * Pager pages in order: 0 service, 1 wallet, 2 order, 3 mine. iconViews and textViews use the
     * same indexes, so changing this list means changing those arrays and every numeric tab index
     * in this class.
     */
    private List<Fragment> fragments;
    private Fragment serviceFragment;
    private Fragment approvalFragment;
    private Fragment mineFragment;
    private Fragment walletFragment;
    private Fragment orderFragment;
    private ImageView[] iconViews;
    private TextView[] textViews;
    /**
     * Index of the page last reported by onPageSelected, starting at 0. onPageScrolled combines it
     * with the scroll position to pick which tab pair to fade, and the wallet click reads it
     * before switching.
     */
    private int currentPageIndex;
    /**
     * Static, so the back-press exit window is shared by every instance of this activity. The
     * first back press sets it and a timer thread clears it 1500 ms later.
     */
    private static boolean exitPending = false;

    public MainActivity() {
        super();
        serviceConnection = new MessengerServiceConnection();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because the generated binder finds the views
        // in the inflated layout, and initViewPager below uses those views.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // initFragments creates pagerAdapter, which initViewPager installs, so these two calls
        // cannot be swapped.
        initFragments();
        initViewPager();
        // Either requests runtime permissions and leaves the city data refresh to
        // onRequestPermissionsResult, or refreshes city data at once.
        checkPermissionsAndLoadCity();
        // Stores the running version code as the guide version each time the activity is created.
        AppSettingsPrefs.getInstance().setGuideVersionCode(DeviceInfo.versionCode);
    }

    /**
     * Creates the page fragments and an adapter over the fragments list. The order of adds fixes
     * each page's pager index.
     */
    private void initFragments() {
        serviceFragment = new ServiceFragment();
        approvalFragment = new ApprovalFragment();
        mineFragment = new MineFragment();
        orderFragment = new OrderHomeFragmentV2();
        walletFragment = new WalletFragment();
        fragments = new ArrayList<>();
        fragments.add(serviceFragment);
        fragments.add(walletFragment);
        fragments.add(orderFragment);
        fragments.add(mineFragment);
        pagerAdapter = new IndexFragAdapter(getSupportFragmentManager(), fragments, null);
    }

    /**
     * Turns push or factory extras into one navigation action in four steps. It collects the known
     * string extras, then resolves a PushSkipType from the numeric ft code or from the skip_type
     * extra. It then starts the matching screen or switches tab. Finally it replaces the
     * activity's Intent so the next onResume does nothing.
     */
    private void handlePushIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        String pushType = null;
        String id = null;
        String orderType = "";
        String orderId = "";
        String type = "";
        String url = null;
        String setting_type = "";

        if (extras != null) {
            for (String key : extras.keySet()) {
                // Bundle.getString returns null when a key holds a non-String value, so a numeric
                // extra reads as null here. Keys not matched below are ignored.
                String value = extras.getString(key);
                if (key.equals("ft")) {
                    pushType = value;
                } else if (key.equals("id")) {
                    id = value;
                } else if (key.equals("myself")) {

                } else if (key.equals("url")) {
                    url = value;
                } else if (key.equals("view_type")) {
                    type = value;
                } else if (key.equals("order_id")) {
                    orderId = value;
                } else if (key.equals("order_type")) {
                    orderType = value;
                } else if (key.equals("setting_type")) {
                    setting_type = value;
                }
            }
        }
        // Null means no route. The 200 and 210 codes start their screens directly and leave it
        // null.
        PushSkipType pushSkipType = null;
        if (!StringUtil.isEmpty(pushType)) {
            // Codes at or above the number of enum constants (37) cannot be ordinals, so they are
            // handled as special codes. 100 picks a detail screen from order_type, 200 opens a
            // bill detail for id, 210 opens the ticket page, and any other such code does nothing.
            if (Integer.valueOf(pushType) >= PushSkipType.values().length) {
                if ("100".equals(pushType)) {
                    // For code 100 these are independent ifs, so an order_type other than 50, 124
                    // or 3 leaves pushSkipType null and no screen opens.
                    if ("50".equals(orderType)) {
                        pushSkipType = PushSkipType.TAKEAWAY_ORDER_DETAIL;
                    }
                    if ("124".equals(orderType)) {
                        pushSkipType = PushSkipType.MOVIE_ORDER_DETAIL;
                    }
                    if ("3".equals(orderType)) {
                        pushSkipType = PushSkipType.CAR_ORDER_DETAIL;
                    }
                } else {
                    if ("200".equals(pushType)) {
                        Intent billDetailIntent = ConsumeBillDetailActivity.newIntent(this, id);
                        startActivity(billDetailIntent);
                    } else if ("210".equals(pushType)) {
                        Intent fenBeiTicketIntent = new Intent(this, FenBeiTicketActivity.class);
                        startActivity(fenBeiTicketIntent);
                    }
                }
            } else {
                // Codes below 37 are used directly as ordinals. For example, ft "2" gives
                // values()[2], HOTEL_ORDER_DETAIL, and ft "0" gives APPROVAL_DETAIL_PUSH.
                pushSkipType = PushSkipType.values()[Integer.valueOf(pushType)];
                // Without a setting_type, order_type overrides the ordinal: order_type 30 forces
                // DINING_ORDER_DETAIL and 40 forces INTERNATIONAL_AIRLINE_DETAIL, whatever ft
                // said.
                if (StringUtil.isEmpty(setting_type)) {
                    if ("30".equals(orderType)) {
                        pushSkipType = PushSkipType.DINING_ORDER_DETAIL;
                    }
                    if ("40".equals(orderType)) {
                        pushSkipType = PushSkipType.INTERNATIONAL_AIRLINE_DETAIL;
                    }
                }
            }
        } else {
            // No ft extra means the Intent came from a factory or had no push extras.
            // createIntentWithOrder and createIntentForType store the enum as a Serializable.
            // createIntent and the empty Intent left by earlier routing store none, so the cast
            // gives null and nothing is routed.
            pushSkipType = (PushSkipType) intent.getSerializableExtra("skip_type");
        }
        if (pushSkipType != null) {
            switch (pushSkipType) {
                // setting_type chooses the approval family. 1 opens an approval detail, 2 routes
                // by view_type to an order detail or MidTravelApprovalDetailActivityNew, and 3
                // with order_type 20 opens a purchase approval. Where a tab code is passed,
                // view_type 1 maps to MYAPPLICATION, 2 to PENDINGAPPROVAL and anything else to
                // COPYTOME.
                case APPROVAL_DETAIL_PUSH:
                    if ("1".equals(setting_type)) {
                        if (type.equals(String.valueOf(1))) {
                            startActivity(MyApprovalDetailActivity.newIntent(this, id, Constants.ApplyListTab.MYAPPLICATION.getCode()));
                        } else if (type.equals(String.valueOf(2))) {
                            startActivity(MyApprovalDetailActivity.newIntent(this, id, Constants.ApplyListTab.PENDINGAPPROVAL.getCode()));
                        } else {
                            startActivity(MyApprovalDetailActivity.newIntent(this, id, Constants.ApplyListTab.COPYTOME.getCode()));
                        }
                    } else if ("2".equals(setting_type)) {
                        // With view_type 1 the detail screen is picked by order_type and orderId
                        // is passed instead of id. An unlisted order_type opens nothing.
                        if (type.equals(String.valueOf(1))) {
                            if (orderType.equals(String.valueOf(7))) {
                                startActivity(AirlineOrderActivity.newOrderIdIntent(this, orderId));
                            } else if (orderType.equals(String.valueOf(11))) {
                                startActivity(HotelOrderDetailActivity.buildIntent(this, orderId));
                            } else if (orderType.equals(String.valueOf(15))) {
                                startActivity(TrainOrderDetailActivity.newIntent(this, orderId));
                            } else if (orderType.equals(String.valueOf(30))) {
                                startActivity(DiningOrderDetailActivity.createIntent(this, orderId));
                            } else if (orderType.equals(String.valueOf(40))) {
                                startActivity(InternationalFlightOrderDetailActivity.createIntent(this, orderId));
                            } else if (orderType.equals(String.valueOf(123))) {
                                startActivity(CardOrderDetailActivity.newIntent(this, orderId));
                            } else if (orderType.equals(String.valueOf(124))) {
                                Intent movieOrderIntent = new Intent(this, MovieOrderDetailActivity.class);
                                movieOrderIntent.putExtra("order_id", orderId);
                                startActivity(movieOrderIntent);
                            } else if (orderType.equals(String.valueOf(50))) {
                                Intent takeawayOrderIntent = new Intent(this, TakeawayOrderDetailActivity.class);
                                takeawayOrderIntent.putExtra("order_id", orderId);
                                startActivity(takeawayOrderIntent);
                            }
                        } else if (type.equals(String.valueOf(2))) {
                            // view_type 2 passes 3 and view_type 3 passes 2 as the third argument.
                            // Any other view_type opens nothing.
                            startActivity(MidTravelApprovalDetailActivityNew.createIntent(this, id, 3));
                        } else if (type.equals(String.valueOf(3))) {
                            startActivity(MidTravelApprovalDetailActivityNew.createIntent(this, id, 2));
                        }
                    } else if ("3".equals(setting_type)) {
                        // Only order_type 20 is routed for setting_type 3. Any other setting_type
                        // value skips the whole case.
                        if (orderType.equals(String.valueOf(20))) {
                            if (type.equals(String.valueOf(1))) {
                                startActivity(PurchaseApprovalDetailActivity.createIntent(this, id, Constants.ApplyListTab.MYAPPLICATION.getCode()));
                            } else if (type.equals(String.valueOf(2))) {
                                startActivity(PurchaseApprovalDetailActivity.createIntent(this, id, Constants.ApplyListTab.PENDINGAPPROVAL.getCode()));
                            } else {
                                startActivity(PurchaseApprovalDetailActivity.createIntent(this, id, Constants.ApplyListTab.COPYTOME.getCode()));
                            }
                        }
                    }
                    break;
                case TRAIN_ORDER_DETAIL:
                    // Reads order_id from the activity's current Intent, the same object onResume
                    // passed in, and falls back to the push id extra when it is empty.
                    String trainOrderId = getIntent().getStringExtra("order_id");
                    startActivity(TrainOrderDetailActivity.newIntent(this, StringUtil.isEmpty(trainOrderId) ? id : trainOrderId));
                    break;
                case HOTEL_ORDER_DETAIL:
                    String hotelOrderId = getIntent().getStringExtra("order_id");
                    startActivity(HotelOrderDetailActivity.buildIntent(this, StringUtil.isEmpty(hotelOrderId) ? id : hotelOrderId));
                    break;
                case HOTEL_ORDER_LIST:
                    Intent hotelOrderListIntent = new Intent(this, HotelOrderActivity.class);
                    // The list screens in these cases all receive order_search_category 2.
                    hotelOrderListIntent.putExtra("order_search_category", 2);
                    startActivity(hotelOrderListIntent);
                    break;
                case TRAIN_ORDER_LIST:
                    Intent trainOrderListIntent = new Intent(this, TrainOrderActivity.class);
                    trainOrderListIntent.putExtra("order_search_category", 2);
                    startActivity(trainOrderListIntent);
                    break;
                case PURCHASE_ORDER_LIST:
                    Intent purchaseOrderListIntent = new Intent(this, PurchaseOrderActivity.class);
                    purchaseOrderListIntent.putExtra("order_search_category", 2);
                    startActivity(purchaseOrderListIntent);
                    break;
                case PURCHASE_AFTER_SALE_LIST:
                    Intent afterSaleIntent = new Intent(this, PurchaseAftermarketOrderListActivity.class);
                    afterSaleIntent.putExtra("order_search_category", 2);
                    startActivity(afterSaleIntent);
                    break;
                case PURCHASE_PRIVATE_ORDER_LIST:
                    Intent purchasePrivateOrderListIntent = new Intent(this, PurchaseOrderActivity.class);
                    purchasePrivateOrderListIntent.putExtra("order_search_category", 2);
                    // Same purchase list screen as PURCHASE_ORDER_LIST, told apart only by the
                    // extra order_search_order_type 2.
                    purchasePrivateOrderListIntent.putExtra("order_search_order_type", 2);
                    startActivity(purchasePrivateOrderListIntent);
                    break;
                case HOTEL_SEARCH:
                    startActivity(new Intent(this, HotelSearchActivity.class));
                    break;
                case AIRLINE_ORDER_LIST:
                    Intent airlineOrderListIntent = new Intent(this, AirlineOrderActivity.class);
                    airlineOrderListIntent.putExtra("order_search_category", 2);
                    startActivity(airlineOrderListIntent);
                    break;
                case AIRLINE_ORDER_DETAIL:
                    String flightOrderId = intent.getStringExtra("order_id");
                    startActivity(FlightOrderDetailActivity.newOrderIntent(this, StringUtil.isEmpty(flightOrderId) ? id : flightOrderId));
                    break;
                case INTERNATIONAL_AIRLINE_DETAIL:
                    String inoutAirlineOrderId = intent.getStringExtra("order_id");
                    startActivity(InternationalFlightOrderDetailActivity.createIntent(this, StringUtil.isEmpty(inoutAirlineOrderId) ? id : inoutAirlineOrderId));
                    break;
                case INTERNATIONAL_AIRLINE_LIST:
                    String internationalListOrderId = intent.getStringExtra("order_id");
                    startActivity(InternationalFlightOrderDetailActivity.createIntent(this, StringUtil.isEmpty(internationalListOrderId) ? id : internationalListOrderId));
                    break;
                case MY_APPROVAL_LIST:
                    Intent myApprovalListIntent = new Intent(this, MyApprovalListActivity.class);
                    startActivity(myApprovalListIntent);
                    break;
                case APPROVAL_HOMEPAGE:
                    // Scrolls the pager to index 2 and updates the tab bar through selectTab.
                    selectTab(2, true);
                    break;
                case BEMORE_ORDER_LIST:
                    Intent bemoreOrderList = new Intent(this, BemoreOrderActivity.class);
                    startActivity(bemoreOrderList);
                    break;
                case WEB_PUSH:
                    // url comes from the url extra and is null when the push carried none.
                    Intent webIntent = WebAtivity.newIntentWithMode(this, "", url, WebAtivity.LoadMode.LOAD_JS);
                    startActivity(webIntent);
                    break;
                case ORDER_MESSSAGE_LIST:
                // Both message-list types open the same message center screen.
                case SYSTEM_MESSAGE_LIST:
                    Intent messageCenterIntent = new Intent(this, MsgCenterActivity.class);
                    startActivity(messageCenterIntent);
                    break;
                case ALIPAY_CHECK:
                    startActivity(MealWaitingCheckAliPayActivity.createIntent(this));
                    break;
                case RESTAURANT_LIST:
                    startActivity(new Intent(this, RestaurantListActivity.class));
                    break;
                case DINING_ORDER_DETAIL:
                    startActivity(DiningOrderDetailActivity.createIntent(this, intent.getStringExtra("order_id")));
                    break;
                case DINING_ORDER_LIST:
                    Intent diningOderListIntent = new Intent(this, DiningOrderListActivity.class);
                    diningOderListIntent.putExtra("order_search_category", 2);
                    startActivity(diningOderListIntent);
                    break;
                case ORDER_APPROVAL_DETAIL:
                    // Moves the pager to index 1 without calling selectTab, so the tab bar is left
                    // to the page listener callbacks.
                    viewpagerIndex.setCurrentItem(1);
                    break;
                case CAR_ORDER_DETAIL:
                    String carDetailId = intent.getStringExtra("order_id");
                    // Started for result with request code 109. onActivityResult in this class has
                    // no case for 109, so that result is ignored.
                    startActivityForResult(new Intent(this, CarOrderDetailActivity.class).putExtra("order_id", carDetailId), 109);
                    break;
                case MAIN_HOME:
                    selectTab(0,true);
                    break;
                case CARD_ORDER_DETAIL:
                    Intent cardOrderIntent= new Intent(this,CardOrderDetailActivity.class);
                    cardOrderIntent.putExtra("order_id", intent.getStringExtra("order_id"));
                    startActivity(cardOrderIntent);
                    break;
                case MOVIE_ORDER_DETAIL:
                    Intent movieOrderIntent = new Intent(this, MovieOrderDetailActivity.class);
                    movieOrderIntent.putExtra("order_id", intent.getStringExtra("order_id"));
                    startActivity(movieOrderIntent);
                    break;
                case TAKEAWAY_ORDER_DETAIL:
                   Intent takeawayOrderIntent = new Intent(this,TakeawayOrderDetailActivity.class);
                    takeawayOrderIntent.putExtra("order_id", intent.getStringExtra("order_id"));
                    startActivity(takeawayOrderIntent);
                    break;
                case WALLET_FRAGMENT:
                  selectTab(1,true);
                    break;
                case TRAIN_HOME:
                    startActivity(new Intent(this, TrainActivity.class));
                    break;
                case HOTEL_HOME:
                    startActivity(new Intent(this, HotelSearchActivity.class));
                    break;
                case PLANE_HOME:
                    startActivity(new Intent(this, AirTicketSearchActivity.class));
                    break;
                case CAR_HOME:
                    startActivity(new Intent(this, CarActivity.class));
                    break;
                // Constants with no case, namely EXPRESS_ORDER_LIST, STORE_PAY_ORDER_LIST and
                // ORDER_NOTIFY_LIST, land here and do nothing.
                default:
                    break;
            }
        }

        // Replaces the consumed Intent with an empty one. onResume runs again each time a screen
        // started above returns, and without this the same push would reopen that screen every
        // time.
        setIntent(new Intent());
    }

    /**
     * Configures the pager and its scroll-driven tab fade, fills the tab arrays, then shows tab 0
     * as selected.
     */
    private void initViewPager() {
        // A limit of 4 with four pages keeps every page fragment alive, instead of destroying
        // pages two or more steps away.
        viewpagerIndex.setOffscreenPageLimit(4);
        viewpagerIndex.setScanScroll(false);
        viewpagerIndex.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page of the pair on screen, and positionOffset runs from 0
                // to 1 toward the right page. So the left tab's alpha is 1 - offset and the right
                // tab's is offset; leaving page 0 at offset 0.25 gives tab 0 alpha 0.75 and tab 1
                // alpha 0.25. Only the tab being revealed is made VISIBLE, since selectTab may
                // have left it INVISIBLE.
                if (currentPageIndex == 0 && position == 0) {
                    iconViews[1].setVisibility(View.VISIBLE);
                    iconViews[0].setAlpha(positionOffset > 0 ? (1 - positionOffset) : 1);
                    iconViews[1].setAlpha(positionOffset > 0 ? positionOffset : 0);

                    textViews[1].setVisibility(View.VISIBLE);
                    textViews[0].setAlpha(positionOffset > 0 ? (1 - positionOffset) : 1);
                    textViews[1].setAlpha(positionOffset > 0 ? positionOffset : 0);
                } else if (currentPageIndex == 1 && position == 0) {
                    textViews[0].setVisibility(View.VISIBLE);
                    textViews[0].setAlpha(1 - positionOffset);
                    textViews[1].setAlpha(positionOffset);

                    iconViews[0].setVisibility(View.VISIBLE);
                    iconViews[0].setAlpha(1 - positionOffset);
                    iconViews[1].setAlpha(positionOffset);
                } else if (currentPageIndex == 1 && position == 1) {
                    textViews[2].setVisibility(View.VISIBLE);
                    textViews[1].setAlpha(positionOffset > 0 ? (1 - positionOffset) : 1);
                    textViews[2].setAlpha(positionOffset > 0 ? positionOffset : 0);

                    iconViews[2].setVisibility(View.VISIBLE);
                    iconViews[1].setAlpha(positionOffset > 0 ? (1 - positionOffset) : 1);
                    iconViews[2].setAlpha(positionOffset > 0 ? positionOffset : 0);
                } else if (currentPageIndex == 2 && position == 1) {
                    textViews[1].setVisibility(View.VISIBLE);
                    textViews[1].setAlpha(1 - positionOffset);
                    textViews[2].setAlpha(positionOffset);

                    iconViews[1].setVisibility(View.VISIBLE);
                    iconViews[1].setAlpha(1 - positionOffset);
                    iconViews[2].setAlpha(positionOffset);
                } else if (currentPageIndex == 2 && position == 2) {
                    textViews[3].setVisibility(View.VISIBLE);
                    textViews[2].setAlpha(positionOffset > 0 ? (1 - positionOffset) : 1);
                    textViews[3].setAlpha(positionOffset > 0 ? positionOffset : 0);

                    iconViews[3].setVisibility(View.VISIBLE);
                    iconViews[2].setAlpha(positionOffset > 0 ? (1 - positionOffset) : 1);
                    iconViews[3].setAlpha(positionOffset > 0 ? positionOffset : 0);
                } else if (currentPageIndex == 3 && position == 2) {
                    textViews[2].setVisibility(View.VISIBLE);
                    textViews[2].setAlpha(1 - positionOffset);
                    textViews[3].setAlpha(positionOffset);


                    iconViews[2].setVisibility(View.VISIBLE);
                    iconViews[2].setAlpha(1 - positionOffset);
                    iconViews[3].setAlpha(positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only records the index. The tab bar itself is driven by onPageScrolled and
                // selectTab.
                currentPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpagerIndex.setAdapter(pagerAdapter);
        // Filled in the same index order as fragments. They must be set before selectTab, which
        // indexes them.
        iconViews = new ImageView[]{imgService, imgWallet, imgOrder, imgMine};
        textViews = new TextView[]{textService, textWallet, textOrder, textMine};

        // scroll is false because the freshly attached pager already shows item 0, so only the tab
        // bar needs setting.
        selectTab(0, false);
        pushAgent = PushAgent.getInstance(DeviceInfo.getContext());
    }

    /**
     * Makes pageIndex the visible tab at full alpha and sets the other three INVISIBLE, leaving
     * their alpha unchanged. With scroll true it first moves the pager there with animation; with
     * false only the tab bar changes.
     */
    private void selectTab(int pageIndex, boolean scroll) {
        if (scroll) {
            viewpagerIndex.setCurrentItem(pageIndex, scroll);
        }


        // The bound 4 equals the length of iconViews and textViews. A pageIndex outside 0..3
        // leaves every tab hidden.
        for (int i = 0; i < 4; i++) {
            if (pageIndex == i) {
                iconViews[i].setVisibility(View.VISIBLE);
                textViews[i].setVisibility(View.VISIBLE);
                textViews[i].setAlpha(1);
                iconViews[i].setAlpha(1);
            } else {
                iconViews[i].setVisibility(View.INVISIBLE);
                textViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Stores the new Intent so the onResume that follows routes it. Without setIntent, getIntent
     * would still return the Intent the activity was created with.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Routing runs on every resume, not only on creation. Pushes delivered through onNewIntent and
     * the empty Intent left by the previous routing both pass through here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        handlePushIntent(getIntent());
    }

    /**
     * Single handler for every click the generated binder wires up, dispatched on view id.
     * rel_approval is wired but has no case, so it reaches default and does nothing.
     */
    @Override
    @OnClick({R.id.rel_service, R.id.rel_order, R.id.rel_mine, R.id.rel_approval, R.id.rel_wallet, R.id.tv_create_travel_approval, R.id.tv_create_car_approval, R.id.cancle_create_approval})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_service:
                AnalyticsHelper.trackEvent(this,"Home_Click");
                //刷新首页数据
                EventBus.getDefault().post(new IndexRefresh(0));
                selectTab(0, true);
                break;
            case R.id.rel_wallet:
                // currentPageIndex still holds the page shown before this click. IndexRefresh(2)
                // is therefore posted only when wallet is tapped while the page at index 2 is
                // showing.
                if (currentPageIndex == 2) {
                    EventBus.getDefault().post(new IndexRefresh(2));
                }
                selectTab(1, true);
                break;
            case R.id.rel_order:
                AnalyticsHelper.trackEvent(this,"Chart_Click");
                selectTab(2, true);
                break;
            case R.id.rel_mine:
                AnalyticsHelper.trackEvent(this,"Mine_Click");
                selectTab(3, true);
                break;
            case R.id.tv_create_travel_approval:
                // Both buttons open the same create screen and differ only in the expense type
                // passed.
                startActivity(ApprovalCreateJourneyActivity.newIntent(getBaseContext(), null, Constants.ExpenseType.TRAVEL));
                break;
            case R.id.tv_create_car_approval:
                startActivity(ApprovalCreateJourneyActivity.newIntent(getBaseContext(), null, Constants.ExpenseType.CAR));
                break;
            case R.id.cancle_create_approval:
                rlCreateApproval.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Called from onDestroy. Stores the current time in milliseconds as the city data update
     * stamp.
     */
    private void saveLastActiveTime() {
        AppSettingsPrefs.getInstance().setCityDataUpdateStamp(System.currentTimeMillis());
    }

    /**
     * Any count above zero shows the badge with UIUtil's formatted text. Zero or a negative count
     * makes it INVISIBLE, which keeps its layout space.
     */
    public void updateApproveCount(int count) {
        if (count > 0) {
            tvWorkBenchNotifyCount.setText(UIUtil.getApproveMsgNumString(count));
            tvWorkBenchNotifyCount.setVisibility(View.VISIBLE);
        } else {
            tvWorkBenchNotifyCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clearing the flag after unbinding makes a second call a no-op.
     */
    private void unbindPushService() {
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    private void checkPermissionsAndLoadCity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(this)) {

                }
            }
        }
        // On API 23 and above, if any of the eight checked permissions is missing, it requests
        // permissions with code 200 and leaves the city refresh to onRequestPermissionsResult.
        // Otherwise, or below API 23 where permissions are granted at install, it refreshes city
        // data at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                // The order of this array matters: onRequestPermissionsResult reads grantResults
                // by position in this same order.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_CALENDAR}, 200);
            } else {
                CityListData.updateCityData();
            }
        } else {
            CityListData.updateCityData();
        }
    }

    /**
     * Only code 200 can show the failure toast, but updateCityData runs after any result, with any
     * exception printed and otherwise swallowed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // grantResults follows the request order, so indexes 0 to 5 are write storage,
                // read storage, fine location, coarse location, contacts and phone state. An empty
                // array, as when the request is interrupted, also shows the toast before any index
                // is read.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED
                        || grantResults[1] != PackageManager.PERMISSION_GRANTED
                        || grantResults[2] != PackageManager.PERMISSION_GRANTED
                        || grantResults[3] != PackageManager.PERMISSION_GRANTED
                        || grantResults[4] != PackageManager.PERMISSION_GRANTED
                        || grantResults[5] != PackageManager.PERMISSION_GRANTED
                        ) {
                    ToastUtil.showForcible(this, getString(R.string.request_permissions_fail_notice));
                }
                break;
        }
        try {
            CityListData.updateCityData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A first back press only shows a hint and opens a 1500 ms window. A second press inside that
     * window finishes this activity and asks ActivityHolder to exit the app.
     */
    @Override
    public void onBackPressed() {
        if (!exitPending) {
            ToastUtil.show(this, getString(R.string.click_again_exit));
            exitPending = true;
            // The TimerTask runs on the Timer's own background thread and only clears the static
            // flag.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 1500);
        } else {
            this.finish();
            ActivityHolder.getInstance().exitApp(this);
        }
    }

    /**
     * POSTING delivers on whatever thread posted the event. The handler shows the create-approval
     * panel that the cancel click hides again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ShowCreateApprovalEvent showCreateApprovalEvent) {
        rlCreateApproval.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in onCreate. The last active time is written
        // on every destroy.
        super.onDestroy();
        unbindPushService();
        saveLastActiveTime();
        EventBus.getDefault().unregister(this);
    }

    //    ========================= 内部定义部分 =============================
    public static Intent createIntentWithOrder(Context context, String orderId, PushSkipType pushSkipType) {
        // Goes through the skip_type branch of handlePushIntent, which also reads order_id in the
        // detail cases. FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity
        // in the task.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("skip_type", pushSkipType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createIntentForType(Context context, PushSkipType pushSkipType) {
        // Same as createIntentWithOrder but without order_id, for routes that need no order or
        // fall back to other extras.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("skip_type", pushSkipType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createIntent(Context context) {
        // Carries no skip_type, so handlePushIntent resolves nothing and no route is taken.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Receives every String posted on the default EventBus, on the posting thread. Only the exact
     * text logOut closes this activity.
     */
    @Subscribe
    public void getEvent(String msg) {
        if ("logOut".equals(msg)) {
            finish();
        }
    }

    /**
     * Ordinals are part of the push protocol: handlePushIntent indexes values() with the numeric
     * ft code. Inserting, removing or reordering constants changes which screen each existing code
     * opens. The 37 constants cover codes 0 to 36.
     */
    public enum PushSkipType {
        APPROVAL_DETAIL_PUSH,
        TRAIN_ORDER_DETAIL,
        HOTEL_ORDER_DETAIL,
        TRAIN_ORDER_LIST,
        HOTEL_ORDER_LIST,
        PURCHASE_ORDER_LIST,
        PURCHASE_AFTER_SALE_LIST,
        /**
         * EXPRESS_ORDER_LIST, STORE_PAY_ORDER_LIST and ORDER_NOTIFY_LIST hold ordinals 7, 9 and 17
         * but have no case in handlePushIntent.
         */
        EXPRESS_ORDER_LIST,
        HOTEL_SEARCH,
        STORE_PAY_ORDER_LIST,
        AIRLINE_ORDER_LIST,
        AIRLINE_ORDER_DETAIL,
        APPROVAL_HOMEPAGE,
        MY_APPROVAL_LIST,
        BEMORE_ORDER_LIST,
        WEB_PUSH,
        ORDER_MESSSAGE_LIST,
        ORDER_NOTIFY_LIST,
        SYSTEM_MESSAGE_LIST,
        DINING_ORDER_LIST,
        ALIPAY_CHECK,
        RESTAURANT_LIST,
        DINING_ORDER_DETAIL,    // 餐饮订单详情
        ORDER_APPROVAL_DETAIL,
        INTERNATIONAL_AIRLINE_LIST,
        INTERNATIONAL_AIRLINE_DETAIL,
        CAR_ORDER_DETAIL,
        PURCHASE_PRIVATE_ORDER_LIST, // 私人选购列表页
        MAIN_HOME,//主页面
        CARD_ORDER_DETAIL,//卡券详情
        /**
         * MOVIE_ORDER_DETAIL and TAKEAWAY_ORDER_DETAIL are reached both by ordinals 30 and 31 and
         * by code 100 with order_type 124 or 50.
         */
        MOVIE_ORDER_DETAIL,
        TAKEAWAY_ORDER_DETAIL,
        WALLET_FRAGMENT,
        TRAIN_HOME,
        HOTEL_HOME,
        PLANE_HOME,
        CAR_HOME

    }

    /**
     * Inner class, so the callbacks write the activity's serviceBound and serviceMessenger
     * directly.
     */
    private class MessengerServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the received binder in a Messenger for sending messages to the bound service,
            // and marks the binding live.
            serviceMessenger = new Messenger(service);
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; serviceMessenger keeps its last value.
            serviceBound = false;
        }
    }

    /**
     * Only RESULT_OK with request code 101 does anything. Other codes, including 109 from the car
     * order detail route, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // When the returned data has is_login_type_perview set to true, shows a
                    // one-button dialog using MainDialogListener's shared instance.
                    if (data.getBooleanExtra("is_login_type_perview", false)) {
                        DialogUtil.build1BtnDialog(this, "您已经进入示例应用体验账户，可以体验示例应用全部功能。体验过程中显示的内容均为体验数据，不会产生任何费用和信息泄露，请您放心体验",
                                "我知道了", false, MainDialogListener.getInstance()).show();
                    }

                    break;
            }
        }

    }
}
