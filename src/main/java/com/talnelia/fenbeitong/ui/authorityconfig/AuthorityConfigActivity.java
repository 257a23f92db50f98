/*
 * Shows, for each travel and spending category, how many employees hold authority and lists their
 * names, all taken from a single server response. onCreate inflates and binds the layout and then
 * calls loadAuthorization, which starts the refresh spinner, requests the data, passes a
 * successful result to showAuthorization and stops the spinner in onFinish. showAuthorization
 * fills each category's count and name views, and showEmployeeNames joins the names into one line
 * through the shared nameBuilder. Pull-to-refresh repeats the same load through refresh. Tapping a
 * category row opens AuthorityListActivity with that category's product type code.
 */
package com.talnelia.fenbeitong.ui.authorityconfig;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.authorityconfig.model.BizAuthorization;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Extends BaseRefreshActivity, whose startRefresh, stopRefresh and refresh hook drive the loading
 * indicator around each request.
 */
public class AuthorityConfigActivity extends BaseRefreshActivity {
    /**
     * Each annotated field is filled by the matching binder when ButterKnife.bind runs in
     * onCreate; fields are non-private because the binder assigns them directly.
     */
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.tv_plane_authority_employee_num)
    TextView tvPlaneAuthorityEmployeeNum;
    @Bind(R.id.tv_plane_authority_employee_name)
    TextView tvPlaneAuthorityEmployeeName;
    @Bind(R.id.tv_hotel_authority_employee_num)
    TextView tvHotelAuthorityEmployeeNum;
    @Bind(R.id.tv_hotel_authority_employee_name)
    TextView tvHotelAuthorityEmployeeName;
    @Bind(R.id.tv_train_authority_employee_num)
    TextView tvTrainAuthorityEmployeeNum;
    @Bind(R.id.tv_train_authority_employee_name)
    TextView tvTrainAuthorityEmployeeName;
    @Bind(R.id.tv_car_authority_employee_num)
    TextView tvCarAuthorityEmployeeNum;
    @Bind(R.id.tv_car_authority_employee_name)
    TextView tvCarAuthorityEmployeeName;
    @Bind(R.id.tv_purchase_authority_employee_num)
    TextView tvPurchaseAuthorityEmployeeNum;
    @Bind(R.id.tv_purchase_authority_employee_name)
    TextView tvPurchaseAuthorityEmployeeName;
    @Bind(R.id.ll_message_detail)
    LinearLayout llMessageDetail;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.iv_dining_setting)
    ImageView ivDiningSetting;
    @Bind(R.id.ll_dining_setting)
    LinearLayout llDiningSetting;
    @Bind(R.id.tv_dining_authority_employee_num)
    TextView tvDiningAuthorityEmployeeNum;
    @Bind(R.id.tv_dining_authority_employee_name)
    TextView tvDiningAuthorityEmployeeName;
    @Bind(R.id.ll_flight_setting)
    LinearLayout llFlightSetting;
    @Bind(R.id.ll_hotel_setting)
    LinearLayout llHotelSetting;
    @Bind(R.id.ll_train_setting)
    LinearLayout llTrainSetting;
    @Bind(R.id.ll_international_flight_setting)
    LinearLayout llInternationalFlightSetting;
    @Bind(R.id.tv_international_plane_authority_employee_num)
    TextView tvInternationalPlaneAuthorityEmployeeNum;
    @Bind(R.id.tv_international_plane_authority_employee_name)
    TextView tvInternationalPlaneAuthorityEmployeeName;
    @Bind(R.id.iv_takeaway_setting)
    ImageView ivTakeawaySetting;
    @Bind(R.id.ll_takeaway_setting)
    LinearLayout llTakeawaySetting;
    @Bind(R.id.tv_takeaway_authority_employee_num)
    TextView tvTakeawayAuthorityEmployeeNum;
    @Bind(R.id.tv_takeaway_authority_employee_name)
    TextView tvTakeawayAuthorityEmployeeName;
    /**
     * Shared scratch buffer for joining names; it is created in showAuthorization and must exist
     * before showEmployeeNames is called, which clears it on entry.
     */
    private StringBuilder nameBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, since the binder's required lookups search this
        // inflated layout.
        setContentView(R.layout.activity_authority_config);
        ButterKnife.bind(this);
        // Wires the swipe layout by id through the base class, which makes a pull gesture call
        // refresh.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar("权限配置", "");
        // The first load runs as soon as the screen is created; later loads come only from
        // refresh.
        loadAuthorization();
    }

    private void loadAuthorization() {
        // Shows the spinner before the request, and onFinish hides it whatever the outcome.
        startRefresh();
        ApiRequestFactory.getBizAuthorization(this, new ApiRequestListener<BizAuthorization>() {
            @Override
            public void onSuccess(BizAuthorization response) {
                // Only a successful response reaches the views; a failure leaves whatever the
                // previous load displayed.
                showAuthorization(response);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String detail) {
                // Shows the server's message to the user and changes no views.
                ToastUtil.show(AuthorityConfigActivity.this, msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Each category block is filled only when its part of the response is non-null, so a missing
     * category keeps its earlier text rather than being cleared.
     */
    private void showAuthorization(BizAuthorization bizAuthorization) {
        // A null response changes nothing, and the detail container stays at its previous
        // visibility.
        if (bizAuthorization != null) {
            llMessageDetail.setVisibility(View.VISIBLE);
            // A fresh builder per response, reused across every category below by
            // showEmployeeNames.
            nameBuilder = new StringBuilder();
            if (bizAuthorization.getAir_names() != null) {
                // The count is wrapped in parentheses with a suffix; a count of 3 shows as "(3人)".
                tvPlaneAuthorityEmployeeNum.setText("(" + bizAuthorization.getAir_names().getCount() + "人)");
                showEmployeeNames(tvPlaneAuthorityEmployeeName, bizAuthorization.getAir_names().getNames());
            }
            if (bizAuthorization.getHotel_names() != null) {
                tvHotelAuthorityEmployeeNum.setText("(" + bizAuthorization.getHotel_names().getCount() + "人)");
                showEmployeeNames(tvHotelAuthorityEmployeeName, bizAuthorization.getHotel_names().getNames());
            }

            if (bizAuthorization.getTrain_names() != null) {
                tvTrainAuthorityEmployeeNum.setText("(" + bizAuthorization.getTrain_names().getCount() + "人)");
                showEmployeeNames(tvTrainAuthorityEmployeeName, bizAuthorization.getTrain_names().getNames());
            }


            // The car row's views are filled from the taxi part of the response.
            if (bizAuthorization.getTaxi_names() != null) {
                tvCarAuthorityEmployeeNum.setText("(" + bizAuthorization.getTaxi_names().getCount() + "人)");
                showEmployeeNames(tvCarAuthorityEmployeeName, bizAuthorization.getTaxi_names().getNames());
            }

            // The purchase row's views are filled from the mall part of the response.
            if (bizAuthorization.getMall_names() != null) {
                tvPurchaseAuthorityEmployeeNum.setText("(" + bizAuthorization.getMall_names().getCount() + "人)");
                showEmployeeNames(tvPurchaseAuthorityEmployeeName, bizAuthorization.getMall_names().getNames());
            }
            if (bizAuthorization.getDinner_names() != null) {
                tvDiningAuthorityEmployeeNum.setText("(" + bizAuthorization.getDinner_names().getCount() + "人)");
                showEmployeeNames(tvDiningAuthorityEmployeeName, bizAuthorization.getDinner_names().getNames());
            }
            if (bizAuthorization.getTakeaway_names() != null) {
                tvTakeawayAuthorityEmployeeNum.setText("(" + bizAuthorization.getTakeaway_names().getCount() + "人)");
                showEmployeeNames(tvTakeawayAuthorityEmployeeName, bizAuthorization.getTakeaway_names().getNames());
            }

            if (bizAuthorization.getInternational_air_names() != null) {
                tvInternationalPlaneAuthorityEmployeeNum.setText("(" + bizAuthorization.getInternational_air_names().getCount() + "人)");
                showEmployeeNames(tvInternationalPlaneAuthorityEmployeeName, bizAuthorization.getInternational_air_names().getNames());
            }
        }
    }

    // Joins the names with "、"; hides the view when there are none.
    private void showEmployeeNames(TextView textView, List<String> list) {
        // Clears text left over from the previous category, since every category shares this one
        // builder.
        nameBuilder.delete(0, nameBuilder.length());
        // ListUtil.isEmpty decides when a list counts as empty; in that case the view is hidden
        // and the builder stays empty.
        if (ListUtil.isEmpty(list)) {
            textView.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Only the last name skips the separator, so ["A", "B", "C"] becomes "A、B、C" and a
                // single name appears with no separator.
                if (i == list.size() - 1) {
                    nameBuilder.append(list.get(i));
                } else {
                    nameBuilder.append(list.get(i)).append("、");
                }

            }
            // Made visible again here because an earlier load with no names may have hidden it.
            textView.setVisibility(View.VISIBLE);
            textView.setText(nameBuilder.toString());
        }
    }

    @Override
    protected void refresh() {
        loadAuthorization();
    }

    /**
     * The ids listed here must match the listener bindings in the binder; a row left out of this
     * list gets no click handling.
     */
    @OnClick({R.id.actionbar_back, R.id.ll_flight_setting, R.id.ll_international_flight_setting, R.id.ll_hotel_setting, R.id.ll_train_setting, R.id.ll_car_setting, R.id.ll_dining_setting, R.id.ll_takeaway_setting, R.id.ll_purchase_setting})
    @Override
    public void onClick(View view) {
        // Rows are told apart by view id, since the binder routes every click to this one method.
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ll_flight_setting:
                // Each category row opens the same list screen, passing only its product type code
                // to select which category it shows.
                startActivity(AuthorityListActivity.newIntent(this, Constants.ProductType.PLANE.getCode()));
                break;
            case R.id.ll_international_flight_setting:
                startActivity(AuthorityListActivity.newIntent(this, Constants.ProductType.INTERNATIONAL_PLANE.getCode()));
                break;
            case R.id.ll_hotel_setting:
                startActivity(AuthorityListActivity.newIntent(this, Constants.ProductType.HOTEL.getCode()));
                break;
            case R.id.ll_train_setting:
                startActivity(AuthorityListActivity.newIntent(this, Constants.ProductType.TRAIN.getCode()));
                break;
            case R.id.ll_car_setting:
                startActivity(AuthorityListActivity.newIntent(this, Constants.ProductType.CAR.getCode()));
                break;
            case R.id.ll_dining_setting:
                startActivity(AuthorityListActivity.newIntent(this, Constants.ProductType.DINNER.getCode()));
                break;
            case R.id.ll_takeaway_setting:
                startActivity(AuthorityListActivity.newIntent(this, Constants.ProductType.TAKEAWAY.getCode()));
                break;
            case R.id.ll_purchase_setting:
                startActivity(AuthorityListActivity.newIntent(this, Constants.ProductType.PURCHASE.getCode()));
                break;
            // Ids not listed above are ignored; only the annotated ids reach this method.
            default:
                break;
        }
    }
}
