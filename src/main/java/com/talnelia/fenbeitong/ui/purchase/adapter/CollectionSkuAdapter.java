/*
 * Declares a list adapter over the SKU entries of a CollectionModel, built from a context and a
 * list that are handed to the shared base adapter.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.CollectionModel;

import java.util.List;

public class CollectionSkuAdapter extends BaseListAdapter<CollectionModel.SkuListBean> {

    public CollectionSkuAdapter(Context context, List<CollectionModel.SkuListBean> result) {
        super(context, result);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
