/*
 * Binds coupon rows and opens a dialog with a coupon's usage text when the right-hand part of a
 * row is tapped. bindExtra fixes the adapter's couponType from the first coupon seen, styles the
 * row and attaches a click listener to the holder. bindItem then points that listener at the
 * coupon the row now shows. The dialog view and the descLoaded flag are shared fields:
 * showCouponDesc resets them, loadCouponDesc requests the text, and the request callbacks either
 * fill in the text or show an error icon that retries the request.
 */
package com.talnelia.fenbeitong.ui.coupon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.coupon.model.Coupon;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;

import java.util.List;

public class CouponDescAdapter extends CouponBaseListAdapter {
    private View descView;
    private boolean descLoaded;
    private ApiRequestListener<Coupon> descListener;

    public CouponDescAdapter(Context context, List<Coupon> items, boolean showCheckBox) {
        super(context, items, showCheckBox);
    }

    @Override
    protected void bindExtra(ViewHolder holder, Coupon coupon) {
        super.bindExtra(holder, coupon);
        // couponType still -1 means no coupon has set it yet, so only the first coupon bound
        // decides it; later coupons of other categories leave it unchanged.
        if (couponType == -1) {
            couponType = coupon.getCategory().getKey();
        }
        bindByType(holder, coupon);
        setBackground(holder);

        holder.clickListener = new CouponClickListener(coupon) {
            @Override
            public void onClick(View v) {
                // the coupon is the one last bound to this holder
                showCouponDesc(this.coupon);
            }
        };
        holder.mLLRightPart.setOnClickListener(holder.clickListener);
    }

    @Override
    protected void bindItem(ViewHolder holder, Coupon coupon) {
        super.bindItem(holder, coupon);
        // Keeps the listener pointing at this row's coupon when a recycled holder is bound again;
        // holder.clickListener must already have been set by bindExtra, or this dereference
        // throws.
        holder.clickListener.coupon = coupon;
    }

    private void showCouponDesc(final Coupon coupon) {
        // Reset before each dialog so that the first loadCouponDesc call always sends a request.
        descLoaded = false;
        descView = inflater.inflate(R.layout.dialog_coupon_desc, null);
        NoticeHelper.bindCouponView(coupon, descView);
        descView.findViewById(R.id.iv_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descView.findViewById(R.id.pb_load_desc).setVisibility(View.VISIBLE);
                descView.findViewById(R.id.iv_error).setVisibility(View.GONE);
                loadCouponDesc(coupon);
            }
        });
        loadCouponDesc(coupon);
        DialogUtil.buildCouponDescDialog(context, descView).show();
    }

    private void loadCouponDesc(Coupon coupon) {
        // The flag stays false after a failure, so the retry icon sends a new request; once a
        // success sets it to true, later calls send nothing.
        if (!descLoaded) {
            descListener = new ApiRequestListener<Coupon>() {

                @Override
                public void onSuccess(Coupon result) {
                    setDescText(result);
                }

                public void setDescText(Coupon coupon) {
                    TextView tvDesc = (TextView) descView.findViewById(R.id.tv_description);
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(coupon.getUseDesc());
                    descLoaded = true;
                }

                @Override
                public void onFailure(long errorCode, String message,
                                       String clientMessage) {
                    ToastUtil.show(context, message);
                    descView.findViewById(R.id.tv_description).setVisibility(View.INVISIBLE);
                    descView.findViewById(R.id.iv_error).setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    descView.findViewById(R.id.pb_load_desc).setVisibility(View.GONE);
                }

            };
            ApiRequestFactory.getCouponDescription(context, coupon.getCode(), descListener);
        }
    }

}
