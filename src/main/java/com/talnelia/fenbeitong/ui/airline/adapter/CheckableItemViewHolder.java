/*
 * Holds a row's check icon and name text, which its ViewBinder fills from the ids in the @Bind
 * annotations.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;

public class CheckableItemViewHolder extends HolderListAdapter.BaseViewHolder {
    @Bind(R.id.tvItemName)
    TextView tvItemName;
    @Bind(R.id.ivCheck)
    ImageView ivCheck;

    /**
     * Public, unlike the other holders in this package, so code elsewhere can create it.
     */
    public CheckableItemViewHolder(View itemView) {
        super(itemView);
    }
}
