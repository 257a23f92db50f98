/*
 * Shows a full-screen list, over a blurred background, of the stations fetched for the
 * StationListRequest passed in the intent. onCreate reads the request, builds the adapter with it
 * and starts the first fetch. Each refresh repeats the same fetch. A successful response replaces
 * stations and passes the list to the adapter, a failure shows the server message, and onFinish
 * stops the refresh indicator.
 */
package com.talnelia.fenbeitong.ui.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.train.adapter.StationListAdapter;
import com.talnelia.fenbeitong.ui.train.model.Station;
import com.talnelia.fenbeitong.ui.train.model.StationListRequest;
import com.talnelia.fenbeitong.view.blurbehind.BlurBehind;

import java.util.List;

public class StationListActivity extends BaseRefreshActivity {

    /**
     * The request travels as a Serializable extra under station_list_request, the key loadRequest
     * reads.
     */
    public static Intent createIntent(Context context, StationListRequest request) {
        Intent intent = new Intent(context, StationListActivity.class);
        intent.putExtra("station_list_request", request);
        return intent;
    }

    @Bind(R.id.listview)
    ListView listview;

    private StationListRequest request;

    StationListAdapter adapter;

    private List<Station> stations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        BlurBehind.getInstance().setBackground(this);
        ButterKnife.bind(this);
        // loadRequest must run before setupAdapter and requestStationList, because both use
        // request.
        loadRequest();
        initSwipeRefreshLayoutWithList(R.id.swipe_refresh_layout);
        // listview exists only after ButterKnife.bind, so this call has to follow it.
        swipeRefreshLayoutWithListView.setListView(listview);
        setupAdapter();
        requestStationList();
    }

    @Override
    public void refresh() {
        requestStationList();
    }

    private void loadRequest() {
        request = (StationListRequest) getIntent().getSerializableExtra("station_list_request");
    }

    private void setupAdapter() {
        adapter = new StationListAdapter(this, request);

        listview.setAdapter(adapter);
    }

    private void requestStationList() {
        // The indicator started here is stopped in onFinish.
        startRefresh();

        ApiRequestFactory.getStationList(this, request, new ApiRequestListener<List<Station>>() {

            @Override
            public void onSuccess(List<Station> data) {
                onStationsLoaded(data);
            }

            public void onStationsLoaded(List<Station> stations) {
                // The field is replaced, not merged, so each refresh shows only the latest list.
                StationListActivity.this.stations = stations;
                updateAdapter();
            }

            @Override
            public void onFailure(long code, String msg, String rawResponse) {
                // A failed fetch leaves whatever list was shown before.
                ToastUtil.show(StationListActivity.this, msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void updateAdapter() {
        adapter.update(stations);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
