/*
 * Screen that fetches the user's dining invoice title once on creation and fills six text views
 * with it: company name and code, address, phone, bank name and account. The swipe layout only
 * shows progress, with startRefresh running before the request and stopRefresh in onFinish.
 * Pull-to-refresh itself is disabled and refresh does nothing, so reopening the screen is the only
 * way to reload.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.order.model.InvoiceTitle;

import javax.annotation.Nullable;

public class DiningOrderInvoiceActivity extends BaseRefreshActivity{

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.tv_company_code)
    TextView tvCompanyCode;
    @Bind(R.id.tv_com_add)
    TextView tvComAdd;
    @Bind(R.id.tv_com_mobile)
    TextView tvComMobile;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_bank_account)
    TextView tvBankAccount;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;

    /**
     * No extras are needed; DiningInvoiceImageListActivity opens this screen with a plain intent
     * of its own.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, DiningOrderInvoiceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dining_order_invoice);
        ButterKnife.bind(this);
        initActionBar("我的发票抬头","");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);
        loadInvoiceTitle();
    }

    @Override
    protected void refresh() {

    }

    private void loadInvoiceTitle() {
        startRefresh();
        // The progress indicator is stopped in onFinish rather than in the two outcome callbacks.
        ApiRequestFactory.getDiningInvoiceTitle(this, new ApiRequestListener<InvoiceTitle>() {
            @Override
            public void onSuccess(InvoiceTitle result) {
                showInvoiceTitle(result);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String rawJson) {
                // Shows the server's message as is; the text views keep whatever the layout gave
                // them.
                ToastUtil.show(DiningOrderInvoiceActivity.this,msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void showInvoiceTitle(InvoiceTitle result) {
        // A null result leaves every text view untouched rather than clearing it.
        if (result != null) {
            tvCompanyCode.setText(result.getCompanyCode());
            tvComAdd.setText(result.getCompanyAddress());
            tvBankAccount.setText(result.getBankAccount());
            tvBankName.setText(result.getBankName());
            // The phone field shows the receiver's mobile number from the title.
            tvComMobile.setText(result.getReceiverMobile());
            tvCompanyName.setText(result.getCompanyName());
        }

    }


    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        finish();
    }
}
