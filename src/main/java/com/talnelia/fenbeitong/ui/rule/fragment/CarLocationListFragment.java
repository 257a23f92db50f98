/*
 * Lists the pickup locations for a car rule, or the delivery addresses for a takeaway rule, and
 * lets the user toggle which ones are selected. The service type and the preselected ids come from
 * the fragment arguments and decide which adapter, texts and request are used. Car data goes
 * through the shared listener into processResponse. Takeaway data goes through its own listener
 * into loadTakeAwayLocations. Both paths post the adapter update to the handler. Taps change the
 * selected-id list owned by the adapter, and the add button opens the location creation screen for
 * the same service type.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.rule.activity.CarLocationCreationActivity;
import com.talnelia.fenbeitong.ui.rule.adapter.CarLocationListAdapter;
import com.talnelia.fenbeitong.ui.rule.adapter.TakeAwayLocationListAdapter;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableLocation;
import com.talnelia.fenbeitong.ui.rule.model.LocationResponse;
import com.talnelia.fenbeitong.ui.rule.model.TakeAwayRuleLocationResult;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class CarLocationListFragment extends BaseListFragment {

    /**
     * Only one of these two id lists is filled: integer ids for car, string ids for takeaway. Each
     * is handed to its adapter, which returns it through getSelectedIds.
     */
    private ArrayList<Integer> carLocationIds;
    private ArrayList<String> takeAwayLocationIds;
    private Constants.ProductType serviceType;
    private CarLocationListAdapter carAdapter;
    private TakeAwayLocationListAdapter takeAwayAdapter;
    /**
     * Reused from one takeaway response to the next and filled again each time, so it always holds
     * only the latest address list.
     */
    private List<TakeawayRule.TakeawayLocationListBean> takeAwayLocations;
    private Button addLocationButton;

    @Override
    protected boolean hasPaged() {
        return false;
    }

    @Override
    protected void processResponse(Object object, boolean refresh) {
        // Only the car request uses the shared listener, so the response here is the car location
        // list.
        loadCarLocations((List<LocationResponse>) object, refresh);
    }

    @Override
    protected BaseAdapter newAdapter() {
        // serviceType must already be read from the arguments; if it is still null, the takeaway
        // adapter is created, since only CAR picks the car adapter.
        if (serviceType == Constants.ProductType.CAR) {
            carAdapter = new CarLocationListAdapter(getActivity(), carLocationIds);
            return carAdapter;
        } else {
            takeAwayAdapter = new TakeAwayLocationListAdapter(getActivity(), takeAwayLocationIds);
            return takeAwayAdapter;
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_car_location_list;
    }

    @Override
    protected void initContentView(View contentView) {
        Bundle bundle = getArguments();
        serviceType = (Constants.ProductType) bundle.getSerializable("argument_key_service_type");
        addLocationButton = (Button) contentView.findViewById(R.id.btn_add_location);
        if (serviceType == Constants.ProductType.CAR) {
            // Both branches use the same argument key, but its value type depends on the service
            // type.
            carLocationIds = bundle.getIntegerArrayList("argument_key_location_id");
            setEmptyView(R.drawable.ic_nopo, "暂无用车位置可选。");
            addLocationButton.setText("新建上车位置");
        } else {
            takeAwayLocationIds = bundle.getStringArrayList("argument_key_location_id");
            setEmptyView(R.drawable.ic_nopo, "暂无用餐位置可选。");
            addLocationButton.setText("新建送餐地址");
        }
        addLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isRealClick filters out repeated taps so that only one creation screen is
                // opened.
                if (ClickUtil.isRealClick()) {
                    Intent intent = new Intent(getContext(), CarLocationCreationActivity.class);
                    intent.putExtra("extra_key_service_type", serviceType);
                    // Started through the activity with request code 101, so the result goes to
                    // the host activity rather than this fragment.
                    getActivity().startActivityForResult(intent, 101);
                }
            }
        });
    }

    @Override
    protected void sendRequest(String start) {
        // Disabled while loading. It is enabled again in loadCarLocations for car, and in onFinish
        // for takeaway.
        addLocationButton.setEnabled(false);
        if (serviceType == Constants.ProductType.CAR) {
            ApiRequestFactory.getCarLocationList(getActivity(), mListener);
        } else {
            if (StringUtil.isEmpty(UserPrefs.getInstance().getUserComId())) {
            }
            // The currently selected ids are sent with the takeaway search.
            ApiRequestFactory.searchFoodLocation4Rule(getActivity(), takeAwayLocationIds, new ApiRequestListener() {

                @Override
                public void onSuccess(Object object) {
                    TakeAwayRuleLocationResult result = (TakeAwayRuleLocationResult) object;
                    handleResult(result);
                }

                public void handleResult(TakeAwayRuleLocationResult result) {
                    loadTakeAwayLocations(result);
                }

                @Override
                public void onFailure(long errno, final String errmsg, @Nullable String reason) {
                    ToastUtil.show(getContext(), errmsg);
                }

                @Override
                public void onFinish() {
                    // onFinish runs here after success or failure, so the button is enabled again
                    // and the refresh indicator stops in either case.
                    addLocationButton.setEnabled(true);
                    stopRefresh();
                }
            });
        }
    }

    /**
     * The adapter is cleared each time, so every response replaces the shown addresses rather than
     * adding to them.
     */
    private void loadTakeAwayLocations(TakeAwayRuleLocationResult result) {
        final TakeAwayRuleLocationResult finalResult = result;
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (ListUtil.isEmpty(takeAwayLocations)) {
                    takeAwayLocations = new ArrayList<>();
                } else {
                    takeAwayLocations.clear();
                }
                takeAwayAdapter.clear();
                takeAwayLocations.addAll(finalResult.getAddress_list());
                takeAwayAdapter.loadMore(takeAwayLocations);
            }
        });
    }

    /**
     * The adapter is always cleared, whatever the refresh flag says, so each response replaces the
     * list.
     */
    protected void loadCarLocations(final List<LocationResponse> locations, final boolean refresh) {
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                addLocationButton.setEnabled(true);
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                adapter.clear();
                adapter.loadMore(locations);
            }
        });
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row toggles whether its id is selected, changing the adapter's own id list in
        // place.
        if (serviceType != Constants.ProductType.CAR) {
            TakeawayRule.TakeawayLocationListBean location =
                    (TakeawayRule.TakeawayLocationListBean) parent.getItemAtPosition(position);
            ArrayList<String> addedIds = takeAwayAdapter.getSelectedIds();
            boolean added = false;
            int removedIndex = -1;
            // String ids are compared with equals, and only the first match is removed.
            for (int i = 0; i < addedIds.size(); i++) {
                if (addedIds.get(i).equals(location.getId())) {
                    removedIndex = i;
                    added = true;
                    break;
                }
            }

            if (added) {
                addedIds.remove(removedIndex);
            } else {
                addedIds.add(location.getId());
            }
            // Redraws the rows so they show the changed selection.
            takeAwayAdapter.notifyDataSetChanged();
        } else {
            LocationResponse locationResponse = (LocationResponse) parent.getItemAtPosition(position);
            CarUsableLocation location = locationResponse.getLocation();
            ArrayList<Integer> addedIds = carAdapter.getSelectedIds();
            // removedIndex is an int, so remove takes it as a position. For example, with ids [3,
            // 7], tapping 7 removes index 1 and leaves [3], and tapping 9 then gives [3, 9].
            int removedIndex = addedIds.indexOf(location.getId());
            if (removedIndex >= 0) {
                addedIds.remove(removedIndex);
            } else {
                addedIds.add(location.getId());
            }
            carAdapter.notifyDataSetChanged();
        }
    }
}
