/*
 * Holds one option row as a check image and a name text, which
 * InternationalRightOptionViewHolder$$ViewBinder fills from the annotated ids.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.adapter.HolderListAdapter;

public class InternationalRightOptionViewHolder extends HolderListAdapter.BaseViewHolder {
    @Bind(R.id.ivCheck)
    ImageView ivCheck;
    @Bind(R.id.tvName)
    TextView tvName;


    /**
     * The constructor is package-private, so only code in this package can create the holder.
     */
    InternationalRightOptionViewHolder(View itemView) {
        super(itemView);
    }
}
