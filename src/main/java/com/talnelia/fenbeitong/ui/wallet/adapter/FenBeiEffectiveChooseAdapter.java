/*
 * Binds effective vouchers into list rows showing name, face value, balance, validity range and a
 * collapsible rules text. Amounts arrive as hundredths and are divided by 100 for display, with
 * the integer part of the balance drawn larger. In choose mode each row shows a selection radio
 * driven by the bean's selectStatus; otherwise it shows a link to the voucher's bill page. Tapping
 * the rules header flips the bean's showRule flag and rebinds every row.
 */
package com.talnelia.fenbeitong.ui.wallet.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.wallet.FenBeiTicketBillActivity;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class FenBeiEffectiveChooseAdapter extends BaseQuickAdapter<FenBeiEffectiveTicketBean, BaseViewHolder> {

    /**
     * Set only through the three-argument constructor; false by default.
     */
    private boolean chooseMode = false;

    @Override
    protected void convert(BaseViewHolder helper, FenBeiEffectiveTicketBean item) {
        bindItem(helper, item);
    }

    public FenBeiEffectiveChooseAdapter(@LayoutRes int layoutResId, @Nullable List<FenBeiEffectiveTicketBean> data) {
        super(layoutResId, data);
    }

    public FenBeiEffectiveChooseAdapter(@LayoutRes int layoutResId, @Nullable List<FenBeiEffectiveTicketBean> data, boolean chooseMode) {
        super(layoutResId, data);
        this.chooseMode = chooseMode;
    }

    protected void bindItem(final BaseViewHolder helper, final FenBeiEffectiveTicketBean bean) {

        helper.setVisible(R.id.ll_record, !chooseMode).setVisible(R.id.iv_is_choose, chooseMode);

        // Example: a balance of 12345 becomes 123.45. If the formatted string is also 123.45, the
        // dot is at index 3, so "123" is drawn at 24sp and ".45" at 12sp. The dot index comes from
        // the formatted string but the spans go on spannableString, so both strings must have the
        // same digit layout.
        SpannableString spannableString = new SpannableString(String.valueOf(bean.getBalance().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)));
        String balance = PriceFormatUtil.twoDecimalFormat(bean.getBalance().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).doubleValue());
        if (balance.contains(".")) {
            int decimal = balance.indexOf(".");
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 24)), 0, decimal, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 12)), decimal, balance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Start and end dates are joined by a tilde, both formatted by DateUtil.getYYMMDDDate.
        String effectiveTime = DateUtil.getYYMMDDDate(bean.getVoucherEffectiveTime()) + "~" + DateUtil.getYYMMDDDate(bean.getVoucherExpiryTime());

        helper.setText(R.id.voucherName, bean.getVoucherName())
                .setText(R.id.voucherDenomination, "面值" + PriceFormatUtil.DecimalFormat(bean.getVoucherDenomination().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).doubleValue()) + "元")
                .setText(R.id.balance, spannableString)
                .setText(R.id.tvValidityDate, effectiveTime)
                .setText(R.id.ticket_rule, bean.getVoucherRules())
                .setText(R.id.unit, Html.fromHtml("&yen;"));

        // Rule visibility is set from the bean on every bind, so notifyDataSetChanged after a
        // toggle redraws it.
        TextView ticketRule = (TextView) helper.getView(R.id.ticket_rule);
        if (bean.isShowRule()) {
            ticketRule.setVisibility(View.VISIBLE);
        } else {
            ticketRule.setVisibility(View.GONE);
        }

        helper.setOnClickListener(R.id.ll_rule, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.isShowRule()) {
                    bean.setShowRule(false);
                    helper.setImageResource(R.id.rule_show, R.drawable.ticket_arrow_down);
                } else {
                    bean.setShowRule(true);
                    helper.setImageResource(R.id.rule_show, R.drawable.ticket_arrow_up);
                }
                notifyDataSetChanged();
            }
        });

        helper.setOnClickListener(R.id.ll_record, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the bill page for this voucher id, passing "ticket" and nulls for the
                // other arguments.
                mContext.startActivity(FenBeiTicketBillActivity.createIntent(mContext, null, null, "ticket", bean.getVoucherId(), null));
            }
        });

        // selectStatus 0 shows the unselected radio; any other value shows the selected one.
        helper.setImageResource(R.id.iv_is_choose, bean.getSelectStatus() == 0 ? R.drawable.icon_car_radio_default : R.drawable.icon_car_radio_selected);

    }
}
