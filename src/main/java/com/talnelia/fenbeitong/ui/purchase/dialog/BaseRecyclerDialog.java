/*
 * Base for dialogs with a title, a close icon and a RecyclerView. Right after BaseDialog's
 * constructor, it looks these up by tvTitle, ivCancel and rvDate, so every subclass layout must
 * contain them. The close icon simply dismisses the dialog.
 */
package com.talnelia.fenbeitong.ui.purchase.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;

public abstract class BaseRecyclerDialog extends BaseDialog {
    protected TextView titleView;
    protected View cancelView;
    //日期区域
    protected RecyclerView dateRecyclerView;

    public BaseRecyclerDialog(Context context) {
        super(context);
        //UI初始化
        titleView = (TextView) findViewById(R.id.tvTitle);
        cancelView = findViewById(R.id.ivCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //日期区域
        dateRecyclerView = (RecyclerView) findViewById(R.id.rvDate);
    }
}
