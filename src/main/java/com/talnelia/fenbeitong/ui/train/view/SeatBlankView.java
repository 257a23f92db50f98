/*
 * A fixed placeholder cell for a seat row, such as the aisle or window marker; it inflates its own
 * layout when constructed, shows one label and takes no clicks.
 */
package com.talnelia.fenbeitong.ui.train.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;

public class SeatBlankView extends FrameLayout {
    protected boolean ready = false;

    private TextView blankText;

    public SeatBlankView(Context context) {
        super(context);
        initView();
    }

    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_seat_blank_item, this);
        blankText = (TextView) findViewById(R.id.tv_seat_blank_text);
    }

    /**
     * Null or empty text is ignored, so the layout's default text stays in place.
     */
    public void setSeatBlankText(String blankText) {
        if (!TextUtils.isEmpty(blankText)) {
            this.blankText.setText(blankText);
        }
    }
}
