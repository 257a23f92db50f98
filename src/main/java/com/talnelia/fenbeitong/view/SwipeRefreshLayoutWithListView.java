package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * A SwipeRefreshLayout whose list may sit deeper than its direct child: pull-to-refresh starts
 * only when the list given to setListView is scrolled to its top.
 */
public class SwipeRefreshLayoutWithListView extends SwipeRefreshLayout {
    private AbsListView listView;

    public SwipeRefreshLayoutWithListView(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutWithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListView(AbsListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean canChildScrollUp() {
        if (listView != null) {
            return listView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
