/*
 * A bottom panel with customer-service choices: it gives BottomView its layout, bottom-container
 * and background ids, and handles taps on its service and cancel items.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;

public class CustomerServiceView extends BottomView {

    public CustomerServiceView(Context context) {
        super(context);
    }

    public CustomerServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int inflateLayoutRes() {
        return R.layout.view_customer_servire;
    }

    @Override
    protected int bottomRes() {
        return R.id.linear_store_pay;
    }

    @Override
    protected int bgRes() {
        return R.id.view_shadow;
    }

    @Override
    protected void onCreate() {

    }

    @OnClick({R.id.tv_muomi_service, R.id.tv_fenbei_service, R.id.tv_cancel_service})
    public void onClick(View view) {
        // Taps arrive through the generated ButterKnife binder, which already debounces them.
        switch (view.getId()) {

            case R.id.tv_fenbei_service:
                // ACTION_DIAL opens the dialer with the number from OperationNoticeManager already
                // filled in, and the user still has to place the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + OperationNoticeManager.getInstance().getCustomerServicePhone()));
                // NEW_TASK lets the activity start even when the view's context is not an
                // Activity.
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(dialIntent);
                dismiss();
                break;
            // Cancel only calls dismiss() and starts nothing.
            case R.id.tv_cancel_service:
                dismiss();
                break;
        }
    }
}
