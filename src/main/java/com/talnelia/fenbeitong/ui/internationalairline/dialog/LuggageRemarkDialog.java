/*
 * Shows a cancelable luggage notice built from a flight's TgqInfoBean. The content view is
 * inflated and its text view is found in the constructor, then the view is attached in onCreate.
 * Because of this, the setters can fill the text before the dialog is first shown.
 */
package com.talnelia.fenbeitong.ui.internationalairline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

/**
 * 行李提醒Dialog
 */

public class LuggageRemarkDialog extends android.support.v7.app.AlertDialog {

    private TextView luggageRemarkView;
    private View contentView;

    public LuggageRemarkDialog(@NonNull Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_luggage_remark, null);
        bindViews(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    private void bindViews(View view) {
        luggageRemarkView = (TextView) view.findViewById(R.id.luggage_remark);
    }

    public void setLuggageInfo(InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean bean) {
        // If luggage_info joins to nothing, the text is a fixed rule line plus luggage_remark[1];
        // otherwise it is the joined info plus luggage_remark[0]. In the fallback case
        // luggage_remark must hold at least two entries, or get(1) throws.
        if (StringUtil.isEmpty(joinLines(bean.getLuggage_info()))) {
            luggageRemarkView.setText("根据航空公司规定执行\n" + bean.getLuggage_remark().get(1));
        } else {
            luggageRemarkView.setText(joinLines(bean.getLuggage_info()) + "\n" + bean.getLuggage_remark().get(0));
        }
    }

    public void setLuggageRemarkOnly(InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean bean) {
        // Uses only the first remark, followed by a fixed disclaimer; an empty remark list shows a
        // fixed default text instead.
        if (!ListUtil.isEmpty(bean.getLuggage_remark())) {
            luggageRemarkView.setText(bean.getLuggage_remark().get(0) + "\n*此规定仅够参考，最终以航空公司规定为准");
        } else {
            luggageRemarkView.setText("根据航空公司规定执行\n*部分舱位不含行李额，需自行至航司官网单独购买");
        }
    }

    /**
     * Joins the entries with newlines and no trailing newline: [a, b, c] gives "a\nb\nc", an empty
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


}
