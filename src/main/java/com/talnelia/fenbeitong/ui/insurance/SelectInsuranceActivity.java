/*
 * Screen for choosing insurance for each traveller. It reads the product type, companions, earlier
 * selections, departure time and order price from its Intent, asks the server for the available
 * insurances, and shows them through InsuranceAdapter. Each loaded insurance starts with an empty
 * passenger id list, is refilled from the earlier selections, and then loses any ids that are no
 * longer among the companions. Passenger edits come back through onActivityResult with request
 * code 7 and go into the adapter, whose passenger list is the same object as companions. Back and
 * confirm both set RESULT_OK with the passengers; only confirm adds the insurances that have at
 * least one passenger.
 */
package com.talnelia.fenbeitong.ui.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.insurance.adapter.InsuranceAdapter;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择保险
 */
public class SelectInsuranceActivity extends BaseRefreshActivity {

    private String insuranceTypeCode;
    private ArrayList<Insurance> insuranceInfo;
    private ArrayList<PassengerResponse> companions;
    private InsuranceAdapter insuranceAdapter;
    private long departTimestamp;
    private double orderPrice;

    /**
     * The product type code is stored as a string, so a code of 7 arrives as "7", which initViews
     * compares against; insuranceInfo may be null when nothing was chosen before.
     */
    public static Intent createIntent(Context context, Constants.ProductType productType,
                                      ArrayList<PassengerResponse> companion,
                                      @Nullable ArrayList<Insurance> insuranceInfo,
                                      long departTimestamp, double orderPrice) {
        Intent intent = new Intent(context, SelectInsuranceActivity.class);
        intent.putExtra("extra_key_insurance_type_code", productType.getCode() + "");
        intent.putParcelableArrayListExtra("extra_key_companion", companion);
        intent.putParcelableArrayListExtra("extra_key_insurance_info", insuranceInfo);
        intent.putExtra("extra_key_depart_timestamp", departTimestamp);
        intent.putExtra("extra_key_order_price", orderPrice);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_insurance);
        ButterKnife.bind(this);
        // Extras must be read before initViews, which builds the adapter from insuranceTypeCode
        // and companions, and before startLoading, which sends the type code, time and price.
        loadIntentExtras();
        initViews();
        startLoading();
    }

    private void loadIntentExtras() {
        insuranceTypeCode = getIntent().getStringExtra("extra_key_insurance_type_code");
        companions = getIntent().getParcelableArrayListExtra("extra_key_companion");
        insuranceInfo = getIntent().getParcelableArrayListExtra("extra_key_insurance_info");
        // A missing timestamp or price falls back to -1 and is sent to the server unchanged.
        departTimestamp = getIntent().getLongExtra("extra_key_depart_timestamp", -1);
        orderPrice = getIntent().getDoubleExtra("extra_key_order_price", -1);
    }

    private void initViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar("保险信息", "确定");
        setRightClickHander(this);
        // Type code "7" picks the constructor that passes ProductType.PLANE, which turns on the
        // flight-specific title and price logic in the adapter.
        if ("7".equals(insuranceTypeCode)) {
            insuranceAdapter = new InsuranceAdapter(null, companions, Constants.ProductType.PLANE);
        } else {
            insuranceAdapter = new InsuranceAdapter(null, companions);
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(insuranceAdapter);
        mRecycler.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        // Only the description link is handled; it opens a web page titled with the category name
        // plus 说明, at the insurance's desc_link.
        mRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final Insurance insurance = (Insurance) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_description_link:
                        startActivity(WebAtivity.newIntent(SelectInsuranceActivity.this,
                                insurance.getCategory_name() + "说明", insurance.getDesc_link()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void startLoading() {
        // The refresh indicator is shown before the request, and onFinish stops it whether the
        // call succeeded or failed.
        startRefresh();
        loadInsuranceTypes();
    }

    private void loadInsuranceTypes() {
        ApiRequestFactory.getInsuranceTypeList(this,
                insuranceTypeCode, departTimestamp, orderPrice, new ApiRequestListener<List<Insurance>>() {
                    @Override
                    public void onSuccess(List<Insurance> list) {
                        handleInsuranceList(list);
                    }

                    public void handleInsuranceList(List<Insurance> list) {
                        // An empty or null result leaves the adapter's current rows untouched.
                        if (!ListUtil.isEmpty(list)) {
                            for (Insurance i : list) {
                                // Whatever passenger_ids the response carried is replaced by an
                                // empty list, so selections come only from syncPassengers.
                                i.setPassenger_ids(new ArrayList<String>());
                            }
                            if (!ListUtil.isEmpty(insuranceInfo)) {
                                syncPassengers(list);
                            }
                            insuranceAdapter.setNewData(list);
                        }
                    }

                    @Override
                    public void onFailure(long status, String msg, @Nullable String error) {
                        // On failure the server message is shown and the list keeps its previous
                        // rows.
                        ToastUtil.show(SelectInsuranceActivity.this, msg);
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                    }
                });
    }

    // Restores earlier selections and drops ids of passengers that are no longer companions
    private void syncPassengers(List<Insurance> list) {
        // For each earlier insurance, the first new insurance with the same category code receives
        // its passenger ids; earlier categories with no match are dropped.
        for (Insurance i : insuranceInfo) {
            for (Insurance j : list) {
                if (i.getCategory_code() == j.getCategory_code()) {
                    j.getPassenger_ids().addAll(i.getPassenger_ids());
                    break;
                }
            }
        }
        for (Insurance i : list) {
            List<String> pid = i.getPassenger_ids();
            // Example: ids [a, b, c] with companions a and c. At j = 1, b is removed and j drops
            // back to 0. The loop then goes on to j = 1, which now holds c, so the shifted element
            // is not skipped.
            for (int j = 0; j < pid.size(); j++) {
                boolean found = false;
                for (PassengerResponse p : companions) {
                    if (pid.get(j).equals(p.getId())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    pid.remove(pid.get(j));
                    j--;
                }
            }
        }
    }

    @Override
    public void refresh() {
        // Pull-to-refresh reloads from the server; handleInsuranceList resets each row's ids and
        // syncs them again from the original insuranceInfo, so ticks added on screen since the
        // last load are replaced.
        loadInsuranceTypes();
    }

    @Override
    @OnClick(R.id.actionbar_back)
    public void onClick(View v) {
        // When ClickUtil.isRealClick returns false, the click is dropped and the inherited
        // isRealClick flag records that.
        if (!ClickUtil.isRealClick()) {
            isRealClick = false;
            return;
        } else isRealClick = true;
        switch (v.getId()) {
            case R.id.actionbar_back:
                // Back returns a null insurance list but still hands back the passengers, which
                // may include edits made on this screen.
                returnResult(null, (ArrayList<PassengerResponse>) insuranceAdapter.getPassengers());
                finish();
                break;
            // The actionbar_right case relies on clicks reaching this method through the handler
            // set by setRightClickHander in initViews; the @OnClick binding covers only the back
            // button.
            case R.id.actionbar_right:
                // Confirm is ignored while a refresh is running, so a list that is being reloaded
                // is not returned.
                if (!swipeRefreshLayout.isRefreshing()) {
                    ArrayList<Insurance> insurances = getSelectedInsurances(insuranceAdapter.getData());
                    returnResult(insurances, (ArrayList<PassengerResponse>) insuranceAdapter.getPassengers());
                    finish();
                }
                break;
        }
    }

    /**
     * Keeps the insurances that have at least one passenger id; if none are chosen the result is
     * an empty list, not null.
     */
    private ArrayList<Insurance> getSelectedInsurances(List<Insurance> list) {
        ArrayList<Insurance> insurances = new ArrayList<>();
        for (Insurance i : list) {
            if (i.getPassenger_ids().size() > 0) {
                insurances.add(i);
            }
        }
        return insurances;
    }

    /**
     * Always reports RESULT_OK; only the back path passes null insurances.
     */
    private void returnResult(ArrayList<Insurance> insurances, ArrayList<PassengerResponse> companions) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("extra_key_insurance_info", insurances);
        intent.putParcelableArrayListExtra("extra_key_all_ticket_info", companions);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 7 matches the one the adapter's edit icon uses to start
        // EditCompanionActivity; a RESULT_OK reply with this code is expected to carry
        // extra_key_passenger.
        if (resultCode == RESULT_OK && requestCode == 7) {
            PassengerResponse passenger = data.getParcelableExtra("extra_key_passenger");
            insuranceAdapter.updatePassenger(passenger);
        }
    }

    @Bind(R.id.recycler)
    RecyclerView mRecycler;
}
