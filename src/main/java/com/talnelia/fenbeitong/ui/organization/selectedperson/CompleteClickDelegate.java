/*
 * Forwards a click on the complete button to the owner's `completeListener`. The listener is read
 * at click time, so one set later still takes effect, and a null listener makes the click do
 * nothing.
 */
package com.talnelia.fenbeitong.ui.organization.selectedperson;

import android.view.View;

final class CompleteClickDelegate implements View.OnClickListener {
    private final SelectedPersonView owner;

    private CompleteClickDelegate(SelectedPersonView view) {
        owner = view;
    }

    public static View.OnClickListener create(SelectedPersonView view) {
        return new CompleteClickDelegate(view);
    }

    @Override
    public void onClick(View view) {
        if(owner.completeListener != null) {
            owner.completeListener.onCompleteClick();
        }
    }

}
