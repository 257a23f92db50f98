/*
 * Shows one row per voucher transaction using the shared bill row layout. Each row's record type
 * sets the sign of the amount and may fix the icon. Type 2 is a refund and type 6 a transfer, and
 * for every other type the icon comes from the business type. The business type name, creation
 * time and order snapshot are filled in for every row.
 */
package com.talnelia.fenbeitong.ui.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.wallet.model.TicketBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 券流水适配器
 */
public class TicketListAdapter extends BaseListAdapter<TicketBean> {

    /**
     * Built during field initialization, which runs after the base constructor has set context.
     */
    private LayoutInflater inflater = LayoutInflater.from(this.context);

    public TicketListAdapter(Context context, List<TicketBean> list) {
        super(context, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // Views are cached in the row's tag, so recycled rows only rebind their data.
        ViewHolder mHolder;
        if (convertView == null) {

            mHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_consumebill, null);
            mHolder.icon = (ImageView) convertView.findViewById(R.id.bill_icon); //支出图标
            mHolder.content = (TextView) convertView.findViewById(R.id.content); //支出类型
            mHolder.name = (TextView) convertView.findViewById(R.id.name);   //支出名字
            mHolder.date = (TextView) convertView.findViewById(R.id.date); //支出时间
            mHolder.amount = (TextView) convertView.findViewById(R.id.fenbeibi); //金额
            mHolder.endName = (TextView) convertView.findViewById(R.id.end_name);
            mHolder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            mHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item); //记录条目
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }


        TicketBean ticketBean = getItem(position);

        //记录类型（1：消费，2：退款，6：转赠）
        if (ticketBean.getType() == 2) {
            mHolder.icon.setImageResource(R.drawable.refund_icon);
            // Dividing by 100 to two places with half-up rounding turns 1050 into "10.50", and the
            // sign is prepended as text.
            mHolder.amount.setText("+"+ticketBean.getAmount().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        } else if (ticketBean.getType() == 6){
            mHolder.icon.setImageResource(R.drawable.transfer_icon);
            mHolder.amount.setText("-"+ticketBean.getAmount().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        }else {
            // Among the remaining records, only consumption (type 1) is negative. Any other
            // unlisted type is shown with "+".
            if(ticketBean.getType() == 1){
                mHolder.amount.setText("-"+ticketBean.getAmount().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
            }else {
                mHolder.amount.setText("+"+ticketBean.getAmount().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
            }
            // The icon follows the business type. Types 7 and 40 share the flight icon, and a
            // business type not listed here leaves the icon this recycled view already had.
            switch (ticketBean.getBusinessType()) {
                case 3:
                    mHolder.icon.setImageResource(R.drawable.spent_dc_icon);
                    break;
                case 7:
                    mHolder.icon.setImageResource(R.drawable.spent_jp_icon);
                    break;
                case 11:
                    mHolder.icon.setImageResource(R.drawable.spent_jd_iicon);
                    break;
                case 15:
                    mHolder.icon.setImageResource(R.drawable.spent_hcp_icon);
                    break;
                case 20:
                    mHolder.icon.setImageResource(R.drawable.spent_sc_icon);
                    break;
                case 30:
                    mHolder.icon.setImageResource(R.drawable.spent_yc_icon);
                    break;
                case 40:
                    mHolder.icon.setImageResource(R.drawable.spent_jp_icon);
                    break;
                case 50:
                    mHolder.icon.setImageResource(R.drawable.spent_wm_icon);
                    break;
                case 123:
                    mHolder.icon.setImageResource(R.drawable.spent_dzkq_icon);
                    break;
                case 124:
                    mHolder.icon.setImageResource(R.drawable.spent_dyp_icon);
                    break;
            }
        }

        // These three fields are set the same way for every record type.
        mHolder.content.setText(ticketBean.getBusinessTypeName());
        mHolder.date.setText(ticketBean.getCreateTime());
        mHolder.name.setText(ticketBean.getOrderSnapshot());

        return convertView;
    }

    private class ViewHolder {
        ImageView icon;
        TextView content;
        TextView name;
        TextView date;
        TextView amount;
        TextView endName;
        ImageView arrow;
        LinearLayout itemLayout;
    }
}
