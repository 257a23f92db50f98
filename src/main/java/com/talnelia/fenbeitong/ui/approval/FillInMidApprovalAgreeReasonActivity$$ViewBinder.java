/*
 * Binds FillInMidApprovalAgreeReasonActivity's reason EditText into mEtReason, failing when
 * etReason is missing from the layout, and clears the field in unbind.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class FillInMidApprovalAgreeReasonActivity$$ViewBinder<T extends FillInMidApprovalAgreeReasonActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mEtReason = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etReason, "field 'mEtReason'"), R.id.etReason, "field 'mEtReason'");
    }

    @Override public void unbind(T target) {
        target.mEtReason = null;
    }
}
