package com.talnelia.fenbeitong.ui.Index;

import android.view.View;

import com.talnelia.fenbeitong.Utils.DialogUtil;

/**
 * "知道了" of the wallet's data note: the dialog closes itself and nothing else follows.
 */
final class WalletDialogListener implements DialogUtil.DialogListener1Btn {

    private static final WalletDialogListener INSTANCE = new WalletDialogListener();

    private WalletDialogListener() {
    }

    public static DialogUtil.DialogListener1Btn getInstance() {
        return INSTANCE;
    }

    @Override
    public void onPositiveClick(View v) {
    }
}
