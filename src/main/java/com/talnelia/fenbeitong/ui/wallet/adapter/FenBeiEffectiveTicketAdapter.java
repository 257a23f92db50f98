/*
 * Binds vouchers into rows like the choose adapter, but instead of a selection radio it shows a
 * status stamp and a bill-page link, both hidden when hideActions is true. Amounts are hundredths
 * divided by 100, and the balance's integer part is drawn larger. The rules text and its arrow
 * both follow the bean's showRule flag on every bind. A tap on the rules header only flips that
 * flag and rebinds all rows.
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

public class FenBeiEffectiveTicketAdapter extends BaseQuickAdapter<FenBeiEffectiveTicketBean, BaseViewHolder> {

    /**
     * Set only through the three-argument constructor. When true, it hides both the record link
     * and the status icon.
     */
    private boolean hideActions = false;

    @Override
    protected void convert(BaseViewHolder helper, FenBeiEffectiveTicketBean item) {
        bindItem(helper, item);
    }

    public FenBeiEffectiveTicketAdapter(@LayoutRes int layoutResId, @Nullable List<FenBeiEffectiveTicketBean> data) {
        super(layoutResId, data);
    }

    public FenBeiEffectiveTicketAdapter(@LayoutRes int layoutResId, @Nullable List<FenBeiEffectiveTicketBean> data, boolean hideActions) {
        super(layoutResId, data);
        this.hideActions = hideActions;
    }

    protected void bindItem(BaseViewHolder helper, final FenBeiEffectiveTicketBean bean) {

        helper.setVisible(R.id.ll_record, !hideActions);
        helper.setVisible(R.id.ticket_state, !hideActions);

        // Example: a balance of 500 becomes 5.00. With a formatted string of 5.00 the dot sits at
        // index 1, so "5" uses 24sp and ".00" uses 12sp. If the formatted string has no dot, the
        // text keeps its default size.
        SpannableString spannableString = new SpannableString(String.valueOf(bean.getBalance().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)));
        String balance = PriceFormatUtil.twoDecimalFormat(bean.getBalance().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).doubleValue());
        if (balance.contains(".")) {
            int decimal = balance.indexOf(".");
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 24)), 0, decimal, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 12)), decimal, balance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String effectiveTime = DateUtil.getYYMMDDDate(bean.getVoucherEffectiveTime()) + "~" + DateUtil.getYYMMDDDate(bean.getVoucherExpiryTime());

        // Face value is also divided by 100 (10000 is formatted from 100.0) and wrapped in 面值 … 元.
        // The unit view gets the yen sign from the &yen; HTML entity.
        helper.setText(R.id.voucherName, bean.getVoucherName())
                .setText(R.id.voucherDenomination, "面值" + PriceFormatUtil.DecimalFormat(bean.getVoucherDenomination().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).doubleValue()) + "元")
                .setText(R.id.balance, spannableString)
                .setText(R.id.tvValidityDate, effectiveTime)
                .setText(R.id.ticket_rule, bean.getVoucherRules())
                .setText(R.id.unit, Html.fromHtml("&yen;"));

        TextView ticketRule = (TextView) helper.getView(R.id.ticket_rule);
        if (bean.isShowRule()) {
            ticketRule.setVisibility(View.VISIBLE);
        } else {
            ticketRule.setVisibility(View.GONE);
        }

        // Status 2, 5 and 6 show the withdrawn icon, 4 the used-up icon and 3 the expired icon;
        // every other status also falls back to the used-up icon.
        if (bean.getStatus() == 2 || bean.getStatus() == 5 || bean.getStatus() == 6) {
            helper.setImageResource(R.id.ticket_state, R.drawable.icon_withdraw);
        } else if (bean.getStatus() == 4) {
            helper.setImageResource(R.id.ticket_state, R.drawable.icon_use_up);
        } else if (bean.getStatus() == 3) {
            helper.setImageResource(R.id.ticket_state, R.drawable.icon_out_date);
        } else {
            helper.setImageResource(R.id.ticket_state, R.drawable.icon_use_up);
        }


        // The arrow is set from the flag on each bind, so a recycled row never shows another
        // voucher's arrow.
        helper.setImageResource(R.id.rule_show, bean.isShowRule() ? R.drawable.ticket_arrow_up : R.drawable.ticket_arrow_down);
        helper.setOnClickListener(R.id.ll_rule, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag changes here; notifyDataSetChanged rebinds every row, which
                // updates both the rules text and the arrow.
                if (bean.isShowRule()) {
                    bean.setShowRule(false);
                } else {
                    bean.setShowRule(true);
                }
                notifyDataSetChanged();
            }
        });

        helper.setOnClickListener(R.id.ll_record, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same bill page as in the choose adapter: the voucher id with the "ticket"
                // argument.
                mContext.startActivity(FenBeiTicketBillActivity.createIntent(mContext, null, null, "ticket", bean.getVoucherId(), null));
            }
        });
    }
}
