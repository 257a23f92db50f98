/*
 * Holds the title text and icon of one option row; its ViewBinder assigns them from the ids in
 * @Bind.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;

public class LeftOptionViewHolder extends HolderListAdapter.BaseViewHolder {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivIcon)
    ImageView ivIcon;

    LeftOptionViewHolder(View itemView) {
        super(itemView);
    }
}
