/*
 * Attaches InvoiceDetailActivity's annotated view fields and click handlers to a layout at
 * runtime. bind looks up each required id in the source, casts the view to the field's type and
 * assigns it. It then attaches debounced click listeners that call the activity's handler methods,
 * and unbind clears the view fields afterwards. The ids, field names and handler names here mirror
 * the @Bind and @OnClick annotations in InvoiceDetailActivity, so a change there has to be made
 * here too.
 */
package com.talnelia.fenbeitong.ui.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T is bounded by InvoiceDetailActivity, so the binder can write that class's package-visible
 * fields and call its public handlers directly.
 */
public class InvoiceDetailActivity$$ViewBinder<T extends InvoiceDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * finder decides how views are looked up in source, and findRequiredView fails with the given
     * description when an id is absent, so every listed id must exist in the layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that only gets a click listener; the bound fields are assigned
        // directly instead.
        View view;
        // castView converts the found view to the type of the field being assigned, here a
        // FrameLayout; the quoted string only labels the field in error messages.
        target.frameTopNotice = finder.castView((View) finder.findRequiredView(source,
                R.id.frame_top_notice, "field 'frameTopNotice'"), R.id.frame_top_notice,
                "field 'frameTopNotice'");
        target.textCompanyName = finder.castView((View) finder.findRequiredView(source,
                R.id.text_company_name, "field 'textCompanyName'"), R.id.text_company_name,
                "field 'textCompanyName'");
        target.textBankName = finder.castView((View) finder.findRequiredView(source,
                R.id.text_bank_name, "field 'textBankName'"), R.id.text_bank_name,
                "field 'textBankName'");
        target.textBankAccountName = finder.castView((View) finder.findRequiredView(source,
                R.id.text_bank_account_name, "field 'textBankAccountName'"),
                R.id.text_bank_account_name, "field 'textBankAccountName'");
        target.textBankAccount = finder.castView((View) finder.findRequiredView(source,
                R.id.text_bank_account, "field 'textBankAccount'"), R.id.text_bank_account,
                "field 'textBankAccount'");
        target.textCompanyCode = finder.castView((View) finder.findRequiredView(source,
                R.id.text_company_code, "field 'textCompanyCode'"), R.id.text_company_code,
                "field 'textCompanyCode'");
        target.textCompanyAddress = finder.castView((View) finder.findRequiredView(source,
                R.id.text_company_address, "field 'textCompanyAddress'"),
                R.id.text_company_address, "field 'textCompanyAddress'");
        target.textPaycondition = finder.castView((View) finder.findRequiredView(source,
                R.id.text_paycondition, "field 'textPaycondition'"), R.id.text_paycondition,
                "field 'textPaycondition'");
        target.textReceiverName = finder.castView((View) finder.findRequiredView(source,
                R.id.text_receiver_name, "field 'textReceiverName'"), R.id.text_receiver_name,
                "field 'textReceiverName'");
        target.textReceiverPhone = finder.castView((View) finder.findRequiredView(source,
                R.id.text_receiver_phone, "field 'textReceiverPhone'"), R.id.text_receiver_phone,
                "field 'textReceiverPhone'");
        target.textReceiverMail = finder.castView((View) finder.findRequiredView(source,
                R.id.text_receiver_mail, "field 'textReceiverMail'"), R.id.text_receiver_mail,
                "field 'textReceiverMail'");
        target.textReceiverAddress = finder.castView((View) finder.findRequiredView(source,
                R.id.text_receiver_address, "field 'textReceiverAddress'"),
                R.id.text_receiver_address, "field 'textReceiverAddress'");
        target.textElecInvoice = finder.castView((View) finder.findRequiredView(source,
                R.id.text_elec_invoice, "field 'textElecInvoice'"), R.id.text_elec_invoice,
                "field 'textElecInvoice'");
        target.textAirTicket = finder.castView((View) finder.findRequiredView(source,
                R.id.text_air_ticket, "field 'textAirTicket'"), R.id.text_air_ticket,
                "field 'textAirTicket'");
        // The hotel and car rows get text fields only; of the category rows, only air, train,
        // purchase and service fee also get tip icons below.
        target.textHotel = finder.castView((View) finder.findRequiredView(source,
                R.id.text_hotel, "field 'textHotel'"), R.id.text_hotel, "field 'textHotel'");
        target.textTrain = finder.castView((View) finder.findRequiredView(source,
                R.id.text_train, "field 'textTrain'"), R.id.text_train, "field 'textTrain'");
        target.textCar = finder.castView((View) finder.findRequiredView(source,
                R.id.text_car, "field 'textCar'"), R.id.text_car, "field 'textCar'");
        target.textPurchase = finder.castView((View) finder.findRequiredView(source,
                R.id.text_purchase, "field 'textPurchase'"), R.id.text_purchase, "field 'textPurchase'");
        target.textServiceFee = finder.castView((View) finder.findRequiredView(source,
                R.id.text_service_fee, "field 'textServiceFee'"), R.id.text_service_fee,
                "field 'textServiceFee'");
        // The container the activity hides and shows around loads, bound like the text views but
        // as a LinearLayout.
        target.linearContent = finder.castView((View) finder.findRequiredView(source,
                R.id.linear_content, "field 'linearContent'"), R.id.linear_content,
                "field 'linearContent'");
        target.textCompanyPhone = finder.castView((View) finder.findRequiredView(source,
                R.id.text_company_phone, "field 'textCompanyPhone'"), R.id.text_company_phone,
                "field 'textCompanyPhone'");
        // Click-only ids use the handler's name as their description, so a missing id names the
        // method that needed it.
        view = (View) finder.findRequiredView(source, R.id.btn_service,
                "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being dispatched, so a quick double tap normally calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is final so the anonymous listener can capture it; the listener keeps
                // that reference for as long as the view holds the listener.
                target.onViewClicked();
            }
        });
        // Same lookup-and-listener pattern for each tip icon; each calls one activity handler that
        // opens a tip dialog from the loaded invoice info.
        view = (View) finder.findRequiredView(source, R.id.img_electric_notice,
                "method 'onImgElectricNoticeClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onImgElectricNoticeClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_air_notice,
                "method 'onImgAirNoticeClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onImgAirNoticeClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_train_notice,
                "method 'onImgTrainNoticeClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onImgTrainNoticeClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_purchase_notice,
                "method 'onImgPurchaseNoticeClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onImgPurchaseNoticeClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_fee_notice,
                "method 'onImgFeeNoticeClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onImgFeeNoticeClicked();
            }
        });
    }

    /**
     * Nulls all 21 view fields set in bind so the activity stops referencing those views; the
     * click listeners set in bind stay attached.
     */
    @Override
    public void unbind(T target) {
        target.frameTopNotice = null;
        target.textCompanyName = null;
        target.textBankName = null;
        target.textBankAccountName = null;
        target.textBankAccount = null;
        target.textCompanyCode = null;
        target.textCompanyAddress = null;
        target.textPaycondition = null;
        target.textReceiverName = null;
        target.textReceiverPhone = null;
        target.textReceiverMail = null;
        target.textReceiverAddress = null;
        target.textElecInvoice = null;
        target.textAirTicket = null;
        target.textHotel = null;
        target.textTrain = null;
        target.textCar = null;
        target.textPurchase = null;
        target.textServiceFee = null;
        target.linearContent = null;
        target.textCompanyPhone = null;
    }
}
