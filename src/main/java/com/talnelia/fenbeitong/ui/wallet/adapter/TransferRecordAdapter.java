/*
 * Binds transfer records to quick-adapter rows with a title, time and signed, colored amount. Type
 * 1 shows a red amount with "+", and type 2 a dark grey amount with "-". The amount goes through
 * formatAmount and then through a double into the shared two-decimal formatter.
 */
package com.talnelia.fenbeitong.ui.wallet.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.wallet.model.TransferRecordBean;

import java.math.BigDecimal;
import java.util.List;

public class TransferRecordAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast means every item in the data list must be a TransferRecordBean.
        fillRecord(helper, (TransferRecordBean) item);
    }

    public TransferRecordAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void fillRecord(BaseViewHolder helper, TransferRecordBean record) {
        helper.setText(R.id.tv_title, record.getTitle());
        helper.setText(R.id.tv_time, record.getCreatTime());
        // Types other than 1 and 2 set no price text or color, so the view keeps whatever it
        // showed before.
        if (record.getType() == 1) {
            helper.setText(R.id.tv_price, "+" + PriceFormatUtil.twoDecimalFormat(Double.valueOf(formatAmount(record.getTransferAmount())
            ).doubleValue()));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#FB4646"));
        } else if (record.getType() == 2) {
            helper.setText(R.id.tv_price, "-" + PriceFormatUtil.twoDecimalFormat(Double.valueOf(formatAmount(record.getTransferAmount())).doubleValue()));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#333333"));
        }
    }

    public static String formatAmount(BigDecimal amount) {
        // Division by 100 always ends exactly, so no scale or rounding is needed.
        // stripTrailingZeros can give forms like 1E+2 for 10000, and toPlainString turns that back
        // into "100", so the value parses as a double. A null amount throws here.
        return amount.divide(new BigDecimal(100)).stripTrailingZeros().toPlainString();
    }

}
