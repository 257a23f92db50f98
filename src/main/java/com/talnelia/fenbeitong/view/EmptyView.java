/*
 * A LinearLayout whose constructors only pass their arguments to the superclass, with a nested
 * enum of empty-screen states.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Function:空界面
 * <p/>
 */
public class EmptyView extends LinearLayout {

    public EmptyView(Context context) {
        super(context);

    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {

    }

    /**
     * Four states: a network failure, a timeout, some other error, or no data.
     */
    public enum LoadStatus {
        networkError, timeoutError, error, empty
    }

}
