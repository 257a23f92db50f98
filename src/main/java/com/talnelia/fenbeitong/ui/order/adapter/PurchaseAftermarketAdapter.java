/*
 * Shows after-sale purchase rows and wires their two actions. getItemView reuses each row's
 * ViewHolder from the view tag, and bindItem writes the item's status, time, image, price, name
 * and count. bindItem then picks one action label from the item's flags and step, and sets click
 * handlers that open the progress screen, the return-express dialog, a cancel confirmation or the
 * refund detail screen. setViewMode decides whether the booker row appears, and the
 * AftermarketListener from setListener is asked to refresh after changes.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.order.FillInReturnExpressInfoDialog;
import com.talnelia.fenbeitong.ui.order.PurchaseAftermarketProgressActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseRefundDetailActivity;
import com.talnelia.fenbeitong.ui.order.model.PurchaseAfterMarket;

public class PurchaseAftermarketAdapter extends BaseListAdapter<PurchaseAfterMarket.ResultsBean> {

    /**
     * Read on each bind: 1 shows the booker's name and any other value hides it, so a change only
     * affects rows bound afterwards.
     */
    private int viewMode;

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setListener(AftermarketListener listener) {
        this.listener = listener;
    }

    /**
     * The return-dialog path checks this for null, but the cancel-success path calls it directly,
     * so it must be set before a cancel can succeed.
     */
    private AftermarketListener listener;


    public PurchaseAftermarketAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when there is no row to reuse, storing the holder as the tag so that reuse
        // needs no view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_purchase_aftermarket_order, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindItem(viewHolder, position);
        return convertView;
    }

    /**
     * Sets every shown value on each call because rows are reused; the final item and holder
     * captured here are what the click handlers below act on.
     */
    private void bindItem(final ViewHolder holder, final int position) {
        final PurchaseAfterMarket.ResultsBean purchaseAfterMarket = list.get(position);
        //售后状态
        holder.tvAftermarketStatus.setText(purchaseAfterMarket.getStep_name());
        //订单时间
        holder.tvOrderTime.setText(DateUtil.getMMDDHHmmCHWith0Date(purchaseAfterMarket.getCreate_time()));
        //商品图片
        Glide.with(context).load(purchaseAfterMarket.getImage_main_path()).placeholder(R.drawable.ic_holder_hotel_small).centerCrop().into(holder.imgPurchase);
        //商品价格
        holder.tvPurchasePrice.setText(PriceFormatUtil.twoDecimalFormat(purchaseAfterMarket.getSale_price()));
        //商品名称
        holder.tvPurchaseName.setText(purchaseAfterMarket.getShort_description());
        //商品数量
        holder.tvPurchaseCount.setText("×"+purchaseAfterMarket.getSku_num());
        //按钮状态
        if (!purchaseAfterMarket.isShow_refund_flag() && !purchaseAfterMarket.isCan_cancel()) {
            // No refund flag and no right to cancel means the button is hidden. This chain covers
            // every flag combination, so a reused row never keeps the previous item's visibility.
            holder.tvCancelApply.setVisibility(View.GONE);
        } else if (purchaseAfterMarket.isCan_cancel()) {
            // When can_cancel and the refund flag are both true, cancelling wins over refund
            // details, in the same order the click handler checks them.
            if (purchaseAfterMarket.isCan_process()) {
                holder.tvCancelApply.setVisibility(View.VISIBLE);
                holder.tvCancelApply.setText("取消申请");
            } else {
                holder.tvCancelApply.setVisibility(View.GONE);
            }
        } else if (purchaseAfterMarket.isShow_refund_flag()) {
            holder.tvCancelApply.setVisibility(View.VISIBLE);
            holder.tvCancelApply.setText("退款详情");
        }

        // viewMode 1 shows who booked the item; the else branch hides the row again for reused
        // views.
        if (viewMode==1) {
            holder.llOrderBooker.setVisibility(View.VISIBLE);
            holder.tvOrderBooker.setText(purchaseAfterMarket.getEmployee_name());
        } else {
            holder.llOrderBooker.setVisibility(View.GONE);
        }

        final boolean isfb_product=purchaseAfterMarket.isfb_product();
        // Overrides the label chosen above. For example, an fb product with can_cancel true, step
        // 23 and can_process true ends up labelled 退货快递 rather than 取消申请.
        if (isfb_product&&purchaseAfterMarket.getStep()==23) {
            holder.tvCancelApply.setVisibility(View.VISIBLE);
            holder.tvCancelApply.setText("退货快递");
        }

        // Applied last, so can_process false hides the button whatever the earlier checks chose.
        // For example, an item with the refund flag but can_process false shows no button.
        if (!purchaseAfterMarket.isCan_process()) {
            holder.tvCancelApply.setVisibility(View.GONE);
        }





        //查看进度
        holder.tvQuerryProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the progress screen for this item's after-sale id.
                context.startActivity(PurchaseAftermarketProgressActivity.buildIntent(context, purchaseAfterMarket.getAs_id()));

            }
        });

        //取消申清
        holder.tvCancelApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tests run in the same priority as the label was chosen, so a click does what
                // the label says.
                if (isfb_product && purchaseAfterMarket.getStep()==23 && purchaseAfterMarket.isCan_process()) {
                    FillInReturnExpressInfoDialog dialog = new FillInReturnExpressInfoDialog(context, purchaseAfterMarket.getAs_id(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog's callback asks the host to reload the list; a missing
                            // listener is tolerated here.
                            if (listener != null) {
                                listener.onRefresh();
                            }
                        }
                    });
                    dialog.show();
                } else if (purchaseAfterMarket.isCan_cancel()) {
                    DialogUtil.build2BtnDialog(context, "是否要取消该商品的售后服务", "确定", "取消", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View dialogView) {
                            //取消售后
                            holder.tvCancelApply.setVisibility(View.GONE);
                            // The button is hidden and the progress bar shown before the request
                            // is sent, so the row offers no second cancel while one is pending.
                            holder.pbCancleProgress.setVisibility(View.VISIBLE);
                            ApiRequestFactory.cancleApplyAfterSale(this, purchaseAfterMarket.getAs_id(), new ApiRequestListener() {
                                @Override
                                public void onSuccess(Object response) {
                                    // The response is cast to BaseBean, but its content is not
                                    // read; only success is reported.
                                    showCancelSuccess((BaseBean) response);
                                }

                                public void showCancelSuccess(BaseBean response) {
                                    ToastUtil.show(context, "取消成功");
                                    holder.pbCancleProgress.setVisibility(View.GONE);
                                    listener.onRefresh();
                                }

                                @Override
                                public void onFailure(long errorCode, String errorDesc, String errorDetail) {
                                    ToastUtil.show(context, errorDesc);
                                }

                                @Override
                                public void onFinish() {
                                    // Hides the progress bar here as well, as showCancelSuccess
                                    // does on success.
                                    holder.pbCancleProgress.setVisibility(View.GONE);
                                }
                            });
                        }

                        // Declining leaves the row unchanged.
                        @Override
                        public void onNegativeClick(View dialogView) {

                        }
                    }).show();
                } else if (purchaseAfterMarket.isShow_refund_flag()) {
                    //退款详情
                    context.startActivity(PurchaseRefundDetailActivity.newIntent(context, purchaseAfterMarket.getAs_id()));
                }
            }
        });

    }

    /**
     * Holds the eleven row views, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.tv_purchase_price)
        TextView tvPurchasePrice;
        @Bind(R.id.tv_cancel_apply)
        TextView tvCancelApply;
        @Bind(R.id.tv_querry_progress)
        TextView tvQuerryProgress;
        @Bind(R.id.tv_aftermarket_status)
        TextView tvAftermarketStatus;
        @Bind(R.id.img_purchase)
        ImageView imgPurchase;
        @Bind(R.id.tv_purchase_name)
        TextView tvPurchaseName;
        @Bind(R.id.pb_cancle_progress)
        ProgressBar pbCancleProgress;
        @Bind(R.id.tv_purchase_count)
        TextView tvPurchaseCount;
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.tv_order_booker)
        TextView tvOrderBooker;
        @Bind(R.id.ll_order_booker)
        LinearLayout llOrderBooker;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lets the adapter's owner reload its rows after a return form is submitted or a cancel
     * succeeds.
     */
    public interface AftermarketListener {
        void onRefresh();
    }

}
