/*
 * Lets the user pick locations in one of two modes and returns them to the caller. With no service
 * type extra it runs in car mode and passes Integer ids to CarLocationListFragment. With a product
 * type it passes String ids instead, under the same argument key and with the service type added.
 * Confirming collects the adapter's selected locations into extra_key_location and finishes with
 * RESULT_OK.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.rule.adapter.CarLocationListAdapter;
import com.talnelia.fenbeitong.ui.rule.adapter.TakeAwayLocationListAdapter;
import com.talnelia.fenbeitong.ui.rule.fragment.CarLocationListFragment;

import java.util.ArrayList;

public class CarLocationSelectionActivity extends RuleBaseActivity {
    /**
     * Never null after onCreate: it is either CAR or the type given to newTakeAwayLocationIntent.
     */
    private Constants.ProductType serviceType;
    protected CarLocationListFragment listFragment;

    /**
     * Car-mode entry; it sets no service type, and that absence is what makes onCreate choose car
     * mode.
     */
    public static Intent newCarLocationIntent(Context context, ArrayList<Integer> selectedLocations) {
        Intent intent = new Intent(context, CarLocationSelectionActivity.class);
        intent.putIntegerArrayListExtra("extra_key_location_id", selectedLocations);
        return intent;
    }

    public static Intent newTakeAwayLocationIntent(Context context, ArrayList<String> selectedLocations, Constants.ProductType productType) {
        Intent intent = new Intent(context, CarLocationSelectionActivity.class);
        // Stored through putExtra as a Serializable list, so onCreate reads it back with
        // getExtras().get rather than getIntegerArrayListExtra.
        intent.putExtra("extra_key_location_id", selectedLocations);
        intent.putExtra("extra_key_servicetype", productType);
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_rule_employee_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRightClickHander(this);
        // Both factories put extra_key_location_id, so getExtras() is non-null for them; the
        // service type is absent in car mode.
        serviceType = (Constants.ProductType) getIntent().getExtras().get("extra_key_servicetype");
        // A null type selects the pickup-location title and a non-null one the delivery-address
        // title; from here on the branches test for CAR instead.
        if (serviceType == null) {
            serviceType = Constants.ProductType.CAR;
            initActionBar("选择上车位置", "完成");
        } else {
            initActionBar("选择送餐地址", "完成");
        }

        listFragment = new CarLocationListFragment();
        if (serviceType == Constants.ProductType.CAR) {
            ArrayList<Integer> selectedLocations = getIntent().getIntegerArrayListExtra("extra_key_location_id");
            Bundle arguments = new Bundle();
            arguments.putIntegerArrayList("argument_key_location_id", selectedLocations);
            arguments.putSerializable("argument_key_service_type", serviceType);
            listFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).commit();
        } else {
            ArrayList<String> selectedLocations = (ArrayList<String>) getIntent().getExtras().get("extra_key_location_id");
            Bundle arguments = new Bundle();
            arguments.putStringArrayList("argument_key_location_id", selectedLocations);
            arguments.putSerializable("argument_key_service_type", serviceType);
            listFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).commit();
        }
    }

    @OnClick(R.id.actionbar_right)
    @Override
    public void onClick(View v) {
        if (ClickUtil.isRealClick()) {
            switch (v.getId()) {
                // A back click that reaches this method also returns the current selection with
                // RESULT_OK rather than cancelling.
                case R.id.actionbar_back:
                case R.id.actionbar_right:
                    Intent intent = new Intent();
                    if (serviceType == Constants.ProductType.CAR) {
                        ArrayList taxiLocations = new ArrayList<>();
                        // The adapter cast must match the mode, and the selected locations must be
                        // Parcelable to go into putParcelableArrayListExtra.
                        taxiLocations.addAll(((CarLocationListAdapter) listFragment.getAdapter()).getSelectedLocations());
                        intent.putParcelableArrayListExtra("extra_key_location", taxiLocations);
                    } else {
                        ArrayList takeAwayLocations = new ArrayList<>();
                        takeAwayLocations.addAll(((TakeAwayLocationListAdapter) listFragment.getAdapter()).getSelectedLocations());
                        intent.putParcelableArrayListExtra("extra_key_location", takeAwayLocations);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                    break;

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 101 refetches the list from its first page and scrolls back to the top.
                case 101: {
                    listFragment.loadFirstPageAndScrollToTop();
                    break;
                }
            }
        }

    }
}
