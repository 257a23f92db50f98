/*
 * Binds each valid voucher to one row of a quick adapter. The balance is split so the whole part
 * is drawn large and the decimals small, and the face value and validity range are filled in. The
 * rule text expands or collapses through a flag kept on the voucher bean, and a tap on the bill
 * link opens that voucher's bill list. Every bind reads the bean again, so a state change followed
 * by a full refresh is what updates the row.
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

/**
 * 有效券列表适配器
 */

public class EffectiveTicketAdapter extends BaseQuickAdapter {
    private boolean enabled = false;

    /**
     * The quick adapter calls this once per visible row, and the cast means every item in the data
     * list must be a FenBeiEffectiveTicketBean.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillTicket(helper, (FenBeiEffectiveTicketBean) item);
    }

    public EffectiveTicketAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void fillTicket(final BaseViewHolder helper, final FenBeiEffectiveTicketBean ticket) {
        // This list always hides the bill-record link and the selection marker, even though their
        // listener and image are still set further down.
        helper.setVisible(R.id.ll_record, false).setVisible(R.id.iv_is_choose, false);
        // The stored balance is divided by 100 to two places with half-up rounding, so a balance
        // of 12345 becomes 123.45.
        Spannable signSpan = new SpannableString(String.valueOf(ticket.getBalance().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)));
        String amount = PriceFormatUtil.twoDecimalFormat(ticket.getBalance().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).doubleValue());
        // The span is split at the decimal point of the formatted amount. For "123.45" the index
        // is 3, so "123" is drawn at 24sp and ".45" at 12sp. With no point, the whole span keeps
        // the view's own size.
        if (amount.contains(".")) {
            int index = amount.indexOf(".");
            signSpan.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 24)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            signSpan.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 12)), index, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The effective and expiry times are each formatted and then joined with "~" into one
        // range.
        String validityDate = DateUtil.getYYMMDDDate(ticket.getVoucherEffectiveTime()) + "~" + DateUtil.getYYMMDDDate(ticket.getVoucherExpiryTime());
        helper.setText(R.id.voucherName, ticket.getVoucherName()).
                setText(R.id.voucherDenomination, "面值" + PriceFormatUtil.DecimalFormat(ticket.getVoucherDenomination().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).doubleValue()) + "元").
                setText(R.id.balance, signSpan).setText(R.id.tvValidityDate, validityDate).
                setText(R.id.ticket_rule, ticket.getVoucherRules()).setText(R.id.unit, Html.fromHtml("&yen;"));

        // Visibility comes from the flag on the bean, not from the view, so a recycled row shows
        // the expanded state of the voucher it now holds.
        TextView text = (TextView) helper.getView(R.id.ticket_rule);
        if (ticket.isShowRule()) {
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
        }

        // A tap flips the flag on the bean and swaps the arrow, and notifyDataSetChanged rebinds
        // every row so the visibility check above shows or hides the rule text.
        helper.setOnClickListener(R.id.ll_rule, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ticket.isShowRule()) {
                    ticket.setShowRule(false);
                    helper.setImageResource(R.id.rule_show, R.drawable.ticket_arrow_down);
                } else {
                    ticket.setShowRule(true);
                    helper.setImageResource(R.id.rule_show, R.drawable.ticket_arrow_up);
                }
                notifyDataSetChanged();
            }
        });

        // Opens the bill screen in its "ticket" mode for this voucher's id, with the other
        // arguments left null.
        helper.setOnClickListener(R.id.ll_record, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(FenBeiTicketBillActivity.createIntent(mContext,
                        null, null, "ticket", ticket.getVoucherId(), null));
            }
        });

        // A selectStatus of 0 shows the empty radio, and any other value shows the selected one.
        helper.setImageResource(R.id.iv_is_choose, (ticket.getSelectStatus() == 0) ? R.drawable.icon_car_radio_default : R.drawable.icon_car_radio_selected);
    }
}
