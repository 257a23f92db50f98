/*
 * Shared positive-button listener for one-button dialogs whose confirm click needs no extra work.
 */
package com.talnelia.fenbeitong.ui.company;

import android.view.View;

import com.talnelia.fenbeitong.Utils.DialogUtil;

final class DialogDismissListener implements DialogUtil.DialogListener1Btn {
    /**
     * One stateless instance, created eagerly and returned to every caller.
     */
    private static final DialogDismissListener instance = new DialogDismissListener();

    private DialogDismissListener() {
    }

    public static DialogUtil.DialogListener1Btn getInstance() {
        return DialogDismissListener.instance;
    }

    @Override
    public void onPositiveClick(View view) {
        // No extra action on confirm.
    }
}
