/*
 * Renders recommendation groups: each row shows a type name, an icon picked by the group's numeric
 * type, an arrow when more sites exist, and a four-column grid of the group's sites. Tapping a
 * grid site saves it to one of two keyword histories, chosen by the type field, then hands it back
 * to the host activity as the RESULT_KEY_KEYWORD extra and finishes that activity. Tapping the
 * arrow goes through RecommendMoreClickListener to openMoreSites. The grid's decoration and touch
 * listener are stored in view tags, so a rebound row drops the old ones first.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.HotelSearchHistory;
import com.talnelia.fenbeitong.airline.KeywordHistoryManager;
import com.talnelia.fenbeitong.ui.hotel.HotelKeywordListActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchSiteActivity;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendsItem;
import com.talnelia.fenbeitong.view.recycleView.DividerItemDecoration;

import java.util.List;

public class HotelRecommendAdapter extends BaseQuickAdapter<HotelRecommendsItem, BaseViewHolder> {

    /**
     * Value 2 saves tapped sites through KeywordHistoryManager; any other value uses
     * HotelSearchHistory.
     */
    int type;
    /**
     * Null until setSearchKeyword is called; openMoreSites passes it on as is.
     */
    String searchKeyword;

    public HotelRecommendAdapter(List<HotelRecommendsItem> data, int type) {
        super(R.layout.item_hotel_search_other, data);
        this.type = type;
    }

    public void setSearchKeyword(String keyword){
        this.searchKeyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRecommendsItem item) {

        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final HotelRecommendsItem item) {
        helper.setText(R.id.tv_hotel_type, item.getTypeName());

        // Only types 11, 12 and 18 set an icon here; other types leave the image view unchanged.
        switch (item.getType()) {
            case 11:
                helper.setImageResource(R.id.iv_hotel_type, R.drawable.icon_hot_hotel);
                break;

            case 12:
                helper.setImageResource(R.id.iv_hotel_type, R.drawable.icon_station);
                break;

            case 18:
                helper.setImageResource(R.id.iv_hotel_type, R.drawable.icon_distrct);
                break;

            default:
                break;
        }

        if (item.isMore()) {
            helper.setVisible(R.id.iv_to_right, true);
        } else {
            helper.setVisible(R.id.iv_to_right, false);
        }

        // Attached on every bind, even when the arrow is hidden, and captures this row's item.
        helper.setOnClickListener(R.id.iv_to_right, RecommendMoreClickListener.create(this, item));

        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        RecommendSitesAdapter sitesAdapter = new RecommendSitesAdapter(item.getSites());
        final RecyclerView view = helper.getView(R.id.recyclerView_history);
        view.setLayoutManager(manager);
        view.setAdapter(sitesAdapter);
        // If the previous bind's decoration were not removed, offsets would stack each time a
        // recycled row is rebound.
        Object oldDecoration = view.getTag(R.id.recyclerView_history);
        if (oldDecoration instanceof RecyclerView.ItemDecoration) {
            view.removeItemDecoration((RecyclerView.ItemDecoration) oldDecoration);
        }
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, 0.5f, mContext.getResources().getColor(R.color.ce8)) {

            private boolean[] defaultOffsets = {false, false, false, true};

            @Override
            public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {

                // With 3 sites, positions 0 to 2 set only the third flag and position 3 sets none.
                // With 6 sites, positions 0 to 2 set the third and fourth flags, position 3 only
                // the fourth, and positions 4 to 6 only the third. Positions 7 and up, or a null
                // site list, get all four flags false.
                if (item.getSites() != null) {

                    if ((itemPosition == 0 || itemPosition == 1 || itemPosition == 2) && item.getSites().size() < 5) {
                        return new boolean[]{false, false, true, false};
                    } else if ((itemPosition == 0 || itemPosition == 1 || itemPosition == 2) && item.getSites().size() > 4) {
                        return new boolean[]{false, false, true, true};
                    } else if (itemPosition == 3 && item.getSites().size() < 5) {
                        return new boolean[]{false, false, false, false};
                    } else if (itemPosition == 3 && item.getSites().size() > 4) {
                        return new boolean[]{false, false, false, true};
                    } else if (itemPosition == 4 || itemPosition == 5 || itemPosition == 6) {
                        return new boolean[]{false, false, true, false};
                    }
                }

                return new boolean[]{false, false, false, false};
            }
        };
        view.addItemDecoration(decoration);
        view.setTag(R.id.recyclerView_history, decoration);

        // The cast requires the adapter's context to be an Activity.
        final Activity hostActivity = (Activity) mContext;
        // The listener is kept under the arrow's id as the tag key; removing the old one keeps a
        // tap from firing once for every past bind.
        Object oldListener = view.getTag(R.id.iv_to_right);
        if (oldListener instanceof RecyclerView.OnItemTouchListener) {
            view.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldListener);
        }
        com.chad.library.adapter.base.listener.OnItemClickListener touchListener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                HotelKeywordListActivity.KeywordStructure keyword = new HotelKeywordListActivity.KeywordStructure();
                HotelRecommendsItem.SitesBean site = (HotelRecommendsItem.SitesBean)adapter.getItem(position);
                keyword.setType(site.getSiteType());
                keyword.setName(site.getSiteName());
                keyword.setValue(site.getSiteValue() + "");

                // store search keyword history
                if(type == 2){
                    KeywordHistoryManager.getInstance().save(keyword);
                }else {
                    HotelSearchHistory.getInstance().saveKeyword(keyword);
                }

                // return result
                Intent data = new Intent();
                data.putExtra("RESULT_KEY_KEYWORD", keyword);
                // The caller gets the keyword with RESULT_OK once this activity finishes.
                hostActivity.setResult(Activity.RESULT_OK, data);
                hostActivity.finish();

            }
        };
        view.addOnItemTouchListener(touchListener);
        view.setTag(R.id.iv_to_right, touchListener);
    }

    /**
     * Opens the full site list for a group, passing its type name, the current search keyword and
     * its type as text.
     */
    void openMoreSites(HotelRecommendsItem item, View view) {
        mContext.startActivity(HotelSearchSiteActivity.newIntent(
                mContext,
                item.getTypeName(),
                searchKeyword,
                item.getType() + ""
        ));
    }
}
