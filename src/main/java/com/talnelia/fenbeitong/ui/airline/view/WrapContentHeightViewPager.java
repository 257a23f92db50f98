/*
 * Makes a ViewPager's height equal to the measured height of one chosen page instead of filling
 * its parent. Pages are registered with addPageView under their position. setMeasureIndex picks
 * which position to follow. onMeasure measures that page with unbounded height, stores the result
 * in h, and forces the pager to exactly h. The field h is shared: setMeasureIndex writes the last
 * measured value into the layout params, and setLayoutParams requests a new layout so the page at
 * the new index is measured next.
 */
package com.talnelia.fenbeitong.ui.airline.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class WrapContentHeightViewPager extends ViewPager {

    /**
     * Keyed by page position. Registering a second view for the same position replaces the first.
     */
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    private boolean enabled = true;
    private int childIndex;
    /**
     * Last measured height of the chosen page, reused whenever no view is registered at
     * childIndex.
     */
    private int h=0;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures only while more pages are registered than childIndex and a view is registered
        // at that position. Otherwise the last h is kept, which starts at 0.
        if (pageViews.size()>childIndex && pageViews.get(childIndex) != null) {
            View child=pageViews.get(childIndex);
            // An UNSPECIFIED height lets the page report the full height its content needs, rather
            // than the pager's current height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            h = child.getMeasuredHeight();
        }
        // The second super.onMeasure re-measures the pager with EXACTLY h. For example, a page
        // measuring 420px makes the pager exactly 420px tall.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMeasureIndex(int position){
        childIndex=position;
        if (pageViews.size()>childIndex) {
            // The cast requires the parent to supply LinearLayout.LayoutParams. Any other parent's
            // params type throws ClassCastException.
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) getLayoutParams();
            if (p == null) {
                // A missing params object is created with full width and the stored height.
                p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, h);
            } else {
                p.height = h;
            }
            setLayoutParams(p);
        }
    }

    public void addPageView(View v,int p){
        pageViews.put(p,v);
    }
}
