/*
 * Pull-to-refresh base activity. status selects the layout that startRefresh and stopRefresh
 * drive: 1 after initSwipeRefreshLayoutWithList, otherwise the plain SwipeRefreshLayout. Both init
 * methods look up R.id.swipe_refresh_layout. A user pull calls the abstract refresh.
 */
package com.talnelia.fenbeitong.ui.base;

import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.widget.SwipeRefreshLayout;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.SwipeRefreshLayoutWithListView;

/**
 * 下拉刷新 Activity
 *
 */

public abstract class BaseRefreshActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout swipeRefreshLayout;
    public SwipeRefreshLayoutWithListView swipeRefreshLayoutWithListView;
    private int status;
    private Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    protected void initSwipeRefreshLayoutWithList(int id) {
        // status is never reset, so after this call the list-aware layout stays the one in use.
        status = 1;
        swipeRefreshLayoutWithListView = (SwipeRefreshLayoutWithListView) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayoutWithListView.setOnRefreshListener(this);
        swipeRefreshLayoutWithListView.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeRefreshLayoutWithListView.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.c002));
    }

    /**
     * Leaves status at its default 0, which makes startRefresh and stopRefresh use
     * swipeRefreshLayout.
     */
    protected void initSwipeRefreshLayout(int id) {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.c002));
    }

    /*********************
     * 下拉刷新
     ************************/

    protected abstract void refresh();

    public void startRefresh() {
        if (status == 1) {
            // Both start and stop are posted with the same 100 ms delay, so a stop requested right
            // after a start runs after it and the indicator ends hidden.
            swipeRefreshLayoutWithListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayoutWithListView.setRefreshing(true);
                }
            }, 100);
        } else {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }, 100);
        }
    }

    /**
     * One of the init methods must have run first, because the chosen layout field is used without
     * a null check.
     */
    public void stopRefresh() {
        if (status == 1) {
            swipeRefreshLayoutWithListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayoutWithListView.setRefreshing(false);

                }
            }, 100);
        } else {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, 100);
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

}
