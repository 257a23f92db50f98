package com.talnelia.fenbeitong.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a phone number as "138 0000 0000" while it is typed. Callers read it back with the
 * spaces removed.
 */
public class PhoneTextWatcher implements TextWatcher {
    private final EditText editText;

    public PhoneTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String digits = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.toString();
        if (!formatted.equals(s.toString())) {
            // Keeps the cursor after the same digit it followed before the spaces moved.
            int cursor = Math.min(start + count, s.length());
            int digitsBefore = s.subSequence(0, cursor).toString().replace(" ", "").length();
            int index = digitsBefore + (digitsBefore > 7 ? 2 : digitsBefore > 3 ? 1 : 0);
            editText.setText(formatted);
            editText.setSelection(Math.min(index, formatted.length()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
