package com.talnelia.fenbeitong.ui.internationalairline.view;

import android.content.Context;
import android.util.AttributeSet;

import com.talnelia.fenbeitong.view.MyListViewWithScrollView;

/**
 * A list shown at full height inside a ScrollView (the measuring is MyListViewWithScrollView's).
 */
public class ListViewForScrollView extends MyListViewWithScrollView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
