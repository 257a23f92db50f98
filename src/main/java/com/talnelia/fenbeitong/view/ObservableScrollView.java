/*
 * Forwards every scroll position change of this NestedScrollView to one optional listener, after
 * the superclass has handled the change, passing the view itself with the new and old offsets.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A NestedScrollView that reports its scroll changes to a listener.
 */
public class ObservableScrollView extends NestedScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(NestedScrollView v, int x, int y, int oldx, int oldy);
    }

    /**
     * Only one listener is kept, so each setScrollViewListener call replaces the last one, and
     * null turns reporting off.
     */
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first, so the listener sees the view once its own scroll handling is
        // done.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
