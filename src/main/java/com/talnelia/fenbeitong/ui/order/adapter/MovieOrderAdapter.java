/*
 * Fills a list with movie order rows. getItemView inflates item_movie_order_list only when there
 * is no row to reuse and keeps a ViewHolder in the view's tag. bindItem then writes the order at
 * that position into the holder's text views. The list and inflater are inherited from
 * BaseListAdapter.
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
import com.talnelia.fenbeitong.ui.order.model.MovieOrder;

public class MovieOrderAdapter extends BaseListAdapter<MovieOrder.ContentBean> {
    public MovieOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse; the new holder is stored as the tag
        // so later reuse skips the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_movie_order_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindItem(viewHolder, position);
        return convertView;
    }

    /**
     * Sets each text and the status color on every call, because a reused row still shows the
     * previous order's values.
     */
    private void bindItem(final ViewHolder holder, final int position) {
        final MovieOrder.ContentBean movieOrder = list.get(position);
        holder.tvMovieName.setText(movieOrder.getShowPlace());//地址
        holder.tvMovieContent.setText(movieOrder.getShowName());
        holder.tvMovieTime.setText(DateUtil.getMMDDHHmmCHWith0Date(movieOrder.getReserveTime()));
        // The order status must be non-null; its value becomes the status text.
        holder.tvMovieStatus.setText(movieOrder.getOrderStatus().getValue());
        holder.tvMoviePrice.setText(movieOrder.getTotalPrice());
        // Color.parseColor accepts strings such as "#FF8800" and throws IllegalArgumentException
        // for any string it cannot parse, so the order's status color must be in that form.
        holder.tvMovieStatus.setTextColor(Color.parseColor(movieOrder.getStatusColor()));

    }

    /**
     * Holds the row's six views, filled by ButterKnife through the matching $$ViewBinder class.
     */
    static class ViewHolder {
        @Bind(R.id.ll_order_item)
        LinearLayout llOrderItem;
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
