/*
 * Binds address search results into rows showing the name, the address and a distance. When a
 * keyword has been set, the matching part of each name is highlighted in color_ff8e22 through
 * HighLightKeyWordUtil. Call setKeyword before refreshing the list, because the keyword is only
 * read during binding.
 */
package com.talnelia.fenbeitong.ui.food.address;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.HighLightKeyWordUtil;
import com.talnelia.fenbeitong.ui.food.model.AddressForFoodBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class SearchAddressAdapter extends BaseQuickAdapter<AddressForFoodBean, BaseViewHolder> {
    /**
     * Shared by all rows. When it is null or empty, names are shown plain.
     */
    private String keyword;

    public SearchAddressAdapter(@LayoutRes int layoutResId, @Nullable List<AddressForFoodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressForFoodBean item) {
        bindAddress(helper, item);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    protected void bindAddress(BaseViewHolder helper, final AddressForFoodBean bean) {
        helper.setText(R.id.tv_address_detail, bean.getAddress()).setText(R.id.tvDistance, bean.getDistance());
        TextView tvName = helper.getView(R.id.tv_address_name);
        // With a keyword, the name becomes highlighted text built from the name and the keyword.
        // Without one, the raw name is set.
        if (!StringUtil.isEmpty(keyword)) {
            tvName.setText(HighLightKeyWordUtil.getHighLightKeyWord(mContext.getResources().getColor(R.color.color_ff8e22), bean.getName(), keyword));
        } else {
            tvName.setText(bean.getName());
        }
    }


}
