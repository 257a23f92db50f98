/*
 * Dialog with one confirm view whose click calls onOkClicked on the listener set through
 * setOnButtonClicked.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;

public class ReloadDialog extends BaseCenterDialog {

    @Bind(R.id.tvConfirm)
    TextView tvConfirm;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_reload_dialog;
    }

    @Override
    protected void initDialog() {
        // tvConfirm is already bound here because the base constructor binds before calling
        // initDialog. The listener is read on each click, so it may be set after construction.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClicked != null) {
                    onButtonClicked.onOkClicked();
                }
            }
        });
    }

    protected ReloadDialog(Context context) {
        super(context);
    }

}
