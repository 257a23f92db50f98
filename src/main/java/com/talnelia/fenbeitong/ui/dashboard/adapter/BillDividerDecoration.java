/*
 * Divider decoration for bill lists that draws 0.5-thick lines in color cf0.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import android.content.Context;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.recycleView.DividerItemDecoration;

public class BillDividerDecoration extends DividerItemDecoration {

    public BillDividerDecoration(Context context) {
        super(context, 0.5f, context.getResources().getColor(R.color.cf0));
    }

    @Override public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
        // Returns the same four flags for every position, so all items get identical offsets. Only
        // the last two sides, in DividerItemDecoration's order, get one.
        return new boolean[]{false,false,true,true};
    }
}
