/*
 * Lists nationalities in a BaseQuickAdapter. convert casts each item to NationalityModel, and
 * bindName writes its name with the part matching the model's keyword in a fixed highlight color.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.KeywordUtil;
import com.talnelia.fenbeitong.ui.internationalairline.model.NationalityModel;

import java.util.List;

public class NationalityAdapter extends BaseQuickAdapter {

    public NationalityAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindName(helper,(NationalityModel) item);
    }

    protected  void  bindName(BaseViewHolder  helper, NationalityModel model){
        // KeywordUtil.matcherSearchTitle receives the highlight color, the full name and the
        // keyword, and its result goes straight into the nationality_name view.
        helper.setText(R.id.nationality_name, KeywordUtil.matcherSearchTitle(Color.parseColor("#F09A37"), model.getName(), model.getKeyWord()));
    }
}
