/*
 * Shows the passenger-insurance screen for a car trip. It loads the car insurance product from the
 * server, lists the passengers passed in by the caller, and lets the user add, edit or remove
 * passengers before handing the updated list back. The list arrives through the intent built by
 * actIntent and is held in insurancePassengerList, and every change reloads the adapter from it.
 * Edits and selections come back through onActivityResult under request codes 100 and 107, and the
 * confirm button puts the list into the result before finishing. Pull-to-refresh and the first
 * load both go through getInsuranceInfo.
 */
package com.talnelia.fenbeitong.ui.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.adapter.CarInsuranceListAdapter;
import com.talnelia.fenbeitong.ui.companion.EditCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 保险
 */
public class CarInsuranceActivity extends BaseRefreshActivity {
    /**
     * Intent extra key under which the caller's passenger list is passed in.
     */
    public final static String PASSENGER_LIST_REQUEST = "passenger_list_request";

    @Bind(R.id.listview) //用车成员列表
    ListView mListView;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.iv_add_insurance)
    ImageView ivAddInsurance;//新增成员
    @Bind(R.id.ll_car_insurance_content)
    LinearLayout llCarInsuranceContent;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private CarInsuranceListAdapter mAdapter; //成员列表的adapter
    /**
     * The working passenger list. The adapter is reloaded from it after each delete, edit or
     * selection, and it is the list handed back on confirm.
     */
    private ArrayList<PassengerResponse> insurancePassengerList;
    @Bind(R.id.tv_category_name)
    TextView tvCategoryName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_car_insurance_tips)
    TextView tvCarInsuranceTips;
    @Bind(R.id.iv_car_insurance)
    ImageView ivCarInsurance;
    /**
     * First product from the last successful insurance request, or null until one arrives.
     * Clicking the product image does nothing while it is null.
     */
    private Insurance carInsurance;

    /**
     * Builds the intent that opens this screen with the given passengers. When the user confirms,
     * the caller gets the list back in the result extra "extra_key_selected_companions".
     */
    public static Intent actIntent(Context context, ArrayList<PassengerResponse> list) {
        Intent intent = new Intent(context, CarInsuranceActivity.class);
        intent.putParcelableArrayListExtra(PASSENGER_LIST_REQUEST, list);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, since it looks the views up in the layout
        // just set. initView and initData then use the bound fields.
        setContentView(R.layout.activity_car_insurance);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void refresh() {
        getInsuranceInfo();
    }

    private void initData() {
        getInsuranceInfo();
        insurancePassengerList = getIntent()
                .getParcelableArrayListExtra(PASSENGER_LIST_REQUEST);
        mAdapter = new CarInsuranceListAdapter(this, null, insurancePassengerList
                , null, false, false);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnDeleteCall(new CarInsuranceListAdapter.OnDeleteCall() {
            @Override
            public void deletePassenger(PassengerResponse passengerResponse) {
                // Removes the deleted passenger from the working list and rebuilds the adapter
                // from it, so the list returned on confirm no longer holds that passenger.
                insurancePassengerList.remove(passengerResponse);
                mAdapter.clear();
                mAdapter.loadMore(insurancePassengerList);
            }
        });
        // The tips come from operation info cached under "operation_info". With no cached object,
        // no car notice or empty tips text, the tips view keeps the text from the layout.
        OperationInfo operationInfo = (OperationInfo) ACache.get(this).getAsObject("operation_info");
        if (operationInfo != null && operationInfo.getCar_notice() != null && !TextUtils.isEmpty(operationInfo.getCar_notice().getInsurance_tips())) {
            tvCarInsuranceTips.setText(operationInfo.getCar_notice().getInsurance_tips());
        }
    }

    private void initView() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar("乘客险", "确定");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the editor for the tapped passenger under request code 100. Its result
                // replaces that passenger by id in updatePassengers.
                startActivityForResult(EditCompanionActivity.newIntent(
                        CarInsuranceActivity.this
                        , true
                        , 953
                        , Constants.TravelerRole.CAR
                        , insurancePassengerList.get(position)
                        , null, true), 100);
            }
        });
    }

    @OnClick(R.id.iv_add_insurance)
    public void onViewClicked() {
        // Opens the companion picker under request code 107, passing the current list. The
        // picker's result replaces the whole list.
        startActivityForResult(SelectCompanionActivity.createIntent(this
                , Constants.TravelerRole.CAR
                , 5
                , insurancePassengerList
                , true, false), 107);
    }

    @OnClick({R.id.actionbar_right
            , R.id.iv_car_insurance
    })
    @Override
    public void onClick(View view) {
        // Lets the base class handle the click first. The switch below acts only on the confirm
        // button and the insurance image.
        super.onClick(view);

        switch (view.getId()) {
            case R.id.actionbar_right:
                // The result must be set before finish, or the caller would get no passenger list
                // back.
                prepareMultiSelectBackResult();
                finish();
                break;
            // Opens the product's description link in a web page titled with the category name,
            // but only once a product has loaded.
            case R.id.iv_car_insurance:
                if (carInsurance != null) {
                    startActivity(WebAtivity.newIntent(this, carInsurance.getCategory_name(), carInsurance.getDesc_link()));
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored and leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100: //编辑乘客成员信息返回
                    updatePassengers(data);
                    break;
                case 107:
                    if (data != null) {
                        // The picker's selection replaces the working list outright, and the
                        // adapter is rebuilt from the new list.
                        insurancePassengerList = data.getParcelableArrayListExtra("extra_key_selected_companions");
                        mAdapter.clear();
                        mAdapter.loadMore(insurancePassengerList);
                    }
                    break;
            }
        }
    }

    /**
     * Replaces the passenger whose id matches the edited one and keeps its position. For example,
     * with [A id 1, B id 2] and an edited passenger with id 2, index 1 is swapped and the order
     * stays A, B. With id 9 nothing matches, and the list and adapter are left untouched.
     */
    private void updatePassengers(Intent data) {
        PassengerResponse passenger = data.getParcelableExtra("extra_key_passenger");
        boolean isExist = false;
        for (int i = 0; i < insurancePassengerList.size(); i++) {
            PassengerResponse pr = insurancePassengerList.get(i);
            if (pr.getId().equals(passenger.getId())) {
                insurancePassengerList.remove(i);
                insurancePassengerList.add(i, passenger);
                isExist = true;
                break;
            }
        }
        // The adapter is rebuilt only when a replacement took place.
        if (isExist) {
            mAdapter.clear();
            mAdapter.loadMore(insurancePassengerList);
        }
    }

    /**
     * For multi select companions back result
     */
    private void prepareMultiSelectBackResult() {
        Intent intent = new Intent();
        // Uses the same extra key the picker result is read from, so callers read this result the
        // same way as a picker result.
        intent.putParcelableArrayListExtra("extra_key_selected_companions", insurancePassengerList);
        setResult(RESULT_OK, intent);
    }

    private void getInsuranceInfo() {
        // Shows the refresh indicator, which onFinish stops.
        startRefresh();
        // Requests insurance products for the car product type, passing the current time in
        // milliseconds and 0.0.
        ApiRequestFactory.getInsuranceTypeList(this, Constants.ProductType.CAR.getCode() + ""
                , System.currentTimeMillis(), 0.0, new ApiRequestListener<List<Insurance>>() {
                    @Override
                    public void onSuccess(List<Insurance> response) {
                        if (!ListUtil.isEmpty(response)) {
                            // Only the first product in the response is used.
                            carInsurance = response.get(0);
                            if (carInsurance != null) {
                                // The label is the category name followed by the formatted unit
                                // price and 元/份 in parentheses.
                                tvCategoryName.setText(carInsurance.getCategory_name() + "("
                                        + PriceFormatUtil.DecimalFormat(carInsurance.getUnit_price()) + "元/份)");
                                if (!TextUtils.isEmpty(carInsurance.getDesc()))
                                    tvDesc.setText(carInsurance.getDesc());
                            }
                        }
                        // The content is shown and refresh is enabled even when the response is
                        // empty. In that case the labels keep their earlier text.
                        llCarInsuranceContent.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onFailure(long code, String msg, @Nullable String traceId) {
                        ToastUtil.show(CarInsuranceActivity.this, msg);
                        // Pull-to-refresh is disabled after a failure, and only a later successful
                        // response enables it again.
                        swipeRefreshLayout.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        // Stops the indicator started at the beginning of the request.
                        stopRefresh();
                    }
                });
    }
}
