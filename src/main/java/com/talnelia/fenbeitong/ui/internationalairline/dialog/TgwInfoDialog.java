/*
 * Full-screen dialog that lists a fare's cabin, price, tax, luggage, refund, change and transfer
 * rules, with an order button and a close button. Views are looked up once in the constructor.
 * bindPriceInfo fills them and attaches both click handlers, so it must run before either button
 * can respond. A tap on order is reported to orderListener, and the dialog does not dismiss itself
 * in that case.
 */
package com.talnelia.fenbeitong.ui.internationalairline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

/**
 * 退改签
 */
public class TgwInfoDialog extends android.support.v7.app.AlertDialog {

    private TextView refundInfoText;
    private TextView changeInfoText;
    private TextView transInfoText;
    private TextView cabinNameView;
    private TextView priceText;
    private TextView taxText;
    private TextView priceRemarkText;
    private TextView luggageRemarkText;
    private TextView totalPriceText;
    private TextView orderButton;
    private TextView refundChangeRemarkText;
    private ImageView closeButton;
    private View contentView;
    /**
     * Must be set before the order button is tapped, because the click handler calls it without a
     * null check.
     */
    public OrderClickListener orderListener;

    public void setOrderListener(OrderClickListener orderListener) {
        this.orderListener = orderListener;
    }


    public TgwInfoDialog(Context context) {
        // Uses the app's dialog style; onCreate stretches the window to match_parent.
        super(context, R.style.dialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_tgw_info, null);
        bindViews(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(contentView);
    }

    private void bindViews(View view) {
        closeButton = (ImageView) view.findViewById(R.id.close);
        cabinNameView = (TextView) view.findViewById(R.id.cabin_name);
        priceText = (TextView) view.findViewById(R.id.price_str);
        taxText = (TextView) view.findViewById(R.id.tax_str);
        priceRemarkText = (TextView) view.findViewById(R.id.price_reamrk);
        luggageRemarkText = (TextView) view.findViewById(R.id.luggage_remark);
        refundInfoText = (TextView) view.findViewById(R.id.refund_info);
        changeInfoText = (TextView) view.findViewById(R.id.change_info);
        transInfoText = (TextView) view.findViewById(R.id.trans_info);
        totalPriceText = (TextView) view.findViewById(R.id.price);
        orderButton = (TextView) view.findViewById(R.id.order);
        refundChangeRemarkText = (TextView) view.findViewById(R.id.refund_change_remark);
    }

    public void bindPriceInfo(InternationalFlightDetailResult.PriceInfoBean priceInfo) {
        cabinNameView.setText(priceInfo.getCabin_name());
        // Price and tax arrive as strings and are parsed to double for PriceFormatUtil; a null or
        // non-numeric value throws here.
        priceText.setText("￥" + PriceFormatUtil.DecimalFormat(Double.parseDouble(priceInfo.getPrice())));
        taxText.setText("￥" + PriceFormatUtil.DecimalFormat(Double.parseDouble(priceInfo.getTax())));
        priceRemarkText.setText(joinLines(priceInfo.getTgq_info().getPrice_reamrk()));
        // Same fallback rule as LuggageRemarkDialog: an empty luggage_info shows a rule line plus
        // luggage_remark[1], otherwise the joined info plus luggage_remark[0]. The fallback case
        // needs at least two remarks.
        if (StringUtil.isEmpty(joinLines(priceInfo.getTgq_info().getLuggage_info()))) {
            luggageRemarkText.setText("根据航空公司规定执行\n" + priceInfo.getTgq_info().getLuggage_remark().get(1));
        } else {
            luggageRemarkText.setText(joinLines(priceInfo.getTgq_info().getLuggage_info()) + "\n" + priceInfo.getTgq_info().getLuggage_remark().get(0));
        }
        // Refund and change rules fall back to a fixed rule line when their list joins to nothing.
        // Transfer rules and the refund-change remark have no fallback and are set exactly as
        // joined.
        if (StringUtil.isEmpty(joinLines(priceInfo.getTgq_info().getRefund_info()))) {
            refundInfoText.setText("根据航空公司规定执行");
        } else {
            refundInfoText.setText(joinLines(priceInfo.getTgq_info().getRefund_info()));
        }

        if (StringUtil.isEmpty(joinLines(priceInfo.getTgq_info().getChange_info()))) {
            changeInfoText.setText("根据航空公司规定执行");
        } else {
            changeInfoText.setText(joinLines(priceInfo.getTgq_info().getChange_info()));
        }
        transInfoText.setText(joinLines(priceInfo.getTgq_info().getTrans_info()));
        refundChangeRemarkText.setText(joinLines(priceInfo.getTgq_info().getRefund_change_remark()));
        // The total shows the raw price string, with no currency sign or formatting, unlike
        // priceText above.
        totalPriceText.setText(priceInfo.getPrice());
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListener.onOrderClick();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses the dialog; orderListener is not told.
                dismiss();
            }
        });
    }


    /**
     * Newline join identical to LuggageRemarkDialog.joinLines: ["x", "y"] gives "x\ny", an empty
     * list gives "", and null gives null.
     */
    public String joinLines(List<String> infoList) {
        String joinLinesStr = null;
        if (infoList == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < infoList.size(); i++) {
            if (i == infoList.size() - 1) {
                sb.append(infoList.get(i));
            } else {
                sb.append(infoList.get(i) + "\n");
            }
        }
        joinLinesStr = sb.toString();
        return joinLinesStr;
    }

    @Override
    public void show() {
        super.show();
        if(isShowing()) {

        }
    }

    public interface OrderClickListener {
        void onOrderClick();
    }

}
