/*
 * A stateless singleton that forwards the one-button dialog's positive click to
 * AndroidJSInterface.onUnEnableDialogClick, so every dialog shown by showUnEnbleDialog shares one
 * listener.
 */
package com.talnelia.fenbeitong.ui.web;

import android.view.View;

import com.talnelia.fenbeitong.Utils.DialogUtil;

final class UnenableDialogListener implements DialogUtil.DialogListener1Btn{

    private final static UnenableDialogListener INSTANCE = new UnenableDialogListener();

    private UnenableDialogListener(){}

    public static DialogUtil.DialogListener1Btn getInstance(){
        return INSTANCE;
    }

    @Override
    public void onPositiveClick(View v) {
        AndroidJSInterface.onUnEnableDialogClick(v);
    }
}
