/*
 * Fills the six view fields of a SearchCompanionAdapter.ViewHolder by looking up each required id
 * in the source and casting it to the field's type; unbind nulls the same fields. The ids and
 * field names must agree with the @Bind annotations on that ViewHolder, or the required lookup
 * fails with the quoted field name.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * 搜索同行人列表binder
 */
public class SearchCompanionAdapter$ViewHolder$$ViewBinder<T extends SearchCompanionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvProfile = finder.castView(finder.findRequiredView(source, R.id.iv_profile, "field 'mIvProfile'"), R.id.iv_profile, "field 'mIvProfile'");
        target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
        // The employee tag field is bound to the id tvTagFromOrganization, whose name differs from
        // the field's.
        target.mIsEmployeeTag = finder.castView(finder.findRequiredView(source, R.id.tvTagFromOrganization, "field 'mIsEmployeeTag'"), R.id.tvTagFromOrganization, "field 'mIsEmployeeTag'");
        target.mTvCardType = finder.castView(finder.findRequiredView(source, R.id.tv_card_type, "field 'mTvCardType'"), R.id.tv_card_type, "field 'mTvCardType'");
        target.mTvCardNum = finder.castView(finder.findRequiredView(source, R.id.tv_card_num, "field 'mTvCardNum'"), R.id.tv_card_num, "field 'mTvCardNum'");
    }

    @Override
    public void unbind(T target) {
        target.mIvProfile = null;
        target.mTvName = null;
        target.mTvDesc = null;
        target.mIsEmployeeTag = null;
        target.mTvCardType = null;
        target.mTvCardNum = null;
    }
}
