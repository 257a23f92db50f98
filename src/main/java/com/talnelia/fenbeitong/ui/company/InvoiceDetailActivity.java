/*
 * Shows the invoice settings for one invoice id passed in the launching Intent, loading them
 * through BusinessApi and filling a fixed set of text views. onCreate binds the views, reads the
 * extras, shows the operation notice with the content hidden, then starts the load.
 * Pull-to-refresh reruns the same load through refresh. During each load, helper classes start the
 * refresh state on subscribe, stop it in doFinally, and either pass the result to onInvoiceInfo or
 * toast the error. Tip icons open one-button dialogs whose text comes from the last loaded
 * InvoiceInfo.
 */
package com.talnelia.fenbeitong.ui.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.company.model.InvoiceInfo;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.view.StringUtil;

public class InvoiceDetailActivity extends BaseRefreshActivity {

    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.text_company_name)
    TextView textCompanyName;
    @Bind(R.id.text_bank_name)
    TextView textBankName;
    @Bind(R.id.text_bank_account_name)
    TextView textBankAccountName;
    @Bind(R.id.text_bank_account)
    TextView textBankAccount;
    @Bind(R.id.text_company_code)
    TextView textCompanyCode;
    @Bind(R.id.text_company_address)
    TextView textCompanyAddress;
    @Bind(R.id.text_paycondition)
    TextView textPaycondition;
    @Bind(R.id.text_receiver_name)
    TextView textReceiverName;
    @Bind(R.id.text_receiver_phone)
    TextView textReceiverPhone;
    @Bind(R.id.text_receiver_mail)
    TextView textReceiverMail;
    @Bind(R.id.text_receiver_address)
    TextView textReceiverAddress;
    @Bind(R.id.text_elec_invoice)
    TextView textElecInvoice;
    @Bind(R.id.text_air_ticket)
    TextView textAirTicket;
    @Bind(R.id.text_hotel)
    TextView textHotel;
    @Bind(R.id.text_train)
    TextView textTrain;
    @Bind(R.id.text_car)
    TextView textCar;
    @Bind(R.id.text_purchase)
    TextView textPurchase;
    @Bind(R.id.text_service_fee)
    TextView textServiceFee;
    @Bind(R.id.linear_content)
    LinearLayout linearContent;
    @Bind(R.id.text_company_phone)
    TextView textCompanyPhone;
    /**
     * Comes only from the Intent extras and is sent unchanged with every load, as is
     * invoiceIsDefault.
     */
    private String invoiceId;
    private String invoiceIsDefault;
    /**
     * Set only by bindInvoiceInfo, so it holds the last successfully loaded info and is null until
     * a load succeeds; the tip click handlers read it.
     */
    private InvoiceInfo invoiceInfo;

    /**
     * The extra keys must match those read in readIntentExtras, and the default flag travels as a
     * String, not a boolean.
     */
    public static Intent createIntent(Context context, String invoiceId, String invoice_is_default) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra("invoice_id", invoiceId);
        intent.putExtra("invoice_is_default", invoice_is_default);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before showTopNotice touches frameTopNotice and linearContent, and
        // extras must be read before loadInvoice sends invoiceId.
        setContentView(R.layout.activity_invoice_detail);
        ButterKnife.bind(this);
        initActionBar("发票详细信息", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        readIntentExtras();
        showTopNotice();
        loadInvoice();
    }

    private void readIntentExtras() {
        invoiceId = getIntent().getStringExtra("invoice_id");
        invoiceIsDefault = getIntent().getStringExtra("invoice_is_default");
    }

    private void showTopNotice() {
        NoticeHelper.showTopNotice(this, frameTopNotice,
                OperationNoticeManager.getInstance().getCompanyNotice().getCompany_invoice(),
                OperationNoticeManager.getInstance().getCompanyNotice().getCompany_invoice_url()
                        + StringUtil.cacheTag());
        // Content stays hidden until bindInvoiceInfo shows it, so a failed first load leaves only
        // the notice; later refreshes do not hide it again.
        linearContent.setVisibility(View.GONE);
    }

    private void loadInvoice() {
        // bindToLifecycle ties the subscription to the activity's lifecycle, while doOnSubscribe
        // and doFinally bracket each request with the start and stop of the refresh state.
        BusinessApi.getInvoiceInfo(this, invoiceId, invoiceIsDefault)
                .compose(bindToLifecycle())
                .doOnSubscribe(InvoiceStartRefreshConsumer.create(this))
                .doFinally(InvoiceStopRefreshAction.create(this))
                .subscribe(InvoiceInfoConsumer.create(this), InvoiceErrorToastConsumer.create(this));
    }

    /**
     * Static hook for InvoiceStartRefreshConsumer; the Disposable is not used, only startRefresh
     * is called.
     */
    static void onStartRefresh(InvoiceDetailActivity activity, Disposable disposable) throws Exception {
        activity.startRefresh();
    }

    private void bindInvoiceInfo(InvoiceInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
        linearContent.setVisibility(View.VISIBLE);
        textCompanyName.setText(invoiceInfo.getCompanyName());
        textBankName.setText(invoiceInfo.getBankName());
        textBankAccountName.setText(invoiceInfo.getBankAccountName());
        textBankAccount.setText(invoiceInfo.getBankAccount());
        textCompanyCode.setText(invoiceInfo.getCompanyCode());
        textCompanyAddress.setText(invoiceInfo.getCompanyAddress());
        // getValue is called on the pay condition and on each of the six category objects, so the
        // loaded info must carry all seven.
        textPaycondition.setText(invoiceInfo.getPayCondition().getValue());
        textReceiverName.setText(invoiceInfo.getReceiverName());
        textReceiverPhone.setText(invoiceInfo.getReceiverMobile());
        textReceiverMail.setText(invoiceInfo.getReceiverEmail());
        textReceiverAddress.setText(invoiceInfo.getReceiverAddress());
        // The boolean picks one of two fixed labels, true giving the accepting one.
        textElecInvoice.setText(invoiceInfo.isIsNeedElecInvoice() ? "接受电子发票" : "不接受电子发票");
        textAirTicket.setText(invoiceInfo.getAirTicket().getValue());
        textTrain.setText(invoiceInfo.getTrain().getValue());
        textHotel.setText(invoiceInfo.getHotel().getValue());
        // The car row shows the taxi value.
        textCar.setText(invoiceInfo.getTaxi().getValue());
        textPurchase.setText(invoiceInfo.getPurchase().getValue());
        textServiceFee.setText(invoiceInfo.getServiceFee().getValue());
        textCompanyPhone.setText(invoiceInfo.getOfficePhone());
    }

    /**
     * Static hook so InvoiceInfoConsumer can reach the private bindInvoiceInfo.
     */
    static void onInvoiceInfo(InvoiceDetailActivity activity, InvoiceInfo invoiceInfo) {
        activity.bindInvoiceInfo(invoiceInfo);
    }

    @Override
    protected void refresh() {
        // Sends the same request with the same id and default flag; a new result rebinds every
        // view.
        loadInvoice();
    }

    @OnClick(R.id.btn_service)
    public void onViewClicked() {
        DialogUtil.showServiceDialog(this);
    }

    /**
     * There are five tip handlers, for electronic invoice, air, train, purchase and service fee;
     * the hotel and car rows have none.
     */
    @OnClick(R.id.img_electric_notice)
    public void onImgElectricNoticeClicked() {
        showNoticeDialog(invoiceInfo.getElecInvoiceTip());
    }

    @OnClick(R.id.img_air_notice)
    public void onImgAirNoticeClicked() {
        showNoticeDialog(invoiceInfo.getAirTicketInvoiceTip());
    }

    @OnClick(R.id.img_train_notice)
    public void onImgTrainNoticeClicked() {
        showNoticeDialog(invoiceInfo.getTrainInvoiceTip());

    }

    @OnClick(R.id.img_purchase_notice)
    public void onImgPurchaseNoticeClicked() {
        showNoticeDialog(invoiceInfo.getPurchaseInvoiceTip());

    }

    @OnClick(R.id.img_fee_notice)
    public void onImgFeeNoticeClicked() {
        showNoticeDialog(invoiceInfo.getServiceFeeInvoiceTip());
    }

    /**
     * Every tip icon uses this one-button dialog with a fixed confirm label, and the shared
     * DialogDismissListener does nothing extra on confirm.
     */
    private void showNoticeDialog(String tip) {
        DialogUtil.build1BtnDialog(
                this,
                tip,
                "确定",
                true,
                DialogDismissListener.getInstance()).show();
    }
}
