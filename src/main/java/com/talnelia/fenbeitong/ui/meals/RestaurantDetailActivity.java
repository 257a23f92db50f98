/*
 * Loads one restaurant by shop id and shows its image, name, average price, address, hours and
 * phone, with pull-to-refresh repeating the same request. The content and button frame stay hidden
 * until a non-null response arrives, and the refresh indicator stops when any request finishes.
 * The pay button opens the amount input with the loaded restaurant and the city from the intent.
 * The activity registers on the default EventBus in onCreate and unregisters in onDestroy, and any
 * OrgPlaceholder event closes it.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityModel;
import com.talnelia.fenbeitong.ui.meals.model.Restaurant;
import com.talnelia.fenbeitong.ui.organization.select.OrgPlaceholder;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RestaurantDetailActivity extends BaseRefreshActivity {

    @Bind(R.id.ivIcon)
    ImageView mIvIcon;
    @Bind(R.id.tvName)
    TextView mTvName;
    @Bind(R.id.tvPrice)
    TextView mTvPrice;
    @Bind(R.id.tvAddress)
    TextView mTvAddress;
    @Bind(R.id.tvTime)
    TextView mTvTime;
    @Bind(R.id.tvPhone)
    TextView mTvPhone;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @Bind(R.id.flButton)
    FrameLayout mFlButton;

    private String shopId;
    /**
     * This field is set only by a successful non-null load and is passed on when the pay button is
     * clicked.
     */
    private Restaurant restaurant;
    private MealCityModel curCity;

    /**
     * All three extras share the keys read in onCreate; the city is read back with
     * getSerializableExtra, so it must be serializable.
     */
    public static Intent createIntent(Context context, String shopId, String shopName, MealCityModel city) {
        Intent intent = new Intent(context, RestaurantDetailActivity.class);
        intent.putExtra("REQUEST_KEY_SHOP_ID", shopId);
        intent.putExtra("REQUEST_KEY_SHOP_NAME", shopName);
        intent.putExtra("REQUEST_KEY_CUR_CITY", city);
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_restaurant_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here is paired with the guarded unregister in onDestroy, so onMessage can
        // only fire while the activity is alive.
        EventBus.getDefault().register(this);

        shopId = getIntent().getStringExtra("REQUEST_KEY_SHOP_ID");
        curCity = (MealCityModel) getIntent().getSerializableExtra("REQUEST_KEY_CUR_CITY");
        String shopName = getIntent().getStringExtra("REQUEST_KEY_SHOP_NAME");
        // The title uses the shop name from the intent, so it shows before the detail request
        // returns.
        initActionBar(shopName, "");

        initSwipeRefreshLayout(0);

        // Both are hidden so that no empty fields or pay button are shown before the first
        // successful load.
        mNestedScrollView.setVisibility(View.GONE);
        mFlButton.setVisibility(View.GONE);
        startRefresh();
        fetchDetail();
    }

    private void fetchDetail() {
        // The activity itself is passed as the request's first argument.
        ApiRequestFactory.getRestaurantDetail(RestaurantDetailActivity.this, shopId, new ApiRequestListener<Restaurant>() {
            @Override
            public void onSuccess(Restaurant response) {
                onRestaurantLoaded(response);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String msgTips) {
                // On failure the server message is shown as a toast; on the first load the content
                // stays hidden.
                ToastUtil.show(RestaurantDetailActivity.this, msg);
            }

            @Override
            public void onFinish() {
                // onFinish runs for both outcomes, so the refresh indicator stops whether the
                // request succeeded or failed.
                stopRefresh();
            }

            public void onRestaurantLoaded(Restaurant response) {
                // A null response leaves the previous data and visibility unchanged, so the views
                // stay hidden if nothing was loaded before.
                if (response != null) {
                    restaurant = response;
                    bindRestaurant(response);
                    // The content is revealed only after bindRestaurant has filled the views.
                    mNestedScrollView.setVisibility(View.VISIBLE);
                    mFlButton.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    private void bindRestaurant(Restaurant restaurant) {
        // The same placeholder drawable is used while loading and when the image fails to load.
        Glide.with(this)
                .load(restaurant.getMain_image_url())
                .placeholder(R.drawable.place_holder_restaurant)
                .error(R.drawable.place_holder_restaurant)
                .into(mIvIcon);

        mTvName.setText(restaurant.getBranch_shop_name());
        // The per-person price is inserted into the restaurant_average_price template.
        mTvPrice.setText(getResources().getString(R.string.restaurant_average_price, restaurant.getPer_pay()));
        mTvAddress.setText(restaurant.getAddress());
        mTvTime.setText(formatBusinessTime(restaurant.getBusiness_time()));
        mTvPhone.setText(getResources().getString(R.string.restaurant_phone, restaurant.getMobile_no()));
    }

    private String formatBusinessTime(String businessTime) {
        // An empty or null time becomes "", so the template shows its fixed text with nothing
        // inserted.
        if (StringUtil.isEmpty(businessTime)) {
            businessTime = "";
        }
        return getResources().getString(R.string.restaurant_open_time, businessTime);
    }

    @Override
    protected void refresh() {
        fetchDetail();
    }

    @Override
    @OnClick({R.id.btnPay})
    public void onClick(View view) {
        super.onClick(view);
        if (isRealClick) {
            switch (view.getId()) {
                case R.id.btnPay:
                    // The restaurant is non-null only after a successful load, and that same load
                    // is what makes mFlButton visible.
                    startActivity(MealInputAmountActivity.createIntent(this, restaurant, curCity));
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The isRegistered check keeps unregister from being called on an instance that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * POSTING delivers on the posting thread, and any OrgPlaceholder event closes this screen
     * regardless of its content.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(OrgPlaceholder orgPlaceholder) {
        finish();
    }
}
