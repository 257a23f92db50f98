/*
 * Fills in BaseListFragment's hooks with the fragment_consume_bill layout, no header view and a
 * null adapter, and leaves the request, response and item-click hooks empty.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;

public class SaveMoneyFragment extends BaseListFragment {

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_consume_bill;
    }

    @Override
    protected void initContentView(View rootView) {

    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return null;
    }

    @Override
    protected void sendRequest(String accessToken) {

    }

    @Override
    protected void processResponse(Object response, boolean loadMore) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
