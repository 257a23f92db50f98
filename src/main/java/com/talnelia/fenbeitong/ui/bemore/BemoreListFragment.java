/*
 * Lists the products of one category. getObservable asks BusinessApi for the category set through
 * setCategoryId, and processResponse casts each result and hands it to handleResult, which fills a
 * BemoreListAdapter. A tapped row opens the product detail screen.
 */
package com.talnelia.fenbeitong.ui.bemore;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.ui.base.BaseRxListFragment;
import com.talnelia.fenbeitong.ui.bemore.adapter.BemoreListAdapter;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreProductResult;

import io.reactivex.Observable;

public class BemoreListFragment extends BaseRxListFragment {
    private String categoryId;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_bemore_list;
    }

    @Override
    protected void processResponse(Object data, boolean isRefresh) {
        handleResult((BemoreProductResult) data, isRefresh);
    }

    @Override
    protected void initContentView(View contentView) {

    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new BemoreListAdapter(getContext());
    }

    @Override
    protected Observable<BemoreProductResult> getObservable(String startPageId) {
        // startPageId is ignored, and every call requests the whole category by categoryId.
        return BusinessApi.getProductClassifications(this, categoryId);
    }

    protected void handleResult(BemoreProductResult data, boolean isRefresh) {
        // Cleared on every result, since there is no further page to request after this one.
        hasMore = false;

        if (isRefresh) {
            ((BemoreListAdapter) getAdapter()).clear();
        }

        if (!ListUtil.isEmpty(data.getProducts())) {
            ((BemoreListAdapter) getAdapter()).loadMore(data.getProducts());
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position is lowered by one before indexing the adapter data, so position 1 opens the
        // product at index 0.
        startActivity(BemoreProductDetailActivity.createIntent(getContext(),((BemoreListAdapter)getAdapter()).getData().get(position-1).getId()));
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
