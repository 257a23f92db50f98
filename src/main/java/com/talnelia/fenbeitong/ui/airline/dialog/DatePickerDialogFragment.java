package com.talnelia.fenbeitong.ui.airline.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

/**
 * A date picker that starts at the Calendar passed under "bundle_key_calender" (today when
 * absent) and reports the chosen date to its activity, which implements OnDateSetListener.
 */
public class DatePickerDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = null;
        if (getArguments() != null) {
            calendar = (Calendar) getArguments().getSerializable("bundle_key_calender");
        }
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) getActivity(),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
