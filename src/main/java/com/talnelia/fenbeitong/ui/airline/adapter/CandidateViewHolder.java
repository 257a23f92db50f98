/*
 * Holds the views of one candidate row so an adapter can fill them without looking them up again;
 * the matching ViewBinder resolves the @Bind ids into these fields.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;

public class CandidateViewHolder extends HolderListAdapter.BaseViewHolder {

    @Bind(R.id.iv_checkbox) ImageView mIvCheckbox;
    @Bind(R.id.iv_profile) ImageView mIvProfile;
    @Bind(R.id.tv_name) TextView mTvName;
    @Bind(R.id.tvTagEmployee) TextView mTvTagEmployee;
    @Bind(R.id.tv_desc) TextView mTvDesc;
    @Bind(R.id.tvTagFromOrganization) TextView mTvTagFromOrganization;
    @Bind(R.id.ll_arrow) LinearLayout mLlArrow;
    @Bind(R.id.tv_card_type) TextView mTvCardType;
    @Bind(R.id.tv_card_num) TextView mTvCardNum;
    @Bind(R.id.llLackOfIDCardHintPanel) LinearLayout mLlLackOfIDCardHintPanel;
    @Bind(R.id.llIDCardPanel) LinearLayout mLlIDCardPanel;
    @Bind(R.id.tv_passed_verification) TextView tvPassedVerification;

    /**
     * Package-private, so only code in this package (or a subclass) creates the holder, handing
     * the inflated row view to BaseViewHolder.
     */
    CandidateViewHolder(View itemView) {
        super(itemView);
    }
}
