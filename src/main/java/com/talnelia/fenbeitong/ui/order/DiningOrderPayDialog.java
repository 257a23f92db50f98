/*
 * Centered dialog with a pay action and a cancel icon. A caller registers an OnPayListener; the
 * dialog closes after either choice but notifies the listener only for pay.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;

public class DiningOrderPayDialog extends BaseCenterDialog{

    @Bind(R.id.iv_pay_dining_order_dialog_pic)
    ImageView ivPayDiningOrderDialogPic;
    @Bind(R.id.tv_go2pay_dining_order)
    TextView tvGo2payDiningOrder;
    @Bind(R.id.iv_cancle)
    ImageView ivCancle;
    /**
     * Optional; when it is unset, the pay button simply dismisses the dialog.
     */
    private OnPayListener listener;

    public DiningOrderPayDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_dining_order_pay;
    }

    @Override
    protected void initDialog() {

    }

    public void setListener(OnPayListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_go2pay_dining_order, R.id.iv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go2pay_dining_order:
                if (listener != null) {
                    // The listener runs before dismiss, so it is called while the dialog is still
                    // showing.
                    listener.onPay();
                }
                dismiss();
                break;
            case R.id.iv_cancle:
                dismiss();
                break;
        }
    }

    /**
     * Callback for the pay choice; cancel has no callback.
     */
    public interface OnPayListener {
        void onPay();
    }
}
