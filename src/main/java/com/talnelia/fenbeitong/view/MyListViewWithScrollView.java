/*
 * List view that measures to the full height of all its rows, so it can sit inside a scrolling
 * parent.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListViewWithScrollView extends ListView {
    public MyListViewWithScrollView(Context context) {
        super(context);
    }

    public MyListViewWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListViewWithScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // AT_MOST with the largest size that fits a MeasureSpec's size bits (the top two bits hold
        // the mode) lets the list report its whole content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
