/*
 * Holds one option row as an icon view and a title view, which
 * InternationalLeftOptionViewHolder$$ViewBinder fills from the annotated ids.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.adapter.HolderListAdapter;

public class InternationalLeftOptionViewHolder extends HolderListAdapter.BaseViewHolder {
    @Bind(R.id.ivIcon)
    ImageView ivIcon;
    @Bind(R.id.tvTitle)
    TextView tvTitle;


    /**
     * The constructor is package-private, so only code in this package can create the holder.
     */
    InternationalLeftOptionViewHolder(View itemView) {
        super(itemView);
    }
}
