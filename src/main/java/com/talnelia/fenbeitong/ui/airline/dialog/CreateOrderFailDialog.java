/*
 * Shows a dialog whose single action, the reselect button, takes the user back to the flight
 * search result screen.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.activity.FlightSearchResultActivity;

public class CreateOrderFailDialog extends BaseCenterDialog {
    /**
     * The constructor is protected, so only this package and subclasses can create the dialog.
     */
    protected CreateOrderFailDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_submit_order_dialog;
    }

    @Override
    protected void initDialog() {

    }

    @Bind(R.id.tvReselect)
    TextView tvReselect;


    @OnClick(R.id.tvReselect)
    public void onClick(View target) {
        if (target == tvReselect) {
            Intent intent = new Intent(getContext(), FlightSearchResultActivity.class);
            // If a search result screen is already in the task, CLEAR_TOP finishes every activity
            // above it, so back navigation skips them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getContext().startActivity(intent);
        }
    }
}
