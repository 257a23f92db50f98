/*
 * Reverts an EditText to the text it held before each change whenever the new text fails the
 * pattern or parses to a number outside 1 to 10. An empty field is left alone.
 */
package com.talnelia.fenbeitong.ui.rule.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制输入 1 ~ 10 的折扣
 */
public class DiscountTextWatcher implements TextWatcher {
    private String previousText;
    private static Pattern pattern;
    private EditText editText;

    static {
        // 首位1~9，后接可选的一个字符和一位数字
        pattern = Pattern.compile("[1-9]{1}.?\\d?");
    }

    public DiscountTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Snapshot used by restoreText, taken before every change, including the one restoreText
        // itself makes.
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String newText = s.toString();
        if (!TextUtils.isEmpty(newText)) {
            Matcher matcher = pattern.matcher(newText);
            // Examples: "9.5" and "10" pass, "0.5" fails on its first digit, and "10.5" is too
            // long for the pattern.
            if (!matcher.matches()) {
                restoreText();
            } else {
                try {
                    Double value = Double.valueOf(newText);
                    if (value < 1 || value > 10) {
                        restoreText();
                    }
                } catch (NumberFormatException e) {
                    restoreText();
                }
            }
        }
    }

    private void restoreText() {
        editText.setText(previousText);
        editText.setSelection(editText.length());
    }

}
