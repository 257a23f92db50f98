/*
 * Binds the reason input of the rejection screen to the activity's mEtReason field by view id, and
 * clears that field again on unbind.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class FillInMidApprovalRefuseReasonActivity$$ViewBinder<T extends FillInMidApprovalRefuseReasonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout has no etReason
        // view.
        view = finder.findRequiredView(source, R.id.etReason, "field 'mEtReason'");
        target.mEtReason = finder.castView(view, R.id.etReason, "field 'mEtReason'");
    }

    @Override
    public void unbind(T target) {
        target.mEtReason = null;
    }
}
