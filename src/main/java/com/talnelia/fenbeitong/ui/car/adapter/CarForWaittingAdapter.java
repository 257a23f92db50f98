/*
 * Fills each row of a BaseQuickAdapter list from a MultipleListBean. The vendor name and vendor
 * type name are joined with a hyphen, and a waiting-status text is chosen from the wait time and
 * the queue flag. The vendor icon is loaded with Glide from the bean's image URL. A private helper
 * maps vendor type codes to drawable resources.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.car.model.MultipleListBean;

import java.util.List;

public class CarForWaittingAdapter extends BaseQuickAdapter<MultipleListBean, BaseViewHolder> {

    public CarForWaittingAdapter(@LayoutRes int layoutResId, @Nullable List<MultipleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleListBean item) {
        helper.setText(R.id.vendor_name, item.getVendor_name() + "-" + item.getVendor_type_name());
        // A wait time of zero or below means there is no estimate. For example, wait 0 while
        // queued at ranking 3 gives "排队第3号，暂无等待时间", and wait 5 without a queue gives "预计等待5分钟".
        if(item.getWait_time() <= 0){
            if (item.is_lineup()) {
                helper.setText(R.id.watting_time, "排队第" + item.getRanking() + "号，暂无等待时间");
            } else {
                helper.setText(R.id.watting_time, "暂无等待时间");
            }
        }else {
            if (item.is_lineup()) {
                helper.setText(R.id.watting_time, "排队第" + item.getRanking() + "号，预计等待" + item.getWait_time() + "分钟");
            } else {
                helper.setText(R.id.watting_time, "预计等待" + item.getWait_time() + "分钟");
            }
        }
        // mContext comes from BaseQuickAdapter, and the image view is cast because Glide's into()
        // needs an ImageView.
        Glide.with(mContext).load(item.getIcon_vendor_img()).into((ImageView) helper.getView(R.id.vendor_icon));
    }

    private int getVendorIconDrawableRes(int vendorType) {
        // Codes 1 to 4 each pick one drawable; any other code falls through and returns 0.
        int vendorImageRes = 0;
        switch (vendorType) {
            case 1:
                vendorImageRes = R.drawable.icon_car_didi;
                break;

            case 2:
                vendorImageRes = R.drawable.icon_car_shenzhou;
                break;

            case 3:
                vendorImageRes = R.drawable.icon_car_caocao;
                break;

            case 4:
                vendorImageRes = R.drawable.icon_car_dida;
                break;
        }

        return vendorImageRes;
    }
}
