/*
 * Base for rule screens with a pull-to-refresh spinner. A subclass calls initSwipeRefresh once its
 * content view holds swipe_refresh_layout, which registers this activity as the pull listener. A
 * user pull then reaches onRefresh, which calls the subclass's loadData. startRefreshing and
 * stopRefreshing show or hide the spinner on whichever layout refreshMode selects.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.SwipeRefreshLayoutWithListView;

public abstract class RuleBaseRefreshActivity extends RuleBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set by initSwipeRefresh; the value 1 sends start/stop to listRefreshLayout, and any other
     * value sends them to swipeRefreshLayout.
     */
    private int refreshMode;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SwipeRefreshLayoutWithListView listRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    /**
     * Must run after the content view contains a view with id swipe_refresh_layout, or
     * findViewById returns null and the listener call throws. It must also run before
     * start/stopRefreshing, since those read refreshMode and the layout field.
     */
    public void initSwipeRefresh(int refreshMode) {
        this.refreshMode = refreshMode;

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.c002));
    }
    /**
     * Posts the change 100 ms later instead of setting it at once. In mode 1, listRefreshLayout
     * must already have been assigned by the subclass, because this class never assigns it.
     */
    public void startRefreshing() {
        // 模式为1时使用带列表的刷新布局
        if (refreshMode == 1) {
            listRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listRefreshLayout.setRefreshing(true);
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
     * Uses the same 100 ms post as startRefreshing, so a stop issued right after a start on the
     * same view runs after it, in posting order.
     */
    public void stopRefreshing() {
        // 模式为1时使用带列表的刷新布局
        if (refreshMode == 1) {
            listRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listRefreshLayout.setRefreshing(false);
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

    /**
     * Called by SwipeRefreshLayout on a user pull because initSwipeRefresh registered this
     * activity; the only work is the subclass's loadData.
     */
    @Override
    public void onRefresh() {

            loadData();

    }

    public abstract void loadData();

}
