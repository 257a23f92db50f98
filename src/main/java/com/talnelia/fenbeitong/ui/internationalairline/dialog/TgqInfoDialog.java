/*
 * Shows refund, change, transfer and remark texts for a fare, filled either from a flight-detail
 * TgqInfoBean through showTgqInfo or from an order's StipulateInfoBean through showStipulateInfo.
 * Views are inflated and bound in the constructor, so a show method can run before or after
 * show(). String lists are joined with newlines by joinLines; the refund and change rows fall back
 * to a fixed text when the joined result counts as empty for StringUtil.isEmpty, while the
 * transfer and remark rows have no fallback.
 */
package com.talnelia.fenbeitong.ui.internationalairline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;
import com.talnelia.fenbeitong.ui.order.model.InternationalFlightOrderDetail;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class TgqInfoDialog extends android.support.v7.app.AlertDialog {

    private View rootView;
    private TextView refundInfoText;
    private TextView changeInfoText;
    private TextView transInfoText;
    private TextView refundChangeRemarkText;

    public TgqInfoDialog(@NonNull Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_tag_info, null);
        bindViews(rootView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
    }

    private void bindViews(View rootView) {
        refundInfoText = (TextView) rootView.findViewById(R.id.refund_info);
        changeInfoText = (TextView) rootView.findViewById(R.id.change_info);
        transInfoText = (TextView) rootView.findViewById(R.id.trans_info);
        refundChangeRemarkText = (TextView) rootView.findViewById(R.id.refund_change_remark);
    }

    /**
     * tagInfo must be non-null; a null transfer or remark list gives null, which TextView shows as
     * empty text.
     */
    public void showTgqInfo(InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean tagInfo) {
        if (StringUtil.isEmpty(joinLines(tagInfo.getRefund_info()))) {
            refundInfoText.setText("根据航空公司规定执行");
        } else {
            refundInfoText.setText(joinLines(tagInfo.getRefund_info()));
        }

        if (StringUtil.isEmpty(joinLines(tagInfo.getChange_info()))) {
            changeInfoText.setText("根据航空公司规定执行");
        } else {
            changeInfoText.setText(joinLines(tagInfo.getChange_info()));
        }

        transInfoText.setText(joinLines(tagInfo.getTrans_info()));
        refundChangeRemarkText.setText(joinLines(tagInfo.getRefund_change_remark()));
    }

    /**
     * stipulateInfo must be non-null; the two fallback rows follow the same rule as in
     * showTgqInfo.
     */
    public void showStipulateInfo(InternationalFlightOrderDetail.StipulateInfoBean stipulateInfo) {

        if (StringUtil.isEmpty(joinLines(stipulateInfo.getRefund_stipulate_list()))) {
            refundInfoText.setText("根据航空公司规定执行");
        } else {
            refundInfoText.setText(joinLines(stipulateInfo.getRefund_stipulate_list()));
        }

        if (StringUtil.isEmpty(joinLines(stipulateInfo.getModify_stipulate_list()))) {
            changeInfoText.setText("根据航空公司规定执行");
        } else {
            changeInfoText.setText(joinLines(stipulateInfo.getModify_stipulate_list()));
        }

        // The transfer row is filled from change_stipulate_list, and the remark row takes
        // stipulate_tips directly as one string, without joining.
        transInfoText.setText(joinLines(stipulateInfo.getChange_stipulate_list()));
        refundChangeRemarkText.setText(stipulateInfo.getStipulate_tips());
    }

    /**
     * Lines are separated by single newlines with none after the last: ["a", "b"] gives "a\nb".
     * Unlike the joiner in FlightTimelineDialog, no "*" prefix is added; null gives null and an
     * empty list gives "".
     */
    public String joinLines(List<String> lines) {
        if (lines == null) {
            return null;
        }
        StringBuilder linesBuilder = new StringBuilder();
        for (int i = 0; i < lines.size(); i ++) {
            if (i == lines.size() - 1) {
                linesBuilder.append(lines.get(i));
            } else {
                linesBuilder.append(lines.get(i) + "\n");
            }
        }
        return linesBuilder.toString();
    }

}
