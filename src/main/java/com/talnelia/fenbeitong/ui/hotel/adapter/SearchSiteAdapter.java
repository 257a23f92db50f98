/*
 * Lists sites by name. A tap on a row turns the site into a KeywordStructure, posts it on the
 * default EventBus and closes the host activity.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.HotelKeywordListActivity;
import com.talnelia.fenbeitong.ui.hotel.model.SearchSiteBean;

import org.greenrobot.eventbus.EventBus;

public class SearchSiteAdapter extends BaseQuickAdapter<SearchSiteBean, BaseViewHolder> {

    /**
     * Only the layout id is given, so the list holds no sites until data is supplied; the layout
     * must contain tv_city and ll_parent.
     */
    public SearchSiteAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSiteBean item) {
        bindSite(helper, item);
    }

    protected void bindSite(BaseViewHolder helper, final SearchSiteBean site) {
        helper.setText(R.id.tv_city, site.getSiteName());
        helper.setOnClickListener(R.id.ll_parent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelKeywordListActivity.KeywordStructure keyword = new HotelKeywordListActivity.KeywordStructure();
                keyword.setType(site.getSiteType());
                keyword.setName(site.getSiteName());
                // Appending to an empty string turns the site value into text.
                keyword.setValue(site.getSiteValue() + "");

                // The keyword is posted before finish, and the cast requires the adapter's context
                // to be an Activity.
                EventBus.getDefault().post(keyword);
                ((Activity)mContext).finish();
            }
        });
    }

}
