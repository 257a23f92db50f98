/*
 * Gives every RecyclerView item the same fixed spacing, set once from the four pixel values passed
 * to the constructor.
 */
package com.talnelia.fenbeitong.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerHorizontalDivider extends RecyclerView.ItemDecoration{
    private Rect mRect;
    public RecyclerHorizontalDivider(int left, int top, int right, int bottom) {
        mRect=new Rect(left, top, right, bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the superclass call wrote, so each item gets exactly the stored
        // offsets.
        outRect.set(mRect.left,mRect.top,mRect.right,mRect.bottom);
    }
}
