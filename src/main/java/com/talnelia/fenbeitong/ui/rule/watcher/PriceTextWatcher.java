/*
 * Reverts an EditText to its previous text whenever an edit leaves anything other than digits with
 * at most one dot and two decimals.
 */
package com.talnelia.fenbeitong.ui.rule.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PriceTextWatcher implements TextWatcher {
    private static Pattern pattern;
    static {
        // Accepts "", "12", "12.", ".5" and "12.34", but not "1.234" or "1a"; the empty match lets
        // the field be cleared.
        pattern = Pattern.compile("\\d*\\.?\\d{0,2}");
    }
    private String previousText;
    private EditText editText;

    public PriceTextWatcher(EditText editText) {
        this.editText = editText;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String newText = s.toString();
        Matcher matcher = pattern.matcher(newText);
        if (!matcher.matches()) {
            editText.setText(previousText);
            editText.setSelection(editText.length());
        }
    }
}
