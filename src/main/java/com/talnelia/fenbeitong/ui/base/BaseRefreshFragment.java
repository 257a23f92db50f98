/*
 * Pull-to-refresh base fragment that is given its refresh layout instead of looking it up. status
 * is 1 after initSwipeRefreshLayoutWithList, and then startRefresh and stopRefresh drive the
 * list-aware layout; otherwise they drive the plain SwipeRefreshLayout. A user pull calls the
 * abstract refresh.
 */
package com.talnelia.fenbeitong.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.SwipeRefreshLayoutWithListView;

/**
 * 下拉刷新 Fragment
 *
 */
public abstract class BaseRefreshFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout swipeRefreshLayout;
    public SwipeRefreshLayoutWithListView swipeRefreshLayoutWithListView;
    private int status;

    public void initSwipeRefreshLayoutWithList(SwipeRefreshLayoutWithListView swipeRefreshLayoutWithListView) {
        // status is never reset, so once this has run the list-aware layout is always the one
        // used.
        status = 1;
        this.swipeRefreshLayoutWithListView = swipeRefreshLayoutWithListView;
        this.swipeRefreshLayoutWithListView.setOnRefreshListener(this);
        this.swipeRefreshLayoutWithListView.setColorSchemeColors(getResources().getColor(R.color.white));
        this.swipeRefreshLayoutWithListView.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.c002));
    }

    /**
     * Leaves status at its default 0, so the plain layout is driven.
     */
    public void initSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        this.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.c002));
    }

    /*********************
     * 下拉刷新
     ************************/

    public abstract void refresh();

    public void startRefresh() {
        if (status == 1) {
            // The show is posted 100 ms later, the same delay as in stopRefresh, so calls take
            // effect in the order they were made.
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
     * The chosen layout must already have been passed to an init method, because it is used
     * without a null check.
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
