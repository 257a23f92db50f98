/*
 * Holds the name text and check icon of one option row; its ViewBinder fills them from the ids in
 * @Bind.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;

public class RightOptionViewHolder extends HolderListAdapter.BaseViewHolder {
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivCheck)
    ImageView ivCheck;

    RightOptionViewHolder(View itemView) {
        super(itemView);
    }
}
