/*
 * Wires the adapter's row ViewHolder to its layout through ButterKnife. bind looks up each of
 * thirteen child views in the row by resource id and stores it in the matching holder field.
 * unbind clears those same thirteen fields. The holder's constructor calls ButterKnife.bind, so
 * the fields are filled before the adapter touches any row.
 */
package com.talnelia.fenbeitong.ui.companion.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * ButterKnife finds this class by its name, built from the holder's class. The name and the
 * generic bound must stay in step with SelfSelectCompanionListAdapter.ViewHolder.
 */
public class SelfSelectCompanionListAdapter$ViewHolder$$ViewBinder<T extends SelfSelectCompanionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // findRequiredView throws when the id is absent from the source view, and castView casts
        // the result to the field's declared type. The quoted field name only feeds those error
        // messages. A new holder field needs a matching line here and one in unbind.
        holder.mIvCheckbox = finder.castView((View) finder.findRequiredView(source, R.id.iv_checkbox, "field 'mIvCheckbox'"), R.id.iv_checkbox, "field 'mIvCheckbox'");
        holder.mIvProfile = finder.castView((View) finder.findRequiredView(source, R.id.iv_profile, "field 'mIvProfile'"), R.id.iv_profile, "field 'mIvProfile'");
        holder.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        holder.mTvTagEmployee = finder.castView((View) finder.findRequiredView(source, R.id.tvTagEmployee, "field 'mTvTagEmployee'"), R.id.tvTagEmployee, "field 'mTvTagEmployee'");
        holder.mTvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
        holder.mTvTagFromOrganization = finder.castView((View) finder.findRequiredView(source, R.id.tvTagFromOrganization, "field 'mTvTagFromOrganization'"), R.id.tvTagFromOrganization, "field 'mTvTagFromOrganization'");
        holder.mLlArrow = finder.castView((View) finder.findRequiredView(source, R.id.ll_arrow, "field 'mLlArrow'"), R.id.ll_arrow, "field 'mLlArrow'");
        holder.mTvCardType = finder.castView((View) finder.findRequiredView(source, R.id.tv_card_type, "field 'mTvCardType'"), R.id.tv_card_type, "field 'mTvCardType'");
        holder.mTvCardNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_card_num, "field 'mTvCardNum'"), R.id.tv_card_num, "field 'mTvCardNum'");
        holder.mLlLackOfIDCardHintPanel = finder.castView((View) finder.findRequiredView(source, R.id.llLackOfIDCardHintPanel, "field 'mLlLackOfIDCardHintPanel'"), R.id.llLackOfIDCardHintPanel, "field 'mLlLackOfIDCardHintPanel'");
        holder.mLlIDCardPanel = finder.castView((View) finder.findRequiredView(source, R.id.llIDCardPanel, "field 'mLlIDCardPanel'"), R.id.llIDCardPanel, "field 'mLlIDCardPanel'");
        holder.mTvLackInfoHint = finder.castView((View) finder.findRequiredView(source, R.id.tvLackInfoHint, "field 'mTvLackInfoHint'"), R.id.tvLackInfoHint, "field 'mTvLackInfoHint'");
        holder.lineLayout =finder.castView((View) finder.findRequiredView(source, R.id.line_layout, "field 'lineLayout'"), R.id.line_layout, "field 'lineLayout'");

    }

    @Override
    public void unbind(T target) {
        // Nulls each field set in bind, one for one, so the holder no longer references the row's
        // views.
        target.mIvCheckbox = null;
        target.mIvProfile = null;
        target.mTvName = null;
        target.mTvTagEmployee = null;
        target.mTvDesc = null;
        target.mTvTagFromOrganization = null;
        target.mLlArrow = null;
        target.mTvCardType = null;
        target.mTvCardNum = null;
        target.mLlLackOfIDCardHintPanel = null;
        target.mLlIDCardPanel = null;
        target.mTvLackInfoHint = null;
        target.lineLayout = null;
    }
}
