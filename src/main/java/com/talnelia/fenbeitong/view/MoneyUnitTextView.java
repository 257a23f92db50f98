/*
 * Text view whose text is the ¥ sign parsed from the HTML entity &yen;; only the constructor that
 * takes attributes sets it, and the context-only constructor leaves the text unset.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;

public class MoneyUnitTextView extends AppCompatTextView {
    public MoneyUnitTextView(Context context) {
        super(context);
    }

    public MoneyUnitTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setText(Html.fromHtml("&yen;"));
    }
}
