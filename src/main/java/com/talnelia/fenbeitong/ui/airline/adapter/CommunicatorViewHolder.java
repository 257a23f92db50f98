/*
 * Holds the name and telephone views of one contact row, which
 * CommunicatorAdapter.bindCommunicator fills.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;

public class CommunicatorViewHolder extends HolderListAdapter.BaseViewHolder{
    @Bind(R.id.tvName) TextView tvName;
    @Bind(R.id.tvTel) TextView tvTel;

    CommunicatorViewHolder(View itemView) {
        super(itemView);
    }
}
