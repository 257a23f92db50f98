/*
 * setNumberOfPage rebuilds the row from scratch, with one wrap-sized ImageView per page, then
 * selects page 0; selectDot only swaps drawables. The two drawables are read at selection time, so
 * setDotRessource has to come before setNumberOfPage, or the dots get resource 0.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of page dots; the selected page's dot uses the selected drawable.
 */
public class DotsView extends LinearLayout {
    private int selectedRes;
    private int unselectedRes;
    /**
     * Holds only the last index passed; a position outside the child range leaves every dot
     * unselected.
     */
    private int selected;

    public DotsView(Context context) {
        this(context, null);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setDotRessource(int selectedRes, int unselectedRes) {
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
    }

    public void setNumberOfPage(int count) {
        removeAllViews();
        // 4dp on each side, so neighbouring dots sit 8dp apart.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            addView(dot, lp);
        }
        selectDot(0);
    }

    public void selectDot(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == selected ? selectedRes : unselectedRes);
        }
    }
}
