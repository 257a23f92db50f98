/*
 * Shows a cancelable alert with the passenger and guest naming notices for flights, trains and
 * hotels. The notices are read from the OperationNoticeManager singleton each time the dialog is
 * created and joined into one block in the tv_ch2 text view.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;

/**
 * 乘机人姓名规则提示框
 */
public class NamingRulePromptDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_flight_guest_notice, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_ch2);
        String airlineString = OperationNoticeManager.getInstance().getAirlineNotice().getPassenger_name();
        String trainString = OperationNoticeManager.getInstance().getTrainNotice().getPassenger_name();
        String hotelString = OperationNoticeManager.getInstance().getHotelNotice().getCustomer_name();
        StringBuilder builder = new StringBuilder();
        // Each section is a header, two newlines and then its text, with three newlines between
        // sections; a null notice text would be appended as "null".
        builder.append("机票:").append("\n\n").append(airlineString).append("\n\n\n")
                .append("火车票:").append("\n\n").append(trainString).append("\n\n\n")
                .append("酒店:").append("\n\n").append(hotelString);
        tv.setText(builder.toString());
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setCancelable(true);
        builder1.setView(view);
        Dialog dialog = builder1.create();
        // The window exists once create has run, so the custom animation style is set before the
        // fragment shows the dialog.
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        return dialog;
    }
}
