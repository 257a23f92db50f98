/*
 * Binds nearby-place entries into list rows. Each row gets the fixed nearby icon, the place name
 * in color c004 and the address below it. The data list goes straight to BaseQuickAdapter, and
 * convert hands each item to bindNearby.
 */
package com.talnelia.fenbeitong.ui.food.address;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.food.model.NearbyFoodBean;

import java.util.List;

public class NearbyAddressAdapter extends BaseQuickAdapter<NearbyFoodBean.NearbyListBean, BaseViewHolder> {

    public NearbyAddressAdapter(@LayoutRes int layoutResId, @Nullable List<NearbyFoodBean.NearbyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyFoodBean.NearbyListBean item) {
        bindNearby(helper, item);
    }



    /**
     * 附近地址
     */
    protected void bindNearby(BaseViewHolder helper, NearbyFoodBean.NearbyListBean item) {
        // The icon and name color are set on every bind, not once, so a recycled row view cannot
        // keep values from an earlier item.
        helper.setImageResource(R.id.iv_address, R.drawable.ic_nearby_food)
                .setTextColor(R.id.tv_address_name, mContext.getResources().getColor(R.color.c004))
                .setText(R.id.tv_address_name, item.getName())
                .setText(R.id.tv_address_detail, item.getAddress());
    }

}
