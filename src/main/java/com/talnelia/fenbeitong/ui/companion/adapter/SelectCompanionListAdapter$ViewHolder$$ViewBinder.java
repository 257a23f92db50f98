/*
 * Binds the thirteen row views of a SelectCompanionListAdapter.ViewHolder and clears them again.
 * bind takes each view from the source by id through the finder, casts it, and stores it in the
 * matching holder field. unbind sets the same thirteen fields back to null. The layout behind the
 * source must contain every id listed, because each lookup is a required one.
 */
package com.talnelia.fenbeitong.ui.companion.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter lets this binder fill any subclass of the holder, since it only writes the
 * fields declared on SelectCompanionListAdapter.ViewHolder.
 */
public class SelectCompanionListAdapter$ViewHolder$$ViewBinder<T extends SelectCompanionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is cast and stored before the next
        // lookup overwrites it.
        View view;
        // ButterKnife's required lookup throws if the id is absent from the source, and its
        // message quotes the description string, so a layout lacking any of these ids fails here
        // rather than later with a null field.
        view = (View) finder.findRequiredView(source, R.id.iv_checkbox, "field 'mIvCheckbox'");
        target.mIvCheckbox = finder.castView(view, R.id.iv_checkbox, "field 'mIvCheckbox'");
        view = (View) finder.findRequiredView(source, R.id.iv_profile, "field 'mIvProfile'");
        target.mIvProfile = finder.castView(view, R.id.iv_profile, "field 'mIvProfile'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.tvTagEmployee, "field 'mTvTagEmployee'");
        target.mTvTagEmployee = finder.castView(view, R.id.tvTagEmployee, "field 'mTvTagEmployee'");
        view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
        target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
        view = (View) finder.findRequiredView(source, R.id.tvTagFromOrganization, "field 'mTvTagFromOrganization'");
        target.mTvTagFromOrganization = finder.castView(view, R.id.tvTagFromOrganization, "field 'mTvTagFromOrganization'");
        view = (View) finder.findRequiredView(source, R.id.ll_arrow, "field 'mLlArrow'");
        target.mLlArrow = finder.castView(view, R.id.ll_arrow, "field 'mLlArrow'");
        view = (View) finder.findRequiredView(source, R.id.tv_card_type, "field 'mTvCardType'");
        target.mTvCardType = finder.castView(view, R.id.tv_card_type, "field 'mTvCardType'");
        view = (View) finder.findRequiredView(source, R.id.tv_card_num, "field 'mTvCardNum'");
        target.mTvCardNum = finder.castView(view, R.id.tv_card_num, "field 'mTvCardNum'");
        view = (View) finder.findRequiredView(source, R.id.llLackOfIDCardHintPanel, "field 'mLlLackOfIDCardHintPanel'");
        target.mLlLackOfIDCardHintPanel = finder.castView(view, R.id.llLackOfIDCardHintPanel, "field 'mLlLackOfIDCardHintPanel'");
        view = (View) finder.findRequiredView(source, R.id.llIDCardPanel, "field 'mLlIDCardPanel'");
        target.mLlIDCardPanel = finder.castView(view, R.id.llIDCardPanel, "field 'mLlIDCardPanel'");
        view = (View) finder.findRequiredView(source, R.id.tvLackInfoHint, "field 'mTvLackInfoHint'");
        target.mTvLackInfoHint = finder.castView(view, R.id.tvLackInfoHint, "field 'mTvLackInfoHint'");
        // The description text follows the holder's field name, which is lineLayout without the m
        // prefix used by the other fields.
        view = (View) finder.findRequiredView(source, R.id.line_layout, "field 'lineLayout'");
        target.lineLayout = finder.castView(view, R.id.line_layout, "field 'lineLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the inflated views be released while the holder object lives
        // on; any code that touches a holder after unbind would meet null views.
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
