/*
 * Dialog fragment that lets the user pick a month and a year with two number pickers and reports
 * the choice through a DatePickerDialog.OnDateSetListener. onCreateDialog inflates the picker
 * layout and sets both pickers to the current date in GMT+8. It wires the positive button to the
 * listener and the negative button to cancelling the dialog. setListener must be called before the
 * positive button is pressed, because the click handler calls the listener without a null check.
 */
package com.talnelia.fenbeitong.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.talnelia.fenbeitong.R;

import java.util.Calendar;
import java.util.TimeZone;

public class MonthYearPickerDialog extends DialogFragment {

    /**
     * Lowest selectable year; the upper bound is the current year, so the year picker spans
     * MIN_YEAR up to now.
     */
    private static final int MIN_YEAR = 2017;
    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        View dialog = inflater.inflate(R.layout.date_picker_dialog, null);
        final NumberPicker monthPicker = (NumberPicker) dialog.findViewById(R.id.picker_month);
        final NumberPicker yearPicker = (NumberPicker) dialog.findViewById(R.id.picker_year);

        // Calendar.MONTH is zero-based, so adding 1 maps January to 1 to match the picker's 1–12
        // range.
        int month = cal.get(Calendar.MONTH) + 1;
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(month);

        int year = cal.get(Calendar.YEAR);
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(year);
        yearPicker.setValue(year);
        builder.setView(dialog).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The month is passed as 1–12 rather than zero-based, with no DatePicker view and
                // day 0; for example, March 2018 arrives as (null, 2018, 3, 0).
                listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
            }
        })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MonthYearPickerDialog.this.getDialog().cancel();
                    }
                });
        return builder.create();
    }

}
