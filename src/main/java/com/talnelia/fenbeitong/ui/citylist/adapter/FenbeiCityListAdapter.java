/*
 * Binds rows of the alphabetical city list. Each row shows the uppercase first letter of the
 * city's pinyin and its name, and the IndexScrollAdapter decides from the item's position whether
 * the letter header is visible.
 */
package com.talnelia.fenbeitong.ui.citylist.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;

import java.util.List;

public class FenbeiCityListAdapter extends BaseQuickAdapter<FenbeiCity, BaseViewHolder> {

    private IndexScrollAdapter scrollAdapter;

    public FenbeiCityListAdapter(int layoutResId, List<FenbeiCity> data, IndexScrollAdapter scrollAdapter) {
        super(layoutResId, data);
        this.scrollAdapter = scrollAdapter;
    }

    /**
     * The position comes from mData.indexOf(item), which searches by equals, not from the holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, FenbeiCity item) {
        helper.setText(R.id.text_letter, item.getPinyin().substring(0, 1).toUpperCase());
        helper.setText(R.id.text_city, item.getCity_name());
        // only the first item of a section shows its letter
        helper.setVisible(R.id.text_letter,
                scrollAdapter.fromItemIndex(mData.indexOf(item)).getIndex() == mData.indexOf(item));
        helper.addOnClickListener(R.id.text_city);
    }
}
