/*
 * Shows six equal boxes in a row and, below them, a one-pixel-high EditText with transparent text
 * that receives the typing. A TextWatcher on that field copies its characters into the boxes, one
 * per box, after every change, and then tells the listener whether the length has reached six.
 * Clicking the view focuses the hidden field, and getEditContent reads the typed text back.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for a verification code, typed into one hidden field. When all six digits are in,
 * inputComplete is called; while fewer are in, invalidContent.
 */
public class VerifyCodeView extends LinearLayout {
    /**
     * Sets both the number of boxes and the maximum length of the hidden field, so the two stay in
     * step.
     */
    private static final int COUNT = 6;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    private final EditText editText;
    private final TextView[] boxes = new TextView[COUNT];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.parseColor("#333333"));
            box.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // Zero width with weight 1 shares the row equally; each box is 44 dp high with a 4 dp
            // margin on each side.
            LayoutParams lp = new LayoutParams(0, (int) (44 * getResources().getDisplayMetrics().density), 1);
            int m = (int) (4 * getResources().getDisplayMetrics().density);
            lp.setMargins(m, 0, m, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops the text at six characters, so the loop over the boxes never
        // runs past the text it shows.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.setCursorVisible(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and background, with no cursor, keep the real field invisible while the
        // boxes show its content.
        editText.setTextColor(Color.TRANSPARENT);
        // One pixel high, so the field stays in the layout and can still take focus and keyboard
        // input.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Each box shows the character at its index or is cleared. For example, after
                    // typing 123, boxes 0-2 show 1, 2 and 3, and boxes 3-5 are empty.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    // Fires on every change: inputComplete each time the length is six, and
                    // invalidContent for any shorter length, including empty.
                    if (s.length() == COUNT) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
        // A click anywhere on the view moves focus to the hidden field.
        setOnClickListener(v -> editText.requestFocus());
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }
}
