/*
 * Shows a grid of order entries and opens the matching order screen when one is tapped. Two ints
 * steer it. orderType is read from the arguments in onCreate and decides which entries and icons
 * updateEntries shows. category is set from outside through setCategory and chooses the analytics
 * event name. Every case that opens a screen first checks login and opens the login screen instead
 * when the user is not logged in. Views are bound in onCreateView and unbound in onDestroyView, so
 * the bound fields are usable only between those two calls.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.account.LoginActivity;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.card.CardOrderListActivity;

/**
 * 获取订单页的Fragmnet（企业订单和个人订单）
 */
public class OrderHomeFragment extends BaseFragment {

    @Bind(R.id.linear_dining)
    LinearLayout linearDining;
    @Bind(R.id.iv_order_plane)
    ImageView ivOrderPlane;
    @Bind(R.id.iv_order_hotel)
    ImageView ivOrderHotel;
    @Bind(R.id.iv_order_train)
    ImageView ivOrderTrain;
    @Bind(R.id.iv_order_car)
    ImageView ivOrderCar;
    @Bind(R.id.iv_order_purchase)
    ImageView ivOrderPurchase;
    @Bind(R.id.iv_order_dinner)
    ImageView ivOrderDinner;
    @Bind(R.id.iv_order_card)
    ImageView ivOrderCard;
    @Bind(R.id.linear_card)
    LinearLayout linearCard;
    @Bind(R.id.purchase4person)
    TextView purchase4Person;
    @Bind(R.id.iv_order_takeaway)
    ImageView ivOrderTakeaway;
    @Bind(R.id.linear_takeaway)
    LinearLayout linearTakeaway;
    @Bind(R.id.iv_order_film)
    ImageView ivOrderFilm;
    @Bind(R.id.linear_film)
    LinearLayout linearFilm;
    /**
     * updateEntries treats only the value 2 specially. Any other value gets the company layout,
     * including the 0 that getInt returns when the key is absent.
     */
    private int orderType; //订单类型：1：企业，2，个人
    /**
     * Not stored in the arguments. It stays 0 until setCategory runs. The analytics checks treat
     * only 1 as company, so 0 logs the Personal_ events.
     */
    private int category;

    /**
     * Only stores the value. Nothing reads it until a tap reaches onClick, so it can be called
     * before or after the fragment is attached.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the value that newInstance stored under the same key.
        Bundle bundle = getArguments();
        orderType = bundle.getInt("order_type");
    }

    /**
     * @param orderType :订单类型：1：企业订单，2：个人订单
     */
    public static OrderHomeFragment newInstance(int orderType) {
        // The type travels in the arguments bundle. The framework keeps that bundle and hands it
        // back when it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        OrderHomeFragment fragment = new OrderHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the container supplies only layout parameters, and the fragment
        // manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_oder_home, container, false);
        // Must run before updateEntries, which writes to the bound fields.
        ButterKnife.bind(this, view);
        updateEntries();
        return view;
    }

    private void updateEntries() {
        // Personal layout: hide dining, show film and card, swap six icons for their personal
        // versions and relabel the shop entry.
        if (orderType == 2) { //个人订单
            linearDining.setVisibility(View.GONE);
            linearFilm.setVisibility(View.VISIBLE);
            ivOrderPlane.setImageResource(R.drawable.icon_order_plane_personal);
            ivOrderCar.setImageResource(R.drawable.icon_order_car_personal);
            ivOrderHotel.setImageResource(R.drawable.icon_order_hotel_personal);
            ivOrderTrain.setImageResource(R.drawable.icon_order_train_personal);
            ivOrderPurchase.setImageResource(R.drawable.icon_order_purchase_personal);
            ivOrderTakeaway.setImageResource(R.drawable.icon_order_takeout_person);
            linearCard.setVisibility(View.VISIBLE);
            purchase4Person.setText("商城订单");
        } else {
            // Company layout, used for any orderType other than 2. Dining is shown, while card and
            // film are hidden.
            linearDining.setVisibility(View.VISIBLE);
            linearCard.setVisibility(View.GONE);
            linearFilm.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.linear_train, R.id.linear_airline, R.id.linear_hotel, R.id.linear_car, R.id.linear_dining,
            R.id.linear_takeaway, R.id.linear_film, R.id.linear_purchase, R.id.linear_card, R.id.linear_express,
            R.id.linear_bemore})
    public void onClick(View view) {
        // Each case maps one entry id to its order screen. Most cases log an analytics event
        // chosen by category, then open the screen only when logged in.
        switch (view.getId()) {
            case R.id.linear_card:
                // The card entry logs no event and passes no extras.
                if (UserPrefs.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getContext(), CardOrderListActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.linear_dining:
                // Only category 1 counts as company. For example, category 2 tapping dining logs
                // "Personal_Order_Dinner", and category 1 logs "Company_Order_Dinner".
                if (category == 1) {
                    AnalyticsHelper.trackEvent(getContext(), "Company_Order_Dinner");
                } else {
                    AnalyticsHelper.trackEvent(getContext(), "Personal_Order_Dinner");
                }
                if (UserPrefs.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getContext(), DiningOrderListActivity.class);
                    // The order screen gets orderType under "order_search_order_type". For
                    // example, a personal fragment passes 2.
                    intent.putExtra("order_search_order_type", orderType);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.linear_takeaway: //外卖
                // Takeaway logs no analytics event but still passes orderType.
                if (UserPrefs.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getContext(), TakeawayOrderActivity.class);
                    intent.putExtra("order_search_order_type", orderType);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.linear_film: //电影
                // Film logs no event and passes no extras.
                if (UserPrefs.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getContext(), MovieOrderListActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;

            case R.id.linear_airline: //机票
                // The flight, hotel, car, train and purchase cases share one shape: a Company_ or
                // Personal_ event chosen by category, then a login check, then the order screen
                // with orderType.
                if (category == 1) {
                    AnalyticsHelper.trackEvent(getContext(), "Company_Order_Air");
                } else {
                    AnalyticsHelper.trackEvent(getContext(), "Personal_Order_Air");
                }
                if (UserPrefs.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getContext(), AirlineOrderActivity.class);
                    intent.putExtra("order_search_order_type", orderType);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.linear_hotel: //酒店
                if (category == 1) {
                    AnalyticsHelper.trackEvent(getContext(), "Company_Order_Hotel");
                } else {
                    AnalyticsHelper.trackEvent(getContext(), "Personal_Order_Hotel");
                }
                if (UserPrefs.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getContext(), HotelOrderActivity.class);
                    intent.putExtra("order_search_order_type", orderType);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.linear_car: //用车
                if (category == 1) {
                    AnalyticsHelper.trackEvent(getContext(), "Company_Order_Car");
                } else {
                    AnalyticsHelper.trackEvent(getContext(), "Personal_Order_Car");
                }
                if (UserPrefs.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getContext(), CarOrderActivity.class);
                    intent.putExtra("order_search_order_type", orderType);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.linear_train: //火车
                if (category == 1) {
                    AnalyticsHelper.trackEvent(getContext(), "Company_Order_Train");
                } else {
                    AnalyticsHelper.trackEvent(getContext(), "Personal_Order_Train");
                }
                if (UserPrefs.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getContext(), TrainOrderActivity.class);
                    intent.putExtra("order_search_order_type", orderType);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.linear_purchase: //商城
                if (category == 1) {
                    AnalyticsHelper.trackEvent(getContext(), "Company_Order_Purchase");
                } else {
                    AnalyticsHelper.trackEvent(getContext(), "Personal_Order_Purchase");
                }
                if (UserPrefs.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getContext(), PurchaseOrderActivity.class);
                    intent.putExtra("order_search_order_type", orderType);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;

            case R.id.linear_bemore:
                // Unlike the other cases, this one passes category, under "order_search_category",
                // rather than orderType, and logs no event.
                if (UserPrefs.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getContext(), BemoreOrderActivity.class);
                    intent.putExtra("order_search_category", category);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            // Any id without a case does nothing.
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone. The fragment object can outlive its view,
        // for example while it sits in a pager, so the fields must not be used again until
        // onCreateView binds them anew.
        ButterKnife.unbind(this);
    }
}
