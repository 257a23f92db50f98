/*
 * A WebView that switches its SwipeRefreshLayout's pull-to-refresh on or off as it scrolls.
 * setViewGroup must be called first with that layout and a page title. Each scroll change then
 * enables refresh only at the top of the page, and only when the title differs from the one
 * excluded string.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * WebView that enables the enclosing SwipeRefreshLayout only while scrolled to the top.
 */

public class WebView4Scroll extends WebView{
    private SwipeRefreshLayout viewGroup;
    private String title;

    public WebView4Scroll(Context context) {
        super(context);
    }

    public WebView4Scroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(SwipeRefreshLayout viewGroup,String title) {
        this.viewGroup = viewGroup;
        this.title = title;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // For example, scrolling from y=120 back to y=0 re-enables refresh. Any y above 0 disables
        // it, so a downward drag scrolls the page instead of refreshing.
        if (getScrollY() == 0){
            if (null != title && title.equals("新功能引导")){
                viewGroup.setEnabled(false);
            }else{
                viewGroup.setEnabled(true);
            }
        }else{
            viewGroup.setEnabled(false);
        }

    }
}
