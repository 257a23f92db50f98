/*
 * Fades ViewPager pages by their distance from the center, from alpha 1 at position 0 down to
 * alpha 0 at positions -1 and 1.
 */
package com.talnelia.fenbeitong.ui.car.other;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CarTypePageTransformer implements ViewPager.PageTransformer{
    @Override
    public void transformPage(View view, float position) {
        // 居中的页面不透明，越靠近相邻位置越透明
        float alpha = Math.abs(Math.abs(position)-1);
        // Example: at position 0.5 the alpha is |0.5 - 1| = 0.5, and at position -1 it is |1 - 1|
        // = 0.
        view.setAlpha(alpha);
    }
}
