package com.talnelia.fenbeitong.Utils;

import android.widget.AbsListView;

/**
 * ListView helpers.
 */
public class ListViewUtil {

    /** Scrolls the list to its first row: smoothly when near, by a jump when far. */
    public static void smoothScrollListViewToTop(final AbsListView listView) {
        if (listView == null) {
            return;
        }
        if (listView.getFirstVisiblePosition() > 10) {
            listView.setSelection(10);
        }
        listView.smoothScrollToPosition(0);
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(0);
            }
        });
    }
}
