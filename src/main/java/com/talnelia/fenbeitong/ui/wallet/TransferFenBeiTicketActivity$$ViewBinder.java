/*
 * Connects the phone-number field of TransferFenBeiTicketActivity and sends taps on the back arrow
 * and the next button to its onViewClicked, which tells them apart by id. Only tvPhoneNum is kept
 * as a field, so unbind clears just that one.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TransferFenBeiTicketActivity$$ViewBinder<T extends TransferFenBeiTicketActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvPhoneNum = finder.castView(finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'"), R.id.tv_phone_num, "field 'tvPhoneNum'");
        View view;
        // The back and next views are looked up only to attach debounced listeners; neither is
        // stored on the target.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvPhoneNum = null;
    }
}
