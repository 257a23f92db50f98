/*
 * Fills purchase-order list rows and wires their actions. getItemView reuses a row's tagged
 * ViewHolder or inflates a new one, and bindViewHolder then sets the date, status, item count and
 * total, one thumbnail per SKU, the booker line, and the visibility and colors of the two buttons.
 * These come from the status key, the can_process flag and an optional server color. btn1 opens
 * logistics and the thumbnail strip opens order detail. btn2 runs reBuyOrder, which posts every
 * SKU at amount 1 and opens the shopping cart on success.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.order.PurchaseLogisticsActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.model.PurchaseOrder;
import com.talnelia.fenbeitong.ui.order.model.ReBuyRequest;
import com.talnelia.fenbeitong.ui.purchase.ShoppingCartV2Activity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.text.NumberFormat;
import java.util.ArrayList;

import javax.annotation.Nullable;

public class PurchaseOrderAdapter extends BaseListAdapter<PurchaseOrder.ResultsBean> {
    /**
     * Only the value 1 is tested: it shows the booker row with the employee name, and any other
     * value hides it.
     */
    private int viewMode;
    private OnOrderActionListener listener;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Sent as order_type in each re-buy request and passed under the same key to the shopping cart
     * screen; it stays 0 until setOrderType is called.
     */
    private int orderType;

    public PurchaseOrderAdapter(Context context) {
        super(context);
    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }
    private NumberFormat priceFormat;

    /**
     * A null convertView gets a fresh layout and a holder stored as its tag; a recycled view must
     * have come from this adapter, so its tag is a ViewHolder. Either way every row is rebound, so
     * bindViewHolder has to reset whatever a previous order changed.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_purchase_order, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindViewHolder(viewHolder, position);
        return convertView;
    }

    private void bindViewHolder(ViewHolder holder, final int position) {
        priceFormat = NumberFormat.getNumberInstance();
        priceFormat.setMaximumFractionDigits(2);
        final PurchaseOrder.ResultsBean bean = list.get(position);
        holder.tvPurchaseDate.setText(DateUtil.getMMDDCHDate(bean.getMall_order().getCreate_time()) + " " + DateUtil.getHHMM(bean.getMall_order().getCreate_time()));
        holder.tvTrainOrderStatus.setText(bean.getMall_order().getStatus().getValue());
        // With total_sku_count 3 this reads 共3件商品 合计¥ followed by the price as
        // PriceFormatUtil.twoDecimalFormat renders it.
        holder.tvPurchaseCountPrice.setText("共" + bean.getMall_order().getTotal_sku_count() + "件商品 合计¥" + PriceFormatUtil.twoDecimalFormat(bean.getMall_order().getTotal_price()));

        // A recycled row still holds the previous order's thumbnails; without clearing them, the
        // new order's images would be appended after the old ones.
        holder.llOrderListImage.removeAllViews();
        // One inflated thumbnail per SKU, in list order; an empty SKU list leaves the strip empty.
        for (int i = 0; i < bean.getSku_list().size(); i++) {
            View view = View.inflate(context, R.layout.item_purchase_pic, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_purchase);
            holder.llOrderListImage.addView(view);
            // Glide loads the main image asynchronously into the view just added, showing the
            // placeholder until the image arrives.
            Glide.with(context)
                    .load(bean.getSku_list().get(i).getImage_main_path())
                    .placeholder(R.drawable.ic_holder_hotel_small)
                    .centerCrop()
                    .into(imageView);
        }
        if (viewMode == 1) {
            holder.llOrderBooker.setVisibility(View.VISIBLE);
            holder.tvOrderBooker.setText(bean.getEmployee_name());
        } else {
            holder.llOrderBooker.setVisibility(View.GONE);
        }
        // The status key sets btn1 visibility and the default status color. 4201 and 4203 show
        // btn1 and llIsShowbtn, 4202 and 4204 show btn1 only, and 4102, 4205, 4700 and 4701 hide
        // btn1. btn2 is made visible first so a row recycled from a non-processable order shows it
        // again.
        int key = bean.getMall_order().getStatus().getKey();
        holder.btn2.setVisibility(View.VISIBLE);
        switch (key) {
            case 4102:
                holder.btn1.setVisibility(View.GONE);
                holder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.cff4a27));
                holder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.c006));
                break;
            case 4201:
                holder.btn1.setVisibility(View.VISIBLE);
                holder.llIsShowbtn.setVisibility(View.VISIBLE);
                holder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.cff4a27));
                break;
            case 4202:
                holder.btn1.setVisibility(View.VISIBLE);
                holder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.c005));
                break;
            case 4203:
                holder.btn1.setVisibility(View.VISIBLE);
                holder.llIsShowbtn.setVisibility(View.VISIBLE);
                holder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.c005));
                break;
            case 4204:
                holder.btn1.setVisibility(View.VISIBLE);
                holder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.c005));
                break;
            case 4205:
                holder.btn1.setVisibility(View.GONE);
                holder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.c005));
                break;
            case 4700:
                holder.btn1.setVisibility(View.GONE);
                holder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.c006));
                break;
            case 4701:
                holder.btn1.setVisibility(View.GONE);
                holder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.c006));
                break;
            default:
                holder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.c006));
                break;
        }
        // When can_process is false, btn2 is hidden after the reset above, whatever the status
        // key.
        if (!bean.isCan_process()) {
            holder.btn2.setVisibility(View.GONE);
        }
        // The order id is read from list at click time through the captured position, not from the
        // bean bound here.
        holder.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(PurchaseLogisticsActivity.newIntent(context, list.get(position).getMall_order().getOrder_id()));
            }
        });
        // Uses the bean captured at bind time, so the re-buy sends that order's SKUs.
        holder.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reBuyOrder(bean);
            }
        });
        // Tapping the thumbnail strip opens the detail screen with the order id under the key
        // order_id.
        holder.llOrderListImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PurchaseOrderDetailActivity.class);
                intent.putExtra("order_id", bean.getMall_order().getOrder_id());
                context.startActivity(intent);
            }
        });
        // Keys 4700 and 4701 grey the date, the total and btn2 with color cc and the cc rounded
        // background; every other key restores the normal colors. Both branches set all four
        // properties, so a recycled row never keeps the other branch's look.
        if (key == 4700 || key == 4701) {
            holder.tvPurchaseDate.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvPurchaseCountPrice.setTextColor(context.getResources().getColor(R.color.cc));
            holder.btn2.setTextColor(context.getResources().getColor(R.color.cc));
            holder.btn2.setBackgroundResource(R.drawable.shape_item_background_conner17_cc);
        } else {
            holder.tvPurchaseDate.setTextColor(context.getResources().getColor(R.color.c004));
            holder.tvPurchaseCountPrice.setTextColor(context.getResources().getColor(R.color.c004));
            holder.btn2.setTextColor(context.getResources().getColor(R.color.c006));
            holder.btn2.setBackgroundResource(R.drawable.shape_item_background_conner17_grey);
        }
        // A non-empty status_color from the server overrides the color chosen by the switch. It
        // must be a string Color.parseColor accepts, such as #RRGGBB, or parseColor throws
        // IllegalArgumentException.
        if (!StringUtil.isEmpty(bean.getStatus_color())) {
            holder.tvTrainOrderStatus.setTextColor(Color.parseColor(bean.getStatus_color()));
        }

    }

    static class ViewHolder {
        @Bind(R.id.tv_purchase_date)
        TextView tvPurchaseDate;
        @Bind(R.id.tv_train_order_status)
        TextView tvTrainOrderStatus;
        @Bind(R.id.ll_order_list_image)
        LinearLayout llOrderListImage;
        @Bind(R.id.tv_purchase_count_price)
        TextView tvPurchaseCountPrice;
        @Bind(R.id.ll_is_showbtn)
        LinearLayout llIsShowbtn;
        @Bind(R.id.hs_image)
        HorizontalScrollView hsImage;
        @Bind(R.id.ll_image)
        LinearLayout llImage;
        @Bind(R.id.ll_order_item)
        LinearLayout llOrderItem;
        @Bind(R.id.btn1)
        TextView btn1;
        @Bind(R.id.btn2)
        TextView btn2;
        @Bind(R.id.tv_order_booker)
        TextView tvOrderBooker;
        @Bind(R.id.ll_order_booker)
        LinearLayout llOrderBooker;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The last re-buy request sent. It is canceled before a new one is issued, so repeated taps on
     * btn2 leave only the newest request running.
     */
    private RequestCall reBuyCall;

    private void reBuyOrder(final PurchaseOrder.ResultsBean bean) {
        if (reBuyCall != null) {
            reBuyCall.cancel();
        }
        ReBuyRequest req = new ReBuyRequest();
        req.setOrder_type(orderType);
        ArrayList<ReBuyRequest.SkuItemsBean> skuItemsBeanList = new ArrayList<>();
        // Each SKU of the order becomes one item with amount 1, whatever quantity was bought: an
        // order with two SKUs sends two items of amount 1 each.
        for (int i = 0; i < bean.getSku_list().size(); i++) {
            ReBuyRequest.SkuItemsBean skuItemsBean = new ReBuyRequest.SkuItemsBean();
            skuItemsBean.setSku_id(bean.getSku_list().get(i).getSku_id());
            skuItemsBean.setAmount(1);
            skuItemsBeanList.add(skuItemsBean);
        }
        req.setSku_items(skuItemsBeanList);
        // The listener runs once the response arrives. Only success navigates to the cart, and a
        // failure just shows the error text as a toast.
        reBuyCall = ApiRequestFactory.ReBuyProduct(this, req, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                BaseBean object = (BaseBean) response;
                openShoppingCart(object);
            }

            public void openShoppingCart(BaseBean bean) {
                Intent intent = new Intent(context, ShoppingCartV2Activity.class);
                intent.putExtra("order_type", orderType);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(long requestId, String error, @Nullable String resultFlag) {
                ToastUtil.show(context, error);
            }

            @Override
            public void onFinish() {
                //请求结束
            }
        });
    }

    public interface OnOrderActionListener {
        void onRefreshOrderListener();
    }
}
