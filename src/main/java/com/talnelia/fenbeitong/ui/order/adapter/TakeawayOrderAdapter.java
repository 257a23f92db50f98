/*
 * Shows takeaway orders in rows built from the movie order layout: restaurant name, creation time,
 * status text and color, and a price whose source depends on viewMode. In mode 1 the booker row
 * shows the user's name and the price is the company's paid amount. In any other mode the booker
 * row is hidden and the order total is shown. setViewMode should be called before rows bind,
 * because rows already on screen change only when they are rebound.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.order.model.TakeawayOrder;
import com.talnelia.fenbeitong.view.StringUtil;

public class TakeawayOrderAdapter extends BaseListAdapter<TakeawayOrder.ContentBean> {
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    private int viewMode;//1为企业单，0为个人单
    public TakeawayOrderAdapter(Context context) {
        super(context);
    }

    /**
     * A null convertView gets a fresh layout and a holder stored as its tag; a recycled view reads
     * its holder back from the tag.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_movie_order_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindViewHolder(viewHolder, position);
        return convertView;
    }

    private void bindViewHolder(ViewHolder holder, int position) {
        TakeawayOrder.ContentBean bean = list.get(position);
        if(viewMode==1) {
            holder.llOrderBooker.setVisibility(View.VISIBLE);
            // When user or restaurant info is null, the matching view text is not set on this bind.
            // When payment info is null, the price text is cleared.
            if(bean.getUserInfo()!=null){
                holder.tvOrderBooker.setText(bean.getUserInfo().getUsername());
            }
            if(bean.getPaymentInfo()!=null){
                // In mode 1 the price is the company's share of the payment, as a ready-made
                // string from the payment info.
                holder.tvMoviePrice.setText(bean.getPaymentInfo().getCompanyTotalPayStr());
            }else{
                holder.tvMoviePrice.setText("");
            }

        }else{
            holder.llOrderBooker.setVisibility(View.GONE);
            if(bean.getPaymentInfo()!=null){
                holder.tvMoviePrice.setText(bean.getPaymentInfo().getTotalPriceStr());
            }else{
                holder.tvMoviePrice.setText("");
            }
        }
        if(bean.getRestaurantInfo()!=null){
            holder.tvMovieName.setText(bean.getRestaurantInfo().getRestaurantName());
        }
        holder.tvMovieTime.setText(DateUtil.getMMDDHHmmCH(bean.getCreateTime()));
        holder.tvMovieStatus.setText(bean.getOrderStatus().getValue());
        // A non-empty statusColor must be a string Color.parseColor accepts, such as #RRGGBB; when
        // it is empty, the status color is left unchanged.
        if(!StringUtil.isEmpty(bean.getStatusColor())){
            holder.tvMovieStatus.setTextColor(Color.parseColor(bean.getStatusColor()));
        }
    }

    /**
     * Row views filled by ButterKnife.bind in the constructor, which needs every listed id to be
     * present in the inflated layout.
     */
    static class ViewHolder {
        @Bind(R.id.tv_movie_name)
        TextView tvMovieName;
        @Bind(R.id.tv_movie_status)
        TextView tvMovieStatus;
        @Bind(R.id.tv_movie_content)
        TextView tvMovieContent;
        @Bind(R.id.tv_movie_time)
        TextView tvMovieTime;
        @Bind(R.id.tv_movie_price)
        TextView tvMoviePrice;
        @Bind(R.id.ll_order_item)
        LinearLayout llOrderItem;
        @Bind(R.id.tv_order_booker)
        TextView tvOrderBooker;
        @Bind(R.id.ll_order_booker)
        LinearLayout llOrderBooker;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
