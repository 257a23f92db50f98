package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The TabIndicator used by the rule, budget and coupon screens.
 */
public class NewTabIndicator extends TabIndicator {

    public NewTabIndicator(Context context) {
        super(context);
    }

    public NewTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
