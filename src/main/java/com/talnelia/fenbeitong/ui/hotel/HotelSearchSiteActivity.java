/*
 * Shows a list of search sites for the city id and site type passed in the launching Intent.
 * onCreate binds the views, reads the extras into fields, attaches an empty adapter and then
 * starts the network request. The request callback fills that adapter. The pull gesture on the
 * refresh layout is turned off, so the layout is only switched on and off around the request.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.hotel.adapter.SearchSiteAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.SearchSiteBean;

import java.util.List;

import javax.annotation.Nullable;

/**
 * 搜索站点
 * */
public class HotelSearchSiteActivity extends BaseRefreshActivity {

    String title;
    String cityId;
    String siteType;

    @Bind(R.id.recycler_selected_list)
    RecyclerView recyclerSelectedList;
    @Bind(R.id.empty_view)
    View empty_view;

    SearchSiteAdapter adapter;

    /**
     * These extra keys must match the ones readExtras reads. The city id is stored under
     * "fbCityId", not "cityId".
     */
    public static Intent newIntent( Context context, String title, String fbCityId, String siteType) {
        Intent intent = new Intent ( context, HotelSearchSiteActivity.class );
        intent.putExtra ( "title", title );
        intent.putExtra ( "fbCityId", fbCityId );
        intent.putExtra ( "siteType", siteType );
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_hotel_search_site );
        ButterKnife.bind ( this );
        // readExtras needs the bound views. setupRecyclerView must run before requestSiteList so
        // the adapter exists when the success callback calls showSites.
        readExtras ();
        setupRecyclerView ();
        requestSiteList ();
    }

    @Override
    public void refresh() {

    }

    @Override
    @OnClick(R.id.actionbar_right)
    public void onClick(View view) {
        super.onClick ( view );
        // The switch has no cases, so the action-bar click is handled only by super.onClick.
        switch ( view.getId () ) {
        }
    }

    /**
     * This also sets up the refresh layout and the action bar, which the request's start and
     * finish depend on.
     */
    protected void readExtras() {
        initSwipeRefreshLayout ( R.id.swipe_refresh_layout );
        title = getIntent ().getStringExtra ( "title" );
        cityId = getIntent ().getStringExtra ( "fbCityId" );
        siteType = getIntent ().getStringExtra ( "siteType" );
        initActionBar ( title, "" );
        // Users cannot pull to reload, because refresh() does nothing. Nested scrolling stays on
        // so the list can scroll inside the layout.
        swipeRefreshLayout.setEnabled ( false );
        swipeRefreshLayout.setNestedScrollingEnabled ( true );
    }

    private void setupRecyclerView() {
        // The adapter starts with no data. Rows appear only after showSites hands it the request
        // result.
        adapter = new SearchSiteAdapter ( R.layout.item_hotel_site );
        recyclerSelectedList.setLayoutManager ( new LinearLayoutManager (this) );
        recyclerSelectedList.setHasFixedSize ( true );
        recyclerSelectedList.setAdapter ( adapter );
        adapter.notifyDataSetChanged ();
    }

    /*
    * 搜索
    * */
    private void requestSiteList() {
        startRefresh ();
        // cityId and siteType come straight from the Intent extras and may be null if the launcher
        // left them out.
        ApiRequestFactory.getHotelSearchSiteList ( this, cityId, siteType, new ApiRequestListener () {
            @Override
            public void onSuccess(Object model) {
                // The model is cast without a check, so the listener relies on this request
                // delivering a List of SearchSiteBean.
                showSites ( (List<SearchSiteBean>) model );
            }

            @Override
            public void onFailure(long errCode, String errMsg, @Nullable String detailData) {
                ToastUtil.show ( getBaseContext (), errMsg );
            }

            @Override
            public void onFinish() {
                // This stops the loading state that startRefresh began above.
                stopRefresh ();
            }
        } );
    }

    public void showSites( List<SearchSiteBean> list) {
        // An empty result leaves the adapter unchanged. This method does not touch empty_view.
        if (!ListUtil.isEmpty ( list )){
            adapter.setNewData ( list );
        }
    }
}
