/*
 * Shows a cancelable, full-screen dialog fragment built from the flight refund question layout,
 * with no title bar and a custom window animation. onCreateDialog builds the AlertDialog and sets
 * its animation; onActivityCreated then strips the title feature and stretches the window to fill
 * the screen.
 */
package com.talnelia.fenbeitong.ui.order;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talnelia.fenbeitong.R;

/**
 * 遇到问题 dialog
 */

public class RefundFlightQuestionDialog extends DialogFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, which the
        // superclass call below can do, so this line has to stay first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // Runs after the superclass call so the match-parent size is applied to the window once
        // the dialog is set up.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = View.inflate(getActivity(),R.layout.dialog_flight_refund_question,null);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setView(view);
        android.support.v7.app.AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);
        return dialog;
    }
}
