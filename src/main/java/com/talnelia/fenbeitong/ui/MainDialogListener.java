package com.talnelia.fenbeitong.ui;

import android.view.View;

import com.talnelia.fenbeitong.Utils.DialogUtil;

final class MainDialogListener implements DialogUtil.DialogListener1Btn{

    private static final MainDialogListener INSTANCE = new MainDialogListener();

    private MainDialogListener(){}

    public static DialogUtil.DialogListener1Btn getInstance(){
        return INSTANCE;
    }

    @Override
    public void onPositiveClick(View v) {
        // The preview notice has only "我知道了": the dialog closes itself and nothing else follows.
    }
}
