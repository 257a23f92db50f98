/*
 * Sets up a collection list on the base list fragment: it supplies the content layout, turns on
 * fetching data on resume and builds the adapter over skuList. Responses are cast to
 * CollectionModel and passed to renderModel, which does nothing. sendRequest and item clicks also
 * do nothing.
 */
package com.talnelia.fenbeitong.ui.purchase.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.purchase.adapter.CollectionSkuAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.CollectionModel;

import java.util.List;

public class CollectionFragment extends BaseListFragment{
    /**
     * Private and never assigned in this class, so newAdapter always receives null here.
     */
    private List<CollectionModel.SkuListBean> skuList;

    @Override
    protected void processResponse(Object response, boolean isCached) {
        // The cast throws ClassCastException if the response is not a CollectionModel.
        renderModel((CollectionModel)response, isCached);
    }

    protected void renderModel(CollectionModel model ,boolean isCached){
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_collection_list;
    }

    @Override
    protected void initContentView(View fragmentView) {
        setResumeGetData(true);
    }


    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new CollectionSkuAdapter(getActivity(), skuList);
    }

    @Override
    protected void sendRequest(String url) {
    }
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

    }

}
