/*
 * Shows bill line items in a list, one row per DateListBean, grouped under date headers, and opens
 * the matching order-detail screen when a row's content is tapped. getItemView inflates a new row
 * or reuses an old one with its ViewHolder. bindItem then fills the texts, picks an icon from
 * OrderCategory and compares the item's date with the previous item's to decide whether a header
 * starts here. It also attaches a BillDetailClickListener, which calls back into openOrderDetail
 * to map the same category code to an activity intent. Rows whose category matches no
 * OrderCategory stay in the list but are collapsed to a 0 by 1 size.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.dashboard.model.BillItemV2;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.DiningOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TakeawayOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;

public class BillDetailAdapter extends BaseListAdapter<BillItemV2.DetailListBean.DateListBean> {

    public BillDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is being recycled, so a new one is inflated and its
        // holder is stored as the tag. A recycled row returns the holder that was tagged here
        // earlier, and the cast holds because every row this adapter creates is tagged this way.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bill_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Recycled rows reach this call too. That is why the date-header visibility and the layout
        // params below are set in both branches instead of being left at their inflated defaults.
        bindItem(holder, position, convertView);
        return convertView;
    }

    private void bindItem(ViewHolder holder, int position, View v) {
        BillItemV2.DetailListBean.DateListBean dateListBean = list.get(position);
        holder.tvTitle.setText(dateListBean.getTitle());
        holder.tvEmployeeName.setText(dateListBean.getEmployee_name());
        holder.tvTotalAmount.setText(dateListBean.getTotal_amount());
        // The Chinese prefix means "including service fee" and is joined directly to the amount
        // string, so a service amount of "5.00" shows as 含服务费5.00.
        holder.tvServiceAmount.setText("含服务费" + dateListBean.getService_amount());
        //改变账单type的图标
        if (dateListBean.getOrder_category() == OrderCategory.CAR.getValue()) {
            // The category code is compared with each OrderCategory value in turn. For example, a
            // code of 11 matches HOTEL and sets HOTEL's drawable as the icon background.
            holder.ivBillTye.setBackgroundResource(OrderCategory.CAR.getIconRes());
        } else if (dateListBean.getOrder_category() == OrderCategory.FLIGHT.getValue()) {
            holder.ivBillTye.setBackgroundResource(OrderCategory.FLIGHT.getIconRes());
        } else if (dateListBean.getOrder_category() == OrderCategory.HOTEL.getValue()) {
            holder.ivBillTye.setBackgroundResource(OrderCategory.HOTEL.getIconRes());
        } else if (dateListBean.getOrder_category() == OrderCategory.TRAIN.getValue()) {
            holder.ivBillTye.setBackgroundResource(OrderCategory.TRAIN.getIconRes());
        } else if (dateListBean.getOrder_category() == OrderCategory.PURCHASE.getValue()) {
            holder.ivBillTye.setBackgroundResource(OrderCategory.PURCHASE.getIconRes());
        } else if (dateListBean.getOrder_category() == OrderCategory.MEAL.getValue()) {
            holder.ivBillTye.setBackgroundResource(OrderCategory.MEAL.getIconRes());
        } else if (dateListBean.getOrder_category() == OrderCategory.TAKEAWAY.getValue()) {
            holder.ivBillTye.setBackgroundResource(OrderCategory.TAKEAWAY.getIconRes());
        } else if (dateListBean.getOrder_category() == OrderCategory.INTERFLIGHT.getValue()) {
            holder.ivBillTye.setBackgroundResource(OrderCategory.INTERFLIGHT.getIconRes());
        }
        // A header is shown on the first row and wherever the date differs from the previous
        // item's, so items must arrive grouped by date. For example, dates A, A, B give headers on
        // rows 0 and 2 and the divider line on row 1. getDate() must not be null here, because
        // equals is called on it.
        if (position == 0 || !dateListBean.getDate().equals(list.get(position - 1).getDate())) {
            holder.llBillTitleDate.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.GONE);
            holder.tvBillTitleDate.setText(dateListBean.getDate());
        } else {
            holder.llBillTitleDate.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        final String orderId = dateListBean.getOrder_id();
        // Each bind creates a new listener holding this item and replaces the one from the row's
        // previous item, so a tap always opens the order the row currently shows.
        holder.llBillDetailContent.setOnClickListener(BillDetailClickListener.create(this,dateListBean, orderId));

        // 未识别的订单类型不显示该条目
        int orderCategory = dateListBean.getOrder_category();
        // The same eight categories as the icon chain keep a full-width, wrap-content size. Any
        // other code gets 0 by 1 pixel params, which hides the row while it still counts for
        // positions and for the date comparison of the next row.
        if (orderCategory == OrderCategory.CAR.getValue() || orderCategory == OrderCategory.FLIGHT.getValue()
                || orderCategory == OrderCategory.HOTEL.getValue() || orderCategory == OrderCategory.TRAIN.getValue()
                || orderCategory == OrderCategory.PURCHASE.getValue() || orderCategory == OrderCategory.MEAL.getValue()
                || orderCategory == OrderCategory.TAKEAWAY.getValue() || orderCategory == OrderCategory.INTERFLIGHT.getValue()) {
            // New params are set on every bind because a recycled row may have been collapsed for
            // an earlier item.
            v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        } else {
            v.setLayoutParams(new AbsListView.LayoutParams(0, 1));
        }
    }

    /**
     * Called from BillDetailClickListener with the tapped row's item and order id. Each category
     * code selects one detail screen's intent builder. Most builders also receive false, while
     * TAKEAWAY's takes only the id. A code that matches no branch starts nothing.
     */
    void openOrderDetail(BillItemV2.DetailListBean.DateListBean bean, String orderId) {
        //判断是否跳转订单详情
        if (bean.getOrder_category() == OrderCategory.CAR.getValue()) {
            context.startActivity(CarOrderDetailActivity.newIntent(context, orderId, false));
        } else if (bean.getOrder_category() == OrderCategory.FLIGHT.getValue()) {
            context.startActivity(FlightOrderDetailActivity.newOrderIntentWithButtons
                    (context, orderId, false));
        } else if (bean.getOrder_category() == OrderCategory.HOTEL.getValue()) {
            context.startActivity(HotelOrderDetailActivity.buildIntentWithButtons
                    (context, orderId, false));
        } else if (bean.getOrder_category() == OrderCategory.TRAIN.getValue()) {
            context.startActivity(TrainOrderDetailActivity.newIntentWithShowButton
                    (context, orderId, false));
        } else if (bean.getOrder_category() == OrderCategory.PURCHASE.getValue()) {
            context.startActivity(PurchaseOrderDetailActivity.newIntentWithButton
                    (context, orderId, false));
        } else if (bean.getOrder_category() == OrderCategory.MEAL.getValue()) {
            context.startActivity(DiningOrderDetailActivity.createIntentWithButton
                    (context, orderId, false));
        } else if (bean.getOrder_category() == OrderCategory.TAKEAWAY.getValue()) {
            context.startActivity(TakeawayOrderDetailActivity.createIntent(context, orderId));
        } else if (bean.getOrder_category() == OrderCategory.INTERFLIGHT.getValue()) {
            context.startActivity(InternationalFlightOrderDetailActivity.createIntent(context, orderId,
                    false));
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_employee_name)
        TextView tvEmployeeName;
        @Bind(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @Bind(R.id.tv_service_amount)
        TextView tvServiceAmount;
        @Bind(R.id.iv_bill_tye)
        ImageView ivBillTye;
        @Bind(R.id.tv_bill_title_date)
        TextView tvBillTitleDate;
        @Bind(R.id.ll_bill_title_date)
        LinearLayout llBillTitleDate;
        @Bind(R.id.ll_bill_detail_content)
        LinearLayout llBillDetailContent;
        @Bind(R.id.view_line)
        View viewLine;
        @Bind(R.id.ll_content_layout)
        LinearLayout llContentLayout;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Pairs each numeric order_category code with the drawable used as its icon; for example, code
     * 7 is FLIGHT. bindItem and openOrderDetail both compare getValue with the item's code, so a
     * new category needs a branch in both methods and in the visibility check.
     */
    public enum OrderCategory {

        CAR(3, R.drawable.icon_home_car_normal),
        FLIGHT(7, R.drawable.icon_home_plane_normal),
        HOTEL(11, R.drawable.icon_home_hotel_normal),
        TRAIN(15, R.drawable.icon_home_train_normal),
        PURCHASE(20, R.drawable.icon_home_purchase_normal),
        MEAL(30, R.drawable.icon_home_meals_normal),
        INTERFLIGHT(40, R.drawable.icon_home_international_normal),
        TAKEAWAY(50, R.drawable.icon_home_takeout_normal);

        private int value;
        private int iconRes;

        OrderCategory(int value, int iconRes) {
            this.value = value;
            this.iconRes = iconRes;
        }

        public int getValue() {
            return value;
        }

        public int getIconRes() {
            return iconRes;
        }

    }
}
